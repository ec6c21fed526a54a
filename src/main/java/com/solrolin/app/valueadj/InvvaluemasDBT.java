/*
 * Builds the SQL statement and bound parameters that load value-adjustment master records. setup
 * finds the application home and combines a mandatory clause with the clause built from the user's
 * criteria. The mandatory clause always holds the organisation and, for non-admin users with
 * location control on, a location subquery. It then appends an ordering, passes the SQL through
 * the user-access-control rewrite under the VALUEADJN code, and stores the result in the inherited
 * statement fields. One feedBackParameters list gathers the bound values in the order their
 * placeholders are produced.
 */
package com.solrolin.app.valueadj;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invvaluemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class InvvaluemasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // FALSE is passed as the default so a missing flag reads as non-generic; the null check
        // below still guards the unboxing.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by, so setup
        // leaves the inherited statement fields unset.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        //Get Mandatory Criteria Items
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is converted first and is also first in the array given to
            // connectClausesWithAnds, so its values precede the user criteria values in
            // feedBackParameters.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = null;
        // In generic mode the user's criteria match if any one holds (OR); otherwise all must hold
        // (AND). The mandatory clause is ANDed either way.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        //Bind Where/Order Clause
        final String connectedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Access control is resolved under the VALUEADJN app code rather than this class's own
        // name.
        modifiedApplicationHomeVariable.setHomeAppCode("VALUEADJN");
        // With no user ordering, rows sort by docId; the empty boolean array supplies no
        // per-column direction.
        String sql = SQLUtility.toSQL(Invvaluemas.class, null, connectedClause) + 
            (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // The parameters are taken as an array before the working list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * For example, a non-admin user U1 with DOCLOCCONT set to Y gets two items and the bound
     * values [orgId, U1]. An admin gets only the ORG_ID item.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        //Mandatory ORGID
        final String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        //Mandatory AccessControl
        final String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        final String DOCLOCCONT_SETTING = "DOCLOCCONT";
        // Any setting value other than exactly "Y", including null, leaves location unrestricted.
        final String docloccontSetting = EpbCommonQueryUtility.getSetting(DOCLOCCONT_SETTING);
        // Restrict to the user's assigned locations when document location control is on
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public InvvaluemasDBT(Block block) {
        super(block);
    }
}
