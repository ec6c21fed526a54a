/*
 * Builds the SQL the buffering thread runs for Samas rows. Mandatory items (organization, a status
 * other than B, a positive balance, plus customer and location limits for non-admins) are joined
 * with AND to the block's criteria, which are themselves joined with OR in genericMode and with
 * AND otherwise. After ORDER BY is appended, the whole statement passes through
 * getUserAccessControlCompatibleSql with a copy of the application home whose app code is set to
 * SAN.
 */
package com.solrolin.app.nrin;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Samas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class SamasDBT extends DatabaseBufferingThread {

    public SamasDBT(Block block) {
        super(block);
    }
    
    
    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        
        // Mandatory values are added first, matching the clause order given to
        // connectClausesWithAnds, so placeholders and values stay aligned.
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = null;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        String sql = SQLUtility.toSQL(Samas.class, null, combinedClause);
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Must be set before the access-control rewrite below, which receives this object.
        modifiedApplicationHomeVariable.setHomeAppCode("SAN");
        
        sql += (super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        // Runs on the finished statement, ORDER BY included, so the rewrite sees the full SQL
        // text.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        // The parameter array is a separate copy, so clearing the list here does not empty it.
        feedBackParameters.clear();
    }

    
    /**
     * Example: an admin gets only the three fixed items, while a non-admin with a non-empty
     * customer clause and DOCLOCCONT set to "Y" gets five.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem aCriteriaItem;
        
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        
        // Organization control clause
        aCriteriaItem = new CriteriaItem("ORG_ID = ?");
        aCriteriaItem.addValue(orgId);
        criteriaItems.add(aCriteriaItem);
        
        // not include status flag B
        aCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        aCriteriaItem.setKeyWord("<>");
        aCriteriaItem.setValue(new Character('B'));
        criteriaItems.add(aCriteriaItem);
        
        // balance above zero
        aCriteriaItem = new CriteriaItem("BALANCE_AMT > 0");
        criteriaItems.add(aCriteriaItem);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            // user and location control clauses ignored when admin
            return criteriaItems;
        }
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(modifiedApplicationHomeVariable, "SAMAS");
        // A null or empty fragment adds nothing. replaceFirst drops the first "AND ", so a
        // fragment such as "AND X" becomes "X"; the connecting AND comes from toClauseWithAnds
        // joining the items.
        if (userControlSQL != null && userControlSQL.length() != 0) {
            aCriteriaItem = new CriteriaItem(userControlSQL.replaceFirst("AND ", ""));
            criteriaItems.add(aCriteriaItem);
        }

        // Document Location control clause
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Only "Y" enables it; the user's own EP_USER_LOC entries, bound by userId, define the
        // allowed locations.
        if ("Y".equals(docloccontSetting)) {
            aCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            aCriteriaItem.addValue(userId);
            criteriaItems.add(aCriteriaItem);
        }
        
        return criteriaItems;
    }
}
