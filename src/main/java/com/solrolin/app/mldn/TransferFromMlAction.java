/*
 * Configures a transfer action whose source rows are TrnMldFromMl beans loaded by TrnMldFromMlDBT,
 * handing these classes to the shared DefaultTransferAction. The constructor passes them to the
 * base class and then runs postInit to set the label and security control. The setup methods
 * supply the criteria preloaded into the source search, the transform supports that render coded
 * fields, and the value lists for lookup fields. The vessel criterion is read from the destination
 * bean held in the action's context.
 */
package com.solrolin.app.mldn;

import com.bririren.beans.TrnMldFromMl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromMlAction extends DefaultTransferAction {
    private final static Log LOG = LogFactory.getLog(TransferFromMlAction.class);
    private final static String PROPERTY_TRN_VALUE = "trnValue";
    private final static String PROPERTY_VSL_ID = "vslId";

    public TransferFromMlAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnMldFromMl.class, TrnMldFromMlDBT.class, PROPERTY_TRN_VALUE, "MLN", "MLDN");
        // Runs after the field initializers, so bundle is already loaded when postInit reads the
        // action name from it.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // Only source documents with status flag L are offered, the same value as the STATUS_FLG
        // filter in TrnMldFromMlDBT.
        statusFlgCriteriaItem.setValue(new Character('L'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId and remark get a LIKE operator but no value here.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        try {    
            // The vessel comes from the destination bean in the action context, so the source list
            // is limited to that bean's vslId.
            Object destinationBean = getContextValue("destinationBean");
            String vslId = BeanUtils.getProperty(destinationBean, PROPERTY_VSL_ID);
            CriteriaItem custIdCriteriaItem = new CriteriaItem(PROPERTY_VSL_ID, String.class);
            // Unlike the items above, no keyword is set; the value is only added with addValue.
            custIdCriteriaItem.addValue(vslId);
            preloadedCriteriaItems.add(custIdCriteriaItem);
            return preloadedCriteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
            return null;
        }
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // A new list is built on each call; the four supports cover the status flag and the user,
        // transport and vessel names.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Mlmas_StatusFlg());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are the bean property names that get a lookup list; a new map is built on each
        // call.
        Map<String,LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGVIEW());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("custId", LOVBeanMarks.MLOWNERCUST());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        return customizeLOVBeans;
    }

    /**
     * Labels come from the mldn bundle, loaded through the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mldn", BundleControl.getAppBundleControl());
    private void postInit(){
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_ML"));
        // The transfer is checked against a new DefaultSecurityControl created for this action.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
}
