/*
 * NumberWrapper for a cell that also records whether it is a grand total, a subtotal or a normal
 * value, coded by the characters GRANDTOTAL, SUBTOTAL and NORMAL.
 */
package com.solrolin.epbpvt.control;

import java.util.Vector;

public class LinkRelativeNumberWrapper extends NumberWrapper {

	public static final Character GRANDTOTAL = 'A';
	public static final Character SUBTOTAL = 'B';
	public static final Character NORMAL = 'C';
	private Character dataType;

	public LinkRelativeNumberWrapper(Number number, DataField dataField, Vector<Item> rowFieldsHeadersVector, Vector<Item> columnFieldsHeadersVector) {
		super(number, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector);
		// Defaults to NORMAL, so isGrandTotal and isSubTotal both return false.
		dataType = NORMAL;
	}

	public LinkRelativeNumberWrapper(Number number, DataField dataField, Vector<Item> rowFieldsHeadersVector, Vector<Item> columnFieldsHeadersVector, Character dataType) {
		super(number, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector);
		this.dataType = dataType;
	}

	/**
	 * A null or unlisted code answers false here and in isSubTotal.
	 */
	public boolean isGrandTotal() {
		return GRANDTOTAL.equals(dataType);
	}

	public boolean isSubTotal() {
		return SUBTOTAL.equals(dataType);
	}
}
