/*
 * Abstract description of one pivot analysis field. It pairs a BI column name with the original
 * table, where-clause columns and sort columns that Item uses to order values by a database
 * lookup. It also owns the ordered set of Item values found for the field, which callers fill with
 * addItem and empty with clearItems. Subclasses supply only getDisplayValue. Every field other
 * than items is set by a constructor or its initializer and is not reassigned in this class.
 */
package com.solrolin.epbpvt.control;

import java.util.TreeSet;

public abstract class AnalysisField {

	/**
	 * Empties the shared set in place, so a caller already holding it from getItems sees it empty
	 * as well.
	 */
	public final void clearItems() {
		items.clear();
	}

	/**
	 * Items order by Item.compareTo, which gives 0 only for the same instance, so an item whose
	 * key is already present still grows the set.
	 */
	public final void addItem(Item item) {
		items.add(item);
	}

	private final String biColumnName;
	private final String oriColumnName;
	private final String oriTableName;
	private final String oriWhere;
	private final String oriSortColumnName;
	/**
	 * Ordered by Item.compareTo, which can run a database query for each comparison when both
	 * items' fields carry table, where and sort column names.
	 */
	private final TreeSet<Item> items = new TreeSet<Item>();
	private final boolean subTotalRequired;
	/**
	 * Starts true and has no setter in this class.
	 */
	private boolean ascending = true;
	private final String dataType;
	/**
	 * Holds "N" whenever a constructor without a constantFlg argument is used.
	 */
	private final String constantFlg;
	/**
	 * True only when a constantFlg constructor received the table name "F"; the two constructors
	 * without constantFlg store false.
	 */
	private final boolean customizeAppendFunctionRow;
	/**
	 * Whether the field takes part in the grand total (the BI setup's TOTAL_FLG); true unless a
	 * constructor is told otherwise.
	 */
	private final boolean totalApplicable;

	/**
	 * Uses "N" as the constant flag, no custom function row and grand-total participation.
	 */
	public AnalysisField(String biColumnName, String oriColumnName, String oriTableName, String oriWhere, String oriSortColumnName, boolean subtotalRequired, String dataType) {
		this.biColumnName = biColumnName;
		this.oriColumnName = oriColumnName;
		this.oriTableName = oriTableName;
		this.oriWhere = oriWhere;
		this.oriSortColumnName = oriSortColumnName;
		this.subTotalRequired = subtotalRequired;
		this.dataType = dataType;
		this.constantFlg = "N";
		customizeAppendFunctionRow = false;
		totalApplicable = true;
	}

	/**
	 * As the 7-argument constructor (constant flag "N"), with the grand-total flag.
	 */
	public AnalysisField(String biColumnName, String oriColumnName, String oriTableName, String oriWhere, String oriSortColumnName, boolean subtotalRequired, String dataType,
			boolean totalApplicable) {
		this.biColumnName = biColumnName;
		this.oriColumnName = oriColumnName;
		this.oriTableName = oriTableName;
		this.oriWhere = oriWhere;
		this.oriSortColumnName = oriSortColumnName;
		this.subTotalRequired = subtotalRequired;
		this.dataType = dataType;
		this.constantFlg = "N";
		customizeAppendFunctionRow = false;
		this.totalApplicable = totalApplicable;
	}

	/**
	 * Here the table name switches on the custom function row: oriTableName "F" makes
	 * bCustomizeAppendFunctionRow() true, while any other name, null included, makes it false.
	 */
	public AnalysisField(String biColumnName, String oriColumnName, String oriTableName, String oriWhere, String oriSortColumnName, boolean subtotalRequired, String dataType,
			String constantFlg) {
		this.biColumnName = biColumnName;
		this.oriColumnName = oriColumnName;
		this.oriTableName = oriTableName;
		this.oriWhere = oriWhere;
		this.oriSortColumnName = oriSortColumnName;
		this.subTotalRequired = subtotalRequired;
		this.dataType = dataType;
		this.constantFlg = constantFlg;
		if ("F".equals(oriTableName)) {
			customizeAppendFunctionRow = true;
		} else {
			customizeAppendFunctionRow = false;
		}
		totalApplicable = true;
	}

	/**
	 * As the 8-argument constructor with the constant flag, with the grand-total flag.
	 */
	public AnalysisField(String biColumnName, String oriColumnName, String oriTableName, String oriWhere, String oriSortColumnName, boolean subtotalRequired, String dataType,
			String constantFlg, boolean totalApplicable) {
		this.biColumnName = biColumnName;
		this.oriColumnName = oriColumnName;
		this.oriTableName = oriTableName;
		this.oriWhere = oriWhere;
		this.oriSortColumnName = oriSortColumnName;
		this.subTotalRequired = subtotalRequired;
		this.dataType = dataType;
		this.constantFlg = constantFlg;
		customizeAppendFunctionRow = "F".equals(oriTableName);
		this.totalApplicable = totalApplicable;
	}

	public abstract String getDisplayValue();

	public final String getBiColumnName() {
		return biColumnName;
	}

	public final String getOriColumnName() {
		return oriColumnName;
	}

	public final String getOriTableName() {
		return oriTableName;
	}

	public final String getOriWhere() {
		return oriWhere;
	}

	public final String getOriSortColumnName() {
		return oriSortColumnName;
	}

	public final boolean isAscending() {
		return ascending;
	}

	/**
	 * Returns the live set rather than a copy, so additions or removals through it change this
	 * field's items.
	 */
	public final TreeSet<Item> getItems() {
		return items;
	}

	public boolean isSubTotalRequired() {
		return subTotalRequired;
	}

	public String getDataType() {
		return dataType;
	}

	public String getConstantFlg() {
		return constantFlg;
	}

	public boolean bCustomizeAppendFunctionRow() {
		return customizeAppendFunctionRow;
	}

	public boolean isTotalApplicable() {
		return totalApplicable;
	}
}
