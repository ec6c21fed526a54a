/*
 * Specializes the framework's transfer action to pull VIP master records into this document. The
 * constructor hands the parent the TrnFromPosvip bean, the TrnFromPosvipDBT loader, the trnValue
 * property name and the POSVIP and PTSCLRBHN codes. postInit then sets the label and the security
 * control. The three setup methods give the parent fixed tables: starting search criteria, display
 * transforms for coded fields, and list-of-values pickers keyed by field name. Each call builds
 * new collections, so a caller changing one result does not affect later calls.
 */
package com.solrolin.app.ptsclrbhn;

import com.bririren.beans.TrnFromPosvip;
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

/**
 * Package-private; PTSCLRBHN creates one and installs it on the header block.
 */
class TransferFromPosvipAction extends DefaultTransferAction {
    
    /**
     * Reads bundle, so it can only run once field initializers have completed. That holds because
     * the constructor calls it after super(...). The menu label comes from the
     * ACTION_TRANSFER_FROM_POSVIP bundle key.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_POSVIP"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    
    /**
     * Offers two starting criteria: statusFlg fixed to 'A', and a name LIKE criterion created
     * without a value. They are held in a HashSet, so the order of the returned criteria is not
     * fixed.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        CriteriaItem c;

        c = new CriteriaItem("statusFlg", Character.class);
        c.setKeyWord("=");
        c.setValue(Character.valueOf('A'));
        preloadedCriteriaItems.add(c);
        
        c = new CriteriaItem("name", String.class);
        c.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(c);

        return preloadedCriteriaItems;
    }
    
    /**
     * Returns a new ArrayList in insertion order. Each entry is a SystemConstantMarks or PQMarks
     * transform for one coded VIP attribute, such as gender, status, class, the city-to-zone
     * location fields, the eight self-defined fields and the creating user.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.PosVipMas_Gender());
        customizeTransformSupports.add(SystemConstantMarks.PosVipMas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._SmsFlg());
        customizeTransformSupports.add(SystemConstantMarks._EncryptFlg());
        customizeTransformSupports.add(PQMarks.PosVipClass_ClassName());
        customizeTransformSupports.add(PQMarks.EpCity_Name());
        customizeTransformSupports.add(PQMarks.EpState_Name());
        customizeTransformSupports.add(PQMarks.EpCountry_Name());
        customizeTransformSupports.add(PQMarks.EpZone_Name());
        customizeTransformSupports.add(PQMarks.Crmtitle_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.VipEducation_Name());
        customizeTransformSupports.add(PQMarks.VipIncome_Name());
        customizeTransformSupports.add(PQMarks.VipMarriage_Name());
        customizeTransformSupports.add(PQMarks.VipProfession_Name());
        customizeTransformSupports.add(PQMarks.VipOccupation_Name());
        customizeTransformSupports.add(PQMarks.VipSource_Name());
        customizeTransformSupports.add(PQMarks.PosShopMas_ShopName());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas1_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas2_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas3_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas4_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas5_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas6_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas7_Name());
        customizeTransformSupports.add(PQMarks.VipSelfmas8_Name());
        customizeTransformSupports.add(PQMarks.Customer_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_RefOrgName());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpApp_AppName());
        customizeTransformSupports.add(PQMarks.EpUser_CreateUserName());
        return customizeTransformSupports;
    }
    
    /**
     * Maps field names to list-of-values beans. All keys are distinct, so no entry overwrites
     * another. orgId uses the ORGSELF list, while refOrgId uses the general ORG list.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("refVipId", LOVBeanMarks.POSVIPMAS());
        customizeLOVBeans.put("classId", LOVBeanMarks.POSCLASS());
        customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("titleId", LOVBeanMarks.CRMTITLE());
        customizeLOVBeans.put("educationId", LOVBeanMarks.EDUCATION());
        customizeLOVBeans.put("incomeId", LOVBeanMarks.INCOME());
        customizeLOVBeans.put("marriageId", LOVBeanMarks.MARRIAGE());
        customizeLOVBeans.put("professionId", LOVBeanMarks.PROFESSION());
        customizeLOVBeans.put("occupationId", LOVBeanMarks.OCCUPATION());
        customizeLOVBeans.put("sourceId", LOVBeanMarks.SOURCE());        
        customizeLOVBeans.put("shopId", LOVBeanMarks.POSSHOP());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("self1Id", LOVBeanMarks.VIPSELF1());
        customizeLOVBeans.put("self2Id", LOVBeanMarks.VIPSELF2());
        customizeLOVBeans.put("self3Id", LOVBeanMarks.VIPSELF3());
        customizeLOVBeans.put("self4Id", LOVBeanMarks.VIPSELF4());
        customizeLOVBeans.put("self5Id", LOVBeanMarks.VIPSELF5());
        customizeLOVBeans.put("self6Id", LOVBeanMarks.VIPSELF6());
        customizeLOVBeans.put("self7Id", LOVBeanMarks.VIPSELF7());
        customizeLOVBeans.put("self8Id", LOVBeanMarks.VIPSELF8());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("refOrgId", LOVBeanMarks.ORG());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        return customizeLOVBeans;
    }

    /**
     * Instance fields are not yet initialized while the parent constructor runs, so the label and
     * security control are set afterwards in postInit.
     */
    public TransferFromPosvipAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromPosvip.class, TrnFromPosvipDBT.class, PROPERTY_TRN_VALUE, "POSVIP", "PTSCLRBHN");
        postInit();
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("ptsclrbhn", BundleControl.getAppBundleControl());
    /**
     * Static, so it can be used inside the super(...) call, where instance fields may not be
     * referenced.
     */
    private static final String PROPERTY_TRN_VALUE = "trnValue";
}
