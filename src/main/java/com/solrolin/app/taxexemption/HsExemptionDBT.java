/*
 * Builds the SELECT statement and parameter list that the buffering thread runs to load
 * HsExemption headers. setup joins a fixed organisation filter, taken from the application home,
 * with the user's criteria and then adds an ordering. It stores the SQL, the parameters and the
 * local-query flag in the inherited fields. Parameters are appended in the same order as the
 * clauses are built, so they line up with the placeholders in the final statement.
 */
package com.solrolin.app.taxexemption;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.HsExemption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HsExemptionDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(HsExemptionDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";

    public HsExemptionDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        //输入区域特征
        ApplicationHome applicationHome = super.findApplicationHome();
        //是否智能化查询
        Boolean flag = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        //查询参数列表
        List<Object> parameters = new ArrayList<>();

        // Restricts rows to the login organisation; with no application home the clause is built
        // from CriteriaItem.NEVER_TRUE instead.
        String n_clause1;
        //登录区域必须有，用AND连接
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();

            // Equality on orgId against the home organisation, with rows whose orgId is null not
            // included.
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            n_clause1 = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);

            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            n_clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }

        String n_clause2;
        //过滤条件添加
        if (flag != null && flag) {

            // With genericMode true the user criteria are joined with OR; a null or false flag
            // joins them with AND.
            n_clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            n_clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The organisation clause is always ANDed onto the user clause, so OR mode stays inside
        // the organisation. Without user order items the result is sorted by exemptionNo.
        String n_clause3 = SQLUtility.connectClausesWithAnds(new String[]{n_clause1, n_clause2});

        // 表名+字段列表 + n_clause3 ==> 一个select 语句
        super.preparedStatementSQL = SQLUtility.toSQL(HsExemption.class, null, n_clause3) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"exemptionNo"}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // SQL参数
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();

        parameters.clear();
    }

}
