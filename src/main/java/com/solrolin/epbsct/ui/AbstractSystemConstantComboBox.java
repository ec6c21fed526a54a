/*
 * Holds constant values as plain string items and shows each by its name through a custom
 * renderer. Subclasses supply the value-to-name map. reload copies that map, rebuilds the items
 * and restores the selection. setSelectedItem lets callers select by a Character, number or string
 * of the same text. The constructor loads nothing, so each subclass calls reload once its own
 * fields are set.
 */
package com.solrolin.epbsct.ui;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * A combo box of constant values: its items are the values (strings; an empty first item when a
 * null value is allowed), shown by their names. Selecting a Character or a number selects the
 * value of the same text.
 */
public abstract class AbstractSystemConstantComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    /**
     * Starts empty so that toDisplay works for any render before the first reload.
     */
    private Map<String, String> valueToValueNameMapping = Collections.emptyMap();
    private boolean allowNullValue = false;

    protected AbstractSystemConstantComboBox() {
        super();
        setRenderer(new DefaultListCellRenderer() {

            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // The super call applies colours and focus. setText here is the renderer's own,
                // and the renderer is the component returned, so only the text is overridden.
                Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                setText(toDisplay(value));
                return component;
            }
        });
    }

    /**
     * The constants, value to name, in value order.
     */
    protected abstract Map<String, String> loadValueToValueNameMapping();

    /**
     * Value to name of the constants listed.
     */
    public Map<String, String> getValueToValueNameMapping() {
        return valueToValueNameMapping;
    }

    public boolean isAllowNullValue() {
        return allowNullValue;
    }

    /**
     * Whether an empty (null) first item is offered (not unless set, as the callers that want one
     * set it).
     */
    public void setAllowNullValue(boolean allowNullValue) {
        if (this.allowNullValue != allowNullValue) {
            this.allowNullValue = allowNullValue;
            reload();
        }
    }

    /**
     * Reads the constants again and lists them, keeping the selected value.
     */
    public void reload() {
        // Taken before removeAllItems, which clears the selection.
        Object selected = getSelectedItem();
        Map<String, String> mapping = loadValueToValueNameMapping();
        // The map is copied in load order and made unmodifiable, so later changes to the returned
        // map do not reach the items. A null map lists nothing.
        valueToValueNameMapping = mapping == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(new LinkedHashMap<String, String>(mapping));
        removeAllItems();
        if (allowNullValue) {
            addItem(null);
        }
        for (String value : valueToValueNameMapping.keySet()) {
            addItem(value);
        }
        // With no empty item, a box with nothing chosen yet keeps its first value chosen (the
        // queries read the chosen value).
        if (selected != null || allowNullValue) {
            setSelectedItem(selected);
        }
    }

    /**
     * The value of the same text is selected (a Character, a number or a string).
     */
    @Override
    public void setSelectedItem(Object item) {
        Object smoothed = item;
        // Turns the item into the text form of the values. For example, 'Y' becomes "Y", a
        // BigDecimal 1E+2 becomes "100" rather than "1E+2", and an Integer 5 becomes "5".
        if (item instanceof Character) {
            smoothed = item.toString();
        } else if (item instanceof BigDecimal) {
            smoothed = ((BigDecimal) item).toPlainString();
        } else if (item instanceof Number) {
            smoothed = item.toString();
        }
        if (smoothed instanceof String) {
            String text = (String) smoothed;
            for (int i = 0; i < getItemCount(); i++) {
                Object candidate = getItemAt(i);
                // The first item equal as is, or after trimming, wins, so "Y " selects "Y". The
                // null item is never matched here.
                if (candidate != null && (text.equals(candidate.toString()) || text.trim().equals(candidate.toString().trim()))) {
                    super.setSelectedItem(candidate);
                    return;
                }
            }
        }
        // With no match the item goes to JComboBox unchanged; null clears the selection, which is
        // the empty item when one is listed.
        super.setSelectedItem(smoothed);
    }

    /**
     * The text shown for an item: its name, or the item itself when it names no constant.
     */
    protected String toDisplay(Object value) {
        if (value == null) {
            // A space rather than empty text, so the empty row keeps its height.
            return " ";
        }
        String valueName = valueToValueNameMapping.get(value.toString());
        return valueName == null || valueName.length() == 0 ? value.toString() : valueName;
    }
}
