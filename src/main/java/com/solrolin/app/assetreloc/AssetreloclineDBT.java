/*
 * Builds the query that loads the line rows of one asset relocation, restricted by master key and
 * ordered by lineNo unless the caller supplies an order. setup turns the recKey criterion given to
 * the block into a masRecKey equality, so a master record's key selects its lines.
 */
package com.solrolin.app.assetreloc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetrelocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetreloclineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no recKey criterion is supplied, so the lines query is never built
        // without a master filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // <editor-fold defaultstate="collapsed" desc="Form the criteria item applied on master record key">  
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used, because the loop stops there. For example,
            // recKey 1001 becomes masRecKey = 1001.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY , BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                break;
            }
        }
        // </editor-fold>
        
        super.local = false;
        // toSQLWithAnds fills parameters for the placeholders it writes. They are copied into
        // preparedStatementParameters before the list is cleared, so clearing does not lose them.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Assetrelocline.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                parameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    
    private static final Log LOG = LogFactory.getLog(AssetreloclineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public AssetreloclineDBT(Block block) {
        super(block);
    }
}
