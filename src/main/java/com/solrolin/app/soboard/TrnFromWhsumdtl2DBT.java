/*
 * Builds the query for a loader of TrnFromWhsumdtl rows that belong to the transfer's destination.
 * setup takes the application home and the "destinationBean" from the transfer action context and
 * returns without setting any SQL when either is missing. Mandatory criteria fix organization and
 * stock, skip zero stock, and, when the destination has a recKey, keep only stock, batch and
 * serial combinations found in that board's soboard_dtl lines. These are ANDed with the preloaded
 * criteria, and one parameter list collects the values in clause order so they line up with the
 * placeholders.
 */
package com.solrolin.app.soboard;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferMasterAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromWhsumdtl2DBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferMasterAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null) {
            return;
        } else if (destinationBean == null) {
            return;
        }
        // Mandatory criteria fill this list first and preloaded ones second, matching the order of
        // their clauses in the combined WHERE text.
        List<Object> feedBackParameters = new ArrayList();
        String mandatoryClause;
        // A null list, from an error while reading the bean, leaves only the preloaded clause in
        // effect.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // With no order items supplied, rows are sorted by recKey ascending.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        // toArray has already copied the values, so clearing the list leaves the statement
        // parameters intact.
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
            // This criterion has no placeholder, so it adds no parameter.
            CriteriaItem qtyCriteriaItem = new CriteriaItem("STK_QTY != 0");
            criteriaItems.add(qtyCriteriaItem);
            // BeanUtils returns the property as text; null or "" means no board filter, otherwise
            // the text is parsed, e.g. "1001" becomes 1001.
            BigDecimal recKey = (BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY) != null && BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY).length() != 0 ? new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY)) : null);

            // only stock lines (with matching batches and serial) present on this board's details
            if (recKey != null) {
                // nvl with '*' makes two nulls compare equal, so a row without batch_id1 matches a
                // detail line without batch_id1, while a null never matches a real value.
                CriteriaItem addClauseCriteriaItem = new CriteriaItem("exists (select 1 from soboard_dtl where mas_rec_key = ? and stk_id = trn_from_whsumdtl.stk_id and nvl(batch_id1,'*') = nvl(trn_from_whsumdtl.batch_id1,'*') and nvl(batch_id2,'*') = nvl(trn_from_whsumdtl.batch_id2,'*') and nvl(batch_id3,'*') = nvl(trn_from_whsumdtl.batch_id3,'*') and nvl(batch_id4,'*') = nvl(trn_from_whsumdtl.batch_id4,'*') and nvl(srn_id,'*') = nvl(trn_from_whsumdtl.srn_id,'*'))");
                addClauseCriteriaItem.addValue(recKey);
                criteriaItems.add(addClauseCriteriaItem);
            }
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(TrnFromWhsumdtl2DBT.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";

    public TrnFromWhsumdtl2DBT(Block block) {
        super(block);
    }
}
