/*
 * Sets up the transfer action that copies sales order lines into a packing-list document. It
 * passes "SON", "PKLN", the bean class and the buffering-thread class to DefaultTransferAction.
 * The setup methods supply preloaded search criteria, display transforms, a lookup list for each
 * field, price-field privileges and a selection control. Two of them read the destination header
 * or line from the action context under "destinationBean" and "destinationLineBean". The
 * constructor keeps multrnSetting, which picks the integer flag passed to the superclass and is
 * also handed to the selection control.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromSo;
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

class TransferFromSoAction extends DefaultTransferAction {

    /**
     * Fixed filters limit the list to the current location, status 'E' and documents dated today
     * or earlier. The LIKE items carry no value here; they only set the operator for docId, name,
     * custRef, ourRef, remark and stkId.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome ah = super.getApplicationHome();

        Set<CriteriaItem> cis = new HashSet<CriteriaItem>();

        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(ah.getLocId());
        cis.add(ci);

        ci = new CriteriaItem("statusFlg", Character.class);
        ci.setKeyWord("=");
        ci.setValue(new Character('E'));
        cis.add(ci);

        ci = new CriteriaItem("docDate", Date.class);
        ci.setKeyWord("<=");
        ci.setValue(BusinessUtility.today());
        cis.add(ci);

        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord(" LIKE ");
        cis.add(ci);

        ci = new CriteriaItem("name", String.class);
        ci.setKeyWord(" LIKE ");
        cis.add(ci);

        ci = new CriteriaItem("custRef", String.class);
        ci.setKeyWord(" LIKE ");
        cis.add(ci);

        ci = new CriteriaItem("ourRef", String.class);
        ci.setKeyWord(" LIKE ");
        cis.add(ci);

        ci = new CriteriaItem("remark", String.class);
        ci.setKeyWord(" LIKE ");
        cis.add(ci);
        
        ci = new CriteriaItem("stkId", String.class);
        ci.setKeyWord(" LIKE ");
        cis.add(ci);
        
        // The customer filter is optional: a null or empty custId on the destination header adds
        // nothing. A failure while reading it is logged, and the items built so far are still
        // returned.
        try {
            Object destinationBean = this.getContextValue("destinationBean");
            String custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            if (custId != null && custId.length() != 0) {
                ci = new CriteriaItem("custId", String.class);
                ci.setKeyWord("=");
                ci.setValue(custId);
                cis.add(ci);
            }            
        } catch (Throwable t) {
            LOG.error("error setting up", t);
        }
        
        return cis;
    }

    /**
     * Most transforms go into the returned list, but the line-type and unit-weight transforms are
     * added straight to the block instead.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        return customizeTransformSupports;
    }

    /**
     * Keys are field names. uom and uomId share the same unit list, while each stkattrNId key and
     * its plain stkattrN key point at different lists.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * Returns true only when the superclass check passes; an exception thrown by that check is
     * logged and counts as not enabled.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (super.furtherCheckEnabled(bean)) {
                return true;
            }
        } catch (Throwable t) {
            LOG.error("error checking", t);
        }

        return false;
    }

    /**
     * Links discNum, discChr and netPrice to the SALEPRICE privilege code, and listPrice to
     * LISTPRICE.
     */
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl dsc = new DefaultSecurityControl();
        dsc.registerPrivilege("discNum", "SALEPRICE");
        dsc.registerPrivilege("discChr", "SALEPRICE");
        dsc.registerPrivilege("listPrice", "LISTPRICE");
        dsc.registerPrivilege("netPrice", "SALEPRICE");
        return dsc;
    }
    private final static Log LOG = LogFactory.getLog(TransferFromSoAction.class);
    private final static String PROPERTY_CUST_ID = "custId";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String YES = "Y";
    /**
     * Instance initializers run after the super call and before the constructor body, so the
     * bundle is ready when postInit reads from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    private final String multrnSetting;

    public TransferFromSoAction(View view, Block block, Properties prprts, String multrnSetting) {
        // The last argument is 1 only when multrnSetting equals "Y". Any other value, null
        // included, gives 0, because the equals call is made on the constant.
        super(view, block, prprts, TrnPklFromSo.class, TrnPklFromSoDBT.class, "SON", "PKLN", YES.equals(multrnSetting) ? 1 : 0);
        // Assigned only after the superclass constructor returns, so the field is set from this
        // point on.
        this.multrnSetting = multrnSetting;
        postInit();
    }

    private void postInit() {
        // ResourceBundle.getString throws if ACTION_TRANSFER_FROM_SO is missing from the pkln
        // bundle, and the constructor then fails.
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SO"));
    }

    /**
     * Builds a selection control keyed to the recKey of the current destination line, together
     * with "SON" and the stored multrnSetting.
     */
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationLineBean = this.getContextValue("destinationLineBean");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            return new TransferFromSelectionControl("SON", recKey, multrnSetting);
        } catch (Throwable t) {
            LOG.error("error setting up selection control", t);
            return null;
        }
    }
    
}
