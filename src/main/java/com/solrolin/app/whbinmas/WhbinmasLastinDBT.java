/*
 * Builds the query that loads WhbinmasLastin rows, choosing one of two forms each time setup runs.
 * When the searching block is the WhbinmasLastin block itself, setupForMaster joins a fixed
 * mandatory condition with the user's criteria, combined with OR in generic mode and with AND
 * otherwise. In any other case, setupForDetail keeps only the whId and whbinId criteria. Both
 * forms write the SQL, its parameters and a local flag of false into the inherited fields the base
 * thread uses.
 */
package com.solrolin.app.whbinmas;

import com.bririren.beans.WhbinmasLastin;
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

public class WhbinmasLastinDBT extends DatabaseBufferingThread {
    //Constants

    private static final Log LOG = LogFactory.getLog(WhbinmasLastinDBT.class);
    /**
     * These property names serve both to pick criteria by field name and as default sort columns.
     */
    private static final String PROPERTY_WH_ID = "whId";
    private static final String PROPERTY_WHBIN_ID = "whbinId";
    private static final String PROPERTY_REC_KEY = "recKey";
    //Constructor

    public WhbinmasLastinDBT(Block block) {
        super(block);
    }

    public void setup() {

        // Comparing the searching block's template class decides between a standalone search over
        // WhbinmasLastin and loading the detail rows for a Whbinmas row.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == WhbinmasLastin.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {

        //=======================================================================
        //Gains the application home, necessary to find out the org, loc, userId...
        //=======================================================================
        ApplicationHome applicationHome = super.findApplicationHome();

        //That the search is generic mode
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        // Collects bind values from each clause builder in turn; the mandatory clause is built
        // first, so its values come before those of the user's criteria, in the same order as the
        // clauses in the where text.
        List<Object> parameters = new ArrayList<Object>();
        //=======================================================================
        //Start - Construct the where criteria for mandatory items
        //=======================================================================
        String mandatoryClause = null;
        // Without an application home, the NEVER_TRUE item takes the place of the mandatory
        // criteria.
        if (applicationHome != null) {
            //Define the mandatory items
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

            //Whbinmas
            CriteriaItem whbinmasItem = new CriteriaItem("(WH_ID, WHBIN_ID) IN (SELECT WH_ID, WHBIN_ID FROM WHBINMAS)");
            // Keeps only rows whose (WH_ID, WHBIN_ID) pair exists in WHBINMAS; this item adds no
            // bind values.
            mandatoryCriteriaItems.add(whbinmasItem);

            //Transform to array and build the where clause with ands
            CriteriaItem[] mandatoryCriteriaItemsArray = mandatoryCriteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItemsArray, parameters);

            mandatoryCriteriaItems.clear();
            Arrays.fill(mandatoryCriteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        //=======================================================================
        //End - Construct the where criteria for mandatory items
        //=======================================================================

        //=======================================================================
        //Start - Construct the where criteria for preloaded items
        //=======================================================================
        String preloadedClause = null;
        // A null genericMode counts as false. For example, with criteria whId = W1 and stkId = S1,
        // a row with only whId = W1 matches in generic mode but not otherwise.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
        }
        //=======================================================================
        //End - Construct the where criteria for preloaded items
        //=======================================================================

        //=======================================================================
        //Connect the two where clauses with ands
        //=======================================================================
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        //=======================================================================
        //Build the essential sql statement
        //=======================================================================
        super.preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, whereClause);

        //=======================================================================
        //Do not forget seal with the order by clause
        //=======================================================================
        if (getOrderItems().length == 0) {
            // The default order is whId, then whbinId, then recKey, so entries for the same bin
            // stay together.
            super.preparedStatementSQL += SQLUtility.toOrderBy(new String[]{PROPERTY_WH_ID, PROPERTY_WHBIN_ID, PROPERTY_REC_KEY}, new boolean[]{});
        } else {
            super.preparedStatementSQL += SQLUtility.toOrderBy(getOrderItems());
        }

        //Set the fields
        super.preparedStatementParameters = parameters.toArray();
        // Always queries remotely, whereas the Whbinmas query follows Master.isLocalQuery.
        super.local = false;

        //Post operations
        parameters.clear();
    }

    private void setupForDetail() {

        // Both start as NEVER_TRUE, so a missing whId or whbinId criterion is replaced by that
        // item instead of being dropped from the where clause.
        CriteriaItem whIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem whbinIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // All other criteria are ignored; if the same field appears twice, the last one wins.
        for (final CriteriaItem criteriaItem : getCriteriaItems()) {
            if (PROPERTY_WH_ID.equals(criteriaItem.getFieldName())) {
                whIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_WHBIN_ID.equals(criteriaItem.getFieldName())) {
                whbinIdCriteriaItem = criteriaItem;
            }
        }

        List<Object> feedBackParameters = new ArrayList<Object>();

        // Only the two key criteria form the where clause, joined with AND.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(getEffectiveTemplateClass(), null, new CriteriaItem[]{whIdCriteriaItem, whbinIdCriteriaItem}, feedBackParameters);

        if (getOrderItems().length == 0) {
            // Within one bin, rows come back in recKey order unless the user chose a sort.
            super.preparedStatementSQL += SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{});
        } else {
            super.preparedStatementSQL += SQLUtility.toOrderBy(getOrderItems());
        }

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = false;

        feedBackParameters.clear();
    }
}
