/*
 * Sets up a transfer action that takes records from the POSVIP source into the POINTADJN document.
 * The action preloads a status filter, registers display transforms and lookup lists, and sets its
 * caption and security control. The three setup methods return fresh collections on every call and
 * are hooks for the DefaultTransferAction base class. The constructor hands that base the
 * TrnFromPosvip bean type and the TrnFromPosvipDBT loader, then runs postInit, which needs the
 * bundle field initialized.
 */
package com.solrolin.app.pointadjn2;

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

@SuppressWarnings({"serial"})
class TransferFromPosvipAction extends DefaultTransferAction {

    // Returns a new set holding one criterion, statusFlg = 'A', so the search starts already
    // filtered; TrnFromPosvipDBT separately enforces STATUS_FLG = 'A' in its SQL, so clearing this
    // criterion does not widen the results.
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {  
        //add default criteria        
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // 'A' is the same status value that the loader's mandatory SQL condition binds.
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);        
        return preloadedCriteriaItems;
    }

    // Builds a new ArrayList on each call, so callers can change the returned list without
    // affecting later calls; entries stay in insertion order.
    public List<TransformSupport> setupTransformSupports() {
		final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
		// The first four entries come from SystemConstantMarks and all later ones from PQMarks.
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

    // Maps bean property names to the lookup list offered for each. Keys must match property names
    // exactly, and because this is a HashMap a repeated key would replace the earlier entry.
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("refVipId", LOVBeanMarks.POSVIPMAS());
        customizeLOVBeans.put("classId", LOVBeanMarks.POSCLASS());
		customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
		customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
		customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
		customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
		// orgId uses ORGSELF while refOrgId below uses ORG, so the two organization fields offer
		// different lookup lists.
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

    // Runs from the constructor after super returns, once instance field initializers have run, so
    // bundle is already set; calling this any earlier would dereference a null bundle.
    private void postInit() {
        // PUT DEFAULT VALUES - start
        this.putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_POSVIP"));       
        // PUT DEFAULT VALUES - end    

        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Installs a new DefaultSecurityControl on the base class for this action's transfers.
        super.setTransferSecurityControl(securityControl);
    }
    // Loaded during construction through the application bundle control; if no "pointadjn" bundle
    // can be found, ResourceBundle.getBundle throws MissingResourceException and the action is
    // never built.
    private final ResourceBundle bundle = ResourceBundle.getBundle("pointadjn", BundleControl.getAppBundleControl()); // NOI18N
    // Property name passed to the base constructor together with the source and target codes.
    private static final String PROPERTY_TRN_VALUE = "trnValue";

    public TransferFromPosvipAction(final View compoundView, final Properties clientConfig) {
        // Passes the bean class, its loader class, the property name and the codes POSVIP and
        // POINTADJN to the base action, in the order its constructor expects.
        super(compoundView, clientConfig, TrnFromPosvip.class, TrnFromPosvipDBT.class, PROPERTY_TRN_VALUE, "POSVIP", "POINTADJN");
        postInit();
    }
}
