/*
 * Configures a DefaultTransferAction for TrnFromPkl rows loaded through TrnFromPklDBT, passing
 * trnQty and the codes "PKLN" and "TRUCKNOTEN" to the superclass. The overrides supply three
 * things: preset search criteria (the user's location, and document dates from today on), the
 * transforms listed for display, and the value lists used to pick ids. The constructor loads the
 * trucknoten resource bundle before calling postInit, which reads it to set the action's label.
 */
package com.solrolin.app.trucknoten;

import com.bririren.beans.TrnFromPkl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromPklAction extends DefaultTransferAction  {
    
    private static final Log LOG = LogFactory.getLog(TransferFromPklAction.class);
    
    private final ResourceBundle bundle;
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    
    
    public TransferFromPklAction(View compoundView, Properties clientConfig) {
        super(
            compoundView, 
            clientConfig, 
            TrnFromPkl.class, 
            TrnFromPklDBT.class, 
            PROPERTY_TRN_QTY, 
            "PKLN", 
            "TRUCKNOTEN");
        // postInit reads bundle, so it must stay after this assignment.
        this.bundle = ResourceBundle.getBundle("trucknoten", BundleControl.getAppBundleControl());
        
        postInit();
    }
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The criteria are built fresh on each call from the ApplicationHome. locId must equal the
        // current location, and docDate uses >= today, so documents dated before today are outside
        // the preset.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> critItemSet = new HashSet<CriteriaItem>();
        CriteriaItem citLocId = new CriteriaItem(PROPERTY_LOC_ID, String.class);
        citLocId.setKeyWord("=");
        citLocId.setValue(applicationHome.getLocId());
        critItemSet.add(citLocId);
        
        CriteriaItem citDocDate = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
        citDocDate.setKeyWord(">=");
        citDocDate.setValue(BusinessUtility.today());
        critItemSet.add(citDocDate);
        
        return critItemSet;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // One TransformSupport is added for each marked column: the status flag from system
        // constants, plus the location, org, user, department, project, supplier and customer
        // names.
        List<TransformSupport> transformSupportList = new ArrayList<TransformSupport>();
        transformSupportList.add(SystemConstantMarks.Docstatus_StatusFlg());
        transformSupportList.add(PQMarks.EpLoc_Name());
        transformSupportList.add(PQMarks.EpOrg_Name());
        transformSupportList.add(PQMarks.EpUser_Name());
        transformSupportList.add(PQMarks.EpDept_Name());
        transformSupportList.add(PQMarks.Projmas_Name());
        transformSupportList.add(PQMarks.Supplier_Name());
        transformSupportList.add(PQMarks.Customer_Name());
        return transformSupportList;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names, and each maps to the LOVBean offered for that id. locId
        // uses LOCASSIGN, and orgId uses ORGSELF.
        Map<String, LOVBean> beanSet = new HashMap<String, LOVBean>();
        beanSet.put("orgId", LOVBeanMarks.ORGSELF());
        beanSet.put("locId", LOVBeanMarks.LOCASSIGN());
        beanSet.put("userId", LOVBeanMarks.EPUSER());
        beanSet.put("custId", LOVBeanMarks.CUSTOMER());
        beanSet.put("suppId", LOVBeanMarks.SUPPLIER());
        beanSet.put("deptId", LOVBeanMarks.DEPT());
        beanSet.put("projId", LOVBeanMarks.PROJMAS());


        return beanSet;    
    }

    /**
     * Sets Action.NAME, the label Swing shows for the action, from the ACTION_TRANSFER_FROM_PKL
     * key. If the key is missing, getString throws MissingResourceException during construction.
     */
    private void postInit() {
        this.putValue(
            Action.NAME,
            bundle.getString("ACTION_TRANSFER_FROM_PKL"));
    }
    
}
