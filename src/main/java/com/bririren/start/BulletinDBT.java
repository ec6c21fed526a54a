package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * DBT class for bulletin block.
 */
public class BulletinDBT extends DatabaseBufferingThread {

    /**
     * Set up sql and sql parameters.
     */
    @Override
    public void setup() {
        // The context lookups come before the null check, so a missing application home still
        // performs them but then returns, leaving the SQL and parameters unset.
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);//NOI18N
        if (applicationHome == null) {
            return;
        }
        //parameters list
        final List<Object> feedBackParameters = new ArrayList<Object>();
        //clause for organization id
        //contain NULL, '' and master organization
        final String mandatoryOrgClause;
        final String orgId = applicationHome.getOrgId();
        // The parameters are added in the same order as the placeholders. The organization id goes
        // in twice, once for ORG_ID and once for the master-organization subquery, then the status
        // flag to exclude.
        mandatoryOrgClause = "(ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STATUS_FLG <> ?";
        feedBackParameters.add(orgId);
        feedBackParameters.add(orgId);
        feedBackParameters.add(CHARACTER_C);
        //preloaded clause
        //if generic mode, '&' should be replaced by '|'
        final String preloadedClause;
        // A null genericMode counts as false, so criteria are joined with AND unless generic mode
        // is explicitly on.
        if (genericMode != null && genericMode) {
            // The preloaded criteria append their values after the mandatory ones, matching their
            // position after the organization clause.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        //complete clause
        //organization clause + preloaded clause
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryOrgClause,
                    preloadedClause});
        super.local = true;
        //prepare sql
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                        new String[]{COLUMN_REC_KEY}, new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        //prepare parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        //housekeeping
        feedBackParameters.clear();
    }
    /**
     * Rows whose STATUS_FLG equals this value are excluded from the bulletin query.
     */
    private static final Character CHARACTER_C = new Character('C');
    /**
     * Column name constants.
     */
    private static final String COLUMN_REC_KEY = "recKey";//NOI18N

    /**
     * Constructs DBT with given block.
     *
     * @param block provided block.
     */
    public BulletinDBT(Block block) {
        super(block);
    }
}
