/*
 * Builds the SQL and bound parameters that load STKMAS rows for this block's buffering thread.
 * setup joins a mandatory clause, derived from the current application home, with the user's
 * criteria. It then appends an ordering and stores the SQL, the parameter array and the local flag
 * in inherited fields. Without an application home, the mandatory clause is the never-true item,
 * so no rows match. Both clauses fill one shared parameter list, so the placeholders line up in
 * the order the clauses are built.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.ValueContext;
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

    public void setup() {
        final StringBuilder stringBuilder = new StringBuilder();
        final ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode is read from the master context with a default of false; when it is true,
        // the user's criteria are joined with OR instead of AND.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List parameterList = new ArrayList();
        String mandatoryClause;
        if (applicationHome != null) {
            //org id filtering, null org id included
            final List<CriteriaItem> currCriteriaItems = new ArrayList();
            CriteriaItem ci = new CriteriaItem(StkmasDBT.PROPERTY_ORG_ID, String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            ci.setIncludingNull(true);
            currCriteriaItems.add(ci);

            //user category filtering
            final String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(new ApplicationHomeVariable(applicationHome), "STKMAS");
            if ((userControlCatClause != null) && (userControlCatClause.length() != 0)) {
                // The category clause from the query utility is wrapped as a raw criterion after
                // its first "AND" is removed, so it can be joined like the other items.
                ci = new CriteriaItem(userControlCatClause.replaceFirst("AND", ""));
                currCriteriaItems.add(ci);
            }

            // Only rows with LINE_TYPE 'N' are loaded.
            ci = new CriteriaItem("LINE_TYPE = 'N'");
            currCriteriaItems.add(ci);

            String stkLocContSetting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STKLOCCONT");
            // With STKLOCCONT set to Y or B, a row also needs a STKMAS_LOC entry for the home
            // location. The location is placed inline with single quotes doubled, so O'K becomes
            // O''K.
            if ("Y".equals(stkLocContSetting) || "B".equals(stkLocContSetting)) {
                final String locId = applicationHome.getLocId();
                StringBuilder conditionSB = new StringBuilder();
                conditionSB.append("EXISTS (SELECT 1 FROM STKMAS_LOC WHERE STK_ID = STKMAS.STK_ID AND LOC_ID = '");
                conditionSB.append(locId == null ? null : locId.replace("'", "''"));
                conditionSB.append("')");
                ci = new CriteriaItem(conditionSB.toString());
                currCriteriaItems.add(ci);
            }

            final CriteriaItem[] criteriaItems = currCriteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems, parameterList);

            // Clearing the list and the array after the clause is built drops their references to
            // the criteria items.
            currCriteriaItems.clear();
            Arrays.fill(criteriaItems, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameterList);
        }

        String clause;
        if (genericMode != null && genericMode.booleanValue()) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
        }

        // The mandatory clause and the user clause are combined with AND, in that order, matching
        // the order of their parameters.
        clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, clause});

        stringBuilder.append(SQLUtility.toSQL(Stkmas.class, null, clause));
        // Without user ordering, rows are sorted by stkId; the empty boolean array gives no
        // per-column direction.
        stringBuilder.append(super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{StkmasDBT.PROPERTY_STK_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementSQL = stringBuilder.toString();
        super.preparedStatementParameters = parameterList.toArray();
        super.local = Master.isLocalQuery();

        // The builder and the parameter list can be cleared here because toString and toArray have
        // already copied their contents into the inherited fields.
        stringBuilder.setLength(0);
        parameterList.clear();
    }

    /**
     * Returns the mandatory criteria of the first value context that is a NONSTKMAS, or null if no
     * such context exists.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext vc : super.getValueContexts()) {
            if (vc instanceof NONSTKMAS) {
                return ((NONSTKMAS) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
