/*
 * Builds the prepared SQL and parameters that load kit master rows. The mandatory criteria from a
 * KITMAS value context and an organization test are ANDed together, then ANDed with the block's
 * own criteria. Results are ordered by the block's order items or, failing those, by recKey.
 * Without an application home, a never-true clause yields an empty result. The outcome is stored
 * in the inherited preparedStatementSQL, preparedStatementParameters and local fields.
 */
package com.solrolin.app.kitmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Kitmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KitmasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(KitmasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * CTOR
     * @param block the block to load records for
     */
    public KitmasDBT(final Block block) {
        super(block);
    }

    /**
     * Setup SQL.
     */
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        //Construct preparedStatementSQL and preparedStatementParameters here
        final List<Object> parameters = new ArrayList<Object>();
        String cookedNonPreloadedClause = null;//Organization ID
        if (applicationHome != null) {
            // The org criterion is added to the same list the KITMAS context returns, and that
            // list is cleared once its clause has been built.
            final List<CriteriaItem> criteriaItems = getMandatoryCriteriaItems();
            final CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            // The criterion is marked as also accepting null, so kits with no organization are
            // loaded alongside those of the login org.
            criteriaItem.setIncludingNull(true);
            criteriaItems.add(criteriaItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[]{});
            // Values of the mandatory and org criteria go into parameters ahead of the preloaded
            // criteria, matching the order of the clauses in the final WHERE clause.
            cookedNonPreloadedClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null); //cleanup        
        } else {
            cookedNonPreloadedClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);//give a never true SQL
        }
        String cookedPreloadedClause = null;//Preloaded criteria
        // In generic mode the block's criteria are ORed, so matching any one is enough; otherwise
        // all must match.
        if (genericMode != null && genericMode) {
            cookedPreloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            cookedPreloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{cookedNonPreloadedClause, cookedPreloadedClause});
        this.preparedStatementSQL = SQLUtility.toSQL(Kitmas.class,
                null, whereClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        //Save SQL parameters
        this.preparedStatementParameters = parameters.toArray();
        this.local = Master.isLocalQuery();
        //cleanup
        parameters.clear();
    }
    
    
    /**
     * Scans the value contexts in array order and returns the mandatory criteria of the first
     * KITMAS instance found. If none is present, the result is null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(){
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext:valueContexts){
            if(valueContext instanceof KITMAS){
                return ((KITMAS)valueContext).getMandatoryCriteriaItems();
            }
        }
            
        return null;
    }
    
}
