/*
 * Builds the prepared query for B2buser rows in one of two modes, chosen from the master context's
 * searchingBlock. When B2buser is itself the searched type, setupForMaster limits rows to the home
 * organisation. It combines the caller's criteria with AND or, in generic mode, with OR. Otherwise
 * setupForDetail treats the rows as children of a parent record and filters on masRecKey. Both
 * paths finish by writing the SQL, bound parameters and local-query flag into the inherited
 * fields.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.B2buser;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class B2buserDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(B2buserDBT.class);
    
    private static final String PROPERTY_UEN = "uen";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    /** Creates a new instance of B2buserDBT */
    public B2buserDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // The check compares class identity, so a subclass of B2buser used as the template class
        // takes the detail path.
        if (searchingBlock.getTemplateClass() == B2buser.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        
        List<Object> parameters = new ArrayList<Object>();
        
        String clauseForOrgId;
        
        // The orgId clause is rendered first, so its parameter comes before the caller's in the
        // shared list, matching the clause order joined below.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            clauseForOrgId = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            // The temporary list and array are emptied after use, since the rendered clause and
            // parameters no longer need them.
            Arrays.fill(criteriaItemsArray, null);
        }else {
            // With no ApplicationHome, the org clause is built from NEVER_TRUE instead of a home
            // orgId.
            clauseForOrgId = SQLUtility.toClauseWithAnds(new CriteriaItem[] { CriteriaItem.NEVER_TRUE }, parameters);
        }
        String preloadedClause;
        // A null genericMode counts as false, so criteria are joined with AND unless the flag is
        // explicitly true.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        
        String sql = SQLUtility.connectClausesWithAnds(new String[] {clauseForOrgId, preloadedClause});
        
        // The default ordering is uen then recKey; any order items from the caller replace it.
        super.preparedStatementSQL = SQLUtility.toSQL(this.getEffectiveTemplateClass(), null, sql)
        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_UEN, PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    private void setupForDetail() {
        CriteriaItem uenCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only a recKey criterion is read here and mapped to masRecKey, so recKey 42 yields
        // masRecKey = 42; the first match ends the loop.
        for(CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if(PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())){
                recKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                recKeyCriteriaItem.setKeyWord("=");
                recKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        List<Object> parameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(this.getEffectiveTemplateClass(), null, new CriteriaItem[] { recKeyCriteriaItem }, parameters)
        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
}
