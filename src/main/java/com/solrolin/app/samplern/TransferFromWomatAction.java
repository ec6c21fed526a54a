/*
 * Sets up a transfer action between the WOMAT and SAMPLERN document codes by overriding the setup
 * hooks of DefaultTransferAction. Those hooks supply the search criteria preloaded with the
 * current location and status flags, a list of transform supports, lookup (LOV) beans keyed by
 * field name, and a security control over cost fields. The constructor hands the bean class, the
 * DBT class and both codes to the superclass. It then names the action from the samplern resource
 * bundle.
 */
package com.solrolin.app.samplern;

import com.bririren.beans.TrnSamplerFromWomat;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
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

class TransferFromWomatAction extends DefaultTransferAction {
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Fixed to the application home's location with "=", so the search is limited to rows of
        // the current location.
        CriteriaItem filid = new CriteriaItem("locId", String.class);
        filid.setKeyWord("=");
        filid.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(filid);
        // An IN criterion whose value list gets both characters, E and F, so rows with either
        // status flag match.
        CriteriaItem statusFlgItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgItem.setKeyWord(" IN ");
        statusFlgItem.addValue(new Character('E'));
        statusFlgItem.addValue(new Character('F'));
        preloadedCriteriaItems.add(statusFlgItem);
        // This item and the next three carry only a LIKE keyword and get no value in this method.
        CriteriaItem docIdItem = new CriteriaItem("docId", String.class);
        docIdItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdItem);
        CriteriaItem nameItem = new CriteriaItem("name", String.class);
        nameItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameItem);
        CriteriaItem remarkItem = new CriteriaItem("remark", String.class);
        remarkItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkItem);
        CriteriaItem stkIdItem = new CriteriaItem("stkId", String.class);
        stkIdItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdItem);
        // Held in a HashSet, so the order of the six items is not kept.
        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // One entry per column transformation, taken from system constants and PQ marks.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatuslock_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Womas_WoType());
        customizeTransformSupports.add(SystemConstantMarks.Linetypemat_LineType());
        customizeTransformSupports.add(SystemConstantMarks._BulkFlg());
        customizeTransformSupports.add(SystemConstantMarks._ChkFlg());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Wotype_Description());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Routemas_Description());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Customer_SrcCustName());
        customizeTransformSupports.add(PQMarks.Optmas_Description());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcAppName());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
                
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names and values are the LOV beans used for those fields.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        // HashMap.put replaces an existing key, so this entry is overwritten by the later stkId
        // put and stkId ends up with STKMASINV.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("routeId", LOVBeanMarks.ROUTE());
        customizeLOVBeans.put("wotypeId", LOVBeanMarks.WOTYPE());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASINV());
        // stkIdProd shares the STKMASINV bean with stkId.
        customizeLOVBeans.put("stkIdProd", LOVBeanMarks.STKMASINV());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("srcCustId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkIdMat", LOVBeanMarks.STKMAS());
        return customizeLOVBeans;
    }
    
    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // lastGrCost and costDist are both tied to the one COSTPRICE privilege, so both fields
        // depend on that privilege.
        securityControl.registerPrivilege("lastGrCost", "COSTPRICE");
        securityControl.registerPrivilege("costDist", "COSTPRICE");
        return securityControl;
    }
    
    /**
     * Reads the bundle field, so it needs that field's initializer to have run already.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_WOMAT"));
    } 
    
    /**
     * Loaded with the application's bundle control; getBundle throws MissingResourceException if
     * no samplern bundle is found.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("samplern", BundleControl.getAppBundleControl());
    
    public TransferFromWomatAction(View compoundView, Block block, Properties clientConfig) {
        // Passes the WOMAT and SAMPLERN codes along with the bean and DBT classes.
        super(compoundView, block, clientConfig, TrnSamplerFromWomat.class, TrnSamplerFromWomatDBT.class, "WOMAT", "SAMPLERN");
        // Field initializers run after super returns and before this line, so bundle is set when
        // postInit reads ACTION_TRANSFER_FROM_WOMAT.
        postInit();
    }

}
