/*
 * Builds the query the base DatabaseBufferingThread runs for StkmasPrice rows, storing it in the
 * inherited preparedStatementSQL, preparedStatementParameters and local fields. setup chooses the
 * master path when the searched block's template is StkmasPrice, and the detail path otherwise.
 * The master path allows only STK_ID values from home-org STKMAS rows with LINE_TYPE 'N' and
 * applies the block's criteria too. The detail path filters only on the stkId criterion passed
 * down to this block.
 */
package com.solrolin.app.nonstkmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.StkmasPrice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads supplier rows, either as the searched master block or as detail rows of one stock item.
 */
public class StkmasPriceDBT extends DatabaseBufferingThread {
  /**
   * Hands the owning block to the base class; nothing else is set until setup runs.
   */
  public StkmasPriceDBT(Block owner) {
    super(owner);
  }

  /**
   * This == test matches only the exact StkmasPrice class for the master path; a subclass or any
   * other template goes to detail.
   */
  @Override
  public void setup() {
    Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
    // This assumes "searchingBlock" is always present in the master context, since it is
    // dereferenced without a null check.
    if (searchingBlock.getTemplateClass() == StkmasPrice.class) {
      setupForMaster();
    } else {
      setupForDetail();
    }
  }

  /**
   * Both clauses write into one parameterList in build order. With org id "A" and one criterion of
   * value 5 the list becomes ["A", 5], matching the org "?" that leads the joined SQL.
   */
  private void setupForMaster() {
    ApplicationHome appHome = super.findApplicationHome();
    // A missing genericMode counts as false, so the block's criteria are ANDed.
    Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
    List<Object> parameterList = new ArrayList<Object>();
    String mandatoryClause;
    String preloadedClause;
    String clause;

    if (appHome != null) {
      List<CriteriaItem> tempCriteriaItems = new ArrayList<CriteriaItem>();
      CriteriaItem tempCriteriaItem = null;

      // The ORG_ID match accepts the home org, null or an empty string. This is wider than the
      // stock query, which also accepts null but not an empty string. Its one "?" takes the org id
      // added just below.
      tempCriteriaItem = new CriteriaItem("STK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID =? OR ORG_ID IS NULL OR ORG_ID = '') AND LINE_TYPE = 'N')");
      tempCriteriaItem.addValue(appHome.getOrgId());
      tempCriteriaItems.add(tempCriteriaItem);

      tempCriteriaItem = null;
      final CriteriaItem[] temp = tempCriteriaItems.toArray(new CriteriaItem[0]);
      mandatoryClause = SQLUtility.toClauseWithAnds(temp, parameterList);
      tempCriteriaItems.clear();
      Arrays.fill(temp, null);
    } else {
      // With no application home, NEVER_TRUE makes the query return nothing.
      mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameterList);
    }
    // In generic mode a row needs to match only one of the block's criteria; otherwise it must
    // match all. The org clause is still ANDed on afterwards.
    if (genericMode != null && genericMode.booleanValue()) {
      preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameterList);
    } else {
      preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameterList);
    }
    clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

    // The default order is stkId and then recKey, so rows of the same item keep a stable order.
    super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
    super.preparedStatementParameters = parameterList.toArray();
    super.local = Master.isLocalQuery();

    // toArray gave the parameters their own array, so clearing the list leaves them in place.
    parameterList.clear();
  }

  /**
   * Uses only one criterion and skips the org and line-type restriction. Without order items, rows
   * sort by recKey alone.
   */
  private void setupForDetail() {
    // If no stkId criterion is passed down from the parent, NEVER_TRUE stays in place and the
    // detail query returns no rows, not every supplier row.
    CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;

    for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
      // Only the first stkId criterion is used; any others, and all other criteria, are ignored
      // for detail loading.
      if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
        stkIdCriteriaItem = criteriaItem;
        break;
      }
    }

    List<Object> feedBackParameters = new ArrayList<Object>();

    // The stkId criterion's values go into feedBackParameters, which becomes the parameter array
    // on the next line.
    super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{stkIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
    super.preparedStatementParameters = feedBackParameters.toArray();
    super.local = Master.isLocalQuery();

    feedBackParameters.clear();
  }

  private static final Log LOG = LogFactory.getLog(StkmasPriceDBT.class);
  /**
   * These names are matched against criterion field names to find stkId and are used in the
   * default ORDER BY.
   */
  private static final String PROPERTY_STK_ID = "stkId";  //NOI18N
  private static final String PROPERTY_REC_KEY = "recKey";  //NOI18N
}
