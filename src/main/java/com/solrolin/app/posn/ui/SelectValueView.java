/*
 * Shows a modal dialog listing PosMcCode entries in a code and name table and returns the id of
 * the chosen entry. showDialog wraps a new view in a modal JDialog and blocks until the dialog
 * closes, then reads selectedCode. The constructor copies the list, builds the table model and
 * localized button actions, then runs initComponents before postInit, which swaps the placeholder
 * label for the table view and preselects the first row. OK stores the selected row's McId before
 * closing; Exit, Escape and the window close button close without storing, so the caller gets an
 * empty string.
 */
package com.solrolin.app.posn.ui;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcCode;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SelectValueView extends View implements ListSelectionListener{

    /**
     * The title gets the entry count appended, e.g. title "Codes" with 3 entries gives "Codes
     * (3)".
     */
    public static String showDialog(ApplicationHome applicationHome, String title, List<PosMcCode> codes) {
        final SelectValueView selectValueView = new SelectValueView(codes);
        final JDialog dialog = new JDialog((Frame) null, title + LEFT_P + codes.size() + RIGHT_P, true);
        // Closing the window does nothing by itself; the listener below routes it through doExit
        // so it behaves like the Exit button and leaves selectedCode unchanged.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                selectValueView.doExit();
            }
        });
        dialog.getContentPane().add(selectValueView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The dialog is modal, so setVisible blocks here until the view closes it, and the next
        // line reads the value doOK stored or the initial empty string.
        dialog.setVisible(true);
        return selectValueView.getSelectedCode();
    }

    private static final Log LOG = LogFactory.getLog(SelectValueView.class);
    private static final String EMPTY_STRING = "";
    private static final int COLUMN_WIDTH = 150;
    /**
     * The model reports eight columns, but setupColumns adds TableColumns only for indices 0 and
     * 1, so only code and name are displayed.
     */
    private static final int COLUMN_COUNT = 8;
    private static final int COLUMN_CODE = 0;
    private static final int COLUMN_NAME = 1;
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    /**
     * Rows are read from this private copy, so later changes to the caller's list do not change
     * the table.
     */
    private final List<PosMcCode> codes = new ArrayList<PosMcCode>();
    private final AbstractTableModel selectCodeTableModel;
    private final DefaultTableColumnModel selectCodeColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel selectCodeSelectionModel = new DefaultListSelectionModel();
    private final View selectCodeTableView;
    private final Action okAction;
    private final Action exitAction;
    /**
     * Stays empty unless doOK finds a valid selection, so an empty result means the user closed
     * without choosing.
     */
    private String selectedCode = EMPTY_STRING;
    public static final String MSG_ID_1 = "Code";
    public static final String MSG_ID_2 = "Name";
    public static final String MSG_ID_3 = "OK";
    public static final String MSG_ID_4 = "Exit";

    private SelectValueView(List<PosMcCode> clientCodes) {
        // A null list gives an empty table.
        if (clientCodes != null) {
            codes.addAll(clientCodes);
        }
        selectCodeTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return codes.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getStockQuantityTableValueAt(rowIndex, columnIndex);
            }
        };
        selectCodeTableView = TableViewBuilder.buildTableView(selectCodeTableModel, selectCodeColumnModel, selectCodeSelectionModel, null);
        // The button label comes from the returned EpMsg; setAction later replaces the "OK" text
        // set in initComponents with this action's name.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", SelectValueView.class.getSimpleName(), "MSG_ID_3", "OK", null);
        okAction = new AbstractAction(epMsg.getMsg()) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", SelectValueView.class.getSimpleName(), "MSG_ID_4", "Exit", null);
        exitAction = new AbstractAction(epMsg.getMsg()) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        // initComponents must run first because postInit uses the buttons and GroupLayout it
        // creates.
        initComponents();
        postInit();
    }

    private String getSelectedCode() {
        return selectedCode;
    }

    /**
     * Nothing reacts to selection changes; the selection is read only when OK is pressed.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
    }

    @Override
    public void cleanup() {
        selectCodeTableView.cleanup();
    }

    private void postInit() {
        setupColumns();
        // Single selection makes getMinSelectionIndex in doOK the one selected row.
        selectCodeSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ((GroupLayout) getLayout()).setHonorsVisibility(false);
        ((GroupLayout) getLayout()).replace(selectCodeTableViewPlaceHolder, selectCodeTableView);
        okButton.setAction(okAction);
        exitButton.setAction(exitAction);
        selectCodeSelectionModel.addListSelectionListener(this);
        // Escape runs exitAction whenever the dialog window has focus.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        // Preselecting row 0 lets OK pick the first code at once; with no codes the selection
        // stays empty and OK does nothing.
        if (!codes.isEmpty()) {
            selectCodeSelectionModel.setSelectionInterval(0, 0);
        }
    }

    private void setupColumns() {
        // Clears existing columns so that a repeated call does not add the code and name columns
        // twice.
        while (selectCodeColumnModel.getColumnCount() != 0) {
            selectCodeColumnModel.removeColumn(selectCodeColumnModel.getColumn(0));
        }
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", SelectValueView.class.getSimpleName(), "MSG_ID_1", "Code", null);
        TableColumn tableColumn = new TableColumn(COLUMN_CODE, COLUMN_WIDTH);
        tableColumn.setHeaderValue(epMsg.getMsg());
        selectCodeColumnModel.addColumn(tableColumn);
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", SelectValueView.class.getSimpleName(), "MSG_ID_2", "Name", null);
        // The name column is 150 + 150 = 300 pixels wide, twice the code column.
        tableColumn = new TableColumn(COLUMN_NAME, COLUMN_WIDTH+150);
        tableColumn.setHeaderValue(epMsg.getMsg());
        selectCodeColumnModel.addColumn(tableColumn);
        selectCodeTableModel.fireTableStructureChanged();
    }

    private void doOK() {
        // With nothing selected the dialog stays open.
        if (selectCodeSelectionModel.isSelectionEmpty()) {
            return;
        }
        final int selectionIndex = selectCodeSelectionModel.getMinSelectionIndex();
        // Guards against an index outside the copied list.
        if (selectionIndex < 0 || selectionIndex >= codes.size()) {
            return;
        }
        Object object = codes.get(selectionIndex);
        // Keeps only the McId; the name shown in the table is not returned.
        selectedCode = ((PosMcCode) object).getMcId();
        System.out.println("selectedCode:" + selectedCode);
        // Closes the dialog so that showDialog's blocked setVisible call returns.
        doExit();
    }

    private void doExit() {
        // Used by both OK and cancel; selectedCode is not reset here, so a value stored by doOK
        // survives.
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Row 0, column 0 gives its McId and column 1 its McName; a negative column or any column from
     * 2 to 7 returns the whole entry, and a row outside the list gives null.
     */
    private Object getStockQuantityTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < codes.size()) {
            Object posMcCode = codes.get(rowIndex);
            if (columnIndex < 0) {
                return posMcCode;
            } else if (COLUMN_CODE == columnIndex) {
                //don't make this condition simple, always test if posMcCode is an instance of PosMcCode
                if (posMcCode instanceof PosMcCode) {
                    return ((PosMcCode) posMcCode).getMcId();
                } else {
                    return null;
                }
            } else if (COLUMN_NAME == columnIndex) {
                //don't make this condition simple, always test if posMcCode is an instance of PosMcCode
                if (posMcCode instanceof PosMcCode) {
                    return ((PosMcCode) posMcCode).getMcName();
                } else {
                    return null;
                }
            } else {
                return posMcCode;
            }
        }
        return null;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        selectCodeTableViewPlaceHolder = new JLabel();
        separator = new JSeparator();
        okButton = new JButton();
        exitButton = new JButton();
        dummyLabel = new JLabel();

        // This text is visible only until postInit replaces the label with the table view.
        selectCodeTableViewPlaceHolder.setText("[ATTACHMENT TABLE VIEW PLACE HOLDER]");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The 342-pixel minimum gap before the buttons keeps OK and Exit pushed to the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
            .addComponent(separator, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
            .addComponent(selectCodeTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(342, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton)
                .addGap(2, 2, 2))
        );
        // Top to bottom: table, separator, the button row centred vertically, then the empty
        // dummyLabel.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(selectCodeTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(3, 3, 3)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton)
                    .addComponent(exitButton))
                .addGap(2, 2, 2)
                .addComponent(dummyLabel))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel dummyLabel;
    private JButton exitButton;
    private JButton okButton;
    private JLabel selectCodeTableViewPlaceHolder;
    private JSeparator separator;
    // End of variables declaration//GEN-END:variables
}
