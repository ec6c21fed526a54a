/*
 * Sets up the query that loads edit log rows for the stock master screen, picking one of two modes
 * from the block index kept in the master context. Index 14 builds a query over all edit logs
 * whose record key belongs to a stock master row of the current organisation, or to one with no
 * organisation. This is combined with the block's own criteria. Any other index loads only the log
 * rows matching the recKey criterion of the block. Both modes order by createDate unless the block
 * supplies its own order items, and they store the SQL and its bound parameters in the inherited
 * fields for the buffering thread to run.
 */
package com.solrolin.app.stkmas;

import com.bririren.beans.EpEditlog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpEditlogDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(EpEditlogDBT.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String CREATE_DATE = "createDate";

    public EpEditlogDBT(Block block) {
        super(block);
    }

    public void setup() {
        // The block index is cast straight to Integer and unboxed, so the master context is
        // expected to hold it.
        Integer searchingBlockIndex = (Integer) super.findValueIn("searchingBlockIndex", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlockIndex.intValue() == 14) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }

    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        // The mandatory clause is built first, so its organisation parameter comes before any
        // parameters from the block criteria in the list.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("REC_KEY IN (SELECT REC_KEY FROM STKMAS WHERE ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '')");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);

            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an application home, no organisation is known, so an always-false clause
            // makes the query return no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }

        String preloadedClause;
        // In generic mode, a row needs to match only one of the block's criteria, while otherwise
        // it must match every one of them.
        if ((genericMode != null) && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(this.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(this.getCriteriaItems(), parameters);
        }

        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        super.local = false;
        // When the block has no order items, the rows are ordered by createDate; the empty boolean
        // array passes no per-column flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"createDate"}, new boolean[0]) : SQLUtility.toOrderBy(this.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private void setupForDetail() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // If no criterion is on recKey, the always-false default makes the detail query return
        // nothing rather than every log row.
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] criteriaItems = this.getCriteriaItems();
        int count = criteriaItems.length;

        for (int i = 0; i < count; ++i) {
            CriteriaItem criteriaItem = criteriaItems[i];
            // Only the first recKey criterion is used, and all other criteria of the block are
            // ignored in detail mode.
            if ("recKey".equals(criteriaItem.getFieldName())) {
                recKeyCriteriaItem = criteriaItem;
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpEditlog.class, null, new CriteriaItem[] {recKeyCriteriaItem}, feedBackParameters) + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"createDate"}, new boolean[0]) : SQLUtility.toOrderBy(this.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
