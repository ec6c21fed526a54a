package com.bririren.persistence.lov;
import com.bririren.beans.PosShopMasView;
import com.bririren.beans.PosVipMasOrgView;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.pst.entity.Drivermas;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpRole;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.Epappcharset;
import com.bririren.pst.entity.Fgrtype;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Haulier;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Invtrntype;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosSubPayMethod;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Replacetype;
import com.bririren.pst.entity.Routemas;
import com.bririren.pst.entity.Suppliercat;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.Truckmas;
import com.bririren.pst.entity.VipEducation;
import com.bririren.pst.entity.VipIncome;
import com.bririren.pst.entity.VipMarriage;
import com.bririren.pst.entity.VipOccupation;
import com.bririren.pst.entity.VipProfession;
import com.bririren.pst.entity.VipSelfmas1;
import com.bririren.pst.entity.VipSelfmas2;
import com.bririren.pst.entity.VipSelfmas3;
import com.bririren.pst.entity.VipSelfmas4;
import com.bririren.pst.entity.VipSource;

import java.util.HashSet;
import java.util.Set;

// Static factory methods that build the LOV bean definitions for lookup lists
// such as shops, customers, VIP members, payment methods and related reference data.
public class LOVBeanMarks {

    public static synchronized LOVBean GLANAID02() {
        LOVBean b = new LOVBean("GLANAID02",
                GlanaDtl.class, GLANAID02.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID03() {
        LOVBean b = new LOVBean("GLANAID03",
                GlanaDtl.class, GLANAID03.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID04() {
        LOVBean b = new LOVBean("GLANAID04",
                GlanaDtl.class, GLANAID04.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID05() {
        LOVBean b = new LOVBean("GLANAID05",
                GlanaDtl.class, GLANAID05.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID06() {
        LOVBean b = new LOVBean("GLANAID06",
                GlanaDtl.class, GLANAID06.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID07() {
        LOVBean b = new LOVBean("GLANAID07",
                GlanaDtl.class, GLANAID07.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID08() {
        LOVBean b = new LOVBean("GLANAID08",
                GlanaDtl.class, GLANAID08.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID09() {
        LOVBean b = new LOVBean("GLANAID09",
                GlanaDtl.class, GLANAID09.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean GLANAID10() {
        LOVBean b = new LOVBean("GLANAID10",
                GlanaDtl.class, GLANAID10.class,
                new String[]{"code","name"});
        return b;
    }
    
    public static synchronized LOVBean PAYTYPE() {
        LOVBean b = new LOVBean("PAYTYPE",
                Paytype.class, PAYTYPE.class,
                new String[]{"payId","name"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVE() {
        LOVBean b = new LOVBean("INVMOVE",
                Invmove.class, INVMOVE.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVEALL() {
        LOVBean b = new LOVBean("INVMOVEALL",
                Invmove.class, INVMOVEALL.class,
                new String[]{"invmoveId","name","moveFlg","sysFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVECROSSORG() {
        LOVBean b = new LOVBean("INVMOVECROSSORG",
                Invmove.class, INVMOVECROSSORG.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVECROSSORGIN() {
        LOVBean b = new LOVBean("INVMOVECROSSORGIN",
                Invmove.class, INVMOVECROSSORGIN.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVECROSSORGOUT() {
        LOVBean b = new LOVBean("INVMOVECROSSORGOUT",
                Invmove.class, INVMOVECROSSORGOUT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVEORG() {
        LOVBean b = new LOVBean("INVMOVEORG",
                Invmove.class, INVMOVEORG.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVEIN() {
        LOVBean b = new LOVBean("INVMOVEIN",
                Invmove.class, INVMOVEIN.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVEOUT() {
        LOVBean b = new LOVBean("INVMOVEOUT",
                Invmove.class, INVMOVEOUT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVEINEDIT() {
        LOVBean b = new LOVBean("INVMOVEINEDIT",
                Invmove.class, INVMOVEINEDIT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVMOVEOUTEDIT() {
        LOVBean b = new LOVBean("INVMOVEOUTEDIT",
                Invmove.class, INVMOVEOUTEDIT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    public static synchronized LOVBean INVTRNTYPE() {
        LOVBean b = new LOVBean("INVTRNTYPE",
                Invtrntype.class, INVTRNTYPE.class,
                new String[]{"invtrntypeId","name"});
        return b;
    }
    
    public static synchronized LOVBean INVTRNTYPECROSSORG() {
        LOVBean b = new LOVBean("INVTRNTYPECROSSORG",
                Invtrntype.class, INVTRNTYPECROSSORG.class,
                new String[]{"invtrntypeId","name"});
        return b;
    }
    
    public static synchronized LOVBean SUPPLIERCAT() {
        LOVBean b = new LOVBean("SUPPLIERCAT",
                Suppliercat.class, SUPPLIERCAT.class,
                new String[]{"suppliercatId", "name"});
        return b;
    }
    
    public static synchronized LOVBean SUPPLIERCATCROSSORG() {
        LOVBean b = new LOVBean("SUPPLIERCATCROSSORG",
                Suppliercat.class, SUPPLIERCATCROSSORG.class,
                new String[]{"suppliercatId", "name"});
        return b;
    }
    
    public static synchronized LOVBean SUPPLIERGROUP() {
        LOVBean b = new LOVBean("SUPPLIERGROUP",
                Suppliergroup.class, SUPPLIERGROUP.class,
                new String[]{"suppliergroupId","name","nameLang"});
        return b;
    }
    
    public static synchronized LOVBean SUPPLIERGROUPORG() {
        LOVBean b = new LOVBean("SUPPLIERGROUPORG",
                Suppliergroup.class, SUPPLIERGROUPORG.class,
                new String[]{"suppliergroupId","name","nameLang"});
        return b;
    }
    
    public static synchronized LOVBean HAULIER() {
        LOVBean b = new LOVBean("HAULIER",
                Haulier.class, HAULIER.class,
                new String[]{"haulierId", "name"});
        return b;
    }
    
    public static synchronized LOVBean TIMESLOT() {
        LOVBean b = new LOVBean("TIMESLOT",
                DeliveryTimeslot.class, TIMESLOT.class,
                new String[]{"timeslotId","timeframe","dlyZoneId"});
        return b;
    }
    
    public static synchronized LOVBean TIMESLOTCROSSORG() {
        LOVBean b = new LOVBean("TIMESLOTCROSSORG",
                DeliveryTimeslot.class, TIMESLOTCROSSORG.class,
                new String[]{"timeslotId","timeframe","dlyZoneId"});
        return b;
    }
    
    public static synchronized LOVBean REPLACETYPE() {
        LOVBean b = new LOVBean("REPLACETYPE",
                Replacetype.class, REPLACETYPE.class,
                new String[]{"replacetypeId", "name", "remark", "sortNum"});
        return b;
    }
    
    public static synchronized LOVBean REPLACETYPECROSSORG() {
        LOVBean b = new LOVBean("REPLACETYPECROSSORG",
                Replacetype.class, REPLACETYPECROSSORG.class,
                new String[]{"replacetypeId","name","remark", "sortNum", "orgId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPP() {
        LOVBean b = new LOVBean("EPAPP",
                EpApp.class, EPAPP.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPALL() {
        LOVBean b = new LOVBean("EPAPPALL",
                EpApp.class, EPAPPALL.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPALLGROUP() {
        LOVBean b = new LOVBean("EPAPPALLGROUP",
                EpApp.class, EPAPPALLGROUP.class,
                new String[]{"appCode", "appName", "appId", "appType"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPCHARSET() {
        LOVBean b = new LOVBean("EPAPPCHARSET",
                Epappcharset.class, EPAPPCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPALLCHARSET() {
        LOVBean b = new LOVBean("EPAPPALLCHARSET",
                Epappcharset.class, EPAPPALLCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPDOCNCHARSET() {
        LOVBean b = new LOVBean("EPAPPDOCNCHARSET",
                Epappcharset.class, EPAPPDOCNCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPPICK() {
        LOVBean b = new LOVBean("EPAPPPICK",
                EpApp.class, EPAPPPICK.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPBIDIST() {
        LOVBean b = new LOVBean("EPAPPBIDIST",
                Epappcharset.class, EPAPPBIDIST.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPASSET() {
        LOVBean b = new LOVBean("EPAPPASSET",
                Epappcharset.class, EPAPPASSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPENQSALES() {
        LOVBean b = new LOVBean("EPAPPENQSALES",
                Epappcharset.class, EPAPPENQSALES.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean EPAPPRPT() {
        LOVBean b = new LOVBean("EPAPPRPT",
                EpApp.class, EPAPPRPT.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    public static synchronized LOVBean ROLE() {
        LOVBean b = new LOVBean("ROLE",
                EpRole.class, ROLE.class,
                new String[]{"roleId", "name"});
        return b;
    }
    
    public static synchronized LOVBean TRUCKMAS() {
        LOVBean b = new LOVBean("TRUCKMAS",
                Truckmas.class, TRUCKMAS.class,
                new String[]{"truckId", "name"});
        return b;
    }
    
    public static synchronized LOVBean DRIVERMAS() {
        LOVBean b = new LOVBean("DRIVERMAS",
                Drivermas.class, DRIVERMAS.class,
                new String[]{"driverId", "name"});
        return b;
    }
    
    public static synchronized LOVBean CITY() {
        LOVBean b = new LOVBean("CITY",
                EpCity.class, CITY.class,
                new String[]{"cityId", "name", "stateId", "countryId"});
        return b;
    }
    
    public static synchronized LOVBean POSSHOP() {
        LOVBean b = new LOVBean("POSSHOP",
                PosShopMas.class, POSSHOP.class,
                new String[]{"shopId", "shopName", "shoptypeId"});
        return b;
    }
    
    
    public static synchronized LOVBean POSSHOPVIEW() {
        LOVBean b = new LOVBean("POSSHOPVIEW",
                PosShopMasView.class, POSSHOPVIEW.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName","cat1Id","cat1Name",
                    "cat2Id","cat2Name","cat3Id","cat3Name","cat4Id","cat4Name","cat5Id","cat5Name",
                    "cat6Id","cat6Name","cat7Id","cat7Name","cat8Id","cat8Name"});
        return b;
    }
    
    public static synchronized LOVBean POSSHOPVIEWCAMASSIGN() {
        LOVBean b = new LOVBean("POSSHOPVIEWCAMASSIGN",
                PosShopMasView.class, POSSHOPVIEWCAMASSIGN.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName",
                    "cat1Id","cat1Name",
                    "cat2Id","cat2Name","cat3Id","cat3Name"});
        return b;
    }

    public static synchronized LOVBean POSSHOP2() {
        LOVBean b = new LOVBean("POSSHOP2",
                PosShopMas.class, POSSHOP2.class,
                new String[]{"shopId","shopName"});
        return b;
    }
    
    public static synchronized LOVBean POSSHOP2ORG() {
        LOVBean b = new LOVBean("POSSHOP2ORG",
                PosShopMas.class, POSSHOP2ORG.class,
                new String[]{"shopId","shopName"});
        return b;
    }
    
    public static synchronized LOVBean POSSHOP3() {
        LOVBean b = new LOVBean("POSSHOP3",
                PosShopMas.class, POSSHOP3.class,
                new String[]{"shopId","shopName"});
        return b;
    }
    
    public static synchronized LOVBean POSSHOPCROSSORG() {
        LOVBean b = new LOVBean("POSSHOPCROSSORG",
                PosShopMas.class, POSSHOPCROSSORG.class,
                new String[]{"shopId", "shopName"});
        return b;
    }
    
    public static synchronized LOVBean CUSTOMER() {
        LOVBean b = new LOVBean("CUSTOMER",
                Customer.class, CUSTOMER.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"});
        return b;
    }
    
    public static synchronized LOVBean CUSTOMEREDIT() {
        LOVBean b = new LOVBean("CUSTOMEREDIT",
                Customer.class, CUSTOMEREDIT.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone","address1","address2","termId"});
        return b;
    }
    
    public static synchronized LOVBean CUSTOMEREDITB() {
        LOVBean b = new LOVBean("CUSTOMEREDITB",
                Customer.class, CUSTOMEREDITB.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone","termId"});
        return b;
    }
    
    public static synchronized LOVBean CUSTOMERCROSSORG() {
        LOVBean b = new LOVBean("CUSTOMERCROSSORG",
                Customer.class, CUSTOMERCROSSORG.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone", "termId"});
        return b;
    }
    
    public static synchronized LOVBean CUSTOMERORG() {
        LOVBean b = new LOVBean("CUSTOMERORG",
                Customer.class, CUSTOMERORG.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"});
        return b;
    }
    
    public static synchronized LOVBean POSMCCODE() {
        LOVBean b = new LOVBean("POSMCCODE",
                PosMcCode.class, POSMCCODE.class,
                new String[]{"mcId", "mcName"});
        return b;
    }
    
    public static synchronized LOVBean POSMCCODEFORCOUPON() {
        LOVBean b = new LOVBean("POSMCCODEFORCOUPON",
                PosMcCode.class, POSMCCODEFORCOUPON.class,
                new String[]{"mcId", "mcName"});
        return b;
    }
    
    public static synchronized LOVBean POSVIPMAS() {
        LOVBean b = new LOVBean("POSVIPMAS",
                PosVipMasOrgView.class, POSVIPMAS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2","dobYear","dobMonth","dobDay"});
        return b;
    }
    
    public static synchronized LOVBean LIMITPOSVIPMAS(String orgId, String locId) {
        final String varname = "VIPCONT";
        final String varModule = "POSN";
        final String appSetting = BusinessUtility.getAppSetting(varModule,locId,orgId,varname);
        Set<String> filterFieldNames = new HashSet<String>();
        if ("P".equals(appSetting)) {
            filterFieldNames.add("vipPhone1");
        }
        
        if (!"Y".equals(appSetting) && !"P".equals(appSetting))
        return new LOVBean("LIMITPOSVIPMAS",
                PosVipMasOrgView.class, LIMITPOSVIPMAS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2"},null,null);
        else
        return new LOVBean("LIMITPOSVIPMAS",
                PosVipMasOrgView.class, LIMITPOSVIPMAS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2"},null,null,filterFieldNames).setIsAccurate(true);
    }
    
    public static synchronized LOVBean POSVALIDLIMITVIPS() {
        LOVBean b = new LOVBean("POSVALIDLIMITVIPS",
                PosVipMasOrgView.class, POSVALIDLIMITVIPS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","ref1","vipPhone1", "vipPhone2","dobYear","dobMonth","dobDay","birthDate","emailAddr"});
        return b;
    }
    
    public static synchronized LOVBean POSVIPNAME() {
        LOVBean b = new LOVBean("POSVIPNAME",
                PosVipMasOrgView.class, POSVIPNAME.class,
                new String[]{"name","vipId","cardNo","refVipId","christianName"});
        return b;
    }
    
    public static synchronized LOVBean POSVIPFROMNAME() {
        LOVBean b = new LOVBean("POSVIPFROMNAME",
                PosVipMasOrgView.class, POSVIPFROMNAME.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2","dobYear","dobMonth","dobDay"});
        return b;
    }
    
    public static synchronized LOVBean POSCLASS() {
        LOVBean b = new LOVBean("POSCLASS",
                PosVipClass.class, POSCLASS.class,
                new String[]{"classId","className"});
        return b;
    }
    
    public static synchronized LOVBean POSPRINTMODEL() {
        LOVBean b = new LOVBean("POSPRINTMODEL",
                PosPrintModel.class, POSPRINTMODEL.class,
                new String[]{"printmodelId","name"});
        return b;
    }
    
    public static synchronized LOVBean POSDISCMAS() {
        LOVBean b = new LOVBean("POSDISCMAS",
                PosDiscMas.class, POSDISCMAS.class,
                new String[]{"discId","discName","orgId"});
        return b;
    }
   
    public static synchronized LOVBean POSDISCMASASSIGN() {
        LOVBean b = new LOVBean("POSDISCMASASSIGN",
                PosDiscMas.class, POSDISCMASASSIGN.class,
                new String[]{"discId","discName","orgId"}, new TransformSupport[]{},"recKey");
        return b;
    }
    
    public static synchronized LOVBean POSRETURNMAS() {
        LOVBean b = new LOVBean("POSRETURNMAS",
                PosReturnMas.class, POSRETURNMAS.class,
                new String[]{"returnId","name"});
        return b;
    }
    
    public static synchronized LOVBean ROUTE() {
        LOVBean b = new LOVBean("ROUTE",
                Routemas.class, ROUTE.class,
                new String[]{"routeId","description"});
        return b;
    }
    
    public static synchronized LOVBean FGRTYPE() {
        LOVBean b = new LOVBean("FGRTYPE",
                Fgrtype.class, FGRTYPE.class,
                new String[]{"fgrtypeId","description"});
        return b;
    }
    
    public static synchronized LOVBean POSPM() {
        LOVBean b = new LOVBean("POSPM",
                PosPayMethod.class, POSPM.class,
                new String[]{"pmId","name", "currId"});
        return b;
    }
    
    public static synchronized LOVBean POSPMCROSS() {
        LOVBean b = new LOVBean("POSPMCROSS",
                PosPayMethod.class, POSPMCROSS.class,
                new String[]{"pmId","name", "currId"});
        return b;
    }
    
    public static synchronized LOVBean POSPM2() {
        LOVBean b = new LOVBean("POSPM2",
                PosPayMethod.class, POSPM.class,
                new String[]{"pmId","name"});
        return b;
    }
    
    public static synchronized LOVBean POSSUBPAY() {
        LOVBean b = new LOVBean("POSSUBPAY",
                PosSubPayMethod.class, POSSUBPAY.class,
                new String[]{"subPmId","name"});
        return b;
    }
    
    public static synchronized LOVBean STATE() {
        LOVBean b = new LOVBean("STATE",
                EpState.class, STATE.class,
                new String[]{"stateId","name","countryId"});
        return b;
    }
    
    public static synchronized LOVBean COUNTRY() {
        LOVBean b = new LOVBean("COUNTRY",
                EpCountry.class, COUNTRY.class,
                new String[]{"countryId","name"});
        return b;
    }
    
    public static synchronized LOVBean EDUCATION() {
        LOVBean b = new LOVBean("EDUCATION",
                VipEducation.class, EDUCATION.class,
                new String[]{"educationId","name"});
        return b;
    }
    
    public static synchronized LOVBean INCOME() {
        LOVBean b = new LOVBean("INCOME",
                VipIncome.class, INCOME.class,
                new String[]{"incomeId","name"});
        return b;
    }
    
    public static synchronized LOVBean MARRIAGE() {
        LOVBean b = new LOVBean("MARRIAGE",
                VipMarriage.class, MARRIAGE.class,
                new String[]{"marriageId","name"});
        return b;
    }
    
    public static synchronized LOVBean PROFESSION() {
        LOVBean b = new LOVBean("PROFESSION",
                VipProfession.class, PROFESSION.class,
                new String[]{"professionId","name"});
        return b;
    }
    
    public static synchronized LOVBean OCCUPATION() {
        LOVBean b = new LOVBean("OCCUPATION",
                VipOccupation.class, OCCUPATION.class,
                new String[]{"occupationId","name"});
        return b;
    }
    
    public static synchronized LOVBean SOURCE() {
        LOVBean b = new LOVBean("SOURCE",
                VipSource.class, SOURCE.class,
                new String[]{"sourceId","name"});
        return b;
    }
    
    public static synchronized LOVBean VIPSELF1() {
        LOVBean b = new LOVBean("VIPSELF1",
                VipSelfmas1.class, VIPSELF1.class,
                new String[]{"self1Id","name"});
        return b;
    }
    
    public static synchronized LOVBean VIPSELF2() {
        LOVBean b = new LOVBean("VIPSELF2",
                VipSelfmas2.class, VIPSELF2.class,
                new String[]{"self2Id","name"});
        return b;
    }
    
    public static synchronized LOVBean VIPSELF3() {
        LOVBean b = new LOVBean("VIPSELF3",
                VipSelfmas3.class, VIPSELF3.class,
                new String[]{"self3Id","name"});
        return b;
    }
    
    public static synchronized LOVBean VIPSELF4() {
        LOVBean b = new LOVBean("VIPSELF4",
                VipSelfmas4.class, VIPSELF4.class,
                new String[]{"self4Id","name"});
        return b;
    }
}
