package com.solrolin.app.whbinmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Whbinmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads Whbinmas rows for the bin master block.
 */
public class WhbinmasDBT extends DatabaseBufferingThread {

    //Constants
    private static final Log LOG = LogFactory.getLog(WhbinmasDBT.class);
    //Constructor

    public WhbinmasDBT(Block block) {
        super(block);
    }

    /**
     * Builds the SQL and parameters for the next load; both clause builders append to the same
     * parameter list, so placeholders stay in clause order.
     */
    public void setup() {
        //=======================================================================
        //Gains the application home, necessary to find out the org, loc, userId...
        //=======================================================================
        ApplicationHome applicationHome = super.findApplicationHome();

        //That the search is generic mode
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> parameters = new ArrayList<Object>();
        //=======================================================================
        //Start - Construct the where criteria for mandatory items
        //=======================================================================
        String mandatoryClause = null;
        // With an application home, the mandatory list is empty, so no extra restriction is added.
        if (applicationHome != null) {
            //Define the mandatory items
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

            //Transform to array and build the where clause with ands
            CriteriaItem[] mandatoryCriteriaItemsArray = mandatoryCriteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItemsArray, parameters);

            mandatoryCriteriaItems.clear();
            Arrays.fill(mandatoryCriteriaItemsArray, null);
        } else {
            // Without an application home, NEVER_TRUE is used so the query returns no rows.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        //=======================================================================
        //End - Construct the where criteria for mandatory items
        //=======================================================================

        //=======================================================================
        //Start - Construct the where criteria for preloaded items
        //=======================================================================
        String preloadedClause = null;
        // Generic mode joins the user's criteria with OR, for example whbinId or whId matching;
        // otherwise every criterion must match.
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
        super.preparedStatementSQL = SQLUtility.toSQL(Whbinmas.class, null, whereClause);

        //=======================================================================
        //Do not forget seal with the order by clause
        //=======================================================================
        if (getOrderItems().length == 0) {
            // Default order is by bin id, flagged true.
            super.preparedStatementSQL += SQLUtility.toOrderBy(new String[]{"whbinId"}, new boolean[]{true});
        } else {
            super.preparedStatementSQL += SQLUtility.toOrderBy(getOrderItems());
        }

        //Set the fields
        super.preparedStatementParameters = parameters.toArray();
        // Whether to run the query locally follows the master's setting.
        super.local = Master.isLocalQuery();

        //Post operations
        parameters.clear();
    }
}
