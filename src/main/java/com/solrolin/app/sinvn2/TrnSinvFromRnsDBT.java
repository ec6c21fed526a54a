/*
 * Builds the prepared SELECT statement for a transfer into the destination bean found in the
 * transfer action context. setup joins fixed criteria with the block's preloaded criteria and
 * collects all bind values in placeholder order. It then stores the SQL, its default or preloaded
 * ORDER BY and the values in inherited fields. The fixed criteria depend on two settings from
 * BusinessUtility, TRNINACTIVDOC and DOCLOCCONT, on whether the user is an admin, and on five
 * properties of the bean: supplier, currency, currency rate, tax id and tax rate, each matched by
 * equality.
 */
package com.solrolin.app.sinvn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnSinvFromRnsDBT extends DatabaseBufferingThread{

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn(
                "destinationBean",
                TransferAction.CONTEXT_NAME_TRANSFER_ACTION,
                false);
        // If the application home or the destination bean is missing, setup leaves the statement
        // fields unset.
        if (applicationHome != null && destinationBean != null) {
            // Values are appended in clause order: mandatory first, then preloaded. This keeps
            // them aligned with the placeholders in the combined clause.
            List<Object> feedBackParameters = new ArrayList<Object>();
            List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            // The failure path returns a one-item list, not null, so this branch runs for it too,
            // and the 1 = 0 criterion becomes the mandatory clause.
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(
                        mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                        feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }
            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            String combinedClause = SQLUtility.connectClausesWithAnds(
                    new String[]{
                mandatoryClause,
                preloadedClause});
            super.local = false;
            // Without preloaded order items, rows are sorted by docDate with flag false, then by
            // docId and lineNo with flag true.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) +
                    (super.getOrderItems().length
                    == 0 ? SQLUtility.toOrderBy(
                    new String[]{DOC_DATE, DOC_ID, LINE_NO},
                    new boolean[]{false, true, true})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            // toArray copies the values, so the clear that follows does not affect the stored
            // parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Any failure, including a non-numeric rate, is logged and returns a criterion matching no
     * rows, so setup then loads nothing.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        // Example: with DOCLOCCONT "Y", a non-admin user and TRNINACTIVDOC "Y", the bound values
        // are orgId, userId, userId, "E", "F", suppId, currId, currRate, taxId and taxRate, ten in
        // all. With TRNINACTIVDOC "N" and no location filter, there are seven.
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String docloccontsetting = BusinessUtility.getSetting("DOCLOCCONT");
			
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();

            // ORG_ID
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
			
            // LOC_ID
            if ("Y".equals(docloccontsetting) && BusinessUtility.isAdmin(userId) == false) {
                CriteriaItem locIdAndStoreCriteriaItem = new CriteriaItem("(LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?) OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ? )))");
                // The filter contains two placeholders, so userId is bound twice, once for each
                // subquery.
                locIdAndStoreCriteriaItem.addValue(userId);
                locIdAndStoreCriteriaItem.addValue(userId);
                criteriaItems.add(locIdAndStoreCriteriaItem);
            }
			
            // STATUS_FLG
            if("N".equals(trninactivdocSetting)){
                CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                statusCriteriaItem.addValue("E");
                criteriaItems.add(statusCriteriaItem);
            }
            else{
                CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                statusCriteriaItem.addValue("E");
                statusCriteriaItem.addValue("F");
                criteriaItems.add(statusCriteriaItem);
            }
			
            // SUPP_ID, CURR_ID, CURR_RATE, TAX_ID, TAX_RATE
            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            CriteriaItem custIdCriteriaItem = new CriteriaItem("SUPP_ID = ? ");
            custIdCriteriaItem.addValue(suppId);
            criteriaItems.add(custIdCriteriaItem);
			
            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);
            
            // Throws if the rate is missing or not numeric, which ends in the no-rows return.
            BigDecimal currRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_RATE));
            CriteriaItem currRateCriteriaItem = new CriteriaItem("CURR_RATE = ? ");
            currRateCriteriaItem.addValue(currRate);
            criteriaItems.add(currRateCriteriaItem);
            
            String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            CriteriaItem taxIdCriteriaItem = new CriteriaItem("TAX_ID = ? ");
            taxIdCriteriaItem.addValue(taxId);
            criteriaItems.add(taxIdCriteriaItem);
            
            // taxRate is parsed the same way as currRate, so a missing or non-numeric tax rate
            // also ends in the no-rows list.
            BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
            CriteriaItem taxRateCriteriaItem = new CriteriaItem("TAX_RATE = ? ");
            taxRateCriteriaItem.addValue(taxRate);
            criteriaItems.add(taxRateCriteriaItem);
            
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            List<CriteriaItem> noRowsCriteriaItems = new ArrayList<CriteriaItem>();
            // The 1 = 0 criterion carries no values. setup joins it with the preloaded clause by
            // AND, so the query matches no row.
            noRowsCriteriaItems.add(new CriteriaItem("1 = 0"));
            return noRowsCriteriaItems;
        }
    }
	
	

    private static final Log LOG = LogFactory.getLog(TrnSinvFromRnsDBT.class);
    /**
     * Bean property names. The first three are default sort keys, and the rest are read from the
     * destination bean.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    /**
     * Creates a new instance
     * @param block the controlling block
     */
    public TrnSinvFromRnsDBT(Block block) {
        super(block);
    }
}
