package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.persistence.sc.SystemConstantMarks;

/**
 * This file holds one section of the LOVBeanMarks class. The section contains
 * static factory methods that build LOVBean instances for item, location, organisation,
 * stock attribute, brand and category lookups, each with its own field list.
 */
public class LOVBeanMarks {

//-- STKMAS
    public static synchronized LOVBean ITEMMAS() {
        return new LOVBean("ITEMMAS", LOVBeanClass.getLovBeanClass("ITEMMAS"), CUSTOMIZE_STKMAS.class,
                new String[]{"stkId", "name", "model", "uomId", "nameLang"},
                new TransformSupport[]{SystemConstantMarks.Stkmas_LineType()});
    }
    public static synchronized LOVBean ITEMMASADDC() {
        return new LOVBean("ITEMMASADDC", LOVBeanClass.getLovBeanClass("ITEMMASADDC"), CUSTOMIZE_STKMAS.class,
                new String[]{"stkId", "name", "model", "lineType", "uomId", "nameLang"},
                new TransformSupport[]{SystemConstantMarks.Stkmas_LineType()});
    }
    public static synchronized LOVBean ITEMMASCROSSORG() {
        return new LOVBean("ITEMMASCROSSORG", LOVBeanClass.getLovBeanClass("ITEMMASCROSSORG"), OfflineDistinctLOV.class,
                new String[]{"stkId", "name", "model", "uomId", "nameLang"},
                new TransformSupport[]{SystemConstantMarks.Stkmas_LineType()});
    }

//-- LOC/ORG
    public static synchronized LOVBean LOC() {
        return new LOVBean("LOC", LOVBeanClass.getLovBeanClass("LOC"), OfflineLOV.class,
                new String[]{"locId", "name", "locName", "orgId"});
    }
    public static synchronized LOVBean LOCACTIVE() {
        return new LOVBean("LOCACTIVE", LOVBeanClass.getLovBeanClass("LOCACTIVE"), OfflineLOV.class,
                new String[]{"locId", "name", "locName", "orgId"});
    }
    public static synchronized LOVBean LOCFORUSERASSIGN() {
        return new LOVBean("LOCFORUSERASSIGN", LOVBeanClass.getLovBeanClass("LOCFORUSERASSIGN"), OfflineAssignLOV.class,
                new String[]{"locId", "name", "locName", "orgId", "loginFlg"});
    }
    public static synchronized LOVBean LOCFORORG() {
        return new LOVBean("LOCFORORG", LOVBeanClass.getLovBeanClass("LOCFORORG"), OfflineLOV.class,
                new String[]{"recKey", "locId", "name", "address1", "address2", "address3",
            "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"});
    }
    public static synchronized LOVBean LOCFORORGX() {
        return new LOVBean("LOCFORORGX", LOVBeanClass.getLovBeanClass("LOCFORORGX"), OfflineLOV.class,
                new String[]{"recKey", "locId", "name", "address1", "address2", "address3",
            "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"});
    }
    public static synchronized LOVBean ORG() {
        return new LOVBean("ORG", LOVBeanClass.getLovBeanClass("ORG"), OfflineLOV.class,
                new String[]{"orgId", "name", "orgName"});
    }
    public static synchronized LOVBean ORGVIEW() {
        return new LOVBean("ORGVIEW", LOVBeanClass.getLovBeanClass("ORGVIEW"), OfflineLOV.class,
                new String[]{"orgId", "name", "orgName"});
    }
    public static synchronized LOVBean ORGSELF() {
        return new LOVBean("ORGSELF", LOVBeanClass.getLovBeanClass("ORGSELF"), OfflineLOV.class,
                new String[]{"orgId", "name", "orgName"});
    }
    public static synchronized LOVBean ORGSHAREORSELF() {
        return new LOVBean("ORGSHAREORSELF", LOVBeanClass.getLovBeanClass("ORGSHAREORSELF"), CUSTOMIZE_ORGSHAREORSELF.class,
                new String[]{"orgId", "name", "orgName"});
    }

//-- STKATTR
//-- STKATTR1
public static synchronized LOVBean STKATTR1() {
    return new LOVBean("STKATTR1", LOVBeanClass.getLovBeanClass("STKATTR1"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1Id", "name"});
}
public static synchronized LOVBean STKATTR1CROSSORG() {
    return new LOVBean("STKATTR1CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR1CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr1Id", "name"});
}
public static synchronized LOVBean STKATTR1DTL() {
    return new LOVBean("STKATTR1DTL", LOVBeanClass.getLovBeanClass("STKATTR1DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR1ASSIGN() {
    return new LOVBean("STKATTR1ASSIGN", LOVBeanClass.getLovBeanClass("STKATTR1ASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr1", "name", "sortNum",
            "stkattr1Ref1", "stkattr1Ref2", "stkattr1Ref3", "stkattr1Ref4",
            "stkattr1RefFlg1", "stkattr1RefFlg2", "stkattr1RefFlg3", "stkattr1RefFlg4",
            "stkattr1Ref5", "stkattr1Ref6", "stkattr1Ref7", "stkattr1Ref8",
            "stkattr1Ref9", "stkattr1Ref10", "stkattr1Ref11", "stkattr1Ref12"});
}
public static synchronized LOVBean STKATTR1DTLALL() {
    return new LOVBean("STKATTR1DTLALL", LOVBeanClass.getLovBeanClass("STKATTR1DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
}
public static synchronized LOVBean STKATTR1GORDERASSIGN() {
    return new LOVBean("STKATTR1GORDERASSIGN", LOVBeanClass.getLovBeanClass("STKATTR1GORDERASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr1", "name", "sortNum"});
}
//-- STKATTR2
public static synchronized LOVBean STKATTR2() {
    return new LOVBean("STKATTR2", LOVBeanClass.getLovBeanClass("STKATTR2"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2Id", "name"});
}
public static synchronized LOVBean STKATTR2CROSSORG() {
    return new LOVBean("STKATTR2CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR2CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr2Id", "name"});
}
public static synchronized LOVBean STKATTR2DTL() {
    return new LOVBean("STKATTR2DTL", LOVBeanClass.getLovBeanClass("STKATTR2DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR2ASSIGN() {
    return new LOVBean("STKATTR2ASSIGN", LOVBeanClass.getLovBeanClass("STKATTR2ASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr2", "name", "sortNum",
            "stkattr2Ref1", "stkattr2Ref2", "stkattr2Ref3", "stkattr2Ref4",
            "stkattr2RefFlg1", "stkattr2RefFlg2", "stkattr2RefFlg3", "stkattr2RefFlg4",
            "stkattr2Ref5", "stkattr2Ref6", "stkattr2Ref7", "stkattr2Ref8",
            "stkattr2Ref9", "stkattr2Ref10", "stkattr2Ref11", "stkattr2Ref12"});
}
public static synchronized LOVBean STKATTR2DTLALL() {
    return new LOVBean("STKATTR2DTLALL", LOVBeanClass.getLovBeanClass("STKATTR2DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
}
public static synchronized LOVBean STKATTR2GORDERASSIGN() {
    return new LOVBean("STKATTR2GORDERASSIGN", LOVBeanClass.getLovBeanClass("STKATTR2GORDERASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr2", "name", "sortNum"});
}
//-- STKATTR3
public static synchronized LOVBean STKATTR3GORDERASSIGN() {
    return new LOVBean("STKATTR3GORDERASSIGN", LOVBeanClass.getLovBeanClass("STKATTR3GORDERASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR3() {
    return new LOVBean("STKATTR3", LOVBeanClass.getLovBeanClass("STKATTR3"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3Id", "name"});
}
public static synchronized LOVBean STKATTR3DTL() {
    return new LOVBean("STKATTR3DTL", LOVBeanClass.getLovBeanClass("STKATTR3DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR3DTLOLD() {
    return new LOVBean("STKATTR3DTLOLD", LOVBeanClass.getLovBeanClass("STKATTR3DTLOLD"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR3DTLNEW() {
    return new LOVBean("STKATTR3DTLNEW", LOVBeanClass.getLovBeanClass("STKATTR3DTLNEW"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
@Deprecated
public static synchronized LOVBean STKATTRDTL3() {
    return new LOVBean("STKATTR3DTL", LOVBeanClass.getLovBeanClass("STKATTR3DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
//-- STKATTR4
public static synchronized LOVBean STKATTR4DTL() {
    return new LOVBean("STKATTR4DTL", LOVBeanClass.getLovBeanClass("STKATTR4DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR4DTLOLD() {
    return new LOVBean("STKATTR4DTLOLD", LOVBeanClass.getLovBeanClass("STKATTR4DTLOLD"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR4DTLNEW() {
    return new LOVBean("STKATTR4DTLNEW", LOVBeanClass.getLovBeanClass("STKATTR4DTLNEW"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
@Deprecated
public static synchronized LOVBean STKATTRDTL4() {
    return new LOVBean("STKATTR4DTL", LOVBeanClass.getLovBeanClass("STKATTR4DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
//-- STKATTR5
public static synchronized LOVBean STKATTR5DTL() {
    return new LOVBean("STKATTR5DTL", LOVBeanClass.getLovBeanClass("STKATTR5DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR5DTLOLD() {
    return new LOVBean("STKATTR5DTLOLD", LOVBeanClass.getLovBeanClass("STKATTR5DTLOLD"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
public static synchronized LOVBean STKATTR5DTLNEW() {
    return new LOVBean("STKATTR5DTLNEW", LOVBeanClass.getLovBeanClass("STKATTR5DTLNEW"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
@Deprecated
public static synchronized LOVBean STKATTRDTL5() {
    return new LOVBean("STKATTR5DTL", LOVBeanClass.getLovBeanClass("STKATTR5DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
//-- STKATTR3
public static synchronized LOVBean STKATTR3CROSSORG() {
    return new LOVBean("STKATTR3CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR3CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr3Id", "name"});
}
public static synchronized LOVBean STKATTR3DTLALL() {
    return new LOVBean("STKATTR3DTLALL", LOVBeanClass.getLovBeanClass("STKATTR3DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name"});
}
//-- STKATTR4
public static synchronized LOVBean STKATTR4() {
    return new LOVBean("STKATTR4", LOVBeanClass.getLovBeanClass("STKATTR4"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4Id", "name"});
}
public static synchronized LOVBean STKATTR4CROSSORG() {
    return new LOVBean("STKATTR4CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR4CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr4Id", "name"});
}
public static synchronized LOVBean STKATTR4DTLALL() {
    return new LOVBean("STKATTR4DTLALL", LOVBeanClass.getLovBeanClass("STKATTR4DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name"});
}
//-- STKATTR5
public static synchronized LOVBean STKATTR5() {
    return new LOVBean("STKATTR5", LOVBeanClass.getLovBeanClass("STKATTR5"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5Id", "name"});
}
public static synchronized LOVBean STKATTR5CROSSORG() {
    return new LOVBean("STKATTR5CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR5CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr5Id", "name"});
}
public static synchronized LOVBean STKATTR5DTLALL() {
    return new LOVBean("STKATTR5DTLALL", LOVBeanClass.getLovBeanClass("STKATTR5DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name"});
}

//-- STKCAT
public static synchronized LOVBean STKBRAND() {
    return new LOVBean("STKBRAND", LOVBeanClass.getLovBeanClass("STKBRAND"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"brandId", "name"});
}
public static synchronized LOVBean STKBRANDCROSSORG() {
    return new LOVBean("STKBRANDCROSSORG", LOVBeanClass.getLovBeanClass("STKBRANDCROSSORG"), OfflineDistinctLOV.class,
            new String[]{"brandId", "name"});
}
//-- CAT1
public static synchronized LOVBean STKCAT1() {
    return new LOVBean("STKCAT1", LOVBeanClass.getLovBeanClass("STKCAT1"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat1Id", "name"});
}
public static synchronized LOVBean STKCAT1CROSSORG() {
    return new LOVBean("STKCAT1CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT1CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat1Id", "name"});
}
//-- CAT2
public static synchronized LOVBean STKCAT2() {
    return new LOVBean("STKCAT2", LOVBeanClass.getLovBeanClass("STKCAT2"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat2Id", "name", "cat1Id"});
}
public static synchronized LOVBean STKCAT2CROSSORG() {
    return new LOVBean("STKCAT2CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT2CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat2Id", "name", "cat1Id"});
}
//-- CAT3
public static synchronized LOVBean STKCAT3() {
    return new LOVBean("STKCAT3", LOVBeanClass.getLovBeanClass("STKCAT3"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat3Id", "name", "cat2Id"});
}
public static synchronized LOVBean STKCAT3CROSSORG() {
    return new LOVBean("STKCAT3CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT3CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat3Id", "name", "cat2Id"});
}
//-- CAT4
public static synchronized LOVBean STKCAT4() {
    return new LOVBean("STKCAT4", LOVBeanClass.getLovBeanClass("STKCAT4"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat4Id", "name", "cat3Id"});
}
public static synchronized LOVBean STKCAT4CROSSORG() {
    return new LOVBean("STKCAT4CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT4CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat4Id", "name", "cat3Id"});
}
//-- CAT5
public static synchronized LOVBean STKCAT5() {
    return new LOVBean("STKCAT5", LOVBeanClass.getLovBeanClass("STKCAT5"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat5Id", "name", "cat4Id"});
}
public static synchronized LOVBean STKCAT5CROSSORG() {
    return new LOVBean("STKCAT5CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT5CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat5Id", "name", "cat4Id"});
}
//-- CAT6
public static synchronized LOVBean STKCAT6() {
    return new LOVBean("STKCAT6", LOVBeanClass.getLovBeanClass("STKCAT6"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat6Id", "name", "cat5Id"});
}
public static synchronized LOVBean STKCAT6CROSSORG() {
    return new LOVBean("STKCAT6CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT6CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat6Id", "name", "cat5Id"});
}
public static synchronized LOVBean STKCAT7() {
    return new LOVBean("STKCAT7", LOVBeanClass.getLovBeanClass("STKCAT7"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat7Id", "name", "cat6Id"});
}
public static synchronized LOVBean STKCAT7CROSSORG() {
    return new LOVBean("STKCAT7CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT7CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat7Id", "name", "cat6Id"});
}
public static synchronized LOVBean STKCAT8() {
    return new LOVBean("STKCAT8", LOVBeanClass.getLovBeanClass("STKCAT8"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat8Id", "name", "cat7Id"});
}
public static synchronized LOVBean STKCAT8CROSSORG() {
    return new LOVBean("STKCAT8CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT8CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat8Id", "name", "cat7Id"});
}

//-- STKSTKCAT
public static synchronized LOVBean STKSTKBRAND() {
    return new LOVBean("STKSTKBRAND", LOVBeanClass.getLovBeanClass("STKSTKBRAND"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"brandId", "name"});
}
//-- CAT1
public static synchronized LOVBean STKSTKCAT1() {
    return new LOVBean("STKSTKCAT1", LOVBeanClass.getLovBeanClass("STKSTKCAT1"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat1Id", "name"});
}
//-- CAT2
public static synchronized LOVBean STKSTKCAT2() {
    return new LOVBean("STKSTKCAT2", LOVBeanClass.getLovBeanClass("STKSTKCAT2"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat2Id", "name"});
}
//-- CAT3
public static synchronized LOVBean STKSTKCAT3() {
    return new LOVBean("STKSTKCAT3", LOVBeanClass.getLovBeanClass("STKSTKCAT3"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat3Id", "name"});
}
//-- CAT4
public static synchronized LOVBean STKSTKCAT4() {
    return new LOVBean("STKSTKCAT4", LOVBeanClass.getLovBeanClass("STKSTKCAT4"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat4Id", "name"});
}

}
