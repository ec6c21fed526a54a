package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.framework.SystemSetting;
import com.bririren.framework.TransformSupport;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.HashSet;
import java.util.Set;

// Static factory methods that build LOV beans for a range of lookup screens.
public class LOVBeanMarks {
    public synchronized static LOVBean EPAPPALLCHARSET() {
        return new LOVBean("EPAPPALLCHARSET", LOVBeanClass.getLovBeanClass("EPAPPALLCHARSET"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPDOCNCHARSET() {
        return new LOVBean("EPAPPDOCNCHARSET", LOVBeanClass.getLovBeanClass("EPAPPDOCNCHARSET"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPPICK() {
        return new LOVBean("EPAPPPICK", LOVBeanClass.getLovBeanClass("EPAPPPICK"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPBIDIST() {
        return new LOVBean("EPAPPBIDIST", LOVBeanClass.getLovBeanClass("EPAPPBIDIST"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPASSET() {
        return new LOVBean("EPAPPASSET", LOVBeanClass.getLovBeanClass("EPAPPASSET"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPENQSALES() {
        return new LOVBean("EPAPPENQSALES", LOVBeanClass.getLovBeanClass("EPAPPENQSALES"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPRPT() {
        return new LOVBean("EPAPPRPT", LOVBeanClass.getLovBeanClass("EPAPPRPT"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean ROLE() {
        return new LOVBean("ROLE", LOVBeanClass.getLovBeanClass("ROLE"), OfflineLOV.class,
                new String[]{"roleId", "name"});
    }

    public synchronized static LOVBean TRUCKMAS() {
        return new LOVBean("TRUCKMAS", LOVBeanClass.getLovBeanClass("TRUCKMAS"), OfflineLOV.class,
                new String[]{"truckId", "name"});
    }

    public synchronized static LOVBean DRIVERMAS() {
        return new LOVBean("DRIVERMAS", LOVBeanClass.getLovBeanClass("DRIVERMAS"), OfflineLOV.class,
                new String[]{"driverId", "name"});
    }

    public synchronized static LOVBean CITY() {
        return new LOVBean("CITY", LOVBeanClass.getLovBeanClass("CITY"), OfflineLOV.class,
                new String[]{"cityId", "name", "stateId", "countryId"});
    }

    public synchronized static LOVBean DCITY() {
        return new LOVBean("DCITY", LOVBeanClass.getLovBeanClass("DCITY"), OfflineLOV.class,
                new String[]{"cityId", "name", "stateId", "countryId"});
    }

    public synchronized static LOVBean POSSHOP() {
        return new LOVBean("POSSHOP", LOVBeanClass.getLovBeanClass("POSSHOP"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId"});
    }

    public synchronized static LOVBean POSSHOPACTIVE() {
        return new LOVBean("POSSHOPACTIVE", LOVBeanClass.getLovBeanClass("POSSHOPACTIVE"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId"});
    }

    public synchronized static LOVBean POSSHOPORG() {
        return new LOVBean("POSSHOPORG", LOVBeanClass.getLovBeanClass("POSSHOPORG"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId", "orgId"});
    }

    public synchronized static LOVBean POSSHOPALL() {
        return new LOVBean("POSSHOPALL", LOVBeanClass.getLovBeanClass("POSSHOPALL"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "orgId"});
    }

    public synchronized static LOVBean POSSHOPVIEW() {
        return new LOVBean("POSSHOPVIEW", LOVBeanClass.getLovBeanClass("POSSHOPVIEW"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName",
                    "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name", "cat4Id", "cat4Name", "cat5Id", "cat5Name",
                    "cat6Id", "cat6Name", "cat7Id", "cat7Name", "cat8Id", "cat8Name"});
    }

    public synchronized static LOVBean POSSHOPVIEWCAMASSIGN() {
        return new LOVBean("POSSHOPVIEWCAMASSIGN", LOVBeanClass.getLovBeanClass("POSSHOPVIEWCAMASSIGN"), OfflineAssignLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName",
                    "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name"});
    }

    public synchronized static LOVBean POSSHOP2() {
        return new LOVBean("POSSHOP2", LOVBeanClass.getLovBeanClass("POSSHOP2"), OfflineLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean POSSHOP2ORG() {
        return new LOVBean("POSSHOP2ORG", LOVBeanClass.getLovBeanClass("POSSHOP2ORG"), OfflineLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean POSSHOP3() {
        return new LOVBean("POSSHOP3", LOVBeanClass.getLovBeanClass("POSSHOP3"), OfflineLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean POSSHOPCROSSORG() {
        return new LOVBean("POSSHOPCROSSORG", LOVBeanClass.getLovBeanClass("POSSHOPCROSSORG"), OfflineDistinctLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean CUSTOMER() {
        return new LOVBean("CUSTOMER", LOVBeanClass.getLovBeanClass("CUSTOMER"), OfflineLOV.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"});
    }

    public synchronized static LOVBean CUSTOMEREDIT() {
        return new LOVBean("CUSTOMEREDIT", LOVBeanClass.getLovBeanClass("CUSTOMEREDIT"), CUSTOMIZE_CUSTOMEREDIT.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "address1", "address2",
                    "termId", "creditLimit"});
    }

    public synchronized static LOVBean CUSTOMEREDITB() {
        return new LOVBean("CUSTOMEREDITB", LOVBeanClass.getLovBeanClass("CUSTOMEREDITB"), CUSTOMIZE_CUSTOMEREDIT.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "address1", "address2",
                    "termId", "creditLimit"});
    }

    public synchronized static LOVBean CUSTOMERCROSSORG() {
        return new LOVBean("CUSTOMERCROSSORG", LOVBeanClass.getLovBeanClass("CUSTOMERCROSSORG"), OfflineDistinctLOV.class,
                ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")))
                ? new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone", "termId", "orgId"}
                : new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone", "termId"});
    }

    public synchronized static LOVBean CUSTOMERORG() {
        return new LOVBean("CUSTOMERORG", LOVBeanClass.getLovBeanClass("CUSTOMERORG"), OfflineLOV.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "termId"});
    }

    public synchronized static LOVBean CUSTOMERCROSSORGID() {
        return new LOVBean("CUSTOMERCROSSORGID", LOVBeanClass.getLovBeanClass("CUSTOMERCROSSORGID"), OfflineLOV.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "termId"});
    }

    public synchronized static LOVBean POSMCCODE() {
        return new LOVBean("POSMCCODE", LOVBeanClass.getLovBeanClass("POSMCCODE"), OfflineLOV.class,
                new String[]{"mcId", "mcName"});
    }

    public synchronized static LOVBean POSMCCODEFORCOUPON() {
        return new LOVBean("POSMCCODEFORCOUPON", LOVBeanClass.getLovBeanClass("POSMCCODEFORCOUPON"), OfflineLOV.class,
                new String[]{"mcId", "mcName"});
    }

    public synchronized static LOVBean POSMCCODESELECTED() {
        return new LOVBean("POSMCCODESELECTED", LOVBeanClass.getLovBeanClass("POSMCCODESELECTED"), OfflineLOV.class,
                new String[]{"mcId", "mcName"});
    }

    public synchronized static LOVBean POSVIPMAS() {
        return new LOVBean("POSVIPMAS", LOVBeanClass.getLovBeanClass("POSVIPMAS"), CUSTOMIZE_POSVIPMAS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay"});
    }

    // With the VIPCONT setting at "P" or "Y" the lookup matches exactly; "P" also filters on vipPhone1.
    public synchronized static LOVBean LIMITPOSVIPMAS(String orgId, String locId) {
        String vipCont = BusinessUtility.getAppSetting("POSN", locId, orgId, "VIPCONT");
        Set<String> filterFieldNames = new HashSet<>();
        if ("P".equals(vipCont)) {
            filterFieldNames.add("vipPhone1");
        }
        if ("P".equals(vipCont) || "Y".equals(vipCont)) {
            return (new LOVBean("LIMITPOSVIPMAS", LOVBeanClass.getLovBeanClass("LIMITPOSVIPMAS"), CUSTOMIZE_LIMITPOSVIPMAS.class,
                    new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2"}, null, null, filterFieldNames)).setIsAccurate(true);
        } else {
            return new LOVBean("LIMITPOSVIPMAS", LOVBeanClass.getLovBeanClass("LIMITPOSVIPMAS"), CUSTOMIZE_LIMITPOSVIPMAS.class,
                    new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2"}, null, null);
        }
    }

    public synchronized static LOVBean POSVALIDLIMITVIPS() {
        return new LOVBean("POSVALIDLIMITVIPS", LOVBeanClass.getLovBeanClass("POSVALIDLIMITVIPS"), CUSTOMIZE_POSVALIDLIMITVIPS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "familyVipId", "christianName",
                    "ref1", "self8Id", "vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay", "birthDate", "emailAddr"});
    }

    public synchronized static LOVBean POSVIPNAME() {
        return new LOVBean("POSVIPNAME", LOVBeanClass.getLovBeanClass("POSVIPNAME"), CUSTOMIZE_LIMITPOSVIPMAS.class,
                new String[]{"name", "vipId", "cardNo", "refVipId", "christianName"});
    }

    public synchronized static LOVBean POSVIPFROMNAME() {
        return new LOVBean("POSVIPFROMNAME", LOVBeanClass.getLovBeanClass("POSVIPFROMNAME"), CUSTOMIZE_POSVIPMAS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay"});
    }

    public synchronized static LOVBean POSCLASS() {
        return new LOVBean("POSCLASS", LOVBeanClass.getLovBeanClass("POSCLASS"), OfflineLOV.class,
                new String[]{"classId", "className"});
    }

    public synchronized static LOVBean POSPRINTMODEL() {
        return new LOVBean("POSPRINTMODEL", LOVBeanClass.getLovBeanClass("POSPRINTMODEL"), OfflineLOV.class,
                new String[]{"printmodelId", "name"});
    }

    public synchronized static LOVBean POSDISCMAS() {
        return new LOVBean("POSDISCMAS", LOVBeanClass.getLovBeanClass("POSDISCMAS"), CUSTOMIZE_POSDISCMAS.class,
                new String[]{"discId", "discName", "orgId"});
    }

    public synchronized static LOVBean POSDISCMASASSIGN() {
        return new LOVBean("POSDISCMASASSIGN", LOVBeanClass.getLovBeanClass("POSDISCMASASSIGN"), OfflineAssignLOV.class,
                new String[]{"discId", "discName", "orgId"},
                new TransformSupport[]{},
                "recKey");
    }

    public synchronized static LOVBean POSRETURNMAS() {
        return new LOVBean("POSRETURNMAS", LOVBeanClass.getLovBeanClass("POSRETURNMAS"), OfflineLOV.class,
                new String[]{"returnId", "name"});
    }

    public synchronized static LOVBean ROUTE() {
        return new LOVBean("ROUTE", LOVBeanClass.getLovBeanClass("ROUTE"), OfflineLOV.class,
                new String[]{"routeId", "description"});
    }

    public synchronized static LOVBean FGRTYPE() {
        return new LOVBean("FGRTYPE", LOVBeanClass.getLovBeanClass("FGRTYPE"), OfflineLOV.class,
                new String[]{"fgrtypeId", "description"});
    }

    public synchronized static LOVBean POSPM() {
        return new LOVBean("POSPM", LOVBeanClass.getLovBeanClass("POSPM"), OfflineLOV.class,
                new String[]{"pmId", "name", "currId"});
    }

    public synchronized static LOVBean POSPMCROSS() {
        return new LOVBean("POSPMCROSS", LOVBeanClass.getLovBeanClass("POSPMCROSS"), OfflineDistinctLOV.class,
                new String[]{"pmId", "name", "currId"});
    }

    public synchronized static LOVBean POSPM2() {
        return new LOVBean("POSPM2", LOVBeanClass.getLovBeanClass("POSPM2"), OfflineLOV.class,
                new String[]{"pmId", "name"});
    }

    public synchronized static LOVBean POSSUBPAY() {
        return new LOVBean("POSSUBPAY", LOVBeanClass.getLovBeanClass("POSSUBPAY"), OfflineLOV.class,
                new String[]{"subPmId", "name"});
    }

    public synchronized static LOVBean STATE() {
        return new LOVBean("STATE", LOVBeanClass.getLovBeanClass("STATE"), OfflineLOV.class,
                new String[]{"stateId", "name", "countryId"});
    }

    public synchronized static LOVBean DSTATE() {
        return new LOVBean("DSTATE", LOVBeanClass.getLovBeanClass("DSTATE"), OfflineLOV.class,
                new String[]{"stateId", "name", "countryId"});
    }

    public synchronized static LOVBean COUNTRY() {
        return new LOVBean("COUNTRY", LOVBeanClass.getLovBeanClass("COUNTRY"), OfflineLOV.class,
                new String[]{"countryId", "name"});
    }

    public synchronized static LOVBean EDUCATION() {
        return new LOVBean("EDUCATION", LOVBeanClass.getLovBeanClass("EDUCATION"), OfflineLOV.class,
                new String[]{"educationId", "name"});
    }

    public synchronized static LOVBean INCOME() {
        return new LOVBean("INCOME", LOVBeanClass.getLovBeanClass("INCOME"), OfflineLOV.class,
                new String[]{"incomeId", "name"});
    }

    public synchronized static LOVBean MARRIAGE() {
        return new LOVBean("MARRIAGE", LOVBeanClass.getLovBeanClass("MARRIAGE"), OfflineLOV.class,
                new String[]{"marriageId", "name"});
    }

    public synchronized static LOVBean PROFESSION() {
        return new LOVBean("PROFESSION", LOVBeanClass.getLovBeanClass("PROFESSION"), OfflineLOV.class,
                new String[]{"professionId", "name"});
    }

    public synchronized static LOVBean OCCUPATION() {
        return new LOVBean("OCCUPATION", LOVBeanClass.getLovBeanClass("OCCUPATION"), OfflineLOV.class,
                new String[]{"occupationId", "name"});
    }

    public synchronized static LOVBean SOURCE() {
        return new LOVBean("SOURCE", LOVBeanClass.getLovBeanClass("SOURCE"), OfflineLOV.class,
                new String[]{"sourceId", "name"});
    }

    public synchronized static LOVBean VIPSELF1() {
        return new LOVBean("VIPSELF1", LOVBeanClass.getLovBeanClass("VIPSELF1"), OfflineLOV.class,
                new String[]{"self1Id", "name"});
    }

    public synchronized static LOVBean VIPSELF2() {
        return new LOVBean("VIPSELF2", LOVBeanClass.getLovBeanClass("VIPSELF2"), OfflineLOV.class,
                new String[]{"self2Id", "name"});
    }

    public synchronized static LOVBean VIPSELF3() {
        return new LOVBean("VIPSELF3", LOVBeanClass.getLovBeanClass("VIPSELF3"), OfflineLOV.class,
                new String[]{"self3Id", "name"});
    }

    public synchronized static LOVBean VIPSELF4() {
        return new LOVBean("VIPSELF4", LOVBeanClass.getLovBeanClass("VIPSELF4"), OfflineLOV.class,
                new String[]{"self4Id", "name"});
    }

    public synchronized static LOVBean VIPSELF5() {
        return new LOVBean("VIPSELF5", LOVBeanClass.getLovBeanClass("VIPSELF5"), OfflineLOV.class,
                new String[]{"self5Id", "name"});
    }

    public synchronized static LOVBean VIPSELF6() {
        return new LOVBean("VIPSELF6", LOVBeanClass.getLovBeanClass("VIPSELF6"), OfflineLOV.class,
                new String[]{"self6Id", "name"});
    }

    public synchronized static LOVBean VIPSELF7() {
        return new LOVBean("VIPSELF7", LOVBeanClass.getLovBeanClass("VIPSELF7"), OfflineLOV.class,
                new String[]{"self7Id", "name"});
    }

    public synchronized static LOVBean VIPSELF8() {
        return new LOVBean("VIPSELF8", LOVBeanClass.getLovBeanClass("VIPSELF8"), OfflineLOV.class,
                new String[]{"self8Id", "name"});
    }

    public synchronized static LOVBean VOUDESCMAS() {
        return new LOVBean("VOUDESCMAS", LOVBeanClass.getLovBeanClass("VOUDESCMAS"), OfflineLOV.class,
                new String[]{"name", "vouType"});
    }

    public synchronized static LOVBean WFMAS() {
        return new LOVBean("WFMAS", LOVBeanClass.getLovBeanClass("WFMAS"), OfflineLOV.class,
                new String[]{"wfId", "name", "typeId"});
    }

    public synchronized static LOVBean CRMTITLE() {
        return new LOVBean("CRMTITLE", LOVBeanClass.getLovBeanClass("CRMTITLE"), OfflineLOV.class,
                new String[]{"titleId", "name"});
    }

    public synchronized static LOVBean CRMINDUSTRY() {
        return new LOVBean("CRMINDUSTRY", LOVBeanClass.getLovBeanClass("CRMINDUSTRY"), OfflineLOV.class,
                new String[]{"industryId", "name"});
    }

    public synchronized static LOVBean CRMOWNERSHIP() {
        return new LOVBean("CRMOWNERSHIP", LOVBeanClass.getLovBeanClass("CRMOWNERSHIP"), OnlineLOV.class,
                new String[]{"ownershipId", "name"});
    }

    public synchronized static LOVBean CRMLEADRATING() {
        return new LOVBean("CRMLEADRATING", LOVBeanClass.getLovBeanClass("CRMLEADRATING"), OfflineLOV.class,
                new String[]{"leadratingId", "name"});
    }

    public synchronized static LOVBean CRMLEADCLOSE() {
        return new LOVBean("CRMLEADCLOSE", LOVBeanClass.getLovBeanClass("CRMLEADCLOSE"), OfflineLOV.class,
                new String[]{"leadcloseId", "name"});
    }

    public synchronized static LOVBean CRMLEADSTAGE() {
        return new LOVBean("CRMLEADSTAGE", LOVBeanClass.getLovBeanClass("CRMLEADSTAGE"), OfflineLOV.class,
                new String[]{"leadstageId", "name"});
    }

}
