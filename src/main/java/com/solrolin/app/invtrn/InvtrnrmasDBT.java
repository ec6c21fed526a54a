/*
 * Builds the query for the inventory transaction request enquiry over InvtrnrmasView. Fixed
 * restrictions from getMandatoryCriteriaItems come first. The block's own criteria follow, joined
 * by AND or, in generic mode, by OR. The result is ordered and passed through the user access
 * control rewrite under home app code INVTRNRN. The restrictions cover organisation, document
 * status and, for non-admin users, optionally location, but not store.
 */
package com.solrolin.app.invtrn;

import com.bririren.beans.InvtrnrmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class InvtrnrmasDBT
    extends DatabaseBufferingThread {

    public InvtrnrmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final Boolean genericMode =
            (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // No application home means there is nothing to filter by, so setup returns and leaves the
        // statement fields unset.
        if (null == applicationHome) {
            return;
        }
        final List<Object> parameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String criteria0;
        if (null == mandatoryCriteriaItems || mandatoryCriteriaItems.isEmpty()) {
            criteria0 = null;
        } else {
            // Mandatory values go into parameters first so they line up with criteria0, which
            // comes before criteria1 in the joined clause.
            criteria0 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }
        final String criteria1;
        // A null genericMode is treated as false instead of being unboxed.
        if (null == genericMode ? false : genericMode) {
            criteria1 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            criteria1 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String criteria = SQLUtility.connectClausesWithAnds(new String[]{criteria0, criteria1});
       
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("INVTRNRN");
       
        String sql = SQLUtility.toSQL(InvtrnrmasView.class, null, criteria);
        // With no order items from the block, rows are sorted by docId.
        sql += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        sql =
            EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray copies the list, so clearing it afterwards keeps the stored parameters.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Every user gets the ORG_ID and status clauses, and admins stop there. For example, with
     * TRNINACTIVDOC unset and a non-admin user under DOCLOCCONT set to Y, the list holds ORG_ID
     * bound to orgId, statusFlg equal to E, and the LOC_ID clause bound to userId.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        applicationHome.getLocId();
        final String userId = applicationHome.getUserId();

        CriteriaItem c;

        c = new CriteriaItem("ORG_ID = ?");
        c.addValue(orgId);
        criteriaItems.add(c);
        
        // TRNINACTIVDOC = Y also accepts status F besides E
        String criteria1 = BusinessUtility.getSetting("TRNINACTIVDOC");
        c = new CriteriaItem("statusFlg", Character.class);
        if ("Y".equals(criteria1)) {
            c.setKeyWord(" IN ");
            c.addValue(new Character('E'));
            c.addValue(new Character('F'));
        } else {
            c.setKeyWord("=");
            c.setValue(new Character('E'));
        }
        criteriaItems.add(c);
        
        // Admins skip the location restriction.
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        
        if (isAdmin) {
            return criteriaItems;
        } 

        String criteriaStr = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Only an exact Y adds the clause that limits rows to locations linked to the user in
        // EP_USER_LOC.
        if ("Y".equals(criteriaStr)) {
            c = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            c.addValue(userId);
            criteriaItems.add(c);
        }


        return criteriaItems;
    }

}
