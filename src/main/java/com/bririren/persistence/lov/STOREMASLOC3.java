/*
 * Builds the filter for a store pick list at the current location, with the organisation and
 * location ids read from the application-home context. An optional invtrntypeId chooses between
 * two SQL conditions. Each branch sets mandatoryClause and adds values to parameters in the order
 * its ? placeholders appear, and both return storeId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STOREMASLOC3 extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        String orgId = (String) super.findValueIn(
                "orgId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
                false);
        String locId = (String) super.findValueIn(
                "locId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
                false);
        String invtrntypeId = (String) super.findValue("invtrntypeId");

        // A null or empty invtrntypeId means no transaction type is given, so the list is only the
        // active stores of the organisation that have rows for this location.
        if (invtrntypeId == null || invtrntypeId.equals("")) {
            super.mandatoryClause =
                    "LOC_ID = ? AND "
                    + "EXISTS ("
                    + "SELECT 1 FROM STOREMAS WHERE ORG_ID = ? AND STATUS_FLG = 'A' AND "
                    + "STORE_ID = STOREMAS_LOC_VIEW.STORE_ID"
                    + ")";
            super.parameters.add(locId);
            super.parameters.add(orgId);
        } else {
            super.mandatoryClause =
                    "LOC_ID = ? AND ("
                    + "(STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STATUS_FLG = 'A' AND STORETYPE_ID IN "
                    + "(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ? AND ORG_ID = ?)"
                    + ")) OR EXISTS ("
                    + " SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND ORG_ID = ? AND CONTROL_FLG = 'N'"
                    + ")"
                    + ")";
            // Five placeholders, five values: locId, then invtrntypeId and orgId for the
            // INVTRNTYPE_STORETYPE subquery, then the same pair for the INVTRNTYPE check.
            super.parameters.add(locId);
            super.parameters.add(invtrntypeId);
            super.parameters.add(orgId);
            super.parameters.add(invtrntypeId);
            super.parameters.add(orgId);
        }
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREMASLOC3(Block block) {
        super(block);
    }
}
