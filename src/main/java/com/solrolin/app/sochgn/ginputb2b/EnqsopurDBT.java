/*
 * Prepares, in setup, the query for Enqsopur rows of one stock item in the home organisation. The
 * item comes from the selectedFilterBean held in the input view builder's context, and the
 * organisation comes from the application home; both are bound as parameters. By default rows are
 * ordered by docDate, then docId, with the same direction flag for both. Any exception is logged
 * and ends setup.
 */
package com.solrolin.app.sochgn.ginputb2b;

import com.bririren.beans.Enqsopur;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Enqsopur history rows of the stock item selected in the input view's filter, in the home organisation, latest first.
 */
public class EnqsopurDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EnqsopurDBT.class);

    @Override
    public void setup() {
        try {
            final Object selectedFilterBean = ValueContextUtility.findValueIn(getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            final ApplicationHome applicationHome = super.findApplicationHome();
            // When either is missing, setup returns without assigning SQL or parameters.
            if (applicationHome == null || selectedFilterBean == null) {
                return;
            }
            // Reading the value through bean introspection only requires the filter bean to have a
            // readable stkId property. If it has none, getProperty throws and the catch logs the
            // error.
            final Object stkId = PropertyUtils.getProperty(selectedFilterBean, "stkId");
            final CriteriaItem stkIdCriteriaItem = new CriteriaItem("STK_ID = ?");
            stkIdCriteriaItem.addValue(stkId);
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(applicationHome.getOrgId());
            final List<Object> feedBackParameters = new ArrayList<Object>();
            super.local = false;
            // The criteria array puts stkId before orgId. The bind values are collected in
            // feedBackParameters and copied to the parameter array on the next line.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Enqsopur.class, null, new CriteriaItem[]{stkIdCriteriaItem, orgIdCriteriaItem}, feedBackParameters)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[]{false, false}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        } catch (Throwable throwable) {
            // The error is only logged, not rethrown. The SQL and parameter fields keep whatever
            // was assigned before the failure.
            LOG.error("error setting up", throwable);
        }
    }

    public EnqsopurDBT(final Block block) {
        super(block);
    }
}
