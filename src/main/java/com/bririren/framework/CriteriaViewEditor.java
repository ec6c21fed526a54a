/*
 * Provides the cell editors for a criteria table: column 1 picks a comparison operator and column
 * 2 edits the value being compared. getTableCellEditorComponent records the row, the original
 * value and the row's CriteriaItem, then picks one of four shared components. Column 2 uses a
 * combo of mapped texts when the field has a transform, a date chooser for Date fields, and
 * otherwise the compound cell. getCellEditorValue later reads whichever component was picked and
 * turns its contents back into a value of the field's type. Choosing an item in either combo box
 * ends the edit at once through actionPerformed.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaViewEditor extends AbstractCellEditor implements
		TableCellEditor, ActionListener {

	private static final Log LOG = LogFactory.getLog(CriteriaViewEditor.class);

	/**
	 * Swing client property that marks a combo box as a table cell editor, which changes how the
	 * look and feel handles its keys and popup.
	 */
	private static final String CLIENT_PROPERTY = "JComboBox.isTableCellEditor";

	private static final String EMPTY = "";

	/**
	 * These components are created once and reused for every cell edited;
	 * getTableCellEditorComponent resets their contents before each use.
	 */
	private final JComboBox keyWordComboBox = new JComboBox();

	private final JDateChooser dateChooser = new JDateChooser(new Date());

	private final JComboBox constantComboBox = new JComboBox();

	private final Criteria clientCriteria;

	private final View clientView;

	private final CriteriaCompoundCell criteriaCompoundCell;

	private final String stringKwEqualsTo;
	
	private final String stringKwNotEqualsTo;
	
	private final String stringKwGreaterThan;
	
	private final String stringKwGreaterEqualsTo;
	
	private final String stringKwLessThan;
	
	private final String stringKwLessEqualsTo;
	
	private final String stringKwLike;
	
	private final String stringKwIsNull;
	
	private final String stringKwIsNotNull;
	
	private final String stringKwIn;
	
	private final String stringKwNotIn;
	
	private final String stringKwBetween;
	
	/**
	 * The next four fields describe the edit in progress; getTableCellEditorComponent sets them,
	 * and getCellEditorValue and cleanup read them.
	 */
	private Object originalValue;

	private CriteriaItem editingCriteriaItem;

	private JTable editingTable;

	private int editingRow;

	private Component editorComponent;

	/**
	 * Converts the active component's contents to the cell value; if no branch matches, the value
	 * the cell had when editing began comes back unchanged.
	 */
	public Object getCellEditorValue() {

		if (editorComponent == keyWordComboBox) {
			return keyWordComboBox.getSelectedItem();
		} else if (editorComponent == dateChooser) {
			Date date = dateChooser.getDate();
			if (date == null) {
				return null;
			}
			// Keeps the day but moves the time to midnight, so 14:35:20.123 on a given day becomes
			// 00:00:00.000 on that day.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.set(Calendar.AM_PM, 0);
			calendar.set(Calendar.HOUR, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime();
		} else if (editorComponent == constantComboBox) {
			Object value = constantComboBox.getSelectedItem();
			if (value == null) {
				return null;
			}
			// Reverse lookup from the shown text to its key: with mapping
			// {"1":"Open","2":"Closed"}, selecting "Closed" yields "2", and then Integer 2 for an
			// Integer field.
			TransformSupport transform = clientCriteria.getBlock()
					.getNonPostQueryTransformSupport(
							editingCriteriaItem.getFieldName());
			ValueContext[] valueContexts = clientCriteria.getBlock()
					.getValueContexts();
			Map<String, String> mapping = transform.peekMapping(valueContexts);
			Arrays.fill(valueContexts, null);
			Object result = null;
			// If two keys share a text, the first key in the map's iteration order wins; no match
			// leaves result null, which toProperValue returns as null.
			for (String key : mapping.keySet()) {
				// Entries with a null text are shown as the empty string, so they are matched as such.
				if (value.equals(mapping.get(key) == null ? EMPTY : mapping.get(key))) {
					result = key;
					break;
				}
			}
			mapping.clear();
			return toProperValue(result);
		} else if (editorComponent == criteriaCompoundCell) {
			Object[] array = criteriaCompoundCell.getResultValues();
			// A single entry is converted and becomes the cell value directly.
			if (array.length == 1) {
				Object result = toProperValue(array[0]);
				Arrays.fill(array, null);
				return result;
			} else {
				// Several entries are converted one by one; entries that are empty or cannot be
				// converted are dropped.
				List<Object> list = new ArrayList<Object>();
				for (Object object : array) {
					Object temp = toProperValue(object);
					if (temp != null) {
						list.add(temp);
					}
				}
				if (!list.isEmpty()) {
					// More than one value turns the row into an IN condition; the row is repainted
					// so column 1 shows the new operator, and the values are stored on the item
					// itself.
					editingCriteriaItem.setKeyWord(" IN ");
					((AbstractTableModel) editingTable.getModel())
							.fireTableRowsUpdated(editingRow, editingRow);
					editingCriteriaItem.clearValues();
					editingCriteriaItem.addValues(list);
					list.clear();
				}
				// The values already live in the CriteriaItem, so the cell value stays as it was;
				// if every entry was dropped, nothing changes.
				return originalValue;
			}
		}
		return originalValue;
	}

	/**
	 * Records what getCellEditorValue will need, then returns the editor for the column.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {

		originalValue = value;
		editingTable = table;
		editingRow = row;
		editingCriteriaItem = getCriteriaItem(table, row);

		if (column == 1) {
			keyWordComboBox.setSelectedItem(value);
			editorComponent = keyWordComboBox;
		} else if (column == 2) {
			TransformSupport transform = clientCriteria.getBlock()
					.getNonPostQueryTransformSupport(
							editingCriteriaItem.getFieldName());
			// A transform takes precedence over the Date type, and any other field falls through
			// to the compound cell.
			if (transform != null) {
				setupConstantComboBox(value, transform);
				editorComponent = constantComboBox;
			} else if (Date.class.isAssignableFrom(editingCriteriaItem
					.getType())) {
				// A value that is not a Date, such as null, opens the chooser on today's date.
				dateChooser.setDate(value instanceof Date ? (Date) value
						: new Date());
				editorComponent = dateChooser;
			} else {
				LOVBean lovBean = clientCriteria.getBlock().getLOVBean(
						editingCriteriaItem.getFieldName());
				Object[] values = { value };
				criteriaCompoundCell.setup(editingCriteriaItem, null, lovBean,
						values);
				editorComponent = criteriaCompoundCell;
			}
		} else {
			// Columns other than 1 and 2 get the table's plain renderer instead of an editor
			// component.
			return table.getDefaultRenderer(Object.class)
					.getTableCellRendererComponent(table, value, isSelected,
							false, row, column);
		}

		return editorComponent;
	}

	/**
	 * Fired by the two combo boxes, so picking an item commits it without a further key press.
	 */
	public void actionPerformed(ActionEvent e) {
		stopCellEditing();
	}

	/**
	 * Builds an editor with no view and no criteria model.
	 */
	public CriteriaViewEditor(Criteria criteria) {
		this(null, criteria, null);
	}

	/**
	 * The view is the parent of the dialogs the editor opens; the criteria model, when given, lets
	 * the compound cell show transformed values and pass the other criteria to LOVs.
	 */
	public CriteriaViewEditor(View view, Criteria criteria, CriteriaPM criteriaPM) {
		clientView = view;
		clientCriteria = criteria;
		criteriaCompoundCell = new CriteriaCompoundCell(clientCriteria, criteriaPM, this);
		// Every STRING_KW_* key must be in the bundle; ResourceBundle.getString throws
		// MissingResourceException otherwise.
		ResourceBundle bundle = BundleGetter.getBundle();
		stringKwEqualsTo = bundle.getString("STRING_KW_EQUALS_TO");
		stringKwNotEqualsTo = bundle.getString("STRING_KW_NOT_EQUALS_TO");
		stringKwGreaterThan = bundle.getString("STRING_KW_GREATER_THAN");
		stringKwGreaterEqualsTo = bundle
				.getString("STRING_KW_GREATER_EQUALS_TO");
		stringKwLessThan = bundle.getString("STRING_KW_LESS_THAN");
		stringKwLessEqualsTo = bundle.getString("STRING_KW_LESS_EQUALS_TO");
		stringKwLike = bundle.getString("STRING_KW_LIKE");
		stringKwIsNull = bundle.getString("STRING_KW_IS_NULL");
		stringKwIsNotNull = bundle.getString("STRING_KW_IS_NOT_NULL");
		stringKwIn = bundle.getString("STRING_KW_IN");
		stringKwNotIn = bundle.getString("STRING_KW_NOT_IN");
		stringKwBetween = bundle.getString("STRING_KW_BETWEEN");
		postInit();
	}

	/**
	 * Ends any editing without keeping the value and lets go of the listeners and the row being
	 * edited.
	 */
	public void cleanup() {
		// editingTable is non-null only once an edit has begun, so there is an edit to cancel only
		// then.
		if (editingTable != null) {
			cancelCellEditing();
		}
		keyWordComboBox.removeActionListener(this);
		constantComboBox.removeActionListener(this);
		editingCriteriaItem = null;
		editingTable = null;
		editorComponent = null;
		originalValue = null;
	}

	/**
	 * Depends on the table answering column -1 with the row's CriteriaItem; any other object there
	 * fails the cast.
	 */
	protected CriteriaItem getCriteriaItem(JTable table, int row) {
		return (CriteriaItem) table.getValueAt(row, -1);
	}

	private void postInit() {
		setupKeyWordComboBox();
		dateChooser.getJCalendar().setTodayButtonVisible(true);
		dateChooser
				.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance())
						.toPattern());
		constantComboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
		constantComboBox.setBorder(null);
        constantComboBox.setFocusable(false);
		keyWordComboBox.addActionListener(this);
		constantComboBox.addActionListener(this);
	}

	/**
	 * The items are the operator strings, spaces included, that CriteriaItem keywords and the
	 * renderer compare against; the custom renderer below only changes the text shown.
	 */
	private void setupKeyWordComboBox() {
		keyWordComboBox.addItem("=");
		keyWordComboBox.addItem("<>");
		keyWordComboBox.addItem(">");
		keyWordComboBox.addItem(">=");
		keyWordComboBox.addItem("<");
		keyWordComboBox.addItem("<=");
		keyWordComboBox.addItem(" LIKE ");
		keyWordComboBox.addItem(" IS NULL ");
		keyWordComboBox.addItem(" IS NOT NULL ");
		keyWordComboBox.addItem(" IN ");
		keyWordComboBox.addItem(" NOT IN ");
		keyWordComboBox.addItem(" BETWEEN ");
		keyWordComboBox.setFocusable(false);
		keyWordComboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
		keyWordComboBox.setBorder(null);
		// The combo's own renderer is wrapped so it keeps its look, and it is centred once here.
		final ListCellRenderer defaultListCellRenderer = keyWordComboBox
				.getRenderer();
		((JLabel) defaultListCellRenderer).setHorizontalAlignment(JLabel.CENTER);
		keyWordComboBox.setRenderer(new ListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				JLabel 
						defaultComponent = (JLabel) defaultListCellRenderer
						.getListCellRendererComponent(list, value, index,
								isSelected, cellHasFocus);
				// A value outside the twelve operators keeps the default renderer's text.
				if ("=".equals(value)) {
					defaultComponent.setText(stringKwEqualsTo);
				} else if ("<>".equals(value)) {
					defaultComponent.setText(stringKwNotEqualsTo);
				} else if (">".equals(value)) {
					defaultComponent.setText(stringKwGreaterThan);
				} else if (">=".equals(value)) {
					defaultComponent.setText(stringKwGreaterEqualsTo);
				} else if ("<".equals(value)) {
					defaultComponent.setText(stringKwLessThan);
				} else if ("<=".equals(value)) {
					defaultComponent.setText(stringKwLessEqualsTo);
				} else if (" LIKE ".equals(value)) {
					defaultComponent.setText(stringKwLike);
				} else if (" IS NULL ".equals(value)) {
					defaultComponent.setText(stringKwIsNull);
				} else if (" IS NOT NULL ".equals(value)) {
					defaultComponent.setText(stringKwIsNotNull);
				} else if (" IN ".equals(value)) {
					defaultComponent.setText(stringKwIn);
				} else if (" NOT IN ".equals(value)) {
					defaultComponent.setText(stringKwNotIn);
				} else if (" BETWEEN ".equals(value)) {
					defaultComponent.setText(stringKwBetween);
				}
				return defaultComponent;
			}
		});
	}

	private void setupConstantComboBox(Object value,
			TransformSupport transform) {
		// The listener is detached while the items are replaced, since item changes fire actions
		// that would end the edit early.
		constantComboBox.removeActionListener(this);
		constantComboBox.removeAllItems();
		// A leading null entry lets the user clear the value; getCellEditorValue returns null for
		// it.
		constantComboBox.addItem(null);
		ValueContext[] valueContexts = clientCriteria.getBlock()
				.getValueContexts();
		Map<String, String> mapping = transform.peekMapping(valueContexts);
		Arrays.fill(valueContexts, null);
		// For a field that is not a property of the template class the distinct texts are listed
		// alphabetically; otherwise the texts are listed in key order. In both cases null texts are
		// shown as empty strings.
		if (isEscaped(editingCriteriaItem.getFieldName())) {
			Set<String> sortedValueSet = new TreeSet<String>();
			for (String key : mapping.values()) {
				sortedValueSet.add(key == null ? EMPTY : key);
			}
			for (String key : sortedValueSet) {
				constantComboBox.addItem(key);
			}
			sortedValueSet.clear();
		} else {
			// Key order is String order, so key "10" comes before key "2".
			SortedMap<String, String> sortedMapping = new TreeMap<String, String>(mapping);
			for (String key : sortedMapping.keySet()) {
				String mappingValue = sortedMapping.get(key) == null ? EMPTY : 
					sortedMapping.get(key);
				constantComboBox.addItem(mappingValue);
			}
			sortedMapping.clear();
		}
		mapping.clear();
		constantComboBox.setSelectedItem(value);
		constantComboBox.addActionListener(this);
	}

	/**
	 * Null and empty text both give null; otherwise the text is converted by the CriteriaItem's
	 * type.
	 */
	private Object toProperValue(Object value) {

		if (value == null) {
			return null;
		}

		String original = value.toString();
		if (original.length() == 0) {
			return null;
		}

		// Uses the type's String constructor, so "42" becomes Long 42 for a Long field; text that
		// does not parse, such as "4.5" for an Integer field, gives null.
		if (Number.class.isAssignableFrom(editingCriteriaItem.getType())) {
			try {
				Class<? extends Object> classObject = editingCriteriaItem
						.getType();
				Constructor constructor = classObject
						.getConstructor(new Class[] { String.class });
				return constructor.newInstance(new Object[] { original });
			} catch (Throwable t) {
				return null;
			}
		} else if (Character.class.isAssignableFrom(editingCriteriaItem
				.getType())) {
			// Only the first character after trimming is kept, so "  xy" becomes 'x'; blanks give
			// null.
			String trimmed = original.trim();
			return trimmed.length() == 0 ? null : new Character(trimmed.charAt(0));
		} else {
			return original;
		}
	}

	/**
	 * Returns true when the name is not a bean property of the block's template class.
	 */
	private boolean isEscaped(String property) {
		PropertyDescriptor[] pdArray = PropertyUtils
				.getPropertyDescriptors(clientCriteria.getBlock()
						.getTemplateClass());
		Set<String> set = new HashSet<String>();
		for (PropertyDescriptor pd : pdArray) {
			set.add(pd.getName());
		}
		boolean b = set.contains(property);
		set.clear();
		return !b;
	}

}
