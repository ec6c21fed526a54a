package com.solrolin.app.posvip.ui;

import com.solrolin.epbaba.AbstractMasterEpbApplication;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralFilterCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Master application window for the posvip table and its detail tables. Each filter dimension
 * pairs a single-value id/name/LOV group with a collector button that accepts several values.
 */
public class POSVIP extends AbstractMasterEpbApplication implements ActionListener {
    public GeneralCollectorButton cat1IdCollectorButton;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public GeneralCollectorButton cat2IdCollectorButton;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public GeneralCollectorButton cat3IdCollectorButton;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public GeneralCollectorButton cat4IdCollectorButton;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public GeneralCollectorButton cat5IdCollectorButton;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public GeneralCollectorButton cat6IdCollectorButton;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public GeneralCollectorButton cat7IdCollectorButton;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public GeneralCollectorButton cat8IdCollectorButton;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    private GeneralCollectorButton cityIdCollectorButton;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    private GeneralCollectorButton classIdCollectorButton;
    public GeneralLovButton classIdLovButton;
    public JTextField classIdTextField;
    public JTextField classNameTextField;
    public JTable csrmasTable;
    public JTable posVipNoteTable;
    public JTable posVipOptometryTable;
    public JTable poslineTable;
    public JTable posvipTable;
    private GeneralFilterCollectorButton shopIdFilterCollectorButton;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JTable vippointTable;
    public GeneralCollectorButton zoneIdCollectorButton;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;

