/*
 * Prepares the query for this buffering thread from two sources: filters taken from the transfer
 * action's destination bean and the block's own criteria. setup combines them with AND, adds an
 * ORDER BY, and stores the SQL and its values in the inherited prepared-statement fields.
 * getMandatoryCriteriaItems chooses the filters from the bean's debit account type, type, currency
 * and account properties. Any error it meets collapses into a single condition that matches no
 * rows. Without an application home or destination bean, setup leaves the inherited fields as they
 * were.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromArdtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromArdtlDBT.class);
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String DOC_DATE = "docDate";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_DR_ACC_TYPE = "drAccType";
    private static final String PROPERTY_TYPE = "type";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    private static final String PROPERTY_DR_ACC_ID = "drAccId";
    private static final String PROPERTY_DR_GL_ACC_ID = "drGlAccId";
    private static final String PROPERTY_VOU_TYPE = "vouType";
    private static final Character characterC = new Character('C');
    private static final Character characterS = new Character('S');

    public TrnFromArdtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            List<Object> feedBackParameters = new ArrayList();
            // The returned list is never empty, because both the normal path and the failure path
            // add at least one item, so a mandatory clause is always built here.
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryCriteria = null;
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryCriteria = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
            // The same parameter list receives the user criteria values after the mandatory ones,
            // keeping values aligned with placeholder order in the final text.
            String criteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            // A null mandatory clause, from an empty list, leaves only the user
            // criteria.
            criteria = SQLUtility.connectClausesWithAnds(new String[]{mandatoryCriteria, criteria});
            super.local = false;
            // A caller-supplied order wins outright. Otherwise rows come sorted by fyear, fperiod
            // and docDate, each given the flag true.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, criteria)
                    + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[]{true, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Example trace: drAccType "C", type "E", crAccId "A9" and drAccId "D1" yield ORG_ID = ?,
     * ACC_TYPE = ? ('C'), CURR_ID = ?, CONT_ACC != ? (A9), ACC_ID = ? (D1) and OPEN_FLG = 'Y'.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            String orgId = (String) applicationHome.getOrgId();
            applicationHome.getLocId();

            // A null property becomes the text "null", giving 'n'; an empty value makes charAt(0)
            // throw, which the catch turns into a filter that matches nothing.
            Character drAccType = (BeanUtils.getProperty(destinationBean, PROPERTY_DR_ACC_TYPE) + "").charAt(0);
            // A null type becomes the text "null" and so takes neither the "E" nor the "F" branch.
            String type = BeanUtils.getProperty(destinationBean, PROPERTY_TYPE) + "";

            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            CriteriaItem accTypeCriteriaItem = new CriteriaItem("ACC_TYPE = ? ");
            accTypeCriteriaItem.addValue(drAccType);
            criteriaItems.add(accTypeCriteriaItem);

            // currId is passed as read, so a null currency yields a CURR_ID = ? filter with a null
            // value.
            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);

            // Every letter other than 'C' or 'S' still gets the org, type and currency filters,
            // but the added 1=2 makes the whole result empty.
            if (!(characterC.equals(drAccType) || characterS.equals(drAccType))) {
                //other account types match nothing
                CriteriaItem returnCriteriaItem = new CriteriaItem("1=2");
                criteriaItems.add(returnCriteriaItem);
            } else {
                //get designated combinations of DrAccType and CrAccId
                if ("E".equals(type)) {
                    String crAccId = BeanUtils.getProperty(destinationBean, PROPERTY_CR_ACC_ID);
                    CriteriaItem conAccIdCriteriaItem = new CriteriaItem("CONT_ACC != ? ");
                    conAccIdCriteriaItem.addValue(crAccId);
                    criteriaItems.add(conAccIdCriteriaItem);
                } else if ("F".equals(type)) {
                    String drGlAccId = BeanUtils.getProperty(destinationBean, PROPERTY_DR_GL_ACC_ID);
                    CriteriaItem conAccIdCriteriaItem = new CriteriaItem("CONT_ACC = ? ");
                    conAccIdCriteriaItem.addValue(drGlAccId);
                    criteriaItems.add(conAccIdCriteriaItem);
                }

                // Both branches behave the same: an ACC_ID filter is added only for a non-null,
                // non-empty drAccId, so an empty one widens the match to every account of the
                // type.
                if (characterC.equals(drAccType)) {
                    String drAccId = BeanUtils.getProperty(destinationBean, PROPERTY_DR_ACC_ID);
                    if (drAccId != null && drAccId.length() != 0) {
                        CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(drAccId);
                        criteriaItems.add(accIdCriteriaItem);
                    }
                } else {
                    String drAccId = BeanUtils.getProperty(destinationBean, PROPERTY_DR_ACC_ID);
                    if (drAccId != null && drAccId.length() != 0) {
                        CriteriaItem accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                        accIdCriteriaItem.addValue(drAccId);
                        criteriaItems.add(accIdCriteriaItem);
                    }
                }
            }
            //Add default condition
            CriteriaItem addCriteriaItem = new CriteriaItem("OPEN_FLG = 'Y'");
            // The open flag is appended after all branches, on every path that reaches here.
            criteriaItems.add(addCriteriaItem);

            return criteriaItems;
        } catch (Throwable th) {
            // Catching Throwable routes any failure, such as a missing bean property or an empty
            // drAccType, to the no-match result below.
            LOG.error("error getting mandatory criteria items", th);
        }
        // On failure nothing is matched.
        List<CriteriaItem> noMatchCriteriaItems = new ArrayList<CriteriaItem>();
        // Partial filters built before the error are discarded in favour of this single item.
        noMatchCriteriaItems.add(new CriteriaItem("1=2"));
        return noMatchCriteriaItems;
    }
}
