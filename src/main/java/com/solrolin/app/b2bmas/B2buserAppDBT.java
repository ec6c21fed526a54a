/*
 * Builds the prepared query that loads B2buserApp rows for one parent record, keyed by masRecKey.
 * setup always takes the detail path. That path maps an incoming recKey criterion onto masRecKey
 * and renders SQL for the effective template class. It hands the SQL, parameters and local-query
 * flag to the inherited buffering-thread fields.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class B2buserAppDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(B2buserAppDBT.class);
    
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    /** Creates a new instance of B2buserAppDBT */
    public B2buserAppDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        setupForDetail();
    }
    
    private void setupForDetail() {
        // The first recKey criterion wins, so recKey 7 gives masRecKey = 7; without one, the
        // NEVER_TRUE item is the only filter.
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem: super.getCriteriaItems()) {
            if(PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())){
                recKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                recKeyCriteriaItem.setKeyWord("=");
                recKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        
        List<Object> parameters = new ArrayList<Object>();
        // toSQLWithAnds fills the parameters list while it renders the clause, so the list is
        // turned into the array only afterwards. The order defaults to recKey when the caller
        // gives none.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(this.getEffectiveTemplateClass(), null, new CriteriaItem[] { recKeyCriteriaItem }, parameters)
        + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
}
