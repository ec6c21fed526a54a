/*
 * Edits a field whose stored keys stand for display texts, using a combo box that lists the keys
 * but renders each with its mapped text. setup refills the box for one form item: it reads the
 * current value from the item's bean as a string, asks the item's transform support for the
 * key-to-text mapping using the block's value contexts, and selects the value. A leading
 * single-space entry stands for no value and is returned as null. When coupled to a table cell
 * editor, picking an entry stops editing so the choice is committed.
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

public class FormConstantComponent extends FormComponent implements ActionListener {

        @Override
        public void setup(FormItem formItem, Format format, boolean editable, boolean selected) {
                // The listener is detached so that clearing, refilling and selecting cannot stop
                // the coupled cell editing; the finally block re-attaches it even when setup
                // fails.
                try {
                        // remove loopback
                        comboBox.removeActionListener(this);

                        // get value from the bean
                        final String fieldName = formItem.getPropertyDescriptor().getName();
                        // BeanUtils returns the property converted to a string, so it is compared
                        // with the keys as a string.
                        final String stringValue = BeanUtils.getProperty(formItem.getValuesBean(), fieldName);

                        // remove existed values
                        comboBox.removeAllItems();
                        // Colour and border are reset first because the same instance serves one
                        // item after another.
                        comboBox.setForeground(VALID_COLOR);
                        comboBox.setBorder(originalComboBoxBorder);
                        comboBox.addItem(WHITE_SPACE);

                        // get mapping
                        final ValueContext[] valueContexts = clientBlock.getValueContexts();
                        final TransformSupport nonPostQueryTransformSupport = formItem.getTransformSupport();
                        final Map<String, String> mapping = nonPostQueryTransformSupport.peekMapping(valueContexts);
                        Arrays.fill(valueContexts, null);

                        // hide the text value for authorization
                        if (!clientBlock.isViewFieldAllowed(fieldName)) {
                                // Without view permission every display text becomes asterisks
                                // while the keys stay, so the stored value can still be selected
                                // and returned; the box is then enabled only outside a cell
                                // editor.
                                for (final String key : mapping.keySet()) {
                                        mapping.put(key, "******");
                                }
                                // enabled only when not coupled to a cell editor
                                comboBox.setEnabled(coupledCellEditor == null);
                        } else {
                                comboBox.setEnabled(true);
                        }
                        
                        // set the combo box
                        final TreeMap<String, String> sortedMapping = new TreeMap<String, String>(mapping);
                        for (final String key : sortedMapping.keySet()) {
                                comboBox.addItem(key);
                        }

                        // cache mapping
                        constantMapping.clear();
                        // The renderer reads this copy, so clearing mapping afterwards does not
                        // affect what is drawn.
                        constantMapping.putAll(mapping);

                        // cleanup
                        sortedMapping.clear();
                        mapping.clear();

                        // set value
                        comboBox.setSelectedItem(stringValue);
                        if (selected) {
                                comboBox.setForeground(SELECTION_COLOR);
                        }
                        if (formItem.isRequired()) {
                                comboBox.setBorder(requiredComboBoxBorder);
                        }
                        // samplingTextField is never shown; it only supplies the background a text
                        // field has when editable or not, which the combo box then copies.
                        samplingTextField.setEditable(editable);
                        comboBox.setBackground(samplingTextField.getBackground());
                        revalidate();
                } catch (Throwable x) {
                        LOG.error("error setting up", x);
                } finally {
                        comboBox.addActionListener(this);
                }
        }

        @Override
        public Object getResultValue() {
                final Object selectedItem = comboBox.getSelectedItem();
                if (selectedItem instanceof String) {
                        return WHITE_SPACE.equals((String) selectedItem) ? null : selectedItem;
                } else {
                        return null;
                }
        }

        @Override
        public void cleanup() {
                constantMapping.clear();
        }        
        
        @Override
        public void actionPerformed(ActionEvent e) {
                // Outside a table there is no editor to stop and the selection just stays in the
                // box.
                if (coupledCellEditor != null) {
                        coupledCellEditor.stopCellEditing();
                }
        }    
        
	@Override
	public boolean requestFocusInWindow() {
                // The combo box is asked for focus only after this panel accepted the request.
                if (!super.requestFocusInWindow()) {
                        return false;
                }
                return comboBox.requestFocusInWindow();
	}            
        
	private void postInit() {
                comboBox.setRenderer(
                        new DefaultListCellRenderer() {
                                @Override
                                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                                        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                                        if (value instanceof String) {
                                                // Keys without a mapping, such as the blank entry,
                                                // are drawn as their own text.
                                                final String mappedStringValue = constantMapping.get((String) value);
                                                if (mappedStringValue != null) {
                                                        setText(mappedStringValue);
                                                }
                                        }
                                        return this;
                                }
                        }
                );         
                // combo box styling
                comboBox.setBorder(null);
                // Swing client property that makes the combo box behave as a table cell editor.
                comboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
                comboBox.addActionListener(this);               
                ((JLabel) comboBox.getRenderer()).setHorizontalAlignment(JLabel.LEADING);
                // fix the width of the combo box
                final int width = UISetting.getFormFixedSizeComponentWidth();
                // Minimum, maximum and preferred sizes all take the configured form width while
                // keeping their heights.
                comboBox.setMaximumSize(new Dimension(width, comboBox.getMaximumSize().height));
                comboBox.setMinimumSize(new Dimension(width, comboBox.getMinimumSize().height));
                comboBox.setPreferredSize(new Dimension(width, comboBox.getPreferredSize().height));
        } 
        
        private static final Log LOG = LogFactory.getLog(FormConstantComponent.class);

        private static final String CLIENT_PROPERTY = "JComboBox.isTableCellEditor";
        private static final String WHITE_SPACE = " ";
        private static final Color VALID_COLOR = Color.BLACK;
        private static final Color SELECTION_COLOR = Color.BLUE;
        /**
         * Required items get a one-pixel line border in this colour.
         */
        private static final Color REQUISITION_COLOR = Color.RED;
        
        private final Block clientBlock;
        private final CellEditor coupledCellEditor;
        /**
         * Key-to-text mapping of the current item, read by the renderer and emptied by cleanup.
         */
        private final Map<String, String> constantMapping = new HashMap<String, String>();
        private final JTextField samplingTextField = new JTextField();
        private final Border originalComboBoxBorder;
        private final Border requiredComboBoxBorder;

        private JComboBox comboBox;

	public FormConstantComponent(Block clientBlock, CellEditor coupledCellEditor) {
                // initialize members
                super();
                this.clientBlock = clientBlock;
                this.coupledCellEditor = coupledCellEditor;
                // initComponents must run first since it creates the combo box; it has set the
                // border to null, so originalComboBoxBorder is null and setup's reset removes any
                // required border.
                initComponents();
                originalComboBoxBorder = comboBox.getBorder();
                requiredComboBoxBorder = BorderFactory.createLineBorder(REQUISITION_COLOR, 1);
                postInit();
        }

        /**
         * This method is called from within the constructor to
         * initialize the form.
         */
        private void initComponents() {
                comboBox = new javax.swing.JComboBox();

                setOpaque(false);

                comboBox.setBorder(null);
                comboBox.setOpaque(false);

                final GroupLayout layout = new GroupLayout(this);
                setLayout(layout);

                layout.setHorizontalGroup(
                        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(comboBox, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE));

                layout.setVerticalGroup(
                        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(comboBox));
        }

}
