/*
 * Loads the query once through an ad hoc connection into an in-memory list of text rows, which
 * every later search, pick and validation reads. Each time the dialog is shown, setVisible clears
 * the last pick, and refresh rebuilds the table model from that cached list through the find text
 * and reapplies the titles and widths given to prepare. A double click, Enter on the table or OK
 * copies the selected row into selectedRecordVector and disposes the dialog; Cancel, Escape and
 * closing the window set it to null. Callers read the pick once a modal setVisible(true) returns.
 */
package com.solrolin.epblov.ui;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * A list of values: a dialog listing the rows of the subclass's query (every value as text), of
 * which the user picks one. The find field narrows the rows to those whose first or second column
 * matches it (SQL LIKE patterns, % and _, any case); in accurate mode the first column must equal
 * it. getSelectedRecordVector gives the row picked, or null when the dialog was cancelled.
 */
public abstract class AbstractLov extends JDialog {

    private static final long serialVersionUID = 1L;
    /**
     * Passed to Statement.setMaxRows; rows past it are dropped by the driver without notice, so
     * the list and the validation see at most 20000 rows.
     */
    private static final int MAX_ROWS = 20000;

    private final boolean online;
    private final JTextField findTextField = new JTextField(20);
    private final JButton findButton = new JButton("Find");
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private final JLabel statusLabel = new JLabel();
    /**
     * Cells are read-only, so a double click reaches the pick listener instead of starting an
     * edit.
     */
    private final DefaultTableModel resultTableModel = new DefaultTableModel() {

        private static final long serialVersionUID = 1L;

        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable resultTable = new JTable(resultTableModel);

    /**
     * Kept so they can be reapplied whenever refresh replaces the model's columns; null until
     * prepare is called.
     */
    private String[] preparedColumnTitles;
    private int[] preparedColumnWidths;
    private List<String> columnNames;
    /**
     * Cache of the query's rows, filled on first use and never reloaded, even when the load failed
     * and left it empty or partial.
     */
    private List<Vector<Object>> resultList;
    private Vector<Object> selectedRecordVector;
    private boolean accurate = false;

    protected AbstractLov(Frame parent, boolean modal) {
        this(parent, modal, false);
    }

    protected AbstractLov(Frame parent, boolean modal, boolean online) {
        super(parent, modal);
        this.online = online;
        initComponents();
    }

    /**
     * The id of the list (the LOV id or the class name).
     */
    public abstract String getLovId();

    /**
     * The SQL of the list; its first column is the value picked.
     */
    public abstract String getQueryString();

    /**
     * Sets the title and the column titles and widths (in the order of the query's columns).
     */
    public void prepare(String title, String[] columnTitles, int[] columnWidths, String preferredFont) {
        setTitle(title == null ? "" : title);
        this.preparedColumnTitles = columnTitles;
        this.preparedColumnWidths = columnWidths;
        // Applied at once in case the table already has columns; refresh applies them again after
        // each rebuild.
        applyColumnSettings();
    }

    public JTextField getFindTextField() {
        return findTextField;
    }

    /**
     * The row picked (column values as text in query order), or null.
     */
    public Vector getSelectedRecordVector() {
        return selectedRecordVector;
    }

    public boolean isAccurate() {
        return accurate;
    }

    /**
     * In accurate mode the find text must equal the first column.
     */
    public void setAccurate(boolean accurate) {
        this.accurate = accurate;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * True when the value is the first column of a row of the list.
     */
    public boolean validateFromResultList(String value) {
        return getSingleRecordFromResultList(value) != null;
    }

    /**
     * The row whose first column is the value, or null.
     */
    public Vector getSingleRecordFromResultList(String value) {
        if (value == null) {
            return null;
        }
        // Loads the query here if the dialog has not been shown yet, so a value can be checked
        // against a list that was never opened.
        List<Vector<Object>> rows = getResultList();
        for (Vector<Object> row : rows) {
            // The first pass needs an exact match and the second compares trimmed text, so an
            // exact row wins: for "A" with rows "A " and "A", the second row is returned. Both
            // passes are case sensitive.
            Object key = row.isEmpty() ? null : row.get(0);
            if (key != null && value.equals(key.toString())) {
                return row;
            }
        }
        for (Vector<Object> row : rows) {
            Object key = row.isEmpty() ? null : row.get(0);
            if (key != null && value.trim().equals(key.toString().trim())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Runs the query (once) and shows the rows matching the find text.
     */
    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            // Cleared first so that the value read after this showing reflects only this showing.
            selectedRecordVector = null;
            // The table is filled before super.setVisible, which for a modal dialog blocks until a
            // pick, a cancel or a close disposes it.
            refresh();
            findTextField.requestFocusInWindow();
        }
        super.setVisible(visible);
    }

    /**
     * The rows of the query, read once.
     */
    protected List<Vector<Object>> getResultList() {
        if (resultList == null) {
            resultList = load();
        }
        return resultList;
    }

    private List<Vector<Object>> load() {
        List<Vector<Object>> rows = new ArrayList<Vector<Object>>();
        String queryString = getQueryString();
        if (queryString == null || queryString.trim().length() == 0) {
            return rows;
        }
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = Engine.getAdHocConnection();
            if (connection == null) {
                return rows;
            }
            statement = connection.createStatement();
            statement.setMaxRows(MAX_ROWS);
            resultSet = statement.executeQuery(queryString);
            ResultSetMetaData metaData = resultSet.getMetaData();
            List<String> names = new ArrayList<String>();
            // Labels are upper-cased with a fixed locale so the conversion does not depend on the
            // default locale; they become the model's column identifiers.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                names.add(label == null ? "" : label.toUpperCase(Locale.ENGLISH));
            }
            columnNames = names;
            while (resultSet.next()) {
                Vector<Object> row = new Vector<Object>(names.size());
                for (int i = 1; i <= names.size(); i++) {
                    // Every value is read with getString, so numbers and dates arrive as text and
                    // matching works on their string form.
                    row.add(resultSet.getString(i));
                }
                rows.add(row);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage() + " [" + queryString + "]", throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Resources close in reverse order of opening, and each close swallows its own error
            // so the others still run.
            close(resultSet);
            close(statement);
            close(connection);
        }
        return rows;
    }

    private static void close(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
                // nothing more to do
            }
        }
    }

