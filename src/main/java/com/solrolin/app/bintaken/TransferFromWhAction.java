/*
 * Adds a transfer action to the bin-take header that pulls TrnWhbintrnFromWhSummary rows through
 * TrnWhbintrnFromWhSummaryDBT, under the "WHSUMMARY" and "BINTAKEN" codes given to
 * DefaultTransferAction. The overrides supply what the base class asks for: a preset filter on the
 * destination's bin, the name lookups for result columns and the LOV map for the summary fields.
 * The constructor sets the visible action name once the base setup has finished.
 */
package com.solrolin.app.bintaken;

import com.bririren.beans.TrnWhbintrnFromWhSummary;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWhAction extends DefaultTransferAction {

    public TransferFromWhAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnWhbintrnFromWhSummary.class,
                TrnWhbintrnFromWhSummaryDBT.class, "WHSUMMARY", "BINTAKEN");
        // Instance fields such as bundle are only initialised after super returns, so the action
        // name is set here in postInit and cannot be set in the super call.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        try {
            // The destination bean is taken from the action's context values and read by
            // reflection, so it needs only a whbinId property.
            Object destinationBean = this.getContextValue("destinationBean");

            String whbinId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_WHBIN_ID);
            // For example, a whbinId of "B01" adds one criterion, whbinId = "B01". A null or empty
            // id adds nothing and the returned set stays empty.
            if (whbinId != null && whbinId.length() != 0) {
                CriteriaItem whbinIdCriteriaItem = new CriteriaItem(PROPERTY_WHBIN_ID, String.class);
                whbinIdCriteriaItem.setKeyWord("=");
                whbinIdCriteriaItem.setValue(whbinId);
                preloadedCriteriaItems.add(whbinIdCriteriaItem);
            }
        } catch (Throwable t) {
            // Any failure, such as a missing destination bean, a missing property or a non-String
            // value, is logged. The set is then returned without a bin criterion instead of
            // throwing.
            LOG.error("error setting up", t);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Whbinmas_Remark());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Whowner_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Unlike the header block, orgId here uses ORGSELF, and the five attribute fields use the
        // DTLALL lists rather than stock-specific ones.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("whbinId", LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("whownerId", LOVBeanMarks.WHOWNER());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_WH"));
    }
    private static final Log LOG = LogFactory.getLog(TransferFromWhAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("bintaken", BundleControl.getAppBundleControl());
    /**
     * One constant names both the property read from the destination bean and the criterion field,
     * so the filter always targets the same field it was read from.
     */
    private static final String PROPERTY_WHBIN_ID = "whbinId";
}
