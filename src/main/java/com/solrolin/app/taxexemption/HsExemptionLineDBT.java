/*
 * Builds the query that loads HsExemptionLine rows in one of two ways. setup looks at the block
 * being searched. When the search is on the line block itself, it queries like a master, with the
 * organisation filter plus the user criteria. Otherwise it loads the lines of one header, keyed by
 * that header's exemptionNo and orgId picked out of the passed criteria. Both paths store the SQL,
 * its parameters and the local-query flag in the inherited fields.
 */
package com.solrolin.app.taxexemption;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.HsExemptionLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HsExemptionLineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(HsExemptionLineDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_EXEMPTION_NO = "exemptionNo";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_HS_ID = "hsId";
    private static final String PROPERTY_UOM_ID = "uomId";

    public HsExemptionLineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        //拿主体数据块对象
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        // searchingBlock comes from the master context and is dereferenced here, so it must be
        // present. A search on the line block takes the master path; a search on any other block
        // takes the detail path.
        if (searchingBlock.getTemplateClass() == HsExemptionLine.class) {
            // 主区域
            setupForMaster();
        } else {
            // 详细资料区域
            setupForDetail();
        }
    }

    private void setupForMaster() {
        //输入区域特征
        ApplicationHome applicationHome = super.findApplicationHome();
        //是否智能化查询
        Boolean flag = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        //查询参数列表
        List<Object> parameters = new ArrayList<>();

        // Uses the same organisation restriction as the header query: the home orgId, or
        // CriteriaItem.NEVER_TRUE when there is no application home.
        String n_clause1;
        //登录区域必须有，用AND连接
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();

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
            // joins them with AND. Either way, the organisation clause is ANDed on afterwards.
            n_clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            n_clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }

        // The table comes from the effective template class. Without user order items, rows sort
        // by exemptionNo, then recKey.
        String n_clause3 = SQLUtility.connectClausesWithAnds(new String[]{n_clause1, n_clause2});

        // 表名+字段列表 + n_clause3 ==> 一个select 语句
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, n_clause3) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_EXEMPTION_NO, PROPERTY_REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // SQL参数
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();

        parameters.clear();
    }

    private void setupForDetail() {
        // Each key starts as NEVER_TRUE, so a header key missing from the criteria is replaced by
        // that item instead of being dropped from the query.
        CriteriaItem criteriaItem1 = CriteriaItem.NEVER_TRUE;
        CriteriaItem criteriaItem2 = CriteriaItem.NEVER_TRUE;
        // Only the exemptionNo and orgId criteria are taken and all others are ignored; if one of
        // these fields appears twice, the later item wins.
        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_EXEMPTION_NO.equals(item.getFieldName())) {
                criteriaItem1 = item;
            } else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                criteriaItem2 = item;
            }
        }

        // toSQLWithAnds fills this with the values of the two key items in that order. Rows sort
        // by hsId, then uomId, unless the block has order items.
        List<Object> parameters = new ArrayList<>();

        // 按主区域的 exemptionNo 和 orgId 查询明细
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[]{criteriaItem1, criteriaItem2}, parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_HS_ID, PROPERTY_UOM_ID}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // SQL参数
        super.preparedStatementParameters = parameters.toArray();

        super.local = Master.isLocalQuery();

        parameters.clear();

    }
}
