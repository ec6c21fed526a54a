/*
 * Builds the query that loads asset depreciation master documents. Mandatory criteria are always
 * applied: the user's organisation and, for non-admin users when the DOCLOCCONT setting is "Y",
 * only locations assigned to the user. The block's own criteria are joined with OR in generic mode
 * and with AND otherwise, then ANDed with the mandatory clause. The SQL, ordered by docId by
 * default, is rewritten for user access control under the ASSETDEPN app code before being handed
 * to the superclass with its parameters.
 */
package com.solrolin.app.assetdep;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdepmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetdepmasDBT extends DatabaseBufferingThread {

    public AssetdepmasDBT(Block block) {
        super(block);
    }

    /**
     * Set-up <code>preparedStatementSQL</code>, <code>preparedStatementParameters</code>.
     */
    @Override
    public void setup() {
        // Defaults to false when the enquiry context does not define genericMode.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home the SQL and parameters are left unset.
        if (applicationHome == null) {
            return;
        }

        // One list gathers parameters for both clauses, mandatory ones first, matching the order
        // in which the clauses are joined below.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause = null;
        // In generic mode a row matches if any single criterion holds; for example, criteria on
        // docId and on name return documents matching either one.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // Refers to the same ApplicationHome object, not a copy.
        ApplicationHome newApplicationHome = applicationHome;
        ApplicationHomeVariable newApplicationHomeVariable = new ApplicationHomeVariable(newApplicationHome);
        final String APP_CODE = "ASSETDEPN";
        newApplicationHomeVariable.setHomeAppCode(APP_CODE);

        String pattern = SQLUtility.toSQL(Assetdepmas.class, null, clause);
        pattern += (getOrderItems().length == 0
            ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
            : SQLUtility.toOrderBy(getOrderItems()));
        // Access-control rewriting happens after ORDER BY is appended, so it works on the complete
        // statement.
        pattern = EpbApplicationUtility.getUserAccessControlCompatibleSql(pattern, newApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = pattern;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns at least the orgId equality; admins get only that, while other users may also
     * get the location restriction.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> cis = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        CriteriaItem orgIdCI = new CriteriaItem("orgId", String.class);
        orgIdCI.setKeyWord("=");
        orgIdCI.setValue(orgId);
        cis.add(orgIdCI);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return cis;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Any value other than "Y", including null, leaves the location restriction out.
        if ("Y".equals(docloccontSetting)) {
            String sql = "LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)";
            CriteriaItem docloccontCI = new CriteriaItem(sql);
            // The single placeholder in the subquery is bound to the current user id.
            docloccontCI.addValue(userId);
            cis.add(docloccontCI);
        }

        return cis;
    }

}
