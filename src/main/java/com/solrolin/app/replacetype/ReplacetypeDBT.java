/*
 * Builds the SQL that loads Replacetype rows for the block. setup combines an organisation filter
 * with the block's own criteria and ordering, then stores the SQL text and parameters on the
 * superclass. The organisation clause is built first, so its parameter comes before those of the
 * criteria in the shared list.
 */
package com.solrolin.app.replacetype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Replacetype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReplacetypeDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(ReplacetypeDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Constructs object.
     *
     * @param block target block
     */
    public ReplacetypeDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        String clause;
        ApplicationHome applicationHome = super.findApplicationHome();
        // Read from the master context, with false as the fallback.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();

        String clause1;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItemList = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;

            // Filters on the home's org id.
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(true);
            criteriaItemList.add(criteriaItem);

            CriteriaItem[] criteriaItems = criteriaItemList.toArray(new CriteriaItem[0]);
            clause1 = SQLUtility.toClauseWithAnds(criteriaItems, parameters);

            criteriaItemList.clear();
            Arrays.fill(criteriaItems, null);

        } else {
            // no application home: match no rows
            clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String clause2;
        // Only a true genericMode joins the criteria with OR; null or false joins them with AND.
        // The null check keeps a missing value from being unboxed.
        if (genericMode != null && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});

        // With no order items the rows are sorted by replacetypeId.
        super.preparedStatementSQL = SQLUtility.toSQL(Replacetype.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"replacetypeId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
