/*
 * Sets up a lookup of active rows (STATUS_FLG 'A') for the current organisation, narrowed to one
 * vslId when the block supplies a non-empty one.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class MARKINGFORVSL extends LOVDatabaseBufferingThread {

	void initialize() {
		final String vslId =
				super.findValue("vslId") == null ?
						null:
						super.findValue("vslId").toString();
		// A missing or empty vslId drops the VSL_ID filter, so every active row of the
		// organisation is listed.
		if (vslId == null || "".equals(vslId)) {
			super.mandatoryClause =
				"ORG_ID = ? AND STATUS_FLG = 'A'";
			super.parameters.add(
					super.findValueIn(
							"orgId",
							ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
							false));
		} else {
			super.mandatoryClause =
				"ORG_ID = ? AND VSL_ID = ? AND STATUS_FLG = 'A'";
			super.parameters.add(
					super.findValueIn(
							"orgId",
							ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
							false));
			// Bound after orgId to match the order of the two placeholders.
			super.parameters.add(vslId);
		}
		super.selectingFieldNames =
				new String[] {
						"marking",
						"name",
						"vslId",
						"vslName",
						"startDate",
						"endDate"};
	}

	public MARKINGFORVSL(final Block block) {
		super(block);
	}

}
