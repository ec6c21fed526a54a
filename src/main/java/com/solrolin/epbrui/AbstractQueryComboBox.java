/*
 * Fills a combo box from a query that each subclass describes through getSql and getSqlParameters.
 * reload runs that query on the shared connection and keeps the first column as the item and the
 * second as its name, in an ordered map. It then rebuilds the items with a null entry first. The
 * renderer reads the same map to show each item with its name. setSelectedItem is overridden so
 * that a value of another type, such as a number, still selects the item whose text matches. The
 * subclasses call reload themselves once their query parameter is set.
 */
package com.solrolin.epbrui;

import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.awt.Component;
import java.beans.Beans;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Base of the combo boxes whose items are the ids of a table (currencies, taxes, units...): the
 * items are the ids (strings; an empty first item), shown as "id - name".
 */
abstract class AbstractQueryComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    /**
     * reload replaces this map as a whole rather than editing it, so the renderer only ever reads
     * a finished map; its order is the order of the query rows.
     */
    private Map<String, String> idToName = new LinkedHashMap<String, String>();

    AbstractQueryComboBox() {
        super();
        setRenderer(new DefaultListCellRenderer() {

            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The null first item is shown as a single space.
                if (value == null) {
                    setText(" ");
                } else {
                    String name = idToName.get(value.toString());
                    // A negative index is the closed box's own display, which shows the id alone.
                    // The drop-down shows, for example, id "A1" with name "Standard" as "A1 -
                    // Standard", or the id alone when the name is empty.
                    setText(name == null || name.length() == 0 || index < 0 ? value.toString() : value + " - " + name);
                }
                return component;
            }
        });
    }

    /**
     * The SQL of the ids (first column) and names (second column), and its parameters; null
     * when it cannot be made yet.
     */
    abstract String getSql();

    /**
     * Bound in order to the ? markers of getSql.
     */
    abstract Object[] getSqlParameters();

    /**
     * Id to name of the items listed.
     */
    public Map<String, String> getIdToNameMapping() {
        return idToName;
    }

    /**
     * Reads the ids again, keeping the selection.
     */
    public void reload() {
        // At design time no query is run and the items are left unchanged.
        if (Beans.isDesignTime()) {
            return;
        }
        // Read before removeAllItems clears the items, so the choice can be restored after the
        // rebuild.
        Object selected = getSelectedItem();
        Map<String, String> mapping = new LinkedHashMap<String, String>();
        String sql = getSql();
        // With no SQL or no connection the map stays empty, and the box ends up holding only the
        // null item.
        if (sql != null) {
            try {
                Connection connection = Engine.getSharedConnection();
                if (connection != null) {
                    for (Object[] row : CommonQueryUtility.select(connection, sql, getSqlParameters())) {
                        // Rows with a null id are skipped. A missing or null name becomes "",
                        // which the renderer shows as the id alone. A repeated id keeps its first
                        // place but takes the later row's name.
                        if (row[0] != null) {
                            mapping.put(row[0].toString(), row.length > 1 && row[1] != null ? row[1].toString() : "");
                        }
                    }
                }
            } catch (Throwable throwable) {
                // The failure is only logged. The box is still rebuilt, from the rows already put
                // in the map.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            }
        }
        idToName = mapping;
        removeAllItems();
        addItem(null);
        for (String id : mapping.keySet()) {
            addItem(id);
        }
        // Goes through the overridden setSelectedItem, so the earlier id is matched by its text
        // against the new items.
        setSelectedItem(selected);
    }

    /**
     * The id of the same text is selected (a string, a Character or a number).
     */
    @Override
    public void setSelectedItem(Object item) {
        // A BigDecimal uses toPlainString, so 1E+1 becomes "10"; other numbers and Characters use
        // toString. For example, Integer 7 becomes "7".
        Object smoothed = item instanceof BigDecimal ? ((BigDecimal) item).toPlainString() : (item instanceof Character || item instanceof Number ? item.toString() : item);
        if (smoothed instanceof String) {
            for (int i = 0; i < getItemCount(); i++) {
                Object candidate = getItemAt(i);
                // Both sides are trimmed, so "7" also matches an item " 7 ". The first match wins.
                if (candidate != null && ((String) smoothed).trim().equals(candidate.toString().trim())) {
                    super.setSelectedItem(candidate);
                    return;
                }
            }
        }
        // With no match, or a value that is not text, JComboBox's own handling decides.
        super.setSelectedItem(smoothed);
    }
}
