/*
 * Builds the SQL and parameter array for a DatabaseBufferingThread query that keeps only rows with
 * the current organisation's ORG_ID and a STATUS_FLG of "E". setup needs both an application home
 * and a destination bean from the transfer-action context, and does nothing when either is
 * missing. It turns the fixed conditions from getMandatoryCriteriaItems and the block's own
 * criteria into clauses that share one parameter list. It then joins the two clauses with AND and
 * appends either the block's ordering or a default order on woDocId.
 */
package com.solrolin.app.scrnrn;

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

public class TrnScrnrFromMatiDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnScrnrFromMatiDBT.class);
    private static final String PROPERTY_WO_DOC_ID = "woDocId";

    /** Creates a new instance of TrnScrnrFromMatiDBT */
    public TrnScrnrFromMatiDBT(Block block) {
        super(block);
    }

    public void setup() {
        final ApplicationHome home = super.findApplicationHome();
        final Object targetBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        // Returning here leaves preparedStatementSQL and preparedStatementParameters unassigned by
        // this method.
        if (home == null || targetBean == null) {
            return;
        }
        // applying the mandatory conditions.
        final List<Object> params = new ArrayList<Object>();
        // A null result comes from an exception caught in getMandatoryCriteriaItems;
        // mandatoryClause then stays null and no mandatory values reach params.
        List<CriteriaItem> mandatoryConditions = this.getMandatoryCriteriaItems(home, targetBean);

        String mandatoryClause = null;
        if (mandatoryConditions != null && !mandatoryConditions.isEmpty()) {
            // The mandatory values go into params before the block's criteria values, matching the
            // mandatory clause's first place in finalWhere.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryConditions.toArray(new CriteriaItem[0]), params);
            mandatoryConditions.clear();
        }

        final String whereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        final String finalWhere = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause, whereClause
                });

        super.local = false;
        // The block's order items take precedence; only when there are none does the query fall
        // back to woDocId.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, finalWhere)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_WO_DOC_ID,},
                        new boolean[]{
                            true, true
                        }) : SQLUtility.toOrderBy(super.getOrderItems()));

        // With both mandatory criteria present, the array starts with orgId and "E", followed by
        // each block-criterion value in clause order.
        super.preparedStatementParameters = params.toArray();

        // ArrayList.toArray has already copied the values, so clearing the local list leaves the
        // stored parameters intact.
        params.clear();
    }

    /**
     * Any Throwable, including one from home.getOrgId(), is logged and turned into null instead of
     * propagating to setup.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome home, Object bean) {
        try {
            final List<CriteriaItem> retValue = new ArrayList<CriteriaItem>();
            final String orgId = home.getOrgId();
              {
                final CriteriaItem orgIdCriterion = new CriteriaItem("ORG_ID = ? ");
                orgIdCriterion.addValue(orgId);
                retValue.add(orgIdCriterion);
            }

            final CriteriaItem ei = new CriteriaItem("STATUS_FLG = ? ");
            ei.addValue("E");
            retValue.add(ei);


            return retValue;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
