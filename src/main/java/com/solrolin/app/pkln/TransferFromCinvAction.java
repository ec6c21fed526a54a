/*
 * Sets up a transfer action between document types "CINVN" and "PKLN" by overriding the setup
 * hooks of DefaultTransferAction: preloaded query criteria, display transforms, value-list
 * lookups, field privileges and a selection control. The criteria limit source rows to the current
 * location, statusFlg 'E' and a document date no later than today, and also to the destination
 * bean's customer when it has one. The selection control keeps totalTrnQty as a running sum.
 * Selecting a row fills its trnQty and adds it, deselecting subtracts it, and cleanup resets the
 * sum to zero.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromCinv;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("PMD")
class TransferFromCinvAction extends DefaultTransferAction {

    /**
     * Builds the criteria that are fixed before the search runs. Items given a value act as
     * filters, while the LIKE items on name, custRef, ourRef, remark, stkId and docId are added
     * without one. The result is a HashSet, so the order in which items are added carries no
     * meaning.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome ah = super.getApplicationHome();
        Set<CriteriaItem> criteriaItems = new HashSet<>();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(ah.getLocId());
        criteriaItems.add(criteriaItem);

        // statusFlg
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        // Only source documents whose statusFlg is exactly 'E' are offered.
        criteriaItem.setValue(new Character('E'));
        criteriaItems.add(criteriaItem);

        // docDate <= today
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord("<=");
        // The date is taken once, when this method runs, and is not refreshed afterwards by this
        // code.
        criteriaItem.setValue(BusinessUtility.today());
        criteriaItems.add(criteriaItem);

        // name like % %
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItem);

        // custRef like % %
        criteriaItem = new CriteriaItem("custRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItem);

        // ourRef like % %
        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItem);

        // remark like % %
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItem);

        // stkId like % %
        criteriaItem = new CriteriaItem("stkId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItem);

        // custId = destination's custId, docId like % %
        try {
            // If the destination bean or its custId cannot be read, the catch below logs the error
            // and the docId item is never added, so only the items built above are returned.
            final Object destinationBean = this.getContextValue("destinationBean");

            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            // A null or empty custId adds no customer filter, so documents of any customer at this
            // location stay eligible.
            if (custId != null && custId.length() != 0) {
                criteriaItem = new CriteriaItem("custId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(custId);
                criteriaItems.add(criteriaItem);
            }


            criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            criteriaItems.add(criteriaItem);


        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }


        return criteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupports = new ArrayList<>();

        transformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        transformSupports.add(SystemConstantMarks._TaxFlg());
        // Most transforms go into the returned list, but the line-type and unit-weight-UOM
        // transforms are registered straight on the block with addTransformSupport.
        this.block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        this.block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        transformSupports.add(PQMarks.EpLoc_Name());
        transformSupports.add(PQMarks.EpUser_Name());
        transformSupports.add(PQMarks.EpEmp_Name());
        transformSupports.add(PQMarks.Projmas_Name());
        transformSupports.add(PQMarks.EpDept_Name());
        transformSupports.add(PQMarks.Storemas_Name());
        transformSupports.add(PQMarks.EpOrg_Name());
        transformSupports.add(PQMarks.StkmasAttr1_Name());
        transformSupports.add(PQMarks.StkmasAttr2_Name());
        transformSupports.add(PQMarks.Stkattr3Dtl_Name());
        transformSupports.add(PQMarks.Stkattr4Dtl_Name());
        transformSupports.add(PQMarks.Stkattr5Dtl_Name());
        transformSupports.add(PQMarks.Stkuom_UomIdName());
        transformSupports.add(PQMarks.Stkuom_UomName());
        return transformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Maps each bean property name to the value list used for it. uom and uomId share STKUOM,
        // while the stkattrNId keys and the plain stkattrN keys use different lists.
        Map<String, LOVBean> lovBeans = new HashMap<>();

        lovBeans.put("locId", LOVBeanMarks.LOC());
        lovBeans.put("custId", LOVBeanMarks.CUSTOMER());
        lovBeans.put("empId", LOVBeanMarks.EMP());
        lovBeans.put("userId", LOVBeanMarks.USER());
        lovBeans.put("projId", LOVBeanMarks.PROJMAS());
        lovBeans.put("deptId", LOVBeanMarks.DEPT());
        lovBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        lovBeans.put("currId", LOVBeanMarks.CURR());
        lovBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        lovBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        lovBeans.put("uom", LOVBeanMarks.STKUOM());
        lovBeans.put("uomId", LOVBeanMarks.STKUOM());
        lovBeans.put("storeId", LOVBeanMarks.STOREMAS());
        lovBeans.put("orgId", LOVBeanMarks.ORGSELF());
        lovBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        lovBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        lovBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        lovBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        lovBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        lovBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        lovBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        lovBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        lovBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        lovBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        lovBeans.put("skuId", LOVBeanMarks.SKUMAS());

        return lovBeans;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // Defers wholly to the superclass check. Any Throwable it raises is logged and treated as
        // not enabled, so a failing check disables the bean instead of propagating.
        try {
            if (super.furtherCheckEnabled(bean)) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            LOG.error("error checking", ex);
            return false;
        }

    }

    /**
     * Ties price fields to privilege codes: discNum, discChr and netPrice all require SALEPRICE,
     * and listPrice requires LISTPRICE.
     */
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");

        return securityControl;
    }

    private void postInit() {
        // Runs from the constructor after super(...) has returned, by which point field
        // initialisers such as bundle have run. The key must exist in the pkln bundle, or
        // getString throws MissingResourceException.
        this.putValue(Action.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_CINV"));
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous control forwards its select and deselect hooks to the private methods of
        // this action so that they share totalTrnQty, and its cleanup sets that sum back to zero.
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromCinvAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromCinvAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromCinvAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromCinvAction.this.isDeselectAllowed(bean, valueContexts);
            }

            public void cleanup() {
                TransferFromCinvAction.this.totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Gives a newly selected bean a transfer quantity and adds it to the total. Example: stkQty 5
     * with trnQty null sets trnQty to 5 and moves the total from 0 to 5. A second bean with trnQty
     * 3 keeps 3, and the total becomes 8. If stkQty is null as well, trnQty becomes 0 and the
     * total does not change.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // get qty & trnQty
            final BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            final BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);

            // put qty -> trnQty when trnQty is null or zero
            final BigDecimal assigningQuanitty;
            // BigDecimal.compareTo ignores scale, so a trnQty of 0.00 also counts as zero and is
            // replaced by stkQty.
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                assigningQuanitty = (stkQty == null) ? BigDecimal.ZERO : stkQty;
            } else {
                assigningQuanitty = trnQty;
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);

            // sum total qty
            this.totalTrnQty = this.totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable ex) {
            // A Throwable from reading or writing the bean lands here and returns false; when it
            // happens before the add, the total is left untouched.
            LOG.error("error post updating selected bean", ex);
            return false;
        }
    }

    /**
     * Subtracts the bean's current trnQty, so if trnQty was edited after selection, the total
     * moves by the edited value and not by the one added. Example: a total of 8, then deselecting
     * a bean with trnQty 3, leaves 5. A null trnQty leaves the total as it is. Every path returns
     * false.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            try {
                final BigDecimal toBeSubtracted = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
                if (toBeSubtracted != null) {
                    this.totalTrnQty = this.totalTrnQty.subtract(toBeSubtracted);
                }
                return false;
            } catch (Throwable ex) {
                LOG.error("error post updating deselected bean", ex);
                return false;
            }
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * Any bean may be selected; the selection control's isSelectAllowed delegates here.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    /**
     * Any bean may be deselected; the selection control's isDeselectAllowed delegates here.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }
    private static final Log LOG = LogFactory.getLog(TransferFromCinvAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SRC_DOC_ID = "srcDocId";
    private static final String YES = "Y";
    private final String multrnSetting;
    /**
     * Sum of trnQty over selected beans, kept by the select and deselect hooks. It starts at zero
     * and is reset by the selection control's cleanup.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    /**
     * The last argument to super is 1 only when multrnSetting equals "Y" exactly, which is
     * case-sensitive; null or any other value gives 0.
     */
    public TransferFromCinvAction(View compoundView, Block block, Properties clientConfig, String multrnSetting) {
        super(compoundView, block, clientConfig, TrnPklFromCinv.class, TrnPklFromCinvDBT.class, "CINVN", "PKLN", YES.equals(multrnSetting) ? 1 : 0);
        this.multrnSetting = multrnSetting;

        postInit();
    }
}
