/*
 * Configures a DefaultTransferAction that lists in-transit stock, using TrnFromIntransit rows and
 * TrnFromIntransitDBT. Unlike the sibling actions, it gives its search criteria fixed values. The
 * warehouse comes from the destinationBean context value, and the bin comes from the DEFINTRANSIT
 * application setting. A stock id is left open for LIKE matching. PROPERTY_WH_ID is used in three
 * places: the property read from the destination bean, the criterion's field name and the picker
 * key. Changing it changes all three together. The constructor loads the whbintrnn bundle after
 * the super call and then sets the action name.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.beans.TrnFromIntransit;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromIntransitAction extends DefaultTransferAction {

    /**
     * Used only to record failures while reading the destination warehouse.
     */
    private static final Log LOG = LogFactory.getLog(TransferFromIntransitAction.class);

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem criteriaItem;

        // Taken before the try block because the DEFINTRANSIT lookup below needs it even when the
        // warehouse read fails.
        ApplicationHome applicationHome = super.getApplicationHome();

        // restrict to the warehouse of the destination document
        try {
            // PropertyUtils.getProperty throws on a null bean or a bean without a whId getter. A
            // non-String value fails the cast. Each of these lands in the catch, so the warehouse
            // criterion is skipped and the rest is still added.
            Object destinationBean = getContextValue("destinationBean");

            String whId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_WH_ID);

            // A null or empty whId adds no warehouse criterion. For example, whId "W01" adds whId
            // = "W01".
            if (whId != null && whId.length() != 0) {
                criteriaItem = new CriteriaItem(PROPERTY_WH_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(whId);
                preloadedCriteriaItems.add(criteriaItem);
            }
        } catch (Throwable ex) {
            // The error is logged and not rethrown, so the search can open without the warehouse
            // restriction.
            LOG.error("error setting up", ex);
        }
        
        // restrict to the default in-transit bin
        String whbinId = com.bririren.persistence.utl.BusinessUtility.getAppSetting(applicationHome, "DEFINTRANSIT");
        
        // This lookup is outside the try block, so an exception from getAppSetting propagates to
        // the caller. A null or empty setting adds no bin criterion.
        if (whbinId != null && whbinId.length() != 0) {
            criteriaItem = new CriteriaItem("whbinId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(whbinId);
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        // Always added with no value, so stkId stays open for LIKE matching, unlike the fixed whId
        // and whbinId criteria.
        criteriaItem = new CriteriaItem("stkId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Has no system-constant transformers, only PQMarks name lookups for warehouse,
        // organization, stock attributes and stock names, kept in this order.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();

        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, com.bririren.framework.LOVBean> setupLOVBeans() {
        // whId and whbinId get pickers here, so the two fields that may be preset above can still
        // be chosen from a list.
        Map<String, com.bririren.framework.LOVBean> customizeLOVBeans = new HashMap<>();

        customizeLOVBeans.put(PROPERTY_WH_ID, com.bririren.persistence.lov.LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("stkattr1",LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2",LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3",LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4",LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5",LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("orgId", com.bririren.persistence.lov.LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("whbinId", com.bririren.persistence.lov.LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("stkId", com.bririren.persistence.lov.LOVBeanMarks.STKMAS());
        return customizeLOVBeans;
    }

    /**
     * getString throws MissingResourceException if ACTION_TRANSFER_FROM_INTRANSIT is absent. It
     * needs bundle to be set already.
     */
    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_INTRANSIT"));
    }

    /**
     * Assigned once in the constructor and read only by postInit.
     */
    private final ResourceBundle bundle;

    /**
     * Serves as the destination-bean property name, the criterion field name and the LOV map key.
     */
    private static final String PROPERTY_WH_ID = "whId";

    public TransferFromIntransitAction(View compoundView, Properties clientConfig) {
        // Runs before bundle is assigned, since Java requires the super call first.
        super(compoundView, clientConfig, TrnFromIntransit.class, TrnFromIntransitDBT.class, "INTRANSIT", "WHBINTRNN");
        bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
        // Kept after the bundle assignment because postInit reads bundle.
        postInit();
    }

}
