/*
 * A form field that edits one bean property by choosing a key from a combo box, where each entry
 * shows the text mapped to its key. setup reads the property's current value as a string and fills
 * the combo with a blank item plus the mapping keys in sorted order. It then selects the current
 * value and applies color and border cues. getResultValue returns the chosen key, or null for the
 * blank. The renderer reads the key-to-text map kept in constantMapping, so setup has to fill it
 * before the list is shown; cleanup empties it. When a cell editor is supplied, any combo action
 * stops that editor's editing.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Format;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A custom Swing component similar to JComboBox.
 *
 */
public class FormConstantResizableComponent extends FormComponent implements ActionListener {

    /**
     * Set up the component before GUI rendering.
     */
    @Override
    public void setup(FormItem formItem, Format format, boolean editable, boolean selected) {
        try {
            // Detached so that filling and selecting items fires no actionPerformed, which would
            // stop the coupled editor in the middle of setup. The finally block re-attaches it on
            // every path, including failures.
            comboBox.removeActionListener(this);
            //
            String fieldName = formItem.getPropertyDescriptor().getName();
            // If this value matches none of the keys, the uneditable combo keeps the blank item
            // that was added first as its selection.
            String stringValue = BeanUtils.getProperty(formItem.getValuesBean(), fieldName);
            //
            comboBox.removeAllItems();
            comboBox.setForeground(VALID_COLOR);
            comboBox.setBorder(originalComboBoxBorder);
            // fill empty string item at top
            comboBox.addItem( WHITE_SPACE );
            // fill combobox
            final ValueContext[] valueContexts = clientBlock.getValueContexts();
            TransformSupport nonPostQueryTransformSupport = formItem.getTransformSupport();
            Map<String, String> mapping = nonPostQueryTransformSupport.peekMapping(valueContexts);
            // Clears the slots of the returned array once the mapping has been read.
            Arrays.fill(valueContexts, null);
            // Without view permission the keys stay selectable but every shown text becomes
            // asterisks. The combo is disabled when it is coupled to a cell editor.
            if ( !clientBlock.isViewFieldAllowed(fieldName) ) {
                for ( String key : mapping.keySet() ) {
                    mapping.put(key, "******");
                }
                comboBox.setEnabled(coupledCellEditor == null);
            }
            else {
                comboBox.setEnabled(true);
            }
            // TreeMap orders keys as strings, so "10" sorts before "9".
            TreeMap<String, String> sortedMapping = new TreeMap<String, String>(mapping);
            for ( String key : sortedMapping.keySet() ) {
                comboBox.addItem(key);
            }
            constantMapping.clear();
            // The renderer reads this copy, including the masked texts when masking applies.
            constantMapping.putAll(mapping);
            // Both temporary maps are emptied once their contents have been copied.
            sortedMapping.clear();
            mapping.clear();
            // default selection
            comboBox.setSelectedItem(stringValue);
            // default coloring
            if ( selected ) {
                comboBox.setForeground(SELECTION_COLOR);
            }
            // tick fields
            if ( formItem.isRequired() ) {
                comboBox.setBorder(requiredComboBoxBorder);
            }
            //
            samplingTextField.setEditable(editable);
            // The hidden text field's background after setEditable gives the look-and-feel's
            // colour for an editable or read-only field, and the combo copies it.
            comboBox.setBackground(samplingTextField.getBackground());
            //
            revalidate();
        }
        catch ( Throwable t ) {
            // A failure is only logged, which can leave the combo partly filled; the listener is
            // still re-attached.
            LOG.error("error setting up", t);
        }
        finally {
            comboBox.addActionListener(this);
        }
    }

    /**
     * Retrieve the result from this component after editing with its GUI rendering.
     */
    @Override
    public Object getResultValue() {
        Object selectedItem = comboBox.getSelectedItem();
        if ( selectedItem instanceof String ) {
            // The blank sentinel maps to null, so choosing it clears the property.
            return WHITE_SPACE.equals((String)selectedItem) ? null : selectedItem;
        }
        return null;
    }

