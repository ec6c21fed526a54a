/*
 * Builds the SQL, parameters and local flag that the inherited buffering thread uses to load
 * Stkmas rows. setup joins two parts. A fixed part keeps rows with line type N that belong to the
 * current organization or have no organization. The second part is the criteria the thread already
 * holds. An ordering is then appended. When no application home is found, the fixed part becomes a
 * never-true condition, so the query returns no rows.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Stkmas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasDBT extends DatabaseBufferingThread {
  public StkmasDBT(Block owner) {
    super(owner);
  }

  @Override
  public void setup() {
    ApplicationHome appHome = super.findApplicationHome();
    // genericMode is read from the master context; when true, the preloaded criteria are joined
    // with OR instead of AND.
    Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
    // Every clause builder below appends to this one list, so the parameters follow the order of
    // their placeholders in the final clause: mandatory parameters first, then preloaded ones.
    List<Object> parameterList = new ArrayList<Object>();
    String mandatoryClause;
    String preloadedClause;
    String clause;

    if (appHome != null) {
      List<CriteriaItem> tempCriteriaItems = new ArrayList<CriteriaItem>();
      CriteriaItem tempCriteriaItem = null;

      tempCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
      tempCriteriaItem.setKeyWord("=");
      tempCriteriaItem.setValue(appHome.getOrgId());
      // Including null lets rows with no organization match as well as rows of the current
      // organization.
      tempCriteriaItem.setIncludingNull(Boolean.TRUE);
      tempCriteriaItems.add(tempCriteriaItem);

      tempCriteriaItem = new CriteriaItem("LINE_TYPE = 'N'");
      tempCriteriaItems.add(tempCriteriaItem);

      tempCriteriaItem = null;
      final CriteriaItem[] temp = (CriteriaItem[]) tempCriteriaItems.toArray(new CriteriaItem[0]);
      mandatoryClause = SQLUtility.toClauseWithAnds(temp, parameterList);
      tempCriteriaItems.clear();
      Arrays.fill(temp, null);
    } else {
      mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameterList);
    }
    if (genericMode != null && genericMode.booleanValue()) {
      preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList);
    } else {
      preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
    }
    clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

    // With no order items on the thread, rows are sorted by stkId; otherwise the thread's own
    // order items decide the order.
    super.preparedStatementSQL = SQLUtility.toSQL(Stkmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
    super.preparedStatementParameters = parameterList.toArray();
    super.local = Master.isLocalQuery();

    // The parameters were already copied into a new array by toArray, so clearing the list leaves
    // preparedStatementParameters intact.
    parameterList.clear();
  }
  private static final Log LOG = LogFactory.getLog(StkmasDBT.class);
  private static final String PROPERTY_ORG_ID = "orgId";  //NOI18N
  private static final String PROPERTY_STK_ID = "stkId";  //NOI18N
}
