/*
 * Lists the holders of one application privilege, chosen by its recKey among the block's criteria.
 * setup ignores every other criterion and binds that key as the only parameter of a fixed query.
 * It wraps the query in a derived table so the block's order items can be applied to it. Without a
 * key, the same query runs with a condition no row can meet.
 */
package com.solrolin.app.appprioverview;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists who holds the selected application privilege: every user, location and role whose role
 * is granted the privilege, with the stores the user may work in.
 */
public class UserRightDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        Object privilegeRecKey = null;
        // Only the recKey criterion is used; every other user criterion is ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The first recKey item wins if several are present.
                privilegeRecKey = criteriaItem.getValue();
                break;
            }
        }
        super.local = false;
        // Without a selected privilege no rows are read.
        if (privilegeRecKey == null) {
            // WHERE 1 = 0 keeps the result columns of USER_RIGHT_SQL while returning no rows.
            super.preparedStatementSQL = "SELECT * FROM (" + USER_RIGHT_SQL + ") USER_RIGHT WHERE 1 = 0";
            super.preparedStatementParameters = new Object[0];
            return;
        }
        // The single parameter fills the placeholder in the EXISTS clause.
        feedBackParameters.add(privilegeRecKey);
        super.preparedStatementSQL = "SELECT * FROM (" + USER_RIGHT_SQL + ") USER_RIGHT"
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"userId", "locId", "roleId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public UserRightDBT(Block block) {
        super(block);
    }

    private static final String REC_KEY = "recKey";
    /**
     * The left join to EP_USER_STORE yields one row per store, so a user with three stores appears
     * three times per location and role, and a user with none appears once with a null STORE_ID.
     * The inner join means a role held by no user gives no row.
     */
    private static final String USER_RIGHT_SQL = "SELECT R.LOC_ID, P.APP_CODE, E.APP_ID, R.ROLE_ID, S.STORE_ID, R.USER_ID"
            + " FROM EP_ROLE_APP_PRIVILEGE P JOIN EP_USER_LOC_ROLE R ON R.ROLE_ID = P.ROLE_ID"
            + " LEFT JOIN EP_APP E ON E.APP_CODE = P.APP_CODE"
            + " LEFT JOIN EP_USER_STORE S ON S.USER_ID = R.USER_ID"
            + " WHERE EXISTS (SELECT 1 FROM EP_APP_PRIVILEGE A WHERE A.REC_KEY = ? AND A.APP_CODE = P.APP_CODE AND A.PRI_ID = P.PRI_ID)";
}
