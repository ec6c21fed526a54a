/*
 * Draws the three columns of a criteria table: the field label, the comparison operator, and the
 * value or values being compared. Operators are stored as operator strings and drawn as texts from
 * the resource bundle inside a single-item combo box. For a value cell, the row's CriteriaItem
 * keyword and type decide whether to show a combo, a date chooser or the compound cell. Formats
 * for value cells are looked up once per field name and cached until cleanup.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Font;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaViewRenderer extends DefaultTableCellRenderer {

	private static final Log LOG = LogFactory.getLog(CriteriaViewRenderer.class);

	private final static String CLIENT_PROPERTY = "JComboBox.isTableCellEditor";

	private final static String SUFFIX = ":";

	private static final Icon DRAG_ICON = new ImageIcon(
			CriteriaViewRenderer.class.getResource("/com/bririren/framework/"
					+ "resource/drag16_3.png"));
	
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

	private final Criteria clientCriteria;

	private final JComboBox comboBox = new JComboBox();

	private final JDateChooser dateChooser = new JDateChooser();

	private final CriteriaCompoundCell criteriaCompoundCell;

	private final Format defaultDateFormat = Formatting.getDateFormatInstance();

	private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();

	private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();

	/**
	 * Cache of formats by field name, filled by getFormat and emptied by cleanup.
	 */
	private final Map<String, Format> fieldNameToFormat = new HashMap<String, Format>();

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// With dragging enabled, only a selected non-null cell in column 0 is painted with a
		// background, and every non-null cell shows the drag icon; otherwise no cell shows
		// selection or an icon.
		if (table.getDragEnabled()) {
			super.getTableCellRendererComponent(table, value, isSelected, false,
					row, column);
			setOpaque(isSelected && column == 0 && value != null);
			setIcon(value != null ? DRAG_ICON : null);
		} else {
			super.getTableCellRendererComponent(table, value, false, false,
					row, column);
			setOpaque(false);
			setIcon(null);
		}
		// The label font is set again on each call, since the shared component may have drawn a
		// cell with a different font.
		final Font font = UIManager.getDefaults().getFont("Label.font");
		setFont(font);
		// Field labels get a colon appended, so "Name" is drawn as "Name:".
		if (column == 0) {
			if (value instanceof String) {
				setText(value + SUFFIX);
			}
			return this;
		}
		if (column == 1) {
			if (value == null) {
				return this;
			}
			Object text;
			if ("=".equals(value)) {
				text = stringKwEqualsTo;
			} else if ("<>".equals(value)) {
				text = stringKwNotEqualsTo;
			} else if (">".equals(value)) {
				text = stringKwGreaterThan;
			} else if (">=".equals(value)) {
				text = stringKwGreaterEqualsTo;
			} else if ("<".equals(value)) {
				text = stringKwLessThan;
			} else if ("<=".equals(value)) {
				text = stringKwLessEqualsTo;
			} else if (" LIKE ".equals(value)) {
				text = stringKwLike;
			} else if (" IS NULL ".equals(value)) {
				text = stringKwIsNull;
			} else if (" IS NOT NULL ".equals(value)) {
				text = stringKwIsNotNull;
			} else if (" IN ".equals(value)) {
				text = stringKwIn;
			} else if (" NOT IN ".equals(value)) {
				text = stringKwNotIn;
			} else if (" BETWEEN ".equals(value)) {
				text = stringKwBetween;
			} else {
				text = value;
			}
			// Columns 1 and 2 share this combo box, so its items and alignment must be reset on
			// every call: centred here, leading for values.
			comboBox.removeAllItems();
			comboBox.addItem(text);
			comboBox.setEnabled(true);
			((JLabel) comboBox.getRenderer()).setHorizontalAlignment(JLabel.CENTER);
			return comboBox;
		}
		if (column == 2) {
			// A row with no CriteriaItem is drawn blank.
			CriteriaItem criteriaItem = getCriteriaItem(table, row);
			if (criteriaItem == null) {
				setText(null);
				return this;
			}
			String fieldName = criteriaItem.getFieldName();
			Format format = getFormat(fieldName, criteriaItem.getType());
			String keyWord = criteriaItem.getKeyWord();
			// Operators that take several values show them all in the compound cell; the copy is
			// cleared once setup has used it.
			if (" BETWEEN ".equals(keyWord) || " IN ".equals(keyWord) ||
							" NOT IN ".equals(keyWord)) {
				LOVBean lovBean = clientCriteria.getBlock()
						.getLOVBean(fieldName);
				Object[] values = criteriaItem.getValuesCopy();
				criteriaCompoundCell.setup(criteriaItem, format, lovBean, values);
				Arrays.fill(values, null);
				return criteriaCompoundCell;
			}
			// IS NULL and IS NOT NULL compare with no value, so the value is hidden or greyed out
			// below.
			boolean nullablilityKeyWord = " IS NULL ".equals(keyWord)
					|| " IS NOT NULL ".equals(keyWord);
			TransformSupport transform = clientCriteria.getBlock()
					.getNonPostQueryTransformSupport(fieldName);
			if (transform != null) {
				comboBox.removeAllItems();
				if (!nullablilityKeyWord) {
					// Shows the mapped text for the stored key; a key with no mapping is shown as
					// a null entry.
					comboBox.addItem(getTransformedValue(value, transform));
				}
				comboBox.setEnabled(!nullablilityKeyWord);
				((JLabel) comboBox.getRenderer()).setHorizontalAlignment(JLabel.LEADING);
				return comboBox;
			} else {
				// For Date fields the cell value must be a Date or null, or the cast below throws
				// ClassCastException.
				if (Date.class.isAssignableFrom(criteriaItem.getType())) {
					if (nullablilityKeyWord) {
						criteriaCompoundCell.setup(criteriaItem, format, null, null);
						return criteriaCompoundCell;
					}
					dateChooser.setDate((Date) value);
					dateChooser.setEnabled(true);
					return dateChooser;
				} else {
					// Any other field shows its single value in the compound cell, with the
					// field's LOV if one is registered.
					LOVBean lovBean = clientCriteria.getBlock().getLOVBean(fieldName);
					Object[] values = { value };
					criteriaCompoundCell.setup(criteriaItem, format, lovBean, values);
					Arrays.fill(values, null);
					return criteriaCompoundCell;
				}
			}
		}
		return this;
	}

	/**
	 * Drops the cached formats so the next call to getFormat looks them up again.
	 */
	public void cleanup() {
		fieldNameToFormat.clear();
	}

	/**
	 * Builds a renderer with no criteria model.
	 */
	public CriteriaViewRenderer(Criteria criteria) {
		this(criteria, null);
	}

	public CriteriaViewRenderer(Criteria criteria, CriteriaPM criteriaPM) {
		clientCriteria = criteria;
		criteriaCompoundCell = new CriteriaCompoundCell(clientCriteria, criteriaPM, null);
		ResourceBundle bundle = BundleGetter.getBundle();
		stringKwEqualsTo = bundle.getString("STRING_KW_EQUALS_TO");
		stringKwNotEqualsTo = bundle.getString("STRING_KW_NOT_EQUALS_TO");
		stringKwGreaterThan = bundle.getString("STRING_KW_GREATER_THAN");
		stringKwGreaterEqualsTo = bundle.getString("STRING_KW_GREATER_EQUALS_TO");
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

	protected CriteriaItem getCriteriaItem(JTable table, int row) {
		return (CriteriaItem) table.getValueAt(row, -1);
	}

	private void postInit() {
		setOpaque(false);
		setHorizontalAlignment(TRAILING);
		comboBox.setFocusable(false);
		comboBox.putClientProperty(CLIENT_PROPERTY, Boolean.TRUE);
		comboBox.setBorder(null);
		dateChooser.setDateFormatString(
				((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
	}

	private Object getTransformedValue(Object value, TransformSupport transform) {
		if (value == null) {
			return null;
		}
		ValueContext[] valueContexts = clientCriteria.getBlock().getValueContexts();
		Map<String, String> mapping = transform.peekMapping(valueContexts);
		Arrays.fill(valueContexts, null);
		Object result = mapping.get(value.toString());
		mapping.clear();
		return result;
	}

	/**
	 * A pattern registered for the field wins; otherwise Date fields get the default date format,
	 * Integer, Long, Short and BigInteger get the integer format, and BigDecimal, Double and Float
	 * get the decimal format.
	 */
	private Format getFormat(String fieldName, Class type) {

		Format temp = fieldNameToFormat.get(fieldName);
		if (temp != null) {
			return temp;
		}
		
		Format format = null;
		if (Date.class.isAssignableFrom(type)) {
			DateFormat registeredDateFormat = getRegisteredDateFormat(fieldName);
			if (registeredDateFormat != null) {
				format = registeredDateFormat;
			} else {
				format = defaultDateFormat;
			}
		} else if (Number.class.isAssignableFrom(type)) {
			NumberFormat registeredNumberFormat = getRegisteredNumberFormat(fieldName);
			if (registeredNumberFormat != null) {
				format = registeredNumberFormat;
			} else {
				// Other Number types, such as Byte, match neither list and get no format.
				if (BigInteger.class.isAssignableFrom(type)
						|| Integer.class.isAssignableFrom(type)
						|| Long.class.isAssignableFrom(type)
						|| Short.class.isAssignableFrom(type)) {
					format = defaultIntegerFormat;
				} else if (BigDecimal.class.isAssignableFrom(type)
						|| Double.class.isAssignableFrom(type)
						|| Float.class.isAssignableFrom(type)) {
					format = defaultDecimalFormat;
				}
			}
		}

		// Only non-null results are cached, so fields without a format are looked up on every
		// call; since the key is the field name alone, the type passed on the first call decides
		// the cached format.
		if (format != null) {
			fieldNameToFormat.put(fieldName, format);
		}
		return format;
	}

	/**
	 * A missing or empty pattern, or one that SimpleDateFormat rejects, gives null, so the default
	 * format is used.
	 */
	private DateFormat getRegisteredDateFormat(String fieldName) {
		try {
			String pattern = Formatting.getRegisteredFormat(fieldName);
			return pattern == null || pattern.isEmpty() ? null
					: (DateFormat) new SimpleDateFormat(pattern);
		} catch (Throwable t) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("error getting registered date format");
			}
			return null;
		}
	}

	/**
	 * Same rules as the date version, with DecimalFormat parsing the pattern.
	 */
	private NumberFormat getRegisteredNumberFormat(String fieldName) {
		try {
			String pattern = Formatting.getRegisteredFormat(fieldName);
			return pattern == null || pattern.isEmpty() ? null
					: (NumberFormat) new DecimalFormat(pattern);
		} catch (Throwable t) {
			if (LOG.isDebugEnabled()) {
				LOG.debug("error getting registered date format");
			}
			return null;
		}
	}

}
