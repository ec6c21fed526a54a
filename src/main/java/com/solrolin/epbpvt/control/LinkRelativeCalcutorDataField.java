/*
 * DataField subtype that holds the reference data fields and a Character calcutor type for a
 * concrete subclass to use, passing true and false as the last two superclass arguments.
 */
package com.solrolin.epbpvt.control;

import java.util.ArrayList;
import java.util.List;

public abstract class LinkRelativeCalcutorDataField extends DataField {

	/**
	 * Filled by copying the constructor argument, so later changes to the caller's list do not
	 * reach it.
	 */
	private final List<DataField> referenceDataFields = new ArrayList<DataField>();
	private final Character calcutorType;

	public LinkRelativeCalcutorDataField(String columnName, String tableName, String function, String dataType, boolean isSubQuery, Character calcutorType, List<DataField> referenceDataFields) {
		super(columnName, tableName, function, dataType, isSubQuery, true, false);
		this.calcutorType = calcutorType;
		this.referenceDataFields.addAll(referenceDataFields);
	}

	public List<DataField> getReferenceDataFields() {
		return referenceDataFields;
	}

	public Character getCalcutorType() {
		return calcutorType;
	}
}
