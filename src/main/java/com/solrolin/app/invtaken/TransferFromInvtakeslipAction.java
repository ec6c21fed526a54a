/*
 * Defines a transfer action that takes inventory-take-slip records as the source for
 * inventory-take records, building on DefaultTransferAction. The constructor hands the base class
 * the source bean type, its DBT type and two code strings, then labels the action from the
 * "invtaken" bundle. The three setup methods return fresh collections: search criteria preset from
 * the destination bean in the action's context, transform supports for the lookup columns, and
 * lists of values keyed by bean property. The bundle field is the only state shared between the
 * constructor and postInit.
 */
package com.solrolin.app.invtaken;

import com.bririren.beans.TrnInvtakeFromInvtakeslip;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromInvtakeslipAction extends DefaultTransferAction {
    
    private static final Log LOG = LogFactory.getLog(TransferFromInvStoreAttrAction.class);    
    /**
     * Field initializers run after super(...) returns and before the rest of the constructor body,
     * so this bundle is ready when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtaken", BundleControl.getAppBundleControl());

    public TransferFromInvtakeslipAction(View compoundView, Properties clientConfig) {
        // The bean class, its DBT class and the two codes are passed through unchanged; what the
        // base class does with them is decided there.
        super(compoundView,
                clientConfig,
                TrnInvtakeFromInvtakeslip.class,
                TrnInvtakeFromInvtakeslipDBT.class,
                "INVTAKESLIPN",
                "INVTAKEN");
        // Must stay after super(...) so the bundle field has already been initialized.
        postInit();
    }

    /**
     * Builds a new set on each call; name and stkId carry only a LIKE keyword with no value, while
     * storeId is fixed with "=" to the destination bean's store.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        // Any failure, for example a missing "destinationBean" context value or a bean without a
        // storeId property, is caught and logged, and the set is returned with just the name and
        // stkId items.
        try {
            // preset the store criteria from the destination bean
            Object destinationBean = getContextValue("destinationBean"); 
            
            // BeanUtils returns the property as a String, so a null storeId yields a criteria item
            // whose value is null.
            String storeId = BeanUtils.getProperty(destinationBean, "storeId");
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
            storeIdCriteriaItem.setKeyWord("=");
            storeIdCriteriaItem.setValue(storeId);
            preloadedCriteriaItems.add(storeIdCriteriaItem);
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
        
        return preloadedCriteriaItems;
    }       
    
    /**
     * Builds a new list in insertion order, one transform support per lookup; the system constant
     * entry comes first, followed by the name lookups.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Invtakeslipmas_Type());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Stktakeplan_Name());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());     

        return customizeTransformSupports;
    }

    /**
     * Keys are bean property names, so each must match a property exactly; for example
     * "stkattr1Id" maps to STKATTR1 while "stkattr1" maps to STKATTR1DTLALL, giving two different
     * lists.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("takeId", LOVBeanMarks.STKTAKEPLAN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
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
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());       
        return customizeLOVBeans;
    }    

    /**
     * ResourceBundle.getString throws MissingResourceException if the key is absent, which would
     * abort construction of the action.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_INVTAKESLIP"));
    }
    
}
