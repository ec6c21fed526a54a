package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.framework.SystemSetting;

/**
 * Static factory methods that each build one LOVBean, giving its name, bean class,
 * LOV type and column list.
 */
public class LOVBeanMarks {

    public static synchronized LOVBean PURDLYADDR1() {
        return new LOVBean("PURDLYADDR1", LOVBeanClass.getLovBeanClass("PURDLYADDR1"),
        		OfflineLOV.class, new String[]{"recKey", "locId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"}).setIgnoreInitialFilterString(true);
    }

    public static synchronized LOVBean SBOOKMAS() {
        return new LOVBean("SBOOKMAS", LOVBeanClass.getLovBeanClass("SBOOKMAS"),
        		OfflineLOV.class, new String[]{"bookId", "name"});
    }

    public static synchronized LOVBean SBOOKMASCROSSORG() {
        return new LOVBean("SBOOKMASCROSSORG", LOVBeanClass.getLovBeanClass("SBOOKMASCROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"bookId", "name"});
    }

    public static synchronized LOVBean UNDOPOSTREASON() {
        return new LOVBean("UNDOPOSTREASON", LOVBeanClass.getLovBeanClass("UNDOPOSTREASON"),
        		OfflineLOV.class, new String[]{"undoId", "name"});
    }

    public static synchronized LOVBean DLYCODE() {
        return new LOVBean("DLYCODE", LOVBeanClass.getLovBeanClass("DLYCODE"),
        		OfflineLOV.class, new String[]{"dlycodeId", "name"});
    }

    public static synchronized LOVBean DLYCODECROSSORG() {
        return new LOVBean("DLYCODECROSSORG", LOVBeanClass.getLovBeanClass("DLYCODECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"dlycodeId", "name"});
    }

    public static synchronized LOVBean DLYTYPE() {
        return new LOVBean("DLYTYPE", LOVBeanClass.getLovBeanClass("DLYTYPE"),
        		OfflineLOV.class, new String[]{"dlytypeId", "name"});
    }

    public static synchronized LOVBean DLYTYPECROSSORG() {
        return new LOVBean("DLYTYPECROSSORG", LOVBeanClass.getLovBeanClass("DLYTYPECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"dlytypeId", "name"});
    }

    public static synchronized LOVBean ZONE() {
        return new LOVBean("ZONE", LOVBeanClass.getLovBeanClass("ZONE"),
        		OfflineLOV.class, new String[]{"zoneId", "name"});
    }

    public static synchronized LOVBean ZONECROSSORG() {
        return new LOVBean("ZONECROSSORG", LOVBeanClass.getLovBeanClass("ZONECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"zoneId", "name"});
    }

    public static synchronized LOVBean STKHS() {
        return new LOVBean("STKHS", LOVBeanClass.getLovBeanClass("STKHS"),
        		OfflineLOV.class, new String[]{"hsId", "name"});
    }

    public static synchronized LOVBean STKHSNAME() {
        return new LOVBean("STKHSNAME", LOVBeanClass.getLovBeanClass("STKHSNAME"),
        		OfflineLOV.class, new String[]{"hsName", "hsId"});
    }

    public static synchronized LOVBean PLUMASSALECUST() {
        return new LOVBean("PLUMASSALECUST", LOVBeanClass.getLovBeanClass("PLUMASSALECUST"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "custId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASSALECUSTCROSSORG() {
        return new LOVBean("PLUMASSALECUSTCROSSORG", LOVBeanClass.getLovBeanClass("PLUMASSALECUSTCROSSORG"),
        		CUSTOMIZE_PLUMASCROSSORG.class, new String[]{"pluId", "name", "model", "stkId", "custId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASPURSUPP() {
        return new LOVBean("PLUMASPURSUPP", LOVBeanClass.getLovBeanClass("PLUMASPURSUPP"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASPURSUPPCROSSORG() {
        return new LOVBean("PLUMASPURSUPPCROSSORG", LOVBeanClass.getLovBeanClass("PLUMASPURSUPPCROSSORG"),
        		CUSTOMIZE_PLUMASCROSSORG.class, new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASINV() {
        return new LOVBean("PLUMASINV", LOVBeanClass.getLovBeanClass("PLUMASINV"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "nameLang", "uomId",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    @Deprecated
    public static synchronized LOVBean PLUMASINVLANG() {
        return new LOVBean("PLUMASINV", LOVBeanClass.getLovBeanClass("PLUMASINV"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "nameLang",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASPUR() {
        return new LOVBean("PLUMASPUR", LOVBeanClass.getLovBeanClass("PLUMASPUR"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "uomId",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASALLFROMSTK() {
        return new LOVBean("PLUMASALLFROMSTK", LOVBeanClass.getLovBeanClass("PLUMASALLFROMSTK"),
            CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "uomId",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASINVCROSSORG() {
        return new LOVBean("PLUMASINVCROSSORG", LOVBeanClass.getLovBeanClass("PLUMASINVCROSSORG"),
            CUSTOMIZE_PLUMASCROSSORG.class, new String[]{"pluId", "name", "model", "stkId", "uomId",
                "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMAS() {
        return new LOVBean("PLUMAS", LOVBeanClass.getLovBeanClass("PLUMAS"), OfflineLOV.class, new String[]{"pluId", "stkId", "lineType",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASORG() {
        return new LOVBean("PLUMASORG", LOVBeanClass.getLovBeanClass("PLUMASORG"),
        		OfflineLOV.class, new String[]{"pluId", "orgId", "effectiveDate", });
    }

    public static synchronized LOVBean POSPLUMASSALE() {
        return new LOVBean("POSPLUMASSALE", LOVBeanClass.getLovBeanClass("POSPLUMASSALE"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "stkattr1", "stkattr2",
            "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"});
    }

    public static synchronized LOVBean POSPLUMASSALEORG() {
        return new LOVBean("POSPLUMASSALEORG", LOVBeanClass.getLovBeanClass("POSPLUMASSALEORG"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "stkattr1", "stkattr2",
            "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"});
    }

    public static synchronized LOVBean SUPPLIER() {
        return new LOVBean("SUPPLIER", LOVBeanClass.getLovBeanClass("SUPPLIER"),
        		CUSTOMIZE_SUPPLIER.class, new String[]{"suppId", "name", "nameLang"});
    }

    public static synchronized LOVBean SUPPLIEREDIT() {
        return new LOVBean("SUPPLIEREDIT", LOVBeanClass.getLovBeanClass("SUPPLIEREDIT"),
        		CUSTOMIZE_SUPPLIER.class, new String[]{"suppId", "name", "nameLang"});
    }

    public static synchronized LOVBean SUPPLIERADDR() {
        return new LOVBean("SUPPLIERADDR", LOVBeanClass.getLovBeanClass("SUPPLIERADDR"),
        		OfflineLOV.class, new String[]{"recKey", "suppId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "zoneId", "postalcode", "phone", "fax"}).setIgnoreInitialFilterString(true);
    }

    public static synchronized LOVBean PURDLYADDRSUPP() {
        return new LOVBean("PURDLYADDRSUPP", LOVBeanClass.getLovBeanClass("PURDLYADDRSUPP"),
        		OfflineLOV.class, new String[]{"recKey", "locId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"}).setIgnoreInitialFilterString(true);
    }

    public static synchronized LOVBean SUPPLIERCONTACT() {
        return new LOVBean("SUPPLIERCONTACT", LOVBeanClass.getLovBeanClass("SUPPLIERCONTACT"),
        		OfflineLOV.class, new String[]{"firstName", "lastName"});
    }

    public static synchronized LOVBean SUPPLIERCROSSORG() {
        return new LOVBean("SUPPLIERCROSSORG", LOVBeanClass.getLovBeanClass("SUPPLIERCROSSORG"),
        		OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ?
                new String[]{"suppId", "name", "nameLang", "orgId"} : new String[]{"suppId", "name", "nameLang"});
    }
    public static synchronized LOVBean GLANAID01() {
        return new LOVBean("GLANAID01", LOVBeanClass.getLovBeanClass("GLANAID01"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID02() {
        return new LOVBean("GLANAID02", LOVBeanClass.getLovBeanClass("GLANAID02"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID03() {
        return new LOVBean("GLANAID03", LOVBeanClass.getLovBeanClass("GLANAID03"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID04() {
        return new LOVBean("GLANAID04", LOVBeanClass.getLovBeanClass("GLANAID04"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID05() {
        return new LOVBean("GLANAID05", LOVBeanClass.getLovBeanClass("GLANAID05"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID06() {
        return new LOVBean("GLANAID06", LOVBeanClass.getLovBeanClass("GLANAID06"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID07() {
        return new LOVBean("GLANAID07", LOVBeanClass.getLovBeanClass("GLANAID07"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID08() {
        return new LOVBean("GLANAID08", LOVBeanClass.getLovBeanClass("GLANAID08"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID09() {
        return new LOVBean("GLANAID09", LOVBeanClass.getLovBeanClass("GLANAID09"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID10() {
        return new LOVBean("GLANAID10", LOVBeanClass.getLovBeanClass("GLANAID10"),
        		OfflineLOV.class, new String[]{"code", "name"});
    }

    public static synchronized LOVBean PAYTYPE() {
        return new LOVBean("PAYTYPE", LOVBeanClass.getLovBeanClass("PAYTYPE"),
        		OfflineLOV.class, new String[]{"payId", "name"});
    }

    public static synchronized LOVBean INVMOVE() {
        return new LOVBean("INVMOVE", LOVBeanClass.getLovBeanClass("INVMOVE"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEALL() {
        return new LOVBean("INVMOVEALL", LOVBeanClass.getLovBeanClass("INVMOVEALL"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg", "sysFlg"});
    }

    public static synchronized LOVBean INVMOVECROSSORG() {
        return new LOVBean("INVMOVECROSSORG", LOVBeanClass.getLovBeanClass("INVMOVECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVECROSSORGIN() {
        return new LOVBean("INVMOVECROSSORGIN", LOVBeanClass.getLovBeanClass("INVMOVECROSSORGIN"),
        		OfflineDistinctLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVECROSSORGOUT() {
        return new LOVBean("INVMOVECROSSORGOUT", LOVBeanClass.getLovBeanClass("INVMOVECROSSORGOUT"),
        		OfflineDistinctLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEORG() {
        return new LOVBean("INVMOVEORG", LOVBeanClass.getLovBeanClass("INVMOVEORG"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEALLORG() {
        return new LOVBean("INVMOVEALLORG", LOVBeanClass.getLovBeanClass("INVMOVEALLORG"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEIN() {
        return new LOVBean("INVMOVEIN", LOVBeanClass.getLovBeanClass("INVMOVEIN"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEOUT() {
        return new LOVBean("INVMOVEOUT", LOVBeanClass.getLovBeanClass("INVMOVEOUT"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEINEDIT() {
        return new LOVBean("INVMOVEINEDIT", LOVBeanClass.getLovBeanClass("INVMOVEINEDIT"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEOUTEDIT() {
        return new LOVBean("INVMOVEOUTEDIT", LOVBeanClass.getLovBeanClass("INVMOVEOUTEDIT"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVTRNTYPE() {
        return new LOVBean("INVTRNTYPE", LOVBeanClass.getLovBeanClass("INVTRNTYPE"),
        		OfflineLOV.class, new String[]{"invtrntypeId", "name"});
    }

    public static synchronized LOVBean INVTRNTYPECROSSORG() {
        return new LOVBean("INVTRNTYPECROSSORG", LOVBeanClass.getLovBeanClass("INVTRNTYPECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"invtrntypeId", "name"});
    }

    public static synchronized LOVBean SUPPLIERCAT() {
        return new LOVBean("SUPPLIERCAT", LOVBeanClass.getLovBeanClass("SUPPLIERCAT"),
        		OfflineLOV.class, new String[]{"suppliercatId", "name"});
    }

    public static synchronized LOVBean SUPPLIERCATCROSSORG() {
        return new LOVBean("SUPPLIERCATCROSSORG", LOVBeanClass.getLovBeanClass("SUPPLIERCATCROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"suppliercatId", "name"});
    }

    public static synchronized LOVBean SUPPLIERGROUP() {
        return new LOVBean("SUPPLIERGROUP", LOVBeanClass.getLovBeanClass("SUPPLIERGROUP"),
        		OfflineLOV.class, new String[]{"suppliergroupId", "name", "nameLang"});
    }

    public static synchronized LOVBean SUPPLIERGROUPORG() {
        return new LOVBean("SUPPLIERGROUPORG", LOVBeanClass.getLovBeanClass("SUPPLIERGROUPORG"),
        		OfflineLOV.class, new String[]{"suppliergroupId", "name", "nameLang"});
    }

    public static synchronized LOVBean HAULIER() {
        return new LOVBean("HAULIER", LOVBeanClass.getLovBeanClass("HAULIER"),
        		OfflineLOV.class, new String[]{"haulierId", "name"});
    }

    public static synchronized LOVBean TIMESLOT() {
        return new LOVBean("TIMESLOT", LOVBeanClass.getLovBeanClass("TIMESLOT"),
        		OfflineLOV.class, new String[]{"timeslotId", "timeframe", "dlyZoneId"});
    }

    public static synchronized LOVBean TIMESLOTCROSSORG() {
        return new LOVBean("TIMESLOTCROSSORG", LOVBeanClass.getLovBeanClass("TIMESLOTCROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"timeslotId", "timeframe", "dlyZoneId"});
    }

    public static synchronized LOVBean TIMESLOTPOSTAL_OL() {
        return new LOVBean("TIMESLOTPOSTAL_OL", LOVBeanClass.getLovBeanClass("TIMESLOTPOSTAL_OL"),
        		OnlineLOV.class, new String[]{"recKey", "timeslotId", "dlyDate", "dlyDesc", "timeframe", "fromPostalcode", "toPostalcode"});
    }

    public static synchronized LOVBean REPLACETYPE() {
        return new LOVBean("REPLACETYPE", LOVBeanClass.getLovBeanClass("REPLACETYPE"),
        		OfflineLOV.class, new String[]{"replacetypeId", "name", "remark", "sortNum"});
    }

    public static synchronized LOVBean REPLACETYPECROSSORG() {
        return new LOVBean("REPLACETYPECROSSORG", LOVBeanClass.getLovBeanClass("REPLACETYPECROSSORG"),
        		OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ?
                new String[]{"replacetypeId", "name", "remark", "sortNum", "orgId"} : new String[]{"replacetypeId", "name", "remark", "sortNum"});
    }

    public static synchronized LOVBean EPAPP() {
        return new LOVBean("EPAPP", LOVBeanClass.getLovBeanClass("EPAPP"),
        	OfflineLOV.class, new String[]{"appCode", "appName", "appId"});
    }

    public static synchronized LOVBean EPAPPALL() {
        return new LOVBean("EPAPPALL", LOVBeanClass.getLovBeanClass("EPAPPALL"),
            OfflineLOV.class, new String[]{"appCode", "appName", "appId"});
    }

    public static synchronized LOVBean EPAPPALLGROUP() {
        return new LOVBean("EPAPPALLGROUP", LOVBeanClass.getLovBeanClass("EPAPPALLGROUP"),
                OfflineLOV.class, new String[]{"appCode", "appName", "appId","appType"});
    }
    
    public static synchronized LOVBean EPAPPCHARSET() {
        return new LOVBean("EPAPPCHARSET", LOVBeanClass.getLovBeanClass("EPAPPCHARSET"),
                OfflineLOV.class, new String[]{"appCode", "appName", "appId"});
    }
}
