/*
 * Sets up a transfer action that copies selected source lines into the current document, by
 * plugging fixed settings into the DefaultTransferAction base class. The constructor passes the
 * bean classes, the codes "SAMPLERN" and "PKLN", and a transfer mode of 1 or 0 to the base class,
 * then sets the action's display name. The overrides supply the preset search criteria, display
 * transforms, field lookups, field privileges and a selection control. The criteria and the
 * selection control both read context values ("destinationBean", "destinationLineBean") through
 * bean property access, so those values must be in place before the base class asks for them.
 */
package com.solrolin.app.pkln;

import com.bririren.beans.TrnPklFromSampler;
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

/**
 * Each setup method builds a new collection on each call and keeps no state of its own.
 */
class TransferFromSamplerAction extends DefaultTransferAction {

    /**
     * Builds the search filters. Some carry fixed values and others carry only an operator, and
     * all go into a HashSet, so their order is not kept.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);        
        locIdCriteriaItem.setKeyWord("=");
        // Restricts the search to the signed-in location held by the application home.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // Only rows whose statusFlg equals 'E' are offered.
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);        
        
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord("<=");
        // Excludes documents dated after today, because the operator is "<=" against today's date.
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);        
        
        // This and the next four LIKE items get no value here, so they only set the operator for
        // the text fields the user may fill in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
                
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
                
        CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
        custRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRefCriteriaItem);
                
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
                
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        
        // If the destination bean already has a customer, the search is limited to that customer;
        // a null or empty custId leaves the search open to all customers.
        try {
            Object destinationBean = this.getContextValue("destinationBean");
            String custId = (String)PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            if (custId != null && custId.length() != 0) {
                CriteriaItem custIdCriteriaItem = new CriteriaItem("custId", String.class);
                custIdCriteriaItem.setKeyWord("=");
                custIdCriteriaItem.setValue(custId);
                preloadedCriteriaItems.add(custIdCriteriaItem);
            }
        } catch (Throwable t) {
            LOG.error("error setting up", t);
        }
        
        return preloadedCriteriaItems;
        
    }

    /**
     * Lists the transforms that turn stored codes and ids into display text (status and tax flags,
     * location, user, employee, project, department, store, organisation, units and stock
     * attributes) for the result columns.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        transformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        transformSupports.add(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesda_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        transformSupports.add(PQMarks.EpLoc_Name());
        transformSupports.add(PQMarks.EpUser_Name());
        transformSupports.add(PQMarks.EpEmp_Name());
        transformSupports.add(PQMarks.Projmas_Name());
        transformSupports.add(PQMarks.EpDept_Name());
        transformSupports.add(PQMarks.Storemas_Name());
        transformSupports.add(PQMarks.StkmasAttr1_Name());
        transformSupports.add(PQMarks.StkmasAttr2_Name());
        transformSupports.add(PQMarks.EpOrg_Name());
        transformSupports.add(PQMarks.Stkuom_UomIdName());
        transformSupports.add(PQMarks.Stkuom_UomName());
        transformSupports.add(PQMarks.Stkattr3Dtl_Name());
        transformSupports.add(PQMarks.Stkattr4Dtl_Name());
        transformSupports.add(PQMarks.Stkattr5Dtl_Name());
        return transformSupports;
    }

    /**
     * Maps each editable field name to its lookup list. "uom" and "uomId" share the same unit
     * lookup, and "stkattrN" and "stkattrNId" use separate detail and header lookups.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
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
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * Returns the base class result, but any exception thrown by the base check is logged and
     * treated as false instead of being passed on.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (super.furtherCheckEnabled(bean)) {
                return true;
            }
        } catch (Throwable t) {
            LOG.error("error checking", t);
            return false;
        }
        return false;
    }

    /**
     * Ties price fields to privileges: discNum, discChr and netPrice all need SALEPRICE, and
     * listPrice needs LISTPRICE.
     */
    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }
    
    private void postInit() {
        // The bundle field is already set here, because instance field initialisers run after the
        // super constructor returns and before this call in the constructor.
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SAMPLER"));
    }

    /**
     * Reads the "MULTRN" setting and the destination line's recKey, so that the control can load
     * the lines already recorded against that line.
     */
    @Override
    public SelectionControl setupSelectionControl() {
        try {
            String mulTrnSetting = BusinessUtility.getAppSetting(super.getApplicationHome(), "MULTRN");
            Object destinationLineBean = getContextValue("destinationLineBean");
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_REC_KEY);
            return new TransferFromSelectionControl("SAMPLERN", recKey, mulTrnSetting);
        } catch (Throwable th) {
            LOG.error("error setting up selection control", th);
            // If the setting or the recKey cannot be read, the failure is logged and no selection
            // control is returned.
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(TransferFromSamplerAction.class);
    /**
     * Loads the "pkln" bundle through the application's bundle control; the action name comes from
     * it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pkln", BundleControl.getAppBundleControl());
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_REC_KEY = "recKey";

    private static final String YES = "Y";
    
    public TransferFromSamplerAction(View compoundView, Block block, Properties systemProperties, String mulTrnSetting) {
        // Only an exact "Y" gives mode 1. Null or any other value gives 0.
        super(compoundView, block, systemProperties, TrnPklFromSampler.class, TrnPklFromSamplerDBT.class, "SAMPLERN", "PKLN", "Y".equals(mulTrnSetting) ? 1 : 0);
        this.postInit();
    }

}
