package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.pst.entity.Acccat1;
import com.bririren.pst.entity.Acccat2;
import com.bririren.pst.entity.Acccat3;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.BankmasSub;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommat;
import com.bririren.pst.entity.Crmactivity;
import com.bririren.pst.entity.Crmsubject;
import com.bririren.pst.entity.Csractivity;
import com.bririren.pst.entity.Csrclaim;
import com.bririren.pst.entity.Csrclose;
import com.bririren.pst.entity.Csrrate;
import com.bririren.pst.entity.Csrtype;
import com.bririren.pst.entity.Dashboardsubject;
import com.bririren.pst.entity.Deliveryzone;
import com.bririren.pst.entity.Docrefmas;
import com.bririren.pst.entity.EpConstructor;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpSynTable;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpUserGroup;
import com.bririren.pst.entity.Epbexgtab;
import com.bririren.pst.entity.Epbexgtabcol;
import com.bririren.pst.entity.Glaccgroup;
import com.bririren.pst.entity.InvSegmas;
import com.bririren.pst.entity.Invattrrefmas;
import com.bririren.pst.entity.Invmovegrp;
import com.bririren.pst.entity.Jobtype;
import com.bririren.pst.entity.Mlloc;
import com.bririren.pst.entity.Mlowner;
import com.bririren.pst.entity.MtMap;
import com.bririren.pst.entity.PosShopZone;
import com.bririren.pst.entity.PosShoptypeMas;
import com.bririren.pst.entity.Pptype;
import com.bririren.pst.entity.Prodmas;
import com.bririren.pst.entity.Qc;
import com.bririren.pst.entity.Qcfault;
import com.bririren.pst.entity.Qcprocess;
import com.bririren.pst.entity.Shopcat1;
import com.bririren.pst.entity.Shopcat2;
import com.bririren.pst.entity.Shopcat3;
import com.bririren.pst.entity.Shopcat4;
import com.bririren.pst.entity.Shopcat5;
import com.bririren.pst.entity.Shopcat6;
import com.bririren.pst.entity.Shopcat7;
import com.bririren.pst.entity.Shopcat8;
import com.bririren.pst.entity.Stkgl;
import com.bririren.pst.entity.Stkmaspur;
import com.bririren.pst.entity.Stkmassale;
import com.bririren.pst.entity.Storetype;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Vipcard;
import com.bririren.pst.entity.Wfcheck;
import com.bririren.pst.entity.Wfevent;
import com.bririren.pst.entity.Wffunc;
import com.bririren.pst.entity.Wfnode;
import com.bririren.pst.entity.Wftask;
import com.bririren.pst.entity.Wfteam;
import com.bririren.pst.entity.Wftype;
import com.bririren.pst.entity.Whpackage;
import com.bririren.pst.entity.Whpacktype;
import com.bririren.pst.entity.Wotype;

// Factory methods, each building one LOVBean that pairs an entity class and a
// filter class with a named field list.
public class LOVBeanMarks {

    public static synchronized LOVBean DOCREFMAS() {
        LOVBean navigation = new LOVBean(
                "DOCREFMAS",
                Docrefmas.class,
                DOCREFMAS.class,
                new String[]{"docrefId", "ref1", "ref2", "ref3", "ref4", "remark"}
        );
        return navigation;
    }

