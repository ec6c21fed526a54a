/*
 * Loads WfmasAlert rows in one of two ways, chosen by which block the master is searching. If the
 * search targets alerts directly, the query combines a mandatory clause with the block's own
 * criteria. Otherwise the alerts are detail rows, fetched by mapping the parent's recKey onto
 * masRecKey. Both paths set the prepared SQL, its parameters and the local-query flag that the
 * base thread uses.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.WfmasAlert;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WfmasAlertDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(WfmasNodeDBT.class);
    
    private static final String
            MAS_REC_KEY = "masRecKey",
            PROPERTY_REC_KEY = "recKey",
            PROPERTY_TEMPLATE_ID = "templateId";
    
    public WfmasAlertDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // searchingBlock must be present in the master context; a null here would make the next
        // line throw NullPointerException.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        boolean isOnMasterEnd = (searchingBlock.getTemplateClass() == WfmasAlert.class);
        if (isOnMasterEnd) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List feedBackParameters = new ArrayList();
        String mandatoryClause;
        
        // With an application home, the mandatory criteria list is empty, so the clause is built
        // from an empty array. Without one, NEVER_TRUE makes the query return no rows.
        if (applicationHome != null) {
            List<CriteriaItem> allCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem[] criteriaItemArray = allCriteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemArray, feedBackParameters);
            allCriteriaItems.clear();
            Arrays.fill(criteriaItemArray, null);
        } else { // force block level to quit
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
            
        }
        
        String preloadedClause;
        // A null genericMode counts as false, so criteria are joined with AND. Generic mode joins
        // them with OR instead.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        // Both clause builders append to the same feedBackParameters list, mandatory first. The
        // collected parameters therefore follow the order in which the clauses are connected here.
        String sql = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // With no order items on the block, rows are sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, sql) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // toArray has already produced a separate array, so clearing the list leaves the prepared
        // parameters intact.
        feedBackParameters.clear();
    }
    
    private void setupForDetail() {
        // convert parameters from recKey to masRecKey
        CriteriaItem realCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used. For example, a parent criterion recKey = 42
        // becomes masRecKey = 42. With no such criterion, NEVER_TRUE remains and no rows load.
        for (CriteriaItem presetCriteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(presetCriteriaItem.getFieldName())) {
                realCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                realCriteriaItem.setKeyWord("=");
                realCriteriaItem.setValue(presetCriteriaItem.getValue());
                break;
            }
        }
        // query
        List feedBackParameters = new ArrayList();
        // Detail rows are sorted by templateId, then recKey, unless the block supplies order
        // items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{realCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_TEMPLATE_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }
}