    /**
     * Shows the rows matching the find text.
     */
    protected void refresh() {
        List<Vector<Object>> rows = getResultList();
        Vector<Object> identifiers = new Vector<Object>();
        if (columnNames != null) {
            identifiers.addAll(columnNames);
        }
        Vector<Vector<Object>> shown = new Vector<Vector<Object>>();
        String findText = findTextField.getText() == null ? "" : findTextField.getText().trim();
        // Accurate mode builds no pattern: the trimmed text must equal the trimmed first column,
        // with case sensitivity.
        Pattern pattern = findText.length() == 0 || accurate ? null : toPattern(findText);
        for (Vector<Object> row : rows) {
            if (findText.length() == 0) {
                shown.add(row);
            } else if (accurate) {
                if (row.size() > 0 && row.get(0) != null && findText.equals(row.get(0).toString().trim())) {
                    shown.add(row);
                }
            } else if (matches(pattern, row, 0) || matches(pattern, row, 1)) {
                shown.add(row);
            }
        }
        // setDataVector makes the table rebuild its columns from the upper-cased identifiers,
        // which drops any titles and widths set before, hence the call that follows.
        resultTableModel.setDataVector(shown, identifiers);
        applyColumnSettings();
        statusLabel.setText(shown.size() + " / " + rows.size());
        if (!shown.isEmpty()) {
            // Selecting the first row lets Enter or OK pick it without a click.
            resultTable.setRowSelectionInterval(0, 0);
        }
    }

