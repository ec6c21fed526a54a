/*
 * Carries one pivot cell value with the data field it came from and the row and column header
 * items that locate it; all four references are stored as passed and returned unchanged.
 */
package com.solrolin.epbpvt.control;

import java.util.Vector;

public class NumberWrapper {

	/**
	 * Typed Object, so callers must cast it; LinkRelativeNumberWrapper passes a Number.
	 */
	private final Object number;
	private final DataField dataField;
	private final Vector<Item> rowFieldsHeadersVector;
	private final Vector<Item> columnFieldsHeadersVector;

	public NumberWrapper(Object number, DataField dataField, Vector<Item> rowFieldsHeadersVector, Vector<Item> columnFieldsHeadersVector) {
		this.number = number;
		this.dataField = dataField;
		this.rowFieldsHeadersVector = rowFieldsHeadersVector;
		this.columnFieldsHeadersVector = columnFieldsHeadersVector;
	}

	public Object getNumber() {
		return number;
	}

	public DataField getDataField() {
		return dataField;
	}

	public Vector<Item> getColumnFieldsHeadersVector() {
		return columnFieldsHeadersVector;
	}

	public Vector<Item> getRowFieldsHeadersVector() {
		return rowFieldsHeadersVector;
	}

}