    /**
     * Wires collector buttons, master-detail refresh, total recalculation and the context menu on
     * the csrmas table. It must run after the components exist, because every field here is
     * dereferenced directly.
     */
    private void setupListeners() {
        try {
            // Each collector button keeps its original listener; the single-value fields are
            // disabled while the collector holds a selection.
            ActionListener classIdCollectorButtonActionListener = classIdCollectorButton.getActionListeners()[0];
            // The wrapper has to replace the original listener, not sit beside it, so that the
            // original runs exactly once and always before the enable/disable check.
            // getActionListeners()[0] requires at least one listener already on the button. If
            // there is none, the exception skips every later setup step in this method, because
            // one try block covers them all.
            classIdCollectorButton.removeActionListener(classIdCollectorButtonActionListener);
            classIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // The original listener runs first so the selection it produces is already in
                    // place when the emptiness check below reads it.
                    classIdCollectorButtonActionListener.actionPerformed(e);
                    // A null selection and an empty selection both count as "nothing collected",
                    // which enables the single-value id, name and LOV controls again.
                    boolean empty = classIdCollectorButton.getSelectedRecords() == null || classIdCollectorButton.getSelectedRecords().isEmpty();
                    classIdTextField.setEnabled(empty);
                    classNameTextField.setEnabled(empty);
                    classIdLovButton.setEnabled(empty);
                }
            });
            ActionListener zoneIdCollectorButtonActionListener = zoneIdCollectorButton.getActionListeners()[0];
            zoneIdCollectorButton.removeActionListener(zoneIdCollectorButtonActionListener);
            zoneIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    zoneIdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = zoneIdCollectorButton.getSelectedRecords() == null || zoneIdCollectorButton.getSelectedRecords().isEmpty();
                    zoneIdTextField.setEnabled(empty);
                    zoneNameTextField.setEnabled(empty);
                    zoneIdLovButton.setEnabled(empty);
                }
            });
            ActionListener shopIdCollectorButtonActionListener = shopIdFilterCollectorButton.getActionListeners()[0];
            shopIdFilterCollectorButton.removeActionListener(shopIdCollectorButtonActionListener);
            shopIdFilterCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    shopIdCollectorButtonActionListener.actionPerformed(e);
                    // The shop button is a filter collector and exposes its choice as selected
                    // keys rather than selected records. This check must use getSelectedKeys to
                    // match.
                    boolean empty = shopIdFilterCollectorButton.getSelectedKeys() == null || shopIdFilterCollectorButton.getSelectedKeys().isEmpty();
                    shopIdTextField.setEnabled(empty);
                    shopNameTextField.setEnabled(empty);
                    shopIdLovButton.setEnabled(empty);
                }
            });
            ActionListener cityIdCollectorButtonActionListener = cityIdCollectorButton.getActionListeners()[0];
            cityIdCollectorButton.removeActionListener(cityIdCollectorButtonActionListener);
            cityIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cityIdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cityIdCollectorButton.getSelectedRecords() == null || cityIdCollectorButton.getSelectedRecords().isEmpty();
                    cityIdTextField.setEnabled(empty);
                    cityNameTextField.setEnabled(empty);
                    cityIdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat1IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat1IdCollectorButton.getSelectedRecords() == null || cat1IdCollectorButton.getSelectedRecords().isEmpty();
                    cat1IdTextField.setEnabled(empty);
                    cat1NameTextField.setEnabled(empty);
                    cat1IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat2IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat2IdCollectorButton.getSelectedRecords() == null || cat2IdCollectorButton.getSelectedRecords().isEmpty();
                    cat2IdTextField.setEnabled(empty);
                    cat2NameTextField.setEnabled(empty);
                    cat2IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat3IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat3IdCollectorButton.getSelectedRecords() == null || cat3IdCollectorButton.getSelectedRecords().isEmpty();
                    cat3IdTextField.setEnabled(empty);
                    cat3NameTextField.setEnabled(empty);
                    cat3IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat4IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat4IdCollectorButton.getSelectedRecords() == null || cat4IdCollectorButton.getSelectedRecords().isEmpty();
                    cat4IdTextField.setEnabled(empty);
                    cat4NameTextField.setEnabled(empty);
                    cat4IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat5IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat5IdCollectorButton.getSelectedRecords() == null || cat5IdCollectorButton.getSelectedRecords().isEmpty();
                    cat5IdTextField.setEnabled(empty);
                    cat5NameTextField.setEnabled(empty);
                    cat5IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat6IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat6IdCollectorButton.getSelectedRecords() == null || cat6IdCollectorButton.getSelectedRecords().isEmpty();
                    cat6IdTextField.setEnabled(empty);
                    cat6NameTextField.setEnabled(empty);
                    cat6IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat7IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat7IdCollectorButton.getSelectedRecords() == null || cat7IdCollectorButton.getSelectedRecords().isEmpty();
                    cat7IdTextField.setEnabled(empty);
                    cat7NameTextField.setEnabled(empty);
                    cat7IdLovButton.setEnabled(empty);
                }
            });
            ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat8IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = cat8IdCollectorButton.getSelectedRecords() == null || cat8IdCollectorButton.getSelectedRecords().isEmpty();
                    cat8IdTextField.setEnabled(empty);
                    cat8NameTextField.setEnabled(empty);
                    cat8IdLovButton.setEnabled(empty);
                }
            });
            posvipTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events still adjusting are ignored so the detail tables reload once per
                    // settled selection, not once per intermediate step of a drag or key repeat.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) poslineTable.getModel()).cleanUp();
                    ((EpbTableModel) vippointTable.getModel()).cleanUp();
                    ((EpbTableModel) posVipOptometryTable.getModel()).cleanUp();
                    ((EpbTableModel) posVipNoteTable.getModel()).cleanUp();
                    ((EpbTableModel) csrmasTable.getModel()).cleanUp();
                    // The refreshes run after all clean-ups, one per detail table, in a fixed
                    // order.
                    refreshPoslineDetails();
                    refreshVippointDetails();
                    refreshOptometryDetails();
                    refreshPosVipNoteDetails();
                    refreshCsrmasDetails();
                }
            });
            DataModelListener modelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals are recalculated after every completed data-model operation on the
                    // master table, such as a query, so they follow the loaded rows.
                    calculateTotals();
                }
            };
            ((EpbTableModel) posvipTable.getModel()).getDataModel().addDataModelListener(modelListener);
            csrmasTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mousePressed(MouseEvent e) {
                    // The popup trigger is checked on both press and release because platforms
                    // differ on which event carries it.
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }

                @Override
                public void mouseClicked(MouseEvent e) {
                    // A double click opens the source only when it lands on the row that is
                    // already selected. A click outside the rows gives -1, which never matches a
                    // real selection.
                    if (e.getClickCount() >= 2) {
                        int row = csrmasTable.rowAtPoint(e.getPoint());
                        if (row == csrmasTable.getSelectedRow()) {
                            viewSource();
                            // The click is consumed here and nothing further is done.
                            return;
                        }
                    }
                }

                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    int rowIndex = csrmasTable.rowAtPoint(point);
                    // -1 means the pointer is below or outside all rows, so no menu is shown.
                    if (rowIndex == -1) {
                        return;
                    }
                    // The row under the pointer is selected before the menu opens, so menu actions
                    // apply to the row that was right-clicked rather than a previous selection.
                    csrmasTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    // A new menu is built on every trigger and is bound to this application
                    // instance and its home variables.
                    PosvipToCsrmasTableMenu projmasdtlTableMenu = new PosvipToCsrmasTableMenu(applicationHomeVariable, POSVIP.this);
                    projmasdtlTableMenu.show(csrmasTable, e.getX(), e.getY());
                }
            });
        } catch (Throwable t) {
            // Setup failures are logged and shown to the user but not rethrown, so the window
            // still opens with whichever listeners were attached before the failure.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs the master query from the current search criteria. Details follow through the selection
     * listener and totals through the data-model listener, not from this method.
     */
    public void query() {
        try {
            // Nothing is queried when searching is not enabled.
            if (enableSearch()) {
                String conditionString = "";
                // The condition passed in is empty, so the query string is built entirely from the
                // search inputs.
                String queryString = getQueryString(conditionString);
                // A null query string means the criteria could not be turned into a query, and the
                // current master rows are left as they are.
                if (queryString == null) {
                    return;
                }
                EpbTableModel mstModel = (EpbTableModel) posvipTable.getModel();
                mstModel.query(queryString);
            }
        } catch (Throwable t) {
            // Query errors are reported the same way as setup errors and do not propagate.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
