/*
 * Builds the query for a loader of TrnFromWhsumdtl rows limited to the destination bean's
 * organization and stock and to non-zero stock quantities, ANDed with any preloaded criteria.
 * setup reads the application home and "destinationBean" from the transfer action context and
 * leaves the SQL unset if either is missing. Unlike TrnFromWhsumdtl2DBT it adds no filter against
 * a board's detail lines, so all matching stock rows qualify.
 */
package com.solrolin.app.soboard;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferMasterAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromWhsumdtlDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferMasterAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null) {
            return;
        } else if (destinationBean == null) {
            return;
        }
        // One list collects parameters for both clauses in the order they are built, so they match
        // the placeholders of the combined text.
        List<Object> feedBackParameters = new ArrayList();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
		// A null list, from an error while reading the bean, drops the mandatory clause and leaves
		// only the preloaded criteria.
		if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
			mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
			mandatoryCriteriaItems.clear();
		} else {
			mandatoryClause = null;
		}
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Orders by recKey ascending unless order items are supplied.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        // The parameter array was already copied by toArray, so clearing the list does not affect
        // it.
        feedBackParameters.clear();
    }

	private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
		try {
			List<CriteriaItem> criteriaItems = new ArrayList();
			String orgId = BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
			CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
			orgIdCriteriaItem.addValue(orgId);
			criteriaItems.add(orgIdCriteriaItem);
			String currId = BeanUtils.getProperty(destinationBean, PROPERTY_STK_ID);
			CriteriaItem currIdCriteriaItem = new CriteriaItem("STK_ID = ? ");
			currIdCriteriaItem.addValue(currId);
			criteriaItems.add(currIdCriteriaItem);
			// Literal condition with no placeholder, so no value is added for it.
			CriteriaItem qtyCriteriaItem = new CriteriaItem("STK_QTY != 0 ");
			criteriaItems.add(qtyCriteriaItem);

			return criteriaItems;
		} catch (Throwable throwable) {
			// The error is logged and null returned, which setup handles by skipping the mandatory
			// clause.
			LOG.error("error getting mandatory criteria items", throwable);
			return null;
		}
	}
    private static final Log LOG = LogFactory.getLog(TrnFromWhsumdtlDBT.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";

    public TrnFromWhsumdtlDBT(Block block) {
        super(block);
    }
}
