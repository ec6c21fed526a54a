/*
 * Prepares the query that loads the GorderAttr2 rows of one master record for the buffering thread
 * it extends. setup converts the block's "recKey" criterion into a masRecKey equality filter, adds
 * an ordering, and places the SQL and its parameters in the inherited statement fields.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GorderAttr2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GorderAttr2DBT extends DatabaseBufferingThread {

	private static final Log LOG = LogFactory.getLog(GorderAttr2DBT.class);
	private static final String REC_KEY = "recKey";
	private static final String MAS_REC_KEY = "masRecKey";
	private static final String LINE_NO = "lineNo";
	
	
	public GorderAttr2DBT(Block block) {
		super(block);
	}

	@Override
	public void setup() {
		List<Object> parameterList = new ArrayList<Object>();
		
		// Stays CriteriaItem.NEVER_TRUE when no "recKey" criterion is given, and the query is
		// built with it regardless.
		CriteriaItem innerCriteriaItem = CriteriaItem.NEVER_TRUE;
		for(CriteriaItem criteriaItem: super.getCriteriaItems()){
			if(REC_KEY.equals(criteriaItem.getFieldName())){
				innerCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
				innerCriteriaItem.setKeyWord("=");
				innerCriteriaItem.setValue(criteriaItem.getValue());
				// A null or negative key exits before local or the statement fields are assigned,
				// so they keep their prior values. A key that is not a BigDecimal fails this cast.
				if(criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0){
		            return;
		        }
				break;
			}
		}
		
		super.local = false;
           String sql = SQLUtility.toSQLWithAnds(GorderAttr2.class, null, new CriteriaItem[]{innerCriteriaItem}, parameterList);

            // The block's order items are used when present; otherwise rows sort by lineNo, then
            // recKey.
            sql += ((super.getOrderItems().length == 0)
                    ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                    : SQLUtility.toOrderBy(super.getOrderItems()));

            super.preparedStatementSQL = sql;
            super.preparedStatementParameters = parameterList.toArray();
            
            // Clearing is harmless because toArray already copied the parameters into their own
            // array.
            parameterList.clear();
	}

}
