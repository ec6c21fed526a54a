/*
 * Shows a modal dialog in which the user picks which declared fields of a class appear as table
 * columns, and in what order, then hands that order to the table's model. The left side holds
 * unused fields and the right side holds the chosen sequence. Each side has its own item list,
 * table model, selection model, row sorter, row filter and filter-text document, and both sides
 * share one column layout. Items move between the lists through select and deselect actions, and
 * the right list is reordered with up, down, top and bottom actions. OK passes the column ids, in
 * order, to the model's registerColumnSequence; Cancel and the window's close button discard the
 * changes.
 */
package com.bririren.epbtable.view;

import com.bririren.epbtable.utl.EpbCTblColumnConfigItem;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.BundleControl;
import com.bririren.framework.UISetting;
import com.bririren.framework.View;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Also acts as the comparator that orders items by column id. It is used only to re-sort the
 * available list after deselected items are appended to it.
 */
class EpbCTblColumnConfigView extends View implements Comparator<EpbCTblColumnConfigItem> {

	@Override
	public int compare(
			EpbCTblColumnConfigItem configItem1, 
			EpbCTblColumnConfigItem configItem2) {
		// The default-locale Collator gives a locale-aware ordering of ids rather than the plain
		// char-code ordering of String.compareTo.
		return collator.compare(
				configItem1.getColId(), 
				configItem2.getColId());
	}

