/*
 * Sets up a transfer action over TrnFromRfidCart records by extending DefaultTransferAction and
 * overriding its setup hooks. The hooks return the search criteria, the name transforms and the
 * per-field lookup lists. The constructor hands the superclass the bean class, the
 * TrnFromRfidCartDBT class and the codes "RFID" and "INVTRNN". After that call returns, the bundle
 * field is initialised and postInit names the action from it.
 */
package com.solrolin.app.invtrnn;

import com.bririren.beans.TrnFromRfidCart;
import com.bririren.framework.ApplicationHome;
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
import javax.swing.Action;

class TransferFromRfidAction extends DefaultTransferAction {
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The user and location are read when this method runs, so the two fixed filters below
        // hold the values current at that moment.
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        
        final CriteriaItem pluIdCriteriaItem = new CriteriaItem("pluId", String.class);
        // The three LIKE items (pluId, name, stkId) get no preset value. Their keyword is padded
        // with spaces, while the fixed filters use a bare "=".
        pluIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(pluIdCriteriaItem);

        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        
        final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        // This is a fixed equality filter on the signed-in user id. The location filter below is
        // built the same way from getLocId.
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
                        
        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Each entry is a PQMarks name transform, covering attributes 1 and 2, unit, user and
        // location. The ArrayList keeps them in the order added.
        final List<TransformSupport> customizeTransformSupports = new ArrayList();
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean field names, and each one maps to the lookup list offered for that field,
        // for example the PLUMASINV list for pluId.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASINV());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL()); 
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL()); 
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        return customizeLOVBeans;
    }
    
    /**
     * This is called from the constructor after super(...) returns. Java runs instance field
     * initialisers right after the superclass constructor, so bundle is already set here even
     * though it is declared below.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_RFID"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnn", BundleControl.getAppBundleControl());
    
    public TransferFromRfidAction(View compoundView, Properties clientConfig) {
        // The bean class, its DBT class and the two codes are passed unchanged. postInit must
        // follow this call, because bundle is not initialised until it returns.
        super(compoundView, clientConfig, TrnFromRfidCart.class, TrnFromRfidCartDBT.class, "RFID", "INVTRNN");
        postInit();
    }
    
}
