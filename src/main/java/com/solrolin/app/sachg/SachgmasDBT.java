/*
 * Builds the prepared SQL and its parameter array for reading Sachgmas rows, which the buffering
 * thread then runs remotely. Fixed access limits come from getMandatoryCriteriaItems and are
 * joined by AND with the block's own criteria. In generic mode the block's criteria are joined by
 * OR, otherwise by AND. Rows are ordered by the block's order items, or by docId when it has none.
 * The finished statement is then rewritten for user access control under the SACHGN app code.
 */
package com.solrolin.app.sachg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sachgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Type: SQL (DatabaseBufferingThread)
 * PST: Sachgmas (the heads of the SACHGN documents), as RachgmasViewDBT reads the RACHGN heads.
 */
public class SachgmasDBT extends DatabaseBufferingThread {

    public SachgmasDBT(final Block sourceBlock) {
        super(sourceBlock);
    }

    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup stops early and leaves the prepared statement fields
        // as they were.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // The mandatory parameters are bound first, in the order of their placeholders.
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        // With no mandatory items the clause is null, not an empty string, and no parameters are
        // added for it.
        final String mandatoryClause = mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        // In generic mode a row matches when any one of the block's criteria holds; otherwise all
        // of them must hold.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The SACHGN app code is set on a new ApplicationHomeVariable, so the access-control
        // rewrite checks SACHGN without calling a setter on applicationHome.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SACHGN");
        // The empty boolean array passes no direction flags for the default docId sort.
        String sql = SQLUtility.toSQL(Sachgmas.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The rewrite receives the whole statement, ORDER BY included, because it runs after the
        // ordering is appended.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The array from toArray is separate from the list, so clearing the list leaves the bound
        // parameters in place.
        feedBackParameters.clear();
    }

    /**
     * The user's own organisation unless DOCORGCONT is "Y"; for users who are not admin with
     * DOCLOCCONT "Y", the locations of their roles for SACHG.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String userId = applicationHome.getUserId();
        // Any value other than "Y", null included, limits the rows to the user's own organisation.
        if (!"Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            final CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
        }
        if (!EpbCommonQueryUtility.isAdmin(userId) && "Y".equals(EpbCommonQueryUtility.getSetting("DOCLOCCONT"))) {
            // The two placeholders take their values in the order they are added: the user id
            // first, then the app code.
            final CriteriaItem criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            criteriaItem.addValue(userId);
            criteriaItem.addValue("SACHG");
            criteriaItems.add(criteriaItem);
        }
        return criteriaItems;
    }
}
