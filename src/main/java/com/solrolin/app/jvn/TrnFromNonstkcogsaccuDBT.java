/*
 * Builds the parameterized query for a database buffering thread. setup first looks up the
 * application home and the transfer's destination bean. If both are found, it combines the
 * mandatory ORG_ID and SITE_NUM filters with the thread's own criteria into one AND clause. It
 * then generates the SELECT for the template class, adds an ORDER BY, and stores the bind values
 * in placeholder order. If either lookup returns null, setup assigns neither the SQL nor the
 * parameters.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromNonstkcogsaccuDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (!(applicationHome == null || destinationBean == null)) {
            List<Object> feedBackParameters = new ArrayList<>();
            List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            final String mandatoryClause;
            // Null comes from the catch in getMandatoryCriteriaItems, so a failed lookup is
            // handled the same as having no mandatory criteria.
            if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = null;
            } else {
                mandatoryClause = SQLUtility.toClauseWithAnds(
                        mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
            String preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
            String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
            super.local = false;
            // order by record key ascending unless order items are given
            super.preparedStatementSQL = SQLUtility.toSQL(getTemplateClass(), null, clause)
                    + ((super.getOrderItems().length == 0)
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true})
                    : SQLUtility.toOrderBy(getOrderItems()));
            // List.toArray returns a new array, so clearing the list afterwards leaves the stored
            // parameters intact.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }
    
    /**
     * Builds two criteria: ORG_ID bound to the application's org id and SITE_NUM bound to the
     * shared site number. Any Throwable, such as a failing lookup, is logged and turned into a
     * null result instead of being rethrown.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = " + "?" + " ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem siteNumCriteriaItem = new CriteriaItem("SITE_NUM = " + "?");
            siteNumCriteriaItem.addValue(new Integer(EpbSharedObjects.getSiteNum()));
            criteriaItems.add(siteNumCriteriaItem);
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }

    public TrnFromNonstkcogsaccuDBT(Block block) {
        super(block);
    }

    private static final Log LOG = LogFactory.getLog(TrnFromGrirbalDBT.class);
    /**
     * This is the default sort property, applied ascending when the thread has no order items.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_PO_DOC_DATE = "podocDate";
}
