/*
 * Configures a DefaultTransferAction that brings TrnFromPosvip data into the screen. The
 * constructor passes the bean class, the TrnFromPosvipDBT loader, the "trnValue" property and the
 * "POSVIP" and "POINTADJN" codes to the base class, and postInit then sets the caption and the
 * security control. The setup methods give the base class its preset criteria, display transforms
 * and field lookups.
 */
package com.solrolin.app.pointadjn;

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

class TransferFromPosvipAction extends DefaultTransferAction {

    /**
     * Called after super(...) returns. By then the bundle field initializer has run, so the
     * caption lookup can use it.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_POSVIP"));

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Returns two preset criteria in a HashSet, so their iteration order is not fixed.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // statusFlg is preset to equal the character 'A'.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The name criterion uses the LIKE keyword, written with surrounding spaces, and has no
        // value set here.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * Lists the code-to-name transforms for the transfer view. An ArrayList keeps them in the
     * order they are added.
     */
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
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
     * Maps each transfer field to its lookup. Map keys are unique, so each field has exactly one
     * LOV. orgId uses ORGSELF, while refOrgId uses ORG.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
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
     * This is loaded from the same "pointadjn" bundle as the main application, using the app
     * bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pointadjn", BundleControl.getAppBundleControl());
    /**
     * This property name is passed to the base class as the transfer value key.
     */
    private static final String PROPERTY_TRN_VALUE = "trnValue";

    public TransferFromPosvipAction(
            View compoundView,
            Properties clientConfig) {
        // The base class receives the view, the client config, TrnFromPosvip as the bean,
        // TrnFromPosvipDBT as its loader, the trnValue property, and the "POSVIP" and "POINTADJN"
        // codes.
        super(compoundView,
                clientConfig,
                TrnFromPosvip.class,
                TrnFromPosvipDBT.class,
                PROPERTY_TRN_VALUE,
                "POSVIP",
                "POINTADJN"
        );
        // This must follow super(...), because postInit calls putValue and
        // setTransferSecurityControl on the constructed base.
        postInit();
    }
}
