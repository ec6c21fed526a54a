/*
 * Builds the unit-of-measure pick list for a stock item, or for all units when no item is known.
 * The item key is stkIdMat when that is filled in, else stkId. With a key, three queries are
 * joined by UNION, each tagged with a SORT_NUM, and the list is ordered by that number then by
 * unit. Without a key, every unit of the organisation is listed with ratio 1 and SORT_NUM 4.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.OrderItem;

import java.util.Arrays;

public class CUSTOMIZE_UOMREFSTK extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // Both item ids are looked up through the same array of context names, which is then
        // filled with nulls; nothing later in the method reads it.
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        String stkId = (String) super.findValueIn("stkId", reversedValueContextNames, false);
        String stkIdMat = (String) super.findValueIn("stkIdMat", reversedValueContextNames, false);
        Arrays.fill(reversedValueContextNames, null);

        // Example: stkIdMat "M1" and stkId "S1" give key "M1"; stkIdMat "" falls back to "S1".
        String key = (stkIdMat == null || stkIdMat.length() == 0) ? stkId : stkIdMat;
        if (key == null || key.length() == 0) {
            // With no item, STK_ID is null for every row, so the list is units only.
            super.preparedStatementSQL = "SELECT NULL AS STK_ID, UOM_ID AS UOM, 1 AS UOM_RATIO, 4 AS SORT_NUM, UOM_ID, ORG_ID, NAME AS UOM_NAME, NAME AS UOM_ID_NAME FROM STKUOM WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        } else {
            StringBuilder sb = new StringBuilder();
            // SORT_NUM 3 is the item's own base unit, with ratio 1.
            sb.append("SELECT stkmas.stk_id AS STK_ID, stkmas.uom_id AS UOM, 1 AS UOM_RATIO, 3 AS SORT_NUM, stkmas.uom_id AS UOM_ID, stkmas.org_id AS ORG_ID, ");
            sb.append("stkuom.NAME AS UOM_NAME, stkuom.NAME AS UOM_ID_NAME FROM stkmas, stkuom WHERE stkmas.stk_id = ? AND stkmas.uom_id = stkuom.uom_id AND (stkmas.ORG_ID IS NULL OR stkmas.ORG_ID = '' OR stkmas.ORG_ID = ?) ");
            sb.append("UNION ");
            // SORT_NUM 1 covers the extra units listed for the item in stkmas_uom, with their
            // stored ratios; UOM_ID stays the item's base unit.
            sb.append("SELECT a.stk_id AS STK_ID, a.uom_id AS UOM, a.uom_ratio AS UOM_RATIO, 1 AS SORT_NUM, b.uom_id AS UOM_ID, b.org_id AS ORG_ID, c.NAME AS UOM_NAME, (SELECT NAME FROM stkuom WHERE uom_id = b.uom_id) AS UOM_ID_NAME ");
            sb.append("FROM stkmas_uom a, stkmas b, stkuom c WHERE B.stk_id = ? AND a.stk_id = b.stk_id AND a.uom_id = c.uom_id AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?) ");
            sb.append("UNION ");
            // SORT_NUM 2 covers the units the item's base unit converts to in stkuom_dtl.
            sb.append("SELECT b.stk_id AS STK_ID, a.to_uom_id AS UOM, a.uom_ratio AS UOM_RATIO, 2 AS SORT_NUM, b.uom_id AS UOM_ID, b.org_id AS ORG_ID, c.NAME AS UOM_NAME,");
            sb.append("(SELECT NAME FROM stkuom WHERE uom_id = b.uom_id) AS UOM_ID_NAME ");
            sb.append("FROM stkuom_dtl a, stkmas b, stkuom c ");
            sb.append("WHERE B.stk_id = ? AND a.uom_id = b.uom_id AND a.to_uom_id = c.uom_id AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?)");
            super.preparedStatementSQL = sb.toString();
            // Each of the three queries takes the key then the organisation id, so the six values
            // are added in that pairwise order.
            super.parameters.add(key);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(key);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
            super.parameters.add(key);
            super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        }

        super.selectingFieldNames = new String[]{"uom", "uomName", "uomRatio", "uomId", "uomIdName", "sortNum"};
        // Sorting by sortNum first puts the item's extra units, then conversions, then the base
        // unit; the all-units list uses 4.
        super.defaultOrderItems = new OrderItem[]{new OrderItem("sortNum"), new OrderItem("uom")};
    }

    public CUSTOMIZE_UOMREFSTK(Block block) {
        super(block);
    }
}
