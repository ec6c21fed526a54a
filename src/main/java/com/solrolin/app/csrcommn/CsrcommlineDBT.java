/*
 * Builds the query that loads line rows for one master row: the incoming recKey criterion becomes
 * a masRecKey equality, and results are ordered by lineNo then recKey unless order items are
 * given.
 */
package com.solrolin.app.csrcommn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrcommline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrcommlineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CsrcommlineDBT.class);
    
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    
    public CsrcommlineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> preparedStatementParametersToBuild = new ArrayList<Object>();

        // Starts as NEVER_TRUE, so without a recKey criterion the query matches no rows; only the
        // first recKey item found is used.
        CriteriaItem masRecKeyCriteriaItemToQuery = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem currentCriteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(currentCriteriaItem.getFieldName())) {
                masRecKeyCriteriaItemToQuery = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItemToQuery.setKeyWord("=");
                masRecKeyCriteriaItemToQuery.setValue(currentCriteriaItem.getValue());
                
                break;
            }
        }

        super.local = false;
        // With no order items, the default order is lineNo then recKey, and an empty boolean array
        // is passed for their directions.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                Csrcommline.class,
                null,
                new CriteriaItem[] { masRecKeyCriteriaItemToQuery },
                preparedStatementParametersToBuild) +
                (super.getOrderItems().length == 0? 
                    SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[0]): 
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected parameters, so clearing the list afterwards leaves the
        // statement parameters intact.
        super.preparedStatementParameters = preparedStatementParametersToBuild.toArray();
        
        preparedStatementParametersToBuild.clear();
    }

}
