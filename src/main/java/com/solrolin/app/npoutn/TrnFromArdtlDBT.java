/*
 * Prepares the statement a buffering database thread uses to fetch open detail rows for the
 * destination bean of the running transfer action. setup looks up the application home and that
 * bean and passes them to getMandatoryCriteriaItems. That method reads the bean's account type,
 * transaction type, currency and account ids and returns positional filter items. setup turns
 * those items and the block's own criteria into one WHERE clause, collecting bind values into a
 * single list in placeholder order. It stores the SQL and values in the inherited fields that the
 * base thread reads when it runs the query.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Supplier;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromArdtlDBT extends DatabaseBufferingThread {
    // - Constants
    private final static String PROPERTY_FYEAR = "fyear";
    private final static String PROPERTY_FPERIOD = "fperiod";
    private final static String DOC_DATE = "docDate";
    private final static String PROPERTY_CURR_ID = "currId";
    private final static String PROPERTY_DR_ACC_TYPE = "drAccType";
    private final static String PROPERTY_TYPE = "type";
    private final static String PROPERTY_CR_ACC_ID = "crAccId";
    private final static String PROPERTY_DR_ACC_ID = "drAccId";
    private final static String PROPERTY_DR_GL_ACC_ID = "drGlAccId";
    private final static String PROPERTY_VOU_TYPE = "vouType";
    /**
     * The first character of drAccType is compared with these two values; any other value yields a
     * filter that matches nothing.
     */
    private final static Character ACC_TYPE_CUSTOMER = new Character('C');
    private final static Character ACC_TYPE_SUPPLIER = new Character('S');
    private final static Character TYPE_G = new Character('G');
    private final static Character TYPE_E = new Character('E');
    private final static Character TYPE_F = new Character('F');

    // - Variables
    private final static Log LOG = LogFactory.getLog(TrnFromArdtlDBT.class);

    public TrnFromArdtlDBT(Block block) {
        super(block);
    }

    /**
     * Leaves preparedStatementSQL and preparedStatementParameters unset when the application home
     * or destination bean is absent, or when the mandatory criteria come back null.
     */
    public void setup() {
        //Get the ApplicationHome instance
        ApplicationHome applicationHome = super.findApplicationHome();
        //The Destination Bean of the transfer action
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        if (applicationHome != null && destinationBean != null) {
            // Shared by both clause conversions below; because the mandatory clause is converted
            // and joined first, its values occupy the leading parameter positions.
            List<Object> feedBackParameters = new ArrayList<Object>();

            //Attempt to get mandatory Criteria Items for this particular destination bean
            List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            // Without the mandatory criteria, no SQL is prepared.
            if (mandatoryCriteriaItems == null) {
                return;
            }

            //Convert the list of criteria items into the whereClauseWithoutKeywords
            //  The count of feedBackParameters will also change
            String wherClauseForMandatoryCriteria = null;
            // Whenever the list is not null it already contains the organisation, account type,
            // currency and open-amount items, so this branch always produces the mandatory clause.
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                wherClauseForMandatoryCriteria = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }

            //Generate the wherClauseForCriteria
            String wherClauseForCriteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);

            //Prepare the statement DatabaseBufferingThread uses to fetch the data
            super.local = false;
            // The query is built from the block's template class and the joined clauses, with
            // local set to false first. Without block order items, the ordering falls back to
            // fyear, fperiod and docDate, each passed a true flag.
            this.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, SQLUtility.connectClausesWithAnds(new String[] {wherClauseForMandatoryCriteria, wherClauseForCriteria}))
                + (super.getOrderItems().length == 0
                   ? SQLUtility.toOrderBy(new String[] {PROPERTY_FYEAR, PROPERTY_FPERIOD, DOC_DATE}, new boolean[] {true, true, true})
                   : SQLUtility.toOrderBy(super.getOrderItems()));
            // The array is a new copy, so the list can be cleared without touching the stored
            // parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    /**
     * Builds the filter items from the destination bean, each a SQL fragment with its placeholder
     * values, kept in the order they bind.
     */
    @SuppressWarnings("unchecked")
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object transactionPK) {
        // Any exception while building the criteria is logged and null is returned, so setup then
        // prepares no SQL.
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();

            // Keeps the first character only. A null property turns into "null" by concatenation
            // and gives 'n', which takes the 1=2 branch. An empty value makes charAt(0) throw, so
            // the method returns null.
            Character drAccType = (new Character((BeanUtils.getProperty(transactionPK, "drAccType") + "").charAt(0)));
            Character type = (new Character((BeanUtils.getProperty(transactionPK, "type") + "").charAt(0)));

            // These three filters (organisation, account type, currency) are present for every
            // bean.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem accTypeCriteriaItem = new CriteriaItem("ACC_TYPE = ? ");
            accTypeCriteriaItem.addValue(drAccType);
            criteriaItems.add(accTypeCriteriaItem);

            String currId = (String) BeanUtils.getProperty(transactionPK, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);

            // Account filters are added only for account types C and S. For instance, drAccType
            // "S" with type "F" adds CONT_ACC = drGlAccId and, when drAccId is non-empty, an
            // ACC_ID filter.
            if (ACC_TYPE_CUSTOMER.equals(drAccType) || ACC_TYPE_SUPPLIER.equals(drAccType)) {
                // Type E excludes rows whose CONT_ACC equals crAccId; type F instead requires
                // CONT_ACC to equal drGlAccId; other types add no CONT_ACC filter.
                if (TYPE_E.equals(type)) {
                    String crAccId = (String) BeanUtils.getProperty(transactionPK, PROPERTY_CR_ACC_ID);
                    CriteriaItem conAccIdCriteriaItem = new CriteriaItem("CONT_ACC != ? ");
                    conAccIdCriteriaItem.addValue(crAccId);
                    criteriaItems.add(conAccIdCriteriaItem);
                } else if (TYPE_F.equals(type)) {
                    String drGlAccId = (String) BeanUtils.getProperty(transactionPK, PROPERTY_DR_GL_ACC_ID);
                    CriteriaItem conAccIdCriteriaItem = new CriteriaItem("CONT_ACC = ? ");
                    conAccIdCriteriaItem.addValue(drGlAccId);
                    criteriaItems.add(conAccIdCriteriaItem);
                }

                // Type C is handled here; every other type reaching the else branch is S.
                if (ACC_TYPE_CUSTOMER.equals(drAccType)) {
                    String drAccId = (String) BeanUtils.getProperty(transactionPK, PROPERTY_DR_ACC_ID);
                    // Without a drAccId, no ACC_ID filter is added, and all accounts of this type
                    // and currency stay in the result.
                    if (drAccId != null && drAccId.length() != 0) {
                        CriteriaItem accIdCriteriaItem;
                        // With the CUSTOMER ARPARENT setting at "Y", a single matching customer
                        // whose parent is C001 turns drAccId C100 into ACC_ID = C001; an empty
                        // parent leaves C100.
                        String setting = BusinessUtility.getAppSetting("CUSTOMER", locId, orgId, "ARPARENT");
                        if ("Y".equals(setting)) {
                            accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                            List<Object> beans = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[] {drAccId, orgId});
                            // The parent is taken only when exactly one row comes back; zero or
                            // several rows fall back to drAccId.
                            if (beans != null && !beans.isEmpty() && beans.size() == 1) {
                                String parentId = ((Customer) beans.get(0)).getParentCustId();
                                accIdCriteriaItem.addValue(parentId != null && parentId.length() != 0 ? parentId : drAccId);
                            } else {
                                accIdCriteriaItem.addValue(drAccId);
                            }
                        } else {
                            accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                            accIdCriteriaItem.addValue(drAccId);
                        }
                        criteriaItems.add(accIdCriteriaItem);
                    }
                } else {
                    // Mirrors the customer lookup, using the SUPPLIER setting, the SUPPLIER table
                    // and the supplier's parent id.
                    String drAccId = (String) BeanUtils.getProperty(transactionPK, PROPERTY_DR_ACC_ID);
                    if (drAccId != null && drAccId.length() != 0) {
                        CriteriaItem accIdCriteriaItem;
                        String setting = BusinessUtility.getAppSetting("SUPPLIER", locId, orgId, "ARPARENT");
                        if ("Y".equals(setting)) {
                            accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                            List<Object> beans = LocalPersistence.getResultList(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", new Object[] {drAccId, orgId});
                            if (beans != null && !beans.isEmpty() && beans.size() == 1) {
                                String parentId = ((Supplier) beans.get(0)).getParentSuppId();
                                accIdCriteriaItem.addValue(parentId != null && parentId.length() != 0 ? parentId : drAccId);
                            } else {
                                accIdCriteriaItem.addValue(drAccId);
                            }
                        } else {
                            accIdCriteriaItem = new CriteriaItem("ACC_ID = ?");
                            accIdCriteriaItem.addValue(drAccId);
                        }
                        criteriaItems.add(accIdCriteriaItem);
                    }
                }
            } else {
                // The always-false 1=2 filter means any other account type gives a prepared
                // statement that returns no rows.
                CriteriaItem returnCriteriaItem = new CriteriaItem("1=2");
                criteriaItems.add(returnCriteriaItem);
            }

            // Added last in every case, limiting the result to rows with a non-zero open amount
            // and an open flag of Y.
            CriteriaItem addCriteriaItem = new CriteriaItem("OPEN_AMT != 0 AND OPEN_FLG = 'Y'");
            criteriaItems.add(addCriteriaItem);
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
}
