/*
 * Toolbar that tracks one EpbTableModel and offers column hiding and Excel export for its table.
 * Function components are inserted before a horizontal glue, so they stay on the left while the
 * row count, progress bar, Adjust and Export sit on the right. registerEpbTableModel subscribes to
 * two sources: data model work events, which drive the progress bar and Export's enabled state,
 * and table model events, which refresh the row count and drop stale hidden columns. doAdjust and
 * doExport both act on the registered model's table; without one they do nothing.
 */
package com.solrolin.epbdtm.util;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The toolbar over a table of an EpbTableModel: the screen's own function buttons on the left;
 * on the right the row count, a progress bar while the model queries, the column chooser
 * (Adjust) and Export (to Excel, with the query conditions of the condition components).
 */
public class EpbTableToolBar extends JToolBar {

    private static final long serialVersionUID = 1L;

    /**
     * Shown (indeterminate) while the registered model queries; screens may drive it too.
     */
    public final JProgressBar progressBar = new JProgressBar();

    /**
     * A private copy handed straight to the exporter; insertion order is kept so condition rows in
     * the file follow the screen's order.
     */
    private final LinkedHashMap<JComponent, JComponent[]> conditionComponents = new LinkedHashMap<JComponent, JComponent[]>();
    private final JLabel rowCountLabel = new JLabel();
    private final JButton adjustButton = new JButton("Adjust");
    public final JButton exportButton = new JButton("Export");
    /**
     * Position marker: everything inserted at its index lands to its left, and everything added
     * after it is pushed to the right edge.
     */
    private final Box.Filler glue = (Box.Filler) Box.createHorizontalGlue();
    /**
     * Columns removed from the table's column model through Adjust. They are kept so they can be
     * shown again, and cleared whenever the model is registered or its structure changes.
     */
    private final List<TableColumn> hiddenColumns = new ArrayList<TableColumn>();
    private EpbTableModel registeredEpbTableModel;

