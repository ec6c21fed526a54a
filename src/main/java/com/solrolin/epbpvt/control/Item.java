/*
 * Node of a pivot header tree: each Item holds a key, the AnalysisField it belongs to, the source
 * record's column-to-value map, a parent link and an ordered set of child items. Ordering drives
 * every TreeSet of items. compareTo puts PlaceHolder items last. When both items have fields and
 * non-empty keys, it tries a database lookup of the field's sort columns. Otherwise it compares
 * keys numerically or as text. compareTo returns 0 only for the same instance. Any thrown error is
 * logged, shown through EpbExceptionMessenger and turned into -1.
 */
package com.solrolin.epbpvt.control;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.utl.ItemUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

public class Item implements Comparable<Item> {

	// equal keys never compare as 0, so a TreeSet keeps every item
	private int compareBasedOnKey(Item item) {
		// Null keys sort after non-null ones. Keys of different classes give -1 whichever side is
		// asked, so their relative order depends on which one is compared first.
		try {
			if ((key == null) && (item.key != null)) {
				return 1;
			} else if ((key != null) && (item.key == null)) {
				return -1;
			} else if ((key == null) && (item.key == null)) {
				return -1;
			} else if (key.getClass() != item.key.getClass()) {
				return -1;
			} else {
				// Each key is tried as a BigDecimal built from its toString; keys that do not
				// parse become null here, e.g. "12.50" parses and "ABC" does not.
				BigDecimal bigDecimal1;
				try {
					bigDecimal1 = new BigDecimal(this.key.toString());
				} catch (Throwable ex) {
					bigDecimal1 = null;
				}
				BigDecimal bigDecimal2;
				try {
					bigDecimal2 = new BigDecimal(item.key.toString());
				} catch (Throwable ex) {
					bigDecimal2 = null;
				}

				// Numeric keys come before non-numeric ones, and two numeric keys order by value,
				// so "9" precedes "10" although text order would reverse them; equal values such
				// as "1.0" and "1.00" give -1, not 0.
				if (bigDecimal1 == null && bigDecimal2 != null) {
					return 1;
				} else if (bigDecimal1 != null && bigDecimal2 == null) {
					return -1;
				} else if (bigDecimal1 != null && bigDecimal2 != null) {
					int result = bigDecimal1.compareTo(bigDecimal2);
					if (result == 0) {
						return -1;
					} else {
						return result;
					}
				} else {
					// Neither key is numeric: the toString texts are compared, with empty text
					// after non-empty text and equal text giving -1.
					String string1 = this.toString();
					String string2 = item.toString();
					if (string1.length() == 0 && string2.length() != 0) {
						return 1;
					} else if (string1.length() != 0 && string2.length() == 0) {
						return -1;
					} else if (string1.length() == 0 && string2.length() == 0) {
						return -1;
					} else {
						int result = string1.compareTo(string2);
						if (result == 0) {
							return -1;
						} else {
							return result;
						}
					}
				}

			}
		} catch (Throwable throwable) {
			java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
		// Reached only after an exception, so a failed comparison is reported and the item is
		// still placed.
		return -1;
	}

	@Override
	public final String toString() {
		// A null key prints as the empty string.
		return key == null ? "" : key.toString();
	}

	/**
	 * Returns the TreeSet's add result; since compareTo yields 0 only for the same instance, an
	 * item with a duplicate key is still added.
	 */
	public final boolean addSubItem(Item item) {
		return subItems.add(item);
	}

	public final void clearSubItems() {
		subItems.clear();
	}

	// looks up the sort columns of both items in the original table and compares them
	private int compareBasedOnAnalysisField(Item item) {
		// Falls back to compareBasedOnKey unless both fields give non-empty BI column, table,
		// where and sort names and all four match; only then is a query built.
		try {
			String thisBiColumnName = this.analysisField.getBiColumnName();
			String thisOriTableName = this.analysisField.getOriTableName();
			String thisOriWhere = this.analysisField.getOriWhere();
			String thisOriSortColumnName = this.analysisField.getOriSortColumnName();
			if (thisBiColumnName == null || thisBiColumnName.length() == 0) {
				return compareBasedOnKey(item);
			} else if (thisOriTableName == null || thisOriTableName.length() == 0) {
				return compareBasedOnKey(item);
			} else if (thisOriWhere == null || thisOriWhere.length() == 0) {
				return compareBasedOnKey(item);
			} else if (thisOriSortColumnName == null || thisOriSortColumnName.length() == 0) {
				return compareBasedOnKey(item);
			} else {
				AnalysisField thatAnalysisField = item.analysisField;
				String thatBiColumnName = thatAnalysisField.getBiColumnName();
				String thatOriTableName = thatAnalysisField.getOriTableName();
				String thatOriWhere = thatAnalysisField.getOriWhere();
				String thatOriSortColumnName = thatAnalysisField.getOriSortColumnName();
				if (thatBiColumnName == null || thatBiColumnName.length() == 0) {
					return compareBasedOnKey(item);
				} else if (thatOriTableName == null || thatOriTableName.length() == 0) {
					return compareBasedOnKey(item);
				} else if (thatOriWhere == null || thatOriWhere.length() == 0) {
					return compareBasedOnKey(item);
				} else if (thatOriSortColumnName == null || thatOriSortColumnName.length() == 0) {
					return compareBasedOnKey(item);
				} else if (thisBiColumnName.equals(thatBiColumnName) && thisOriTableName.equals(thatOriTableName) && thisOriWhere.equals(thatOriWhere)
						&& thisOriSortColumnName.equals(thatOriSortColumnName)) {
					// each token is "ORI_COLUMN[BI_COLUMN]" or a plain column name used for both
					String[] oriWhereTokens = thisOriWhere.split(",");
					String[] oriWhereColumnNames = new String[oriWhereTokens.length];
					String[] biWhereColumnNames = new String[oriWhereTokens.length];
					// For example "CUST_CODE[CUSTOMER]" yields the table column CUST_CODE and the
					// record key CUSTOMER, while "ORG_ID", or a token with "]" before "[", is used
					// whole for both.
					for (int i = 0; i < oriWhereTokens.length; i++) {
						String oriWhereColumnName;
						String biWhereColumnName;
						String token = oriWhereTokens[i];
						int index1 = token.indexOf("[");
						int index2 = token.indexOf("]");
						if (index1 == -1 || index2 == -1 || index1 >= index2) {
							oriWhereColumnName = token;
							biWhereColumnName = token;
						} else {
							oriWhereColumnName = token.substring(0, index1);
							biWhereColumnName = token.substring(index1 + 1, index2);
						}
						oriWhereColumnNames[i] = oriWhereColumnName;
						biWhereColumnNames[i] = biWhereColumnName;
					}
					StringBuilder nativeQueryStringBuilder = new StringBuilder();
					List<Object> thisParameters = new ArrayList<Object>();
					List<Object> thatParameters = new ArrayList<Object>();
					for (int i = 0; i < oriWhereTokens.length; i++) {
						// Each where column adds one placeholder and one value per item, so two
						// tokens A and B give " WHERE A = ?  AND B = ? " and two values in each
						// parameter list.
						nativeQueryStringBuilder.append(nativeQueryStringBuilder.length() == 0 ? " WHERE " : " AND ");
						String oriWhereColumnName = oriWhereColumnNames[i];
						// For tables in ItemUtility.getShareorgTable, an ORG_ID condition also
						// matches rows with a null or empty ORG_ID, still with a single parameter.
						if (ItemUtility.getShareorgTable().contains(thisOriTableName) && COLUMN_ORG_ID.equals(oriWhereColumnName)) {
							nativeQueryStringBuilder.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
						} else {
							nativeQueryStringBuilder.append(oriWhereColumnName);
							nativeQueryStringBuilder.append(" = ? ");
						}
						String biWhereColumnName = biWhereColumnNames[i];
						boolean shouldContinue = false;
						columnSearch:
						{
							// This item's record map is searched for the BI column name and the
							// other item's value is read under the same name; if either map is
							// null or empty, or this map lacks the column, the whole comparison
							// falls back to the keys.
							Map<String, Object> thisColumnToValueMapping = this.getRecordLevelColumnToValueMapping();
							Map<String, Object> thatColumnToValueMapping = item.getRecordLevelColumnToValueMapping();
							if (thisColumnToValueMapping == null || thisColumnToValueMapping.isEmpty() || thatColumnToValueMapping == null || thatColumnToValueMapping.isEmpty()) {
								break columnSearch;
							}
							for (Iterator iterator = thisColumnToValueMapping.keySet().iterator(); iterator.hasNext();) {
								String columnName = (String) iterator.next();
								if (columnName != null && columnName.equals(biWhereColumnName)) {
									shouldContinue = true;
									Object thisValue = thisColumnToValueMapping.get(columnName);
									Object thatValue = thatColumnToValueMapping.get(columnName);
									thisParameters.add(thisValue);
									thatParameters.add(thatValue);
									break columnSearch;
								}
							}

						}
						if (!shouldContinue) {
							return compareBasedOnKey(item);
						}
					}

					// The SELECT prefix is inserted only after the loop, because the loop tests
					// for an empty buffer to choose WHERE; table T with sort "SEQ,NAME" gives
					// "SELECT SEQ,NAME FROM T WHERE ...".
					nativeQueryStringBuilder.insert(0, "SELECT " + thisOriSortColumnName + " FROM " + thisOriTableName);
					String nativeQueryString = nativeQueryStringBuilder.toString();
					// The same query runs once per item with that item's parameters, and each
					// result is read as a Vector holding one value per sort column.
					Object thisResult = EpbApplicationUtility.getSingleResult(nativeQueryString, thisParameters);
					Object thatResult = EpbApplicationUtility.getSingleResult(nativeQueryString, thatParameters);
					// Sort columns are compared in order and the first non-zero difference
					// decides; a null result or a non-Comparable value sends the comparison back
					// to the keys.
					int comparisonCount = thisOriSortColumnName.split(",").length;
					int result = -1;
					for (int i = 0; i < comparisonCount; i++) {
						if (thisResult == null || thatResult == null) {
							return compareBasedOnKey(item);
						} else if (!(((Vector) thisResult).get(i) instanceof Comparable)) {
							return compareBasedOnKey(item);
						} else if (!(((Vector) thatResult).get(i) instanceof Comparable)) {
							return compareBasedOnKey(item);
						} else {
							Comparable thisComparable = (Comparable) ((Vector) thisResult).get(i);
							Comparable thatComparable = (Comparable) ((Vector) thatResult).get(i);
							result = thisComparable.compareTo(thatComparable);
							if (result != 0) {
								return result;
							}
						}
					}

					// When every sort value ties this is 0, and compareTo then orders the pair by
					// key.
					return result;
				} else {
					return compareBasedOnKey(item);
				}
			}
		} catch (Throwable throwable) {
			java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
		return -1;
	}

	@Override
	public final int compareTo(Item item) {
		try {
			if (item == null) {
				return -1;
			} else if (item == this) {
				return 0;
			} else if (this instanceof PlaceHolder && !(item instanceof PlaceHolder)) {
				return 1;
			} else if (!(this instanceof PlaceHolder) && item instanceof PlaceHolder) {
				return -1;
			} else if ((this.analysisField != null) && (item.analysisField != null) && (key != null) && (item.key != null) && (key.toString().length() != 0) && (item.key.toString().length() != 0)) {
				int result = compareBasedOnAnalysisField(item);
				if (result != 0) {
					return result;
				} else {
					return compareBasedOnKey(item);
				}
			} else {
				return compareBasedOnKey(item);
			}
		} catch (Throwable throwable) {
			java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
		}
		return -1;
	}

	private final Object key;
	/**
	 * Child items ordered by compareTo, filled through addSubItem and emptied through
	 * clearSubItems.
	 */
	private final TreeSet<Item> subItems = new TreeSet<Item>();
	private final AnalysisField analysisField;
	/**
	 * Source record values keyed by BI column name, read when building the sort query's
	 * parameters.
	 */
	private final Map<String, Object> recordLevelColumnToValueMapping;
	private final Item parentItem;
	private static final String COLUMN_ORG_ID = "ORG_ID";

	public Item(Item parentItem, Object key, AnalysisField analysisField, Map<String, Object> recordLevelColumnToValueMapping) {
		this.key = key;
		this.analysisField = analysisField;
		this.recordLevelColumnToValueMapping = recordLevelColumnToValueMapping;
		this.parentItem = parentItem;
	}

	public Object getKey() {
		return key;
	}

	public TreeSet<Item> getSubItems() {
		return subItems;
	}

	public AnalysisField getAnalysisField() {
		return analysisField;
	}

	public Map<String, Object> getRecordLevelColumnToValueMapping() {
		return recordLevelColumnToValueMapping;
	}

	public Item getParentItem() {
		return parentItem;
	}

}