    public static synchronized LOVBean BANKMASSUB() {
        LOVBean navigation = new LOVBean(
                "BANKMASSUB",
                BankmasSub.class,
                BANKMASSUB.class,
                new String[]{"subBankId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean BANKMASSUBCHK() {
        LOVBean navigation = new LOVBean(
                "BANKMASSUBCHK",
                BankmasSub.class,
                BANKMASSUBCHK.class,
                new String[]{"subBankId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QC() {
        LOVBean navigation = new LOVBean(
                "QC",
                Qc.class,
                QC.class,
                new String[]{"qcId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QCORG() {
        LOVBean navigation = new LOVBean(
                "QCORG",
                Qc.class,
                QCORG.class,
                new String[]{"qcId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QCFAULT() {
        LOVBean navigation = new LOVBean(
                "QCFAULT",
                Qcfault.class,
                QCFAULT.class,
                new String[]{"faultId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QCPROCESS() {
        LOVBean navigation = new LOVBean(
                "QCPROCESS",
                Qcprocess.class,
                QCPROCESS.class,
                new String[]{"processId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKMASSALE() {
        LOVBean navigation = new LOVBean(
                "STKMASSALE",
                Stkmassale.class,
                STKMASSALE.class,
                new String[]{"stkmassaleId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKMASPUR() {
        LOVBean navigation = new LOVBean(
                "STKMASPUR",
                Stkmaspur.class,
                STKMASPUR.class,
                new String[]{"stkmaspurId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WHPACKAGE() {
        LOVBean navigation = new LOVBean(
                "WHPACKAGE",
                Whpackage.class,
                WHPACKAGE.class,
                new String[]{"whpackageId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WHPACKTYPE() {
        LOVBean navigation = new LOVBean(
                "WHPACKTYPE",
                Whpacktype.class,
                WHPACKTYPE.class,
                new String[]{"whpacktypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean INVATTRREFMAS() {
        LOVBean navigation = new LOVBean(
                "INVATTRREFMAS",
                Invattrrefmas.class,
                INVATTRREFMAS.class,
                new String[]{"ref", "type"}
        );
        return navigation;
    }

    public static synchronized LOVBean INVSEGMAS() {
        LOVBean navigation = new LOVBean(
                "INVSEGMAS",
                InvSegmas.class,
                INVSEGMAS.class,
                new String[]{"segId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKGL() {
        LOVBean navigation = new LOVBean(
                "STKGL",
                Stkgl.class,
                STKGL.class,
                new String[]{"stkglId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean PPTYPE() {
        LOVBean navigation = new LOVBean(
                "PPTYPE",
                Pptype.class,
                PPTYPE.class,
                new String[]{"pptypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean PPNEWCARD_OL() {
        LOVBean navigation = new LOVBean(
                "PPNEWCARD_OL",
                Vipcard.class,
                PPNEWCARD_OL.class,
                new String[]{"cardNo", "usedShopId", "vipId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean PRODMAS() {
        LOVBean navigation = new LOVBean(
                "PRODMAS",
                Prodmas.class,
                PRODMAS.class,
                new String[]{"prodId", "name", "model", "uomId"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNER() {
        LOVBean navigation = new LOVBean(
                "MLOWNER",
                Mlowner.class,
                MLOWNER.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNER2() {
        LOVBean navigation = new LOVBean(
                "MLOWNER2",
                Mlowner.class,
                MLOWNER2.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERCUST() {
        LOVBean navigation = new LOVBean(
                "MLOWNERCUST",
                Mlowner.class,
                MLOWNERCUST.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERSUPP() {
        LOVBean navigation = new LOVBean(
                "MLOWNERSUPP",
                Mlowner.class,
                MLOWNERSUPP.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERAGENT() {
        LOVBean navigation = new LOVBean(
                "MLOWNERAGENT",
                Mlowner.class,
                MLOWNERAGENT.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERFORVSL() {
        LOVBean navigation = new LOVBean(
                "MLOWNERFORVSL",
                Mlowner.class,
                MLOWNERFORVSL.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERALL() {
        LOVBean navigation = new LOVBean(
                "MLOWNERALL",
                Mlowner.class,
                MLOWNERALL.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLLOC() {
        LOVBean navigation = new LOVBean(
                "MLLOC",
                Mlloc.class,
                MLLOC.class,
                new String[]{"mllocId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean INVMOVEGRP() {
        LOVBean navigation = new LOVBean(
                "INVMOVEGRP",
                Invmovegrp.class,
                INVMOVEGRP.class,
                new String[]{"invmovegrpId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean GLACCGROUP() {
        LOVBean navigation = new LOVBean(
                "GLACCGROUP",
                Glaccgroup.class,
                GLACCGROUP.class,
                new String[]{"glaccgroupId", "name", "accType"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANK() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANK",
                Accmas.class,
                ACCMASBANK.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKORG() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKORG",
                Accmas.class,
                ACCMASBANKORG.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKALL() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKALL",
                Accmas.class,
                ACCMASBANKALL.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKSUB() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKSUB",
                Accmas.class,
                ACCMASBANKSUB.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKFORDOC() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKFORDOC",
                Accmas.class,
                ACCMASBANKFORDOC.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASSUM() {
        LOVBean navigation = new LOVBean(
                "ACCMASSUM",
                Accmas.class,
                ACCMASSUM.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCCAT1() {
        LOVBean navigation = new LOVBean(
                "ACCCAT1",
                Acccat1.class,
                ACCCAT1.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCCAT2() {
        LOVBean navigation = new LOVBean(
                "ACCCAT2",
                Acccat2.class,
                ACCCAT2.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCCAT3() {
        LOVBean navigation = new LOVBean(
                "ACCCAT3",
                Acccat3.class,
                ACCCAT3.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPTYPE() {
        LOVBean navigation = new LOVBean(
                "SHOPTYPE",
                PosShoptypeMas.class,
                SHOPTYPE.class,
                new String[]{"shoptypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPZONE() {
        LOVBean navigation = new LOVBean(
                "SHOPZONE",
                PosShopZone.class,
                SHOPZONE.class,
                new String[]{"zoneId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFEVENT() {
        LOVBean navigation = new LOVBean(
                "WFEVENT",
                Wfevent.class,
                WFEVENT.class,
                new String[]{"eventId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFFUNC() {
        LOVBean navigation = new LOVBean(
                "WFFUNC",
                Wffunc.class,
                WFFUNC.class,
                new String[]{"funcId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFNODE() {
        LOVBean navigation = new LOVBean(
                "WFNODE",
                Wfnode.class,
                WFNODE.class,
                new String[]{"nodeId", "name", "funcId"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFTASK() {
        LOVBean navigation = new LOVBean(
                "WFTASK",
                Wftask.class,
                WFTASK.class,
                new String[]{"taskId", "name", "funcId"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFTEAM() {
        LOVBean navigation = new LOVBean(
                "WFTEAM",
                Wfteam.class,
                WFTEAM.class,
                new String[]{"teamId", "name", "teamUserId"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFTYPE() {
        LOVBean navigation = new LOVBean(
                "WFTYPE",
                Wftype.class,
                WFTYPE.class,
                new String[]{"typeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFCHECK() {
        LOVBean navigation = new LOVBean(
                "WFCHECK",
                Wfcheck.class,
                WFCHECK.class,
                new String[]{"checkId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean EPTABLE() {
        LOVBean navigation = new LOVBean(
                "EPTABLE",
                EpSynTable.class,
                EPTABLE.class,
                new String[]{"tableName"}
        );
        return navigation;
    }

    public static synchronized LOVBean EPBEXGTABCOL() {
        LOVBean navigation = new LOVBean(
                "EPBEXGTABCOL",
                Epbexgtab.class,
                EPBEXGTABCOL.class,
                new String[]{"tableName"}
        );
        return navigation;
    }

    public static synchronized LOVBean EPBEXGTABCOLNAME() {
        LOVBean navigation = new LOVBean(
                "EPBEXGTABCOLNAME",
                Epbexgtabcol.class,
                EPBEXGTABCOLNAME.class,
                new String[]{"colName", "tableName"}
        );
        return navigation;
    }

    public static synchronized LOVBean CRMACTIVITY() {
        LOVBean navigation = new LOVBean(
                "CRMACTIVITY",
                Crmactivity.class,
                CRMACTIVITY.class,
                new String[]{"activityId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CRMSUBJECT() {
        LOVBean navigation = new LOVBean(
                "CRMSUBJECT",
                Crmsubject.class,
                CRMSUBJECT.class,
                new String[]{"subjectId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean DASHBOARDSUBJECT() {
        LOVBean navigation = new LOVBean(
                "DASHBOARDSUBJECT",
                Dashboardsubject.class,
                DASHBOARDSUBJECT.class,
                new String[]{"subjectId", "name", "sortNum"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRTYPE() {
        LOVBean navigation = new LOVBean(
                "CSRTYPE",
                Csrtype.class,
                CSRTYPE.class,
                new String[]{"csrtypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRCLAIM() {
        LOVBean navigation = new LOVBean(
                "CSRCLAIM",
                Csrclaim.class,
                CSRCLAIM.class,
                new String[]{"csrclaimId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRCLOSE() {
        LOVBean navigation = new LOVBean(
                "CSRCLOSE",
                Csrclose.class,
                CSRCLOSE.class,
                new String[]{"csrcloseId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRRATE() {
        LOVBean navigation = new LOVBean(
                "CSRRATE",
                Csrrate.class,
                CSRRATE.class,
                new String[]{"csrrateId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRACTIVITY() {
        LOVBean navigation = new LOVBean(
                "CSRACTIVITY",
                Csractivity.class,
                CSRACTIVITY.class,
                new String[]{"csractivityId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT1() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT1",
                Shopcat1.class,
                SHOPCAT1.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT2() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT2",
                Shopcat2.class,
                SHOPCAT2.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT3() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT3",
                Shopcat3.class,
                SHOPCAT3.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT4() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT4",
                Shopcat4.class,
                SHOPCAT4.class,
                new String[]{"cat4Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT5() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT5",
                Shopcat5.class,
                SHOPCAT5.class,
                new String[]{"cat5Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT6() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT6",
                Shopcat6.class,
                SHOPCAT6.class,
                new String[]{"cat6Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT7() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT7",
                Shopcat7.class,
                SHOPCAT7.class,
                new String[]{"cat7Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT8() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT8",
                Shopcat8.class,
                SHOPCAT8.class,
                new String[]{"cat8Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT1CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT1CROSSORG",
                Shopcat1.class,
                SHOPCAT1CROSSORG.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT2CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT2CROSSORG",
                Shopcat2.class,
                SHOPCAT2CROSSORG.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT3CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT3CROSSORG",
                Shopcat3.class,
                SHOPCAT3CROSSORG.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT4CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT4CROSSORG",
                Shopcat4.class,
                SHOPCAT4CROSSORG.class,
                new String[]{"cat4Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT5CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT5CROSSORG",
                Shopcat5.class,
                SHOPCAT5CROSSORG.class,
                new String[]{"cat5Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT6CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT6CROSSORG",
                Shopcat6.class,
                SHOPCAT6CROSSORG.class,
                new String[]{"cat6Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT7CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT7CROSSORG",
                Shopcat7.class,
                SHOPCAT7CROSSORG.class,
                new String[]{"cat7Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT8CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT8CROSSORG",
                Shopcat8.class,
                SHOPCAT8CROSSORG.class,
                new String[]{"cat8Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean JOBTYPE() {
        LOVBean navigation = new LOVBean(
                "JOBTYPE",
                Jobtype.class,
                JOBTYPE.class,
                new String[]{"jobtypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MTMAS() {
        LOVBean navigation = new LOVBean(
                "MTMAS",
                MtMap.class,
                MTMAS.class,
                new String[]{"mapId", "mapName"}
        );
        return navigation;
    }

    public static synchronized LOVBean DLYTIMESLOT() {
        LOVBean navigation = new LOVBean(
                "DLYTIMESLOT",
                Deliveryzone.class,
                DLYTIMESLOT.class,
                new String[]{"dlyZoneId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean DLYTIMESLOTB() {
        LOVBean navigation = new LOVBean(
                "DLYTIMESLOTB",
                Deliveryzone.class,
                DLYTIMESLOTB.class,
                new String[]{"dlyZoneId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CONSTRUCTOR() {
        LOVBean navigation = new LOVBean(
                "CONSTRUCTOR",
                EpConstructor.class,
                CONSTRUCTOR.class,
                new String[]{"constructorId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean USERGRP() {
        LOVBean navigation = new LOVBean(
                "USERGRP",
                EpUserGroup.class,
                USERGRP.class,
                new String[]{"userGroupId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CONSTRUCTORORG() {
        LOVBean navigation = new LOVBean(
                "CONSTRUCTORORG",
                EpConstructor.class,
                CONSTRUCTORORG.class,
                new String[]{"constructorId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean BOMMAS() {
        LOVBean navigation = new LOVBean(
                "BOMMAS",
                Bommas.class,
                BOMMAS.class,
                new String[]{"stkId", "name", "model", "uomId"}
        );
        return navigation;
    }

    public static synchronized LOVBean BOMMATNO() {
        LOVBean navigation = new LOVBean(
                "BOMMATNO",
                Bommat.class,
                BOMMATNO.class,
                new String[]{"matNo", "stkId", "stkIdMat"}
        );
        return navigation;
    }

    public static synchronized LOVBean WOTYPE() {
        LOVBean navigation = new LOVBean(
                "WOTYPE",
                Wotype.class,
                WOTYPE.class,
                new String[]{"wotypeId", "description"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASALLORG() {
        LOVBean navigation = new LOVBean(
                "ACCMASALLORG",
                Accmas.class,
                ACCMASALLORG.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean DEPTORG() {
        LOVBean navigation = new LOVBean(
                "DEPTORG",
                EpDept.class,
                DEPTORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    public static synchronized LOVBean DEPTFROMORG() {
        LOVBean navigation = new LOVBean(
                "DEPTFROMORG",
                EpDept.class,
                DEPTFROMORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    public static synchronized LOVBean DEPTTOORG() {
        LOVBean navigation = new LOVBean(
                "DEPTTOORG",
                EpDept.class,
                DEPTTOORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKGLORG() {
        LOVBean navigation = new LOVBean(
                "STKGLORG",
                Stkgl.class,
                STKGLORG.class,
                new String[]{"stkglId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STORETYPE() {
        LOVBean navigation = new LOVBean(
                "STORETYPE",
                Storetype.class,
                STORETYPE.class,
                new String[]{"storetypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STORETYPEORG() {
        LOVBean navigation = new LOVBean(
                "STORETYPEORG",
                Storetype.class,
                STORETYPEORG.class,
                new String[]{"storetypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SUPPLIERORG() {
        LOVBean navigation = new LOVBean(
                "SUPPLIERORG",
                Supplier.class,
                SUPPLIERORG.class,
                new String[]{"suppId", "name", "nameLang"}
        );
        return navigation;
    }

    public static synchronized LOVBean INPUTTAXORG() {
        LOVBean navigation = new LOVBean(
                "INPUTTAXORG",
                EpTax.class,
                INPUTTAXORG.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean INPUTTAXORGACTIVE() {
        LOVBean navigation = new LOVBean(
                "INPUTTAXORGACTIVE",
                EpTax.class,
                INPUTTAXORGACTIVE.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean OUTPUTTAXORG() {
        LOVBean navigation = new LOVBean(
                "OUTPUTTAXORG",
                EpTax.class,
                OUTPUTTAXORG.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean OUTPUTTAXORGACTIVE() {
        LOVBean navigation = new LOVBean(
                "OUTPUTTAXORGACTIVE",
                EpTax.class,
                OUTPUTTAXORGACTIVE.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CURRORG() {
        LOVBean navigation = new LOVBean(
                "CURRORG",
                EpCurr.class,
                CURRORG.class,
                new String[]{"currId", "name"}
        );
        return navigation;
    }

}
