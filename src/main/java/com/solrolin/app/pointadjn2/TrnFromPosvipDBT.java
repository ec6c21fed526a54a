/*
 * Builds the SQL that loads POSVIP rows with status 'A' and a positive TOTAL_POINT for the
 * transfer search. setup reads the application home and the destinationBean from the transfer
 * action context. It then joins fixed organization, status and point conditions with the user's
 * criteria and stores the resulting SQL and parameters on the DatabaseBufferingThread base. If
 * either lookup is null, setup leaves the statement fields untouched.
 */
package com.solrolin.app.pointadjn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings( { "serial" })
public class TrnFromPosvipDBT extends DatabaseBufferingThread {

    @SuppressWarnings("unchecked")
	public void setup() {
        final ApplicationHome applicationHome = findApplicationHome();
        // The bean is only checked for null here and passed on; getMandatoryCriteriaItems does not
        // read it.
        final Object destinationBean = findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {

            final List<Object> feedBackParameters = new ArrayList<Object>();
            final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            final String clause0;
			if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
				// The mandatory items are converted first, so their values enter
				// feedBackParameters ahead of the user criteria's values, matching the order of
				// placeholders in the joined clause.
				clause0 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
				mandatoryCriteriaItems.clear();
			} else {
				// Reached on an empty list or on the null that getMandatoryCriteriaItems returns
				// after an error; null is then passed to connectClausesWithAnds beside clause1.
				clause0 = null;
			}
            final String clause1 = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
            final String clause = SQLUtility.connectClausesWithAnds(new String[] {clause0, clause1});

            this.local = false;
            // With no user sort order, rows are ordered on vipId with the flag true; otherwise the
            // user's order items are used instead.
            this.preparedStatementSQL = SQLUtility.toSQL(getTemplateClass(), null, clause) + ((getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_VIP_ID}, new boolean[] {true}) : SQLUtility.toOrderBy(getOrderItems()));
            // toArray copies the values into a new array, so clearing the list afterwards leaves
            // the statement parameters intact.
            preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }
    
    // Returns three conditions. The first matches rows whose ORG_ID is null or empty, equals the
    // current org, has the current org as REF_ORG_ID, or is the MAS_ORG_ID recorded in EP_ORG for
    // the current org. The others require STATUS_FLG 'A' and TOTAL_POINT > 0. Any error is logged
    // and null is returned.
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            final String orgId = applicationHome.getOrgId();
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
            // The same orgId is bound three times, once for each ? in the clause above, in
            // placeholder order.
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ?");
            statusFlgCriteriaItem.addValue(new Character('A'));
            criteriaItems.add(statusFlgCriteriaItem);
            // This condition has no placeholder, so no value is added.
            final CriteriaItem totalPointCriteriaItem = new CriteriaItem("TOTAL_POINT > 0");
            criteriaItems.add(totalPointCriteriaItem);
            return criteriaItems;
        } catch(Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }   
    
    private static final Log LOG = LogFactory.getLog(TrnFromPosvipDBT.class);    
    private final static String PROPERTY_VIP_ID = "vipId";
   
    public TrnFromPosvipDBT(final Block block) {
        super(block);
    }
}
