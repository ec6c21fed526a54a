/*
 * Builds the parameterised query for an inventory transaction master enquiry block. It limits rows
 * to the caller's organisation and, for non-admin users, to permitted stores and, optionally,
 * permitted locations. setup takes the fixed restrictions from getMandatoryCriteriaItems, joins
 * them with the block's own criteria, adds an ordering and passes the SQL through the user access
 * control rewrite. The SQL and its positional parameters are left in the inherited statement
 * fields.
 */
package com.solrolin.app.invtrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invtrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class InvtrnmasDBT extends DatabaseBufferingThread {

    public InvtrnmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by, so setup
        // returns and leaves the statement fields unset.
        if (null == applicationHome) {
            return;
        }

        final List<Object> parameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String criteria0;
        if (null == mandatoryCriteriaItems || mandatoryCriteriaItems.isEmpty()) {
            criteria0 = null;
        } else {
            // Mandatory values enter parameters before the block's values, matching criteria0
            // being placed ahead of criteria1 when the clauses are joined.
            criteria0 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }
        final String criteria1;
        // A null genericMode counts as false rather than being unboxed; in generic mode the
        // block's criteria are joined with OR.
        if (null == genericMode ? false : genericMode) {
            criteria1 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            criteria1 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String criteria = SQLUtility.connectClausesWithAnds(new String[]{criteria0, criteria1});

        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("INVTRNN");

        String sql = SQLUtility.toSQL(Invtrnmas.class, null, criteria);
        sql += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        // The rewrite runs after ORDER BY is appended and uses the home app code set above.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray copies the list, so clearing it afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Each ? is bound by addValue in order. For example, a non-admin user with DOCLOCCONT set to Y
     * gets nine values: orgId, then orgId, locId and userId twice, then userId and INVTRN.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
        final String userId = applicationHome.getUserId();

        CriteriaItem c;

        c = new CriteriaItem("ORG_ID = ?");
        c.addValue(orgId);
        criteriaItems.add(c);

        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        
        // Admins see every row of their organisation, so only the ORG_ID clause applies.
        if (isAdmin) {
            return criteriaItems;
        } 
        
        // STORE_ID1/2
        c = new CriteriaItem("(STORE_ID1 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? AND STORE_TYPE NOT IN ('W','I') AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) OR STORE_ID1 IS NULL OR STORE_ID1 = '')");
        // Values must follow the placeholder order: organisation, location, user.
        c.addValue(orgId);
        c.addValue(locId);
        c.addValue(userId);
        criteriaItems.add(c);

        c = new CriteriaItem("(STORE_ID2 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? AND STORE_TYPE NOT IN ('W','I') AND (STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) OR STORE_ID2 IS NULL OR STORE_ID2 = '')");
        c.addValue(orgId);
        c.addValue(locId);
        c.addValue(userId);
        criteriaItems.add(c);

        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // The location clause is added only when the setting is exactly Y.
        if ("Y".equals(docloccont)) {
            c = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            c.addValue(userId);
            c.addValue("INVTRN");
            criteriaItems.add(c);
        }

        return criteriaItems;
    }

}
