/*
 * A modal dialog for choosing which columns a table shows, in what order, and which columns it
 * sorts by. It keeps three lists of EpbCTblColumnConfigItem: available columns, the chosen
 * sequence, and the sort keys. Each list is shown through its own table model, row sorter, text
 * filter and selection model. The constructor fills the lists from the template class's declared
 * fields, the table model's registered PQ keys, the "<SimpleName>.sequence" property and the
 * model's current sortings. It then builds the actions and models, then the components, then the
 * wiring in postInit, in that order. Pressing OK writes the sequence and the sortings back to the
 * shared EpbCTblModel; Cancel or closing the window leaves the model untouched.
 */
package com.bririren.epbtable.view;

import com.bririren.epbtable.utl.EpbCTblColumnConfigItem;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CheckBoxCellEditor;
import com.bririren.framework.CheckBoxTableCellRenderer;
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
import java.util.LinkedHashMap;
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
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The view is also its own Comparator. It orders items by column id with the default-locale
 * Collator, and doSelect uses it to re-sort the available list whenever columns are moved back
 * into it.
 */
class EpbCTblColumnConfigView extends View implements Comparator<EpbCTblColumnConfigItem> {
	
	/**
	 * The Collator compares ids by locale rules rather than by raw char codes. Its strength and
	 * decomposition are left at the instance's defaults.
	 */
	@Override
	public int compare(EpbCTblColumnConfigItem configItem1, EpbCTblColumnConfigItem configItem2) {		
		return collator.compare(configItem1.getColId(), configItem2.getColId());
	}		

	/**
	 * The table's model must be an EpbCTblModel, because the cast on the next line throws
	 * otherwise. The dialog has no owner and is modal. setVisible runs later on the event thread
	 * and blocks there until the dialog is disposed by doOK or doCancel. The class-level lock
	 * covers only building the view and dialog, not the time the dialog is shown.
	 */
	public static synchronized void showColumnConfigDialog(final Class templateClass, final Properties properties, final Properties tableTranslateProperties, final JTable epbCTblTable) {
		final EpbCTblModel epbTableModel = ((EpbCTblModel) epbCTblTable.getModel());
		final EpbCTblColumnConfigView columnConfigView = new EpbCTblColumnConfigView(templateClass, properties, tableTranslateProperties, epbTableModel);
		final JDialog dialog = new JDialog((Frame) null, Boolean.TRUE);
		// The close box does nothing by itself. windowClosing sends it through the cancel action
		// instead, so every way out disposes the container through cleanUpAndDisposeContainer.
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.addWindowListener(new WindowAdapter() {
            @Override
			public void windowClosing(WindowEvent e) {
				columnConfigView.getCancelAction().actionPerformed(null);
            }
        });
		dialog.getContentPane().add(columnConfigView);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setTitle(templateClass.getSimpleName());
		// On a modal dialog, setVisible(true) returns only after the dialog closes. The finally
		// block therefore runs cleanup after the user finishes, and also when showing throws.
		SwingUtilities.invokeLater(new Runnable() {			
			@Override
			public void run() {
				try {
					dialog.setVisible(true);
				} finally {
					columnConfigView.cleanup();
				}
			}
		});		
	}
	
	/**
	 * This is called once the modal dialog has returned, whether it closed normally or by an
	 * exception. It currently holds no work.
	 */
	public void cleanup() {
	}
	
