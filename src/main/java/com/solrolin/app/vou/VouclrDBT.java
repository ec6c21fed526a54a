/*
 * Builds the prepared query that loads the Vouclr rows for one parent record. setup turns the
 * block's recKey criterion into a "mainRecKey =" condition of type BigInteger. It orders by recKey
 * unless the block supplies its own order items. If there is no recKey criterion, the query keeps
 * CriteriaItem.NEVER_TRUE as its only condition.
 */
package com.solrolin.app.vou;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Vouclr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VouclrDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";
    private static final String MAIN_REC_KEY = "mainRecKey";

    private static final Log LOG = LogFactory.getLog(VouclrDBT.class);

    public VouclrDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first recKey criterion counts; the loop stops there, so any later ones are
        // ignored.
        for (CriteriaItem keyCriteriaItem : super.getCriteriaItems()) {
            if (VouclrDBT.REC_KEY.equals(keyCriteriaItem.getFieldName())) {
                // The parent's key value is carried over unchanged, so a recKey of 1001 becomes
                // mainRecKey = 1001.
                criteriaItem = new CriteriaItem(VouclrDBT.MAIN_REC_KEY, BigInteger.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(keyCriteriaItem.getValue());
                break;
            }
        }

        local = false;
        preparedStatementSQL = 
            SQLUtility.toSQLWithAnds(Vouclr.class, null, new CriteriaItem[] {criteriaItem}, parameters)            
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {VouclrDBT.REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds appended the bound values to parameters while it built the SQL, so their
        // order matches the placeholders.
        preparedStatementParameters = parameters.toArray();
        // toArray returns a new array, so clearing the list leaves the stored parameters intact.
        parameters.clear();
    }
}
