/*
 * Loads the line rows of one master document for the line child block. setup looks through the
 * block's criteria for a recKey item and turns its value into a masRecKey equality criterion,
 * falling back to CriteriaItem.NEVER_TRUE when there is none. SQLUtility then produces the SELECT,
 * collects its bind values in parameterList and appends the ordering. Default ordering is by
 * lineNo alone, unlike the bill loader, which also sorts by recKey.
 */
package com.solrolin.app.rachg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Rachgline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RachglineDBT extends DatabaseBufferingThread {

    /**
     * Sets up the SQL statement to be served.
     * 
     * @see Block
     */
    public void setup() {
        final List<Object> parameterList = new ArrayList<Object>();
        // This is the fallback criterion, kept when no recKey item is present among the block's
        // criteria.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey item counts. Its value becomes the masRecKey filter, typed as
            // BigDecimal.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                    Rachgline.class,
                    null,
                    new CriteriaItem[]{
                        masRecKeyCriteriaItem
                    },
                    parameterList) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(
                        new String[]{LINE_NO},
                        new boolean[]{}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // The bind values that toSQLWithAnds added to parameterList are turned into an array
        // before the list is cleared.
        super.preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }

    /**
     * Titles local logger.
     */
    private static final Log LOG =
            LogFactory.getLog(RachglineDBT.class);
    
    /**
     * Titles the property "RecKey".
     */
    private static final String REC_KEY = "recKey";
    
    /**
     * Titles the property "MasRecKey".
     */
    private static final String MAS_REC_KEY = "masRecKey";
    
    /**
     * Titles the property "LineNo".
     */
    private static final String LINE_NO = "lineNo";

    /**
     * Creates a new <code>RachglineDBT</code> instance.
     */
    public RachglineDBT(Block block) {
        super(block);
    }
}
