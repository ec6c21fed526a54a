/*
 * Builds the query that loads Jobcheck rows for a parent record: setup rewrites the caller's
 * recKey criterion as a BigInteger-typed masRecKey equality, then stores the SQL text and its
 * bound values in inherited fields that the base buffering thread reads.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Jobcheck;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class JobcheckDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // the parent record key is matched against masRecKey
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The first recKey criterion wins; if there is none, the NEVER_TRUE item is passed on
        // unchanged.
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        local = false;
        // The default order is lineNo then recKey, so check lines come back in line-number order
        // with recKey breaking ties; any order items from the caller replace this.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Jobcheck.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        // Values that toSQLWithAnds adds to the list become the statement parameters.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public JobcheckDBT(com.bririren.framework.Block block) {
        super(block);
    }

    
    private final static Log LOG = LogFactory.getLog(JobcheckDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
