/*
 * Builds the prepared SQL and parameters that load stock master rows for a block's query. Its one
 * method, setup, joins a mandatory clause (organisation, user-control category, line type and an
 * optional location check) with the block's own criteria, then stores the SQL, parameters and
 * local-query flag on the superclass. The same parameters list goes to each clause builder in the
 * order the clauses are joined, mandatory clause first.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StkmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";

    public StkmasDBT(Block block) {
        super(block);
    }

    @Override()
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // Read from the master context with a default of false; when true, the block's criteria
        // are joined with OR instead of AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // when searching requires criteria, skip the query if none is given
        String dissearchSetting
                = BusinessUtility.getAppSetting(applicationHome, "DISSEARCH");
        if ("Y".equals(dissearchSetting)) {
            boolean isFind = false;
            // A criterion counts as given if it has a single value, a non-empty array of values,
            // or an IS NULL or IS NOT NULL keyword, which needs no value.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (criteriaItem.getValue() != null) {
                    isFind = true;
                    break;
                }
                if (criteriaItem.getValuesCopy() != null && criteriaItem.getValuesCopy().length > 0) {
                    isFind = true;
                    break;
                }
                if (" IS NULL ".equals(criteriaItem.getKeyWord())
                        || " IS NOT NULL ".equals(criteriaItem.getKeyWord())) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                // Returning here leaves preparedStatementSQL and its parameters unset by this
                // call.
                return;
            }
        }

        String mandatoryClause;
        List<Object> parameters = new ArrayList<Object>();

        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);

            String userControlClause
                    = EpbCommonQueryUtility.getUserControlCatClause(new ApplicationHomeVariable(applicationHome), "STKMAS");
            if (userControlClause != null && userControlClause.length() != 0) {
                // The clause is added as its own item and items are joined with ANDs, so only the
                // first "AND" in the text is removed; for example "AND CAT_ID = 'X'" becomes "
                // CAT_ID = 'X'".
                criteriaItem = new CriteriaItem(userControlClause
                        .replaceFirst("AND", ""));
                criteriaItems.add(criteriaItem);
            }
            criteriaItem = new CriteriaItem ("LINE_TYPE = 'S'");
            criteriaItems.add(criteriaItem);
            
            // restrict to stocks assigned to the current location
            String locContSetting
                    = BusinessUtility.getAppSetting(applicationHome, "STKLOCCONT");
            // Both "Y" and "B" turn on the location check; any other value, including null, skips
            // it.
            if ("Y".equals(locContSetting) 
                    || "B".equals(locContSetting) ) {
                String locId = applicationHome.getLocId();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("EXISTS (SELECT 1 FROM STKMAS_LOC");
                stringBuilder.append(" WHERE STK_ID = STKMAS.STK_ID AND");
                // The location id goes into the SQL as a literal with each single quote doubled; a
                // null id appends the text null, giving LOC_ID = 'null'.
                stringBuilder.append(" LOC_ID = '").append(locId == null ? null : locId.replace("'", "''"));
                stringBuilder.append("')");
                criteriaItem = new CriteriaItem(stringBuilder.toString());
                criteriaItems.add(criteriaItem);
            }
            
            
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);

            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the never-true item keeps the mandatory clause from
            // matching rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        if (genericMode != null && genericMode) {
            // Both branches append the block's criteria parameters after the mandatory ones
            // already in the list.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // With no order items from the block, the query is ordered by stkId; the empty boolean
        // array passes no sort directions.
        super.preparedStatementSQL = SQLUtility.toSQL(Stkmas.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        // The list is cleared only after toArray, so the stored parameters are unaffected.
        parameters.clear();
    }
}
