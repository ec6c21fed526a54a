/*
 * Builds the prepared SQL and parameter list that load MatrrmasView rows for a block. setup
 * gathers mandatory criteria (organisation, status flag and, for some users, location), joins them
 * with the block's own criteria, and appends an ordering. It then passes the SQL through a user
 * access control rewrite under the app code "MATRRN". Every clause writes its values into one
 * shared parameter list as it is built, so the order in which the clauses are built sets the order
 * of the placeholder values.
 */
package com.solrolin.app.matr;

import com.bririren.beans.MatrrmasView;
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

public class MatrrmasViewDBT extends DatabaseBufferingThread{

    public void setup() {
        // Read from the enquiry context; false is passed as the last argument of the lookup.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode",
                                                          Enquiry.CONTEXT_NAME_ENQUIRY,
                                                          false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home, setup returns before any prepared statement field is assigned.
        if (applicationHome == null) {
            return;
        }
        String mandatoryClause;
        String preloadedClause;
        String combinedClause;
        // Mandatory values go into this list before the block's own values, matching the
        // placeholder order of the combined clause built below.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                                                          feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // In generic mode the user criteria are ORed with each other, but the result is still
        // ANDed with the mandatory clause. For example, with user items A and B, the query applies
        // org and status AND (A OR B).
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(),
                                                         feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(),
                                                          feedBackParameters);
        }
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // The access control rewrite is done with the app code set to "MATRRN" on this wrapper,
        // not with the caller's app code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("MATRRN");

        // When the block supplies no order items, rows are sorted by docId.
        String sql = SQLUtility.toSQL(MatrrmasView.class,
                                      null,
                                      combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    "docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns the organisation and status criteria. A location criterion is added only for
     * users who are not admins, and only when the DOCLOCCONT setting is "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem;
        CriteriaItem statusFlgCriteriaItem;
        CriteriaItem locIdCriteriaItem;

        //ORG_ID = ?
        orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        //Inactive Document Checking
        String trninactivdocSetting = BusinessUtility.getAppSetting("MATRN", applicationHome.getLocId(), applicationHome.getOrgId(), "TRNINACTIVEDOC");
        statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // With TRNINACTIVEDOC set to "Y", status flags E and F both match. Any other value,
        // including null, limits rows to E.
        if ("Y".equals(trninactivdocSetting)) {
            statusFlgCriteriaItem.setKeyWord(" IN ");
            statusFlgCriteriaItem.addValue(new Character('E'));
            statusFlgCriteriaItem.addValue(new Character('F'));
        } else {
            statusFlgCriteriaItem.setKeyWord("=");
            statusFlgCriteriaItem.setValue(new Character('E'));
        }
        criteriaItems.add(statusFlgCriteriaItem);

        //LOC_ID
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins skip the location restriction entirely.
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // Limits rows to locations listed for this user in EP_USER_LOC. The userId is this
            // clause's only placeholder value.
            locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    public MatrrmasViewDBT(Block owner) {
        super(owner);
    }

}
