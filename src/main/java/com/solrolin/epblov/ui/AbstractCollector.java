/*
 * Shows the subclass's query in a table where only the CHK_FLG checkbox column can be edited, and
 * lets the user tick rows, tick or clear all shown rows, then press OK or Cancel. The constructor
 * picks an online or offline data model and sets up the CHK_FLG column before building the layout;
 * prepare then titles the remaining columns. setVisible(true) records every row's tick by data
 * index, and Cancel or Escape writes that record straight back into the data vector. After
 * closing, the selected records, keys and IN clause are read from all data rows, whether or not a
 * row is currently shown.
 */
package com.solrolin.epblov.ui;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * A dialog in which the user ticks any number of the rows of the subclass's query. The query's
 * first column is CHK_FLG (the tick), its second the key of a row. The ticked rows, their keys,
 * or an SQL condition "KEY_COLUMN IN ('a', 'b')" on the keys can be read after the dialog closes;
 * Cancel brings back the ticks it was opened with.
 */
public abstract class AbstractCollector extends JDialog implements DataModelListener {

    private static final long serialVersionUID = 1L;
    protected static final String CHK_FLG = "CHK_FLG";

    /**
     * The table of rows (an EpbTableModel table).
     */
    protected final JTable collectorTable = new JTable();
    /**
     * Empty strip above the table that subclasses fill, for example with filter controls.
     */
    protected final JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    private final boolean searchOnlineEnabled;
    private final JLabel statusLabel = new JLabel();
    /**
     * Each data row's CHK_FLG value, keyed by data-row index, taken when the dialog is shown;
     * restoreTicks writes it back.
     */
    private Map<Integer, Object> ticksWhenOpened = new HashMap<Integer, Object>();

    protected AbstractCollector(Frame parent, boolean modal, boolean searchOnlineEnabled) {
        super(parent, modal);
        this.searchOnlineEnabled = searchOnlineEnabled;
        // This must come first: getEpbTableModel casts collectorTable's model to EpbTableModel,
        // which holds only once one of these calls has attached it.
        if (searchOnlineEnabled) {
            EpbTableModel.intrudeTableWithOnlineDataModel(collectorTable);
        } else {
            EpbTableModel.intrudeTableWithOfflineDataModel(collectorTable);
        }
        EpbTableModel epbTableModel = getEpbTableModel();
        epbTableModel.setCellEditable(false);
        epbTableModel.setColumnEditable(CHK_FLG, true);
        epbTableModel.registerEditorComponent(CHK_FLG, new JCheckBox());
        epbTableModel.registerColumnName(CHK_FLG, "");
        epbTableModel.registerColumnWidth(CHK_FLG, 30);
        initComponents();
    }

    public abstract String getLovId();

    public abstract String getQueryString();

    public boolean isSearchOnlineEnabled() {
        return searchOnlineEnabled;
    }

    public EpbTableModel getEpbTableModel() {
        return (EpbTableModel) collectorTable.getModel();
    }

    /**
     * Sets the title and the column titles and widths (in the order of the query's columns after
     * CHK_FLG).
     */
    public void prepare(String title, String[] columnTitles, int[] columnWidths, String preferredFont) {
        setTitle(title == null ? "" : title);
        EpbTableModel epbTableModel = getEpbTableModel();
        for (int i = 0; columnTitles != null && i < columnTitles.length; i++) {
            // columnTitles[0] goes to table index 2 and columnTitles[1] to 3, which are data
            // columns 1 and 2 under the same +1 offset that setAllTicks uses.
            epbTableModel.registerColumnName(i + 2, columnTitles[i]);
        }
        for (int i = 0; columnWidths != null && i < columnWidths.length; i++) {
            epbTableModel.registerColumnWidth(i + 2, columnWidths[i]);
        }
    }

    /**
     * The ticked rows, column name to value.
     */
    public List<Map<String, Object>> getSelectedRecords() {
        List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
        EpbTableModel epbTableModel = getEpbTableModel();
        // Loops over data-model rows rather than view rows, so ticked rows hidden by a filter are
        // still returned.
        for (int i = 0; i < epbTableModel.getDataModel().getRowCount(); i++) {
            Map<String, Object> record = getRecord(i);
            if (isTicked(record.get(CHK_FLG))) {
                records.add(record);
            }
        }
        return records;
    }

    /**
     * The keys (second column) of the ticked rows.
     */
    public List<String> getSelectedKeys() {
        List<String> keys = new ArrayList<String>();
        String keyColumnName = getKeyColumnName();
        // A query with no column besides CHK_FLG has no key, and the result is an empty list
        // rather than an error.
        if (keyColumnName == null) {
            return keys;
        }
        for (Map<String, Object> record : getSelectedRecords()) {
            Object key = record.get(keyColumnName);
            // A null key is kept as a null entry, so the list stays one-to-one with the ticked
            // rows.
            keys.add(key == null ? null : key.toString());
        }
        return keys;
    }

    /**
     * "KEY_COLUMN IN ('a', 'b')" for the ticked rows, or null when none is ticked.
     */
    public String getSelectedKeysInClause() {
        List<String> keys = getSelectedKeys();
        String keyColumnName = getKeyColumnName();
        if (keys.isEmpty() || keyColumnName == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // Each key is wrapped in single quotes with inner quotes doubled, and a null key
            // becomes ''. Keys O'Neil and B give CUST_ID IN ('O''Neil', 'B'). The separator test
            // works because every appended key is at least two characters long, counting its
            // quotes.
            builder.append(builder.length() == 0 ? "" : ", ").append('\'').append(key == null ? "" : key.replace("'", "''")).append('\'');
        }
        return keyColumnName + " IN (" + builder + ")";
    }

