/*
 * Sets up a transfer action between document types "DNN" and "PKLN" by overriding the setup hooks
 * of DefaultTransferAction for preloaded criteria, display transforms, value-list lookups, field
 * privileges and the selection control. The criteria limit source rows to the current location, a
 * status chosen from the DNSTATUS application setting and a document date no later than today.
 * When the destination bean holds them, the criteria also use its customer and source document id.
 * Selection handling goes to a TransferFromSelectionControl, built from the destination line's
 * recKey and the multrnSetting passed to the constructor.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromDo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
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
class TransferFromDoAction extends DefaultTransferAction {

    /**
     * Builds the criteria that are fixed before the search. Items without a value are added with
     * LIKE for name, custRef, ourRef, remark and stkId, and for docId too unless a source document
     * id is known.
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
        final String dnstatusSetting = BusinessUtility.getAppSetting(ah, "DNSTATUS");
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        // A DNSTATUS setting of "B" selects statusFlg 'E'; any other value, null included, selects
        // 'A'.
        if ("B".equals(dnstatusSetting)) {
            criteriaItem.setValue(new Character('E'));
        } else {
            criteriaItem.setValue(new Character('A'));
        }
        criteriaItems.add(criteriaItem);

        // docDate <= today
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord("<=");
        // The date is taken once, when this method runs.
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

        // custId = destination's custId, docId = destination's srcDocId or like % %
        try {
            // If the destination bean or its properties cannot be read, the catch logs the error
            // and returns the items added so far; depending on where it fails, the custId and
            // docId items may both be missing.
            final Object destinationBean = this.getContextValue("destinationBean");

            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            // A null or empty custId adds no customer filter.
            if (custId != null && custId.length() != 0) {
                criteriaItem = new CriteriaItem("custId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(custId);
                criteriaItems.add(criteriaItem);
            }

            String srcDocId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_SRC_DOC_ID);
            // A non-empty srcDocId pins the search to that single document with "=", instead of
            // leaving docId open to LIKE. Example: srcDocId "D1" gives docId = "D1", while "" or
            // null gives a LIKE item with no value.
            if (srcDocId == null || srcDocId.length() == 0) {
                criteriaItem = new CriteriaItem("docId", String.class);
                criteriaItem.setKeyWord(" LIKE ");
                criteriaItems.add(criteriaItem);
            } else {
                criteriaItem = new CriteriaItem("docId", String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(srcDocId);
                criteriaItems.add(criteriaItem);
            }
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
        // These two transforms go on the block directly with addTransformSupport, not into the
        // returned list.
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
        // Maps property names to value lists. uom and uomId share STKUOM, and the stkattrNId and
        // stkattrN keys use different lists.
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
        // Returns the superclass result; any Throwable is logged and counts as not enabled.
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
     * discNum, discChr and netPrice require SALEPRICE, and listPrice requires LISTPRICE.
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
        // Called after super(...) has returned, so bundle is already set. The key must exist in
        // the pkln bundle, or getString throws MissingResourceException.
        this.putValue(Action.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_DO"));
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // Reads recKey from the destination line bean in the action context and passes it, with
        // "DNN" and multrnSetting, to TransferFromSelectionControl. If the bean or property cannot
        // be read, or recKey is not a BigDecimal, the error is logged and null is returned instead
        // of a control.
        try {
            final Object destinationLineBean = this.getContextValue("destinationLineBean");
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            return new TransferFromSelectionControl("DNN", recKey, this.multrnSetting);
        } catch (Throwable ex) {
            LOG.error("error setting up selection control", ex);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(TransferFromDoAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SRC_DOC_ID = "srcDocId";
    private static final String YES = "Y";
    /**
     * Kept for setupSelectionControl, which hands it to TransferFromSelectionControl.
     */
    private final String multrnSetting;

    /**
     * The last argument to super is 1 only when multrnSetting equals "Y" exactly; null or any
     * other value gives 0.
     */
    public TransferFromDoAction(View compoundView, Block block, Properties clientConfig, String multrnSetting) {
        super(compoundView, block, clientConfig, TrnPklFromDo.class, TrnPklFromDoDBT.class, "DNN", "PKLN", YES.equals(multrnSetting) ? 1 : 0);
        this.multrnSetting = multrnSetting;

        postInit();
    }
}
