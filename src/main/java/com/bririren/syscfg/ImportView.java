/*
 * Shows the tab-separated rows on the system clipboard as property name/value pairs in a
 * two-column table, so the user can accept or cancel them as an import. The constructor builds the
 * table, selection and column models and four actions, then runs initComponents and postInit.
 * initComponents lays out a placeholder label and buttons, and postInit swaps in the real table
 * view and binds the actions to the buttons. Paste and Clear change the importPropertyBeans list,
 * which backs the table, then fire a table event and recompute which actions are enabled. OK
 * closes with the list kept and cancelled false, while Exit empties it and sets cancelled true.
 */
package com.bririren.syscfg;

import com.bririren.framework.BundleControl;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens to its own selection model, so every selection change re-runs resetEnablements with the
 * last stored flag.
 */
public class ImportView extends View implements ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(ImportView.class);
    private static final int COLUMN_WIDTH = 300;
    private static final int COLUMN_COUNT = 2;
    private static final int COLUMN_PROPERTY_NAME = 0;
    private static final int COLUMN_PROPERTY_VALUE = 1;

    /**
     * Loaded from the "syscfg" bundle through the library bundle control, and supplies the action
     * names and column headers.
     */
    private final ResourceBundle bundle;
    /**
     * Single backing store for the table rows; getImportPropertyBeans hands out this same list,
     * not a copy.
     */
    private final List<ImportPropertyBean> importPropertyBeans;
    private final AbstractTableModel propertyTableModel;
    private final DefaultTableColumnModel propertyColumnModel;
    private final ListSelectionModel propertySelectionModel;
    private final View propertyTableView;
    private final Action pasteAction;
    private final Action clearAction;
    private final Action okAction;
    private final Action exitAction;
    /**
     * Last flag passed to resetEnablements, kept so valueChanged can reapply it without knowing
     * the current mode.
     */
    private boolean enablement;
    /**
     * doExit refuses to close while this refers to a thread that is still alive.
     */
    private Thread workingThread;
    private boolean cancelled;

    public ImportView() {

        bundle = ResourceBundle.getBundle("syscfg", BundleControl.getLibBundleControl());
        importPropertyBeans = new ArrayList<>();
        propertyColumnModel = new DefaultTableColumnModel();
        propertySelectionModel = new DefaultListSelectionModel();
        enablement = true;
        workingThread = null;
        cancelled = false;

        // Row count follows the list size, the column count is fixed at two, and cell lookup is
        // delegated so range checks live in one place.
        propertyTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return importPropertyBeans.size();
            }

            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getPropertyTableValueAt(rowIndex, columnIndex);
            }
        };

        propertyTableView = TableViewBuilder.buildTableView(
                propertyTableModel, propertyColumnModel, propertySelectionModel, null);

        pasteAction = new AbstractAction(bundle.getString("ACTION_PASTE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doPaste();
            }
        };

        clearAction = new AbstractAction(bundle.getString("ACTION_CLEAR")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doClear();
            }
        };

        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOk();
            }
        };

        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };

        // Must precede postInit, which reads the buttons and the placeholder label created by
        // initComponents.
        initComponents();
        postInit();
    }

    public List<ImportPropertyBean> getImportPropertyBeans() {
        return importPropertyBeans;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Unlike doClear, this fires no table event and leaves action enablement as it was.
     */
    public void clearImportPropertyBeans() {
        importPropertyBeans.clear();
    }

    @Override
    public void cleanup() {
        propertyTableView.cleanup();
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        resetEnablements(enablement);
    }

    private void postInit() {
        setupColumns();

        // 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row is selected.
        propertySelectionModel.setSelectionMode(0);

        ((GroupLayout) getLayout()).setHonorsVisibility(false);
        ((GroupLayout) getLayout()).replace(epForceMsgTableViewPlaceHolder, propertyTableView);

        // setAction replaces the literal button texts from initComponents with the bundle's action
        // names and routes clicks to the do* methods.
        pasteButton.setAction(pasteAction);
        okButton.setAction(okAction);
        clearButton.setAction(clearAction);
        exitButton.setAction(exitAction);

        propertySelectionModel.addListSelectionListener(this);

        // Input map 2 is WHEN_IN_FOCUSED_WINDOW, so Escape triggers Exit wherever focus sits
        // inside the window.
        getInputMap(2).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);

        // Right after construction the list is empty, so only Paste starts enabled.
        resetEnablements(true);
    }

    private void setupColumns() {
        // Removing existing columns first means a repeat call does not add duplicate columns.
        while (propertyColumnModel.getColumnCount() != 0) {
            propertyColumnModel.removeColumn(
                    propertyColumnModel.getColumn(0));
        }

        // Model column 0 shows the name and model column 1 shows the value, matching
        // getPropertyTableValueAt, each with a width of 300.
        TableColumn tableColumn = new TableColumn(0, 300);
        tableColumn.setHeaderValue(bundle.getString("STRING_PROPERTY_NAME"));
        propertyColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(1, 300);
        tableColumn.setHeaderValue(bundle.getString("STRING_PROPERTY_VALUE"));
        propertyColumnModel.addColumn(tableColumn);

        TableViewBuilder.setAutoResizeMode(propertyTableView, 3);

        propertyTableModel.fireTableStructureChanged();
    }

    /**
     * Paste follows the flag alone, while OK and Clear also need at least one row; for example,
     * flag true with an empty list enables only Paste.
     */
    private void resetEnablements(boolean enablement) {
        this.enablement = enablement;

        pasteAction.setEnabled(
                this.enablement);
        okAction.setEnabled(this.enablement && !importPropertyBeans.isEmpty());
        clearAction.setEnabled(this.enablement && !importPropertyBeans.isEmpty());
    }

    /**
     * Appends rather than replaces, so repeated pastes accumulate rows.
     */
    private void doPaste() {
        Vector<Vector<String>> dataVector = new Vector<>();
        // Any failure here, such as clipboard content that is not text, is swallowed and leaves
        // the list untouched.
        try {
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            String importingData = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);

            // detect the line separator used by the pasted text
            String token;
            // CRLF is tested first because text split on "\n" alone would keep a trailing "\r" on
            // every value; text with no line break at all is split on "\r" and yields one row.
            if (importingData.contains("\r\n")) {
                token = "\r\n";
            } else if (importingData.contains("\n")) {
                token = "\n";
            } else {
                token = "\r";
            }

            // String.split drops trailing empty strings, so "a\tb\n" gives one row ["a","b"], and
            // "a\t" gives ["a"].
            for (String row : importingData.split(token)) {
                dataVector.add(new Vector(Arrays.asList(row.split("\t"))));
            }
        } catch (Throwable throwable) {
            return;
        }

        if (dataVector.size() <= 0) {
            return;
        }

        for (int i = 0; i < dataVector.size(); i++) {
            Vector<String> lineVector = dataVector.get(i);
            // Lines with fewer than two fields are skipped and fields past the second are ignored:
            // "x\ty\tz" imports x=y, while "c" is dropped.
            if (lineVector.size() < 2) {
                continue;
            }
            ImportPropertyBean importPropertyBean = new ImportPropertyBean(lineVector.get(0),
                    lineVector.get(1));
            importPropertyBeans.add(importPropertyBean);
        }
        // The whole table is refreshed at once after the batch of additions, rather than row by
        // row.
        propertyTableModel.fireTableDataChanged();

        resetEnablements(true);
    }

    private void doClear() {
        importPropertyBeans.clear();
        propertyTableModel.fireTableDataChanged();

        resetEnablements(true);
    }

    /**
     * The imported rows stay in the list for the caller, and cancelled is false.
     */
    private void doOk() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Empties the list before closing, so a caller reading the rows after an Exit gets none, with
     * cancelled true.
     */
    public void doExit() {
        if (workingThread != null && workingThread.isAlive())
            return;
        importPropertyBeans.clear();
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private Object getPropertyTableValueAt(int rowIndex, int columnIndex) {
        // An out-of-range row gives null, and a column other than 0 or 1 gives the bean itself.
        if (rowIndex >= 0 && rowIndex < importPropertyBeans.size()) {
            ImportPropertyBean importPropertyBean = importPropertyBeans.get(rowIndex);
            if (0 == columnIndex) {
                return importPropertyBean.getPropertyName();
            }
            if (1 == columnIndex) {
                return importPropertyBean.getPropertyValue();
            }
            return importPropertyBean;
        }
        return null;
    }

    private JButton clearButton;
    private JLabel dummyLabel;
    private JLabel epForceMsgTableViewPlaceHolder;
    private JButton exitButton;
    private JButton okButton;
    private JButton pasteButton;
    private JSeparator separator;

    /**
     * The literal texts set here only last until postInit binds the actions, and 32767
     * (Short.MAX_VALUE) lets the table area and the gap stretch without limit.
     */
    private void initComponents() {
        this.epForceMsgTableViewPlaceHolder = new JLabel();
        this.separator = new JSeparator();
        this.pasteButton = new JButton();
        this.okButton = new JButton();
        this.clearButton = new JButton();
        this.exitButton = new JButton();
        this.dummyLabel = new JLabel();

        this.epForceMsgTableViewPlaceHolder.setText("[ATTACHMENT TABLE VIEW PLACE HOLDER]");

        this.pasteButton.setText("Paste");
        this.pasteButton.setFocusPainted(false);
        this.pasteButton.setOpaque(false);

        this.okButton.setText("OK");
        this.okButton.setFocusPainted(false);
        this.okButton.setOpaque(false);

        this.clearButton.setText("Clear");
        this.clearButton.setFocusPainted(false);
        this.clearButton.setOpaque(false);

        this.exitButton.setText("Exit");
        this.exitButton.setFocusPainted(false);
        this.exitButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Paste and Clear sit at the left, and OK and Exit are pushed right by a gap of at least
        // 239.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.dummyLabel, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(this.separator)
                .addComponent(this.epForceMsgTableViewPlaceHolder, -1, -1, 32767)
                .addGroup(layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(this.pasteButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.clearButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 239, 32767)
                        .addComponent(this.okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.exitButton)
                        .addGap(2, 2, 2)));

        // The table area grows vertically from a preferred height of 348, the separator keeps its
        // preferred height, and the four buttons share one center-aligned row.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(this.epForceMsgTableViewPlaceHolder, -1, 348, 32767)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.separator, -2, -1, -2)
                        .addGap(3, 3, 3)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(this.okButton)
                                .addComponent(this.exitButton)
                                .addComponent(this.clearButton)
                                .addComponent(this.pasteButton))
                        .addGap(5, 5, 5)
                        .addComponent(this.dummyLabel)));
    }
}
