/*
 * Builds the SQL and parameters that load Jobtype header rows. It keeps rows whose orgId equals
 * the session org or is null, and combines that with the user's search criteria. The criteria are
 * joined with OR in generic mode and with AND otherwise. The resulting statement, its parameters
 * and the local-query flag go into fields inherited from DatabaseBufferingThread.
 */
package com.solrolin.app.jobtype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Jobtype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread class for {@code Jobtype}.
 *
 */
public class JobtypeDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(JobtypeDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId"; //$NON-NLS-1$

    public JobtypeDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, /*recursive*/false);
        String clauseWithAnds;
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Without an ApplicationHome, the NEVER_TRUE criterion makes the query return no rows.
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            // Including null lets header rows with no orgId match alongside those of the session
            // org. Unlike the check-line query, empty-string org ids are not added explicitly.
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            clauseWithAnds = SQLUtility.toClauseWithAnds(criteriaItemsArray, feedBackParameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            clauseWithAnds = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }
        String clauseWithNotGeneric;
        // A null genericMode is treated as non-generic, so every user criterion must match.
        if (genericMode == null || !genericMode) {
            clauseWithNotGeneric = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            clauseWithNotGeneric = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        // The org clause is built first and connected first, keeping it aligned with the shared
        // parameter list it added its value to.
        final String clauseConntected = SQLUtility.connectClausesWithAnds(new String[] {clauseWithAnds, clauseWithNotGeneric});
        super.preparedStatementSQL = SQLUtility.toSQL(Jobtype.class, null, clauseConntected)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"jobtypeId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