	/**
	 * The table's model must be an EpbCTblModel, or the cast throws ClassCastException. The method
	 * returns before the dialog appears, because showing it is posted to the event queue. Since
	 * the dialog is modal, setVisible blocks inside that posted task until the dialog is disposed,
	 * and cleanup runs afterwards even if showing fails.
	 */
	public static synchronized void showColumnConfigDialog(
            final Class templateClass, 
            final Properties commonTableProperties,
            final Properties commonTableTranslateProperties,
            final JTable aTable) {
		final EpbCTblModel commonTableModel = (EpbCTblModel) aTable.getModel();
		final EpbCTblColumnConfigView columnConfigView = new EpbCTblColumnConfigView(
				templateClass,
				commonTableProperties,
				commonTableTranslateProperties,
				commonTableModel);
		// A modal dialog with no owner frame, so it blocks input to the other windows of the
		// application while open.
		final JDialog dialog = new JDialog((Frame) null, true);
		// Closing is left to the listener below, so the close button goes through the same path as
		// the Cancel button instead of hiding the dialog directly.
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(final WindowEvent e) {
				// doCancel ignores the event object, so passing null is enough here.
				columnConfigView.getCancelAction().actionPerformed(null);
			}
		});
		dialog.getContentPane().add(columnConfigView);
		// pack sizes the dialog from the layout's preferred sizes first, so that centring on the
		// screen with a null reference uses the final size.
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setTitle(templateClass.getSimpleName());
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                try {
                    dialog.setVisible(true);
                }finally{
                    columnConfigView.cleanup();
                }
            }
        });		
	}
	
	/**
	 * Has an empty body. It is called once, after the modal dialog has returned.
	 */
	public void cleanup() {
	}

    /**
     * Must run after initComponents, because it wires the actions, sorters, filters and documents
     * into the components created there. The constructor creates all of those objects before
     * calling it.
     */
    private void postInit() {
        // The models are attached here before the row sorters are set further down, so the column
        // setup in these builders works on the columns of the real models.
        buildAvailableTable();
        buildSequenceTable();
        leftTabbedPane.setTitleAt(0, "Available Columns");
        rightTabbedPane.setTitleAt(0, "Requence Columns");
        // setAction makes each button take its enabled state and icon from the action, so enabling
        // or disabling an action is what turns the matching button on or off.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        selectButton.setAction(selectAction);
        deselectButton.setAction(deselectAction);
        selectAllButton.setAction(selectAllAction);
        deselectAllButton.setAction(deselectAllAction);
        sequenceUpButton.setAction(sequenceUpAction);
        sequenceDownButton.setAction(sequenceDownAction);
        sequenceTopButton.setAction(sequenceTopAction);
        sequenceBottomButton.setAction(sequenceBottomAction);
		// Sorting is switched off on every column of both tables, so view order always matches
		// list order. Only filtering can make view and model indexes differ, and the move logic
		// depends on that.
		availableTableRowSorter.setSortable(COLUMN_ID, false);
        availableTableRowSorter.setSortable(COLUMN_NAME, false);
		sequenceTableRowSorter.setSortable(COLUMN_ID, false);
        sequenceTableRowSorter.setSortable(COLUMN_NAME, false);
        sequenceTableRowSorter.setSortable(COLUMN_LINE_NO, false);
		availableTableRowSorter.setRowFilter(availableTableRowFilter);
        // One listener serves both filter documents; filter tells the two apart by document
        // identity.
        DocumentListener documentListener = new DocumentListener() {

            @Override
            public void insertUpdate(final DocumentEvent e) {
                filter(e);
            }

            @Override
            public void removeUpdate(final DocumentEvent e) {
                filter(e);
            }

            @Override
            public void changedUpdate(final DocumentEvent e) {
                filter(e);
            }
        };
		// The listener is added to each document before it is installed in its text field, so
		// every keystroke in the field re-runs that table's filter.
		availableTextModel.addDocumentListener(documentListener);
		availableFilterTextField.setDocument(availableTextModel);
		sequenceTableRowSorter.setRowFilter(sequenceTableRowFilter);
		sequenceTextModel.addDocumentListener(documentListener);
		sequenceFilterTextField.setDocument(sequenceTextModel);
		// Sorters are attached only after the models and column widths are in place.
		availableTable.setRowSorter(availableTableRowSorter);
		sequenceTable.setRowSorter(sequenceTableRowSorter);
        availableListSelectionModel.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(final ListSelectionEvent e) {
                // Reacts only once a selection gesture has settled, not on every intermediate
                // event of a mouse drag.
                if (!e.getValueIsAdjusting()) {
                    // Select is enabled exactly when at least one available row is selected.
                    selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >= 0);
                }
            }
        });
        sequenceListSelectionModel.addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(final ListSelectionEvent e) {
                if (!e.getValueIsAdjusting()) {
                    resetSequenceEnablements();
                }
            }
        });
        // No rows are selected yet, so every transfer and move action starts disabled. Select-all
        // and deselect-all stay enabled and ask for confirmation instead.
        selectAction.setEnabled(false);
        deselectAction.setEnabled(false);
        sequenceUpAction.setEnabled(false);
        sequenceDownAction.setEnabled(false);
        sequenceTopAction.setEnabled(false);
        sequenceBottomAction.setEnabled(false);
    }

    /**
     * The sort call re-applies the row filter, which rereads the filter text. For the sequence
     * side the move buttons are also re-evaluated, because they are allowed only while that filter
     * is blank.
     */
    private void filter(final DocumentEvent documentEvent) {
        final Document document = documentEvent.getDocument();
        if (document == availableTextModel) {
            availableTableRowSorter.sort();
        } else if (document == sequenceTextModel) {
            sequenceTableRowSorter.sort();
            resetSequenceEnablements();
        }
    }

    /**
     * Called by a row filter once for each row on every re-filter, and reads the whole filter text
     * each time. Blank or whitespace-only text shows every row. Otherwise the row stays if its id
     * or display name contains the trimmed text, ignoring case. If the text cannot be read, the
     * error is logged and the row is hidden.
     */
    private boolean includeEntry(
            final Document document, final RowFilter.Entry entry) {
        String filterText;
        try {
            filterText = document.getText(0, document.getLength());
        } catch (final BadLocationException ex) {
            LOG.error("error getting text", ex);
            return false;
        }
        if (filterText == null || filterText.trim().length() == 0) {
            return true;
        }
        // Column -1 yields the whole item
        final EpbCTblColumnConfigItem item = (EpbCTblColumnConfigItem) ((TableModel) entry.getModel())
                .getValueAt(
                        ((Integer) entry.getIdentifier()).intValue(), -1);
        // For example, typing " na " becomes "NA", which matches an id such as "colName" because
        // "COLNAME" contains "NA".
        filterText = filterText.trim().toUpperCase();
        return item.getColId().toUpperCase().contains(filterText)
                || item.getColName().toUpperCase().contains(filterText);
    }
	
    /**
     * Locks each column to a fixed width measured from a JLabel whose font is enlarged by
     * FONT_MULTIPLIER. The sample "999" sizes the number column, and "999,999.99" sizes both the
     * id and name columns. Setting min, max and preferred to the same value stops the table from
     * stretching or shrinking these columns.
     */
    private void buildAvailableTable() {
        availableTable.setModel(availableTableModel);
        availableTable.setSelectionModel(availableListSelectionModel);
    	// The measuring label's font is scaled up; for example, a 12-point font is measured at
    	// 21.6 points, so the columns are wider than their text at normal size.
    	JLabel aLabel = new JLabel("999");
        aLabel.setFont(
        		aLabel.getFont().deriveFont(
        				aLabel.getFont().getSize() * FONT_MULTIPLIER));
        int nWidth = aLabel.getPreferredSize().width;
        availableTable.getColumnModel().getColumn(COLUMN_LINE_NO).setMaxWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_LINE_NO).setMinWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_LINE_NO).setPreferredWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_LINE_NO).setHeaderValue("NO.");
        aLabel.setText("999,999.99");
        nWidth = aLabel.getPreferredSize().width;
        availableTable.getColumnModel().getColumn(COLUMN_ID).setMaxWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_ID).setMinWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_ID).setPreferredWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_ID).setHeaderValue("Column ID");
        aLabel.setText("999,999.99");
        nWidth = aLabel.getPreferredSize().width;
        availableTable.getColumnModel().getColumn(COLUMN_NAME).setMaxWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_NAME).setMinWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_NAME).setPreferredWidth(nWidth);
        availableTable.getColumnModel().getColumn(COLUMN_NAME).setHeaderValue("Column Name");
        customizeTable(availableTable);
    }
    
    /**
     * Mirrors buildAvailableTable for the sequence table, with the same measured widths and
     * headers.
     */
    private void buildSequenceTable() {
        sequenceTable.setModel(sequenceTableModel);
        sequenceTable.setSelectionModel(sequenceListSelectionModel);
    	JLabel aLabel = new JLabel("999");
        aLabel.setFont(
        		aLabel.getFont().deriveFont(
        				aLabel.getFont().getSize() * FONT_MULTIPLIER));
        int nWidth = aLabel.getPreferredSize().width;
        sequenceTable.getColumnModel().getColumn(COLUMN_LINE_NO).setMaxWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_LINE_NO).setMinWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_LINE_NO).setPreferredWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_LINE_NO).setHeaderValue("NO.");
        aLabel.setText("999,999.99");
        nWidth = aLabel.getPreferredSize().width;
        sequenceTable.getColumnModel().getColumn(COLUMN_ID).setMaxWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_ID).setMinWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_ID).setPreferredWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_ID).setHeaderValue("Column ID");
        aLabel.setText("999,999.99");
        nWidth = aLabel.getPreferredSize().width;
        sequenceTable.getColumnModel().getColumn(COLUMN_NAME).setMaxWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_NAME).setMinWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_NAME).setPreferredWidth(nWidth);
        sequenceTable.getColumnModel().getColumn(COLUMN_NAME).setHeaderValue("Column Name");
        customizeTable(sequenceTable);
    }
    
    /**
     * Requires the table to be inside a JScrollPane viewport already (initComponents does this),
     * because the scroll pane is found as the table's parent's parent. Making the scroll pane and
     * viewport non-opaque lets the panel behind them show through.
     */
    private void customizeTable(final JTable aTable) {
        final int FIXED_ROW_HEIGHT = 25;
        aTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        aTable.setRowHeight(FIXED_ROW_HEIGHT);
        // Automatic row sorter creation is off so the sorter installed in postInit is kept.
        // Automatic column creation is off so a model structure change cannot rebuild the columns
        // and lose their widths and headers.
        aTable.setAutoCreateRowSorter(false);
        aTable.setAutoCreateColumnsFromModel(false);
        aTable.setGridColor(UISetting.getTableGridColor());
        aTable.setOpaque(UISetting.isTableOpaque());
        aTable.getTableHeader().setResizingAllowed(true);
        // Column reordering is disabled so the view columns keep the positions named by the
        // COLUMN_* constants.
        aTable.getTableHeader().setReorderingAllowed(false);
        final JScrollPane scrollPane = (JScrollPane) aTable.getParent().getParent();
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        aTable.setOpaque(false);
        final JButton aButton = new JButton();
        aButton.setFont(
        		aButton.getFont().deriveFont(
        				aButton.getFont().getSize() * FONT_MULTIPLIER));
        // The vertical scroll bar is given a preferred width of 20 pixels.
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(20, 0));
    }
    
    /**
     * rowIndex is a model index into availableList. The number column shows the item's 1-based
     * list position, not its visible row, so under a filter the numbers can skip. Any column index
     * other than the three constants returns the whole item; includeEntry relies on this with -1.
     */
    private Object getAvailableTableValueAt(final int rowIndex, final int columnIndex) {
    	Object rsltObject = null;
    	final EpbCTblColumnConfigItem item = availableList.get(rowIndex);
    	if(item == null) {
            return rsltObject;
        }
    	
    	if(COLUMN_LINE_NO == columnIndex) {
    		rsltObject = (Object) (rowIndex + 1);
    	} else
    	if(COLUMN_ID == columnIndex) {
    		rsltObject = item.getColId();
    	} else
    	if(COLUMN_NAME == columnIndex) {
    		rsltObject = item.getColName();
    	} else {
    		rsltObject = item;
    	}
    	
    	return rsltObject;
    }
    
    /**
     * Same mapping as getAvailableTableValueAt, but reading from sequenceList.
     */
    private Object getSequenceTableValueAt(final int rowIndex, final int columnIndex) {
    	Object rsltObject = null;
    	final EpbCTblColumnConfigItem item = sequenceList.get(rowIndex);
    	if(item == null) {
            return rsltObject;
        }
    	
    	if(COLUMN_LINE_NO == columnIndex) {
    		rsltObject = (Object) (rowIndex + 1);
    	} else
    	if(COLUMN_ID == columnIndex) {
    		rsltObject = item.getColId();
    	} else
    	if(COLUMN_NAME == columnIndex) {
    		rsltObject = item.getColName();
    	} else {
    		rsltObject = item;
    	}
    	
    	return rsltObject;
    }

    /**
     * Returns the selected view indexes in ascending order by scanning only the span between the
     * lowest and highest selected index. For example, selection {2, 3, 7} scans 2 through 7 and
     * yields [2, 3, 7]. No selection gives an empty array, and a single selection skips the scan.
     * doNext and doHead depend on the ascending order.
     */
    private Integer[] getSelectedIndexes(
    		final ListSelectionModel listSelectionModel) {
        final int minIndex = listSelectionModel.getMinSelectionIndex();
        if (minIndex < 0) {
            return new Integer[0];
        }
        final int maxIndex = listSelectionModel.getMaxSelectionIndex();
        if (maxIndex == minIndex) {
            return new Integer[] {minIndex};
        }
        final List<Integer> calculatedList = new ArrayList<Integer>();
        for (int index = minIndex; index <= maxIndex; index++) {
            if (listSelectionModel.isSelectedIndex(index)) {
                calculatedList.add(index);
            }
        }
        final Integer[] calculatedArray = calculatedList.toArray(new Integer[0]);
        calculatedList.clear();
        return calculatedArray;
    }

    /**
     * The four move actions need a selection and a blank filter. This is because doNext and doHead
     * use view indexes directly as list indexes, which holds only while no rows are hidden.
     * Deselect needs only a selection, because doSelect converts indexes through the sorter. If
     * the text cannot be read, the current enabled states are left as they are.
     */
    private void resetSequenceEnablements() {
        String filterText;
        try {
            filterText = sequenceTextModel.getText(0, sequenceTextModel.getLength());
        } catch (final BadLocationException ex) {
            LOG.error("error getting text", ex);
            return;
        }
        final boolean filterClean = filterText == null || filterText.trim().length() == 0;
        sequenceUpAction.setEnabled(
            sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sequenceDownAction.setEnabled(
            sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sequenceTopAction.setEnabled(
            sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sequenceBottomAction.setEnabled(
            sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        deselectAction.setEnabled(
            sequenceListSelectionModel.getMinSelectionIndex() >= 0);
    }

    /**
     * With select true, items go from the available list to the sequence list; with false, they go
     * back. With multiple true, every row the source's filter currently shows is moved after a
     * yes/no confirmation; otherwise only the selected rows are moved. Afterwards the moved items
     * are selected in the destination table, and the destination's buttons are re-evaluated.
     */
    private void doSelect(
    		final boolean select, final boolean multiple) {
        if (multiple) {
            // Any answer except Yes, including closing the prompt, cancels. Yes and OK share the
            // same constant value in JOptionPane.
            if (JOptionPane.showConfirmDialog(this,
                    select
                        ? bundle.getString("MESSAGE_CONFIRM_SELECT_ALL_COLUMNS")
                        : bundle.getString("MESSAGE_CONFIRM_DESELECT_ALL_COLUMNS"),
                    select
                        ? (String) selectAllAction.getValue(Action.NAME)
                        : (String) deselectAllAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)
                        != JOptionPane.OK_OPTION) {
                return;
            }
        }
        // All the per-side objects are picked in pairs here, so the rest of the method works the
        // same in both directions.
        final ListSelectionModel fromListSelectionModel =
            select ? availableListSelectionModel : sequenceListSelectionModel;
        final ListSelectionModel toListSelectionModel =
            select ? sequenceListSelectionModel : availableListSelectionModel;
        final List<EpbCTblColumnConfigItem> fromColumnConfigItems 
                = select ? availableList : sequenceList;
        final List<EpbCTblColumnConfigItem> toColumnConfigItems 
                = select ? sequenceList : availableList;
        final TableRowSorter fromRowSorter =
            select ? availableTableRowSorter : sequenceTableRowSorter;
        final TableRowSorter toRowSorter =
            select ? sequenceTableRowSorter : availableTableRowSorter;
        final RowFilter fromRowFilter =
            select ? availableTableRowFilter : sequenceTableRowFilter;
        final RowFilter toRowFilter =
            select ? sequenceTableRowFilter : availableTableRowFilter;
        final AbstractTableModel fromTableModel =
            select ? availableTableModel : sequenceTableModel;
        final AbstractTableModel toTableModel =
            select ? sequenceTableModel : availableTableModel;
        Integer[] calculatedArray;
        if (multiple) {
            final List<Integer> calculatedList = new ArrayList<Integer>();
            // convertRowIndexToView returns -1 for rows hidden by the filter, so "all" means all
            // rows that match the current filter text. The collected values are view indexes, so
            // they go through the same conversion below as a manual selection does.
            for ( int a = 0; a < fromColumnConfigItems.size(); a++) {
                final int convertedViewIndex = fromRowSorter.convertRowIndexToView(a);
                if (convertedViewIndex >= 0) {
                    calculatedList.add(convertedViewIndex);
                }
            }
            calculatedArray = calculatedList.toArray(new Integer[0]);
            calculatedList.clear();
        } else {
            calculatedArray = getSelectedIndexes(fromListSelectionModel);
        }
        // Nothing visible or selected means there is nothing to move, and no model is touched.
        if (calculatedArray.length == 0) {
            return;
        }
        final List<EpbCTblColumnConfigItem> accepted = new ArrayList<EpbCTblColumnConfigItem>();
        final List<EpbCTblColumnConfigItem> ignored = new ArrayList<EpbCTblColumnConfigItem>();
        // Required columns are not tracked, so nothing is ever skipped
        final boolean required = false;
        for (final int selectedIndex: calculatedArray) {
            // The view index must be turned into a model index, because a filter may hide rows and
            // shift the visible positions.
            final int converatedModelIndex = fromRowSorter.convertRowIndexToModel(selectedIndex);
            final EpbCTblColumnConfigItem dataColumnConfigItem = fromColumnConfigItems.get(converatedModelIndex);
            if (!select && required) {
                ignored.add(dataColumnConfigItem);
            } else {
                accepted.add(dataColumnConfigItem);
            }
        }
        if (!ignored.isEmpty() &&
                JOptionPane.showConfirmDialog(this,
                    bundle.getString("MESSAGE_CONFIRM_SKIP_REQUIRED_FIELDS"), 
                    (String) deselectAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE)
                        != JOptionPane.OK_OPTION) {
            return;
        }
        // Moved items are appended to the end of the destination, in the order they were
        // collected. Only the available list is then re-sorted by id, so newly chosen columns land
        // at the bottom of the sequence.
        fromColumnConfigItems.removeAll(accepted);
        toColumnConfigItems.addAll(accepted);
        if(toColumnConfigItems == availableList) {
        	Collections.sort(toColumnConfigItems, this);
        }
        // Both filters are removed while the two models announce their new contents, then put
        // back. Putting a filter back makes its sorter re-filter the updated rows.
        fromRowSorter.setRowFilter(null);
        toRowSorter.setRowFilter(null);
        fromTableModel.fireTableDataChanged();
        toTableModel.fireTableDataChanged();
        fromRowSorter.setRowFilter(fromRowFilter);
        toRowSorter.setRowFilter(toRowFilter);
        // The destination's old selection is replaced by the rows that were just moved, found by
        // their new list positions and converted to view rows.
        toListSelectionModel.clearSelection();
        for (final EpbCTblColumnConfigItem configItem: accepted) {
            final int converatedViewIndex = toRowSorter.convertRowIndexToView(
                    toColumnConfigItems.indexOf(configItem));
            toListSelectionModel.addSelectionInterval(converatedViewIndex, converatedViewIndex);
        }
        // Only the destination's buttons are re-evaluated here; the source side's buttons update
        // through its selection listener.
        if (toColumnConfigItems == availableList) {
            selectAction.setEnabled(
            		availableListSelectionModel.getMinSelectionIndex() >= 0);
        } else {
            resetSequenceEnablements();
        }
        accepted.clear();
        ignored.clear();
    }

    /**
     * Moves the selected items one step up or down.
     * @param downward true to move down, false to move up
     */
    private void doNext(
    		final List<EpbCTblColumnConfigItem> listColumnConfigItems,
    		final ListSelectionModel listSelectionModel,
    		final AbstractTableModel tableModel,
    		final boolean downward) {
        final Integer[] calculatedArray = getSelectedIndexes(listSelectionModel);
        if (calculatedArray.length == 0) {
            return;
        }
        final int minIndex = calculatedArray[0];
        final int maxIndex = calculatedArray[calculatedArray.length - 1];
        // The target is the slot just past the edge of the selected block. If it falls outside the
        // list, nothing moves and the selection is left alone. The selected view indexes are used
        // directly as list indexes, which resetSequenceEnablements allows only while the filter is
        // blank.
        final int nextTargetIndex = downward ? maxIndex + 1 : minIndex - 1;
        if (nextTargetIndex >= 0 && nextTargetIndex < listColumnConfigItems.size()) {
            listSelectionModel.clearSelection();
            if (downward) {
                // Downward swaps run from the last selected index to the first, and upward swaps
                // from first to last, so no swap disturbs a selected item that has not moved yet.
                // For example, in [A,B,C] with B and C selected, moving up does swap(1,0) to give
                // [B,A,C], then swap(2,1) to give [B,C,A].
                for (int index = calculatedArray.length - 1; index >= 0; index--) {
                    Collections.swap(listColumnConfigItems, calculatedArray[index], calculatedArray[index] + 1);
                }
            } else {
                for (int index = 0; index <= calculatedArray.length - 1; index++) {
                    Collections.swap(listColumnConfigItems, calculatedArray[index], calculatedArray[index] - 1);
                }
            }
            // The model is notified after all swaps so the table redraws once, and then each
            // selected item is reselected one row further in the chosen direction.
            tableModel.fireTableDataChanged();
            for (final int viewIndex: calculatedArray) {
                final int index = viewIndex + (downward ? 1 : -1);
                listSelectionModel.addSelectionInterval(index, index);
            }
            resetSequenceEnablements();
        }
    }

    /**
     * Moves the selected items to the top or the bottom.
     * @param topward true to move to the top, false to move to the bottom
     */
    private void doHead(
    		final List<EpbCTblColumnConfigItem> listColumnConfigItems,
    		final ListSelectionModel listSelectionModel,
    		final AbstractTableModel tableModel,
    		final boolean topward) {
        // Shifts the whole selected group by the same distance, so the gaps between non-adjacent
        // selected items are kept. Top moves each item up by minIndex, and bottom moves each item
        // down by size - 1 - maxIndex. If the group already touches that end, nothing changes.
        final Integer[] calculatedArray = getSelectedIndexes(listSelectionModel);
        if (calculatedArray.length == 0) {
            return;
        }
        final int minIndex = calculatedArray[0];
        final int maxIndex = calculatedArray[calculatedArray.length - 1];
        if (topward && minIndex != 0) {
            // Each item is bubbled up one swap at a time, first item first. For example, in
            // [A,B,C,D,E] with C and E selected, the distance is 2: C reaches index 0 and E
            // reaches index 2, giving [C,A,E,B,D].
            for (int a = 0; a <= calculatedArray.length - 1; a++) {
                for (int b = 0; b < minIndex; b++) {
                    Collections.swap(listColumnConfigItems,
                        calculatedArray[a] - b, calculatedArray[a] - b - 1);
                }
            }
            tableModel.fireTableDataChanged();
            final int gapIndex = minIndex;
            listSelectionModel.clearSelection();
            for (int a = 0; a <= calculatedArray.length - 1; a++) {
                listSelectionModel.addSelectionInterval(
                    calculatedArray[a] - gapIndex, calculatedArray[a] - gapIndex);
            }
        } else if (!topward && maxIndex != listColumnConfigItems.size() - 1) {
            // Items are processed last first so each one can move without pushing an unmoved
            // selected item. For example, in [A,B,C,D,E] with A and C selected, the distance is 2,
            // giving [B,D,A,E,C] with the selection at 2 and 4.
            for (int a = calculatedArray.length - 1; a >= 0; a--) {
                for (int b = 0; b < listColumnConfigItems.size() - maxIndex - 1; b++) {
                    Collections.swap(listColumnConfigItems,
                        calculatedArray[a] + b, calculatedArray[a] + b + 1);
                }
            }
            tableModel.fireTableDataChanged();
            final int gapIndex = listColumnConfigItems.size() - 1 - maxIndex;
            listSelectionModel.clearSelection();
            for (int a = 0; a <= calculatedArray.length - 1; a++) {
                listSelectionModel.addSelectionInterval(
                    calculatedArray[a] + gapIndex, calculatedArray[a] + gapIndex);
            }
        }
    }
    
    /**
     * Collects the column ids in the current sequence order, or returns null when the sequence is
     * empty.
     */
    private String[] makeColumnSequence() {
        if (sequenceList.size() < 1) {
            return null;
        }
        
        final String[] fieldSequenceArray = new String[sequenceList.size()];

        String fieldName = null;
        for ( int a = 0; a < sequenceList.size(); a++) {
            fieldName = sequenceList.get(a).getColId();
            fieldSequenceArray[a] = fieldName;
        }

        return fieldSequenceArray;
    }

    /**
     * With an empty sequence, OK does nothing and the dialog stays open. Otherwise the id order is
     * registered on the table model before the inherited View teardown runs.
     */
    private void doOK() {
        if (sequenceList.isEmpty()) {
            return;
        }
        final String[] fieldSequenceArray = makeColumnSequence();
        if (fieldSequenceArray == null || fieldSequenceArray.length == 0) {
            return;
        }
        commonTableModel.registerColumnSequence(fieldSequenceArray);
        super.cleanUpAndDisposeContainer();
       
    }

    /**
     * Discards all changes; neither list is passed to the table model.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }

    private static final Log LOG
            = LogFactory.getLog(EpbCTblColumnConfigView.class);

    /**
     * Supplies the confirmation texts used by doSelect, loaded through the library's bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "epbtable", BundleControl.getLibBundleControl());

    private static final String FILLER = " - ";
    private static final String COMMA = ",";
    private static final String EMPTY = "";
    private static final String DOT = ".";

    /**
     * Suffix of the translation key for a field's display name, in the form
     * "<SimpleName>.<field>.title".
     */
    private static final String PROPERTIES_TITLE = ".title";
    
    /**
     * An entry equal to this in the sequence property is skipped and does not name a column.
     */
    private static final String HASH_KEY = "#";
    
    /**
     * Receives the final column id order when OK is pressed.
     */
    private EpbCTblModel commonTableModel;
    private Properties tableProperties;
    private Properties tableTranslateProperties;

    private Class templateClass;
    /**
     * Names of all fields declared on the template class. Because this is a HashSet, the initial
     * order of the available list follows its iteration order, not the ids.
     */
    private Set<String> columnList = new HashSet<String>();
    /**
     * Entries of the "<SimpleName>.sequence" property, split on commas.
     */
    private List<String> registeredColumnSequenceArrays = new ArrayList<String>();
    
    /**
     * Backing list for the left table; the model row index equals the list index.
     */
    private List<EpbCTblColumnConfigItem> availableList
            = new ArrayList<EpbCTblColumnConfigItem>();
    
    private AbstractTableModel availableTableModel;
    private ListSelectionModel availableListSelectionModel;
    /**
     * Created in the constructor and reused for every re-filter of the left table.
     */
    private final TableRowSorter<TableModel> availableTableRowSorter;
    private RowFilter availableTableRowFilter = null;
    private Document availableTextModel = new PlainDocument();

    /**
     * Backing list for the right table. Its order is the column order that OK registers.
     */
    private List<EpbCTblColumnConfigItem> sequenceList
            = new ArrayList<EpbCTblColumnConfigItem>();
    
    private AbstractTableModel sequenceTableModel;
    private ListSelectionModel sequenceListSelectionModel;
    private final TableRowSorter<TableModel> sequenceTableRowSorter;
    private RowFilter sequenceTableRowFilter = null;
    private Document sequenceTextModel = new PlainDocument();

    private final Collator collator = Collator.getInstance();
    
    /**
     * Column indexes shared by both table models. Any other index returns the whole item.
     */
    private static final int COLUMN_LINE_NO = 0;
    private static final int COLUMN_ID = 1;
    private static final int COLUMN_NAME = 2;
    
    /**
     * Scale applied to the font of the label used to measure column widths.
     */
    private static final float FONT_MULTIPLIER = 1.80f;

    private final Action okAction;
    private final Action cancelAction;
    private final Action selectAction;
    private final Action deselectAction;
    private final Action selectAllAction;
    private final Action deselectAllAction;
    private final Action sequenceUpAction;
    private final Action sequenceDownAction;
    private final Action sequenceTopAction;
    private final Action sequenceBottomAction;

    /**
     * The order of steps matters. Field names are read first, then the sequence property splits
     * them between the two lists. Next the actions, models, sorters and filters are created, and
     * only then do initComponents and postInit build the components and wire those objects in.
     */
    private EpbCTblColumnConfigView(
            final Class templateClass,
            final Properties commonTableProperties,
            final Properties commonTableTranslateProperties,
            final EpbCTblModel commonTableModel) {    
    	this.commonTableModel = commonTableModel;
        // getDeclaredFields gives every field declared on the class itself, at any access level
        // and including static fields, but not inherited ones.
        final Field[] fieldArray = templateClass.getDeclaredFields();
        for ( final Field field : fieldArray) {
        	columnList.add(field.getName());
        }
        this.templateClass = templateClass;
        this.tableProperties = commonTableProperties;
        this.tableTranslateProperties = commonTableTranslateProperties;
        // For example, a class named Item with the property "Item.sequence=id,#,name" gives the
        // entries id, #, name. The -1 limit keeps trailing empty entries, which then match no
        // field name and are skipped.
        this.registeredColumnSequenceArrays = 
        		Arrays.asList(
        				commonTableProperties.getProperty(
        						templateClass.getSimpleName() + DOT + "sequence").split(COMMA, -1));

        // The property order becomes the initial sequence order. Names that are not declared
        // fields of the class are dropped.
        for(final String fieldName: registeredColumnSequenceArrays) {
        	if(HASH_KEY.equals(fieldName)) {
        		continue;
        	}
        	
        	if(!columnList.contains(fieldName)) {
        		continue;
        	}
        	
        	final EpbCTblColumnConfigItem item = new EpbCTblColumnConfigItem(
        			fieldName, EMPTY);
        	final String colName = this.tableTranslateProperties.getProperty(
        			templateClass.getSimpleName() + DOT + fieldName + PROPERTIES_TITLE);
        	// The display name comes from a key such as "Item.name.title"; if that key is missing
        	// or empty, the field name itself is shown.
        	item.setColName((colName == null || colName.length() == 0) ? fieldName : colName);
        	sequenceList.add(item);
        }
        
        // Every declared field that is not already in the sequence list becomes available, found
        // by a linear search of the sequence list.
        for(final String fieldName: columnList) {
            boolean bFind = false;
        	for(final EpbCTblColumnConfigItem cItem: sequenceList) {
        		if(fieldName.equals(cItem.getColId())) {
        			bFind = true;
        			break;
        		}
        	}
        	if(!bFind) {
	        	final EpbCTblColumnConfigItem item = new EpbCTblColumnConfigItem(
	        			fieldName, EMPTY);
	        	final String colName = this.tableTranslateProperties.getProperty(
	        			templateClass.getSimpleName() + DOT + fieldName + PROPERTIES_TITLE);
	        	item.setColName((colName == null || colName.length() == 0) ? fieldName : colName);
	        	availableList.add(item);
        	}
        }
        // The transfer and move actions carry only an icon and no text. postInit attaches them to
        // their buttons.
        selectAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/select16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSelect(true, false);
            }
        };
        deselectAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/deselect16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSelect(false, false);
            }
        };
        selectAllAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/selectall16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSelect(true, true);
            }
        };
        deselectAllAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/deselectall16.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doSelect(false, true);
            }
        };
        sequenceUpAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/up16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doNext(sequenceList, sequenceListSelectionModel, sequenceTableModel, false);
            }
        };
        sequenceDownAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/down16_5.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doNext(sequenceList, sequenceListSelectionModel, sequenceTableModel, true);
            }
        };
        sequenceTopAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/top16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doHead(sequenceList, sequenceListSelectionModel, sequenceTableModel, true);
            }
        };
        sequenceBottomAction = new AbstractAction(null,
        		new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/bottom16_2.png"))) {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doHead(sequenceList, sequenceListSelectionModel, sequenceTableModel, false);
            }
        };
        okAction = new AbstractAction("OK") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction("Cancel") {
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCancel();
            }
        };
        // Row count is read live from availableList, so any change to that list must be followed
        // by fireTableDataChanged for the table to see it.
        availableTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return availableList.size();
            }

            @Override
            public int getColumnCount() {
                return 3;
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return getAvailableTableValueAt(rowIndex, columnIndex);
            }
        };
        // Multiple-interval mode allows non-adjacent selections, which getSelectedIndexes collects
        // one by one.
        availableListSelectionModel = new DefaultListSelectionModel();
        availableListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // The sorter is built on the model object itself, so it works with model row indexes,
        // which are availableList positions.
        availableTableRowSorter = new TableRowSorter<TableModel>(availableTableModel);
        availableTableRowFilter = new RowFilter() {

            @Override
            public boolean include(final RowFilter.Entry entry) {
                return includeEntry(availableTextModel, entry);
            }
        };
        sequenceTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return sequenceList.size();
            }

            @Override
            public int getColumnCount() {
                return 3;
            }

            @Override
            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return getSequenceTableValueAt(rowIndex, columnIndex);
            }
        };
        sequenceListSelectionModel = new DefaultListSelectionModel();
        sequenceListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Same setup as the left side, filtered by the sequence text document.
        sequenceTableRowSorter = new TableRowSorter<TableModel>(sequenceTableModel);
        sequenceTableRowFilter = new RowFilter() {

            @Override
            public boolean include(final RowFilter.Entry entry) {
                return includeEntry(sequenceTextModel, entry);
            }
        };
        // Components must exist before postInit wires the models and actions into them.
        initComponents();
        postInit();
    }
    
    /**
     * Lets showColumnConfigDialog send the window's close button through the same path as the
     * Cancel button.
     */
    public Action getCancelAction () {
    	return cancelAction;
    }
	
    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    //GEN-BEGIN:initComponents
    private void initComponents() {

        leftTabbedPane = new JTabbedPane();
        // Both panels paint with this view's own paintComponent instead of their own, so they draw
        // what this view draws.
        availablePanel = new JPanel() {
            @Override
            protected void paintComponent(final Graphics graphics) {
                EpbCTblColumnConfigView.this.paintComponent(graphics);
            }
        };
        availableToolBar = new JToolBar();
        availableFilterTextField = new JTextField();
        clearAvailableFilterButton = new JButton();
        separator6 = new JSeparator();
        availableScrollPane = new JScrollPane();
        availableTable = new JTable();
        rightTabbedPane = new JTabbedPane();
        sequencePanel = new JPanel() {
            @Override
            protected void paintComponent(final Graphics graphics) {
                EpbCTblColumnConfigView.this.paintComponent(graphics);
            }
        };
        sequenceToolBar = new JToolBar();
        sequenceFilterTextField = new JTextField();
        clearSequenceFilterButton = new JButton();
        sequenceUpButton = new JButton();
        sequenceDownButton = new JButton();
        separator3 = new JToolBar.Separator();
        sequenceTopButton = new JButton();
        sequenceBottomButton = new JButton();
        separator1 = new JSeparator();
        sequenceScrollPane = new JScrollPane();
        sequenceTable = new JTable();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel1 = new JLabel();
        selectButton = new JButton();
        deselectButton = new JButton();
        leftLabel = new JLabel();
        rightLabel = new JLabel();
        // A spacer 100 pixels high that separates the single select/deselect buttons from the
        // select-all pair.
        filler2 = new Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
        selectAllButton = new JButton();
        deselectAllButton = new JButton();

        // The view's background colour, which the two panels also paint through the delegation
        // above.
        setBackground(new Color(255, 204, 204));

        leftTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
        leftTabbedPane.setFocusable(false);

        availableToolBar.setFloatable(false);
        availableToolBar.setRollover(true);
        availableToolBar.setOpaque(false);
        availableToolBar.add(availableFilterTextField);

        clearAvailableFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/bin16.gif"))); // NOI18N
        clearAvailableFilterButton.setFocusable(false);
        clearAvailableFilterButton.setOpaque(false);
        availableToolBar.add(clearAvailableFilterButton);

        availableScrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        availableScrollPane.setViewportView(availableTable);

        GroupLayout availablePanelLayout = new GroupLayout(availablePanel);
        availablePanel.setLayout(availablePanelLayout);
        availablePanelLayout.setHorizontalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(availableScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
            .addComponent(availableToolBar, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
            .addComponent(separator6)
        );
        availablePanelLayout.setVerticalGroup(
            availablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(availablePanelLayout.createSequentialGroup()
                .addComponent(availableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(availableScrollPane, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE))
        );

        // The tab is added at index 0, whose title postInit replaces.
        leftTabbedPane.addTab("Available Columns", new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/filter16.png")), availablePanel); // NOI18N

        rightTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
        rightTabbedPane.setFocusable(false);

        sequenceToolBar.setFloatable(false);
        sequenceToolBar.setRollover(true);
        sequenceToolBar.setOpaque(false);
        sequenceToolBar.add(sequenceFilterTextField);

        clearSequenceFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/bin16.gif"))); // NOI18N
        clearSequenceFilterButton.setFocusable(false);
        clearSequenceFilterButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearSequenceFilterButton.setOpaque(false);
        clearSequenceFilterButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        sequenceToolBar.add(clearSequenceFilterButton);

        sequenceUpButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/up16_2.png"))); // NOI18N
        sequenceUpButton.setFocusable(false);
        sequenceUpButton.setOpaque(false);
        sequenceToolBar.add(sequenceUpButton);

        sequenceDownButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/down16_5.png"))); // NOI18N
        sequenceDownButton.setFocusable(false);
        sequenceDownButton.setOpaque(false);
        sequenceToolBar.add(sequenceDownButton);
        sequenceToolBar.add(separator3);

        sequenceTopButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/top16_2.png"))); // NOI18N
        sequenceTopButton.setFocusable(false);
        sequenceTopButton.setOpaque(false);
        sequenceToolBar.add(sequenceTopButton);

        sequenceBottomButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/bottom16_2.png"))); // NOI18N
        sequenceBottomButton.setFocusable(false);
        sequenceBottomButton.setOpaque(false);
        sequenceToolBar.add(sequenceBottomButton);

        sequenceScrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        sequenceScrollPane.setViewportView(sequenceTable);

        GroupLayout sequencePanelLayout = new GroupLayout(sequencePanel);
        sequencePanel.setLayout(sequencePanelLayout);
        sequencePanelLayout.setHorizontalGroup(
            sequencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sequencePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(sequencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(sequenceToolBar, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(separator1, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)
                    .addComponent(sequenceScrollPane, GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE)))
        );
        sequencePanelLayout.setVerticalGroup(
            sequencePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, sequencePanelLayout.createSequentialGroup()
                .addComponent(sequenceToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sequenceScrollPane, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE))
        );

        rightTabbedPane.addTab("Sequence Columns", new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/sequence16.png")), sequencePanel); // NOI18N

        okButton.setText("OK");
        okButton.setFocusable(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusable(false);
        cancelButton.setOpaque(false);

        selectButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/select16.png"))); // NOI18N
        selectButton.setFocusable(false);
        selectButton.setOpaque(false);

        deselectButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/deselect16.png"))); // NOI18N
        deselectButton.setFocusable(false);
        deselectButton.setOpaque(false);

        selectAllButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/selectall16.png"))); // NOI18N
        selectAllButton.setFocusable(false);
        selectAllButton.setOpaque(false);

        deselectAllButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/deselectall16.png"))); // NOI18N
        deselectAllButton.setFocusable(false);
        deselectAllButton.setOpaque(false);

        // The top row places the left tabs, a narrow column of transfer buttons and the right tabs
        // side by side. Below them, OK and Cancel sit between two stretching labels, with a
        // one-pixel label strip at the very bottom.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(leftTabbedPane)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(deselectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deselectAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rightTabbedPane))
            .addGroup(layout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(leftLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(rightLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Forces OK and Cancel to the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(leftTabbedPane)
                            .addComponent(rightTabbedPane))
                        .addGap(7, 7, 7))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(180, 180, 180)
                        .addComponent(selectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deselectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deselectAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(leftLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(rightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField availableFilterTextField;
    private JPanel availablePanel;
    private JScrollPane availableScrollPane;
    private JTable availableTable;
    private JToolBar availableToolBar;
    private JButton cancelButton;
    private JButton clearAvailableFilterButton;
    private JButton clearSequenceFilterButton;
    private JButton deselectAllButton;
    private JButton deselectButton;
    private JLabel dualLabel1;
    private Box.Filler filler2;
    private JLabel leftLabel;
    private JTabbedPane leftTabbedPane;
    private JButton okButton;
    private JLabel rightLabel;
    private JTabbedPane rightTabbedPane;
    private JButton selectAllButton;
    private JButton selectButton;
    private JSeparator separator1;
    private JToolBar.Separator separator3;
    private JSeparator separator6;
    private JButton sequenceBottomButton;
    private JButton sequenceDownButton;
    private JTextField sequenceFilterTextField;
    private JPanel sequencePanel;
    private JScrollPane sequenceScrollPane;
    private JTable sequenceTable;
    private JToolBar sequenceToolBar;
    private JButton sequenceTopButton;
    private JButton sequenceUpButton;
    // End of variables declaration//GEN-END:variables
    
}
