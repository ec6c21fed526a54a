/*
 * Builds a store list of active stores in the organisation, excluding types 'W' and 'I' and
 * returning storeId and name. Admin status and the presence of an invtrntypeId choose among four
 * clauses. With a transaction type, a store qualifies if its store type is mapped to that type
 * with MOVE_FLG 'O' in INVTRNTYPE_STORETYPE, or if the type has CONTROL_FLG 'N'. Non-admin users
 * must also have the store linked to their location or assigned to them.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;

public class STOREVIEWOUTPUT extends LOVDatabaseBufferingThread {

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
        String userId = (String) super.findValueIn(
                "userId",
                ApplicationHome.CONTEXT_NAME_APPLICATION_HOME,
                false);
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        String invtrntypeId = (String) super.findValue("invtrntypeId");
        // Without a transaction type, only the access rule differs between the two branches. The
        // MOVE_FLG mapping is not consulted at all.
        if (invtrntypeId == null || "".equals(invtrntypeId)) {
            if (isAdmin) {
                super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ?   AND STORE_TYPE NOT IN ('W','I')";
                super.parameters.add(orgId);
            } else {
                super.mandatoryClause = "STATUS_FLG = 'A' AND ORG_ID = ?  AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))";
                super.parameters.add(orgId);
                super.parameters.add(locId);
                super.parameters.add(userId);

            }
        } else {
            if (isAdmin) {
                // The CONTROL_FLG EXISTS test is independent of the store. When it holds, every
                // store passing the status, organisation and type conditions appears, whatever its
                // mapping.
                super.mandatoryClause =
                        "STATUS_FLG = 'A' AND ORG_ID = ?  "
                        + "AND STORE_TYPE NOT IN ('W','I') AND ("
                        + "(STORE_ID IN (SELECT STORE_ID FROM STOREMAS "
                        + "WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O' AND ORG_ID = ?))) "
                        + "OR EXISTS ( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND ORG_ID = ? AND CONTROL_FLG = 'N')"
                        + ")";
                // Five values in placeholder order: orgId, then invtrntypeId and orgId for the 'O'
                // mapping subquery, then invtrntypeId and orgId again for the INVTRNTYPE check.
                super.parameters.add(orgId);
                super.parameters.add(invtrntypeId);
                super.parameters.add(orgId);
                super.parameters.add(invtrntypeId);
                super.parameters.add(orgId);
            } else {
                super.mandatoryClause =
                        "STATUS_FLG = 'A' AND ORG_ID = ?  "
                        + "AND STORE_TYPE NOT IN ('W','I') AND "
                        + "((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR "
                        + "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) AND ("
                        + "(STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN "
                        + "(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ? AND ORG_ID = ?)"
                        + ")) OR EXISTS ("
                        + " SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND ORG_ID = ? AND CONTROL_FLG = 'N'"
                        + ")"
                        + ")";
                // Seven values: orgId, locId, userId for the access test, then two
                // invtrntypeId/orgId pairs. Adding or removing a placeholder in the clause means
                // changing this sequence to match.
                super.parameters.add(orgId);
                super.parameters.add(locId);
                super.parameters.add(userId);
                super.parameters.add(invtrntypeId);
                super.parameters.add(orgId);
                super.parameters.add(invtrntypeId);
                super.parameters.add(orgId);
            }
        }
        super.selectingFieldNames = new String[]{
            "storeId",
            "name"
        };
    }

    public STOREVIEWOUTPUT(Block block) {
        super(block);
    }
}
