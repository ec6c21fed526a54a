/*
 * Builds the prepared SQL and parameters used to load Ebommasorg rows. setup checks which block
 * the search runs from. When the search runs on Ebommasorg itself, every criterion is used and
 * rows default to stkId then recKey order. Otherwise the rows load under a header: only the stkId
 * criterion is kept and rows are ordered by recKey.
 */
package com.solrolin.app.ebommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ebommasorg;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EbommasorgDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        // Compares class identity, so a search started from any other block, such as the header,
        // takes the detail path.
        if (searchingBlock.getTemplateClass() == Ebommasorg.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }
    
    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        // without an application home nothing may be selected
        String initClause;
        if (applicationHome != null) {
            initClause = null;
        } else {
            initClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{
                CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        // A null genericMode counts as false. In generic mode, criteria stkId=A and orgId=B are
        // joined with OR and a row matching either is loaded; otherwise both must hold. Parameters
        // are appended in clause order, after any added for initClause.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // A null initClause, the normal case when a home exists, leaves just the criteria clause.
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{initClause, preloadedClause});
        // Caller order items replace the default order entirely; the default columns are passed
        // with an empty direction array.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, whereClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // intact.
        parameters.clear();
    }
    
    private void setupForDetail() {
        // Starts from NEVER_TRUE so that, with no stkId criterion, the query carries a condition
        // matching nothing instead of loading every organisation row.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first stkId criterion is used; any other criteria are dropped.
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                stkIdCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null,
                new CriteriaItem[]{stkIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public EbommasorgDBT(Block b) {
        super(b);
    }
    
    private static final Log LOG = LogFactory.getLog(EbommasorgDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";
}
