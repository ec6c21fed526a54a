/*
 * Builds the query that loads the line rows of one header by turning the framework's recKey
 * criterion into a masRecKey equality filter on Billlistline. If no recKey criterion exists, the
 * NEVER_TRUE item stays as the filter. A null or negative key makes the method return before any
 * SQL is set.
 */
package com.solrolin.app.billlistn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Billlistline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BilllistlineDBT
        extends DatabaseBufferingThread {

  private static final Log LOG = LogFactory.getLog(BilllistlineDBT.class);
  private static final String REC_KEY = "recKey";
  private static final String MAS_REC_KEY = "masRecKey";

  public BilllistlineDBT(Block block) {
    super(block);
  }

  public void setup() {
    List<Object> feedBackParameters = new ArrayList<Object>();
    CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
    // Only the first recKey criterion is used, because the loop breaks right after it.
    for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
      if (REC_KEY.equals(criteriaItem.getFieldName())) {
        masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
        masRecKeyCriteriaItem.setKeyWord("=");
        masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
        // no lines to load for an empty or negative master key
        if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
          // Returning here leaves preparedStatementSQL and its parameters unset by this call.
          return;
        }
        break;
      }
    }
    super.local = false;
    // toSQLWithAnds adds the bind values to feedBackParameters. When no order is requested, rows
    // are sorted by recKey.
    super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
            Billlistline.class, null,
            new CriteriaItem[]{masRecKeyCriteriaItem},
            feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
    super.preparedStatementParameters = feedBackParameters.toArray();
    // The list is cleared only after its values have been copied into the parameter array.
    feedBackParameters.clear();
  }
}
