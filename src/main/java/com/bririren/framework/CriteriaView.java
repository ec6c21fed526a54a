/*
 * A Swing criteria panel shows two tables of criteria items side by side under a row of toolbars:
 * a mode toggle, a free-text field, a single-entry toggle, a search button and a tools menu, all
 * driven by a CriteriaPM that the panel registers with. The constructor builds the components,
 * then postInit binds the tables, text field and buttons to models and actions taken from the
 * presenter and subscribes the view to the presenter's property changes, both table models and the
 * text document. Property events switch between a generic text-search layout and a form layout,
 * and table or keyword events recompute fixed column widths. setSearchAction supplies the action
 * behind the button, Enter and F8, while search-as-you-type runs only when a subclass makes
 * genericAutoSearch return true.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Box.Filler;
import javax.swing.DropMode;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JToolBar.Separator;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance acts as listener for presenter properties, for both table models and for the search
 * text document, so every callback below shares the same component fields.
 */
public class CriteriaView extends View implements
		PropertyChangeListener, TableModelListener, DocumentListener {

	private static final Log LOG = LogFactory.getLog(CriteriaView.class);
	/**
	 * Gap of 4 px across and 2 px down between cells; the width is added twice to each computed
	 * column width and the height once to the preferred height.
	 */
	private static final Dimension INTERCELL_SPACE = new Dimension(4, 2);
	/**
	 * Lower bound for the keyword column while it is shown; calculateMaxCellWidth starts its
	 * maximum here, so that column is never narrower than 90 px before padding.
	 */
	private static final int COLUMN_KEY_WORD_WIDTH = 90;
	/**
	 * F8 with no modifier, bound in setSearchAction for whenever focus is anywhere inside this
	 * panel.
	 */
	private static final KeyStroke KEY_STROKE_SEARCH = KeyStroke.getKeyStroke(
			KeyEvent.VK_F8, 0);
	private static final String ACTION_MAP_KEY_SEARCH = "search";

	private final ResourceBundle bundle = BundleGetter.getBundle();
	/**
	 * Takes the slot of installationBarPlaceHolder in postInit and is torn down in cleanup.
	 */
	private final InstallationBar installationBar = new InstallationBar();
	private final CriteriaPM criteriaPM;

	/**
	 * Hands teardown to the tools bar and then to the presenter this view was built with.
	 */
	@Override
	public void cleanup() {
		installationBar.cleanup();
		criteriaPM.cleanup();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Only three property names are handled and all others are ignored; each handled new value
		// is cast to Boolean, so it must be a non-null Boolean.
		if ("keywordVisible".equals(evt.getPropertyName())) {
			adjustColumnWidths((Boolean) evt.getNewValue());
		} else if ("dragEnabled".equals(evt.getPropertyName())) {
			boolean dragEnabled = (Boolean) evt.getNewValue();
			criteriaItemsTable1.setDragEnabled(dragEnabled);
			criteriaItemsTable2.setDragEnabled(dragEnabled);
			// Changing drag mode re-runs width sizing with the presenter's current keyword
			// visibility.
			adjustColumnWidths(criteriaPM.isKeywordVisible());
		} else if ("genericSearch".equals(evt.getPropertyName())) {
			// Generic mode shows the fillers and text toolbar and hides the tools bar, separator
			// and tables, so after this event the two groups always have opposite visibility.
			boolean genericSearch = (Boolean) evt.getNewValue();
			topFiller.setVisible(genericSearch);
			textToolBar.setVisible(genericSearch);
			bottomFiller.setVisible(genericSearch);
			installationBar.setVisible(!genericSearch);
			separator.setVisible(!genericSearch);
			formPanel.setVisible(!genericSearch);
		}
	}

	/**
	 * An update of a single column leaves the widths as they are; only changes to the set of rows
	 * or to whole rows can change the widest cell.
	 */
	@Override
	public void tableChanged(TableModelEvent e) {
		// rows added or removed, or whole rows updated
		if (TableModelEvent.INSERT == e.getType()
				|| TableModelEvent.DELETE == e.getType()
				|| (TableModelEvent.UPDATE == e.getType() && e.getColumn() == TableModelEvent.ALL_COLUMNS))
			adjustColumnWidths(criteriaPM.isKeywordVisible());
		return;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		// All three document callbacks share one rule: the subclass enables auto-search, generic
		// mode is on and the field is not empty, and then a simulated button click runs the search
		// on every edit.
		if (genericAutoSearch() && criteriaPM.isGenericSearch()
				&& checkGenericAutoSearch())
			doGenericSearch();
		return;
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		// Deleting the last character ends here, because checkGenericAutoSearch rejects the empty
		// text that remains.
		if (genericAutoSearch() && criteriaPM.isGenericSearch()
				&& checkGenericAutoSearch())
			doGenericSearch();
		return;
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		// Attribute-only changes follow the same rule as inserts and removals.
		if (genericAutoSearch() && criteriaPM.isGenericSearch()
				&& checkGenericAutoSearch())
			doGenericSearch();
		return;
	}

	public int getPreferredHeight(int suggestingRowCount) {
		// In generic mode the height is only the two 6 px fillers plus the toolbar row, since the
		// tables are hidden.
		if (criteriaPM.isGenericSearch())
			return topFiller.getPreferredSize().height
					+ toggleGenericSearchToolBar.getPreferredSize().height
					+ bottomFiller.getPreferredSize().height;
		// The taller of the two tables sets the row count, capped by the caller's suggestion; for
		// example a suggestion of 5 with tables of 3 and 7 rows gives 5 rows, so the result is
		// toolbar + separator + 1 + 5 × row height + 2.
		int actualRowCount = Math
				.max(criteriaPM.getCriteriaItemsTableModel1().getRowCount(),
						criteriaPM.getCriteriaItemsTableModel2().getRowCount());
		int practicalRowCount = Math.min(suggestingRowCount, actualRowCount);
		return toggleGenericSearchToolBar.getPreferredSize().height
				+ separator.getPreferredSize().height + 1
				+ practicalRowCount * UISetting.getTableRowHeightBigValue()
				+ INTERCELL_SPACE.height;
	}

	/**
	 * The presenter gets its view reference before any component exists; initComponents must run
	 * before postInit, which uses every field it creates.
	 */
	public CriteriaView(CriteriaPM criteriaPM) {
		this.criteriaPM = criteriaPM;
		this.criteriaPM.setView(this);
		initComponents();
		postInit();
	}

	public void setSearchAction(Action searchAction) {
		searchButton.setAction(searchAction);
		// Enter in the text field, F8 anywhere in the panel and the button all invoke the same
		// action.
		searchTextField.getInputMap().put(KEY_STROKE_ENTER, "enter");
		searchTextField.getActionMap().put("enter", searchAction);
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KEY_STROKE_SEARCH, ACTION_MAP_KEY_SEARCH);
		getActionMap().put(ACTION_MAP_KEY_SEARCH, searchAction);
		// Once the button has an action, text already in the field can trigger an immediate
		// auto-search.
		if (genericAutoSearch() && criteriaPM.isGenericSearch()
				&& checkGenericAutoSearch())
			doGenericSearch();
	}

	public void setSwitchingSearchStyleVisible(boolean visible) {
		// Hides the whole left toolbar, including the mode button and its separator.
		toggleGenericSearchToolBar.setVisible(visible);
		return;
	}

	public void installComponent(JComponent component) {
		// Inserting at the search button's current index puts each added component just left of
		// the button, so later additions sit between earlier ones and the button.
		searchToolBar.add(component,
				searchToolBar.getComponentIndex(searchButton));
		return;
	}

	public void installComponent(Action action) {
		// The given action is changed in place: missing tooltip texts copy NAME, so an action
		// named only "Export" gets "Export" as both short and long description, and a missing icon
		// gets a default image.
		if (action.getValue(Action.SHORT_DESCRIPTION) == null)
			action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
		if (action.getValue(Action.LONG_DESCRIPTION) == null)
			action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
		if (action.getValue(Action.SMALL_ICON) == null)
			action.putValue(
					Action.SMALL_ICON,
					new ImageIcon(
							this.getClass()
									.getResource(
											"/com/bririren/framework/resource/defaultaction16.png")));
		// Matches the search button's look: not focusable, no focus ring and transparent.
		JButton button = new JButton();
		button.setFocusable(false);
		button.setFocusPainted(false);
		button.setOpaque(false);
		button.setAction(action);
		searchToolBar.add(button,
				searchToolBar.getComponentIndex(searchButton));
	}

	/**
	 * Hook for subclasses; while it returns false, no document event and no call to
	 * setSearchAction starts a search.
	 */
	protected boolean genericAutoSearch() {
		return false;
	}

	private void postInit() {
		customizeTables();
		// When single-entry search is the default, the presenter's toggle fires once with a null
		// event and the button is marked selected to match, before the action is attached below.
		if (Criteria.isSingleEntrySearchByDefault()) {
			criteriaPM.getToggleSingleEntryAction().actionPerformed(null);
			singleEntryToggleButton.setSelected(true);
		}
		// The field uses the presenter's document, so the listener added further down attaches to
		// that shared document; this line must stay before that call.
		searchTextField.setDocument(criteriaPM.getSearchTextModel());
		criteriaItemsTable1.setModel(criteriaPM.getCriteriaItemsTableModel1());
		criteriaItemsTable2.setModel(criteriaPM.getCriteriaItemsTableModel2());
		criteriaItemsTable1.setSelectionModel(criteriaPM
				.getCriteriaItemsTableSelectionModel1());
		criteriaItemsTable2.setSelectionModel(criteriaPM
				.getCriteriaItemsTableSelectionModel2());
		// Together with cell selection, this lets at most one column be selected at a time.
		criteriaItemsTable1.getColumnModel().getSelectionModel()
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		criteriaItemsTable2.getColumnModel().getSelectionModel()
				.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Both tables share one renderer, which calculateMaxCellWidth also uses for measuring,
		// while each table gets its own editor.
		criteriaItemsTable1.setDefaultRenderer(Object.class,
				criteriaPM.getCriteriaViewRenderer());
		criteriaItemsTable2.setDefaultRenderer(Object.class,
				criteriaPM.getCriteriaViewRenderer());
		criteriaItemsTable1.setDefaultEditor(Object.class,
				criteriaPM.getCriteriaViewEditor1());
		criteriaItemsTable2.setDefaultEditor(Object.class,
				criteriaPM.getCriteriaViewEditor2());
		toggleGenericSearchButton.setAction(criteriaPM
				.getToggleGenericSearchAction());
		singleEntryToggleButton.setAction(criteriaPM
				.getToggleSingleEntryAction());
		installationBar.installMenu(
				bundle.getString("STRING_TOOLS"),
				new ImageIcon(CriteriaView.this.getClass().getResource(
						"/com/bririren/framework/resource/tools16_2.png")),
				criteriaPM.getToggleKeywordVisibleAction(),
				criteriaPM.getToggleDragEnabledAction(),
				criteriaPM.getConfigAction());
		installationBar.setAlignment(FlowLayout.RIGHT);
		((GroupLayout) getLayout()).replace(installationBarPlaceHolder,
				installationBar);
		singleEntryToggleButton.setHideActionText(true);
		// Listeners are added only after the models are set, so postInit's own setup raises no
		// callbacks here.
		criteriaPM.addPropertyChangeListener(this);
		criteriaPM.getCriteriaItemsTableModel1().addTableModelListener(this);
		criteriaPM.getCriteriaItemsTableModel2().addTableModelListener(this);
		// First sizing assumes the keyword column is shown, whatever the presenter's current
		// setting.
		adjustColumnWidths(true);
		// A press in column 2 of either table opens the multi-value editor for that row.
		MouseAdapter mouseAdapter = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				doCriteriaItemTableMousePressed(e);
			}
		};
		criteriaItemsTable1.addMouseListener(mouseAdapter);
		criteriaItemsTable2.addMouseListener(mouseAdapter);
		searchTextField.getDocument().addDocumentListener(this);
		// Drops land between rows, and the presenter itself handles transfers for both tables.
		criteriaItemsTable1.setDropMode(DropMode.INSERT_ROWS);
		criteriaItemsTable2.setDropMode(DropMode.INSERT_ROWS);
		criteriaItemsTable1.setTransferHandler(criteriaPM);
		criteriaItemsTable2.setTransferHandler(criteriaPM);
		// The view starts without tables, separator or tools bar; a genericSearch property event
		// switches them on.
		installationBar.setVisible(false);
		separator.setVisible(false);
		formPanel.setVisible(false);
	}

	private void customizeTables() {
		// Both vertical scroll bars share one model so the tables scroll together; table 1's bar
		// is then shrunk to zero size, leaving only table 2's bar visible while both still follow
		// the shared model.
		criteriaItemsScrollPane1.getVerticalScrollBar().setModel(
				criteriaItemsScrollPane2.getVerticalScrollBar().getModel());
		Dimension size = new Dimension();
		criteriaItemsScrollPane1.getVerticalScrollBar().setPreferredSize(size);
		criteriaItemsScrollPane1.getVerticalScrollBar().setMinimumSize(size);
		criteriaItemsScrollPane1.getVerticalScrollBar().setMaximumSize(size);
		criteriaItemsScrollPane1.getVerticalScrollBar().setSize(size);
		// Tables, scroll panes and viewports are transparent so the panel background shows
		// through.
		criteriaItemsTable1.setOpaque(false);
		criteriaItemsTable2.setOpaque(false);
		criteriaItemsScrollPane1.setOpaque(false);
		criteriaItemsScrollPane2.setOpaque(false);
		criteriaItemsScrollPane1.getViewport().setOpaque(false);
		criteriaItemsScrollPane2.getViewport().setOpaque(false);
		criteriaItemsTable1.setShowGrid(false);
		criteriaItemsTable2.setShowGrid(false);
		// Removing the header leaves only rows, which is why getPreferredHeight counts no header
		// height.
		criteriaItemsTable1.setTableHeader(null);
		criteriaItemsTable2.setTableHeader(null);
		criteriaItemsTable1.setRowHeight(UISetting
				.getTableRowHeightBigValue());
		criteriaItemsTable2.setRowHeight(UISetting
				.getTableRowHeightBigValue());
		criteriaItemsTable1.setIntercellSpacing(INTERCELL_SPACE);
		criteriaItemsTable2.setIntercellSpacing(INTERCELL_SPACE);
		criteriaItemsTable1.setCellSelectionEnabled(true);
		criteriaItemsTable2.setCellSelectionEnabled(true);
		// Without a sorter, view rows equal model rows, which doCriteriaItemTableMousePressed
		// relies on when it passes a view row with the model.
		criteriaItemsTable1.setAutoCreateRowSorter(false);
		criteriaItemsTable2.setAutoCreateRowSorter(false);
	}

	private void adjustColumnWidths(boolean isKeywordVisible) {
		// Column 0 gets one fixed width (min = max = preferred) measured over both tables, so the
		// two tables line up; for a widest label of 70 px it becomes 70 + 8 = 78.
		int maxCellWidth = calculateMaxCellWidth(0, 0);
		criteriaItemsTable1.getColumnModel().getColumn(0)
				.setMinWidth(maxCellWidth);
		criteriaItemsTable1.getColumnModel().getColumn(0)
				.setMaxWidth(maxCellWidth);
		criteriaItemsTable1.getColumnModel().getColumn(0)
				.setPreferredWidth(maxCellWidth);
		criteriaItemsTable2.getColumnModel().getColumn(0)
				.setMinWidth(maxCellWidth);
		criteriaItemsTable2.getColumnModel().getColumn(0)
				.setMaxWidth(maxCellWidth);
		criteriaItemsTable2.getColumnModel().getColumn(0)
				.setPreferredWidth(maxCellWidth);
		// When shown, column 1 is at least 90 + 8 = 98 px, wider if a keyword renders wider; when
		// hidden it is set to exactly 0 with no padding, which collapses it.
		maxCellWidth = isKeywordVisible ? calculateMaxCellWidth(1,
				COLUMN_KEY_WORD_WIDTH) : 0;
		criteriaItemsTable1.getColumnModel().getColumn(1)
				.setMinWidth(maxCellWidth);
		criteriaItemsTable1.getColumnModel().getColumn(1)
				.setMaxWidth(maxCellWidth);
		criteriaItemsTable1.getColumnModel().getColumn(1)
				.setPreferredWidth(maxCellWidth);
		criteriaItemsTable2.getColumnModel().getColumn(1)
				.setMinWidth(maxCellWidth);
		criteriaItemsTable2.getColumnModel().getColumn(1)
				.setMaxWidth(maxCellWidth);
		criteriaItemsTable2.getColumnModel().getColumn(1)
				.setPreferredWidth(maxCellWidth);
		return;
	}

	private int calculateMaxCellWidth(int columnIndex, int limit) {
		// Each cell is rendered unselected and unfocused with the shared renderer, and the widest
		// preferred width across both tables wins, starting from limit; empty tables therefore
		// give limit + 8, for example 8 for column 0.
		int maxCellWidth = limit;
		TableCellRenderer tableCellRenderer = criteriaPM
				.getCriteriaViewRenderer();
		int rowCount = criteriaItemsTable1.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			Component component = tableCellRenderer
					.getTableCellRendererComponent(criteriaItemsTable1,
							criteriaItemsTable1.getValueAt(i, columnIndex),
							false, false, i, columnIndex);
			maxCellWidth = Math.max(maxCellWidth,
					component.getPreferredSize().width);
		}
		rowCount = criteriaItemsTable2.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			Component component = tableCellRenderer
					.getTableCellRendererComponent(criteriaItemsTable2,
							criteriaItemsTable2.getValueAt(i, columnIndex),
							false, false, i, columnIndex);
			maxCellWidth = Math.max(maxCellWidth,
					component.getPreferredSize().width);
		}
		// Adds the 4 px horizontal gap on both sides: +8.
		maxCellWidth = maxCellWidth + 2 * INTERCELL_SPACE.width;
		return maxCellWidth;
	}

	private void doCriteriaItemTableMousePressed(MouseEvent e) {
		JTable table = (JTable) e.getSource();
		Point point = e.getPoint();
		int column = table.columnAtPoint(point);
		// Columns 0 and 1 ignore presses; a press below the last row gives row -1, which is passed
		// on unchanged.
		if (2 != column)
			return;
		int row = table.rowAtPoint(point);
		// Re-registers this view with the presenter, as the constructor does, before editing
		// starts.
		criteriaPM.setView(this);
		criteriaPM.editMultipleValuesAt(table.getModel(), row);
	}

	private void doGenericSearch() {
		// A simulated click runs whatever action setSearchAction installed, exactly as a user
		// click would.
		searchButton.doClick();
	}

	private boolean checkGenericAutoSearch() {
		String search = searchTextField.getText();
		// Null or empty text blocks auto-search, while text of only spaces counts as present.
		if (search == null || search.length() == 0)
			return false;
		return true;
	}

	// Builds the components and lays them out.
	private void initComponents() {
		// The 6 px high fillers stretch sideways and frame the toolbar row in generic mode.
		topFiller = new Filler(new Dimension(0, 6), new Dimension(0, 6),
				new Dimension(32767, 6));
		toggleGenericSearchToolBar = new JToolBar();
		toggleGenericSearchButton = new JButton();
		filler5 = new Filler(new Dimension(4, 0), new Dimension(2, 0),
				new Dimension(4, 32767));
		separator2 = new Separator();
		textToolBar = new JToolBar();
		searchTextField = new JTextField();
		filler6 = new Filler(new Dimension(4, 0), new Dimension(4, 0),
				new Dimension(4, 32767));
		singleEntryToggleButton = new JToggleButton();
		filler4 = new Filler(new Dimension(4, 0), new Dimension(2, 0),
				new Dimension(4, 32767));
		searchToolBar = new JToolBar();
		searchButton = new JButton();
		installationBarPlaceHolder = new JLabel();
		bottomFiller = new Filler(new Dimension(0, 6), new Dimension(0, 6),
				new Dimension(32767, 6));
		separator = new JSeparator();
		formPanel = new JPanel();
		criteriaItemsScrollPane1 = new JScrollPane();
		criteriaItemsTable1 = new JTable();
		criteriaItemsScrollPane2 = new JScrollPane();
		criteriaItemsTable2 = new JTable();

		// Shows through the transparent tables and form panel.
		setBackground(new Color(153, 255, 153));

		toggleGenericSearchToolBar.setFloatable(false);
		toggleGenericSearchToolBar.setRollover(true);
		toggleGenericSearchToolBar.setOpaque(false);

		toggleGenericSearchButton.setIcon(new ImageIcon(getClass()
				.getResource("/com/bririren/framework/resource/checkall16_2.png"))); // NOI18N
		toggleGenericSearchButton.setText("Generic Mode");
		toggleGenericSearchButton.setFocusable(false);
		toggleGenericSearchToolBar.add(toggleGenericSearchButton);
		toggleGenericSearchToolBar.add(filler5);
		toggleGenericSearchToolBar.add(separator2);

		textToolBar.setFloatable(false);
		textToolBar.setRollover(true);
		textToolBar.setOpaque(false);

		// Fixes the field at 200 px wide, with its height capped at 22 px.
		searchTextField.setMaximumSize(new Dimension(200, 22));
		searchTextField.setPreferredSize(new Dimension(200, 20));
		textToolBar.add(searchTextField);
		textToolBar.add(filler6);

		singleEntryToggleButton.setIcon(new ImageIcon(getClass()
				.getResource("/com/bririren/framework/resource/combine16.png"))); // NOI18N
		singleEntryToggleButton.setFocusPainted(false);
		singleEntryToggleButton.setFocusable(false);
		textToolBar.add(singleEntryToggleButton);
		textToolBar.add(filler4);

		searchToolBar.setFloatable(false);
		searchToolBar.setRollover(true);
		searchToolBar.setOpaque(false);

		searchButton.setIcon(new ImageIcon(getClass().getResource(
				"/com/bririren/framework/resource/find16.png"))); // NOI18N
		searchButton.setText("Search");
		searchButton.setFocusable(false);
		searchButton.setOpaque(false);
		searchToolBar.add(searchButton);

		formPanel.setOpaque(false);

		// With horizontal scrolling off and columns 0 and 1 fixed, AUTO_RESIZE_LAST_COLUMN gives
		// the last column whatever width remains.
		criteriaItemsScrollPane1.setBorder(BorderFactory.createEmptyBorder(1,
				1, 1, 1));
		criteriaItemsScrollPane1
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		criteriaItemsTable1.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		criteriaItemsTable1.setColumnSelectionAllowed(true);
		// The header still exists at this point; customizeTables removes it later.
		criteriaItemsTable1.getTableHeader().setReorderingAllowed(false);
		criteriaItemsScrollPane1.setViewportView(criteriaItemsTable1);

		criteriaItemsScrollPane2.setBorder(BorderFactory.createEmptyBorder(1,
				1, 1, 1));
		criteriaItemsScrollPane2
				.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

		criteriaItemsTable2.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		criteriaItemsTable2.setColumnSelectionAllowed(true);
		criteriaItemsTable2.getTableHeader().setReorderingAllowed(false);
		criteriaItemsScrollPane2.setViewportView(criteriaItemsTable2);

		GroupLayout formPanelLayout = new GroupLayout(formPanel);
		formPanel.setLayout(formPanelLayout);
		// Both scroll panes start from zero preferred width and stretch to fill the panel, with an
		// 18 px gap between them.
		formPanelLayout
				.setHorizontalGroup(formPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(criteriaItemsScrollPane1,
												GroupLayout.PREFERRED_SIZE, 0,
												Short.MAX_VALUE)
										.addGap(18, 18, 18)
										.addComponent(criteriaItemsScrollPane2,
												GroupLayout.PREFERRED_SIZE, 0,
												Short.MAX_VALUE)));
		formPanelLayout
				.setVerticalGroup(formPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addComponent(criteriaItemsScrollPane1,
								GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE)
						.addComponent(criteriaItemsScrollPane2,
								GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));

		// Top to bottom: top filler, a 26 px row with the three toolbars and the placeholder
		// centred together, bottom filler, separator, then the form panel taking all remaining
		// height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(Alignment.LEADING)
				.addComponent(separator, Alignment.TRAILING)
				.addComponent(formPanel, Alignment.TRAILING,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)
				.addComponent(topFiller, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(bottomFiller, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(toggleGenericSearchToolBar,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addComponent(textToolBar,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addComponent(searchToolBar,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addComponent(installationBarPlaceHolder,
										GroupLayout.DEFAULT_SIZE, 252,
										Short.MAX_VALUE)));
		layout.setVerticalGroup(layout
				.createParallelGroup(Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(topFiller,
										GroupLayout.PREFERRED_SIZE, 6,
										GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addGroup(
										layout.createParallelGroup(
												Alignment.CENTER)
												.addComponent(
														textToolBar,
														GroupLayout.PREFERRED_SIZE,
														26,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(
														searchToolBar,
														GroupLayout.PREFERRED_SIZE,
														26,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(
														toggleGenericSearchToolBar,
														GroupLayout.PREFERRED_SIZE,
														26,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(
														installationBarPlaceHolder,
														GroupLayout.PREFERRED_SIZE,
														26,
														GroupLayout.PREFERRED_SIZE))
								.addGap(0, 0, 0)
								.addComponent(bottomFiller,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addComponent(separator,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, 0)
								.addComponent(formPanel,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
	}

	/**
	 * Component fields are assigned in initComponents and are null before the constructor reaches
	 * it.
	 */
	private Box.Filler bottomFiller;
	private JScrollPane criteriaItemsScrollPane1;
	private JScrollPane criteriaItemsScrollPane2;
	private JTable criteriaItemsTable1;
	private JTable criteriaItemsTable2;
	private Box.Filler filler4;
	private Box.Filler filler5;
	private Box.Filler filler6;
	private JPanel formPanel;
	private JLabel installationBarPlaceHolder;
	private JButton searchButton;
	private JTextField searchTextField;
	private JToolBar searchToolBar;
	private JSeparator separator;
	private Separator separator2;
	private JToggleButton singleEntryToggleButton;
	private JToolBar textToolBar;
	private JButton toggleGenericSearchButton;
	private JToolBar toggleGenericSearchToolBar;
	private Box.Filler topFiller;

}