    public EpbTableToolBar() {
        super();
        setFloatable(false);
        setRollover(true);
        setOpaque(false);

        // Starts hidden and still; only a query in progress shows it.
        progressBar.setIndeterminate(false);
        progressBar.setVisible(false);
        progressBar.setMaximumSize(new Dimension(100, 16));
        progressBar.setPreferredSize(new Dimension(100, 16));

        adjustButton.setFocusable(false);
        adjustButton.setToolTipText("Show or hide columns");
        adjustButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAdjust();
            }
        });
        exportButton.setFocusable(false);
        exportButton.setToolTipText("Export to Excel");
        exportButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExport();
            }
        });

        // Added first, so function components inserted later at its index stack to its left in the
        // order they are added.
        add(glue);
        add(rowCountLabel);
        add(Box.createHorizontalStrut(4));
        add(progressBar);
        add(Box.createHorizontalStrut(4));
        add(adjustButton);
        add(exportButton);
    }

    /**
     * The model whose table the toolbar serves.
     */
    public void registerEpbTableModel(EpbTableModel epbTableModel) {
        this.registeredEpbTableModel = epbTableModel;
        // Hidden columns belong to the previous table's columns, so they are forgotten on every
        // registration, including a null one.
        hiddenColumns.clear();
        if (epbTableModel == null) {
            return;
        }
        // Only start, done and cancel are overridden here; row and column changes are followed
        // through the table model listener below.
        epbTableModel.getDataModel().addDataModelListener(new DataModelAdapter() {

            @Override
            public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                // An indeterminate bar adds a hierarchy listener to itself and drops it when it
                // stops, which breaks a tree another thread is still adding (an app is built on a
                // thread of its own): the bar only animates on a screen already shown.
                progressBar.setIndeterminate(isDisplayable());
                // Export stays disabled while the query runs so a half-loaded result cannot be
                // written out.
                progressBar.setVisible(true);
                exportButton.setEnabled(false);
                revalidate();
            }

            @Override
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                stopProgress();
            }

            @Override
            public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                stopProgress();
            }
        });
        epbTableModel.addTableModelListener(new TableModelListener() {

            @Override
            public void tableChanged(TableModelEvent e) {
                // A HEADER_ROW change signals a structure change, after which the table's columns
                // may be rebuilt and the stored hidden columns no longer match them.
                if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                    hiddenColumns.clear();
                }
                updateRowCount();
            }
        });
        // Shows the count of whatever rows the model already holds at registration.
        updateRowCount();
    }

    public EpbTableModel getRegisteredEpbTableModel() {
        return registeredEpbTableModel;
    }

    /**
     * A button of the screen, placed with the other function buttons on the left.
     */
    public void addFunctionButton(JButton functionButton) {
        addFunctionComponent(functionButton);
    }

    public void addFunctionComponent(JComponent functionComponent) {
        try {
            functionComponent.setFocusable(false);
            // Inserted at the glue's index, that is, just before it, keeping function components
            // left of the right-hand controls.
            add(functionComponent, getComponentIndex(glue));
            revalidate();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * A separator after the function components placed so far.
     */
    @Override
    public void addSeparator() {
        // Also goes before the glue, so it falls after the function components added so far and
        // stays on the left.
        add(new JToolBar.Separator(), getComponentIndex(glue));
    }

    /**
     * The label and value components of the screen's query conditions, written above exported
     * rows. A null map clears them.
     */
    public void resetConditionComponents(LinkedHashMap<JComponent, JComponent[]> conditionComponents) {
        // Cleared first so the call replaces rather than merges. Later changes to the caller's map
        // do not reach the copy.
        this.conditionComponents.clear();
        if (conditionComponents != null) {
            this.conditionComponents.putAll(conditionComponents);
        }
    }

    public void showAdjustButton(boolean visible) {
        adjustButton.setVisible(visible);
    }

    public void showExportButton(boolean visible) {
        exportButton.setVisible(visible);
    }

    /**
     * Shared by done and cancel; the row count is refreshed because the finished query may have
     * changed the rows.
     */
    private void stopProgress() {
        progressBar.setIndeterminate(false);
        progressBar.setVisible(false);
        exportButton.setEnabled(true);
        updateRowCount();
        revalidate();
    }

    private void updateRowCount() {
        if (registeredEpbTableModel == null) {
            rowCountLabel.setText("");
            return;
        }
        int rowCount = registeredEpbTableModel.getRowCount();
        // For example, 0 gives "0 rows", 1 gives "1 row" and 25 gives "25 rows".
        rowCountLabel.setText(rowCount + (rowCount == 1 ? " row" : " rows"));
    }

    private void doExport() {
        if (registeredEpbTableModel == null || registeredEpbTableModel.getTable() == null) {
            return;
        }
        // Only the condition components go with the export; the toolbar passes no where clause
        // collectors.
        EpbTableExporter.exportEpbTable(registeredEpbTableModel.getTable(), conditionComponents, null, null);
    }

    /**
     * A menu of the model's columns; unticking one hides it in the table.
     */
    private void doAdjust() {
        try {
            if (registeredEpbTableModel == null || registeredEpbTableModel.getTable() == null) {
                return;
            }
            // The menu is rebuilt on every click, so it always reflects the current visible and
            // hidden columns.
            final JTable table = registeredEpbTableModel.getTable();
            final TableColumnModel columnModel = table.getColumnModel();
            JPopupMenu popupMenu = new JPopupMenu();
            List<TableColumn> columns = new ArrayList<TableColumn>();
            for (int i = 0; i < columnModel.getColumnCount(); i++) {
                columns.add(columnModel.getColumn(i));
            }
            // Visible columns are listed in view order first, then hidden ones in the order they
            // were hidden; only visible ones are ticked.
            columns.addAll(hiddenColumns);
            for (final TableColumn column : columns) {
                Object headerValue = column.getHeaderValue();
                final JCheckBoxMenuItem item = new JCheckBoxMenuItem(headerValue == null ? "" : headerValue.toString(), !hiddenColumns.contains(column));
                item.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // addColumn appends, so a column shown again returns as the last column,
                        // not at its former place.
                        if (item.isSelected()) {
                            hiddenColumns.remove(column);
                            columnModel.addColumn(column);
                        } else if (columnModel.getColumnCount() > 1) {
                            columnModel.removeColumn(column);
                            hiddenColumns.add(column);
                        }
                    }
                });
                popupMenu.add(item);
            }
            // Opens directly below the Adjust button.
            popupMenu.show(adjustButton, 0, adjustButton.getHeight());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
