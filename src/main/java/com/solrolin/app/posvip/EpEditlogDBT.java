package com.solrolin.app.posvip;

import com.bririren.beans.EpEditlog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the SQL for reading edit log rows, either as master or as detail of a VIP record.
 */
public class EpEditlogDBT
    extends DatabaseBufferingThread {

    /**
     * Chooses master or detail SQL depending on whether the searching block's template is
     * EpEditlog.
     */
    private static final Log LOG = LogFactory.getLog(EpEditlogDBT.class);

    private static final String PROPERTY_REC_KEY = "recKey";

    private static final String PROPERTY_CREATE_DATE = "createDate";

    public EpEditlogDBT(Block block) {
        super(block);
    }

    public void setup() {
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == EpEditlog.class) {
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
        if (applicationHome != null) {
            //when parameter "genericMode" is true, this block must produce a parameterized clause. Otherwise there will be run-time error in generic search
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            //log exists in POS_VIP_MAS
            {
                // Only logs whose REC_KEY belongs to a VIP of this organization, or of no
                // organization, are shown.
                final CriteriaItem criteriaItem = new CriteriaItem("REC_KEY IN (SELECT REC_KEY FROM POS_VIP_MAS WHERE ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '')");
                criteriaItem.addValue(applicationHome.getOrgId());
                criteriaItems.add(criteriaItem);
            }
            
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            // Leaves toClauseWithAnds with the clause and the org id already appended to
            // parameters.
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // Without an ApplicationHome the query is forced to return no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        //2. preloaded criteria items
        final String preloadedClause;
        // In generic mode the user's criteria are ORed together, but still ANDed with the
        // mandatory clause below.
        if (genericMode != null && genericMode.booleanValue()) {
            //when parameter "genericMode" is true, this block must produce a parameterized clause. Otherwise there will be run-time error in generic search
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        //3. combine the clauses and parameters into SQL
        final String fixedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause, preloadedClause });
        super.local = false; // the DatabaseBufferingThread will read rows from this SQL on SHARED DB connection
        // Defaults to ordering by createDate when no order items are given.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, fixedClause) + 
            (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[] { PROPERTY_CREATE_DATE }, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters must stay in the same order as the placeholders: mandatory clause values
        // first, then preloaded ones.
        super.preparedStatementParameters = parameters.toArray();
        //4. clean up for garbage collection
        parameters.clear();
    }

    /**
     * Builds a REC_KEY equality on the parent's key value; if no recKey criterion is present,
     * NEVER_TRUE yields no rows.
     */
    private void setupForDetail() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                // A new item is built so that the keyword is always "=" and the value is treated
                // as BigDecimal, whatever the incoming criterion used.
                recKeyCriteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                recKeyCriteriaItem.setKeyWord("=");
                recKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false; // the DatabaseBufferingThread will read rows from this SQL on SHARED DB connection         
        super.preparedStatementSQL =
            SQLUtility.toSQLWithAnds(EpEditlog.class, null,
                                     new CriteriaItem[] { recKeyCriteriaItem }, feedBackParameters) +
            (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[] { PROPERTY_CREATE_DATE }, new boolean[0]) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        //4. clean up for garbage collection
        feedBackParameters.clear();
    }
}
