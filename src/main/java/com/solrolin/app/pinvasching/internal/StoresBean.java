/*
 * Holds one stock item of one store as a plain serializable bean: identity fields (stock id, name,
 * model, unit), five attribute values each paired by number with a display name, and the store id.
 * Every field is filled through its setter and read through its getter with no checks, defaults or
 * derived values, so any field may be null.
 */
package com.solrolin.app.pinvasching.internal;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One item of one store chosen for the inventory assignment, with the names of its attributes.
 */
public class StoresBean implements Serializable {

	/**
	 * The id is fixed, so Java serialization matches stream fields by name rather than rejecting a
	 * changed class by its id; a field missing from the stream is left at its default.
	 */
	private static final long serialVersionUID = 1L;

	private String stkId;

	private String name;

	private String model;

	private String uomId;

	/**
	 * stkattr1 to stkattr5 pair by number with stkattr1Name to stkattr5Name; nothing here keeps a
	 * value and its name in step, so a caller that sets one should also set the other.
	 */
	private String stkattr1;

	private String stkattr2;

	private String stkattr3;

	private String stkattr4;

	private String stkattr5;

	private String stkattr1Name;

	private String stkattr2Name;

	private String stkattr3Name;

	private String stkattr4Name;

	private String stkattr5Name;

	private String storeId;

	/**
	 * The public no-argument constructor lets bean tools create an instance and then fill it
	 * through the setters; all fields start null.
	 */
	public StoresBean() {
	}

	public String getStkId() {
		return stkId;
	}

	public void setStkId(String stkId) {
		this.stkId = stkId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getUomId() {
		return uomId;
	}

	public void setUomId(String uomId) {
		this.uomId = uomId;
	}

	public String getStkattr1() {
		return stkattr1;
	}

	public void setStkattr1(String stkattr1) {
		this.stkattr1 = stkattr1;
	}

	public String getStkattr2() {
		return stkattr2;
	}

	public void setStkattr2(String stkattr2) {
		this.stkattr2 = stkattr2;
	}

	public String getStkattr3() {
		return stkattr3;
	}

	public void setStkattr3(String stkattr3) {
		this.stkattr3 = stkattr3;
	}

	public String getStkattr4() {
		return stkattr4;
	}

	public void setStkattr4(String stkattr4) {
		this.stkattr4 = stkattr4;
	}

	public String getStkattr5() {
		return stkattr5;
	}

	public void setStkattr5(String stkattr5) {
		this.stkattr5 = stkattr5;
	}

	public String getStkattr1Name() {
		return stkattr1Name;
	}

	public void setStkattr1Name(String stkattr1Name) {
		this.stkattr1Name = stkattr1Name;
	}

	public String getStkattr2Name() {
		return stkattr2Name;
	}

	public void setStkattr2Name(String stkattr2Name) {
		this.stkattr2Name = stkattr2Name;
	}

	public String getStkattr3Name() {
		return stkattr3Name;
	}

	public void setStkattr3Name(String stkattr3Name) {
		this.stkattr3Name = stkattr3Name;
	}

	public String getStkattr4Name() {
		return stkattr4Name;
	}

	public void setStkattr4Name(String stkattr4Name) {
		this.stkattr4Name = stkattr4Name;
	}

	public String getStkattr5Name() {
		return stkattr5Name;
	}

	public void setStkattr5Name(String stkattr5Name) {
		this.stkattr5Name = stkattr5Name;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
}
