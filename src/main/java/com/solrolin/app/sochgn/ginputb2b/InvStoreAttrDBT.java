/*
 * Builds the SQL and parameters for the inherited buffering query that lists per-store rows for
 * one stock item, limited to stores the current user may see. setup() needs the application home;
 * without it, nothing is assigned. Otherwise it ANDs a stock filter with a store-visibility
 * subquery whose form depends on whether the user is an admin.
 */
package com.solrolin.app.sochgn.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(InvStoreAttrDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STORE_ID = "storeId";

    public InvStoreAttrDBT(Block coupledBlock) {
        super(coupledBlock);
    }

    /**
     * Exceptions from the lookups or from building the SQL are not caught here and propagate to
     * the caller.
     */
    public void setup() {
        // A null application home makes setup return without assigning the inherited SQL or
        // parameter fields.
        final ApplicationHome applicationHome = super.findApplicationHome();
        // check
        if (applicationHome == null) return;
        // composite; bind to super.preparedStatementSQL
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // stk id
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The first caller criterion named stkId supplies the value under "="; if there is none,
        // NEVER_TRUE remains.
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (PROPERTY_STK_ID.equals(ci.getFieldName())) {
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(ci.getValue());
                break;
            }
        }
        // store id
        CriteriaItem storeIdCriteriaItem;
        // Admins see stores of their org or stores marked VIEW_BY_OTHERS = 'Y', excluding
        // STORE_TYPE W and I, with one parameter: the org id.
        if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
            storeIdCriteriaItem = new CriteriaItem("STORE_ID IN ("
                    + "SELECT STORE_ID FROM STOREMAS "
                    + "WHERE (ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') "
                    + "AND STORE_TYPE NOT IN ('W','I')"
                    + ")");
            storeIdCriteriaItem.addValue(applicationHome.getOrgId());
        } else {
            // Other users must also match a store linked to their location in STOREMAS_LOC or to
            // themselves in EP_USER_STORE.
            storeIdCriteriaItem = new CriteriaItem("STORE_ID IN ("
                    + "SELECT STORE_ID FROM STOREMAS "
                    + "WHERE (ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') "
                    + "AND STORE_TYPE NOT IN ('W','I')"
                    + ") "
                    + "AND ("
                    + "(STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) "
                    + "OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))"
                    + ")");
            // Values are added in the order of the ? markers: org id, location id, user id.
            // Reordering them would bind the wrong ids.
            storeIdCriteriaItem.addValue(applicationHome.getOrgId());
            storeIdCriteriaItem.addValue(applicationHome.getLocId());
            storeIdCriteriaItem.addValue(applicationHome.getUserId());
        }
        super.local = false;
        // With no caller order items, the rows sort by storeId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                super.getTemplateClass(),
                null,
                new CriteriaItem[]{stkIdCriteriaItem, storeIdCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_STORE_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // bind to super.preparedStatementParameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
