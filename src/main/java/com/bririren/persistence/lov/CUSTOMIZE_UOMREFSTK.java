/*
 * Builds the unit-of-measure choices for a stock item as custom SQL with positional parameters,
 * which the base setup then finishes with criteria and ordering. With a stock key, it unions the
 * item's base unit, its alternate units from stkmas_uom and the units its base unit converts to
 * from stkuom_dtl, each tagged with a SORT_NUM; without one, it lists every unit visible to the
 * current organisation.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.OrderItem;
import com.bririren.framework.ValueContextUtility;

import java.util.Arrays;

public class CUSTOMIZE_UOMREFSTK extends LOVDatabaseBufferingThread {

	public CUSTOMIZE_UOMREFSTK(Block block) {
		super(block);
	}
	
	@Override
	void initialize() {
		String[] names = super.getReversedValueContextNames();
		String stkId = (String) super.findValueIn("stkId", names, false);
		String stkIdMat = (String) super.findValueIn("stkIdMat", names, false);
		Arrays.fill(names, null);
		String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
		// A non-empty stkIdMat wins over stkId: stkIdMat "" and stkId "A1" give key "A1", and if
		// both are null or empty the all-units query below is used.
		String key = stkIdMat != null && stkIdMat.length() != 0 ? stkIdMat : stkId;
		if (key != null && key.length() != 0) {
			StringBuilder sb = new StringBuilder();
			// Base unit: ratio 1, SORT_NUM 3. Each part accepts rows with a null or empty ORG_ID
			// as well as those of the current orgId.
			sb.append("SELECT stkmas.stk_id AS STK_ID, stkmas.uom_id AS UOM, 1 AS UOM_RATIO, 3 AS SORT_NUM, stkmas.uom_id AS UOM_ID, stkmas.org_id AS ORG_ID, ");
			sb.append("stkuom.NAME AS UOM_NAME, stkuom.NAME AS UOM_ID_NAME FROM stkmas, stkuom WHERE stkmas.stk_id = ? AND stkmas.uom_id = stkuom.uom_id AND (stkmas.ORG_ID IS NULL OR stkmas.ORG_ID = '' OR stkmas.ORG_ID = ?) ");
			// epbLovId narrows alternate units (SORT_NUM 1): sales keeps UOM_TYPE 'A' or 'S',
			// purchase keeps 'A' or 'P', and any other id keeps all types.
			if ("SALESUOMREFSTK".equals(epbLovId)) {
				sb.append("UNION ");
				sb.append("SELECT a.stk_id AS STK_ID, a.uom_id AS UOM, a.uom_ratio AS UOM_RATIO, 1 AS SORT_NUM, b.uom_id AS UOM_ID, b.org_id AS ORG_ID, c.NAME AS UOM_NAME, (SELECT NAME FROM stkuom WHERE uom_id = b.uom_id) AS UOM_ID_NAME ");
				sb.append("FROM stkmas_uom a, stkmas b, stkuom c WHERE B.stk_id = ? AND a.stk_id = b.stk_id AND a.uom_id = c.uom_id AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?) AND A.UOM_TYPE IN ('A', 'S') ");
			} else if ("PURUOMREFSTK".equals(epbLovId)) {
				sb.append("UNION ");
				sb.append("SELECT a.stk_id AS STK_ID, a.uom_id AS UOM, a.uom_ratio AS UOM_RATIO, 1 AS SORT_NUM, b.uom_id AS UOM_ID, b.org_id AS ORG_ID, c.NAME AS UOM_NAME, (SELECT NAME FROM stkuom WHERE uom_id = b.uom_id) AS UOM_ID_NAME ");
				sb.append("FROM stkmas_uom a, stkmas b, stkuom c WHERE B.stk_id = ? AND a.stk_id = b.stk_id AND a.uom_id = c.uom_id AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?) AND A.UOM_TYPE IN ('A', 'P') ");
			} else {
				sb.append("UNION ");
				sb.append("SELECT a.stk_id AS STK_ID, a.uom_id AS UOM, a.uom_ratio AS UOM_RATIO, 1 AS SORT_NUM, b.uom_id AS UOM_ID, b.org_id AS ORG_ID, c.NAME AS UOM_NAME, (SELECT NAME FROM stkuom WHERE uom_id = b.uom_id) AS UOM_ID_NAME ");
				sb.append("FROM stkmas_uom a, stkmas b, stkuom c WHERE B.stk_id = ? AND a.stk_id = b.stk_id AND a.uom_id = c.uom_id AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?) ");
			}
			// Conversion targets get SORT_NUM 2; UNION also drops exact duplicate rows across the
			// parts.
			sb.append("UNION ");
			sb.append("SELECT b.stk_id AS STK_ID, a.to_uom_id AS UOM, a.uom_ratio AS UOM_RATIO, 2 AS SORT_NUM, b.uom_id AS UOM_ID, b.org_id AS ORG_ID, c.NAME AS UOM_NAME,");
			sb.append("(SELECT NAME FROM stkuom WHERE uom_id = b.uom_id) AS UOM_ID_NAME ");
			sb.append("FROM stkuom_dtl a, stkmas b, stkuom c ");
			sb.append("WHERE B.stk_id = ? AND a.uom_id = b.uom_id AND a.to_uom_id = c.uom_id AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?)");
			this.preparedStatementSQL = sb.toString();
			// Three (key, orgId) pairs, in the order of the three stk_id and ORG_ID placeholder
			// pairs above; adding or reordering a union part must keep this list in step.
			this.parameters.add(key);
			this.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			this.parameters.add(key);
			this.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
			this.parameters.add(key);
			this.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		} else {
			// No stock item: every shared or organisation unit, with a null STK_ID and one orgId
			// placeholder.
			this.preparedStatementSQL = "SELECT NULL AS STK_ID, UOM_ID AS UOM, 1 AS UOM_RATIO, 4 AS SORT_NUM, UOM_ID, ORG_ID, NAME AS UOM_NAME, NAME AS UOM_ID_NAME FROM STKUOM WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
			this.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
		}
		
		// setup keeps only criteria on these fields, or composed ones.
		this.selectingFieldNames = new String[] {
				"uom",
				"uomName",
				"uomRatio",
				"uomId",
				"uomIdName",
				"sortNum"
		};
		// Alternates, then conversions, then the base unit, each by unit code; used only when no
		// explicit order items are given.
		this.defaultOrderItems = new OrderItem[] {
				new OrderItem("sortNum"),
				new OrderItem("uom")
		};
	}

}
