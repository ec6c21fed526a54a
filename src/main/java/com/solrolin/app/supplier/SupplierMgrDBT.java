/*
 * Builds the parameterized SQL query that loads supplier-manager rows. It runs in one of two
 * modes, chosen by comparing the searching block's template class with SupplierMgr. In master mode
 * it filters by the session's organization plus the user's criteria. In detail mode it filters by
 * only the supplier and organization criteria that a parent block passes down. Each path fills the
 * inherited preparedStatementSQL, preparedStatementParameters and local fields.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SupplierMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierMgrDBT extends DatabaseBufferingThread {

    public SupplierMgrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The identity comparison picks the master path only when the searching block is itself a
        // SupplierMgr block; any other template class means this block serves as a detail of
        // another block.
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() != SupplierMgr.class) {
            setupForDetail();
        } else {
            setupForMaster();
        }
    }

    private void setupForMaster() {
        final ApplicationHome theApplicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        // One list collects the bind values for both the base clause and the user clause, in that
        // order, so the placeholder order in the combined WHERE text matches the array handed to
        // the prepared statement.
        final List<Object> parameters = new ArrayList<>();

        String baseClause;
        if (theApplicationHome != null) {
            final List<CriteriaItem> criteria = new ArrayList<>();

            final CriteriaItem c = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            c.setKeyWord("=");
            c.setValue(theApplicationHome.getOrgId());
            c.setIncludingNull(false);
            criteria.add(c);

            final CriteriaItem tmp[] = criteria.toArray(new CriteriaItem[0]);
            baseClause = SQLUtility.toClauseWithAnds(tmp, parameters);
            criteria.clear();
            Arrays.fill(tmp, null);
        } else {
            // With no application home there is no organization to filter on, so the NEVER_TRUE
            // item takes the place of the org condition.
            baseClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String userClause;
        // Only a non-null TRUE switches the user criteria to OR; null or FALSE joins them with
        // AND.
        if (genericMode != null && genericMode) {
            userClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            userClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{baseClause, userClause});

        // With no user ordering, rows sort by suppId then recKey; the empty boolean array supplies
        // no per-column direction flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_SUPP_ID, PROPERTY_REC_KEY}, new boolean[0])
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        CriteriaItem supplier = CriteriaItem.NEVER_TRUE;
        CriteriaItem org = CriteriaItem.NEVER_TRUE;

        // Only suppId and orgId criteria are kept, and a later item with the same field replaces
        // an earlier one. For example, [suppId=S1, name like X, orgId=O1] gives (S1, O1), and name
        // is dropped. A field that never appears keeps NEVER_TRUE.
        for (final CriteriaItem c : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(c.getFieldName())) {
                supplier = c;
            } else if (PROPERTY_ORG_ID.equals(c.getFieldName())) {
                org = c;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{supplier, org}, feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(SupplierMgrDBT.class);
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
}
