/*
 * Shows a dialog for picking a third-level stock category from STKCAT3 for one organization plus
 * rows that have no organization. Like the second-level list, it reads the setting CAT2 under home
 * app code STKCAT1 on each call. Here the value can limit the list by either the first-level or
 * the second-level parent id given to the constructor. Both the setting and the finished query are
 * printed to standard output.
 */
package com.solrolin.epblovext;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.awt.Frame;

public class Stkcat3Lov extends AbstractLov {

	private final String orgId;
	private final String cat1Id;
	private final String cat2Id;

	@Override
	public String getLovId() {
		return this.getClass().getSimpleName();
	}

	public String getQueryString() {
		ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
		applicationHomeVariable.setHomeAppCode("STKCAT1");
		// This reads the same setting key used by the second- and fourth-level lists, so one value
		// drives the parent filter at every level.
		String value = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CAT2");
		String defaultQuery = "";
		System.out.println(value);

		// With "N", only the organization filter applies.
		if ("N".equals(value)) {
			defaultQuery = "SELECT CAT3_ID, NAME FROM STKCAT3 WHERE (ORG_ID IS NULL OR ORG_ID = ''" + " OR ORG_ID = '"
					+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') " + "ORDER BY SORT_NUM ASC, CAT3_ID ASC";
		} else if ("1".equals(value)) {
			// With "1", rows must match cat1Id or have a null or empty CAT1_ID.
			defaultQuery = "SELECT CAT3_ID, NAME FROM STKCAT3 WHERE (ORG_ID IS NULL OR ORG_ID = ''" + " OR ORG_ID = '"
					+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') " + "AND (CAT1_ID IS NULL " + "OR CAT1_ID = '' "
					+ "OR CAT1_ID = '" + (cat1Id == null ? "" : cat1Id.replace("'", "''").replace("\\", "\\\\")) + "') " + "ORDER BY SORT_NUM ASC, CAT3_ID ASC";
		} else if ("2".equals(value)) {
			// With "2", the filter uses CAT2_ID and ignores cat1Id. The two adjacent quote pieces
			// form the empty literal '', so rows with an empty CAT2_ID also match.
			defaultQuery = "SELECT CAT3_ID, NAME FROM STKCAT3 WHERE (ORG_ID IS NULL OR ORG_ID = ''" + " OR ORG_ID = '"
					+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\"))
					+ "') " + "AND (CAT2_ID IS NULL "
					+ "OR CAT2_ID = '" + "' " + "OR CAT2_ID = '" + (cat2Id == null ? "" : cat2Id.replace("'", "''").replace("\\", "\\\\")) + "') "
					+ "ORDER BY SORT_NUM ASC, CAT3_ID ASC";
		} else {
			// Any other value, including null, builds the same query as "N".
			defaultQuery = "SELECT CAT3_ID, NAME FROM STKCAT3 WHERE (ORG_ID IS NULL OR ORG_ID = ''" + " OR ORG_ID = '"
					+ (orgId == null ? "" : orgId.replace("'", "''").replace("\\", "\\\\")) + "') " + "ORDER BY SORT_NUM ASC, CAT3_ID ASC";
		}
                System.out.println(defaultQuery);
		return defaultQuery;
	}

	/** Creates new form Stkcat3Lov */
	public Stkcat3Lov(Frame parent, boolean modal, String language,
			String orgId, String cat1Id, String cat2Id) {
		super(parent, modal);
		this.orgId = orgId == null ? "" : orgId;
		this.cat1Id = cat1Id == null ? "" : cat1Id;
		// Null parents become "", so when a filter is chosen and no parent id is given, only rows
		// without that parent id match.
		this.cat2Id = cat2Id == null ? "" : cat2Id;
		String[] columnName = { "Cat3 Id", "Name" };
		int[] columnWidth = { 150, 250 };
		prepare("Select Cat3", columnName, columnWidth, language);

	}

	public String getCat3IdFromSelectedRecord() {
		return (String) ((getSelectedRecordVector() == null ? null
				: (String) getSelectedRecordVector().get(0)));
	}

	public String getNameFromSelectedRecord() {
		return (String) ((getSelectedRecordVector() == null ? null
				: (String) getSelectedRecordVector().get(1)));
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {

		// Runs on its own with empty parent ids, so under settings "1" or "2" it lists only
		// unlinked rows.
		new Stkcat3Lov(null, true, "eng", "01","","").setVisible(true);

	}

}
