package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosVipEventLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Chooses master or detail SQL depending on whether the searching block's template is
 * PosVipEventLog.
 */
public class PosVipEventLogDBT
    extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PosVipEventLogDBT.class);

    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_EVENT_ID = "eventId";

    public PosVipEventLogDBT(Block block) {
        super(block);
    }

    public void setup() {
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == PosVipEventLog.class) {
            setupForMaster(); // running in master mode
        } else {
            setupForDetail(); // running in detail mode
        }
    }

    private void setupForMaster() {
        //1. Mandatory criteria item
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        final String mandatoryClause;
        // With an ApplicationHome there is no organization filter; connectClausesWithAnds gets a
        // null mandatory clause here.
        if (applicationHome != null) {
            //no mandatory restriction at master level
            mandatoryClause = null;
        } else {
            // Without an ApplicationHome the query is forced to return no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        //2. preloaded criteria items
        final String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            //when parameter "genericMode" is true, this block must produce a parameterized clause. Otherwise there will be run-time error in generic search
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        //3. combine the clauses and parameters into SQL
        final String fixedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        // Defaults to ordering by vipId then eventId.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, fixedClause) + 
            (super.getOrderItems().length == 0 ?
             SQLUtility.toOrderBy(new String[] { PROPERTY_VIP_ID, PROPERTY_EVENT_ID }, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = false; // the DatabaseBufferingThread will read rows from this SQL on SHARED DB connection
        //4. clean up for garbage collection
        parameters.clear();
    }

    /**
     * The incoming vipId criterion is reused unchanged, keeping its own keyword; without one
     * NEVER_TRUE yields no rows.
     */
    private void setupForDetail() {
        CriteriaItem vipIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {
                vipIdCriteriaItem = criteriaItem;
                break;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL =
            SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {vipIdCriteriaItem},
                                     feedBackParameters) +
            (super.getOrderItems().length == 0 ?
             SQLUtility.toOrderBy(new String[] { PROPERTY_EVENT_ID }, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = false; // the DatabaseBufferingThread will read rows from this SQL on SHARED DB connection
        //4. clean up for garbage collection
        feedBackParameters.clear();
    }
}