	/**
	 * This must run after initComponents, because it dereferences the tables, buttons, text fields
	 * and tabbed panes created there. It also uses the models, sorters, filters and actions that
	 * the constructor built before it. It builds the three tables' columns, wires buttons to
	 * actions, installs the filters and selection listeners, and finally disables every move and
	 * transfer action until a selection exists.
	 */
	private void postInit() {
			
		//buildComponentGUI
		buildAvailableTable();
		buildSequenceTable();
		buildSortingsTable();
		
		//setupPane			
		leftTabbedPane.setTitleAt(0, bundle.getString("TAB_AVAILABLE_COLUMNS"));
		rightTabbedPane.setTitleAt(0, bundle.getString("TAB_COLUMN_SEQUENCE"));
		rightTabbedPane.setTitleAt(1, bundle.getString("TAB_SORTING"));

		//setupButtonAction			
		okButton.setAction	(okAction);
		cancelButton		.setAction	(cancelAction);
		selectButton		.setAction	(selectAction);
		deselectButton		.setAction	(deselectAction);
		selectAllButton		.setAction	(selectAllAction);
		deselectAllButton	.setAction	(deselectAllAction);
		sequenceUpButton	.setAction	(sequenceUpAction);
		sequenceDownButton	.setAction	(sequenceDownAction);
		sequenceTopButton	.setAction	(sequenceTopAction);
		sequenceBottomButton.setAction	(sequenceBottomAction);
		sortingsUpButton	.setAction	(sortingsUpAction);
		sortingsDownButton	.setAction	(sortingsDownAction);
		sortingsTopButton	.setAction	(sortingsTopAction);
		sortingsBottomButton.setAction	(sortingsBottomAction);
		
		// Every column of all three tables is made unsortable, so clicking a header never reorders
		// rows. View order then differs from list order only when a filter hides rows. doNext and
		// doHead rely on this when they use selected view indexes directly as list positions.
		availableTableRowSorter		.setSortable(COLUMN_ID			, Boolean.FALSE);
		availableTableRowSorter		.setSortable(COLUMN_NAME		, Boolean.FALSE);
		
		sequenceTableRowSorter		.setSortable(SEQ_COLUMN_ID		, Boolean.FALSE);
		sequenceTableRowSorter		.setSortable(SEQ_COLUMN_NAME	, Boolean.FALSE);
		sequenceTableRowSorter		.setSortable(SEQ_COLUMN_SORTING	, Boolean.FALSE);
		sequenceTableRowSorter		.setSortable(SEQ_COLUMN_LINE_NO	, Boolean.FALSE);
		
		sortingsTableRowSorter		.setSortable(SORT_COLUMN_NAME			, Boolean.FALSE);
		sortingsTableRowSorter		.setSortable(SORT_COLUMN_SORTING_ENABLE, Boolean.FALSE);
		sortingsTableRowSorter		.setSortable(SORT_COLUMN_SORTING_ASC	, Boolean.FALSE);
		sortingsTableRowSorter		.setSortable(SORT_COLUMN_LINE_NO		, Boolean.FALSE);
		
		availableTableRowSorter		.setRowFilter(availableTableRowFilter);
		
		// A single listener serves all three filter documents. filter() tells them apart by
		// comparing the event's document for identity, so each text field re-filters only its own
		// table.
		final DocumentListener availableTextModelListener =  new DocumentListener() {			
			@Override
			public void insertUpdate(DocumentEvent e) {
				filter(e);
			}				
			@Override
			public void removeUpdate(DocumentEvent e) {
				filter(e);
			}				
			@Override
			public void changedUpdate(DocumentEvent e) {
				filter(e);
			}				
		};															
		availableTextModel			.addDocumentListener(availableTextModelListener);
		// The text field is switched to the shared PlainDocument. Typing therefore edits the same
		// document that the listener watches and that includeEntry reads.
		availableFilterTextField	.setDocument(availableTextModel);
		
		sequenceTableRowSorter		.setRowFilter	(sequenceTableRowFilter);
		sequenceTextModel			.addDocumentListener(availableTextModelListener);
		sequenceFilterTextField		.setDocument	(sequenceTextModel);
		availableTable				.setRowSorter(availableTableRowSorter);
		sequenceTable				.setRowSorter(sequenceTableRowSorter);			
		
		// Events fired while a drag is still adjusting are ignored. Select becomes enabled as soon
		// as at least one available row is selected, because getMinSelectionIndex returns -1 when
		// nothing is selected.
		availableListSelectionModel	.addListSelectionListener(new ListSelectionListener(){				
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if(!e.getValueIsAdjusting()){
					selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >= 0);
				}
			}
		});
		// Sequence selection changes recompute the up, down, top and bottom actions and the
		// deselect action. Moves also depend on the sequence filter text, not only on the
		// selection.
		sequenceListSelectionModel	.addListSelectionListener(new ListSelectionListener(){				
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if(!e.getValueIsAdjusting()){
					resetSequenceEnablements();
				}
			}
		});
		
		sortingsTableRowSorter		.setRowFilter	(sortingsTableRowFilter);
		sortingsTextModel			.addDocumentListener(availableTextModelListener);
		sortingsFilterTextField		.setDocument	(sortingsTextModel);			
		sortingsTable				.setRowSorter	(sortingsTableRowSorter);
		sortingsTable				.setRowSorter	(sortingsTableRowSorter);			
			
		// Sortings selection changes drive the sortings move actions. They also drive
		// deselectAction, so that action follows whichever of the sequence or sortings selection
		// models fired last.
		sortingsListSelectionModel	.addListSelectionListener(new ListSelectionListener(){				
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if(!e.getValueIsAdjusting()){
					resetSortingsEnablements();
				}			
			}
		});
		
		// These actions start disabled until the first selection event enables them. Select all,
		// deselect all, OK and Cancel are left enabled from the start.
		selectAction		.setEnabled(Boolean.FALSE);
		deselectAction		.setEnabled(Boolean.FALSE);
		sequenceUpAction	.setEnabled(Boolean.FALSE);
		sequenceDownAction	.setEnabled(Boolean.FALSE);
		sequenceTopAction	.setEnabled(Boolean.FALSE);
		sequenceBottomAction.setEnabled(Boolean.FALSE);
		sortingsUpAction	.setEnabled(Boolean.FALSE);
		sortingsDownAction	.setEnabled(Boolean.FALSE);
		sortingsTopAction	.setEnabled(Boolean.FALSE);
		sortingsBottomAction.setEnabled(Boolean.FALSE);
	}
			
	/**
	 * Calling sort() on a TableRowSorter re-runs its RowFilter, which is how a change in filter
	 * text hides or shows rows. For the sequence and sortings tables, the move actions are then
	 * re-evaluated, because non-blank filter text disables them.
	 */
	private void filter(final DocumentEvent documentEvent) {					
		Document document = documentEvent.getDocument();
		if(document == availableTextModel) {
			availableTableRowSorter.sort();
		} else if (document == sequenceTextModel) {
			sequenceTableRowSorter.sort();
			resetSequenceEnablements();
		} else if (document == sortingsTextModel) {
			sortingsTableRowSorter.sort();
			resetSortingsEnablements();
		}
	}

	/**
	 * Blank or whitespace-only filter text lets every row through. Otherwise the trimmed,
	 * upper-cased text must appear in the item's upper-cased id or display name. For example, the
	 * text " ab " becomes "AB" and matches the id "tabName". The column index -1 matches none of
	 * the value getters' cases, so each of them falls through and returns the row's item itself.
	 * If the document cannot be read, the row is hidden.
	 */
	private boolean includeEntry(Document document, RowFilter.Entry entry) {
		String text;
		try {
			text = document.getText(0, document.getLength());
		} catch (BadLocationException ex) {
			LOG.error("error getting text", ex);
			return false;
		}
		if(text == null || text.trim().length() == 0) {
			return true;
		}
		EpbCTblColumnConfigItem item = (EpbCTblColumnConfigItem) ((TableModel) entry.getModel()).getValueAt((Integer)entry.getIdentifier(), -1);				
		text = text.trim().toUpperCase();
		boolean include = item.getColId().toUpperCase().contains(text) || item.getColName().toUpperCase().contains(text);
		return include;					
	}

	/**
	 * setModel here still auto-creates the three columns from the model. customizeTable turns
	 * auto-creation off only afterwards, so the columns created here are the ones later widened
	 * and given headers. Setting min, max and preferred width to the same measured value fixes
	 * each column's width.
	 */
	private void buildAvailableTable() {
		availableTable.setModel(availableTableModel);
		availableTable.setSelectionModel(availableListSelectionModel);

		// The width of a column is the preferred width of a label holding sample text, in a font
		// FONT_MULTIPLIER times the default size. Later setText calls reuse the same enlarged
		// font, so each width depends only on the sample text.
		JLabel a100 = new JLabel("999");
		a100.setFont(a100.getFont().deriveFont(a100.getFont().getSize() * FONT_MULTIPLIER));
		int width = a100.getPreferredSize().width;		
		availableTable.getColumnModel().getColumn(0).setMaxWidth(width);
		availableTable.getColumnModel().getColumn(0).setMinWidth(width);
		availableTable.getColumnModel().getColumn(0).setPreferredWidth(width);
		availableTable.getColumnModel().getColumn(COLUMN_LINE_NO).setHeaderValue("NO.");
		
		a100.setText("999,999.99");
		width = a100.getPreferredSize().width;		
		availableTable.getColumnModel().getColumn(1).setMaxWidth(width);
		availableTable.getColumnModel().getColumn(1).setMinWidth(width);
		availableTable.getColumnModel().getColumn(1).setPreferredWidth(width);
		availableTable.getColumnModel().getColumn(COLUMN_ID).setHeaderValue("Column ID");
		
		a100.setText("999,999.99");
		width = a100.getPreferredSize().width;		
		availableTable.getColumnModel().getColumn(2).setMaxWidth(width);
		availableTable.getColumnModel().getColumn(2).setMinWidth(width);
		availableTable.getColumnModel().getColumn(2).setPreferredWidth(width);
		availableTable.getColumnModel().getColumn(COLUMN_NAME).setHeaderValue("Column Name");
		
		customizeTable(availableTable);
	}

	/**
	 * Unlike the available table, this one gets hand-built columns. Each TableColumn names its
	 * model index, and the view order is the order of addColumn, which here is 0 to 3. setModel
	 * may first create default columns, but setColumnModel afterwards replaces them with these
	 * four.
	 */
	private void buildSequenceTable() {			
		JLabel a100 = new JLabel("999");
		a100.setFont(a100.getFont().deriveFont(a100.getFont().getSize() * FONT_MULTIPLIER));
		int width = a100.getPreferredSize().width;
		TableColumn column = new TableColumn(SEQ_COLUMN_LINE_NO, width);
		column.setHeaderValue("NO.");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sequenceTableColumnModel.addColumn(column);
		
		a100.setText("999,999.99");
		width = a100.getPreferredSize().width;
		column = new TableColumn(SEQ_COLUMN_ID, width);
		column.setHeaderValue("Column ID");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sequenceTableColumnModel.addColumn(column);
		
		a100.setText("999,999.99");
		width = a100.getPreferredSize().width;
		column = new TableColumn(SEQ_COLUMN_NAME, width);
		column.setHeaderValue("Column Name");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sequenceTableColumnModel.addColumn(column);

		a100.setText("9999");
		width = a100.getPreferredSize().width;
		CheckBoxTableCellRenderer cbtcr = new CheckBoxTableCellRenderer();
		CheckBoxCellEditor cbce = new CheckBoxCellEditor();
		// The Sorting column uses a checkbox renderer and editor. Toggling it commits through the
		// model's setValueAt into setSequenceTableValueAt, which adds the item to or removes it
		// from the sortings list.
		column = new TableColumn(SEQ_COLUMN_SORTING, width, cbtcr, cbce);
		column.setHeaderValue("Sorting");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sequenceTableColumnModel.addColumn(column);

		sequenceTable.setModel(sequenceTableModel);
		sequenceTable.setColumnModel(sequenceTableColumnModel);
		sequenceTable.setSelectionModel(sequenceListSelectionModel);

		customizeTable(sequenceTable);
	}

	/**
	 * A single checkbox renderer and editor pair serves both the Sorting Enable and the Ascending
	 * columns. The four columns are added in model index order, 0 to 3, so view and model column
	 * indexes match.
	 */
	private void buildSortingsTable() {	
		CheckBoxTableCellRenderer cbtcrSorting = new CheckBoxTableCellRenderer();
		CheckBoxCellEditor cbceSorting = new CheckBoxCellEditor();
		
		JLabel column100 = new JLabel("999");
		column100.setFont(column100.getFont().deriveFont(column100.getFont().getSize() * FONT_MULTIPLIER));
		int width = column100.getPreferredSize().width;
		TableColumn column = new TableColumn(SORT_COLUMN_LINE_NO, width);
		column.setHeaderValue("NO.");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sortingsTableColumnModel.addColumn(column);
		
		column100.setText("99999");
		width = column100.getPreferredSize().width;
		column = new TableColumn(SORT_COLUMN_SORTING_ENABLE, width, cbtcrSorting, cbceSorting);
		column.setHeaderValue("Sorting Enable");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sortingsTableColumnModel.addColumn(column);
		
		column100.setText("999,999.99");
		width = column100.getPreferredSize().width;
		column = new TableColumn(SORT_COLUMN_NAME, width);
		column.setHeaderValue("Column Name");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sortingsTableColumnModel.addColumn(column);
		
		column100.setText("99999");
		width = column100.getPreferredSize().width;
		column = new TableColumn(SORT_COLUMN_SORTING_ASC, width, cbtcrSorting, cbceSorting);
		column.setHeaderValue("Ascending");
		column.setMinWidth(width);
		column.setMaxWidth(width);
		sortingsTableColumnModel.addColumn(column);
		
		sortingsTable.setModel(sortingsTableModel);
		sortingsTable.setColumnModel(sortingsTableColumnModel);
		sortingsTable.setSelectionModel(sortingsListSelectionModel);
		
		customizeTable(sortingsTable);
	}

	/**
	 * The table must already be the viewport view of a JScrollPane, as setViewportView in
	 * initComponents arranges. Its parent's parent is cast to JScrollPane here. The table, the
	 * viewport and the scroll pane are made non-opaque so the panel's own painting shows through.
	 * The vertical scrollbar's preferred width is set to 20, and its height is left to the layout.
	 */
	private void customizeTable(JTable table) {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.setRowHeight(25);
		table.setAutoCreateRowSorter(Boolean.FALSE);
		table.setAutoCreateColumnsFromModel(Boolean.FALSE);
		table.setGridColor(UISetting.getTableGridColor());
		table.setOpaque(UISetting.isTableOpaque());		
		table.getTableHeader().setResizingAllowed(true);
		table.getTableHeader().setReorderingAllowed(Boolean.FALSE);
		
		JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
		scrollPane.getViewport().setOpaque(false);
		scrollPane.setOpaque(false);
		table.setOpaque(false);
		
		JButton button = new JButton();		
		button.setFont(button.getFont().deriveFont(button.getFont().getSize() * FONT_MULTIPLIER));
		scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(20, 0));		
	}	

	/**
	 * rowIndex is a model row and must be valid for availableList. The NO. column shows the model
	 * position plus one, not the visible position. For example, if a filter leaves only the third
	 * item, that row still shows 3. Any column index other than 0, 1 and 2 returns the item
	 * itself, which includeEntry relies on.
	 */
	private Object getAvailableTableValueAt(final int rowIndex, final int columnIndex) {
		EpbCTblColumnConfigItem item = availableList.get(rowIndex);
		if(item == null) {
			return null;
		} else if(COLUMN_LINE_NO == columnIndex) {
			return rowIndex + 1;
		} else if (COLUMN_ID == columnIndex) {
			return item.getColId();
		} else if (COLUMN_NAME == columnIndex) {
			return item.getColName();
		} else {
			return item;
		}
	}

	/**
	 * This follows the same pattern as the available table, with an extra Sorting column that
	 * reads the item's sorting flag. Unmatched column indexes, such as the -1 used by
	 * includeEntry, return the item.
	 */
	private Object getSequenceTableValueAt(final int rowIndex, final int columnIndex) {
		EpbCTblColumnConfigItem item = sequenceList.get(rowIndex);
		if(item == null) {
			return null;
		} else if(SEQ_COLUMN_LINE_NO == columnIndex) {
			return rowIndex + 1;
		} else if (SEQ_COLUMN_ID == columnIndex) {
			return item.getColId();
		} else if (SEQ_COLUMN_NAME == columnIndex) {
			return item.getColName();
		} else if (SEQ_COLUMN_SORTING == columnIndex) {
			return sequenceList.get(rowIndex).isSortingEnabled();
		} else {
			return item;
		}
	}

	/**
	 * Out-of-range or null rows are ignored, and only the Sorting column is acted on. Ticking it
	 * sets the flag and, if the item is not already a sort key, appends that same object to
	 * sortingsList with ascending set to true. Unticking it removes the item from sortingsList.
	 * contains and remove go through the item's equals.
	 */
	private void setSequenceTableValueAt(final Object aValue, final int rowIndex, final int columnIndex) {
		if(rowIndex < 0 || rowIndex >= sequenceList.size() || sequenceList.get(rowIndex) == null) {
			return;
		} else if (SEQ_COLUMN_SORTING == columnIndex) {
			sequenceList.get(rowIndex).setSortingEnabled((Boolean)aValue);
			// The item appended here is the sequence row's own object. Later edits to it in the
			// sortings table therefore also change the flags this table reads.
			if((Boolean) aValue && !sortingsList.contains(sequenceList.get(rowIndex))) {
				EpbCTblColumnConfigItem item = sequenceList.get(rowIndex); 
				item.setSortingAscendingly(Boolean.TRUE);
				sortingsList.add(item);	
				sortingsTableModel.fireTableDataChanged();
			}
			else if (!(Boolean) aValue && sortingsList.contains(sequenceList.get(rowIndex))) {
				sortingsList.remove(sequenceList.get(rowIndex));	
				sortingsTableModel.fireTableDataChanged();
			}
		} 
	}

	/**
	 * Only the Sorting checkbox can be edited. The id, name and line-number cells are read-only.
	 */
	private boolean isSequenceTableCellEditable(final int rowIndex, final int columnIndex) {
		if(columnIndex == SEQ_COLUMN_SORTING) {
			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}			
	}

	/**
	 * The bounds check returns null for rows outside sortingsList. The Column Name column returns
	 * the item's id. Like the other getters, an unmatched column index returns the item, so the
	 * shared includeEntry filter also works on this table.
	 */
	private Object getSortingTableValueAt(int rowIndex, int columnIndex) {
		if(rowIndex < 0 || rowIndex >= sortingsList.size() || sortingsList.get(rowIndex) == null) {
			return null;
		} else if(SORT_COLUMN_LINE_NO == columnIndex) {
			return rowIndex + 1;
		} else if (SORT_COLUMN_SORTING_ENABLE == columnIndex) {
			return sortingsList.get(rowIndex).isSortingEnabled();
		} else if (SORT_COLUMN_NAME == columnIndex) {
			return sortingsList.get(rowIndex).getColId();
		} else if (SORT_COLUMN_SORTING_ASC == columnIndex) {
			return sortingsList.get(rowIndex).isSortingAscendingly();
		} else {
			return sortingsList.get(rowIndex);
		}
	}

	/**
	 * The enable and ascending checkboxes are the only editable cells in the sortings table.
	 */
	private boolean isSortingTableCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == SORT_COLUMN_SORTING_ENABLE || columnIndex == SORT_COLUMN_SORTING_ASC;
	}

	/**
	 * JTable passes model indexes here, so remove(rowIndex) drops exactly the edited row. Clearing
	 * Sorting Enable sets the flag to false before removing the item, so a sequence row holding
	 * the same object reads as unticked afterwards. The Ascending column only updates the flag,
	 * and the row stays in place.
	 */
	private void setSortingTableValueAt(Object aValue, int rowIndex, int columnIndex) {
		if(rowIndex < 0 || rowIndex >= sortingsList.size() || sortingsList.get(rowIndex) == null) {
			return;
		} else if (SORT_COLUMN_SORTING_ENABLE == columnIndex) {
			sortingsList.get(rowIndex).setSortingEnabled((Boolean)aValue);
			if(!(Boolean)aValue) {
				sortingsList.remove(rowIndex);
				sortingsTableModel.fireTableDataChanged();
			}
		} else if (SORT_COLUMN_SORTING_ASC == columnIndex) {					
			sortingsList.get(rowIndex).setSortingAscendingly((Boolean)aValue);
		} 
	}

	/**
	 * This returns the selected view indexes in ascending order, or an empty array when nothing is
	 * selected. A single selected index skips the scan. Otherwise every index from the minimum to
	 * the maximum is tested, because the models allow multiple intervals. For example, with 1, 3
	 * and 4 selected, the scan from 1 to 4 returns [1, 3, 4].
	 */
	private Integer[] getSelectedIndexes(ListSelectionModel listSelectionModel) {
		int minSelectionIndex = listSelectionModel.getMinSelectionIndex();
		if(minSelectionIndex < 0) {
			return new Integer[0];
		}		
		int maxSelectionIndex = listSelectionModel.getMaxSelectionIndex();
		if(maxSelectionIndex == minSelectionIndex) {
			return new Integer[] {minSelectionIndex};
		}			
		List<Integer> indexes = new ArrayList<Integer>();
		for(int selectedIndex = minSelectionIndex; selectedIndex <= maxSelectionIndex; selectedIndex++) {
			if(listSelectionModel.isSelectedIndex(selectedIndex)) {
				indexes.add(Integer.valueOf(selectedIndex));
			}
		}
		Integer[] selectedIndexes = indexes.toArray(new Integer[0]);
		indexes.clear();			
		return selectedIndexes;
	}

	/**
	 * Moving rows is allowed only with a selection and blank filter text. Moves treat view indexes
	 * as list positions, and that holds only while no row is hidden. Deselect needs just a
	 * selection. If the document cannot be read, the enablements are left as they were.
	 */
	private void resetSequenceEnablements() {
		String text;
		try {
			text = sequenceTextModel.getText(0, sequenceTextModel.getLength());
		} catch (BadLocationException ex) {
			LOG.error("error getting text", ex);
			return;
		}				
		boolean filterClean = text == null || text.trim().length() == 0;
		sequenceUpAction	.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
		sequenceDownAction	.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
		sequenceTopAction	.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
		sequenceBottomAction.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);	
		deselectAction		.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0);
	}

	/**
	 * This mirrors the sequence version for the sortings table. Its last line sets deselectAction
	 * from the sortings selection, overwriting the value set from the sequence side.
	 */
	private void resetSortingsEnablements() {
		String text;
		try {
			text = sortingsTextModel.getText(0, sortingsTextModel.getLength());
		} catch (BadLocationException ex) {
			LOG.error("error getting text", ex);
			return;
		}				
		boolean filterClean = text == null || text.trim().length() == 0;
		sortingsUpAction	.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
		sortingsDownAction	.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
		sortingsTopAction	.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
		sortingsBottomAction.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
		deselectAction		.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0);
	}

	/**
	 * When select is true, rows move from available to sequence; when false, from sequence to
	 * available. Each "from" and "to" variable picks the matching list, sorter, filter, model and
	 * selection. For the "all" variants, YES_OPTION and OK_OPTION share the value 0, so only Yes
	 * proceeds. Every row that passes the source's current filter is then moved, not only the
	 * selected ones.
	 */
	private void doSelect(boolean select, boolean all) {
		if(all && JOptionPane.showConfirmDialog(this, 
				select? bundle.getString("MESSAGE_CONFIRM_SELECT_ALL_COLUMNS"): bundle.getString("MESSAGE_CONFIRM_DESELECT_ALL_COLUMNS"), 
						(String) (select? selectAllAction: deselectAllAction).getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.OK_OPTION) {
			return;
		}
		ListSelectionModel fromListSelectionModel = select? availableListSelectionModel: sequenceListSelectionModel;
		ListSelectionModel toListSelectionModel = select? sequenceListSelectionModel: availableListSelectionModel;
		List<EpbCTblColumnConfigItem> fromColumnConfigItems = select? availableList: sequenceList; 
		List<EpbCTblColumnConfigItem> toColumnConfigItems = select? sequenceList: availableList; 
		TableRowSorter fromRowSorter = select? availableTableRowSorter: sequenceTableRowSorter;
		TableRowSorter toRowSorter = select? sequenceTableRowSorter: availableTableRowSorter;
		RowFilter fromRowFilter = select? availableTableRowFilter: sequenceTableRowFilter;
		RowFilter toRowFilter = select? sequenceTableRowFilter: availableTableRowFilter;
		AbstractTableModel fromTableModel = select? availableTableModel: sequenceTableModel;
		AbstractTableModel toTableModel = select? sequenceTableModel: availableTableModel;
		Integer[] selectedIndexes;		
		if(all) {				
			// convertRowIndexToView returns -1 for rows hidden by the filter. Only visible rows
			// are therefore collected. For example, with 5 items and a filter hiding model rows 1
			// and 3, the result is view rows [0, 1, 2].
			List<Integer> viewIndexes = new ArrayList<Integer>();
			for(int modelIndex = 0; modelIndex < fromColumnConfigItems.size(); modelIndex++) {
				int viewIndex = fromRowSorter.convertRowIndexToView(modelIndex);
				if(viewIndex >= 0) {					
					viewIndexes.add(Integer.valueOf(viewIndex));
				}
			}
			selectedIndexes = viewIndexes.toArray(new Integer[0]);
			viewIndexes.clear();
		} else {
			selectedIndexes = getSelectedIndexes(fromListSelectionModel);
		}
		if(selectedIndexes.length == 0) {
			return;
		}
		List<EpbCTblColumnConfigItem> collected = new ArrayList<EpbCTblColumnConfigItem>();
		List<EpbCTblColumnConfigItem> skipped = new ArrayList<EpbCTblColumnConfigItem>();
		boolean isRequired = Boolean.FALSE;
		for(int selectedIndex: selectedIndexes) {
			// View indexes are turned into model indexes through the source sorter while the lists
			// are still unchanged. Items are then collected by reference, so later removal does
			// not depend on indexes.
			int modelIndex = fromRowSorter.convertRowIndexToModel(selectedIndex);
			EpbCTblColumnConfigItem formConfigItem = fromColumnConfigItems.get(modelIndex);
			if(!select && isRequired) {
				skipped.add(formConfigItem);
			} else {
				collected.add(formConfigItem);
			}
		}
		if(!skipped.isEmpty()) {
			int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_SKIP_REQUIRED_FIELDS"), (String)deselectAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
			if(JOptionPane.YES_OPTION != decision) {
				return;
			}
		}
		// Moved items are appended in ascending view order. For example, moving C and D into the
		// sequence [A, B] gives [A, B, C, D]. Only the available list is then re-sorted by column
		// id, while the sequence list keeps the append order.
		fromColumnConfigItems.removeAll(collected);
		toColumnConfigItems.addAll(collected);
		if(toColumnConfigItems == availableList) {
			Collections.sort(toColumnConfigItems, this);
		}
		// The filters are detached while both models announce their new contents, then reattached.
		// Each setRowFilter makes its sorter sort again, so the view mapping matches the updated
		// lists before convertRowIndexToView is used below.
		fromRowSorter.setRowFilter(null);				
		toRowSorter.setRowFilter(null);				
		fromTableModel.fireTableDataChanged();
		toTableModel.fireTableDataChanged();
		fromRowSorter.setRowFilter(fromRowFilter);
		toRowSorter.setRowFilter(toRowFilter);
		// The moved items become the destination table's selection. Each item's position is found
		// with indexOf and then mapped to a view row by the destination sorter.
		toListSelectionModel.clearSelection();
		for(EpbCTblColumnConfigItem configItem: collected) {
			int index = toRowSorter.convertRowIndexToView(toColumnConfigItems.indexOf(configItem));
			toListSelectionModel.addSelectionInterval(index, index);
		}
		// Only the destination side's enablements are recomputed here. The source table's
		// selection listener handles the rows it lost.
		if(toColumnConfigItems == availableList) {
			selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >= 0);
		} else {
			resetSequenceEnablements();
		}
		collected.clear();
		skipped.clear();
	}

	/**
	 * This moves the selected block one row up or down. If the block already touches the edge in
	 * that direction, rangeIndex falls outside the list and nothing moves. Selected indexes are
	 * used directly as list positions, which the enablement rules keep valid by disabling moves
	 * while a filter is active.
	 */
	private void doNext(List<EpbCTblColumnConfigItem> configItems, ListSelectionModel listSelectionModel, AbstractTableModel abstractTableModel, boolean downward) {			
		Integer[] selectedIndexes = getSelectedIndexes(listSelectionModel);
		if(selectedIndexes.length == 0) {
			return;
		}			
		int minSelectionIndex = selectedIndexes[0];
		int maxSelectionIndex = selectedIndexes[selectedIndexes.length - 1];
		int rangeIndex = downward? maxSelectionIndex + 1: minSelectionIndex - 1;
		if(rangeIndex < 0 || rangeIndex >= configItems.size()) {
			return;
		}			
		listSelectionModel.clearSelection();
		if(downward) {
			// Moving down, swaps start from the last selected row, so adjacent selected rows move
			// together instead of trading places. For example, with [1, 2] selected: swap(2, 3),
			// then swap(1, 2), leaves the two items at 2 and 3, and they are reselected there.
			for(int selectedIndex = selectedIndexes.length - 1; selectedIndex >= 0; selectedIndex--) {
				Collections.swap(configItems, selectedIndexes[selectedIndex], selectedIndexes[selectedIndex] + 1);
			}
		} else {
			// Moving up, the loop runs from the first selected row for the same reason. Selection
			// [2, 3] becomes swap(2, 1), then swap(3, 2), leaving the items at 1 and 2.
			for(int selectedIndex = 0; selectedIndex <= selectedIndexes.length - 1; selectedIndex++) {
				Collections.swap(configItems, selectedIndexes[selectedIndex], selectedIndexes[selectedIndex] - 1);
			}
		}
		abstractTableModel.fireTableDataChanged();
		for(Integer selectedIndex: selectedIndexes) {
			int index = selectedIndex + (downward? 1: -1);
			listSelectionModel.addSelectionInterval(index, index);
		}
		resetSequenceEnablements();
	}

	/**
	 * This shifts the whole selection to the top or the bottom while keeping the gaps between the
	 * selected rows. For example, in a list of 6 with [2, 4] selected, moving to the top bubbles
	 * each item up 2 places and leaves them at [0, 2]. Nothing happens when the block already
	 * touches that edge. Unlike doNext, this does not recompute the action enablements afterwards.
	 */
	private void doHead(List<EpbCTblColumnConfigItem> configItems, ListSelectionModel listSelectionModel, AbstractTableModel abstractTableModel, boolean topward) {			
		Integer[] selectedIndexes = getSelectedIndexes(listSelectionModel);
		if(selectedIndexes.length == 0) {
			return;
		}			
		int minSelectionIndex = selectedIndexes[0];
		int maxSelectionIndex = selectedIndexes[selectedIndexes.length - 1];
		if(topward && minSelectionIndex != 0) {
			// Processing in ascending order means each item bubbles up through unselected rows
			// only. An item that was already moved ends up exactly minSelectionIndex places
			// higher.
			for(int selectedIndex = 0; selectedIndex <= selectedIndexes.length - 1; selectedIndex++) {
				for(int offsetIndex = 0; offsetIndex < minSelectionIndex; offsetIndex++) {
					Collections.swap(configItems, selectedIndexes[selectedIndex] - offsetIndex, selectedIndexes[selectedIndex] - offsetIndex - 1);
				}			
			}
			abstractTableModel.fireTableDataChanged();
			int gap = minSelectionIndex;
			listSelectionModel.clearSelection();
			for(int selectedIndex = 0; selectedIndex <= selectedIndexes.length - 1; selectedIndex++) {
				listSelectionModel.addSelectionInterval(selectedIndexes[selectedIndex] - gap, selectedIndexes[selectedIndex] - gap);
			}
		} else if(!topward && maxSelectionIndex != configItems.size() - 1) {
			// The bottom case mirrors the top. gap is the number of rows below the last selected
			// one. For example, in a list of 6 with [1, 3] selected, gap is 2: the item at 3 moves
			// first to 5, then the item at 1 moves to 3. The reselection adds gap to each index.
			for(int selectedIndex = selectedIndexes.length - 1; selectedIndex >= 0; selectedIndex--) {
				for(int offsetIndex = 0; offsetIndex < configItems.size() - maxSelectionIndex - 1; offsetIndex++) {
					Collections.swap(configItems, selectedIndexes[selectedIndex] + offsetIndex, selectedIndexes[selectedIndex] + offsetIndex + 1);
				}			
			}
			abstractTableModel.fireTableDataChanged();
			int gap = configItems.size() - 1 - maxSelectionIndex;
			listSelectionModel.clearSelection();
			for(int selectedIndex = 0; selectedIndex <= selectedIndexes.length - 1; selectedIndex++) {
				listSelectionModel.addSelectionInterval(selectedIndexes[selectedIndex] + gap, selectedIndexes[selectedIndex] + gap);
			}
		}
	}		

	/**
	 * This returns the sequence ids in display order, or null when the sequence list is empty.
	 */
	private String[] makeColumnSequence() {
		if(sequenceList.size() < 1) {
			return null;
		}			
		String[] columnSequence = new String[sequenceList.size()];
		for(int columnIndex = 0; columnIndex < sequenceList.size(); columnIndex++) {
			String fieldName = sequenceList.get(columnIndex).getColId();
			columnSequence[columnIndex] = fieldName;
		}
		return columnSequence;
	}

	/**
	 * The sort keys are kept in sortingsList order as a LinkedHashMap, so the map's order is the
	 * sort priority. Keys whose item is no longer in the sequence are dropped; contains goes
	 * through equals. If two items share an id, the later value replaces the earlier one, but the
	 * key keeps the first position.
	 */
	private LinkedHashMap<String, Boolean> makeColumnSortings() {
		LinkedHashMap<String, Boolean> columnSortings = new LinkedHashMap<String, Boolean>();
		for(EpbCTblColumnConfigItem configItem: sortingsList) {
			if(sequenceList.contains(configItem)) {
				columnSortings.put(configItem.getColId(), configItem.isSortingAscendingly());
			}
		} 
		return columnSortings;
	}

	/**
	 * An empty sequence leaves the dialog open and writes nothing. Otherwise the column sequence
	 * is registered before the sortings are set, and only then is the container disposed.
	 */
	private void doOK() {
		if(sequenceList.isEmpty()) {
			return;
		}
		String[] columnSequence = makeColumnSequence();
		if(columnSequence == null || columnSequence.length == 0) {
			return;
		}
		commonTableModel.registerColumnSequence(columnSequence);							
		LinkedHashMap<String, Boolean> columnSortings = makeColumnSortings();
		commonTableModel.setColumnSortings(columnSortings);
		columnSortings.clear();
		super.cleanUpAndDisposeContainer();
	}

	/**
	 * Cancel disposes the container without writing anything to commonTableModel, so every change
	 * made in the dialog is discarded.
	 */
	private void doCancel() {
		super.cleanUpAndDisposeContainer();
	}
	
	private static final Log LOG = LogFactory.getLog(EpbCTblColumnConfigView.class);		
	
	/**
	 * This is the "epbtable" bundle loaded with the library's bundle control. It supplies the tab
	 * titles and the confirmation messages used by doSelect.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("epbtable", BundleControl.getLibBundleControl());		

	/**
	 * COMMA separates entries in the "<SimpleName>.sequence" property. DOT and PROPERTIES_TITLE
	 * build display-name keys of the form "<SimpleName>.<field>.title".
	 */
	private static final String FILLER = " - ";
	private static final String COMMA = ",";
	private static final String EMPTY = "";
	private static final String DOT = ".";
	private static final String PROPERTIES_TITLE = ".title";

	public static final String TK_SORTINGS = "sortings";

	/**
	 * A sequence entry equal to this marker is skipped when the sequence list is built.
	 */
	private static final String HASH_KEY = "#";
	
	/**
	 * This is the table model the dialog reads its current sortings from, and the model doOK
	 * writes the new sequence and sortings to.
	 */
	private EpbCTblModel commonTableModel;

	private Properties tableProperties;
	private Properties tableTranslateProperties;
	private Class templateClass;

	/**
	 * These are the candidate column ids: the template class's declared fields plus the keys of
	 * the model's registered PQs. Because this is a HashSet, its iteration order is unspecified,
	 * and that order becomes the initial order of the available list.
	 */
	private Set<String> columnList = new HashSet<>();
	
	private List<String> registeredColumnSequenceArrays = new ArrayList<>();
	
	/**
	 * The rows of availableTableModel index this list directly. Its order is collator order only
	 * after doSelect has moved items back into it.
	 */
	private List<EpbCTblColumnConfigItem> availableList = new ArrayList<>();	
	private AbstractTableModel availableTableModel;
	private ListSelectionModel availableListSelectionModel;
	private final TableRowSorter<TableModel> availableTableRowSorter;
	private RowFilter availableTableRowFilter = null;
	private Document availableTextModel = new PlainDocument();

	/**
	 * This holds the chosen columns in display order. doOK turns it into the column sequence, and
	 * the move actions reorder it in place.
	 */
	private List<EpbCTblColumnConfigItem> sequenceList = new ArrayList<>();
	private final TableColumnModel sequenceTableColumnModel = new DefaultTableColumnModel();
	private AbstractTableModel sequenceTableModel;
	private ListSelectionModel sequenceListSelectionModel;
	private final TableRowSorter<TableModel> sequenceTableRowSorter;
	private RowFilter sequenceTableRowFilter = null;
	private Document sequenceTextModel = new PlainDocument();

	/**
	 * This holds the sort keys in priority order. It is edited through the sequence table's
	 * Sorting checkbox, the sortings table's enable column and the move actions.
	 */
	private List<EpbCTblColumnConfigItem> sortingsList = new ArrayList<>();
	private final TableColumnModel sortingsTableColumnModel = new DefaultTableColumnModel();
	private AbstractTableModel sortingsTableModel;
	private ListSelectionModel sortingsListSelectionModel;
	private final TableRowSorter<TableModel> sortingsTableRowSorter;
	private RowFilter sortingsTableRowFilter = null;
	private Document sortingsTextModel = new PlainDocument();
		
	private final Collator collator = Collator.getInstance();

	/**
	 * These are model column indexes for each table. They must agree with the counts in
	 * getColumnCount, the value getters and the TableColumn model indexes in the build methods.
	 */
	private static final int COLUMN_LINE_NO = 0;
	private static final int COLUMN_ID = 1;
	private static final int COLUMN_NAME = 2;
	
	private static final int SEQ_COLUMN_LINE_NO = 0;
	private static final int SEQ_COLUMN_ID = 1;
	private static final int SEQ_COLUMN_NAME = 2;
	private static final int SEQ_COLUMN_SORTING = 3;

	private static final int SORT_COLUMN_LINE_NO = 0;
	private static final int SORT_COLUMN_SORTING_ENABLE = 1;
	private static final int SORT_COLUMN_NAME = 2;
	private static final int SORT_COLUMN_SORTING_ASC = 3;
	
	/**
	 * This scales the default label font before sample text is measured. For example, a 12-point
	 * font becomes 21.6 points, which widens every fixed column.
	 */
	private static final float FONT_MULTIPLIER = 1.80f;

	private final  Action okAction;
	private final  Action cancelAction;

	private final  Action selectAction;
	private final  Action deselectAction;
	private final  Action selectAllAction;
	private final  Action deselectAllAction;

	private final  Action sequenceUpAction;
	private final  Action sequenceDownAction;
	private final  Action sequenceTopAction;
	private final  Action sequenceBottomAction;
	
	private final  Action sortingsUpAction;
	private final  Action sortingsDownAction;
	private final  Action sortingsTopAction;
	private final  Action sortingsBottomAction;
	
	/**
	 * The "<SimpleName>.sequence" property must exist, because split is called on it directly. The
	 * lists are filled first. The actions, table models, selection models, sorters and filters are
	 * built next, and components are created and wired last, since postInit needs all of them.
	 */
	private EpbCTblColumnConfigView(final Class templateClass, final Properties properties, final Properties tableTranslateProperties, final EpbCTblModel commonTableModel_) {
		super();

		commonTableModel = commonTableModel_;
		
		Field[] fields = templateClass.getDeclaredFields();
		for(Field field: fields) {
			columnList.add(field.getName());
		} 
		for(String fieldName : commonTableModel.getRegisteredPQs().keySet()) {
			columnList.add(fieldName);
		}
		
		this.templateClass = templateClass;
		this.tableProperties = properties;
		this.tableTranslateProperties = tableTranslateProperties;
		
		// Passing -1 to split keeps empty entries, including trailing ones. Entries equal to "#"
		// or unknown in columnList are skipped. For example, "a,#,b,zz", with only a and b known,
		// gives the sequence [a, b].
		registeredColumnSequenceArrays = Arrays.asList(properties.getProperty(templateClass.getSimpleName() + DOT + "sequence").split(COMMA, -1));			
		for(String fieldName : registeredColumnSequenceArrays) {
			if(HASH_KEY.equals(fieldName)) {
				continue;
			}
			if(!columnList.contains(fieldName)) {
				continue;
			}
			EpbCTblColumnConfigItem item = new EpbCTblColumnConfigItem(fieldName, EMPTY);
			// The display name comes from the translate properties under
			// "<SimpleName>.<field>.title". A missing or empty value falls back to the id itself.
			String colName = this.tableTranslateProperties.getProperty(templateClass.getSimpleName() + DOT + fieldName + PROPERTIES_TITLE);
			item.setColName(colName != null && colName.length() != 0 ? colName : fieldName);
			sequenceList.add(item);
		}

		// Every candidate id not already in the sequence becomes an available item. The linear
		// scan over sequenceList makes this proportional to the product of the two list sizes.
		for(String fieldName : columnList) {
			boolean bFind = false;
			for(EpbCTblColumnConfigItem cItem : sequenceList) {
				if(fieldName.equals(cItem.getColId())) {
					bFind = true;
					break;
				}
			}			
			if(!bFind) {
				EpbCTblColumnConfigItem item = new EpbCTblColumnConfigItem(fieldName, EMPTY);
				String colName = this.tableTranslateProperties.getProperty(templateClass.getSimpleName() + DOT + fieldName + PROPERTIES_TITLE);
				item.setColName(colName != null && colName.length() != 0 ? colName : fieldName);
				availableList.add(item);				
			}
		}								

		// The sortings list is rebuilt from the model's current map, in the map's order, with each
		// entry's ascending flag. These items are new objects, separate from the sequence items
		// built above.
		LinkedHashMap<String, Boolean> columnSortings = this.commonTableModel.getColumnSortings();
		for(String fieldName : columnSortings.keySet()){			
			EpbCTblColumnConfigItem item = new EpbCTblColumnConfigItem(fieldName, EMPTY);
			String colName = this.tableTranslateProperties.getProperty(templateClass.getSimpleName() + DOT + fieldName + PROPERTIES_TITLE);
			item.setColName(colName != null && colName.length() != 0 ? colName : fieldName);
			item.setSortingAscendingly(columnSortings.get(fieldName));
			sortingsList.add(item);
		}								

		// Sequence rows whose id appears among the sortings get their Sorting flag set, so their
		// checkboxes start ticked. The break stops at the first row with a matching id.
		for(EpbCTblColumnConfigItem xItem : sortingsList) {
			for(EpbCTblColumnConfigItem yItem : sequenceList) {
				if(xItem.getColId().equals(yItem.getColId())) {
					yItem.setSortingEnabled(Boolean.TRUE);
					break;
				}
			}
		}
		
		// Each action has a null name and a classpath icon. Select and deselect move only the
		// selected rows, while the "all" variants below move every row visible through the filter.
		this.selectAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/select16.png"))) {						
			@Override
			public void actionPerformed(ActionEvent e) {
				doSelect(Boolean.TRUE, Boolean.FALSE);				
			}
		};			
		this.deselectAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/deselect16.png"))) {						
			@Override
			public void actionPerformed(ActionEvent e) {
				doSelect(Boolean.FALSE, Boolean.FALSE);				
			}
		};	
		this.selectAllAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/selectall16.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doSelect(Boolean.TRUE, Boolean.TRUE);				
			}				
		};
		this.deselectAllAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/deselectall16.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doSelect(Boolean.FALSE, Boolean.TRUE);				
			}				
		};	
		// "Up" and "down" call doNext with downward set to false and true; "top" and "bottom" call
		// doHead with topward set to true and false. The sortings actions repeat this pattern on
		// the sortings list and models.
		this.sequenceUpAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/up16_2.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doNext(sequenceList, sequenceListSelectionModel, sequenceTableModel, Boolean.FALSE);				
			}				
		};			
		this.sequenceDownAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/down16_5.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doNext(sequenceList, sequenceListSelectionModel, sequenceTableModel, Boolean.TRUE);				
			}				
		};			
		this.sequenceTopAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/top16_2.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doHead(sequenceList, sequenceListSelectionModel, sequenceTableModel, Boolean.TRUE);				
			}				
		}			;
		this.sequenceBottomAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/bottom16_2.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doHead(sequenceList, sequenceListSelectionModel, sequenceTableModel, Boolean.FALSE);				
			}				
		};	
		this.sortingsUpAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/up16_2.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doNext(sortingsList, sortingsListSelectionModel, sortingsTableModel, Boolean.FALSE);				
			}				
		};			
		this.sortingsDownAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/down16_5.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doNext(sortingsList, sortingsListSelectionModel, sortingsTableModel, Boolean.TRUE);				
			}				
		};			
		this.sortingsTopAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/top16_2.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doHead(sortingsList, sortingsListSelectionModel, sortingsTableModel, Boolean.TRUE);				
			}				
		}			;
		this.sortingsBottomAction = new AbstractAction(null, new ImageIcon(this.getClass().getResource("/com/bririren/epbtable/resources/bottom16_2.png"))) {
			@Override
			public void actionPerformed(ActionEvent e) {
				doHead(sortingsList, sortingsListSelectionModel, sortingsTableModel, Boolean.FALSE);				
			}				
		};			
		this.okAction = new AbstractAction("OK") {
			@Override
			public void actionPerformed(ActionEvent e) {
				doOK();
			}				
		};
		this.cancelAction = new AbstractAction("Cancel") {
			@Override
			public void actionPerformed(ActionEvent e) {
				doCancel();
			}				
		};
		
		// The available model is read-only, with three columns. It does not override
		// isCellEditable or setValueAt, so AbstractTableModel's defaults keep every cell from
		// being edited.
		this.availableTableModel = new AbstractTableModel() {

			@Override
			public int getRowCount() {
				return availableList.size();
			}

			@Override
			public int getColumnCount() {
				return 3;
			}

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				return getAvailableTableValueAt(rowIndex, columnIndex);
			}				
		};		
		// Multiple-interval selection lets the selection have gaps, which is why
		// getSelectedIndexes scans the range between the minimum and maximum.
		this.availableListSelectionModel = new DefaultListSelectionModel();		
		this.availableListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);			
		this.availableTableRowSorter = new TableRowSorter<>(availableTableModel);
		// The filter reads availableTextModel each time the sorter sorts. Changing the text
		// therefore needs the explicit sort() call in filter() to take effect.
		this.availableTableRowFilter = new RowFilter() {									
			@Override
			public boolean include(RowFilter.Entry entry) {								
				return includeEntry(availableTextModel, entry);
			}
		};

		// The sequence model has four columns and routes edits to setSequenceTableValueAt. Only
		// the Sorting column accepts edits.
		this.sequenceTableModel = new AbstractTableModel() {

			@Override
			public int getRowCount() {
				return sequenceList.size();
			}

			@Override
			public int getColumnCount() {
				return 4;
			}

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				return getSequenceTableValueAt(rowIndex, columnIndex);
			}

			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				setSequenceTableValueAt(aValue, rowIndex, columnIndex);
			}

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return isSequenceTableCellEditable(rowIndex, columnIndex);
			}				
		};

		this.sequenceListSelectionModel = new DefaultListSelectionModel();		
		this.sequenceListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.sequenceTableRowSorter = new TableRowSorter<>(sequenceTableModel);
		this.sequenceTableRowFilter = new RowFilter() {									
			@Override
			public boolean include(RowFilter.Entry entry) {								
				return includeEntry(sequenceTextModel, entry);
			}
		};

		// The sortings model routes its checkbox edits to setSortingTableValueAt. Unticking the
		// enable column removes the row from this model.
		this.sortingsTableModel = new AbstractTableModel(){

			@Override
			public int getRowCount() {
				return sortingsList.size();
			}

			@Override
			public int getColumnCount() {
				return 4;
			}

			@Override
			public Object getValueAt(int rowIndex, int columnIndex) {
				return getSortingTableValueAt(rowIndex, columnIndex);
			}
			
			@Override
			public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
				setSortingTableValueAt(aValue, rowIndex, columnIndex);
			}

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return isSortingTableCellEditable(rowIndex, columnIndex);
			}				
		};

		this.sortingsListSelectionModel = new DefaultListSelectionModel();		
		this.sortingsListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		this.sortingsTableRowSorter = new TableRowSorter<>(sortingsTableModel);
		this.sortingsTableRowFilter = new RowFilter() {									
			@Override
			public boolean include(RowFilter.Entry entry) {								
				return includeEntry(sortingsTextModel, entry);
			}
		};

		// Components must exist before postInit wires them, and postInit in turn needs the models
		// and actions created above.
		initComponents();
		postInit();
	}

	/**
	 * The window-closing handler in showColumnConfigDialog uses this, so closing the window
	 * behaves exactly like pressing Cancel.
	 */
	public Action getCancelAction() {
		return cancelAction;
	}
	
	/**
	 * This creates the components and lays them out with GroupLayout: the available tab on the
	 * left, a column of transfer buttons in the middle, the sequence and sortings tabs on the
	 * right, and OK and Cancel below. The three tab panels delegate paintComponent to the
	 * enclosing view, so they paint the same background, which shows through the non-opaque
	 * tables.
	 */
	private void initComponents() {
		leftTabbedPane = new JTabbedPane();
		availablePanel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				EpbCTblColumnConfigView.this.paintComponent(g);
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
			protected void paintComponent(Graphics g) {
				EpbCTblColumnConfigView.this.paintComponent(g);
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
		sortingsPanel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				EpbCTblColumnConfigView.this.paintComponent(g);
			}
		};
		sortingsToolBar = new JToolBar();
		sortingsFilterTextField = new JTextField();
		clearSortingsFilterButton = new JButton();
		sortingsUpButton = new JButton();
		sortingsDownButton = new JButton();
		separator4 = new JToolBar.Separator();
		sortingsTopButton = new JButton();
		sortingsBottomButton = new JButton();
		separator2 = new JSeparator();
		sortingsScrollPane = new JScrollPane();
		sortingsTable = new JTable();
		okButton = new JButton();
		cancelButton = new JButton();
		dualLabel1 = new JLabel();
		selectButton = new JButton();
		deselectButton = new JButton();
		leftLabel = new JLabel();
		rightLabel = new JLabel();
		// This filler is a fixed 100-pixel-high spacer that separates the single-row transfer
		// buttons from the "all" buttons in the middle column.
		filler2 = new Box.Filler(new Dimension(0, 100), new Dimension(0, 100), new Dimension(32767, 100));
		selectAllButton = new JButton();
		deselectAllButton = new JButton();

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
			.addComponent(availableScrollPane, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
			.addComponent(availableToolBar, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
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

		// This literal tab title is replaced in postInit by the bundle's TAB_AVAILABLE_COLUMNS
		// text. The same happens to the two right-hand tabs.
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

		sequenceUpButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/up16_2.png")));
		sequenceUpButton.setFocusable(false);
		sequenceUpButton.setOpaque(false);
		sequenceToolBar.add(sequenceUpButton);

		sequenceDownButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/down16_5.png")));
		sequenceDownButton.setFocusable(false);
		sequenceDownButton.setOpaque(false);
		sequenceToolBar.add(sequenceDownButton);
		sequenceToolBar.add(separator3);

		sequenceTopButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/top16_2.png")));
		sequenceTopButton.setFocusable(false);
		sequenceTopButton.setOpaque(false);
		sequenceToolBar.add(sequenceTopButton);

		sequenceBottomButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/bottom16_2.png")));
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
					.addComponent(separator1, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
					.addComponent(sequenceScrollPane, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE))
			)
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

		sortingsToolBar.setFloatable(false);
		sortingsToolBar.setRollover(true);
		sortingsToolBar.setOpaque(false);
		sortingsToolBar.add(sortingsFilterTextField);

		clearSortingsFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/bin16.gif"))); // NOI18N
		clearSortingsFilterButton.setFocusable(false);
		clearSortingsFilterButton.setHorizontalTextPosition(SwingConstants.CENTER);
		clearSortingsFilterButton.setOpaque(false);
		clearSortingsFilterButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		sortingsToolBar.add(clearSortingsFilterButton);

		sortingsUpButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/up16_2.png")));
		sortingsUpButton.setFocusable(false);
		sortingsUpButton.setOpaque(false);
		sortingsToolBar.add(sortingsUpButton);

		sortingsDownButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/down16_5.png")));
		sortingsDownButton.setFocusable(false);
		sortingsDownButton.setOpaque(false);
		sortingsToolBar.add(sortingsDownButton);
		sortingsToolBar.add(separator4);

		sortingsTopButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/top16_2.png")));
		sortingsTopButton.setFocusable(false);
		sortingsTopButton.setOpaque(false);
		sortingsToolBar.add(sortingsTopButton);

		sortingsBottomButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/bottom16_2.png"))); // NOI18N
		sortingsBottomButton.setFocusable(false);
		sortingsBottomButton.setOpaque(false);
		sortingsToolBar.add(sortingsBottomButton);

		sortingsScrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		sortingsScrollPane.setViewportView(sortingsTable);

		GroupLayout sortingsPanelLayout = new GroupLayout(sortingsPanel);
		sortingsPanel.setLayout(sortingsPanelLayout);
		sortingsPanelLayout.setHorizontalGroup(
			sortingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(sortingsPanelLayout.createSequentialGroup()
				.addGap(0, 0, 0)
				.addGroup(sortingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(sortingsToolBar, GroupLayout.DEFAULT_SIZE, 0, Short.MAX_VALUE)
					.addComponent(separator2, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
					.addComponent(sortingsScrollPane, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE))
			)
		);
		sortingsPanelLayout.setVerticalGroup(
			sortingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, sortingsPanelLayout.createSequentialGroup()
				.addComponent(sortingsToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, 0)
				.addComponent(sortingsScrollPane, GroupLayout.DEFAULT_SIZE, 504, Short.MAX_VALUE))
		);

		rightTabbedPane.addTab("Sortings", new ImageIcon(getClass().getResource("/com/bririren/epbtable/resources/sequence16.png")), sortingsPanel); // NOI18N

		okButton.setText("OK");
		okButton.setFocusable(false);
		okButton.setOpaque(false);

		cancelButton.setText("Cancel");
		cancelButton.setFocusable(false);
		cancelButton.setOpaque(false);

		// The icons set on these four buttons are replaced when postInit assigns actions that
		// carry their own small icons.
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

		// Horizontally, the two tabbed panes stretch on either side of a 23-pixel column of
		// transfer buttons. The bottom row places OK and Cancel between two expandable labels, and
		// a one-pixel-high label runs along the very bottom.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(layout.createSequentialGroup()
				.addComponent(leftTabbedPane, GroupLayout.DEFAULT_SIZE, 382, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(deselectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(filler2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(deselectAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(selectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(selectAllButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(rightTabbedPane, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)
			)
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

		// Linking the sizes gives OK and Cancel the same width, that of the wider of the two.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

		// Vertically, the transfer buttons start 180 pixels below the top, beside the tabbed
		// panes. The OK and Cancel row is centered on the 23-pixel-high side labels.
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
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)))
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
					.addComponent(okButton)
					.addComponent(cancelButton)
					.addComponent(leftLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(rightLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE))
		);
	}
	
    /**
     * These component fields are assigned in initComponents and read by postInit,
     * buildAvailableTable, buildSequenceTable, buildSortingsTable and customizeTable.
     */
    private JTextField availableFilterTextField;
    private JPanel availablePanel;
    private JScrollPane availableScrollPane;
    private JTable availableTable;
    private JToolBar availableToolBar;
    private JButton cancelButton;
    private JButton clearAvailableFilterButton;
    private JButton clearSequenceFilterButton;
    private JButton clearSortingsFilterButton;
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
    private JSeparator separator2;
    private JToolBar.Separator separator3;
    private JToolBar.Separator separator4;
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
    private JButton sortingsBottomButton;
    private JButton sortingsDownButton;
    private JTextField sortingsFilterTextField;
    private JPanel sortingsPanel;
    private JScrollPane sortingsScrollPane;
    private JTable sortingsTable;
    private JToolBar sortingsToolBar;
    private JButton sortingsTopButton;
    private JButton sortingsUpButton;
}
