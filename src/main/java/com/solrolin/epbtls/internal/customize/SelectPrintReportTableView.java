/*
 * Shows a modal dialog that lists reports and returns the code of the one the user picks, or null
 * when the user cancels or closes it. The constructor copies each EpRpt's code and name into a
 * SelectReport row. A read-only three-column table model (sequence, code, name) reads those rows
 * live. The OK and Cancel buttons, the Enter and Escape keys, and the window's close box all end
 * in doOK or doCancel, which set the cancelled flag and the chosen code before calling
 * cleanUpAndDisposeContainer. Because the dialog is modal, showDialog blocks in setVisible until
 * the dialog is gone and then reads the result.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpRpt;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SelectPrintReportTableView extends View {
    
    /**
     * Every element of entities must be an EpRpt, since the constructor casts each one; the
     * returned code stays null unless doOK ran with a row selected.
     */
    public static String showDialog(
        ApplicationHome applicationHome,
        List<Object> entities
    ) {
        final SelectPrintReportTableView newView = new SelectPrintReportTableView(
            applicationHome,
            entities
        );

        ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        String title = bundle.getString("STRING_REPORT");

        JDialog dialog = new JDialog((Frame) null, title, true);
        // Closing the window does nothing on its own; the listener below routes the close box
        // through doCancel so it behaves exactly like Cancel.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                newView.doCancel();
            }
            
        });
        dialog.getContentPane().add(newView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        
        // Reached only after the modal dialog stops showing, so the field already holds the final
        // choice.
        return newView.getSelectedRptCode();
    }

    @Override
    public void cleanup() {
    }
    
    private void postInit() {
        try {

            // Single selection matches doOK, which reads just one row through getSelectedRow.
            reportListTableListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Replacing the empty placeholder model from initComponents makes the table build its
            // three columns from this model, so the header and width settings below must follow
            // this call or getColumn would find no columns.
            reportListTable.setModel(reportListTableModel);
            reportListTable.setSelectionModel(reportListTableListSelectionModel);
            
            okButton.setAction(okAction);
            cancelButton.setAction(cancelAction);

            // Enter and Escape trigger the same actions as the buttons, through the view's own
            // input and action maps.
            getInputMap().put(KEY_STROKE_ENTER, "enter");
            getActionMap().put("enter", okAction);
            getInputMap().put(KEY_STROKE_ESCAPE, "escape");
            getActionMap().put("escape", cancelAction);

            scrollPane.setBorder(BorderFactory.createEmptyBorder());
            scrollPane.setOpaque(false);
            scrollPane.getViewport().setOpaque(false);
            reportListTable.setOpaque(false);
            // Style 1 is Font.BOLD, so the headers are bold 12-point.
            reportListTable.getTableHeader().setFont(new java.awt.Font("SanSerif", 1, 12));
            
            TableColumn tableColumnRef;
            tableColumnRef = reportListTable.getColumnModel().getColumn(COLUMN_RPT_CODE);
            tableColumnRef.setHeaderValue(bundle.getString("STRING_RPT_CODE"));

            tableColumnRef = reportListTable.getColumnModel().getColumn(COLUMN_NAME);
            tableColumnRef.setHeaderValue(bundle.getString("STRING_RPT_NAME"));
            
            // Equal min, max and preferred widths pin the sequence column to 50 pixels, leaving
            // the remaining width to the code and name columns.
            tableColumnRef = reportListTable.getColumnModel().getColumn(COLUMN_SEQ);
            tableColumnRef.setHeaderValue("#");
            tableColumnRef.setMaxWidth(50);
            tableColumnRef.setMinWidth(50);
            tableColumnRef.setPreferredWidth(50);
            
        } catch (Throwable ex) {
            // A failure while configuring is only logged; the dialog still opens with whatever
            // settings were applied before it.
            LOG.error("Failed to postInit", ex);
        }
    }
    
    private void doOK() {
        try {

            // With no rows there is nothing to choose, so a message is shown and the dialog stays
            // open.
            if (reportList.isEmpty()) {
                JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMPTY_LIST"), (String) okAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // No row sorter is installed, so the selected view row also indexes reportList
            // directly; with nothing selected the index is -1 and OK does nothing.
            final int index = reportListTable.getSelectedRow();
            if (index < 0) {
                return;
            }

            // Both fields are set before disposal so that showDialog, resuming after the modal
            // call, sees the choice.
            cancelled = false;
            selectedRptCode = reportList.get(index).getRptCode();
            super.cleanUpAndDisposeContainer();

        } catch (Throwable ex) {
            LOG.error("Failed to doOK", ex);
        }
    }
    
    private void doCancel() {
        // Marks the result as cancelled; selectedRptCode is not touched here.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private static final Log LOG = LogFactory.getLog(SelectPrintReportTableView.class);
    /**
     * Instance field initializers run before the constructor body whatever their place in the
     * source, so bundle is ready when the actions are built below.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Rows in the same order as the entities; the table model reads this list live, so its size is
     * the row count.
     */
    private final List<SelectReport> reportList = new ArrayList<>();
    private final AbstractTableModel reportListTableModel;
    private final ListSelectionModel reportListTableListSelectionModel = new DefaultListSelectionModel();

    /**
     * Column indexes shared by the table model and postInit; the sequence number is column 0.
     */
    private static final int COLUMN_COUNT = 3;
    private static final int COLUMN_SEQ = 0;
    private static final int COLUMN_RPT_CODE = 1;
    private static final int COLUMN_NAME = 2;

    /**
     * Starts true, so any exit other than a completed doOK reports cancellation.
     */
    private boolean cancelled = true;
    private String selectedRptCode;
    private final ApplicationHome applicationHome;
    
    /**
     * Creates new form SelectPrintReportTableView
     */
    public SelectPrintReportTableView(
        ApplicationHome applicationHome,
        List<Object> entities
    ) {

        this.applicationHome = applicationHome;
        
        reportList.clear();

        // Each entity is cast to EpRpt; any other type throws ClassCastException out of the
        // constructor and so out of showDialog.
        for (Object entity : entities) {
            SelectReport currSelectReport = new SelectReport();
            currSelectReport.setRptCode(((EpRpt) entity).getRptCode());
            currSelectReport.setName(((EpRpt) entity).getName());
            reportList.add(currSelectReport);
        }

        reportListTableModel
                = new AbstractTableModel() {

                    @Override
                    public int getRowCount() {
                        return reportList.size();
                    }

                    @Override
                    public int getColumnCount() {
                        return COLUMN_COUNT;
                    }

                    @Override
                    public Object getValueAt(int rowIndex, int columnIndex) {
                        // Out-of-range rows yield null rather than throwing.
                        if (rowIndex < 0 || rowIndex >= reportList.size()) {
                            return null;
                        }
                        if (columnIndex == COLUMN_RPT_CODE) {
                            return reportList.get(rowIndex).getRptCode();
                        } else if (columnIndex == COLUMN_NAME) {
                            return reportList.get(rowIndex).getName();
                        } else if (columnIndex == COLUMN_SEQ) {
                            // The sequence is derived and one-based: row 0 shows 1, row 4 shows 5.
                            return (rowIndex + 1);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return false;
                    }

                    @Override
                    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                        if (rowIndex < 0 || rowIndex >= reportList.size()) {
                            return;
                        }
                        // Only code and name are written; a value for the sequence column is
                        // ignored because that column is computed from the row index.
                        if (COLUMN_RPT_CODE == columnIndex) {
                            reportList.get(rowIndex).setRptCode((String) aValue);
                        } else if (COLUMN_NAME == columnIndex) {
                            reportList.get(rowIndex).setName((String) aValue);
                        }
                    }
                };

        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };

        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // initComponents must run before postInit, which configures the components it creates.
        initComponents();
        postInit();
        
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getSelectedRptCode() {
        return selectedRptCode;
    }
    
    /**
     * Creates the form components and lays them out.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel1 = new JLabel();
        dummyLabel2 = new JLabel();
        scrollPane = new JScrollPane();
        reportListTable = new JTable();
        okButton = new JButton();
        cancelButton = new JButton();
        // The two fillers stretch horizontally on either side of the buttons, keeping the buttons
        // centred as the dialog widens.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));

        setPreferredSize(new Dimension(500, 400));

        scrollPane.setPreferredSize(new Dimension(500, 400));

        // A temporary empty model; postInit swaps in reportListTableModel.
        reportListTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        reportListTable.setRowHeight(25);
        scrollPane.setViewportView(reportListTable);

        // These literal texts are replaced when postInit assigns the actions, whose names come
        // from the bundle.
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        // The two empty labels frame the content at top and bottom. The scroll pane has a 5-pixel
        // gap on each side and takes any extra height.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addGap(1, 1, 1)
                        .addComponent(filler2, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(5, 5, 5)
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                .addGap(5, 5, 5))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 359, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(filler1, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler2, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );
    }
    
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JButton okButton;
    private JTable reportListTable;
    private JScrollPane scrollPane;
}
