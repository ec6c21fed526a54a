package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.framework.SystemSetting;

// Static factory methods, each returning a LOVBean for a named list of values,
// with its bean class and field names.
public class LOVBeanMarks {

    public synchronized static LOVBean STKSTKCAT5() {
        return new LOVBean(
            "STKSTKCAT5",
            LOVBeanClass.getLovBeanClass("STKSTKCAT5"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat5Id", "name"});
    }

    public synchronized static LOVBean STKSTKCAT6() {
        return new LOVBean(
            "STKSTKCAT6",
            LOVBeanClass.getLovBeanClass("STKSTKCAT6"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat6Id", "name"});
    }

    public synchronized static LOVBean STKSTKCAT7() {
        return new LOVBean(
            "STKSTKCAT7",
            LOVBeanClass.getLovBeanClass("STKSTKCAT7"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat7Id", "name"});
    }

    public synchronized static LOVBean STKSTKCAT8() {
        return new LOVBean(
            "STKSTKCAT8",
            LOVBeanClass.getLovBeanClass("STKSTKCAT8"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat8Id", "name"});
    }

    public synchronized static LOVBean SVTYPE() {
        return new LOVBean(
                "SVTYPE",
                LOVBeanClass.getLovBeanClass("SVTYPE"),
                OfflineLOV.class,
                new String[]{"svtypeId", "name"});
    }

    public synchronized static LOVBean NONSTKSTKBRAND() {
        return new LOVBean(
            "NONSTKSTKBRAND",
            LOVBeanClass.getLovBeanClass("NONSTKSTKBRAND"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"brandId", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT1() {
        return new LOVBean(
            "NONSTKSTKCAT1",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT1"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat1Id", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT2() {
        return new LOVBean(
            "NONSTKSTKCAT2",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT2"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat2Id", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT3() {
        return new LOVBean(
            "NONSTKSTKCAT3",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT3"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat3Id", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT4() {
        return new LOVBean(
            "NONSTKSTKCAT4",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT4"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat4Id", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT5() {
        return new LOVBean(
            "NONSTKSTKCAT5",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT5"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat5Id", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT6() {
        return new LOVBean(
            "NONSTKSTKCAT6",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT6"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat6Id", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT7() {
        return new LOVBean(
            "NONSTKSTKCAT7",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT7"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat7Id", "name"});
    }

    public synchronized static LOVBean NONSTKSTKCAT8() {
        return new LOVBean(
            "NONSTKSTKCAT8",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT8"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat8Id", "name"});
    }

    public synchronized static LOVBean STKALTVIEW() {
        return new LOVBean(
            "STKALTVIEW",
            LOVBeanClass.getLovBeanClass("STKALTVIEW"),
            CUSTOMIZE_STKALTVIEW.class,
            new String[]{"stkIdAlt", "stkId", "stkIdMat", "type"});
    }

    public synchronized static LOVBean STKMASATTR1() {
        return new LOVBean(
            "STKMASATTR1",
            LOVBeanClass.getLovBeanClass("STKMASATTR1"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
    }

    public synchronized static LOVBean STKMASATTR2() {
        return new LOVBean(
            "STKMASATTR2",
            LOVBeanClass.getLovBeanClass("STKMASATTR2"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
    }

    public synchronized static LOVBean STKMASATTR3() {
        return new LOVBean(
            "STKMASATTR3",
            LOVBeanClass.getLovBeanClass("STKMASATTR3"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name"});
    }

    public synchronized static LOVBean STKMASATTR4() {
        return new LOVBean(
            "STKMASATTR4",
            LOVBeanClass.getLovBeanClass("STKMASATTR4"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name"});
    }

    public synchronized static LOVBean STKMASATTR5() {
        return new LOVBean(
            "STKMASATTR5",
            LOVBeanClass.getLovBeanClass("STKMASATTR5"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name"});
    }

    public synchronized static LOVBean STKMASATTR1OLD() {
        return new LOVBean(
            "STKMASATTR1OLD",
            LOVBeanClass.getLovBeanClass("STKMASATTR1OLD"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
    }

    public synchronized static LOVBean STKMASATTR2OLD() {
        return new LOVBean(
            "STKMASATTR2OLD",
            LOVBeanClass.getLovBeanClass("STKMASATTR2OLD"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
    }

    public synchronized static LOVBean STKMASATTR1NEW() {
        return new LOVBean(
            "STKMASATTR1NEW",
            LOVBeanClass.getLovBeanClass("STKMASATTR1NEW"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
    }

    public synchronized static LOVBean STKMASATTR2NEW() {
        return new LOVBean(
            "STKMASATTR2NEW",
            LOVBeanClass.getLovBeanClass("STKMASATTR2NEW"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
    }

    public synchronized static LOVBean STKUOM() {
        return new LOVBean(
                "STKUOM",
                LOVBeanClass.getLovBeanClass("STKUOM"),
                OfflineLOV.class,
                new String[]{"uomId", "name","sortNum"});
    }

    public synchronized static LOVBean STKUOMCROSSORG() {
        return new LOVBean(
                "STKUOMCROSSORG",
                LOVBeanClass.getLovBeanClass("STKUOMCROSSORG"),
                OfflineDistinctLOV.class,
                new String[]{"uomId", "name","sortNum"});
    }

    public synchronized static LOVBean STOREMAS() {
        return new LOVBean(
            "STOREMAS",
            LOVBeanClass.getLovBeanClass("STOREMAS"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASNOORG() {
        return new LOVBean(
            "STOREMASNOORG",
            LOVBeanClass.getLovBeanClass("STOREMASNOORG"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREREQ() {
        return new LOVBean(
            "STOREREQ",
            LOVBeanClass.getLovBeanClass("STOREREQ"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STORECONSIGNMENTCUST() {
        return new LOVBean(
            "STORECONSIGNMENTCUST",
            LOVBeanClass.getLovBeanClass("STORECONSIGNMENTCUST"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STORECONSIGNMENTSUPP() {
        return new LOVBean(
            "STORECONSIGNMENTSUPP",
            LOVBeanClass.getLovBeanClass("STORECONSIGNMENTSUPP"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASALL() {
        return new LOVBean(
            "STOREMASALL",
            LOVBeanClass.getLovBeanClass("STOREMASALL"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASCROSSORG() {
        return new LOVBean(
            "STOREMASCROSSORG",
            LOVBeanClass.getLovBeanClass("STOREMASCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASCROSSORG1() {
        return new LOVBean(
            "STOREMASCROSSORG1",
            LOVBeanClass.getLovBeanClass("STOREMASCROSSORG1"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASCROSSORGALL() {
        return new LOVBean(
            "STOREMASCROSSORGALL",
            LOVBeanClass.getLovBeanClass("STOREMASCROSSORGALL"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASWIP() {
        return new LOVBean(
            "STOREMASWIP",
            LOVBeanClass.getLovBeanClass("STOREMASWIP"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASWIPORG() {
        return new LOVBean(
            "STOREMASWIPORG",
            LOVBeanClass.getLovBeanClass("STOREMASWIPORG"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASINTRANSIT() {
        return new LOVBean(
            "STOREMASINTRANSIT",
            LOVBeanClass.getLovBeanClass("STOREMASINTRANSIT"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASINTRANSITORG() {
        return new LOVBean(
            "STOREMASINTRANSITORG",
            LOVBeanClass.getLovBeanClass("STOREMASINTRANSITORG"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASVIEW() {
        return new LOVBean(
            "STOREMASVIEW",
            LOVBeanClass.getLovBeanClass("STOREMASVIEW"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"});
    }

    public synchronized static LOVBean STOREMASVIEWCROSSORG() {
        return new LOVBean(
            "STOREMASVIEWCROSSORG",
            LOVBeanClass.getLovBeanClass("STOREMASVIEWCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"});
    }

    public synchronized static LOVBean STOREVIEWDOC() {
        return new LOVBean(
            "STOREVIEWDOC",
            LOVBeanClass.getLovBeanClass("STOREVIEWDOC"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREVIEWDOCCROSSORG() {
        return new LOVBean(
            "STOREVIEWDOCCROSSORG",
            LOVBeanClass.getLovBeanClass("STOREVIEWDOCCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREVIEWDOCNOORGCTL() {
        return new LOVBean(
            "STOREVIEWDOCNOORGCTL",
            LOVBeanClass.getLovBeanClass("STOREVIEWDOCNOORGCTL"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STORECAT1() {
        return new LOVBean(
            "STORECAT1",
            LOVBeanClass.getLovBeanClass("STORECAT1"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat1Id", "name"});
    }

    public synchronized static LOVBean STORECAT1ORG() {
        return new LOVBean(
            "STORECAT1ORG",
            LOVBeanClass.getLovBeanClass("STORECAT1ORG"),
            OfflineLOV.class,
            new String[]{"storecat1Id", "name"});
    }

    public synchronized static LOVBean STORECAT2() {
        return new LOVBean(
            "STORECAT2",
            LOVBeanClass.getLovBeanClass("STORECAT2"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat2Id", "name"});
    }

    public synchronized static LOVBean STORECAT2ORG() {
        return new LOVBean(
            "STORECAT2ORG",
            LOVBeanClass.getLovBeanClass("STORECAT2ORG"),
            OfflineLOV.class,
            new String[]{"storecat2Id", "name"});
    }

    public synchronized static LOVBean STORECAT3() {
        return new LOVBean(
            "STORECAT3",
            LOVBeanClass.getLovBeanClass("STORECAT3"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat3Id", "name"});
    }

    public synchronized static LOVBean STORECAT3ORG() {
        return new LOVBean(
            "STORECAT3ORG",
            LOVBeanClass.getLovBeanClass("STORECAT3ORG"),
            OfflineLOV.class,
            new String[]{"storecat3Id", "name"});
    }

    public synchronized static LOVBean STORECAT4() {
        return new LOVBean(
            "STORECAT4",
            LOVBeanClass.getLovBeanClass("STORECAT4"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat4Id", "name"});
    }

    public synchronized static LOVBean STORECAT4ORG() {
        return new LOVBean(
            "STORECAT4ORG",
            LOVBeanClass.getLovBeanClass("STORECAT4ORG"),
            OfflineLOV.class,
            new String[]{"storecat4Id", "name"});
    }

    public synchronized static LOVBean STORECAT5() {
        return new LOVBean(
            "STORECAT5",
            LOVBeanClass.getLovBeanClass("STORECAT5"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat5Id", "name"});
    }

    public synchronized static LOVBean STORECAT5ORG() {
        return new LOVBean(
            "STORECAT5ORG",
            LOVBeanClass.getLovBeanClass("STORECAT5ORG"),
            OfflineLOV.class,
            new String[]{"storecat5Id", "name"});
    }

    public synchronized static LOVBean STORECAT6() {
        return new LOVBean(
            "STORECAT6",
            LOVBeanClass.getLovBeanClass("STORECAT6"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat6Id", "name"});
    }

    public synchronized static LOVBean STORECAT6ORG() {
        return new LOVBean(
            "STORECAT6ORG",
            LOVBeanClass.getLovBeanClass("STORECAT6ORG"),
            OfflineLOV.class,
            new String[]{"storecat6Id", "name"});
    }

    public synchronized static LOVBean STORECAT7() {
        return new LOVBean(
            "STORECAT7",
            LOVBeanClass.getLovBeanClass("STORECAT7"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat7Id", "name"});
    }

    public synchronized static LOVBean STORECAT7ORG() {
        return new LOVBean(
            "STORECAT7ORG",
            LOVBeanClass.getLovBeanClass("STORECAT7ORG"),
            OfflineLOV.class,
            new String[]{"storecat7Id", "name"});
    }

    public synchronized static LOVBean STORECAT8() {
        return new LOVBean(
            "STORECAT8",
            LOVBeanClass.getLovBeanClass("STORECAT8"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat8Id", "name"});
    }

    public synchronized static LOVBean STORECAT8ORG() {
        return new LOVBean(
            "STORECAT8ORG",
            LOVBeanClass.getLovBeanClass("STORECAT8ORG"),
            OfflineLOV.class,
            new String[]{"storecat8Id", "name"});
    }

    public synchronized static LOVBean STOREVIEWINPUT() {
        return new LOVBean(
            "STOREVIEWINPUT",
            LOVBeanClass.getLovBeanClass("STOREVIEWINPUT"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREVIEWOUTPUT() {
        return new LOVBean(
            "STOREVIEWOUTPUT",
            LOVBeanClass.getLovBeanClass("STOREVIEWOUTPUT"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean STOREMASFORTAKEPLAM() {
        return new LOVBean(
            "STOREMASFORTAKEPLAM",
            LOVBeanClass.getLovBeanClass("STOREMASFORTAKEPLAM"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    public synchronized static LOVBean TRADE() {
        return new LOVBean(
                "TRADE",
                LOVBeanClass.getLovBeanClass("TRADE"),
                OfflineLOV.class,
                new String[]{"tradeId", "name"});
    }

    public synchronized static LOVBean TRADECROSSORG() {
        return new LOVBean(
                "TRADECROSSORG",
                LOVBeanClass.getLovBeanClass("TRADECROSSORG"),
                OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"tradeId", "name","orgId"} : new String[]{"tradeId", "name"});
    }

    public synchronized static LOVBean USER() {
        return new LOVBean(
                "USER",
                LOVBeanClass.getLovBeanClass("USER"),
                OfflineLOV.class,
                new String[]{"userId", "name", "nameLang"});
    }

    public synchronized static LOVBean EPUSER() {
        return new LOVBean(
                "EPUSER",
                LOVBeanClass.getLovBeanClass("EPUSER"),
                OfflineLOV.class,
                new String[]{"userId", "name", "nameLang"});
    }

    public synchronized static LOVBean LOCASSIGN() {
        return new LOVBean(
                "LOCASSIGN",
                LOVBeanClass.getLovBeanClass("LOCASSIGN"),
                OfflineAssignLOV.class,
                new String[]{"locId", "name"});
    }

    public synchronized static LOVBean LOCFORPBASSIGN() {
        return new LOVBean(
                "LOCFORPBASSIGN",
                LOVBeanClass.getLovBeanClass("LOCFORPBASSIGN"),
                OfflineAssignLOV.class,
                new String[]{"locId", "name"});
    }

    public synchronized static LOVBean LOCFORCAMASSIGN() {
        return new LOVBean(
                "LOCFORCAMASSIGN",
                LOVBeanClass.getLovBeanClass("LOCFORCAMASSIGN"),
                OfflineAssignLOV.class,
                new String[]{"locId", "name"});
    }

    public synchronized static LOVBean LOCOFORG() {
        return new LOVBean(
                "LOCOFORG",
                LOVBeanClass.getLovBeanClass("LOCOFORG"),
                OfflineLOV.class,
                new String[]{"locId", "name"});
    }

    public synchronized static LOVBean LOCOFSHAREORGORSELF() {
        return new LOVBean(
                "LOCOFSHAREORGORSELF",
                LOVBeanClass.getLovBeanClass("LOCOFSHAREORGORSELF"),
                OfflineLOV.class,
                new String[]{"locId", "name", "orgId"});
    }

    public synchronized static LOVBean ACTIVELOCOFORG() {
        return new LOVBean(
                "ACTIVELOCOFORG",
                LOVBeanClass.getLovBeanClass("ACTIVELOCOFORG"),
                OfflineLOV.class,
                new String[]{"locId", "name"});
    }

    public synchronized static LOVBean LOCASSIGNCROSSORG() {
        return new LOVBean(
            "LOCASSIGNCROSSORG",
            LOVBeanClass.getLovBeanClass("LOCASSIGNCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"locId", "name"});
    }

    public synchronized static LOVBean PROJMAS() {
        return new LOVBean(
                "PROJMAS",
                LOVBeanClass.getLovBeanClass("PROJMAS"),
                OfflineLOV.class,
                new String[]{"projId", "name"});
    }

    public synchronized static LOVBean PROJMASCROSSORG() {
        return new LOVBean(
                "PROJMASCROSSORG",
                LOVBeanClass.getLovBeanClass("PROJMASCROSSORG"),
                OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"projId", "name","orgId"} : new String[]{"projId", "name"});
    }
}
