/*
 * Adds a filter label, field and button to the collector's north strip; Enter in the field or the
 * button rebuilds the row filter. A row stays visible when either of the first two data columns
 * after CHK_FLG matches. The filter acts only through the table's row sorter, so ticks on hidden
 * rows remain in the data and are still returned by getSelectedRecords.
 */
package com.solrolin.epblov.ui;

import com.solrolin.epbdtm.controller.EpbTableModel;

import java.awt.Frame;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * A collector with a filter field: only rows whose key or second column matches the filter (SQL
 * LIKE patterns, any case) are shown; rows ticked stay ticked while hidden.
 */
public abstract class AbstractFilterCollector extends AbstractCollector {

    private static final long serialVersionUID = 1L;

    private final JTextField filterTextField = new JTextField(20);

    protected AbstractFilterCollector(Frame parent, boolean modal, boolean searchOnlineEnabled) {
        super(parent, modal, searchOnlineEnabled);
        JButton filterButton = new JButton("Filter");
        filterButton.addActionListener(e -> applyFilter());
        filterTextField.addActionListener(e -> applyFilter());
        northPanel.add(new JLabel("Filter"));
        northPanel.add(filterTextField);
        northPanel.add(filterButton);
    }

    public JTextField getFilterTextField() {
        return filterTextField;
    }

    /**
     * Shows the rows matching the filter text.
     */
    @SuppressWarnings("unchecked")
    public void applyFilter() {
        String text = filterTextField.getText() == null ? "" : filterTextField.getText().trim();
        if (!(collectorTable.getRowSorter() instanceof TableRowSorter)) {
            // Without a TableRowSorter on the table there is nothing to filter, so the call does
            // nothing.
            return;
        }
        TableRowSorter<TableModel> rowSorter = (TableRowSorter<TableModel>) collectorTable.getRowSorter();
        if (text.length() == 0) {
            rowSorter.setRowFilter(null);
            return;
        }
        // Text with neither % nor _ is matched anywhere in the value: "ab" becomes %ab%.
        String like = text.contains("%") || text.contains("_") ? text : "%" + text + "%";
        StringBuilder regex = new StringBuilder();
        for (char c : like.toCharArray()) {
            // % becomes .*, _ becomes . and every other character is quoted literally. "A_1%"
            // becomes A . 1 .*, which matches "AX1-9" but not "AXY1".
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        final Pattern pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
        final EpbTableModel epbTableModel = getEpbTableModel();
        rowSorter.setRowFilter(new RowFilter<TableModel, Integer>() {

            @Override
            public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
                // Starts after CHK_FLG when it comes first and checks at most two columns; the
                // identifier is the model row, and +1 maps data columns to table-model columns.
                int firstColumn = epbTableModel.getDataModel().getColumnIndex(CHK_FLG) == 0 ? 1 : 0;
                for (int column = firstColumn; column < firstColumn + 2 && column < entry.getValueCount(); column++) {
                    Object value = epbTableModel.getValueAt(entry.getIdentifier(), column + 1);
                    // matches() needs the whole value to fit the pattern, which is why plain text
                    // is wrapped in % above.
                    if (value != null && pattern.matcher(value.toString()).matches()) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