    private static boolean matches(Pattern pattern, Vector<Object> row, int column) {
        if (column >= row.size() || row.get(column) == null) {
            return false;
        }
        return pattern.matcher(row.get(column).toString()).matches();
    }

    /**
     * A LIKE pattern as a regular expression; text without a wildcard matches as a prefix.
     */
    private static Pattern toPattern(String likePattern) {
        // Without a wildcard the text becomes a prefix: "st" turns into "st%", regex
        // "\Qs\E\Qt\E.*", which matches "STK01" but not "ASTK". Text that already has % or _ is
        // used as typed, so "%st" matches values ending in "st".
        String smoothed = likePattern.contains("%") || likePattern.contains("_") ? likePattern : likePattern + "%";
        StringBuilder regex = new StringBuilder();
        for (char c : smoothed.toCharArray()) {
            if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        // The flags make the match case-insensitive, Unicode case included, and let .* run across
        // line breaks inside a value.
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL);
    }

    private void applyColumnSettings() {
        for (int i = 0; i < resultTable.getColumnModel().getColumnCount(); i++) {
            TableColumn column = resultTable.getColumnModel().getColumn(i);
            // Titles and widths are looked up by model index, so they follow the query's column
            // order even after the user drags columns; a null title or a width of zero or less
            // keeps the table's default.
            int modelIndex = column.getModelIndex();
            if (preparedColumnTitles != null && modelIndex < preparedColumnTitles.length && preparedColumnTitles[modelIndex] != null) {
                column.setHeaderValue(preparedColumnTitles[modelIndex]);
            }
            if (preparedColumnWidths != null && modelIndex < preparedColumnWidths.length && preparedColumnWidths[modelIndex] > 0) {
                column.setPreferredWidth(preparedColumnWidths[modelIndex]);
            }
        }
        resultTable.getTableHeader().repaint();
    }

    private void pick() {
        int viewRow = resultTable.getSelectedRow();
        if (viewRow < 0) {
            return;
        }
        // The view row is converted because header clicks sort the view through the row sorter, so
        // view order and model order can differ.
        int modelRow = resultTable.convertRowIndexToModel(viewRow);
        Vector<Object> row = new Vector<Object>();
        // The pick is a new vector copied from the model, so a later refresh that replaces the
        // model data leaves it intact.
        for (int i = 0; i < resultTableModel.getColumnCount(); i++) {
            row.add(resultTableModel.getValueAt(modelRow, i));
        }
        selectedRecordVector = row;
        // dispose ends a modal setVisible(true) and returns control to the caller that reads the
        // pick.
        dispose();
    }

    private void cancel() {
        selectedRecordVector = null;
        dispose();
    }

    private void initComponents() {
        // Closing also disposes, which ends a modal showing; the window listener below clears the
        // pick the way cancel does.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        resultTable.setAutoCreateRowSorter(true);
        resultTable.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() >= 2) {
                    pick();
                }
            }
        });
        // Replaces the table's own Enter binding, which would move to the next row, with a pick.
        resultTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "pick");
        resultTable.getActionMap().put("pick", new AbstractAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                pick();
            }
        });
        findTextField.addActionListener(e -> refresh());
        findButton.addActionListener(e -> refresh());
        okButton.addActionListener(e -> pick());
        cancelButton.addActionListener(e -> cancel());
        getRootPane().registerKeyboardAction(e -> cancel(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                selectedRecordVector = null;
            }
        });

        JPanel findPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        findPanel.add(new JLabel("Find"));
        findPanel.add(findTextField);
        findPanel.add(findButton);
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add(statusLabel, BorderLayout.WEST);
        JPanel okCancelPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        okCancelPanel.add(okButton);
        okCancelPanel.add(cancelButton);
        buttonPanel.add(okCancelPanel, BorderLayout.EAST);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(findPanel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(resultTable), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // With no default button, Enter in the find field runs the search instead of OK.
        getRootPane().setDefaultButton(null);
        setPreferredSize(new Dimension(600, 420));
        pack();
    }
}