    /**
     * Remembers the ticks so that Cancel can bring them back.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // The ticks are recorded before super.setVisible because a modal dialog blocks inside
            // that call until it closes.
            ticksWhenOpened = currentTicks();
        }
        super.setVisible(visible);
    }

    @Override
    public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
        // The status label reads "..." while the data model works, then shows the row count when
        // done, and is blank if the work is cancelled.
        statusLabel.setText("...");
    }

    @Override
    public void dataModelWorkDone(DataModelEvent dataModelEvent) {
        statusLabel.setText(String.valueOf(getEpbTableModel().getRowCount()));
    }

    @Override
    public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
        statusLabel.setText("");
    }

    @Override
    public void dataModelContentChanged(DataModelEvent dataModelEvent) {
    }

    @Override
    public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
    }

    /**
     * The row of the given data index (all rows, whatever is shown).
     */
    protected Map<String, Object> getRecord(int dataIndex) {
        return getEpbTableModel().getColumnToValueMapping(dataIndex);
    }

    protected String getKeyColumnName() {
        List<String> columnNames = getEpbTableModel().getDataModel().getColumnNames();
        // The key is the column right after CHK_FLG when CHK_FLG comes first, otherwise the first
        // column. Columns [CHK_FLG, CUST_ID, NAME] and [CUST_ID, NAME] both give CUST_ID.
        int keyIndex = columnNames.indexOf(CHK_FLG) == 0 ? 1 : 0;
        return columnNames.size() > keyIndex ? columnNames.get(keyIndex) : null;
    }

    protected void setAllTicks(boolean ticked) {
        if (collectorTable.isEditing()) {
            // Commits an open checkbox edit first, so the editor cannot write its value back over
            // the new ticks afterwards.
            collectorTable.getCellEditor().stopCellEditing();
        }
        EpbTableModel epbTableModel = getEpbTableModel();
        int columnIndex = epbTableModel.getDataModel().getColumnIndex(CHK_FLG);
        if (columnIndex < 0) {
            return;
        }
        // Walks view rows and converts each to a model row, so only the rows shown under the
        // current filter are ticked or cleared.
        for (int viewRow = 0; viewRow < collectorTable.getRowCount(); viewRow++) {
            // Table-model columns sit one above data-model columns, hence columnIndex + 1.
            epbTableModel.setValueAt(ticked, collectorTable.convertRowIndexToModel(viewRow), columnIndex + 1);
        }
    }

    private Map<Integer, Object> currentTicks() {
        Map<Integer, Object> ticks = new HashMap<Integer, Object>();
        EpbTableModel epbTableModel = getEpbTableModel();
        int columnIndex = epbTableModel.getDataModel().getColumnIndex(CHK_FLG);
        if (columnIndex < 0) {
            return ticks;
        }
        for (int i = 0; i < epbTableModel.getDataModel().getRowCount(); i++) {
            Object row = epbTableModel.getDataModel().getDataVector().get(i);
            // Reads the raw row vector; a row too short to hold CHK_FLG is recorded as null.
            ticks.put(i, ((java.util.Vector) row).size() > columnIndex ? ((java.util.Vector) row).get(columnIndex) : null);
        }
        return ticks;
    }

    private void restoreTicks() {
        EpbTableModel epbTableModel = getEpbTableModel();
        int columnIndex = epbTableModel.getDataModel().getColumnIndex(CHK_FLG);
        if (columnIndex < 0) {
            return;
        }
        for (int i = 0; i < epbTableModel.getDataModel().getRowCount(); i++) {
            java.util.Vector row = epbTableModel.getDataModel().getDataVector().get(i);
            if (row.size() > columnIndex) {
                // A row with no recorded entry, such as one loaded after opening, gets null, which
                // isTicked reads as unticked.
                row.set(columnIndex, ticksWhenOpened.get(i));
            }
        }
        // Writing into the data vector bypasses setValueAt and its events, so the table is told
        // here to refresh.
        epbTableModel.fireTableDataChanged();
    }

    private static boolean isTicked(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // The text is trimmed and compared ignoring case, so " y " counts as ticked; null and any
        // other text do not.
        return value != null && "Y".equalsIgnoreCase(value.toString().trim());
    }

    private void initComponents() {
        // Closing from the title bar disposes the dialog without restoring ticks, unlike Cancel
        // and Escape.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Keeps the column widths registered on the model; the scroll pane scrolls sideways
        // instead of squeezing columns.
        collectorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        JButton selectAllButton = new JButton("Select All");
        selectAllButton.addActionListener(e -> setAllTicks(true));
        JButton clearAllButton = new JButton("Clear All");
        clearAllButton.addActionListener(e -> setAllTicks(false));
        JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> {
            // Commits the tick being edited, so a click just before OK is not lost.
            if (collectorTable.isEditing()) {
                collectorTable.getCellEditor().stopCellEditing();
            }
            dispose();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> cancel());
        // Escape anywhere in the window takes the Cancel path.
        getRootPane().registerKeyboardAction(e -> cancel(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel leftPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        leftPanel.add(selectAllButton);
        leftPanel.add(clearAllButton);
        leftPanel.add(statusLabel);
        JPanel rightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        rightPanel.add(okButton);
        rightPanel.add(cancelButton);
        southPanel.add(leftPanel, BorderLayout.WEST);
        southPanel.add(rightPanel, BorderLayout.EAST);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(northPanel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(collectorTable), BorderLayout.CENTER);
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        setPreferredSize(new Dimension(600, 450));
        pack();
    }

    private void cancel() {
        try {
            if (collectorTable.isEditing()) {
                // Discards the pending edit so it cannot be committed after the recorded ticks are
                // restored.
                collectorTable.getCellEditor().cancelCellEditing();
            }
            restoreTicks();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Runs even after a failure, so Cancel always closes the dialog.
        dispose();
    }
}