    /**
     * Dispose resources of this component.
     */
    @Override
    public void cleanup() {
        constantMapping.clear();
    }

    //
    @Override
    public void actionPerformed(ActionEvent e) {
        if ( coupledCellEditor != null ) {
            // When used as a table cell editor, each selection ends editing at once and commits
            // the value.
            coupledCellEditor.stopCellEditing();
        }
    }

    /**
     * Passthrough focus request to internal components.
     */
    @Override
    public boolean requestFocusInWindow() {
        // If the panel itself cannot take focus, the combo is not asked.
        if ( !super.requestFocusInWindow() ) {
            return false;
        }
        return comboBox.requestFocusInWindow();
    }

    //
    private void postInit() {
        // renderer shows the mapped text of each key instead of the key itself
        comboBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list,
                    Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // super sets the text to the key itself. It is replaced only when the key has a
                // mapping, so the blank item still shows a space.
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                //
				if ( value instanceof String ) {
					String mappedStringValue = constantMapping.get((String)value);
					if ( mappedStringValue != null ) {
						setText(mappedStringValue);
					}
				}
                //
                return this;
            }
        });
        comboBox.setBorder(null);
        // Swing client property that the combo UI checks to give it table-cell-editor key
        // behaviour.
        comboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
        comboBox.addActionListener(this);
        //
        ((JLabel)comboBox.getRenderer()).setHorizontalAlignment(JLabel.LEADING);
        // The same configured width is set as minimum, maximum and preferred, while each height
        // stays the combo's own.
        int width = UISetting.getFormFixedSizeComponentWidth();
        comboBox.setMaximumSize( new Dimension(width, comboBox.getMaximumSize().height) );
        comboBox.setMinimumSize( new Dimension(width, comboBox.getMinimumSize().height) );
        comboBox.setPreferredSize( new Dimension(width, comboBox.getPreferredSize().height) );
    }

    private static final Log LOG = LogFactory.getLog(FormConstantResizableComponent.class);
    //
    private static final String CLIENT_PROPERTY     = "JComboBox.isTableCellEditor";
    /**
     * Sentinel for "no value"; it is never a mapping key unless the mapping holds a single space.
     */
    private static final String WHITE_SPACE         = " ";
    private static final Color  VALID_COLOR         = Color.BLACK;
    private static final Color  SELECTION_COLOR     = Color.BLUE;
    private static final Color  REQUISITION_COLOR   = Color.RED;
    //
    private final Block clientBlock;
    /**
     * May be null; that enables the combo in masked mode and makes actionPerformed do nothing.
     */
    private final CellEditor coupledCellEditor;
    private final Map<String, String> constantMapping = new HashMap<String, String>();
    /**
     * Never added to the layout; it is used only to sample a background colour.
     */
    private final JTextField samplingTextField = new JTextField();
    private final Border originalComboBoxBorder;
    private final Border requiredComboBoxBorder;
    private JComboBox comboBox;

    /**
     * Creates the component for the given block and cell editor.
     */
    public FormConstantResizableComponent(
            Block clientBlock, CellEditor coupledCellEditor) {
        //
        this.clientBlock = clientBlock;
        this.coupledCellEditor = coupledCellEditor;
        // Must run before the borders are captured because it creates comboBox. The captured
        // original border is therefore the null that initComponents set.
        initComponents();
        originalComboBoxBorder = comboBox.getBorder();
        requiredComboBoxBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
        //
        postInit();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    //
    private void initComponents() {
        comboBox = new JComboBox<>();
        //
        setOpaque(false);
        comboBox.setBorder(null);
        comboBox.setOpaque(false);
        //
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the combo ranges from 0 through a preferred 130 up to unbounded, followed
        // by a container gap.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(comboBox, 0, 130, Short.MAX_VALUE)
                        .addContainerGap()
                )
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(comboBox)
        );
    }// </editor-fold>
}
