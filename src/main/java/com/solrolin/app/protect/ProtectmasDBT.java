/*
 * Builds the master query of the PROTECT enquiry. setup reads the enquiry's genericMode flag and
 * the application home, and builds a mandatory clause from them and a second clause from the
 * user's criteria. It joins the two with AND and stores the SQL and the bind values in the
 * inherited fields. Rows are ordered by recKey unless the user chose another order.
 */
package com.solrolin.app.protect;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Protectmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Protectmas rows (price protection documents) of the enquiry: those of the home
 * organisation (and, for users other than admin with DOCLOCCONT on, of their assigned
 * locations), filtered by the user's criteria, joined with OR in generic mode.
 */
public class ProtectmasDBT extends DatabaseBufferingThread {

    public ProtectmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String mandatoryClause;
        // Without an application home there is no org or user to filter by.
        if (applicationHome == null) {
            // no user identity, nothing is listed
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        } else {
            final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
            // An empty list would give a null clause, but getMandatoryCriteriaItems always adds
            // the org item, so a clause is always built here.
            mandatoryClause = mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        }
        // In generic mode the user's criteria are joined with OR, otherwise with AND; the mandatory
        // clause always applies.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        // Bind values were appended mandatory first and user criteria second, which matches the
        // clause order in the SQL, so the placeholders bind correctly.
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Protectmas.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values are copied into an array before the shared list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        // Raw SQL items with ? placeholders; addValue supplies the value each one binds, in the
        // order the items are listed.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        criteriaItems.add(orgIdCriteriaItem);
        // The location limit applies only to non-admin users, and only when DOCLOCCONT is exactly
        // "Y". For example, a user with locations L1 and L2 in EP_USER_LOC then sees only
        // documents whose LOC_ID is L1 or L2.
        if (!EpbCommonQueryUtility.isAdmin(applicationHome.getUserId()) && "Y".equals(EpbCommonQueryUtility.getSetting("DOCLOCCONT"))) {
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(applicationHome.getUserId());
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
