/*
 * Builds LOVBean descriptors, one static factory for each list-of-values name, and returns a new
 * bean from each call unless the factory hands back another factory's bean. The bean class comes
 * either from LOVBeanClass.getLovBeanClass, keyed by the list's own name, or from a fixed entity
 * or view class. The lookup class is a shared one such as OfflineLOV, OfflineDistinctLOV,
 * OfflineAssignLOV or OnlineLOV, a CUSTOMIZE_ class, or a class named after the list. Every
 * factory is static synchronized, so calls run one at a time on the class lock. A few read
 * settings at call time to pick their field list.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.framework.SystemSetting;
import com.bririren.framework.TransformSupport;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import java.util.HashSet;
import java.util.Set;
import com.bririren.beans.PosShopMasView;
import com.bririren.beans.PosVipMasOrgView;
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
import com.bririren.beans.Acccustsupp;
import com.bririren.beans.BiAppCode;
import com.bririren.beans.Csmas;
import com.bririren.beans.EpRockkey;
import com.bririren.beans.EpUserAll;
import com.bririren.beans.LocRoleView;
import com.bririren.beans.LocUserView;
import com.bririren.beans.SbookstkView;
import com.bririren.beans.Stkmascust;
import com.bririren.beans.Stkmassupp;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.UomView;
import com.bririren.beans.Vaccmas;
import com.bririren.pst.entity.Acccashflowmas;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.Bankmasacc;
import com.bririren.pst.entity.Bulletintype;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.Csrcollection;
import com.bririren.pst.entity.Csrreturn;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.EpDocType;
import com.bririren.pst.entity.EpEmpAll;
import com.bririren.pst.entity.EpEmpGroup;
import com.bririren.pst.entity.EpLang;
import com.bririren.pst.entity.EpPack;
import com.bririren.pst.entity.EpRpt;
import com.bririren.pst.entity.EpSysLov;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpWeatherCity;
import com.bririren.pst.entity.Expdistmas;
import com.bririren.pst.entity.Fiformular;
import com.bririren.pst.entity.Frptformatmas;
import com.bririren.pst.entity.GoodsDistFormula;
import com.bririren.pst.entity.Gwomas;
import com.bririren.pst.entity.Lcfmas;
import com.bririren.pst.entity.Lettertype;
import com.bririren.pst.entity.Lov;
import com.bririren.pst.entity.Misctype;
import com.bririren.pst.entity.Mlport;
import com.bririren.pst.entity.Mluom;
import com.bririren.pst.entity.Notetype;
import com.bririren.pst.entity.Podmas;
import com.bririren.pst.entity.Pointadjtype;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosPrintVariable;
import com.bririren.pst.entity.PosdayendPrintVariable;
import com.bririren.pst.entity.Prostoremas;
import com.bririren.pst.entity.Qtyarea;
import com.bririren.pst.entity.Routeopt;
import com.bririren.pst.entity.Segamount;
import com.bririren.pst.entity.Segday;
import com.bririren.pst.entity.Segdisc;
import com.bririren.pst.entity.Seghrs;
import com.bririren.pst.entity.Segprice;
import com.bririren.pst.entity.Shopcuststoremas;
import com.bririren.pst.entity.Stkattr2mas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Wfnodegroup;
import com.bririren.pst.entity.Wgrmas;
import com.bririren.pst.entity.Womas;

/*
 * Factory methods for named LOV beans. Each method builds one LOVBean for a
 * given LOV name, choosing the lookup class, the field list and any transforms
 * for that LOV.
 */
public class LOVBeanMarks {

    /**
     * The ACCMAS variants that follow all reuse this accId, accName, glaccgroupId list; they
     * differ in their name, which is also the key that picks the bean class.
     */
    public synchronized static LOVBean ACCMAS() {
        return new LOVBean("ACCMAS", LOVBeanClass.getLovBeanClass("ACCMAS"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Differs from ACCMAS() only in the name, and so only in the bean class LOVBeanClass returns
     * for it.
     */
    public synchronized static LOVBean ACCMASEDIT() {
        return new LOVBean("ACCMASEDIT", LOVBeanClass.getLovBeanClass("ACCMASEDIT"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Same OfflineLOV lookup and fields as ACCMAS() under its own name and LOVBeanClass key.
     */
    public synchronized static LOVBean ACCMASOPEN() {
        return new LOVBean("ACCMASOPEN", LOVBeanClass.getLovBeanClass("ACCMASOPEN"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Same shape as ACCMAS(); only the name and the bean class it selects differ.
     */
    public synchronized static LOVBean ACCMASALL() {
        return new LOVBean("ACCMASALL", LOVBeanClass.getLovBeanClass("ACCMASALL"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Same fields and lookup as ACCMAS(), registered under the ACCMASCONT name.
     */
    public synchronized static LOVBean ACCMASCONT() {
        return new LOVBean("ACCMASCONT", LOVBeanClass.getLovBeanClass("ACCMASCONT"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Identical in shape to ACCMASCONT(), apart from its name and therefore its bean class.
     */
    public synchronized static LOVBean ACCMASCONTEDIT() {
        return new LOVBean("ACCMASCONTEDIT", LOVBeanClass.getLovBeanClass("ACCMASCONTEDIT"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * The only ACCMAS variant on OfflineDistinctLOV. It does not read CUSTSUPPCROSSORG, so orgId
     * never joins its fields.
     */
    public synchronized static LOVBean ACCMASCONTCROSSORG() {
        return new LOVBean("ACCMASCONTCROSSORG", LOVBeanClass.getLovBeanClass("ACCMASCONTCROSSORG"), OfflineDistinctLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Same three account fields as ACCMAS(), under a name of its own.
     */
    public synchronized static LOVBean ACCMASFORDOC() {
        return new LOVBean("ACCMASFORDOC", LOVBeanClass.getLovBeanClass("ACCMASFORDOC"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Same fields and lookup as ACCMAS(); its name is also its LOVBeanClass key.
     */
    public synchronized static LOVBean ACCMASORG() {
        return new LOVBean("ACCMASORG", LOVBeanClass.getLovBeanClass("ACCMASORG"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Same shape as ACCMASTOORG() below; the two differ only in name.
     */
    public synchronized static LOVBean ACCMASFROMORG() {
        return new LOVBean("ACCMASFROMORG", LOVBeanClass.getLovBeanClass("ACCMASFROMORG"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Counterpart of ACCMASFROMORG() with an identical field list and lookup.
     */
    public synchronized static LOVBean ACCMASTOORG() {
        return new LOVBean("ACCMASTOORG", LOVBeanClass.getLovBeanClass("ACCMASTOORG"), OfflineLOV.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    /**
     * Shows the same segId and name pair as INVSEGMAS(), but here the bean class is looked up by
     * name rather than fixed at InvSegmas.
     */
    public synchronized static LOVBean ARAPSEGMAS() {
        return new LOVBean("ARAPSEGMAS", LOVBeanClass.getLovBeanClass("ARAPSEGMAS"), OfflineLOV.class,
                new String[]{"segId", "name"});
    }

    /**
     * A one-field list, the same single variable field that POSPRNVAR() and POSDAYENDPRNVAR()
     * show.
     */
    public synchronized static LOVBean BARCODEPRNVAR() {
        return new LOVBean("BARCODEPRNVAR", LOVBeanClass.getLovBeanClass("BARCODEPRNVAR"), OfflineLOV.class,
                new String[]{"variable"});
    }

    /**
     * Ends with orgId; DEPTORG() and its neighbours further down drop orgId and fix the bean class
     * at EpDept.
     */
    public synchronized static LOVBean DEPT() {
        return new LOVBean("DEPT", LOVBeanClass.getLovBeanClass("DEPT"), OfflineLOV.class,
                new String[]{"deptId", "name", "deptName", "orgId"});
    }

    /**
     * CUSTSUPPCROSSORG is read on every call. Exactly "Y" keeps orgId as the fourth field; any
     * other value, null included, gives deptId, name and deptName. "Y".equals is what keeps a null
     * setting from throwing.
     */
    public synchronized static LOVBean DEPTCROSSORG() {
        return new LOVBean("DEPTCROSSORG", LOVBeanClass.getLovBeanClass("DEPTCROSSORG"), OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"deptId", "name", "deptName", "orgId"} : new String[]{"deptId", "name", "deptName"});
    }

    /**
     * The same four fields as DEPT(), under its own name.
     */
    public synchronized static LOVBean DEPTEDIT() {
        return new LOVBean("DEPTEDIT", LOVBeanClass.getLovBeanClass("DEPTEDIT"), OfflineLOV.class,
                new String[]{"deptId", "name", "deptName", "orgId"});
    }

    /**
     * Adds the referenced department's id, name and deptName after the four DEPT fields, seven
     * fields in all.
     */
    public synchronized static LOVBean DEPTANDREFDEPT() {
        return new LOVBean("DEPTANDREFDEPT", LOVBeanClass.getLovBeanClass("DEPTANDREFDEPT"), OfflineLOV.class,
                new String[]{"deptId", "name", "deptName", "orgId", "refDeptId", "refName", "refDeptName"});
    }

    /**
     * Division list with a separate divName field next to name.
     */
    public synchronized static LOVBean DIVISION() {
        return new LOVBean("DIVISION", LOVBeanClass.getLovBeanClass("DIVISION"), OfflineLOV.class,
                new String[]{"divId", "name", "divName"});
    }

    /**
     * Employee list ending in deptId and orgId; EMPORG() keeps the first four and drops orgId.
     */
    public synchronized static LOVBean EMP() {
        return new LOVBean("EMP", LOVBeanClass.getLovBeanClass("EMP"), OfflineLOV.class,
                new String[]{"empId", "name", "nameLang", "deptId", "orgId"});
    }

    /**
     * With CUSTSUPPCROSSORG exactly "Y" the list has five fields ending in orgId; otherwise, null
     * included, it stops at deptId. The setting is read on every call.
     */
    public synchronized static LOVBean EMPCROSSORG() {
        return new LOVBean("EMPCROSSORG", LOVBeanClass.getLovBeanClass("EMPCROSSORG"), OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"empId", "name", "nameLang", "deptId", "orgId"} : new String[]{"empId", "name", "nameLang", "deptId"});
    }

    /**
     * EMP() without the orgId field.
     */
    public synchronized static LOVBean EMPORG() {
        return new LOVBean("EMPORG", LOVBeanClass.getLovBeanClass("EMPORG"), OfflineLOV.class,
                new String[]{"empId", "name", "nameLang", "deptId"});
    }

    /**
     * First of 32 numbered reference lists that differ only in name. Each gets a fresh
     * Invrefmas_Type transform from SystemConstantMarks, applied to its fields.
     */
    public synchronized static LOVBean INVREFMAS1() {
        return new LOVBean("INVREFMAS1", LOVBeanClass.getLovBeanClass("INVREFMAS1"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 2 of 32; only the name, and so the LOVBeanClass key, differs from
     * INVREFMAS1().
     */
    public synchronized static LOVBean INVREFMAS2() {
        return new LOVBean("INVREFMAS2", LOVBeanClass.getLovBeanClass("INVREFMAS2"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 3; same fields and Invrefmas_Type transform as INVREFMAS1().
     */
    public synchronized static LOVBean INVREFMAS3() {
        return new LOVBean("INVREFMAS3", LOVBeanClass.getLovBeanClass("INVREFMAS3"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 4; same shape as INVREFMAS1().
     */
    public synchronized static LOVBean INVREFMAS4() {
        return new LOVBean("INVREFMAS4", LOVBeanClass.getLovBeanClass("INVREFMAS4"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 5; differs from INVREFMAS1() in name only.
     */
    public synchronized static LOVBean INVREFMAS5() {
        return new LOVBean("INVREFMAS5", LOVBeanClass.getLovBeanClass("INVREFMAS5"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 6; same fields and transform as the other numbered lists.
     */
    public synchronized static LOVBean INVREFMAS6() {
        return new LOVBean("INVREFMAS6", LOVBeanClass.getLovBeanClass("INVREFMAS6"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 7; only the name differs.
     */
    public synchronized static LOVBean INVREFMAS7() {
        return new LOVBean("INVREFMAS7", LOVBeanClass.getLovBeanClass("INVREFMAS7"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 8; same ref, type and Invrefmas_Type shape.
     */
    public synchronized static LOVBean INVREFMAS8() {
        return new LOVBean("INVREFMAS8", LOVBeanClass.getLovBeanClass("INVREFMAS8"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 9; name-only difference from INVREFMAS1().
     */
    public synchronized static LOVBean INVREFMAS9() {
        return new LOVBean("INVREFMAS9", LOVBeanClass.getLovBeanClass("INVREFMAS9"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 10; same shape as the rest of the series.
     */
    public synchronized static LOVBean INVREFMAS10() {
        return new LOVBean("INVREFMAS10", LOVBeanClass.getLovBeanClass("INVREFMAS10"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 11; the name is the only difference.
     */
    public synchronized static LOVBean INVREFMAS11() {
        return new LOVBean("INVREFMAS11", LOVBeanClass.getLovBeanClass("INVREFMAS11"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 12; same fields and transform.
     */
    public synchronized static LOVBean INVREFMAS12() {
        return new LOVBean("INVREFMAS12", LOVBeanClass.getLovBeanClass("INVREFMAS12"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 13; name-only difference.
     */
    public synchronized static LOVBean INVREFMAS13() {
        return new LOVBean("INVREFMAS13", LOVBeanClass.getLovBeanClass("INVREFMAS13"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 14; same shape as INVREFMAS1().
     */
    public synchronized static LOVBean INVREFMAS14() {
        return new LOVBean("INVREFMAS14", LOVBeanClass.getLovBeanClass("INVREFMAS14"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 15; only the name differs.
     */
    public synchronized static LOVBean INVREFMAS15() {
        return new LOVBean("INVREFMAS15", LOVBeanClass.getLovBeanClass("INVREFMAS15"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 16; same ref, type and transform.
     */
    public synchronized static LOVBean INVREFMAS16() {
        return new LOVBean("INVREFMAS16", LOVBeanClass.getLovBeanClass("INVREFMAS16"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 17; name-only difference.
     */
    public synchronized static LOVBean INVREFMAS17() {
        return new LOVBean("INVREFMAS17", LOVBeanClass.getLovBeanClass("INVREFMAS17"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 18; same shape as the series.
     */
    public synchronized static LOVBean INVREFMAS18() {
        return new LOVBean("INVREFMAS18", LOVBeanClass.getLovBeanClass("INVREFMAS18"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 19; the name is the only difference.
     */
    public synchronized static LOVBean INVREFMAS19() {
        return new LOVBean("INVREFMAS19", LOVBeanClass.getLovBeanClass("INVREFMAS19"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 20; same fields and transform.
     */
    public synchronized static LOVBean INVREFMAS20() {
        return new LOVBean("INVREFMAS20", LOVBeanClass.getLovBeanClass("INVREFMAS20"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 21; name-only difference.
     */
    public synchronized static LOVBean INVREFMAS21() {
        return new LOVBean("INVREFMAS21", LOVBeanClass.getLovBeanClass("INVREFMAS21"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 22; same shape as INVREFMAS1().
     */
    public synchronized static LOVBean INVREFMAS22() {
        return new LOVBean("INVREFMAS22", LOVBeanClass.getLovBeanClass("INVREFMAS22"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 23; only the name differs.
     */
    public synchronized static LOVBean INVREFMAS23() {
        return new LOVBean("INVREFMAS23", LOVBeanClass.getLovBeanClass("INVREFMAS23"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 24; same ref, type and Invrefmas_Type.
     */
    public synchronized static LOVBean INVREFMAS24() {
        return new LOVBean("INVREFMAS24", LOVBeanClass.getLovBeanClass("INVREFMAS24"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 25; name-only difference.
     */
    public synchronized static LOVBean INVREFMAS25() {
        return new LOVBean("INVREFMAS25", LOVBeanClass.getLovBeanClass("INVREFMAS25"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 26; same shape as the series.
     */
    public synchronized static LOVBean INVREFMAS26() {
        return new LOVBean("INVREFMAS26", LOVBeanClass.getLovBeanClass("INVREFMAS26"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 27; only the name differs.
     */
    public synchronized static LOVBean INVREFMAS27() {
        return new LOVBean("INVREFMAS27", LOVBeanClass.getLovBeanClass("INVREFMAS27"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 28; same fields and transform.
     */
    public synchronized static LOVBean INVREFMAS28() {
        return new LOVBean("INVREFMAS28", LOVBeanClass.getLovBeanClass("INVREFMAS28"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 29; name-only difference.
     */
    public synchronized static LOVBean INVREFMAS29() {
        return new LOVBean("INVREFMAS29", LOVBeanClass.getLovBeanClass("INVREFMAS29"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 30; same shape as INVREFMAS1().
     */
    public synchronized static LOVBean INVREFMAS30() {
        return new LOVBean("INVREFMAS30", LOVBeanClass.getLovBeanClass("INVREFMAS30"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Numbered list 31; only the name differs.
     */
    public synchronized static LOVBean INVREFMAS31() {
        return new LOVBean("INVREFMAS31", LOVBeanClass.getLovBeanClass("INVREFMAS31"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Last of the numbered series, list 32; same fields and transform as the others.
     */
    public synchronized static LOVBean INVREFMAS32() {
        return new LOVBean("INVREFMAS32", LOVBeanClass.getLovBeanClass("INVREFMAS32"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * First of four customer reference lists, CUST1 to CUST4. They keep the numbered lists' fields
     * and Invrefmas_Type transform under names of their own.
     */
    public synchronized static LOVBean INVREFMAS1CUST() {
        return new LOVBean("INVREFMAS1CUST", LOVBeanClass.getLovBeanClass("INVREFMAS1CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Customer list 2; same shape as INVREFMAS1CUST().
     */
    public synchronized static LOVBean INVREFMAS2CUST() {
        return new LOVBean("INVREFMAS2CUST", LOVBeanClass.getLovBeanClass("INVREFMAS2CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Customer list 3; only the name differs.
     */
    public synchronized static LOVBean INVREFMAS3CUST() {
        return new LOVBean("INVREFMAS3CUST", LOVBeanClass.getLovBeanClass("INVREFMAS3CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * Customer list 4; same fields and transform as the other CUST lists.
     */
    public synchronized static LOVBean INVREFMAS4CUST() {
        return new LOVBean("INVREFMAS4CUST", LOVBeanClass.getLovBeanClass("INVREFMAS4CUST"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invrefmas_Type()});
    }

    /**
     * The attribute reference lists use Invattrrefmas_Type, not Invrefmas_Type. There are eight of
     * them, INVATTR1REFMAS1 to 4 and INVATTR2REFMAS1 to 4, and they differ only in name.
     */
    public synchronized static LOVBean INVATTR1REFMAS1() {
        return new LOVBean("INVATTR1REFMAS1", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS1"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Attribute 1, list 2; same shape as INVATTR1REFMAS1().
     */
    public synchronized static LOVBean INVATTR1REFMAS2() {
        return new LOVBean("INVATTR1REFMAS2", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS2"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Attribute 1, list 3; only the name differs.
     */
    public synchronized static LOVBean INVATTR1REFMAS3() {
        return new LOVBean("INVATTR1REFMAS3", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS3"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Attribute 1, list 4; same fields and transform.
     */
    public synchronized static LOVBean INVATTR1REFMAS4() {
        return new LOVBean("INVATTR1REFMAS4", LOVBeanClass.getLovBeanClass("INVATTR1REFMAS4"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Attribute 2, list 1; same shape as the attribute 1 lists, with its own name.
     */
    public synchronized static LOVBean INVATTR2REFMAS1() {
        return new LOVBean("INVATTR2REFMAS1", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS1"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Attribute 2, list 2; name-only difference.
     */
    public synchronized static LOVBean INVATTR2REFMAS2() {
        return new LOVBean("INVATTR2REFMAS2", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS2"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Attribute 2, list 3; same fields and transform.
     */
    public synchronized static LOVBean INVATTR2REFMAS3() {
        return new LOVBean("INVATTR2REFMAS3", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS3"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Attribute 2, list 4; last of the eight attribute reference lists.
     */
    public synchronized static LOVBean INVATTR2REFMAS4() {
        return new LOVBean("INVATTR2REFMAS4", LOVBeanClass.getLovBeanClass("INVATTR2REFMAS4"), OfflineLOV.class,
                new String[]{"ref", "type"}, new TransformSupport[]{SystemConstantMarks.Invattrrefmas_Type()});
    }

    /**
     * Its lookup is the INVATTRREFMAS class in this package, which selects ref and type with no
     * condition. No transform is attached, unlike the INVATTR lists above.
     */
    public synchronized static LOVBean INVATTRREFMAS() {
        return new LOVBean("INVATTRREFMAS", LOVBeanClass.getLovBeanClass("INVATTRREFMAS"), INVATTRREFMAS.class,
                new String[]{"ref", "type"});
    }


//-- STKMAS
    public static synchronized LOVBean ITEMMAS() {
        // Item list through CUSTOMIZE_STKMAS with the Stkmas_LineType transform, though lineType
        // itself is not among its fields; ITEMMASADDC() includes it.
        return new LOVBean("ITEMMAS", LOVBeanClass.getLovBeanClass("ITEMMAS"), CUSTOMIZE_STKMAS.class,
                new String[]{"stkId", "name", "model", "uomId", "nameLang"},
                new TransformSupport[]{SystemConstantMarks.Stkmas_LineType()});
    }
    /**
     * Same lookup and transform as ITEMMAS(), with lineType added as the fourth field ahead of
     * uomId.
     */
    public static synchronized LOVBean ITEMMASADDC() {
        return new LOVBean("ITEMMASADDC", LOVBeanClass.getLovBeanClass("ITEMMASADDC"), CUSTOMIZE_STKMAS.class,
                new String[]{"stkId", "name", "model", "lineType", "uomId", "nameLang"},
                new TransformSupport[]{SystemConstantMarks.Stkmas_LineType()});
    }
    /**
     * Cross-organisation item list: OfflineDistinctLOV takes the place of CUSTOMIZE_STKMAS, and
     * the fields and transform are those of ITEMMAS().
     */
    public static synchronized LOVBean ITEMMASCROSSORG() {
        return new LOVBean("ITEMMASCROSSORG", LOVBeanClass.getLovBeanClass("ITEMMASCROSSORG"), OfflineDistinctLOV.class,
                new String[]{"stkId", "name", "model", "uomId", "nameLang"},
                new TransformSupport[]{SystemConstantMarks.Stkmas_LineType()});
    }

//-- LOC/ORG
    public static synchronized LOVBean LOC() {
        // Location list ending in orgId; LOCACTIVE() has the identical shape under another name.
        return new LOVBean("LOC", LOVBeanClass.getLovBeanClass("LOC"), OfflineLOV.class,
                new String[]{"locId", "name", "locName", "orgId"});
    }
    /**
     * Same four fields as LOC(), under its own name and LOVBeanClass key.
     */
    public static synchronized LOVBean LOCACTIVE() {
        return new LOVBean("LOCACTIVE", LOVBeanClass.getLovBeanClass("LOCACTIVE"), OfflineLOV.class,
                new String[]{"locId", "name", "locName", "orgId"});
    }
    /**
     * An OfflineAssignLOV list with a fifth field, loginFlg, after the LOC fields.
     */
    public static synchronized LOVBean LOCFORUSERASSIGN() {
        return new LOVBean("LOCFORUSERASSIGN", LOVBeanClass.getLovBeanClass("LOCFORUSERASSIGN"), OfflineAssignLOV.class,
                new String[]{"locId", "name", "locName", "orgId", "loginFlg"});
    }
    /**
     * A 13-field address list led by recKey. LOCFORORGX() has the same fields with a lookup class
     * of its own, and PURDLYADDR1() and PURDLYADDRSUPP() repeat them with
     * setIgnoreInitialFilterString(true).
     */
    public static synchronized LOVBean LOCFORORG() {
        return new LOVBean("LOCFORORG", LOVBeanClass.getLovBeanClass("LOCFORORG"), OfflineLOV.class,
                new String[]{"recKey", "locId", "name", "address1", "address2", "address3",
            "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"});
    }
    /**
     * LOCFORORG()'s fields with the LOCFORORGX lookup class in place of OfflineLOV.
     */
    public static synchronized LOVBean LOCFORORGX() {
        return new LOVBean("LOCFORORGX", LOVBeanClass.getLovBeanClass("LOCFORORGX"), LOCFORORGX.class,
                new String[]{"recKey", "locId", "name", "address1", "address2", "address3",
            "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"});
    }
    /**
     * Organisation list; ORGVIEW, ORGSELF and ORGSHAREORSELF share its orgId, name, orgName
     * fields.
     */
    public static synchronized LOVBean ORG() {
        return new LOVBean("ORG", LOVBeanClass.getLovBeanClass("ORG"), OfflineLOV.class,
                new String[]{"orgId", "name", "orgName"});
    }
    /**
     * Same fields and lookup as ORG(), under another name.
     */
    public static synchronized LOVBean ORGVIEW() {
        return new LOVBean("ORGVIEW", LOVBeanClass.getLovBeanClass("ORGVIEW"), OfflineLOV.class,
                new String[]{"orgId", "name", "orgName"});
    }
    /**
     * Same shape as ORG(); its name picks a different LOVBeanClass entry.
     */
    public static synchronized LOVBean ORGSELF() {
        return new LOVBean("ORGSELF", LOVBeanClass.getLovBeanClass("ORGSELF"), OfflineLOV.class,
                new String[]{"orgId", "name", "orgName"});
    }
    /**
     * The one organisation list on CUSTOMIZE_ORGSHAREORSELF; the fields match ORG().
     */
    public static synchronized LOVBean ORGSHAREORSELF() {
        return new LOVBean("ORGSHAREORSELF", LOVBeanClass.getLovBeanClass("ORGSHAREORSELF"), CUSTOMIZE_ORGSHAREORSELF.class,
                new String[]{"orgId", "name", "orgName"});
    }

//-- STKATTR
//-- STKATTR1
public static synchronized LOVBean STKATTR1() {
    // Attribute 1 list through CUSTOMIZE_STKATTR. The plain list uses field stkattr1Id, while the
    // DTL and ASSIGN lists use stkattr1.
    return new LOVBean("STKATTR1", LOVBeanClass.getLovBeanClass("STKATTR1"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1Id", "name"});
}
/**
 * OfflineDistinctLOV with STKATTR1()'s fields. It does not read CUSTSUPPCROSSORG, so no orgId is
 * added.
 */
public static synchronized LOVBean STKATTR1CROSSORG() {
    return new LOVBean("STKATTR1CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR1CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr1Id", "name"});
}
/**
 * Detail list: stkattr1, name and sortNum through CUSTOMIZE_STKATTR.
 */
public static synchronized LOVBean STKATTR1DTL() {
    return new LOVBean("STKATTR1DTL", LOVBeanClass.getLovBeanClass("STKATTR1DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name", "sortNum"});
}
/**
 * 19 fields: the three detail fields, references 1 to 4, flags 1 to 4, then references 5 to 12.
 * The flags sit between reference 4 and reference 5, not at the end.
 */
public static synchronized LOVBean STKATTR1ASSIGN() {
    return new LOVBean("STKATTR1ASSIGN", LOVBeanClass.getLovBeanClass("STKATTR1ASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr1", "name", "sortNum",
            "stkattr1Ref1", "stkattr1Ref2", "stkattr1Ref3", "stkattr1Ref4",
            "stkattr1RefFlg1", "stkattr1RefFlg2", "stkattr1RefFlg3", "stkattr1RefFlg4",
            "stkattr1Ref5", "stkattr1Ref6", "stkattr1Ref7", "stkattr1Ref8",
            "stkattr1Ref9", "stkattr1Ref10", "stkattr1Ref11", "stkattr1Ref12"});
}
/**
 * Detail list without sortNum.
 */
public static synchronized LOVBean STKATTR1DTLALL() {
    return new LOVBean("STKATTR1DTLALL", LOVBeanClass.getLovBeanClass("STKATTR1DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
}
/**
 * An assign list with only the three detail fields and none of STKATTR1ASSIGN()'s reference
 * columns.
 */
public static synchronized LOVBean STKATTR1GORDERASSIGN() {
    return new LOVBean("STKATTR1GORDERASSIGN", LOVBeanClass.getLovBeanClass("STKATTR1GORDERASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr1", "name", "sortNum"});
}
//-- STKATTR2
public static synchronized LOVBean STKATTR2() {
    // Attribute 2 list using stkattr2Id, as STKATTR1() does for attribute 1.
    return new LOVBean("STKATTR2", LOVBeanClass.getLovBeanClass("STKATTR2"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2Id", "name"});
}
/**
 * OfflineDistinctLOV with STKATTR2()'s two fields and no orgId.
 */
public static synchronized LOVBean STKATTR2CROSSORG() {
    return new LOVBean("STKATTR2CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR2CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr2Id", "name"});
}
/**
 * Attribute 2 detail list with sortNum.
 */
public static synchronized LOVBean STKATTR2DTL() {
    return new LOVBean("STKATTR2DTL", LOVBeanClass.getLovBeanClass("STKATTR2DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name", "sortNum"});
}
/**
 * The same 19-field layout as STKATTR1ASSIGN(), with flags 1 to 4 placed after reference 4.
 */
public static synchronized LOVBean STKATTR2ASSIGN() {
    return new LOVBean("STKATTR2ASSIGN", LOVBeanClass.getLovBeanClass("STKATTR2ASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr2", "name", "sortNum",
            "stkattr2Ref1", "stkattr2Ref2", "stkattr2Ref3", "stkattr2Ref4",
            "stkattr2RefFlg1", "stkattr2RefFlg2", "stkattr2RefFlg3", "stkattr2RefFlg4",
            "stkattr2Ref5", "stkattr2Ref6", "stkattr2Ref7", "stkattr2Ref8",
            "stkattr2Ref9", "stkattr2Ref10", "stkattr2Ref11", "stkattr2Ref12"});
}
/**
 * Attribute 2 detail list without sortNum.
 */
public static synchronized LOVBean STKATTR2DTLALL() {
    return new LOVBean("STKATTR2DTLALL", LOVBeanClass.getLovBeanClass("STKATTR2DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
}
/**
 * An assign list with the three attribute 2 detail fields only.
 */
public static synchronized LOVBean STKATTR2GORDERASSIGN() {
    return new LOVBean("STKATTR2GORDERASSIGN", LOVBeanClass.getLovBeanClass("STKATTR2GORDERASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr2", "name", "sortNum"});
}
//-- STKATTR3
public static synchronized LOVBean STKATTR3GORDERASSIGN() {
    // An assign list for attribute 3 with the detail fields only; there is no full reference
    // assign list for attribute 3 here.
    return new LOVBean("STKATTR3GORDERASSIGN", LOVBeanClass.getLovBeanClass("STKATTR3GORDERASSIGN"), OfflineAssignLOV.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
/**
 * Attribute 3 list using stkattr3Id.
 */
public static synchronized LOVBean STKATTR3() {
    return new LOVBean("STKATTR3", LOVBeanClass.getLovBeanClass("STKATTR3"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3Id", "name"});
}
/**
 * Attribute 3 detail list with sortNum.
 */
public static synchronized LOVBean STKATTR3DTL() {
    return new LOVBean("STKATTR3DTL", LOVBeanClass.getLovBeanClass("STKATTR3DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
/**
 * The OLD variant keeps the DTL field list; only the name and its LOVBeanClass key change.
 */
public static synchronized LOVBean STKATTR3DTLOLD() {
    return new LOVBean("STKATTR3DTLOLD", LOVBeanClass.getLovBeanClass("STKATTR3DTLOLD"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
/**
 * The NEW variant keeps the same DTL fields as STKATTR3DTL().
 */
public static synchronized LOVBean STKATTR3DTLNEW() {
    return new LOVBean("STKATTR3DTLNEW", LOVBeanClass.getLovBeanClass("STKATTR3DTLNEW"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
/**
 * Builds the very bean STKATTR3DTL() builds, name included, so the bean it returns is named
 * STKATTR3DTL, not STKATTRDTL3.
 */
@Deprecated
public static synchronized LOVBean STKATTRDTL3() {
    return new LOVBean("STKATTR3DTL", LOVBeanClass.getLovBeanClass("STKATTR3DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name", "sortNum"});
}
//-- STKATTR4
public static synchronized LOVBean STKATTR4DTL() {
    // Attribute 4 detail list with sortNum.
    return new LOVBean("STKATTR4DTL", LOVBeanClass.getLovBeanClass("STKATTR4DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
/**
 * OLD variant with the same fields as STKATTR4DTL().
 */
public static synchronized LOVBean STKATTR4DTLOLD() {
    return new LOVBean("STKATTR4DTLOLD", LOVBeanClass.getLovBeanClass("STKATTR4DTLOLD"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
/**
 * NEW variant with the same fields as STKATTR4DTL().
 */
public static synchronized LOVBean STKATTR4DTLNEW() {
    return new LOVBean("STKATTR4DTLNEW", LOVBeanClass.getLovBeanClass("STKATTR4DTLNEW"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
/**
 * Builds the same bean as STKATTR4DTL(), named STKATTR4DTL.
 */
@Deprecated
public static synchronized LOVBean STKATTRDTL4() {
    return new LOVBean("STKATTR4DTL", LOVBeanClass.getLovBeanClass("STKATTR4DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name", "sortNum"});
}
//-- STKATTR5
public static synchronized LOVBean STKATTR5DTL() {
    // Attribute 5 detail list with sortNum.
    return new LOVBean("STKATTR5DTL", LOVBeanClass.getLovBeanClass("STKATTR5DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
/**
 * OLD variant with the same fields as STKATTR5DTL().
 */
public static synchronized LOVBean STKATTR5DTLOLD() {
    return new LOVBean("STKATTR5DTLOLD", LOVBeanClass.getLovBeanClass("STKATTR5DTLOLD"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
/**
 * NEW variant with the same fields as STKATTR5DTL().
 */
public static synchronized LOVBean STKATTR5DTLNEW() {
    return new LOVBean("STKATTR5DTLNEW", LOVBeanClass.getLovBeanClass("STKATTR5DTLNEW"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
/**
 * Builds the same bean as STKATTR5DTL(), named STKATTR5DTL.
 */
@Deprecated
public static synchronized LOVBean STKATTRDTL5() {
    return new LOVBean("STKATTR5DTL", LOVBeanClass.getLovBeanClass("STKATTR5DTL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name", "sortNum"});
}
//-- STKATTR3
public static synchronized LOVBean STKATTR3CROSSORG() {
    // OfflineDistinctLOV with stkattr3Id and name, and no orgId.
    return new LOVBean("STKATTR3CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR3CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr3Id", "name"});
}
public static synchronized LOVBean STKATTR3DTLALL() {
    // Attribute 3 detail list without sortNum.
    return new LOVBean("STKATTR3DTLALL", LOVBeanClass.getLovBeanClass("STKATTR3DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name"});
}
//-- STKATTR4
public static synchronized LOVBean STKATTR4() {
    // Attribute 4 list using stkattr4Id.
    return new LOVBean("STKATTR4", LOVBeanClass.getLovBeanClass("STKATTR4"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4Id", "name"});
}
/**
 * OfflineDistinctLOV with STKATTR4()'s fields.
 */
public static synchronized LOVBean STKATTR4CROSSORG() {
    return new LOVBean("STKATTR4CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR4CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr4Id", "name"});
}
/**
 * Attribute 4 detail list without sortNum.
 */
public static synchronized LOVBean STKATTR4DTLALL() {
    return new LOVBean("STKATTR4DTLALL", LOVBeanClass.getLovBeanClass("STKATTR4DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name"});
}
//-- STKATTR5
public static synchronized LOVBean STKATTR5() {
    // Attribute 5 list using stkattr5Id.
    return new LOVBean("STKATTR5", LOVBeanClass.getLovBeanClass("STKATTR5"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5Id", "name"});
}
/**
 * OfflineDistinctLOV with STKATTR5()'s fields.
 */
public static synchronized LOVBean STKATTR5CROSSORG() {
    return new LOVBean("STKATTR5CROSSORG", LOVBeanClass.getLovBeanClass("STKATTR5CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"stkattr5Id", "name"});
}
/**
 * Attribute 5 detail list without sortNum.
 */
public static synchronized LOVBean STKATTR5DTLALL() {
    return new LOVBean("STKATTR5DTLALL", LOVBeanClass.getLovBeanClass("STKATTR5DTLALL"), CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name"});
}

//-- STKCAT
public static synchronized LOVBean STKBRAND() {
    // Brand list through CUSTOMIZE_STKCATBRAND, the lookup the STKCAT and STKSTKCAT lists share.
    return new LOVBean("STKBRAND", LOVBeanClass.getLovBeanClass("STKBRAND"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"brandId", "name"});
}
/**
 * OfflineDistinctLOV with the brand fields and no orgId.
 */
public static synchronized LOVBean STKBRANDCROSSORG() {
    return new LOVBean("STKBRANDCROSSORG", LOVBeanClass.getLovBeanClass("STKBRANDCROSSORG"), OfflineDistinctLOV.class,
            new String[]{"brandId", "name"});
}
//-- CAT1
public static synchronized LOVBean STKCAT1() {
    // Top category level, with no parent field. From STKCAT2 to STKCAT8 each list carries its
    // parent level's id as the third field.
    return new LOVBean("STKCAT1", LOVBeanClass.getLovBeanClass("STKCAT1"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat1Id", "name"});
}
/**
 * Distinct cross-organisation form of STKCAT1().
 */
public static synchronized LOVBean STKCAT1CROSSORG() {
    return new LOVBean("STKCAT1CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT1CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat1Id", "name"});
}
//-- CAT2
public static synchronized LOVBean STKCAT2() {
    // The third field, cat1Id, is the parent level's id.
    return new LOVBean("STKCAT2", LOVBeanClass.getLovBeanClass("STKCAT2"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat2Id", "name", "cat1Id"});
}
/**
 * OfflineDistinctLOV with STKCAT2()'s three fields, parent id included.
 */
public static synchronized LOVBean STKCAT2CROSSORG() {
    return new LOVBean("STKCAT2CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT2CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat2Id", "name", "cat1Id"});
}
//-- CAT3
public static synchronized LOVBean STKCAT3() {
    // Level 3, carrying parent cat2Id.
    return new LOVBean("STKCAT3", LOVBeanClass.getLovBeanClass("STKCAT3"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat3Id", "name", "cat2Id"});
}
/**
 * Distinct form of STKCAT3(), parent field kept.
 */
public static synchronized LOVBean STKCAT3CROSSORG() {
    return new LOVBean("STKCAT3CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT3CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat3Id", "name", "cat2Id"});
}
//-- CAT4
public static synchronized LOVBean STKCAT4() {
    // Level 4, carrying parent cat3Id.
    return new LOVBean("STKCAT4", LOVBeanClass.getLovBeanClass("STKCAT4"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat4Id", "name", "cat3Id"});
}
/**
 * Distinct form of STKCAT4().
 */
public static synchronized LOVBean STKCAT4CROSSORG() {
    return new LOVBean("STKCAT4CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT4CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat4Id", "name", "cat3Id"});
}
//-- CAT5
public static synchronized LOVBean STKCAT5() {
    // Level 5, carrying parent cat4Id.
    return new LOVBean("STKCAT5", LOVBeanClass.getLovBeanClass("STKCAT5"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat5Id", "name", "cat4Id"});
}
/**
 * Distinct form of STKCAT5().
 */
public static synchronized LOVBean STKCAT5CROSSORG() {
    return new LOVBean("STKCAT5CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT5CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat5Id", "name", "cat4Id"});
}
//-- CAT6
public static synchronized LOVBean STKCAT6() {
    // Level 6, carrying parent cat5Id.
    return new LOVBean("STKCAT6", LOVBeanClass.getLovBeanClass("STKCAT6"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat6Id", "name", "cat5Id"});
}
/**
 * Distinct form of STKCAT6().
 */
public static synchronized LOVBean STKCAT6CROSSORG() {
    return new LOVBean("STKCAT6CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT6CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat6Id", "name", "cat5Id"});
}
/**
 * Level 7, carrying parent cat6Id.
 */
public static synchronized LOVBean STKCAT7() {
    return new LOVBean("STKCAT7", LOVBeanClass.getLovBeanClass("STKCAT7"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat7Id", "name", "cat6Id"});
}
/**
 * Distinct form of STKCAT7().
 */
public static synchronized LOVBean STKCAT7CROSSORG() {
    return new LOVBean("STKCAT7CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT7CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat7Id", "name", "cat6Id"});
}
/**
 * Level 8, the last, carrying parent cat7Id.
 */
public static synchronized LOVBean STKCAT8() {
    return new LOVBean("STKCAT8", LOVBeanClass.getLovBeanClass("STKCAT8"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat8Id", "name", "cat7Id"});
}
/**
 * Distinct form of STKCAT8().
 */
public static synchronized LOVBean STKCAT8CROSSORG() {
    return new LOVBean("STKCAT8CROSSORG", LOVBeanClass.getLovBeanClass("STKCAT8CROSSORG"), OfflineDistinctLOV.class,
            new String[]{"cat8Id", "name", "cat7Id"});
}

//-- STKSTKCAT
public static synchronized LOVBean STKSTKBRAND() {
    // Brand list under a separate name, with the same lookup and fields as STKBRAND().
    return new LOVBean("STKSTKBRAND", LOVBeanClass.getLovBeanClass("STKSTKBRAND"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"brandId", "name"});
}
//-- CAT1
public static synchronized LOVBean STKSTKCAT1() {
    // Level 1 of the STKSTK series. Unlike STKCAT2 and below, no list in this series carries a
    // parent-level field.
    return new LOVBean("STKSTKCAT1", LOVBeanClass.getLovBeanClass("STKSTKCAT1"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat1Id", "name"});
}
//-- CAT2
public static synchronized LOVBean STKSTKCAT2() {
    // Level 2 with cat2Id and name only, with no cat1Id.
    return new LOVBean("STKSTKCAT2", LOVBeanClass.getLovBeanClass("STKSTKCAT2"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat2Id", "name"});
}
//-- CAT3
public static synchronized LOVBean STKSTKCAT3() {
    // Level 3, id and name only.
    return new LOVBean("STKSTKCAT3", LOVBeanClass.getLovBeanClass("STKSTKCAT3"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat3Id", "name"});
}
//-- CAT4
public static synchronized LOVBean STKSTKCAT4() {
    // Level 4, id and name only.
    return new LOVBean("STKSTKCAT4", LOVBeanClass.getLovBeanClass("STKSTKCAT4"), CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat4Id", "name"});
}

    /**
     * Level 5, id and name only.
     */
    public synchronized static LOVBean STKSTKCAT5() {
        return new LOVBean(
            "STKSTKCAT5",
            LOVBeanClass.getLovBeanClass("STKSTKCAT5"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat5Id", "name"});
    }

    /**
     * Level 6, id and name only.
     */
    public synchronized static LOVBean STKSTKCAT6() {
        return new LOVBean(
            "STKSTKCAT6",
            LOVBeanClass.getLovBeanClass("STKSTKCAT6"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat6Id", "name"});
    }

    /**
     * Level 7, id and name only.
     */
    public synchronized static LOVBean STKSTKCAT7() {
        return new LOVBean(
            "STKSTKCAT7",
            LOVBeanClass.getLovBeanClass("STKSTKCAT7"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat7Id", "name"});
    }

    /**
     * Level 8, id and name only.
     */
    public synchronized static LOVBean STKSTKCAT8() {
        return new LOVBean(
            "STKSTKCAT8",
            LOVBeanClass.getLovBeanClass("STKSTKCAT8"),
            CUSTOMIZE_STKCATBRAND.class,
            new String[]{"cat8Id", "name"});
    }

    /**
     * Service type list with id and name.
     */
    public synchronized static LOVBean SVTYPE() {
        return new LOVBean(
                "SVTYPE",
                LOVBeanClass.getLovBeanClass("SVTYPE"),
                OfflineLOV.class,
                new String[]{"svtypeId", "name"});
    }

    /**
     * Counterpart of STKSTKBRAND() with CUSTOMIZE_NONSTKSTKCAT as the lookup.
     */
    public synchronized static LOVBean NONSTKSTKBRAND() {
        return new LOVBean(
            "NONSTKSTKBRAND",
            LOVBeanClass.getLovBeanClass("NONSTKSTKBRAND"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"brandId", "name"});
    }

    /**
     * NONSTK level 1 with no parent field, like STKSTKCAT1().
     */
    public synchronized static LOVBean NONSTKSTKCAT1() {
        return new LOVBean(
            "NONSTKSTKCAT1",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT1"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat1Id", "name"});
    }

    /**
     * NONSTK level 2, id and name only.
     */
    public synchronized static LOVBean NONSTKSTKCAT2() {
        return new LOVBean(
            "NONSTKSTKCAT2",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT2"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat2Id", "name"});
    }

    /**
     * NONSTK level 3, id and name only.
     */
    public synchronized static LOVBean NONSTKSTKCAT3() {
        return new LOVBean(
            "NONSTKSTKCAT3",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT3"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat3Id", "name"});
    }

    /**
     * NONSTK level 4, id and name only.
     */
    public synchronized static LOVBean NONSTKSTKCAT4() {
        return new LOVBean(
            "NONSTKSTKCAT4",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT4"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat4Id", "name"});
    }

    /**
     * NONSTK level 5, id and name only.
     */
    public synchronized static LOVBean NONSTKSTKCAT5() {
        return new LOVBean(
            "NONSTKSTKCAT5",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT5"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat5Id", "name"});
    }

    /**
     * NONSTK level 6, id and name only.
     */
    public synchronized static LOVBean NONSTKSTKCAT6() {
        return new LOVBean(
            "NONSTKSTKCAT6",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT6"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat6Id", "name"});
    }

    /**
     * NONSTK level 7, id and name only.
     */
    public synchronized static LOVBean NONSTKSTKCAT7() {
        return new LOVBean(
            "NONSTKSTKCAT7",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT7"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat7Id", "name"});
    }

    /**
     * NONSTK level 8, the last of the series.
     */
    public synchronized static LOVBean NONSTKSTKCAT8() {
        return new LOVBean(
            "NONSTKSTKCAT8",
            LOVBeanClass.getLovBeanClass("NONSTKSTKCAT8"),
            CUSTOMIZE_NONSTKSTKCAT.class,
            new String[]{"cat8Id", "name"});
    }

    /**
     * Four fields: alternate item id, item id, material item id and type, through
     * CUSTOMIZE_STKALTVIEW.
     */
    public synchronized static LOVBean STKALTVIEW() {
        return new LOVBean(
            "STKALTVIEW",
            LOVBeanClass.getLovBeanClass("STKALTVIEW"),
            CUSTOMIZE_STKALTVIEW.class,
            new String[]{"stkIdAlt", "stkId", "stkIdMat", "type"});
    }

    /**
     * The item-master attribute lists use field stkattr1, as the DTL lists do, not the stkattr1Id
     * of STKATTR1().
     */
    public synchronized static LOVBean STKMASATTR1() {
        return new LOVBean(
            "STKMASATTR1",
            LOVBeanClass.getLovBeanClass("STKMASATTR1"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
    }

    /**
     * Attribute 2 version of STKMASATTR1().
     */
    public synchronized static LOVBean STKMASATTR2() {
        return new LOVBean(
            "STKMASATTR2",
            LOVBeanClass.getLovBeanClass("STKMASATTR2"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
    }

    /**
     * Attribute 3 version with stkattr3 and name.
     */
    public synchronized static LOVBean STKMASATTR3() {
        return new LOVBean(
            "STKMASATTR3",
            LOVBeanClass.getLovBeanClass("STKMASATTR3"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr3", "name"});
    }

    /**
     * Attribute 4 version with stkattr4 and name.
     */
    public synchronized static LOVBean STKMASATTR4() {
        return new LOVBean(
            "STKMASATTR4",
            LOVBeanClass.getLovBeanClass("STKMASATTR4"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr4", "name"});
    }

    /**
     * Attribute 5 version with stkattr5 and name.
     */
    public synchronized static LOVBean STKMASATTR5() {
        return new LOVBean(
            "STKMASATTR5",
            LOVBeanClass.getLovBeanClass("STKMASATTR5"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr5", "name"});
    }

    /**
     * OLD variant with the same two fields as STKMASATTR1().
     */
    public synchronized static LOVBean STKMASATTR1OLD() {
        return new LOVBean(
            "STKMASATTR1OLD",
            LOVBeanClass.getLovBeanClass("STKMASATTR1OLD"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
    }

    /**
     * OLD variant with the same two fields as STKMASATTR2().
     */
    public synchronized static LOVBean STKMASATTR2OLD() {
        return new LOVBean(
            "STKMASATTR2OLD",
            LOVBeanClass.getLovBeanClass("STKMASATTR2OLD"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
    }

    /**
     * NEW variant with the same fields as STKMASATTR1().
     */
    public synchronized static LOVBean STKMASATTR1NEW() {
        return new LOVBean(
            "STKMASATTR1NEW",
            LOVBeanClass.getLovBeanClass("STKMASATTR1NEW"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr1", "name"});
    }

    /**
     * NEW variant with the same fields as STKMASATTR2().
     */
    public synchronized static LOVBean STKMASATTR2NEW() {
        return new LOVBean(
            "STKMASATTR2NEW",
            LOVBeanClass.getLovBeanClass("STKMASATTR2NEW"),
            CUSTOMIZE_STKATTR.class,
            new String[]{"stkattr2", "name"});
    }

    /**
     * Unit list with sortNum as the third field.
     */
    public synchronized static LOVBean STKUOM() {
        return new LOVBean(
                "STKUOM",
                LOVBeanClass.getLovBeanClass("STKUOM"),
                OfflineLOV.class,
                new String[]{"uomId", "name","sortNum"});
    }

    /**
     * OfflineDistinctLOV with STKUOM()'s fields and no orgId.
     */
    public synchronized static LOVBean STKUOMCROSSORG() {
        return new LOVBean(
                "STKUOMCROSSORG",
                LOVBeanClass.getLovBeanClass("STKUOMCROSSORG"),
                OfflineDistinctLOV.class,
                new String[]{"uomId", "name","sortNum"});
    }

    /**
     * Store list through CUSTOMIZE_STORE. Most store variants below keep storeId and name and
     * differ in name alone; the CROSSORG ones switch to OfflineDistinctLOV.
     */
    public synchronized static LOVBean STOREMAS() {
        return new LOVBean(
            "STOREMAS",
            LOVBeanClass.getLovBeanClass("STOREMAS"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same lookup and fields as STOREMAS(), under another name.
     */
    public synchronized static LOVBean STOREMASNOORG() {
        return new LOVBean(
            "STOREMASNOORG",
            LOVBeanClass.getLovBeanClass("STOREMASNOORG"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same shape as STOREMAS(), under the STOREREQ name.
     */
    public synchronized static LOVBean STOREREQ() {
        return new LOVBean(
            "STOREREQ",
            LOVBeanClass.getLovBeanClass("STOREREQ"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same two fields as STOREMAS(); only the name and its bean class differ.
     */
    public synchronized static LOVBean STORECONSIGNMENTCUST() {
        return new LOVBean(
            "STORECONSIGNMENTCUST",
            LOVBeanClass.getLovBeanClass("STORECONSIGNMENTCUST"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Supplier counterpart of STORECONSIGNMENTCUST() with an identical shape.
     */
    public synchronized static LOVBean STORECONSIGNMENTSUPP() {
        return new LOVBean(
            "STORECONSIGNMENTSUPP",
            LOVBeanClass.getLovBeanClass("STORECONSIGNMENTSUPP"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same fields and lookup as STOREMAS().
     */
    public synchronized static LOVBean STOREMASALL() {
        return new LOVBean(
            "STOREMASALL",
            LOVBeanClass.getLovBeanClass("STOREMASALL"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * OfflineDistinctLOV with storeId and name; CUSTSUPPCROSSORG is not read.
     */
    public synchronized static LOVBean STOREMASCROSSORG() {
        return new LOVBean(
            "STOREMASCROSSORG",
            LOVBeanClass.getLovBeanClass("STOREMASCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same shape as STOREMASCROSSORG(), under its own name.
     */
    public synchronized static LOVBean STOREMASCROSSORG1() {
        return new LOVBean(
            "STOREMASCROSSORG1",
            LOVBeanClass.getLovBeanClass("STOREMASCROSSORG1"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Another distinct store list with the same two fields.
     */
    public synchronized static LOVBean STOREMASCROSSORGALL() {
        return new LOVBean(
            "STOREMASCROSSORGALL",
            LOVBeanClass.getLovBeanClass("STOREMASCROSSORGALL"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    /**
     * CUSTOMIZE_STORE with storeId and name, under the WIP name.
     */
    public synchronized static LOVBean STOREMASWIP() {
        return new LOVBean(
            "STOREMASWIP",
            LOVBeanClass.getLovBeanClass("STOREMASWIP"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same shape as STOREMASWIP().
     */
    public synchronized static LOVBean STOREMASWIPORG() {
        return new LOVBean(
            "STOREMASWIPORG",
            LOVBeanClass.getLovBeanClass("STOREMASWIPORG"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * CUSTOMIZE_STORE with the two store fields, under the in-transit name.
     */
    public synchronized static LOVBean STOREMASINTRANSIT() {
        return new LOVBean(
            "STOREMASINTRANSIT",
            LOVBeanClass.getLovBeanClass("STOREMASINTRANSIT"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same shape as STOREMASINTRANSIT().
     */
    public synchronized static LOVBean STOREMASINTRANSITORG() {
        return new LOVBean(
            "STOREMASINTRANSITORG",
            LOVBeanClass.getLovBeanClass("STOREMASINTRANSITORG"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Adds a zone id and three store category ids after storeId and name, six fields in all.
     */
    public synchronized static LOVBean STOREMASVIEW() {
        return new LOVBean(
            "STOREMASVIEW",
            LOVBeanClass.getLovBeanClass("STOREMASVIEW"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"});
    }

    /**
     * Distinct form of STOREMASVIEW() with the same six fields.
     */
    public synchronized static LOVBean STOREMASVIEWCROSSORG() {
        return new LOVBean(
            "STOREMASVIEWCROSSORG",
            LOVBeanClass.getLovBeanClass("STOREMASVIEWCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name", "zoneId", "storecat1Id", "storecat2Id", "storecat3Id"});
    }

    /**
     * Store list with the usual two fields, under its own name.
     */
    public synchronized static LOVBean STOREVIEWDOC() {
        return new LOVBean(
            "STOREVIEWDOC",
            LOVBeanClass.getLovBeanClass("STOREVIEWDOC"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Distinct form of STOREVIEWDOC().
     */
    public synchronized static LOVBean STOREVIEWDOCCROSSORG() {
        return new LOVBean(
            "STOREVIEWDOCCROSSORG",
            LOVBeanClass.getLovBeanClass("STOREVIEWDOCCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Same lookup and fields as STOREVIEWDOC().
     */
    public synchronized static LOVBean STOREVIEWDOCNOORGCTL() {
        return new LOVBean(
            "STOREVIEWDOCNOORGCTL",
            LOVBeanClass.getLovBeanClass("STOREVIEWDOCNOORGCTL"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Store category level 1 through CUSTOMIZE_STORECAT; each level also has an ORG form on plain
     * OfflineLOV.
     */
    public synchronized static LOVBean STORECAT1() {
        return new LOVBean(
            "STORECAT1",
            LOVBeanClass.getLovBeanClass("STORECAT1"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat1Id", "name"});
    }

    /**
     * ORG form of STORECAT1() on OfflineLOV, with the same fields.
     */
    public synchronized static LOVBean STORECAT1ORG() {
        return new LOVBean(
            "STORECAT1ORG",
            LOVBeanClass.getLovBeanClass("STORECAT1ORG"),
            OfflineLOV.class,
            new String[]{"storecat1Id", "name"});
    }

    /**
     * Store category level 2 through CUSTOMIZE_STORECAT.
     */
    public synchronized static LOVBean STORECAT2() {
        return new LOVBean(
            "STORECAT2",
            LOVBeanClass.getLovBeanClass("STORECAT2"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat2Id", "name"});
    }

    /**
     * ORG form of STORECAT2().
     */
    public synchronized static LOVBean STORECAT2ORG() {
        return new LOVBean(
            "STORECAT2ORG",
            LOVBeanClass.getLovBeanClass("STORECAT2ORG"),
            OfflineLOV.class,
            new String[]{"storecat2Id", "name"});
    }

    /**
     * Store category level 3.
     */
    public synchronized static LOVBean STORECAT3() {
        return new LOVBean(
            "STORECAT3",
            LOVBeanClass.getLovBeanClass("STORECAT3"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat3Id", "name"});
    }

    /**
     * ORG form of STORECAT3().
     */
    public synchronized static LOVBean STORECAT3ORG() {
        return new LOVBean(
            "STORECAT3ORG",
            LOVBeanClass.getLovBeanClass("STORECAT3ORG"),
            OfflineLOV.class,
            new String[]{"storecat3Id", "name"});
    }

    /**
     * Store category level 4.
     */
    public synchronized static LOVBean STORECAT4() {
        return new LOVBean(
            "STORECAT4",
            LOVBeanClass.getLovBeanClass("STORECAT4"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat4Id", "name"});
    }

    /**
     * ORG form of STORECAT4().
     */
    public synchronized static LOVBean STORECAT4ORG() {
        return new LOVBean(
            "STORECAT4ORG",
            LOVBeanClass.getLovBeanClass("STORECAT4ORG"),
            OfflineLOV.class,
            new String[]{"storecat4Id", "name"});
    }

    /**
     * Store category level 5.
     */
    public synchronized static LOVBean STORECAT5() {
        return new LOVBean(
            "STORECAT5",
            LOVBeanClass.getLovBeanClass("STORECAT5"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat5Id", "name"});
    }

    /**
     * ORG form of STORECAT5().
     */
    public synchronized static LOVBean STORECAT5ORG() {
        return new LOVBean(
            "STORECAT5ORG",
            LOVBeanClass.getLovBeanClass("STORECAT5ORG"),
            OfflineLOV.class,
            new String[]{"storecat5Id", "name"});
    }

    /**
     * Store category level 6.
     */
    public synchronized static LOVBean STORECAT6() {
        return new LOVBean(
            "STORECAT6",
            LOVBeanClass.getLovBeanClass("STORECAT6"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat6Id", "name"});
    }

    /**
     * ORG form of STORECAT6().
     */
    public synchronized static LOVBean STORECAT6ORG() {
        return new LOVBean(
            "STORECAT6ORG",
            LOVBeanClass.getLovBeanClass("STORECAT6ORG"),
            OfflineLOV.class,
            new String[]{"storecat6Id", "name"});
    }

    /**
     * Store category level 7.
     */
    public synchronized static LOVBean STORECAT7() {
        return new LOVBean(
            "STORECAT7",
            LOVBeanClass.getLovBeanClass("STORECAT7"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat7Id", "name"});
    }

    /**
     * ORG form of STORECAT7().
     */
    public synchronized static LOVBean STORECAT7ORG() {
        return new LOVBean(
            "STORECAT7ORG",
            LOVBeanClass.getLovBeanClass("STORECAT7ORG"),
            OfflineLOV.class,
            new String[]{"storecat7Id", "name"});
    }

    /**
     * Store category level 8.
     */
    public synchronized static LOVBean STORECAT8() {
        return new LOVBean(
            "STORECAT8",
            LOVBeanClass.getLovBeanClass("STORECAT8"),
            CUSTOMIZE_STORECAT.class,
            new String[]{"storecat8Id", "name"});
    }

    /**
     * ORG form of STORECAT8(), the last level.
     */
    public synchronized static LOVBean STORECAT8ORG() {
        return new LOVBean(
            "STORECAT8ORG",
            LOVBeanClass.getLovBeanClass("STORECAT8ORG"),
            OfflineLOV.class,
            new String[]{"storecat8Id", "name"});
    }

    /**
     * Store list for input, with the CUSTOMIZE_STORE two-field shape.
     */
    public synchronized static LOVBean STOREVIEWINPUT() {
        return new LOVBean(
            "STOREVIEWINPUT",
            LOVBeanClass.getLovBeanClass("STOREVIEWINPUT"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Output counterpart of STOREVIEWINPUT() with the same shape.
     */
    public synchronized static LOVBean STOREVIEWOUTPUT() {
        return new LOVBean(
            "STOREVIEWOUTPUT",
            LOVBeanClass.getLovBeanClass("STOREVIEWOUTPUT"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Store list with the usual two fields, under its own name.
     */
    public synchronized static LOVBean STOREMASFORTAKEPLAM() {
        return new LOVBean(
            "STOREMASFORTAKEPLAM",
            LOVBeanClass.getLovBeanClass("STOREMASFORTAKEPLAM"),
            CUSTOMIZE_STORE.class,
            new String[]{"storeId", "name"});
    }

    /**
     * Trade list with id and name.
     */
    public synchronized static LOVBean TRADE() {
        return new LOVBean(
                "TRADE",
                LOVBeanClass.getLovBeanClass("TRADE"),
                OfflineLOV.class,
                new String[]{"tradeId", "name"});
    }

    /**
     * With CUSTSUPPCROSSORG exactly "Y", orgId is added as the third field; otherwise, null
     * included, only tradeId and name are shown.
     */
    public synchronized static LOVBean TRADECROSSORG() {
        return new LOVBean(
                "TRADECROSSORG",
                LOVBeanClass.getLovBeanClass("TRADECROSSORG"),
                OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"tradeId", "name","orgId"} : new String[]{"tradeId", "name"});
    }

    /**
     * User list with name and nameLang.
     */
    public synchronized static LOVBean USER() {
        return new LOVBean(
                "USER",
                LOVBeanClass.getLovBeanClass("USER"),
                OfflineLOV.class,
                new String[]{"userId", "name", "nameLang"});
    }

    /**
     * Same fields and lookup as USER(), under the EPUSER name.
     */
    public synchronized static LOVBean EPUSER() {
        return new LOVBean(
                "EPUSER",
                LOVBeanClass.getLovBeanClass("EPUSER"),
                OfflineLOV.class,
                new String[]{"userId", "name", "nameLang"});
    }

    /**
     * An OfflineAssignLOV list of locations with id and name only.
     */
    public synchronized static LOVBean LOCASSIGN() {
        return new LOVBean(
                "LOCASSIGN",
                LOVBeanClass.getLovBeanClass("LOCASSIGN"),
                OfflineAssignLOV.class,
                new String[]{"locId", "name"});
    }

    /**
     * Same assign shape as LOCASSIGN(), under its own name.
     */
    public synchronized static LOVBean LOCFORPBASSIGN() {
        return new LOVBean(
                "LOCFORPBASSIGN",
                LOVBeanClass.getLovBeanClass("LOCFORPBASSIGN"),
                OfflineAssignLOV.class,
                new String[]{"locId", "name"});
    }

    /**
     * Same assign shape as LOCASSIGN().
     */
    public synchronized static LOVBean LOCFORCAMASSIGN() {
        return new LOVBean(
                "LOCFORCAMASSIGN",
                LOVBeanClass.getLovBeanClass("LOCFORCAMASSIGN"),
                OfflineAssignLOV.class,
                new String[]{"locId", "name"});
    }

    /**
     * OfflineLOV location list with id and name, without LOC()'s locName and orgId.
     */
    public synchronized static LOVBean LOCOFORG() {
        return new LOVBean(
                "LOCOFORG",
                LOVBeanClass.getLovBeanClass("LOCOFORG"),
                OfflineLOV.class,
                new String[]{"locId", "name"});
    }

    /**
     * Its lookup is the LOCOFSHAREORGORSELF class in this package, which binds the home orgId to
     * three placeholders and selects locId, name and orgId, the same three fields listed here.
     */
    public synchronized static LOVBean LOCOFSHAREORGORSELF() {
        return new LOVBean(
                "LOCOFSHAREORGORSELF",
                LOVBeanClass.getLovBeanClass("LOCOFSHAREORGORSELF"),
                LOCOFSHAREORGORSELF.class,
                new String[]{"locId", "name", "orgId"});
    }

    /**
     * Same two fields as LOCOFORG(), under the active name.
     */
    public synchronized static LOVBean ACTIVELOCOFORG() {
        return new LOVBean(
                "ACTIVELOCOFORG",
                LOVBeanClass.getLovBeanClass("ACTIVELOCOFORG"),
                OfflineLOV.class,
                new String[]{"locId", "name"});
    }

    /**
     * OfflineDistinctLOV with locId and name and no orgId.
     */
    public synchronized static LOVBean LOCASSIGNCROSSORG() {
        return new LOVBean(
            "LOCASSIGNCROSSORG",
            LOVBeanClass.getLovBeanClass("LOCASSIGNCROSSORG"),
            OfflineDistinctLOV.class,
            new String[]{"locId", "name"});
    }

    /**
     * Project list with id and name.
     */
    public synchronized static LOVBean PROJMAS() {
        return new LOVBean(
                "PROJMAS",
                LOVBeanClass.getLovBeanClass("PROJMAS"),
                OfflineLOV.class,
                new String[]{"projId", "name"});
    }

    /**
     * Appends orgId as the third field only when CUSTSUPPCROSSORG is exactly "Y"; the setting is
     * read each call.
     */
    public synchronized static LOVBean PROJMASCROSSORG() {
        return new LOVBean(
                "PROJMASCROSSORG",
                LOVBeanClass.getLovBeanClass("PROJMASCROSSORG"),
                OfflineDistinctLOV.class,
                "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ? new String[]{"projId", "name","orgId"} : new String[]{"projId", "name"});
    }
	
	/**
	 * Same shape as PROJMAS(), under the ALL name.
	 */
	public synchronized static LOVBean PROJMASALL() {
		return new LOVBean("PROJMASALL", LOVBeanClass.getLovBeanClass("PROJMASALL"), OfflineLOV.class, new String[]{"projId", "name"});
	}
	
	/**
	 * The same CUSTSUPPCROSSORG rule as PROJMASCROSSORG(): "Y" adds orgId, anything else leaves
	 * two fields.
	 */
	public synchronized static LOVBean PROJMASCROSSORGALL() {
		return new LOVBean("PROJMASCROSSORGALL", LOVBeanClass.getLovBeanClass("PROJMASCROSSORGALL"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"projId", "name", "orgId"}:new String[]{"projId", "name"});
	}
	
	/**
	 * Same fields as PROJMAS(); the counterpart of PROJMASTOORG().
	 */
	public synchronized static LOVBean PROJMASFROMORG() {
		return new LOVBean("PROJMASFROMORG", LOVBeanClass.getLovBeanClass("PROJMASFROMORG"), OfflineLOV.class, new String[]{"projId", "name"});
	}
	
	/**
	 * Same shape as PROJMASFROMORG().
	 */
	public synchronized static LOVBean PROJMASTOORG() {
		return new LOVBean("PROJMASTOORG", LOVBeanClass.getLovBeanClass("PROJMASTOORG"), OfflineLOV.class, new String[]{"projId", "name"});
	}
	
		
	/**
	 * Customer category list; the numbered CUSTOMERCAT levels below use catNId instead of
	 * customercatId.
	 */
	public synchronized static LOVBean CUSTOMERCAT() {
		return new LOVBean("CUSTOMERCAT", LOVBeanClass.getLovBeanClass("CUSTOMERCAT"), OfflineLOV.class, new String[]{"customercatId", "name"});
	}
	
	/**
	 * Level 1 with cat1Id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT1() {
		return new LOVBean("CUSTOMERCAT1", LOVBeanClass.getLovBeanClass("CUSTOMERCAT1"), OfflineLOV.class, new String[]{"cat1Id", "name"});
	}
	
	/**
	 * Level 2 with cat2Id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT2() {
		return new LOVBean("CUSTOMERCAT2", LOVBeanClass.getLovBeanClass("CUSTOMERCAT2"), OfflineLOV.class, new String[]{"cat2Id", "name"});
	}
	
	/**
	 * Level 3, id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT3() {
		return new LOVBean("CUSTOMERCAT3", LOVBeanClass.getLovBeanClass("CUSTOMERCAT3"), OfflineLOV.class, new String[]{"cat3Id", "name"});
	}
	
	/**
	 * Level 4, id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT4() {
		return new LOVBean("CUSTOMERCAT4", LOVBeanClass.getLovBeanClass("CUSTOMERCAT4"), OfflineLOV.class, new String[]{"cat4Id", "name"});
	}
	
	/**
	 * Level 5, id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT5() {
		return new LOVBean("CUSTOMERCAT5", LOVBeanClass.getLovBeanClass("CUSTOMERCAT5"), OfflineLOV.class, new String[]{"cat5Id", "name"});
	}
	
	/**
	 * Level 6, id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT6() {
		return new LOVBean("CUSTOMERCAT6", LOVBeanClass.getLovBeanClass("CUSTOMERCAT6"), OfflineLOV.class, new String[]{"cat6Id", "name"});
	}
	
	/**
	 * Level 7, id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT7() {
		return new LOVBean("CUSTOMERCAT7", LOVBeanClass.getLovBeanClass("CUSTOMERCAT7"), OfflineLOV.class, new String[]{"cat7Id", "name"});
	}
	
	/**
	 * Level 8, id and name.
	 */
	public synchronized static LOVBean CUSTOMERCAT8() {
		return new LOVBean("CUSTOMERCAT8", LOVBeanClass.getLovBeanClass("CUSTOMERCAT8"), OfflineLOV.class, new String[]{"cat8Id", "name"});
	}

	/**
	 * ORG form of CUSTOMERCAT1() with the same lookup and fields.
	 */
	public synchronized static LOVBean CUSTOMERCAT1ORG() {
		return new LOVBean("CUSTOMERCAT1ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT1ORG"), OfflineLOV.class, new String[]{"cat1Id", "name"});
	}
	
	/**
	 * ORG form of CUSTOMERCAT2().
	 */
	public synchronized static LOVBean CUSTOMERCAT2ORG() {
		return new LOVBean("CUSTOMERCAT2ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT2ORG"), OfflineLOV.class, new String[]{"cat2Id", "name"});
	}
	
	/**
	 * ORG form of CUSTOMERCAT3().
	 */
	public synchronized static LOVBean CUSTOMERCAT3ORG() {
		return new LOVBean("CUSTOMERCAT3ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT3ORG"), OfflineLOV.class, new String[]{"cat3Id", "name"});
	}
	
	/**
	 * ORG form of CUSTOMERCAT4().
	 */
	public synchronized static LOVBean CUSTOMERCAT4ORG() {
		return new LOVBean("CUSTOMERCAT4ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT4ORG"), OfflineLOV.class, new String[]{"cat4Id", "name"});
	}
	
	/**
	 * ORG form of CUSTOMERCAT5().
	 */
	public synchronized static LOVBean CUSTOMERCAT5ORG() {
		return new LOVBean("CUSTOMERCAT5ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT5ORG"), OfflineLOV.class, new String[]{"cat5Id", "name"});
	}
	
	/**
	 * ORG form of CUSTOMERCAT6().
	 */
	public synchronized static LOVBean CUSTOMERCAT6ORG() {
		return new LOVBean("CUSTOMERCAT6ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT6ORG"), OfflineLOV.class, new String[]{"cat6Id", "name"});
	}
	
	/**
	 * ORG form of CUSTOMERCAT7().
	 */
	public synchronized static LOVBean CUSTOMERCAT7ORG() {
		return new LOVBean("CUSTOMERCAT7ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT7ORG"), OfflineLOV.class, new String[]{"cat7Id", "name"});
	}
	
	/**
	 * ORG form of CUSTOMERCAT8().
	 */
	public synchronized static LOVBean CUSTOMERCAT8ORG() {
		return new LOVBean("CUSTOMERCAT8ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT8ORG"), OfflineLOV.class, new String[]{"cat8Id", "name"});
	}
	
	
	/**
	 * OfflineDistinctLOV with CUSTOMERCAT()'s fields and no orgId.
	 */
	public synchronized static LOVBean CUSTOMERCATCROSSORG() {
		return new LOVBean("CUSTOMERCATCROSSORG", LOVBeanClass.getLovBeanClass("CUSTOMERCATCROSSORG"), OfflineDistinctLOV.class, new String[]{"customercatId", "name"});
	}
	
	/**
	 * Customer group list with nameLang as the third field.
	 */
	public synchronized static LOVBean CUSTOMERGROUP() {
		return new LOVBean("CUSTOMERGROUP", LOVBeanClass.getLovBeanClass("CUSTOMERGROUP"), OfflineLOV.class, new String[]{"customergroupId", "name","nameLang"});
	}
	
	/**
	 * Same fields as CUSTOMERGROUP(), under the ORG name.
	 */
	public synchronized static LOVBean CUSTOMERGROUPORG() {
		return new LOVBean("CUSTOMERGROUPORG", LOVBeanClass.getLovBeanClass("CUSTOMERGROUPORG"), OfflineLOV.class, new String[]{"customergroupId", "name","nameLang"});
	}
		
	/**
	 * Input tax list with id and name.
	 */
	public synchronized static LOVBean INPUTTAX() {
		return new LOVBean("INPUTTAX", LOVBeanClass.getLovBeanClass("INPUTTAX"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	/**
	 * Same shape as INPUTTAX(), under the active name.
	 */
	public synchronized static LOVBean INPUTTAXACTIVE() {
		return new LOVBean("INPUTTAXACTIVE", LOVBeanClass.getLovBeanClass("INPUTTAXACTIVE"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	/**
	 * "Y" in CUSTSUPPCROSSORG adds orgId as the third field; null or any other value leaves taxId
	 * and name.
	 */
	public synchronized static LOVBean INPUTTAXCROSSORG() {
		return new LOVBean("INPUTTAXCROSSORG", LOVBeanClass.getLovBeanClass("INPUTTAXCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"taxId", "name","orgId"}:new String[]{"taxId", "name"});
	}

	/**
	 * Output tax list with the same two fields as INPUTTAX().
	 */
	public synchronized static LOVBean OUTPUTTAX() {
		return new LOVBean("OUTPUTTAX", LOVBeanClass.getLovBeanClass("OUTPUTTAX"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	/**
	 * Same CUSTSUPPCROSSORG rule as INPUTTAXCROSSORG().
	 */
	public synchronized static LOVBean OUTPUTTAXCROSSORG() {
		return new LOVBean("OUTPUTTAXCROSSORG", LOVBeanClass.getLovBeanClass("OUTPUTTAXCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"taxId", "name","orgId"}:new String[]{"taxId", "name"});
	}

	/**
	 * Same shape as OUTPUTTAX(), under the active name.
	 */
	public synchronized static LOVBean OUTPUTTAXACTIVE() {
		return new LOVBean("OUTPUTTAXACTIVE", LOVBeanClass.getLovBeanClass("OUTPUTTAXACTIVE"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	/**
	 * Tax list with id and name, not split into input and output.
	 */
	public synchronized static LOVBean TAX() {
		return new LOVBean("TAX", LOVBeanClass.getLovBeanClass("TAX"), OfflineLOV.class, new String[]{"taxId", "name"});
	}
	/**
	 * Same shape as TAX(), under the active name.
	 */
	public synchronized static LOVBean TAXACTIVE() {
		return new LOVBean("TAXACTIVE", LOVBeanClass.getLovBeanClass("TAXACTIVE"), OfflineLOV.class, new String[]{"taxId", "name"});
	}
	/**
	 * Currency list with id and name.
	 */
	public synchronized static LOVBean CURR() {
		return new LOVBean("CURR", LOVBeanClass.getLovBeanClass("CURR"), OfflineLOV.class, new String[]{"currId", "name"});
	}
	/**
	 * orgId is added as the third field only when CUSTSUPPCROSSORG is exactly "Y".
	 */
	public synchronized static LOVBean CURRCROSSORG() {
		return new LOVBean("CURRCROSSORG", LOVBeanClass.getLovBeanClass("CURRCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"currId", "name","orgId"}:new String[]{"currId", "name"});
	}
	
	/**
	 * Payment term list with id and name.
	 */
	public synchronized static LOVBean TERM() {
		return new LOVBean("TERM", LOVBeanClass.getLovBeanClass("TERM"), OfflineLOV.class, new String[]{"termId", "name"});
	}
	
	
	/**
	 * Term list with the CUSTSUPPCROSSORG rule: "Y" adds orgId, otherwise two fields.
	 */
	public synchronized static LOVBean TERMCROSSORG() {
		return new LOVBean("TERMCROSSORG", LOVBeanClass.getLovBeanClass("TERMCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"termId", "name", "orgId"}:new String[]{"termId", "name"});
	}
	/**
	 * Same rule and fields as TERMCROSSORG(), under the customer name.
	 */
	public synchronized static LOVBean TERMCROSSORGCUST() {
		return new LOVBean("TERMCROSSORGCUST", LOVBeanClass.getLovBeanClass("TERMCROSSORGCUST"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"termId", "name", "orgId"}:new String[]{"termId", "name"});
	}
	/**
	 * Supplier counterpart of TERMCROSSORGCUST() with the same rule.
	 */
	public synchronized static LOVBean TERMCROSSORGSUPP() {
		return new LOVBean("TERMCROSSORGSUPP", LOVBeanClass.getLovBeanClass("TERMCROSSORGSUPP"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"termId", "name", "orgId"}:new String[]{"termId", "name"});
	}
	
	/**
	 * Campaign list whose third and fourth fields are the campaign's from and to dates.
	 */
	public synchronized static LOVBean CRMCAMPAIGN() {
		return new LOVBean("CRMCAMPAIGN", LOVBeanClass.getLovBeanClass("CRMCAMPAIGN"), OfflineLOV.class, new String[]{"campaignId", "name","fromDate","toDate"});
	}
	
	
	/**
	 * OfflineDistinctLOV with CRMCAMPAIGN()'s four fields and no orgId.
	 */
	public synchronized static LOVBean CRMCAMPAIGNCROSSORG() {
		return new LOVBean("CRMCAMPAIGNCROSSORG", LOVBeanClass.getLovBeanClass("CRMCAMPAIGNCROSSORG"), OfflineDistinctLOV.class, new String[]{"campaignId", "name","fromDate","toDate"});
	}

	/**
	 * Transport list with sortNum as the third field.
	 */
	public synchronized static LOVBean TRANSPORT() {
		return new LOVBean("TRANSPORT", LOVBeanClass.getLovBeanClass("TRANSPORT"), OfflineLOV.class, new String[]{"transportId", "name","sortNum"});
	}
	
	
	/**
	 * With CUSTSUPPCROSSORG "Y", orgId follows sortNum as the fourth field; otherwise the three
	 * TRANSPORT fields are shown.
	 */
	public synchronized static LOVBean TRANSPORTCROSSORG() {
		return new LOVBean("TRANSPORTCROSSORG", LOVBeanClass.getLovBeanClass("TRANSPORTCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"transportId", "name", "sortNum", "orgId"}:new String[]{"transportId", "name", "sortNum"});
	}
	/**
	 * Eight fields: marking and name, vessel id and name, start and end dates, and owner id and
	 * name.
	 */
	public synchronized static LOVBean MARKING() {
		return new LOVBean("MARKING", LOVBeanClass.getLovBeanClass("MARKING"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
	}
	
	/**
	 * With CUSTSUPPCROSSORG "Y", orgId goes in seventh, between endDate and mlownerId, not at the
	 * end; otherwise it is MARKING()'s eight fields.
	 */
	public synchronized static LOVBean MARKINGCROSSORG() {
		return new LOVBean("MARKINGCROSSORG", LOVBeanClass.getLovBeanClass("MARKINGCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "orgId", "mlownerId", "mlownerName"}:new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
	}
	
	
	/**
	 * Same eight fields as MARKING(), under the FORVSL name.
	 */
	public synchronized static LOVBean MARKINGFORVSL() {
		return new LOVBean("MARKINGFORVSL", LOVBeanClass.getLovBeanClass("MARKINGFORVSL"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
	}
	
    /**
     * Same shape as MARKINGFORVSL().
     */
    public synchronized static LOVBean MARKINGFORVSL2() {
        return new LOVBean("MARKINGFORVSL2", LOVBeanClass.getLovBeanClass("MARKINGFORVSL2"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
    }
    
    /**
     * Same eight fields as MARKING(), under the EDIT name.
     */
    public synchronized static LOVBean MARKINGEDIT() {
        return new LOVBean("MARKINGEDIT", LOVBeanClass.getLovBeanClass("MARKINGEDIT"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
    }
	
	/**
	 * Vessel list that carries both the owner id and the owner name.
	 */
	public synchronized static LOVBean MLVESSEL() {
		return new LOVBean("MLVESSEL", LOVBeanClass.getLovBeanClass("MLVESSEL"), OfflineLOV.class, new String[]{"vslId", "name","mlownerId","mlownerName"});
	}
	
	/**
	 * Three fields; unlike MLVESSEL(), there is no mlownerName.
	 */
	public synchronized static LOVBean MLVESSELALL() {
		return new LOVBean("MLVESSELALL", LOVBeanClass.getLovBeanClass("MLVESSELALL"), OfflineLOV.class, new String[]{"vslId", "name", "mlownerId"});
	}
	
	/**
	 * Sale type list with remark and sortNum.
	 */
	public synchronized static LOVBean SALETYPE() {
		return new LOVBean("SALETYPE", LOVBeanClass.getLovBeanClass("SALETYPE"), OfflineLOV.class, new String[]{"saletypeId", "name", "remark", "sortNum"});
	}
	
	/**
	 * OfflineDistinctLOV with SALETYPE()'s four fields.
	 */
	public synchronized static LOVBean SALETYPECROSSORG() {
		return new LOVBean("SALETYPECROSSORG", LOVBeanClass.getLovBeanClass("SALETYPECROSSORG"), OfflineDistinctLOV.class, new String[]{"saletypeId", "name", "remark", "sortNum"});
	}
	
	
	/**
	 * Uses saletypeId and name only, the id field of SALETYPE().
	 */
	public synchronized static LOVBean PICKTYPE() {
		return new LOVBean("PICKTYPE", LOVBeanClass.getLovBeanClass("PICKTYPE"), OfflineLOV.class, new String[]{"saletypeId", "name"});
	}
	
	
	/**
	 * Sample type list laid out like SALETYPE().
	 */
	public synchronized static LOVBean SAMPLETYPE() {
		return new LOVBean("SAMPLETYPE", LOVBeanClass.getLovBeanClass("SAMPLETYPE"), OfflineLOV.class, new String[]{"sampletypeId", "name", "remark", "sortNum"});
	}
	
	/**
	 * Distinct form of SAMPLETYPE().
	 */
	public synchronized static LOVBean SAMPLETYPECROSSORG() {
		return new LOVBean("SAMPLETYPECROSSORG", LOVBeanClass.getLovBeanClass("SAMPLETYPECROSSORG"), OfflineDistinctLOV.class, new String[]{"sampletypeId", "name", "remark", "sortNum"});
	}
	
	
	/**
	 * Sales category level 1 through CUSTOMIZE_SALESCAT.
	 */
	public synchronized static LOVBean SALESCAT1() {
		return new LOVBean("SALESCAT1", LOVBeanClass.getLovBeanClass("SALESCAT1"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat1Id", "name"});
	}
	
	/**
	 * Same lookup and fields as SALESCAT1(), under the EDIT name.
	 */
	public synchronized static LOVBean SALESCAT1EDIT() {
		return new LOVBean("SALESCAT1EDIT", LOVBeanClass.getLovBeanClass("SALESCAT1EDIT"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat1Id", "name"});
	}
	/**
	 * OfflineDistinctLOV form of SALESCAT1().
	 */
	public synchronized static LOVBean SALESCAT1CROSSORG() {
		return new LOVBean("SALESCAT1CROSSORG", LOVBeanClass.getLovBeanClass("SALESCAT1CROSSORG"), OfflineDistinctLOV.class, new String[]{"salescat1Id", "name"});
	}
	
	
	/**
	 * Sales category level 2 through CUSTOMIZE_SALESCAT.
	 */
	public synchronized static LOVBean SALESCAT2() {
		return new LOVBean("SALESCAT2", LOVBeanClass.getLovBeanClass("SALESCAT2"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat2Id", "name"});
	}
	
	/**
	 * EDIT form of SALESCAT2().
	 */
	public synchronized static LOVBean SALESCAT2EDIT() {
		return new LOVBean("SALESCAT2EDIT", LOVBeanClass.getLovBeanClass("SALESCAT2EDIT"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat2Id", "name"});
	}
	
	/**
	 * Distinct form of SALESCAT2().
	 */
	public synchronized static LOVBean SALESCAT2CROSSORG() {
		return new LOVBean("SALESCAT2CROSSORG", LOVBeanClass.getLovBeanClass("SALESCAT2CROSSORG"), OfflineDistinctLOV.class, new String[]{"salescat2Id", "name"});
	}
	
	
	/**
	 * Sales category level 3.
	 */
	public synchronized static LOVBean SALESCAT3() {
		return new LOVBean("SALESCAT3", LOVBeanClass.getLovBeanClass("SALESCAT3"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat3Id", "name"});
	}
	
	/**
	 * EDIT form of SALESCAT3().
	 */
	public synchronized static LOVBean SALESCAT3EDIT() {
		return new LOVBean("SALESCAT3EDIT", LOVBeanClass.getLovBeanClass("SALESCAT3EDIT"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat3Id", "name"});
	}
	
	
	/**
	 * Distinct form of SALESCAT3().
	 */
	public synchronized static LOVBean SALESCAT3CROSSORG() {
		return new LOVBean("SALESCAT3CROSSORG", LOVBeanClass.getLovBeanClass("SALESCAT3CROSSORG"), OfflineDistinctLOV.class, new String[]{"salescat3Id", "name"});
	}
	
	
	/**
	 * Purchase type list with sortNum.
	 */
	public synchronized static LOVBean PURTYPE() {
		return new LOVBean("PURTYPE", LOVBeanClass.getLovBeanClass("PURTYPE"), OfflineLOV.class, new String[]{"purtypeId", "name", "sortNum"});
	}
	
	/**
	 * Distinct form of PURTYPE().
	 */
	public synchronized static LOVBean PURTYPECROSSORG() {
		return new LOVBean("PURTYPECROSSORG", LOVBeanClass.getLovBeanClass("PURTYPECROSSORG"), OfflineDistinctLOV.class, new String[]{"purtypeId", "name", "sortNum"});
	}
	
	
	/**
	 * Purchase category level 1 through CUSTOMIZE_PURCAT.
	 */
	public synchronized static LOVBean PURCAT1() {
		return new LOVBean("PURCAT1", LOVBeanClass.getLovBeanClass("PURCAT1"), CUSTOMIZE_PURCAT.class, new String[]{"purcat1Id", "name"});
	}
	
	/**
	 * Cross-organisation purchase categories use CUSTOMIZE_PURCATCROSSORG, not OfflineDistinctLOV.
	 */
	public synchronized static LOVBean PURCAT1CROSSORG() {
		return new LOVBean("PURCAT1CROSSORG", LOVBeanClass.getLovBeanClass("PURCAT1CROSSORG"), CUSTOMIZE_PURCATCROSSORG.class, new String[]{"purcat1Id", "name"});
	}
	
	/**
	 * Purchase category level 2.
	 */
	public synchronized static LOVBean PURCAT2() {
		return new LOVBean("PURCAT2", LOVBeanClass.getLovBeanClass("PURCAT2"), CUSTOMIZE_PURCAT.class, new String[]{"purcat2Id", "name"});
	}
	

	/**
	 * Cross-organisation form of PURCAT2() on CUSTOMIZE_PURCATCROSSORG.
	 */
	public synchronized static LOVBean PURCAT2CROSSORG() {
		return new LOVBean("PURCAT2CROSSORG", LOVBeanClass.getLovBeanClass("PURCAT2CROSSORG"), CUSTOMIZE_PURCATCROSSORG.class, new String[]{"purcat2Id", "name"});
	}
	
	/**
	 * Purchase category level 3.
	 */
	public synchronized static LOVBean PURCAT3() {
		return new LOVBean("PURCAT3", LOVBeanClass.getLovBeanClass("PURCAT3"), CUSTOMIZE_PURCAT.class, new String[]{"purcat3Id", "name"});
	}
	
	
	/**
	 * Cross-organisation form of PURCAT3().
	 */
	public synchronized static LOVBean PURCAT3CROSSORG() {
		return new LOVBean("PURCAT3CROSSORG", LOVBeanClass.getLovBeanClass("PURCAT3CROSSORG"), CUSTOMIZE_PURCATCROSSORG.class, new String[]{"purcat3Id", "name"});
	}

    public static synchronized LOVBean PURDLYADDR1() {
        // LOCFORORG()'s 13 address fields. setIgnoreInitialFilterString(true) runs on the new
        // bean, and since it returns a LOVBean, the chain's result is what is returned.
        return new LOVBean("PURDLYADDR1", LOVBeanClass.getLovBeanClass("PURDLYADDR1"),
        		OfflineLOV.class, new String[]{"recKey", "locId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"}).setIgnoreInitialFilterString(true);
    }

    public static synchronized LOVBean SBOOKMAS() {
        // Book list with id and name.
        return new LOVBean("SBOOKMAS", LOVBeanClass.getLovBeanClass("SBOOKMAS"),
        		OfflineLOV.class, new String[]{"bookId", "name"});
    }

    public static synchronized LOVBean SBOOKMASCROSSORG() {
        // Distinct form of SBOOKMAS().
        return new LOVBean("SBOOKMASCROSSORG", LOVBeanClass.getLovBeanClass("SBOOKMASCROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"bookId", "name"});
    }

    public static synchronized LOVBean UNDOPOSTREASON() {
        // Undo-post reason list with id and name.
        return new LOVBean("UNDOPOSTREASON", LOVBeanClass.getLovBeanClass("UNDOPOSTREASON"),
        		OfflineLOV.class, new String[]{"undoId", "name"});
    }

    public static synchronized LOVBean DLYCODE() {
        // Delivery code list with id and name.
        return new LOVBean("DLYCODE", LOVBeanClass.getLovBeanClass("DLYCODE"),
        		OfflineLOV.class, new String[]{"dlycodeId", "name"});
    }

    public static synchronized LOVBean DLYCODECROSSORG() {
        // Distinct form of DLYCODE().
        return new LOVBean("DLYCODECROSSORG", LOVBeanClass.getLovBeanClass("DLYCODECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"dlycodeId", "name"});
    }

    public static synchronized LOVBean DLYTYPE() {
        // Delivery type list with id and name.
        return new LOVBean("DLYTYPE", LOVBeanClass.getLovBeanClass("DLYTYPE"),
        		OfflineLOV.class, new String[]{"dlytypeId", "name"});
    }

    public static synchronized LOVBean DLYTYPECROSSORG() {
        // Distinct form of DLYTYPE().
        return new LOVBean("DLYTYPECROSSORG", LOVBeanClass.getLovBeanClass("DLYTYPECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"dlytypeId", "name"});
    }

    public static synchronized LOVBean ZONE() {
        // Zone list; DZONE(), DZONECROSSORG() and SUBZONE() all return this bean.
        return new LOVBean("ZONE", LOVBeanClass.getLovBeanClass("ZONE"),
        		OfflineLOV.class, new String[]{"zoneId", "name"});
    }

    public static synchronized LOVBean ZONECROSSORG() {
        // OfflineDistinctLOV with zoneId and name. DZONECROSSORG() does not use it.
        return new LOVBean("ZONECROSSORG", LOVBeanClass.getLovBeanClass("ZONECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"zoneId", "name"});
    }

    public static synchronized LOVBean STKHS() {
        // HS list with hsId first.
        return new LOVBean("STKHS", LOVBeanClass.getLovBeanClass("STKHS"),
        		OfflineLOV.class, new String[]{"hsId", "name"});
    }

    public static synchronized LOVBean STKHSNAME() {
        // Name first: hsName then hsId, the reverse of STKHS().
        return new LOVBean("STKHSNAME", LOVBeanClass.getLovBeanClass("STKHSNAME"),
        		OfflineLOV.class, new String[]{"hsName", "hsId"});
    }

    public static synchronized LOVBean PLUMASSALECUST() {
        // Eleven fields through CUSTOMIZE_PLUMAS, with custId fifth and then uomId and the five
        // attributes.
        return new LOVBean("PLUMASSALECUST", LOVBeanClass.getLovBeanClass("PLUMASSALECUST"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "custId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASSALECUSTCROSSORG() {
        // PLUMASSALECUST()'s fields through CUSTOMIZE_PLUMASCROSSORG.
        return new LOVBean("PLUMASSALECUSTCROSSORG", LOVBeanClass.getLovBeanClass("PLUMASSALECUSTCROSSORG"),
        		CUSTOMIZE_PLUMASCROSSORG.class, new String[]{"pluId", "name", "model", "stkId", "custId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASPURSUPP() {
        // Purchase form of PLUMASSALECUST(), with suppId in the fifth place.
        return new LOVBean("PLUMASPURSUPP", LOVBeanClass.getLovBeanClass("PLUMASPURSUPP"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASPURSUPPCROSSORG() {
        // PLUMASPURSUPP()'s fields through CUSTOMIZE_PLUMASCROSSORG.
        return new LOVBean("PLUMASPURSUPPCROSSORG", LOVBeanClass.getLovBeanClass("PLUMASPURSUPPCROSSORG"),
        		CUSTOMIZE_PLUMASCROSSORG.class, new String[]{"pluId", "name", "model", "stkId", "suppId", "uomId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASINV() {
        // Eleven fields, with nameLang and uomId before the five attributes.
        return new LOVBean("PLUMASINV", LOVBeanClass.getLovBeanClass("PLUMASINV"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "nameLang", "uomId",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    /**
     * Takes the name and LOVBeanClass key of PLUMASINV, but its field list has no uomId, so it is
     * not the same bean PLUMASINV() builds.
     */
    @Deprecated
    public static synchronized LOVBean PLUMASINVLANG() {
        return new LOVBean("PLUMASINV", LOVBeanClass.getLovBeanClass("PLUMASINV"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "nameLang",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASPUR() {
        // Ten fields: PLUMASINV()'s without nameLang.
        return new LOVBean("PLUMASPUR", LOVBeanClass.getLovBeanClass("PLUMASPUR"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "uomId",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASALLFROMSTK() {
        // Same ten fields as PLUMASPUR(), under its own name.
        return new LOVBean("PLUMASALLFROMSTK", LOVBeanClass.getLovBeanClass("PLUMASALLFROMSTK"),
            CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "uomId",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASINVCROSSORG() {
        // PLUMASPUR()'s ten fields through CUSTOMIZE_PLUMASCROSSORG.
        return new LOVBean("PLUMASINVCROSSORG", LOVBeanClass.getLovBeanClass("PLUMASINVCROSSORG"),
            CUSTOMIZE_PLUMASCROSSORG.class, new String[]{"pluId", "name", "model", "stkId", "uomId",
                "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMAS() {
        // OfflineLOV with no name field: pluId, stkId, lineType and the five attributes.
        return new LOVBean("PLUMAS", LOVBeanClass.getLovBeanClass("PLUMAS"), OfflineLOV.class, new String[]{"pluId", "stkId", "lineType",
            "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean PLUMASORG() {
        // The trailing comma in the array adds no element, so there are three fields, ending in
        // effectiveDate.
        return new LOVBean("PLUMASORG", LOVBeanClass.getLovBeanClass("PLUMASORG"),
        		OfflineLOV.class, new String[]{"pluId", "orgId", "effectiveDate", });
    }

    public static synchronized LOVBean POSPLUMASSALE() {
        // Eleven fields with uomId and retailNetPrice after the five attributes.
        return new LOVBean("POSPLUMASSALE", LOVBeanClass.getLovBeanClass("POSPLUMASSALE"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "stkattr1", "stkattr2",
            "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"});
    }

    public static synchronized LOVBean POSPLUMASSALEORG() {
        // Same fields and lookup as POSPLUMASSALE(), under the ORG name.
        return new LOVBean("POSPLUMASSALEORG", LOVBeanClass.getLovBeanClass("POSPLUMASSALEORG"),
        		CUSTOMIZE_PLUMAS.class, new String[]{"pluId", "name", "model", "stkId", "stkattr1", "stkattr2",
            "stkattr3", "stkattr4", "stkattr5", "uomId", "retailNetPrice"});
    }

    public static synchronized LOVBean SUPPLIER() {
        // Supplier list through CUSTOMIZE_SUPPLIER.
        return new LOVBean("SUPPLIER", LOVBeanClass.getLovBeanClass("SUPPLIER"),
        		CUSTOMIZE_SUPPLIER.class, new String[]{"suppId", "name", "nameLang"});
    }

    public static synchronized LOVBean SUPPLIEREDIT() {
        // Same as SUPPLIER() apart from the name.
        return new LOVBean("SUPPLIEREDIT", LOVBeanClass.getLovBeanClass("SUPPLIEREDIT"),
        		CUSTOMIZE_SUPPLIER.class, new String[]{"suppId", "name", "nameLang"});
    }

    public static synchronized LOVBean SUPPLIERADDR() {
        // A 14-field address list that includes zoneId, with setIgnoreInitialFilterString(true)
        // chained onto the new bean.
        return new LOVBean("SUPPLIERADDR", LOVBeanClass.getLovBeanClass("SUPPLIERADDR"),
        		OfflineLOV.class, new String[]{"recKey", "suppId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "zoneId", "postalcode", "phone", "fax"}).setIgnoreInitialFilterString(true);
    }

    public static synchronized LOVBean PURDLYADDRSUPP() {
        // LOCFORORG()'s address fields with the ignore-initial-filter flag set, like
        // PURDLYADDR1().
        return new LOVBean("PURDLYADDRSUPP", LOVBeanClass.getLovBeanClass("PURDLYADDRSUPP"),
        		OfflineLOV.class, new String[]{"recKey", "locId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode", "phone", "fax"}).setIgnoreInitialFilterString(true);
    }

    public static synchronized LOVBean SUPPLIERCONTACT() {
        // Contact list with first and last name only.
        return new LOVBean("SUPPLIERCONTACT", LOVBeanClass.getLovBeanClass("SUPPLIERCONTACT"),
        		OfflineLOV.class, new String[]{"firstName", "lastName"});
    }

    public static synchronized LOVBean SUPPLIERCROSSORG() {
        // With CUSTSUPPCROSSORG exactly "Y" the list has four fields ending in orgId; otherwise
        // three. Read on every call.
        return new LOVBean("SUPPLIERCROSSORG", LOVBeanClass.getLovBeanClass("SUPPLIERCROSSORG"),
        		OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ?
                new String[]{"suppId", "name", "nameLang", "orgId"} : new String[]{"suppId", "name", "nameLang"});
    }
    public static synchronized LOVBean GLANAID01() {
        // Analysis code 01 with code, name and remark; codes 01 to 09 share this layout.
        return new LOVBean("GLANAID01", LOVBeanClass.getLovBeanClass("GLANAID01"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID02() {
        // Analysis code 02, laid out as GLANAID01().
        return new LOVBean("GLANAID02", LOVBeanClass.getLovBeanClass("GLANAID02"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID03() {
        // Analysis code 03, same three fields.
        return new LOVBean("GLANAID03", LOVBeanClass.getLovBeanClass("GLANAID03"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID04() {
        // Analysis code 04, same three fields.
        return new LOVBean("GLANAID04", LOVBeanClass.getLovBeanClass("GLANAID04"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID05() {
        // Analysis code 05, same three fields.
        return new LOVBean("GLANAID05", LOVBeanClass.getLovBeanClass("GLANAID05"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID06() {
        // Analysis code 06, same three fields.
        return new LOVBean("GLANAID06", LOVBeanClass.getLovBeanClass("GLANAID06"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID07() {
        // Analysis code 07, same three fields.
        return new LOVBean("GLANAID07", LOVBeanClass.getLovBeanClass("GLANAID07"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID08() {
        // Analysis code 08, same three fields.
        return new LOVBean("GLANAID08", LOVBeanClass.getLovBeanClass("GLANAID08"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID09() {
        // Analysis code 09, same three fields.
        return new LOVBean("GLANAID09", LOVBeanClass.getLovBeanClass("GLANAID09"),
        		OfflineLOV.class, new String[]{"code", "name", "remark"});
    }

    public static synchronized LOVBean GLANAID10() {
        // Unlike 01 to 09, code 10 has no remark field.
        return new LOVBean("GLANAID10", LOVBeanClass.getLovBeanClass("GLANAID10"),
        		OfflineLOV.class, new String[]{"code", "name"});
    }

    public static synchronized LOVBean PAYTYPE() {
        // Payment type list with id and name.
        return new LOVBean("PAYTYPE", LOVBeanClass.getLovBeanClass("PAYTYPE"),
        		OfflineLOV.class, new String[]{"payId", "name"});
    }

    public static synchronized LOVBean INVMOVE() {
        // Movement list with moveFlg as the third field.
        return new LOVBean("INVMOVE", LOVBeanClass.getLovBeanClass("INVMOVE"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEALL() {
        // Adds sysFlg as a fourth field after moveFlg.
        return new LOVBean("INVMOVEALL", LOVBeanClass.getLovBeanClass("INVMOVEALL"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg", "sysFlg"});
    }

    public static synchronized LOVBean INVMOVECROSSORG() {
        // Distinct form of INVMOVE() with the same three fields.
        return new LOVBean("INVMOVECROSSORG", LOVBeanClass.getLovBeanClass("INVMOVECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVECROSSORGIN() {
        // Same distinct shape as INVMOVECROSSORG(), under the IN name.
        return new LOVBean("INVMOVECROSSORGIN", LOVBeanClass.getLovBeanClass("INVMOVECROSSORGIN"),
        		OfflineDistinctLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVECROSSORGOUT() {
        // OUT counterpart of INVMOVECROSSORGIN().
        return new LOVBean("INVMOVECROSSORGOUT", LOVBeanClass.getLovBeanClass("INVMOVECROSSORGOUT"),
        		OfflineDistinctLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEORG() {
        // Same three fields as INVMOVE(), under the ORG name.
        return new LOVBean("INVMOVEORG", LOVBeanClass.getLovBeanClass("INVMOVEORG"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEALLORG() {
        // Three fields, without INVMOVEALL()'s sysFlg.
        return new LOVBean("INVMOVEALLORG", LOVBeanClass.getLovBeanClass("INVMOVEALLORG"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEIN() {
        // Same shape as INVMOVE(), under the IN name.
        return new LOVBean("INVMOVEIN", LOVBeanClass.getLovBeanClass("INVMOVEIN"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEOUT() {
        // OUT counterpart of INVMOVEIN().
        return new LOVBean("INVMOVEOUT", LOVBeanClass.getLovBeanClass("INVMOVEOUT"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEINEDIT() {
        // EDIT form of INVMOVEIN() with the same fields.
        return new LOVBean("INVMOVEINEDIT", LOVBeanClass.getLovBeanClass("INVMOVEINEDIT"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVMOVEOUTEDIT() {
        // EDIT form of INVMOVEOUT().
        return new LOVBean("INVMOVEOUTEDIT", LOVBeanClass.getLovBeanClass("INVMOVEOUTEDIT"),
        		OfflineLOV.class, new String[]{"invmoveId", "name", "moveFlg"});
    }

    public static synchronized LOVBean INVTRNTYPE() {
        // Transaction type list with id and name.
        return new LOVBean("INVTRNTYPE", LOVBeanClass.getLovBeanClass("INVTRNTYPE"),
        		OfflineLOV.class, new String[]{"invtrntypeId", "name"});
    }

    public static synchronized LOVBean INVTRNTYPECROSSORG() {
        // Distinct form of INVTRNTYPE().
        return new LOVBean("INVTRNTYPECROSSORG", LOVBeanClass.getLovBeanClass("INVTRNTYPECROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"invtrntypeId", "name"});
    }

    public static synchronized LOVBean SUPPLIERCAT() {
        // Supplier category list with id and name.
        return new LOVBean("SUPPLIERCAT", LOVBeanClass.getLovBeanClass("SUPPLIERCAT"),
        		OfflineLOV.class, new String[]{"suppliercatId", "name"});
    }

    public static synchronized LOVBean SUPPLIERCATCROSSORG() {
        // Distinct form of SUPPLIERCAT().
        return new LOVBean("SUPPLIERCATCROSSORG", LOVBeanClass.getLovBeanClass("SUPPLIERCATCROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"suppliercatId", "name"});
    }

    public static synchronized LOVBean SUPPLIERGROUP() {
        // Supplier group list with nameLang.
        return new LOVBean("SUPPLIERGROUP", LOVBeanClass.getLovBeanClass("SUPPLIERGROUP"),
        		OfflineLOV.class, new String[]{"suppliergroupId", "name", "nameLang"});
    }

    public static synchronized LOVBean SUPPLIERGROUPORG() {
        // Same fields as SUPPLIERGROUP(), under the ORG name.
        return new LOVBean("SUPPLIERGROUPORG", LOVBeanClass.getLovBeanClass("SUPPLIERGROUPORG"),
        		OfflineLOV.class, new String[]{"suppliergroupId", "name", "nameLang"});
    }

    public static synchronized LOVBean HAULIER() {
        // Haulier list with id and name.
        return new LOVBean("HAULIER", LOVBeanClass.getLovBeanClass("HAULIER"),
        		OfflineLOV.class, new String[]{"haulierId", "name"});
    }

    public static synchronized LOVBean TIMESLOT() {
        // Time slot list whose third field is the delivery zone id.
        return new LOVBean("TIMESLOT", LOVBeanClass.getLovBeanClass("TIMESLOT"),
        		OfflineLOV.class, new String[]{"timeslotId", "timeframe", "dlyZoneId"});
    }

    public static synchronized LOVBean TIMESLOTCROSSORG() {
        // Distinct form of TIMESLOT().
        return new LOVBean("TIMESLOTCROSSORG", LOVBeanClass.getLovBeanClass("TIMESLOTCROSSORG"),
        		OfflineDistinctLOV.class, new String[]{"timeslotId", "timeframe", "dlyZoneId"});
    }

    public static synchronized LOVBean TIMESLOTPOSTAL_OL() {
        // OnlineLOV with seven fields, including delivery date and description and a from and to
        // postal code range.
        return new LOVBean("TIMESLOTPOSTAL_OL", LOVBeanClass.getLovBeanClass("TIMESLOTPOSTAL_OL"),
        		OnlineLOV.class, new String[]{"recKey", "timeslotId", "dlyDate", "dlyDesc", "timeframe", "fromPostalcode", "toPostalcode"});
    }

    public static synchronized LOVBean REPLACETYPE() {
        // Replace type list with remark and sortNum.
        return new LOVBean("REPLACETYPE", LOVBeanClass.getLovBeanClass("REPLACETYPE"),
        		OfflineLOV.class, new String[]{"replacetypeId", "name", "remark", "sortNum"});
    }

    public static synchronized LOVBean REPLACETYPECROSSORG() {
        // With CUSTSUPPCROSSORG "Y", orgId is added after sortNum as the fifth field; otherwise
        // the four REPLACETYPE fields are shown.
        return new LOVBean("REPLACETYPECROSSORG", LOVBeanClass.getLovBeanClass("REPLACETYPECROSSORG"),
        		OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")) ?
                new String[]{"replacetypeId", "name", "remark", "sortNum", "orgId"} : new String[]{"replacetypeId", "name", "remark", "sortNum"});
    }

    public static synchronized LOVBean EPAPP() {
        // Application list with code, name and id, in that order.
        return new LOVBean("EPAPP", LOVBeanClass.getLovBeanClass("EPAPP"),
        	OfflineLOV.class, new String[]{"appCode", "appName", "appId"});
    }

    public static synchronized LOVBean EPAPPALL() {
        // Same fields as EPAPP(), under the ALL name.
        return new LOVBean("EPAPPALL", LOVBeanClass.getLovBeanClass("EPAPPALL"),
            OfflineLOV.class, new String[]{"appCode", "appName", "appId"});
    }

    public static synchronized LOVBean EPAPPALLGROUP() {
        // Adds appType as a fourth field.
        return new LOVBean("EPAPPALLGROUP", LOVBeanClass.getLovBeanClass("EPAPPALLGROUP"),
                OfflineLOV.class, new String[]{"appCode", "appName", "appId","appType"});
    }
    
    public static synchronized LOVBean EPAPPCHARSET() {
        // Same three fields as EPAPP(), under the CHARSET name.
        return new LOVBean("EPAPPCHARSET", LOVBeanClass.getLovBeanClass("EPAPPCHARSET"),
                OfflineLOV.class, new String[]{"appCode", "appName", "appId"});
    }
    public synchronized static LOVBean EPAPPALLCHARSET() {
        // Same shape as EPAPP(), under its own name.
        return new LOVBean("EPAPPALLCHARSET", LOVBeanClass.getLovBeanClass("EPAPPALLCHARSET"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPDOCNCHARSET() {
        // Same three application fields, under its own name.
        return new LOVBean("EPAPPDOCNCHARSET", LOVBeanClass.getLovBeanClass("EPAPPDOCNCHARSET"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPPICK() {
        // Same three application fields.
        return new LOVBean("EPAPPPICK", LOVBeanClass.getLovBeanClass("EPAPPPICK"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPBIDIST() {
        // Same three application fields.
        return new LOVBean("EPAPPBIDIST", LOVBeanClass.getLovBeanClass("EPAPPBIDIST"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPASSET() {
        // Same three application fields.
        return new LOVBean("EPAPPASSET", LOVBeanClass.getLovBeanClass("EPAPPASSET"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPENQSALES() {
        // Same three application fields.
        return new LOVBean("EPAPPENQSALES", LOVBeanClass.getLovBeanClass("EPAPPENQSALES"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean EPAPPRPT() {
        // Same three application fields.
        return new LOVBean("EPAPPRPT", LOVBeanClass.getLovBeanClass("EPAPPRPT"), OfflineLOV.class,
                new String[]{"appCode", "appName", "appId"});
    }

    public synchronized static LOVBean ROLE() {
        // Role list with id and name.
        return new LOVBean("ROLE", LOVBeanClass.getLovBeanClass("ROLE"), OfflineLOV.class,
                new String[]{"roleId", "name"});
    }

    public synchronized static LOVBean TRUCKMAS() {
        // Truck list with id and name.
        return new LOVBean("TRUCKMAS", LOVBeanClass.getLovBeanClass("TRUCKMAS"), OfflineLOV.class,
                new String[]{"truckId", "name"});
    }

    public synchronized static LOVBean DRIVERMAS() {
        // Driver list with id and name.
        return new LOVBean("DRIVERMAS", LOVBeanClass.getLovBeanClass("DRIVERMAS"), OfflineLOV.class,
                new String[]{"driverId", "name"});
    }

    public synchronized static LOVBean CITY() {
        // City list with state and country ids; SUBCITY() returns this bean.
        return new LOVBean("CITY", LOVBeanClass.getLovBeanClass("CITY"), OfflineLOV.class,
                new String[]{"cityId", "name", "stateId", "countryId"});
    }

    public synchronized static LOVBean DCITY() {
        // Its lookup is the DCITY class in this package, which narrows cities to the bean's
        // delivery state and selects these same four fields.
        return new LOVBean("DCITY", LOVBeanClass.getLovBeanClass("DCITY"), DCITY.class,
                new String[]{"cityId", "name", "stateId", "countryId"});
    }

    public synchronized static LOVBean POSSHOP() {
        // Shop list with shopName and shoptypeId.
        return new LOVBean("POSSHOP", LOVBeanClass.getLovBeanClass("POSSHOP"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId"});
    }

    public synchronized static LOVBean POSSHOPACTIVE() {
        // Same fields as POSSHOP(), under the active name.
        return new LOVBean("POSSHOPACTIVE", LOVBeanClass.getLovBeanClass("POSSHOPACTIVE"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId"});
    }

    public synchronized static LOVBean POSSHOPORG() {
        // Its own POSSHOPORG lookup class, with orgId added as a fourth field.
        return new LOVBean("POSSHOPORG", LOVBeanClass.getLovBeanClass("POSSHOPORG"), POSSHOPORG.class,
                new String[]{"shopId", "shopName", "shoptypeId", "orgId"});
    }

    public synchronized static LOVBean POSSHOPALL() {
        // Shows orgId in third place where POSSHOP() has shoptypeId.
        return new LOVBean("POSSHOPALL", LOVBeanClass.getLovBeanClass("POSSHOPALL"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "orgId"});
    }

    public synchronized static LOVBean POSSHOPVIEW() {
        // Twenty fields: shop id and name, shop type id and name, then id and name pairs for eight
        // categories.
        return new LOVBean("POSSHOPVIEW", LOVBeanClass.getLovBeanClass("POSSHOPVIEW"), OfflineLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName",
                    "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name", "cat4Id", "cat4Name", "cat5Id", "cat5Name",
                    "cat6Id", "cat6Name", "cat7Id", "cat7Name", "cat8Id", "cat8Name"});
    }

    public synchronized static LOVBean POSSHOPVIEWCAMASSIGN() {
        // Assign list with the shop and type fields and only three category pairs.
        return new LOVBean("POSSHOPVIEWCAMASSIGN", LOVBeanClass.getLovBeanClass("POSSHOPVIEWCAMASSIGN"), OfflineAssignLOV.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName",
                    "cat1Id", "cat1Name", "cat2Id", "cat2Name", "cat3Id", "cat3Name"});
    }

    public synchronized static LOVBean POSSHOP2() {
        // Shop list with id and name only.
        return new LOVBean("POSSHOP2", LOVBeanClass.getLovBeanClass("POSSHOP2"), OfflineLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean POSSHOP2ORG() {
        // Same two fields as POSSHOP2(), under the ORG name.
        return new LOVBean("POSSHOP2ORG", LOVBeanClass.getLovBeanClass("POSSHOP2ORG"), OfflineLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean POSSHOP3() {
        // Same shape as POSSHOP2().
        return new LOVBean("POSSHOP3", LOVBeanClass.getLovBeanClass("POSSHOP3"), OfflineLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean POSSHOPCROSSORG() {
        // OfflineDistinctLOV with shopId and shopName.
        return new LOVBean("POSSHOPCROSSORG", LOVBeanClass.getLovBeanClass("POSSHOPCROSSORG"), OfflineDistinctLOV.class,
                new String[]{"shopId", "shopName"});
    }

    public synchronized static LOVBean CUSTOMER() {
        // Customer list with category, phones and termId.
        return new LOVBean("CUSTOMER", LOVBeanClass.getLovBeanClass("CUSTOMER"), OfflineLOV.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"});
    }

    public synchronized static LOVBean CUSTOMEREDIT() {
        // CUSTOMIZE_CUSTOMEREDIT with ten fields, adding address1, address2 and creditLimit.
        return new LOVBean("CUSTOMEREDIT", LOVBeanClass.getLovBeanClass("CUSTOMEREDIT"), CUSTOMIZE_CUSTOMEREDIT.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "address1", "address2",
                    "termId", "creditLimit"});
    }

    public synchronized static LOVBean CUSTOMEREDITB() {
        // Same lookup and fields as CUSTOMEREDIT(), under the B name.
        return new LOVBean("CUSTOMEREDITB", LOVBeanClass.getLovBeanClass("CUSTOMEREDITB"), CUSTOMIZE_CUSTOMEREDIT.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "address1", "address2",
                    "termId", "creditLimit"});
    }

    public synchronized static LOVBean CUSTOMERCROSSORG() {
        // Reads CUSTSUPPCROSSORG on each call to choose between its two field lists.
        return new LOVBean("CUSTOMERCROSSORG", LOVBeanClass.getLovBeanClass("CUSTOMERCROSSORG"), OfflineDistinctLOV.class,
                ("Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG")))
                ? new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone", "termId", "orgId"}
                : new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone", "termId"});
    }

    public synchronized static LOVBean CUSTOMERORG() {
        // Five fields without the phone numbers CUSTOMER() shows.
        return new LOVBean("CUSTOMERORG", LOVBeanClass.getLovBeanClass("CUSTOMERORG"), OfflineLOV.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "termId"});
    }

    public synchronized static LOVBean CUSTOMERCROSSORGID() {
        // Same fields as CUSTOMERORG(), under its own name.
        return new LOVBean("CUSTOMERCROSSORGID", LOVBeanClass.getLovBeanClass("CUSTOMERCROSSORGID"), OfflineLOV.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "termId"});
    }

    public synchronized static LOVBean POSMCCODE() {
        // Merchant code list with mcId and mcName; POSMCCODEAPPLE() returns this bean.
        return new LOVBean("POSMCCODE", LOVBeanClass.getLovBeanClass("POSMCCODE"), OfflineLOV.class,
                new String[]{"mcId", "mcName"});
    }

    public synchronized static LOVBean POSMCCODEFORCOUPON() {
        // Same two fields as POSMCCODE(), under its own name.
        return new LOVBean("POSMCCODEFORCOUPON", LOVBeanClass.getLovBeanClass("POSMCCODEFORCOUPON"), OfflineLOV.class,
                new String[]{"mcId", "mcName"});
    }

    public synchronized static LOVBean POSMCCODESELECTED() {
        // Same shape as POSMCCODE().
        return new LOVBean("POSMCCODESELECTED", LOVBeanClass.getLovBeanClass("POSMCCODESELECTED"), OfflineLOV.class,
                new String[]{"mcId", "mcName"});
    }

    public synchronized static LOVBean POSVIPMAS() {
        // Ten fields through CUSTOMIZE_POSVIPMAS, with the birth date split into year, month and
        // day.
        return new LOVBean("POSVIPMAS", LOVBeanClass.getLovBeanClass("POSVIPMAS"), CUSTOMIZE_POSVIPMAS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay"});
    }

    // With the VIPCONT setting at "P" or "Y" the lookup matches exactly; "P" also filters on vipPhone1.
    /**
     * As below, with the POSN VIPCONT setting of the logged-in organisation and location.
     */
    public synchronized static LOVBean LIMITPOSVIPMAS() {
        // The organisation and location are taken from EpbSharedObjects when the call is made, so
        // the setting follows whoever is logged in at that moment.
        return LIMITPOSVIPMAS(com.solrolin.epbfrw.EpbSharedObjects.getOrgId(), com.solrolin.epbfrw.EpbSharedObjects.getLocId());
    }

    public synchronized static LOVBean LIMITPOSVIPMAS(String orgId, String locId) {
        // getAppSetting takes the location before the organisation, the reverse of this method's
        // parameter order. The "P" and "Y" tests are written as "P".equals and "Y".equals, so a
        // null setting goes to the else branch.
        String vipCont = BusinessUtility.getAppSetting("POSN", locId, orgId, "VIPCONT");
        // Filled only for "P". For "Y" the set stays empty but is still passed, together with
        // setIsAccurate(true).
        Set<String> filterFieldNames = new HashSet<>();
        if ("P".equals(vipCont)) {
            filterFieldNames.add("vipPhone1");
        }
        // Example: "P" gives filter {vipPhone1} and an accurate bean; "Y" gives an empty filter
        // and an accurate bean; "N" or null gives the else branch.
        if ("P".equals(vipCont) || "Y".equals(vipCont)) {
            return (new LOVBean("LIMITPOSVIPMAS", LOVBeanClass.getLovBeanClass("LIMITPOSVIPMAS"), CUSTOMIZE_LIMITPOSVIPMAS.class,
                    new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2"}, null, null, filterFieldNames)).setIsAccurate(true);
        } else {
            // Seven fields with no filter set and setIsAccurate left unapplied; the trailing two
            // nulls fill the transform and key slots.
            return new LOVBean("LIMITPOSVIPMAS", LOVBeanClass.getLovBeanClass("LIMITPOSVIPMAS"), CUSTOMIZE_LIMITPOSVIPMAS.class,
                    new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2"}, null, null);
        }
    }

    public synchronized static LOVBean POSVALIDLIMITVIPS() {
        // Fifteen fields, including a family VIP id, self8Id, the split birth date, a full birth
        // date and an email address.
        return new LOVBean("POSVALIDLIMITVIPS", LOVBeanClass.getLovBeanClass("POSVALIDLIMITVIPS"), CUSTOMIZE_POSVALIDLIMITVIPS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "familyVipId", "christianName",
                    "ref1", "self8Id", "vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay", "birthDate", "emailAddr"});
    }

    public synchronized static LOVBean POSVIPNAME() {
        // Name first, with five fields. It shares CUSTOMIZE_LIMITPOSVIPMAS but reads no VIPCONT
        // setting and sets no accuracy flag.
        return new LOVBean("POSVIPNAME", LOVBeanClass.getLovBeanClass("POSVIPNAME"), CUSTOMIZE_LIMITPOSVIPMAS.class,
                new String[]{"name", "vipId", "cardNo", "refVipId", "christianName"});
    }

    public synchronized static LOVBean POSVIPFROMNAME() {
        // Same fields and lookup as POSVIPMAS(), under its own name.
        return new LOVBean("POSVIPFROMNAME", LOVBeanClass.getLovBeanClass("POSVIPFROMNAME"), CUSTOMIZE_POSVIPMAS.class,
                new String[]{"vipId", "name", "cardNo", "refVipId", "christianName", "vipPhone1", "vipPhone2", "dobYear", "dobMonth", "dobDay"});
    }

    public synchronized static LOVBean POSCLASS() {
        // Class list with classId and className.
        return new LOVBean("POSCLASS", LOVBeanClass.getLovBeanClass("POSCLASS"), OfflineLOV.class,
                new String[]{"classId", "className"});
    }

    public synchronized static LOVBean POSPRINTMODEL() {
        // Print model list with id and name.
        return new LOVBean("POSPRINTMODEL", LOVBeanClass.getLovBeanClass("POSPRINTMODEL"), OfflineLOV.class,
                new String[]{"printmodelId", "name"});
    }

    public synchronized static LOVBean POSDISCMAS() {
        // Discount list with orgId through CUSTOMIZE_POSDISCMAS; POSDISCMASACTIVE() returns this
        // bean.
        return new LOVBean("POSDISCMAS", LOVBeanClass.getLovBeanClass("POSDISCMAS"), CUSTOMIZE_POSDISCMAS.class,
                new String[]{"discId", "discName", "orgId"});
    }

    public synchronized static LOVBean POSDISCMASASSIGN() {
        // An empty transform array fills its slot so that "recKey" can be passed as the key field
        // after it.
        return new LOVBean("POSDISCMASASSIGN", LOVBeanClass.getLovBeanClass("POSDISCMASASSIGN"), OfflineAssignLOV.class,
                new String[]{"discId", "discName", "orgId"},
                new TransformSupport[]{},
                "recKey");
    }

    public synchronized static LOVBean POSRETURNMAS() {
        // Return reason list with id and name.
        return new LOVBean("POSRETURNMAS", LOVBeanClass.getLovBeanClass("POSRETURNMAS"), OfflineLOV.class,
                new String[]{"returnId", "name"});
    }

    public synchronized static LOVBean ROUTE() {
        // Route list with routeId and description; ROUTEORG() fixes its bean at Routemas.
        return new LOVBean("ROUTE", LOVBeanClass.getLovBeanClass("ROUTE"), OfflineLOV.class,
                new String[]{"routeId", "description"});
    }

    public synchronized static LOVBean FGRTYPE() {
        // Type list whose second field is description rather than name.
        return new LOVBean("FGRTYPE", LOVBeanClass.getLovBeanClass("FGRTYPE"), OfflineLOV.class,
                new String[]{"fgrtypeId", "description"});
    }

    public synchronized static LOVBean POSPM() {
        // Payment method list with currId.
        return new LOVBean("POSPM", LOVBeanClass.getLovBeanClass("POSPM"), OfflineLOV.class,
                new String[]{"pmId", "name", "currId"});
    }

    public synchronized static LOVBean POSPMCROSS() {
        // Distinct form of POSPM() with the same three fields.
        return new LOVBean("POSPMCROSS", LOVBeanClass.getLovBeanClass("POSPMCROSS"), OfflineDistinctLOV.class,
                new String[]{"pmId", "name", "currId"});
    }

    public synchronized static LOVBean POSPM2() {
        // POSPM() without currId.
        return new LOVBean("POSPM2", LOVBeanClass.getLovBeanClass("POSPM2"), OfflineLOV.class,
                new String[]{"pmId", "name"});
    }

    public synchronized static LOVBean POSSUBPAY() {
        // Sub-payment list with subPmId.
        return new LOVBean("POSSUBPAY", LOVBeanClass.getLovBeanClass("POSSUBPAY"), OfflineLOV.class,
                new String[]{"subPmId", "name"});
    }

    public synchronized static LOVBean STATE() {
        // State list with countryId.
        return new LOVBean("STATE", LOVBeanClass.getLovBeanClass("STATE"), OfflineLOV.class,
                new String[]{"stateId", "name", "countryId"});
    }

    public synchronized static LOVBean DSTATE() {
        // Its lookup is the DSTATE class in this package, which narrows states to the delivery
        // country and selects these same three fields.
        return new LOVBean("DSTATE", LOVBeanClass.getLovBeanClass("DSTATE"), DSTATE.class,
                new String[]{"stateId", "name", "countryId"});
    }

    public synchronized static LOVBean COUNTRY() {
        // Country list with id and name.
        return new LOVBean("COUNTRY", LOVBeanClass.getLovBeanClass("COUNTRY"), OfflineLOV.class,
                new String[]{"countryId", "name"});
    }

    public synchronized static LOVBean EDUCATION() {
        // VIP education list with id and name.
        return new LOVBean("EDUCATION", LOVBeanClass.getLovBeanClass("EDUCATION"), OfflineLOV.class,
                new String[]{"educationId", "name"});
    }

    public synchronized static LOVBean INCOME() {
        // Income band list with id and name.
        return new LOVBean("INCOME", LOVBeanClass.getLovBeanClass("INCOME"), OfflineLOV.class,
                new String[]{"incomeId", "name"});
    }

    public synchronized static LOVBean MARRIAGE() {
        // Marriage status list with id and name.
        return new LOVBean("MARRIAGE", LOVBeanClass.getLovBeanClass("MARRIAGE"), OfflineLOV.class,
                new String[]{"marriageId", "name"});
    }

    public synchronized static LOVBean PROFESSION() {
        // Profession list with id and name.
        return new LOVBean("PROFESSION", LOVBeanClass.getLovBeanClass("PROFESSION"), OfflineLOV.class,
                new String[]{"professionId", "name"});
    }

    public synchronized static LOVBean OCCUPATION() {
        // Occupation list with id and name.
        return new LOVBean("OCCUPATION", LOVBeanClass.getLovBeanClass("OCCUPATION"), OfflineLOV.class,
                new String[]{"occupationId", "name"});
    }

    public synchronized static LOVBean SOURCE() {
        // Source list with id and name.
        return new LOVBean("SOURCE", LOVBeanClass.getLovBeanClass("SOURCE"), OfflineLOV.class,
                new String[]{"sourceId", "name"});
    }

    public synchronized static LOVBean VIPSELF1() {
        // Self-defined list 1; VIPSELF1 to VIPSELF8 differ only in the number in the id field.
        return new LOVBean("VIPSELF1", LOVBeanClass.getLovBeanClass("VIPSELF1"), OfflineLOV.class,
                new String[]{"self1Id", "name"});
    }

    public synchronized static LOVBean VIPSELF2() {
        // Self-defined list 2 with self2Id.
        return new LOVBean("VIPSELF2", LOVBeanClass.getLovBeanClass("VIPSELF2"), OfflineLOV.class,
                new String[]{"self2Id", "name"});
    }

    public synchronized static LOVBean VIPSELF3() {
        // Self-defined list 3 with self3Id.
        return new LOVBean("VIPSELF3", LOVBeanClass.getLovBeanClass("VIPSELF3"), OfflineLOV.class,
                new String[]{"self3Id", "name"});
    }

    public synchronized static LOVBean VIPSELF4() {
        // Self-defined list 4 with self4Id.
        return new LOVBean("VIPSELF4", LOVBeanClass.getLovBeanClass("VIPSELF4"), OfflineLOV.class,
                new String[]{"self4Id", "name"});
    }

    public synchronized static LOVBean VIPSELF5() {
        // Self-defined list 5 with self5Id.
        return new LOVBean("VIPSELF5", LOVBeanClass.getLovBeanClass("VIPSELF5"), OfflineLOV.class,
                new String[]{"self5Id", "name"});
    }

    public synchronized static LOVBean VIPSELF6() {
        // Self-defined list 6 with self6Id.
        return new LOVBean("VIPSELF6", LOVBeanClass.getLovBeanClass("VIPSELF6"), OfflineLOV.class,
                new String[]{"self6Id", "name"});
    }

    public synchronized static LOVBean VIPSELF7() {
        // Self-defined list 7 with self7Id.
        return new LOVBean("VIPSELF7", LOVBeanClass.getLovBeanClass("VIPSELF7"), OfflineLOV.class,
                new String[]{"self7Id", "name"});
    }

    public synchronized static LOVBean VIPSELF8() {
        // Self-defined list 8 with self8Id.
        return new LOVBean("VIPSELF8", LOVBeanClass.getLovBeanClass("VIPSELF8"), OfflineLOV.class,
                new String[]{"self8Id", "name"});
    }

    public synchronized static LOVBean VOUDESCMAS() {
        // Name first, then vouType, with no id field.
        return new LOVBean("VOUDESCMAS", LOVBeanClass.getLovBeanClass("VOUDESCMAS"), OfflineLOV.class,
                new String[]{"name", "vouType"});
    }

    public synchronized static LOVBean WFMAS() {
        // Workflow list with typeId as the third field.
        return new LOVBean("WFMAS", LOVBeanClass.getLovBeanClass("WFMAS"), OfflineLOV.class,
                new String[]{"wfId", "name", "typeId"});
    }

    public synchronized static LOVBean CRMTITLE() {
        // Title list with id and name.
        return new LOVBean("CRMTITLE", LOVBeanClass.getLovBeanClass("CRMTITLE"), OfflineLOV.class,
                new String[]{"titleId", "name"});
    }

    public synchronized static LOVBean CRMINDUSTRY() {
        // Industry list with id and name.
        return new LOVBean("CRMINDUSTRY", LOVBeanClass.getLovBeanClass("CRMINDUSTRY"), OfflineLOV.class,
                new String[]{"industryId", "name"});
    }

    public synchronized static LOVBean CRMOWNERSHIP() {
        // Takes its bean class from LOVBeanClass but uses its own CRMOWNERSHIP lookup class rather
        // than OfflineLOV.
        return new LOVBean("CRMOWNERSHIP", LOVBeanClass.getLovBeanClass("CRMOWNERSHIP"), CRMOWNERSHIP.class,
                new String[]{"ownershipId", "name"});
    }

    public synchronized static LOVBean CRMLEADRATING() {
        // Lead rating list with id and name.
        return new LOVBean("CRMLEADRATING", LOVBeanClass.getLovBeanClass("CRMLEADRATING"), OfflineLOV.class,
                new String[]{"leadratingId", "name"});
    }

    public synchronized static LOVBean CRMLEADCLOSE() {
        // Lead close list with id and name.
        return new LOVBean("CRMLEADCLOSE", LOVBeanClass.getLovBeanClass("CRMLEADCLOSE"), OfflineLOV.class,
                new String[]{"leadcloseId", "name"});
    }

    public synchronized static LOVBean CRMLEADSTAGE() {
        // Lead stage list with id and name.
        return new LOVBean("CRMLEADSTAGE", LOVBeanClass.getLovBeanClass("CRMLEADSTAGE"), OfflineLOV.class,
                new String[]{"leadstageId", "name"});
    }



    public static synchronized LOVBean DOCREFMAS() {
        // From here the bean class is fixed, here at Docrefmas, instead of looked up by name. The
        // local variable only holds the bean until it is returned.
        LOVBean navigation = new LOVBean(
                "DOCREFMAS",
                Docrefmas.class,
                DOCREFMAS.class,
                new String[]{"docrefId", "ref1", "ref2", "ref3", "ref4", "remark"}
        );
        return navigation;
    }

    public static synchronized LOVBean BANKMASSUB() {
        // Sub-bank list on BankmasSub; BANKMASSUBCHK() shares the bean class and fields.
        LOVBean navigation = new LOVBean(
                "BANKMASSUB",
                BankmasSub.class,
                BANKMASSUB.class,
                new String[]{"subBankId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean BANKMASSUBCHK() {
        // Same bean and fields as BANKMASSUB() with its own lookup class.
        LOVBean navigation = new LOVBean(
                "BANKMASSUBCHK",
                BankmasSub.class,
                BANKMASSUBCHK.class,
                new String[]{"subBankId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QC() {
        // QC list on the Qc bean; QCORG() shares both.
        LOVBean navigation = new LOVBean(
                "QC",
                Qc.class,
                QC.class,
                new String[]{"qcId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QCORG() {
        // Same bean and fields as QC(), with the QCORG lookup.
        LOVBean navigation = new LOVBean(
                "QCORG",
                Qc.class,
                QCORG.class,
                new String[]{"qcId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QCFAULT() {
        // Fault list on Qcfault.
        LOVBean navigation = new LOVBean(
                "QCFAULT",
                Qcfault.class,
                QCFAULT.class,
                new String[]{"faultId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean QCPROCESS() {
        // Process list on Qcprocess.
        LOVBean navigation = new LOVBean(
                "QCPROCESS",
                Qcprocess.class,
                QCPROCESS.class,
                new String[]{"processId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKMASSALE() {
        // Sale-side list on the Stkmassale bean.
        LOVBean navigation = new LOVBean(
                "STKMASSALE",
                Stkmassale.class,
                STKMASSALE.class,
                new String[]{"stkmassaleId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKMASPUR() {
        // Purchase-side counterpart on Stkmaspur.
        LOVBean navigation = new LOVBean(
                "STKMASPUR",
                Stkmaspur.class,
                STKMASPUR.class,
                new String[]{"stkmaspurId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WHPACKAGE() {
        // Package list on Whpackage.
        LOVBean navigation = new LOVBean(
                "WHPACKAGE",
                Whpackage.class,
                WHPACKAGE.class,
                new String[]{"whpackageId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WHPACKTYPE() {
        // Package type list on Whpacktype.
        LOVBean navigation = new LOVBean(
                "WHPACKTYPE",
                Whpacktype.class,
                WHPACKTYPE.class,
                new String[]{"whpacktypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean INVSEGMAS() {
        // Same segId and name as ARAPSEGMAS(), with the bean fixed at InvSegmas.
        LOVBean navigation = new LOVBean(
                "INVSEGMAS",
                InvSegmas.class,
                INVSEGMAS.class,
                new String[]{"segId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKGL() {
        // GL list on Stkgl; STKGLORG() shares the bean and fields.
        LOVBean navigation = new LOVBean(
                "STKGL",
                Stkgl.class,
                STKGL.class,
                new String[]{"stkglId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean PPTYPE() {
        // Type list on Pptype.
        LOVBean navigation = new LOVBean(
                "PPTYPE",
                Pptype.class,
                PPTYPE.class,
                new String[]{"pptypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean PPNEWCARD_OL() {
        // Vipcard bean with the same four fields as VIPCARD5_OL(), which instead looks up its bean
        // and uses OnlineLOV.
        LOVBean navigation = new LOVBean(
                "PPNEWCARD_OL",
                Vipcard.class,
                PPNEWCARD_OL.class,
                new String[]{"cardNo", "usedShopId", "vipId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean PRODMAS() {
        // Product list with model and uomId.
        LOVBean navigation = new LOVBean(
                "PRODMAS",
                Prodmas.class,
                PRODMAS.class,
                new String[]{"prodId", "name", "model", "uomId"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNER() {
        // Owner list on Mlowner; the next six MLOWNER factories keep this bean and field list and
        // change only the name and lookup.
        LOVBean navigation = new LOVBean(
                "MLOWNER",
                Mlowner.class,
                MLOWNER.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNER2() {
        // Mlowner bean with the MLOWNER2 lookup.
        LOVBean navigation = new LOVBean(
                "MLOWNER2",
                Mlowner.class,
                MLOWNER2.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERCUST() {
        // Mlowner bean with the customer lookup.
        LOVBean navigation = new LOVBean(
                "MLOWNERCUST",
                Mlowner.class,
                MLOWNERCUST.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERSUPP() {
        // Mlowner bean with the supplier lookup.
        LOVBean navigation = new LOVBean(
                "MLOWNERSUPP",
                Mlowner.class,
                MLOWNERSUPP.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERAGENT() {
        // Mlowner bean with the agent lookup.
        LOVBean navigation = new LOVBean(
                "MLOWNERAGENT",
                Mlowner.class,
                MLOWNERAGENT.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERFORVSL() {
        // Mlowner bean with the MLOWNERFORVSL lookup.
        LOVBean navigation = new LOVBean(
                "MLOWNERFORVSL",
                Mlowner.class,
                MLOWNERFORVSL.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLOWNERALL() {
        // Mlowner bean with the ALL lookup.
        LOVBean navigation = new LOVBean(
                "MLOWNERALL",
                Mlowner.class,
                MLOWNERALL.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MLLOC() {
        // Location list on Mlloc.
        LOVBean navigation = new LOVBean(
                "MLLOC",
                Mlloc.class,
                MLLOC.class,
                new String[]{"mllocId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean INVMOVEGRP() {
        // Movement group list on Invmovegrp.
        LOVBean navigation = new LOVBean(
                "INVMOVEGRP",
                Invmovegrp.class,
                INVMOVEGRP.class,
                new String[]{"invmovegrpId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean GLACCGROUP() {
        // GL account group list with accType as the third field.
        LOVBean navigation = new LOVBean(
                "GLACCGROUP",
                Glaccgroup.class,
                GLACCGROUP.class,
                new String[]{"glaccgroupId", "name", "accType"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANK() {
        // Accmas is fixed here, while ACCMAS() asks LOVBeanClass; the fields are the same three.
        LOVBean navigation = new LOVBean(
                "ACCMASBANK",
                Accmas.class,
                ACCMASBANK.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKORG() {
        // Same bean and fields as ACCMASBANK(), with the ORG lookup.
        LOVBean navigation = new LOVBean(
                "ACCMASBANKORG",
                Accmas.class,
                ACCMASBANKORG.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKALL() {
        // Same bean and fields, with the ALL lookup.
        LOVBean navigation = new LOVBean(
                "ACCMASBANKALL",
                Accmas.class,
                ACCMASBANKALL.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKSUB() {
        // Same bean and fields, with the SUB lookup.
        LOVBean navigation = new LOVBean(
                "ACCMASBANKSUB",
                Accmas.class,
                ACCMASBANKSUB.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASBANKFORDOC() {
        // Same bean and fields, with the FORDOC lookup.
        LOVBean navigation = new LOVBean(
                "ACCMASBANKFORDOC",
                Accmas.class,
                ACCMASBANKFORDOC.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASSUM() {
        // Same bean and fields, with the SUM lookup.
        LOVBean navigation = new LOVBean(
                "ACCMASSUM",
                Accmas.class,
                ACCMASSUM.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCCAT1() {
        // Account category level 1 on Acccat1.
        LOVBean navigation = new LOVBean(
                "ACCCAT1",
                Acccat1.class,
                ACCCAT1.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCCAT2() {
        // Level 2 on Acccat2.
        LOVBean navigation = new LOVBean(
                "ACCCAT2",
                Acccat2.class,
                ACCCAT2.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCCAT3() {
        // Level 3 on Acccat3.
        LOVBean navigation = new LOVBean(
                "ACCCAT3",
                Acccat3.class,
                ACCCAT3.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPTYPE() {
        // Shop type list on PosShoptypeMas.
        LOVBean navigation = new LOVBean(
                "SHOPTYPE",
                PosShoptypeMas.class,
                SHOPTYPE.class,
                new String[]{"shoptypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPZONE() {
        // Shop zone list on PosShopZone.
        LOVBean navigation = new LOVBean(
                "SHOPZONE",
                PosShopZone.class,
                SHOPZONE.class,
                new String[]{"zoneId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFEVENT() {
        // Workflow event list on Wfevent.
        LOVBean navigation = new LOVBean(
                "WFEVENT",
                Wfevent.class,
                WFEVENT.class,
                new String[]{"eventId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFFUNC() {
        // Workflow function list on Wffunc.
        LOVBean navigation = new LOVBean(
                "WFFUNC",
                Wffunc.class,
                WFFUNC.class,
                new String[]{"funcId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFNODE() {
        // Node list carrying funcId.
        LOVBean navigation = new LOVBean(
                "WFNODE",
                Wfnode.class,
                WFNODE.class,
                new String[]{"nodeId", "name", "funcId"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFTASK() {
        // Task list carrying funcId, like WFNODE().
        LOVBean navigation = new LOVBean(
                "WFTASK",
                Wftask.class,
                WFTASK.class,
                new String[]{"taskId", "name", "funcId"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFTEAM() {
        // Team list with teamUserId.
        LOVBean navigation = new LOVBean(
                "WFTEAM",
                Wfteam.class,
                WFTEAM.class,
                new String[]{"teamId", "name", "teamUserId"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFTYPE() {
        // Workflow type list on Wftype.
        LOVBean navigation = new LOVBean(
                "WFTYPE",
                Wftype.class,
                WFTYPE.class,
                new String[]{"typeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean WFCHECK() {
        // Check list on Wfcheck.
        LOVBean navigation = new LOVBean(
                "WFCHECK",
                Wfcheck.class,
                WFCHECK.class,
                new String[]{"checkId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean EPTABLE() {
        // One field, tableName, on EpSynTable.
        LOVBean navigation = new LOVBean(
                "EPTABLE",
                EpSynTable.class,
                EPTABLE.class,
                new String[]{"tableName"}
        );
        return navigation;
    }

    public static synchronized LOVBean EPBEXGTABCOL() {
        // Epbexgtab bean with the single tableName field.
        LOVBean navigation = new LOVBean(
                "EPBEXGTABCOL",
                Epbexgtab.class,
                EPBEXGTABCOL.class,
                new String[]{"tableName"}
        );
        return navigation;
    }

    public static synchronized LOVBean EPBEXGTABCOLNAME() {
        // Column name first, then tableName, on Epbexgtabcol.
        LOVBean navigation = new LOVBean(
                "EPBEXGTABCOLNAME",
                Epbexgtabcol.class,
                EPBEXGTABCOLNAME.class,
                new String[]{"colName", "tableName"}
        );
        return navigation;
    }

    public static synchronized LOVBean CRMACTIVITY() {
        // CRM activity list on Crmactivity.
        LOVBean navigation = new LOVBean(
                "CRMACTIVITY",
                Crmactivity.class,
                CRMACTIVITY.class,
                new String[]{"activityId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CRMSUBJECT() {
        // CRM subject list on Crmsubject.
        LOVBean navigation = new LOVBean(
                "CRMSUBJECT",
                Crmsubject.class,
                CRMSUBJECT.class,
                new String[]{"subjectId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean DASHBOARDSUBJECT() {
        // Dashboard subject list with sortNum.
        LOVBean navigation = new LOVBean(
                "DASHBOARDSUBJECT",
                Dashboardsubject.class,
                DASHBOARDSUBJECT.class,
                new String[]{"subjectId", "name", "sortNum"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRTYPE() {
        // CSR type list on Csrtype.
        LOVBean navigation = new LOVBean(
                "CSRTYPE",
                Csrtype.class,
                CSRTYPE.class,
                new String[]{"csrtypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRCLAIM() {
        // CSR claim list on Csrclaim.
        LOVBean navigation = new LOVBean(
                "CSRCLAIM",
                Csrclaim.class,
                CSRCLAIM.class,
                new String[]{"csrclaimId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRCLOSE() {
        // CSR close list on Csrclose.
        LOVBean navigation = new LOVBean(
                "CSRCLOSE",
                Csrclose.class,
                CSRCLOSE.class,
                new String[]{"csrcloseId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRRATE() {
        // CSR rate list on Csrrate.
        LOVBean navigation = new LOVBean(
                "CSRRATE",
                Csrrate.class,
                CSRRATE.class,
                new String[]{"csrrateId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CSRACTIVITY() {
        // CSR activity list on Csractivity.
        LOVBean navigation = new LOVBean(
                "CSRACTIVITY",
                Csractivity.class,
                CSRACTIVITY.class,
                new String[]{"csractivityId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT1() {
        // Shop category level 1 on Shopcat1; each level's CROSSORG form below keeps the same bean.
        LOVBean navigation = new LOVBean(
                "SHOPCAT1",
                Shopcat1.class,
                SHOPCAT1.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT2() {
        // Level 2 on Shopcat2.
        LOVBean navigation = new LOVBean(
                "SHOPCAT2",
                Shopcat2.class,
                SHOPCAT2.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT3() {
        // Level 3 on Shopcat3.
        LOVBean navigation = new LOVBean(
                "SHOPCAT3",
                Shopcat3.class,
                SHOPCAT3.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT4() {
        // Level 4 on Shopcat4.
        LOVBean navigation = new LOVBean(
                "SHOPCAT4",
                Shopcat4.class,
                SHOPCAT4.class,
                new String[]{"cat4Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT5() {
        // Level 5 on Shopcat5.
        LOVBean navigation = new LOVBean(
                "SHOPCAT5",
                Shopcat5.class,
                SHOPCAT5.class,
                new String[]{"cat5Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT6() {
        // Level 6 on Shopcat6.
        LOVBean navigation = new LOVBean(
                "SHOPCAT6",
                Shopcat6.class,
                SHOPCAT6.class,
                new String[]{"cat6Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT7() {
        // Level 7 on Shopcat7.
        LOVBean navigation = new LOVBean(
                "SHOPCAT7",
                Shopcat7.class,
                SHOPCAT7.class,
                new String[]{"cat7Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT8() {
        // Level 8 on Shopcat8.
        LOVBean navigation = new LOVBean(
                "SHOPCAT8",
                Shopcat8.class,
                SHOPCAT8.class,
                new String[]{"cat8Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT1CROSSORG() {
        // Same bean and fields as SHOPCAT1(), with a CROSSORG lookup class of its own rather than
        // OfflineDistinctLOV.
        LOVBean navigation = new LOVBean(
                "SHOPCAT1CROSSORG",
                Shopcat1.class,
                SHOPCAT1CROSSORG.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT2CROSSORG() {
        // Cross-organisation form of SHOPCAT2().
        LOVBean navigation = new LOVBean(
                "SHOPCAT2CROSSORG",
                Shopcat2.class,
                SHOPCAT2CROSSORG.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT3CROSSORG() {
        // Cross-organisation form of SHOPCAT3().
        LOVBean navigation = new LOVBean(
                "SHOPCAT3CROSSORG",
                Shopcat3.class,
                SHOPCAT3CROSSORG.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT4CROSSORG() {
        // Cross-organisation form of SHOPCAT4().
        LOVBean navigation = new LOVBean(
                "SHOPCAT4CROSSORG",
                Shopcat4.class,
                SHOPCAT4CROSSORG.class,
                new String[]{"cat4Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT5CROSSORG() {
        // Cross-organisation form of SHOPCAT5().
        LOVBean navigation = new LOVBean(
                "SHOPCAT5CROSSORG",
                Shopcat5.class,
                SHOPCAT5CROSSORG.class,
                new String[]{"cat5Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT6CROSSORG() {
        // Cross-organisation form of SHOPCAT6().
        LOVBean navigation = new LOVBean(
                "SHOPCAT6CROSSORG",
                Shopcat6.class,
                SHOPCAT6CROSSORG.class,
                new String[]{"cat6Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT7CROSSORG() {
        // Cross-organisation form of SHOPCAT7().
        LOVBean navigation = new LOVBean(
                "SHOPCAT7CROSSORG",
                Shopcat7.class,
                SHOPCAT7CROSSORG.class,
                new String[]{"cat7Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SHOPCAT8CROSSORG() {
        // Cross-organisation form of SHOPCAT8().
        LOVBean navigation = new LOVBean(
                "SHOPCAT8CROSSORG",
                Shopcat8.class,
                SHOPCAT8CROSSORG.class,
                new String[]{"cat8Id", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean JOBTYPE() {
        // Job type list on Jobtype.
        LOVBean navigation = new LOVBean(
                "JOBTYPE",
                Jobtype.class,
                JOBTYPE.class,
                new String[]{"jobtypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean MTMAS() {
        // MtMap bean with mapId and mapName.
        LOVBean navigation = new LOVBean(
                "MTMAS",
                MtMap.class,
                MTMAS.class,
                new String[]{"mapId", "mapName"}
        );
        return navigation;
    }

    public static synchronized LOVBean DLYTIMESLOT() {
        // Deliveryzone bean with dlyZoneId and name; DLYTIMESLOTB() shares both.
        LOVBean navigation = new LOVBean(
                "DLYTIMESLOT",
                Deliveryzone.class,
                DLYTIMESLOT.class,
                new String[]{"dlyZoneId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean DLYTIMESLOTB() {
        // Same bean and fields as DLYTIMESLOT(), with the B lookup.
        LOVBean navigation = new LOVBean(
                "DLYTIMESLOTB",
                Deliveryzone.class,
                DLYTIMESLOTB.class,
                new String[]{"dlyZoneId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CONSTRUCTOR() {
        // Constructor list on EpConstructor; CONSTRUCTORORG() shares it.
        LOVBean navigation = new LOVBean(
                "CONSTRUCTOR",
                EpConstructor.class,
                CONSTRUCTOR.class,
                new String[]{"constructorId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean USERGRP() {
        // User group list on EpUserGroup.
        LOVBean navigation = new LOVBean(
                "USERGRP",
                EpUserGroup.class,
                USERGRP.class,
                new String[]{"userGroupId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CONSTRUCTORORG() {
        // Same bean and fields as CONSTRUCTOR(), with the ORG lookup.
        LOVBean navigation = new LOVBean(
                "CONSTRUCTORORG",
                EpConstructor.class,
                CONSTRUCTORORG.class,
                new String[]{"constructorId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean BOMMAS() {
        // Bill-of-material list keyed by stkId, with model and uomId.
        LOVBean navigation = new LOVBean(
                "BOMMAS",
                Bommas.class,
                BOMMAS.class,
                new String[]{"stkId", "name", "model", "uomId"}
        );
        return navigation;
    }

    public static synchronized LOVBean BOMMATNO() {
        // Material line list: matNo, stkId and the material's stkIdMat.
        LOVBean navigation = new LOVBean(
                "BOMMATNO",
                Bommat.class,
                BOMMATNO.class,
                new String[]{"matNo", "stkId", "stkIdMat"}
        );
        return navigation;
    }

    public static synchronized LOVBean WOTYPE() {
        // Work order type list with description.
        LOVBean navigation = new LOVBean(
                "WOTYPE",
                Wotype.class,
                WOTYPE.class,
                new String[]{"wotypeId", "description"}
        );
        return navigation;
    }

    public static synchronized LOVBean ACCMASALLORG() {
        // Accmas bean with the ALLORG lookup and the ACCMAS fields.
        LOVBean navigation = new LOVBean(
                "ACCMASALLORG",
                Accmas.class,
                ACCMASALLORG.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    public static synchronized LOVBean DEPTORG() {
        // EpDept bean with three fields, without DEPT()'s orgId.
        LOVBean navigation = new LOVBean(
                "DEPTORG",
                EpDept.class,
                DEPTORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    public static synchronized LOVBean DEPTFROMORG() {
        // Same bean and fields as DEPTORG(), with the FROMORG lookup.
        LOVBean navigation = new LOVBean(
                "DEPTFROMORG",
                EpDept.class,
                DEPTFROMORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    public static synchronized LOVBean DEPTTOORG() {
        // Same bean and fields as DEPTORG(), with the TOORG lookup.
        LOVBean navigation = new LOVBean(
                "DEPTTOORG",
                EpDept.class,
                DEPTTOORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    public static synchronized LOVBean STKGLORG() {
        // Same bean and fields as STKGL(), with the ORG lookup.
        LOVBean navigation = new LOVBean(
                "STKGLORG",
                Stkgl.class,
                STKGLORG.class,
                new String[]{"stkglId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STORETYPE() {
        // Store type list on Storetype.
        LOVBean navigation = new LOVBean(
                "STORETYPE",
                Storetype.class,
                STORETYPE.class,
                new String[]{"storetypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean STORETYPEORG() {
        // Same bean and fields as STORETYPE(), with the ORG lookup.
        LOVBean navigation = new LOVBean(
                "STORETYPEORG",
                Storetype.class,
                STORETYPEORG.class,
                new String[]{"storetypeId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean SUPPLIERORG() {
        // Supplier bean fixed, with the same fields as SUPPLIER().
        LOVBean navigation = new LOVBean(
                "SUPPLIERORG",
                Supplier.class,
                SUPPLIERORG.class,
                new String[]{"suppId", "name", "nameLang"}
        );
        return navigation;
    }

    public static synchronized LOVBean INPUTTAXORG() {
        // EpTax bean with taxId and name for input tax.
        LOVBean navigation = new LOVBean(
                "INPUTTAXORG",
                EpTax.class,
                INPUTTAXORG.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean INPUTTAXORGACTIVE() {
        // Same as INPUTTAXORG(), with the ACTIVE lookup.
        LOVBean navigation = new LOVBean(
                "INPUTTAXORGACTIVE",
                EpTax.class,
                INPUTTAXORGACTIVE.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean OUTPUTTAXORG() {
        // Output counterpart on the same EpTax bean.
        LOVBean navigation = new LOVBean(
                "OUTPUTTAXORG",
                EpTax.class,
                OUTPUTTAXORG.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean OUTPUTTAXORGACTIVE() {
        // Same as OUTPUTTAXORG(), with the ACTIVE lookup.
        LOVBean navigation = new LOVBean(
                "OUTPUTTAXORGACTIVE",
                EpTax.class,
                OUTPUTTAXORGACTIVE.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    public static synchronized LOVBean CURRORG() {
        // EpCurr bean with currId and name.
        LOVBean navigation = new LOVBean(
                "CURRORG",
                EpCurr.class,
                CURRORG.class,
                new String[]{"currId", "name"}
        );
        return navigation;
    }

	public static synchronized LOVBean TERMORG() {
		// From here each bean is built directly in the return. The EpTerm bean here is fixed,
		// unlike TERM()'s looked-up class.
		return new LOVBean("TERMORG", EpTerm.class, TERMORG.class, 
				new String[] {"termId", "name"});
	}

	public static synchronized LOVBean ROUTEORG() {
		// Routemas bean with ROUTE()'s routeId and description.
		return new LOVBean("ROUTEORG", Routemas.class, ROUTEORG.class, 
				new String[] {"routeId", "description"});
	}

	public static synchronized LOVBean STOREMASORG() {
		// Storemas bean with orgId as a third field.
		return new LOVBean("STOREMASORG", Storemas.class, STOREMASORG.class, 
				new String[] {"storeId", "name", "orgId"});
	}

	public static synchronized LOVBean STOREMASORGALLSTATUS() {
		// Same bean as STOREMASORG() without orgId.
		return new LOVBean("STOREMASORGALLSTATUS", Storemas.class, STOREMASORGALLSTATUS.class, 
				new String[] {"storeId", "name"});
	}
	
	public static synchronized LOVBean ACCORG() {
		// Its Csmas is the imported com.bririren.beans class, not the
		// com.bririren.pst.entity.Csmas that CSMAS() names in full.
		return new LOVBean("ACCORG", Csmas.class, ACCORG.class, 
				new String[] {"csId", "name", "nameLang"});
	}
	
	public static synchronized LOVBean USERGRPVIEW() {
		// EpUserAll bean adding smsPhone to the user fields.
		return new LOVBean("USERGRPVIEW", EpUserAll.class, USERGRPVIEW.class, 
				new String[] {"userId", "name", "nameLang", "smsPhone"});
	}
	
	public static synchronized LOVBean EPEMPALL() {
		// EpEmpAll bean with empId and name.
		return new LOVBean("EPEMPALL", EpEmpAll.class, EPEMPALL.class, 
				new String[] {"empId", "name"});
	}
	
	public static synchronized LOVBean EPEMPALLCROSSORG() {
		// Same bean and fields as EPEMPALL(), with the CROSSORG lookup.
		return new LOVBean("EPEMPALLCROSSORG", EpEmpAll.class, EPEMPALLCROSSORG.class, 
				new String[] {"empId", "name"});
	}
	
	public static synchronized LOVBean DISTFORMULA() {
		// GoodsDistFormula bean with formulaId and name.
		return new LOVBean("DISTFORMULA", GoodsDistFormula.class, DISTFORMULA.class, 
				new String[] {"formulaId", "name"});
	}
	
	public static synchronized LOVBean POSMCGRP() {
		// PosMcGrp bean with mcgrpId and name.
		return new LOVBean("POSMCGRP", PosMcGrp.class, POSMCGRP.class, 
				new String[] {"mcgrpId", "name"});
	}
	
	public static synchronized LOVBean WFNODEGROUP() {
		// Wfnodegroup bean with its id and name.
		return new LOVBean("WFNODEGROUP", Wfnodegroup.class, WFNODEGROUP.class, 
				new String[] {"wfnodegroupId", "name"});
	}
	
	public static synchronized LOVBean NOTETYPE() {
		// Notetype bean with id and name.
		return new LOVBean("NOTETYPE", Notetype.class, NOTETYPE.class, 
				new String[] {"notetypeId", "name"});
	}
	
	public static synchronized LOVBean BANKMASACC() {
		// Bankmasacc bean with accId and bankId only.
		return new LOVBean("BANKMASACC", Bankmasacc.class, BANKMASACC.class, 
				new String[] {"accId", "bankId"});
	}
	
	public static synchronized LOVBean BANKMASACCACC() {
		// Its lookup is the BANKMASACCACC class in this package, which binds the record's orgId
		// and bankId and selects these same four fields.
		return new LOVBean("BANKMASACCACC", Bankmasacc.class, BANKMASACCACC.class, 
				new String[] {"bankAcc", "bankId", "accId", "currId"});
	}
	
	public static synchronized LOVBean BANKMASSURCHARGE() {
		// BankmasSurcharge bean with remark and bankId; SURCHARGE() uses the same bean with two
		// fields.
		return new LOVBean("BANKMASSURCHARGE", BankmasSurcharge.class, BANKMASSURCHARGE.class, 
				new String[] {"surchargeId", "name", "remark", "bankId"});
	}
	
	public static synchronized LOVBean POINTADJTYPE() {
		// Pointadjtype bean with adjtypeId and name.
		return new LOVBean("POINTADJTYPE", Pointadjtype.class, POINTADJTYPE.class, 
				new String[] {"adjtypeId", "name"});
	}
	
	public static synchronized LOVBean POSPRNVAR() {
		// One field, variable, on PosPrintVariable.
		return new LOVBean("POSPRNVAR", PosPrintVariable.class, POSPRNVAR.class, 
				new String[] {"variable"});
	}
	
	public static synchronized LOVBean POSDAYENDPRNVAR() {
		// Day-end counterpart on PosdayendPrintVariable, also a single field.
		return new LOVBean("POSDAYENDPRNVAR", PosdayendPrintVariable.class, POSDAYENDPRNVAR.class, 
				new String[] {"variable"});
	}
	
	public static synchronized LOVBean ROUTEOPT() {
		// Route option list: optNo first, then routeId and description.
		return new LOVBean("ROUTEOPT", Routeopt.class, ROUTEOPT.class, 
				new String[] {"optNo", "routeId", "description"});
	}
	
	public static synchronized LOVBean WEATHERCITY() {
		// Weather city list keyed by cityCode.
		return new LOVBean("WEATHERCITY", EpWeatherCity.class, WEATHERCITY.class, 
				new String[] {"cityCode", "name"});
	}

	public static synchronized LOVBean PACK() {
		// Pack list with packId and packName.
		return new LOVBean("PACK", EpPack.class, PACK.class, 
				new String[] {"packId", "packName"});
	}

	public static synchronized LOVBean STOREMASLOC() {
		// StoremasLocView bean with storeId and name; STOREMASLOC3() shares both.
		return new LOVBean("STOREMASLOC", StoremasLocView.class, STOREMASLOC.class, 
				new String[] {"storeId", "name"});
	}
	
	public static synchronized LOVBean STOREMASLOC3() {
		// Same bean and fields as STOREMASLOC(), with the 3 lookup.
		return new LOVBean("STOREMASLOC3", StoremasLocView.class, STOREMASLOC3.class, 
				new String[] {"storeId", "name"});
	}
	
	public static synchronized LOVBean ROCKKEY() {
		// EpRockkey bean with the rockey and statusFlg fields.
		return new LOVBean("ROCKKEY", EpRockkey.class, ROCKKEY.class, 
				new String[] {"rockey", "statusFlg"});
	}
	
	public static synchronized LOVBean LOVMAS() {
		// EpSysLov bean with lovId and lovName.
		return new LOVBean("LOVMAS", EpSysLov.class, LOVMAS.class, 
				new String[] {"lovId", "lovName"});
	}
	
	public static synchronized LOVBean LOV() {
		// Lov bean with lovId and name.
		return new LOVBean("LOV", Lov.class, LOV.class, 
				new String[] {"lovId", "name"});
	}
	
	public static synchronized LOVBean LANG() {
		// Language list whose first field is charset.
		return new LOVBean("LANG", EpLang.class, LANG.class, 
				new String[] {"charset", "description"});
	}
	
	public static synchronized LOVBean LOCROLE() {
		// LocRoleView bean. An empty transform array lets "combinedKey" be passed as the key
		// field.
		return new LOVBean("LOCROLE", LocRoleView.class, LOCROLE.class, 
				new String[] {"locId", "locName", "roleId", "roleName"},
				new TransformSupport[] {},
				"combinedKey");
	}
	
	public static synchronized LOVBean LOCUSER() {
		// LocUserView bean with "recKey" as the key field, behind an empty transform array.
		return new LOVBean("LOCUSER", LocUserView.class, LOCUSER.class, 
				new String[] {"locId", "locName", "userId", "userName"},
				new TransformSupport[] {},
				"recKey");
	}
	
	public static synchronized LOVBean CUSTOMERINORG() {
		// Customer bean with orgId as the seventh field.
		return new LOVBean("CUSTOMERINORG", Customer.class, CUSTOMERINORG.class, 
				new String[] {"custId", "name", "nameLang", "customercatId", 
				"phone", "smsPhone", "orgId"});
	}
	
	public static synchronized LOVBean SUPPLIERINORG() {
		// Supplier bean with the SUPPLIER() fields and the INORG lookup.
		return new LOVBean("SUPPLIERINORG", Supplier.class, SUPPLIERINORG.class, 
				new String[] {"suppId", "name", "nameLang"});
	}
	
	public static synchronized LOVBean EMPGROUP() {
		// EpEmpGroup bean with empGroupId and name.
		return new LOVBean("EMPGROUP", EpEmpGroup.class, EMPGROUP.class, 
				new String[] {"empGroupId", "name"});
	}
	
	public static synchronized LOVBean EMPGROUPORG() {
		// Same bean and fields as EMPGROUP(), with the ORG lookup.
		return new LOVBean("EMPGROUPORG", EpEmpGroup.class, EMPGROUPORG.class, 
				new String[] {"empGroupId", "name"});
	}
	
	public static synchronized LOVBean LCFMAS() {
		// Lcfmas bean with lcfId and name.
		return new LOVBean("LCFMAS", Lcfmas.class, LCFMAS.class, 
				new String[] {"lcfId", "name"});
	}

	public static synchronized LOVBean PROSTOREMAS() {
		// Prostoremas bean keyed by procureId.
		return new LOVBean("PROSTOREMAS", Prostoremas.class, PROSTOREMAS.class, 
				new String[] {"procureId", "name"});
	}
	
	public static synchronized LOVBean SHOPCUSTSTOREMAS() {
		// Shopcuststoremas bean with csId, name and accType; SHOPCUSTSTOREFORPKL() shares both.
		return new LOVBean("SHOPCUSTSTOREMAS", Shopcuststoremas.class, SHOPCUSTSTOREMAS.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean SHOPCUSTSTOREFORPKL() {
		// Same bean and fields as SHOPCUSTSTOREMAS(), with the FORPKL lookup.
		return new LOVBean("SHOPCUSTSTOREFORPKL", Shopcuststoremas.class, SHOPCUSTSTOREFORPKL.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean ACCCASHFLOWMASL() {
		// Acccashflowmas bean with the csId, name, accType layout.
		return new LOVBean("ACCCASHFLOWMASL", Acccashflowmas.class, ACCCASHFLOWMASL.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean ACCCASHFLOWMASR() {
		// Same bean and fields as ACCCASHFLOWMASL(), with the R lookup.
		return new LOVBean("ACCCASHFLOWMASR", Acccashflowmas.class, ACCCASHFLOWMASR.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean FIFORMULAR() {
		// Fiformular bean with forId and name.
		return new LOVBean("FIFORMULAR", Fiformular.class, FIFORMULAR.class, 
				new String[] {"forId", "name"});
	}
	
	public static synchronized LOVBean STKMASBOOK() {
		// SbookstkView bean, with bookId after the item fields.
		return new LOVBean("STKMASBOOK", SbookstkView.class, STKMASBOOK.class, 
				new String[] {"stkId", "name", "model", "uomId", "bookId"});
	}
	
	public static synchronized LOVBean STKMAS() {
		// Item list on Stkmas; STKMASNOCHARGE() returns this bean.
		return new LOVBean("STKMAS", Stkmas.class, STKMAS.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASINV() {
		// Same bean and fields as STKMAS(), with the INV lookup.
		return new LOVBean("STKMASINV", Stkmas.class, STKMASINV.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASINVENQ() {
		// Adds barCode1 and barCode2 to the STKMAS fields.
		return new LOVBean("STKMASINVENQ", Stkmas.class, STKMASINVENQ.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang", "barCode1", "barCode2"});
	}
	
	public static synchronized LOVBean STKMASCHARGE() {
		// Same bean and fields as STKMAS(), with the CHARGE lookup.
		return new LOVBean("STKMASCHARGE", Stkmas.class, STKMASCHARGE.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASNON() {
		// Same bean and fields as STKMAS(), with the NON lookup.
		return new LOVBean("STKMASNON", Stkmas.class, STKMASNON.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASCROSSORG() {
		// Stkmas bean with its own CROSSORG lookup rather than OfflineDistinctLOV.
		return new LOVBean("STKMASCROSSORG", Stkmas.class, STKMASCROSSORG.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASCUST() {
		// Stkmascust bean: customer item id first, then name and stkId.
		return new LOVBean("STKMASCUST", Stkmascust.class, STKMASCUST.class, 
				new String[] {"stkIdCust", "name", "stkId"});
	}
	
	public static synchronized LOVBean STKMASINVINPUT() {
		// STKMAS fields with the INVINPUT lookup.
		return new LOVBean("STKMASINVINPUT", Stkmas.class, STKMASINVINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASPURINPUT() {
		// STKMAS fields with the PURINPUT lookup.
		return new LOVBean("STKMASPURINPUT", Stkmas.class, STKMASPURINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASSALESINPUT() {
		// Adds listPrice as a sixth field.
		return new LOVBean("STKMASSALESINPUT", Stkmas.class, STKMASSALESINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang", "listPrice"});
	}
	
	public static synchronized LOVBean STKMASSUPP() {
		// Stkmassupp bean: supplier item id first, then name and stkId.
		return new LOVBean("STKMASSUPP", Stkmassupp.class, STKMASSUPP.class, 
				new String[] {"stkIdSupp", "name", "stkId"});
	}
	
	public static synchronized LOVBean WOMAS() {
		// Work order list with docId, description, stkId and docDate.
		return new LOVBean("WOMAS", Womas.class, WOMAS.class, 
				new String[] {"docId", "description", "stkId", "docDate"});
	}
	
	public static synchronized LOVBean WOMAS_OL() {
		// Nine fields: WOMAS()'s four plus item name, model, nameLang, finishQty and deptId.
		return new LOVBean("WOMAS_OL", Womas.class, WOMAS_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate",
				"stkName", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	public static synchronized LOVBean GWOMAS_OL() {
		// Gwomas bean with nine fields; here stkName comes fourth, before docDate.
		return new LOVBean("GWOMAS_OL", Gwomas.class, GWOMAS_OL.class, 
				new String[] {"docId", "description", "stkId", "stkName",
				"docDate", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	public static synchronized LOVBean WOMAS2_OL() {
		// Same Womas bean and nine fields as WOMAS_OL(), with the 2 lookup.
		return new LOVBean("WOMAS2_OL", Womas.class, WOMAS2_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate",
				"stkName", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	public static synchronized LOVBean WGRMAS_OL() {
		// Wgrmas bean with eight fields: document, supplier and product columns.
		return new LOVBean("WGRMAS_OL", Wgrmas.class, WGRMAS_OL.class, 
				new String[] {"docId", "docDate", "suppId", "name", 
				"stkIdProd", "prodName", "prodModel", "prodNameLang"});
	}
	
	public static synchronized LOVBean WOMASFORWOCLR_OL() {
		// Womas bean with WOMAS()'s four fields.
		return new LOVBean("WOMASFORWOCLR_OL", Womas.class, WOMASFORWOCLR_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate"});
	}
	
	public static synchronized LOVBean SEGAMOUNT() {
		// Amount segment list with asegId and asegName.
		return new LOVBean("SEGAMOUNT", Segamount.class, SEGAMOUNT.class, 
				new String[] {"asegId", "asegName"});
	}
	
	public static synchronized LOVBean SEGDISC() {
		// Discount segment list with dsegId and dsegName.
		return new LOVBean("SEGDISC", Segdisc.class, SEGDISC.class, 
				new String[] {"dsegId", "dsegName"});
	}
	
	public static synchronized LOVBean SEGPRICE() {
		// Price segment list with psegId and psegName.
		return new LOVBean("SEGPRICE", Segprice.class, SEGPRICE.class, 
				new String[] {"psegId", "psegName"});
	}
	
	public static synchronized LOVBean SEGHRS() {
		// Hour segment list with hsegId and hsegName.
		return new LOVBean("SEGHRS", Seghrs.class, SEGHRS.class, 
				new String[] {"hsegId", "hsegName"});
	}
	
	public static synchronized LOVBean SEGDAY() {
		// Day segment list with daysegId and daysegName.
		return new LOVBean("SEGDAY", Segday.class, SEGDAY.class, 
				new String[] {"daysegId", "daysegName"});
	}
	
	public static synchronized LOVBean FRPTFORMATMAS() {
		// Frptformatmas bean with frptformatId and name.
		return new LOVBean("FRPTFORMATMAS", Frptformatmas.class, FRPTFORMATMAS.class, 
				new String[] {"frptformatId", "name"});
	}
	
	public static synchronized LOVBean BULLETINTYPE() {
		// Bulletintype bean with id and name.
		return new LOVBean("BULLETINTYPE", Bulletintype.class, BULLETINTYPE.class, 
				new String[] {"bulletintypeId", "name"});
	}
	
	public static synchronized LOVBean EPDOCTYPE() {
		// EpDocType bean with doctypeId and name.
		return new LOVBean("EPDOCTYPE", EpDocType.class, EPDOCTYPE.class, 
				new String[] {"doctypeId", "name"});
	}
	
	public static synchronized LOVBean MISCTYPE() {
		// Misctype bean with id and name.
		return new LOVBean("MISCTYPE", Misctype.class, MISCTYPE.class, 
				new String[] {"misctypeId", "name"});
	}
	
	public static synchronized LOVBean PODMAS() {
		// Podmas bean with podId and name.
		return new LOVBean("PODMAS", Podmas.class, PODMAS.class, 
				new String[] {"podId", "name"});
	}
	
	public static synchronized LOVBean STKATTR2MAS() {
		// Stkattr2mas bean with stkattr2 and name.
		return new LOVBean("STKATTR2MAS", Stkattr2mas.class, STKATTR2MAS.class, 
				new String[] {"stkattr2", "name"});
	}
	
	public static synchronized LOVBean CUSTOMERADDR() {
		// A 14-field address list with attnTo. setIgnoreInitialFilterString(true) is chained, and
		// its LOVBean result is what is returned.
		return new LOVBean("CUSTOMERADDR", CustomerAddr.class, CUSTOMERADDR.class, 
				new String[] {"recKey", "name", "attnTo", "address1", "address2",
				"address3", "address4", "cityId", "stateId", "countryId",
				"zoneId", "postalcode", "phone", "fax"}).
				setIgnoreInitialFilterString(true);
	}
	
	public static synchronized LOVBean UOMREFSTK() {
		// UomView bean led by uom and uomRatio; PURUOMREFSTK() and SALESUOMREFSTK() return this
		// bean.
		return new LOVBean("UOMREFSTK", UomView.class, UOMREFSTK.class, 
				new String[] {"uom", "uomName", "uomRatio", "uomId", 
				"uomIdName", "sortNum"});
	}
	
	public static synchronized LOVBean ACCCUSTSUPP() {
		// Acccustsupp bean with currId, contAcc and accType.
		return new LOVBean("ACCCUSTSUPP", Acccustsupp.class, ACCCUSTSUPP.class, 
				new String[] {"accId", "accName", "currId", "contAcc", "accType"});
	}
	
	public static synchronized LOVBean ACCCUSTSUPPJV() {
		// Same bean and fields as ACCCUSTSUPP(), with the JV lookup.
		return new LOVBean("ACCCUSTSUPPJV", Acccustsupp.class, ACCCUSTSUPPJV.class, 
				new String[] {"accId", "accName", "currId", "contAcc", "accType"});
	}
	
	public static synchronized LOVBean EXPDISTMAS() {
		// Expdistmas bean with refId, description and itemRef.
		return new LOVBean("EXPDISTMAS", Expdistmas.class, EXPDISTMAS.class, 
				new String[] {"refId", "description", "itemRef"});
	}
	
	public static synchronized LOVBean MLUOM() {
		// Mluom bean with mluomId and remark.
		return new LOVBean("MLUOM", Mluom.class, MLUOM.class, 
				new String[] {"mluomId", "remark"});
	}
	
	public static synchronized LOVBean LETTERTYPE() {
		// Lettertype bean with letterId and subject.
		return new LOVBean("LETTERTYPE", Lettertype.class, LETTERTYPE.class, 
				new String[] {"letterId", "subject"});
	}
	
	public static synchronized LOVBean QTYAREA() {
		// Qtyarea bean with id and name.
		return new LOVBean("QTYAREA", Qtyarea.class, QTYAREA.class, 
				new String[] {"qtyareaId", "name"});
	}
	
	public static synchronized LOVBean CUSTCONTACT() {
		// CustomerContact bean led by firstName; CUSTSHOPCONTACT() shares it.
		return new LOVBean("CUSTCONTACT", CustomerContact.class, CUSTCONTACT.class, 
				new String[] {"firstName", "lastName", "titleId", "position"});
	}
	
	public static synchronized LOVBean CRMLEADCONTACT() {
		// CrmleadContact bean, lastName first, the reverse of CUSTCONTACT().
		return new LOVBean("CRMLEADCONTACT", CrmleadContact.class, CRMLEADCONTACT.class, 
				new String[] {"lastName", "firstName", "titleId", "position"});
	}
	
	public static synchronized LOVBean CRMLEADCONTACT_OL() {
		// Same bean and fields as CRMLEADCONTACT(), with the _OL lookup.
		return new LOVBean("CRMLEADCONTACT_OL", CrmleadContact.class, CRMLEADCONTACT_OL.class, 
				new String[] {"lastName", "firstName", "titleId", "position"});
	}
	
	public static synchronized LOVBean EPRPT() {
		// EpRpt bean with rptCode, name and appCode.
		return new LOVBean("EPRPT", EpRpt.class, EPRPT.class, 
				new String[] {"rptCode", "name", "appCode"});
	}
	
	public static synchronized LOVBean CUSTSHOPCONTACT() {
		// Same CustomerContact bean and fields as CUSTCONTACT(), with its own lookup.
		return new LOVBean("CUSTSHOPCONTACT", CustomerContact.class, CUSTSHOPCONTACT.class, 
				new String[] {"firstName", "lastName", "titleId", "position"});
	}
	
	public static synchronized LOVBean BIAPPCODE() {
		// BiAppCode bean with appCode and appName.
		return new LOVBean("BIAPPCODE", BiAppCode.class, BIAPPCODE.class, 
				new String[] {"appCode", "appName"});
	}
	
	public static synchronized LOVBean CSRCOLLECTION() {
		// Csrcollection bean with id and name.
		return new LOVBean("CSRCOLLECTION", Csrcollection.class, CSRCOLLECTION.class, 
				new String[] {"csrcollectionId", "name"});
	}
	
	public static synchronized LOVBean CSRRETURN() {
		// Csrreturn bean with id and name.
		return new LOVBean("CSRRETURN", Csrreturn.class, CSRRETURN.class, 
				new String[] {"csrreturnId", "name"});
	}
	
	public static synchronized LOVBean VACCMAS() {
		// Vaccmas bean with accId and accName.
		return new LOVBean("VACCMAS", Vaccmas.class, VACCMAS.class, 
				new String[] {"accId", "accName"});
	}
	
	public static synchronized LOVBean MLPORT() {
		// Mlport bean with portId and name.
		return new LOVBean("MLPORT", Mlport.class, MLPORT.class, 
				new String[] {"portId", "name"});
	}

	public static synchronized LOVBean CASHFLOW() {
		// CashflowCode bean with code and name.
		return new LOVBean("CASHFLOW", CashflowCode.class, CASHFLOW.class, 
				new String[] {"code", "name"});
	}

    public static synchronized LOVBean ACCMASNOS() {
        // The entity classes from here on are named in full, so they need no import.
        return new LOVBean("ACCMASNOS", com.bririren.pst.entity.Accmas.class, ACCMASNOS.class,
                new String[]{"accId", "accName", "glaccgroupId"});
    }

    public static synchronized LOVBean ADDRTYPE() {
        // EpAddrtype bean with addrId and name.
        return new LOVBean("ADDRTYPE", com.bririren.pst.entity.EpAddrtype.class, ADDRTYPE.class,
                new String[]{"addrId", "name"});
    }

    public static synchronized LOVBean ASSETCAT() {
        // AssetCat bean with catId; ASSETCATEDIT() gives the same fields through LOVBeanClass and
        // OfflineLOV.
        return new LOVBean("ASSETCAT", com.bririren.pst.entity.AssetCat.class, ASSETCAT.class,
                new String[]{"catId", "name"});
    }

    public static synchronized LOVBean ASSETCAT1() {
        // Asset category level 1 on AssetCat1.
        return new LOVBean("ASSETCAT1", com.bririren.pst.entity.AssetCat1.class, ASSETCAT1.class,
                new String[]{"cat1Id", "name"});
    }

    public static synchronized LOVBean ASSETCAT2() {
        // Level 2 on AssetCat2.
        return new LOVBean("ASSETCAT2", com.bririren.pst.entity.AssetCat2.class, ASSETCAT2.class,
                new String[]{"cat2Id", "name"});
    }

    public static synchronized LOVBean ASSETCAT3() {
        // Level 3 on AssetCat3.
        return new LOVBean("ASSETCAT3", com.bririren.pst.entity.AssetCat3.class, ASSETCAT3.class,
                new String[]{"cat3Id", "name"});
    }

    public static synchronized LOVBean ASSETCATEDIT() {
        // ASSETCAT()'s fields with a looked-up bean class and OfflineLOV.
        return new LOVBean("ASSETCATEDIT", LOVBeanClass.getLovBeanClass("ASSETCATEDIT"), OfflineLOV.class,
                new String[]{"catId", "name"});
    }

    public static synchronized LOVBean ASSETECO() {
        // Assetgenline bean with ecoId and name.
        return new LOVBean("ASSETECO", com.bririren.pst.entity.Assetgenline.class, ASSETECO.class,
                new String[]{"ecoId", "name"});
    }

    public static synchronized LOVBean ASSETLOC() {
        // AssetLocation bean with assetLocId and name.
        return new LOVBean("ASSETLOC", com.bririren.pst.entity.AssetLocation.class, ASSETLOC.class,
                new String[]{"assetLocId", "name"});
    }

    public static synchronized LOVBean ASSETMAS() {
        // Assetmas bean with assetId and name.
        return new LOVBean("ASSETMAS", com.bririren.pst.entity.Assetmas.class, ASSETMAS.class,
                new String[]{"assetId", "name"});
    }

    public static synchronized LOVBean ASSORTMENT() {
        // Assortment bean with id and name.
        return new LOVBean("ASSORTMENT", com.bririren.pst.entity.Assortment.class, ASSORTMENT.class,
                new String[]{"assortmentId", "name"});
    }

    public static synchronized LOVBean B2BAPP() {
        // Its lookup is the B2BAPP class in this package, a FixedLOV with no condition that
        // selects these same two fields.
        return new LOVBean("B2BAPP", com.bririren.pst.entity.B2bapp.class, B2BAPP.class,
                new String[]{"b2bappId", "name"});
    }

    public static synchronized LOVBean BANKLOANMAS() {
        // Loan list with bankId and orgId.
        return new LOVBean("BANKLOANMAS", LOVBeanClass.getLovBeanClass("BANKLOANMAS"), OfflineLOV.class,
                new String[]{"loanId", "bankId", "orgId"});
    }

    public static synchronized LOVBean BANKMAS() {
        // Bankmas bean with bankId and name.
        return new LOVBean("BANKMAS", com.bririren.pst.entity.Bankmas.class, BANKMAS.class,
                new String[]{"bankId", "name"});
    }

    public static synchronized LOVBean CHARGE3PL() {
        // Charge3pl bean with chargeId and name.
        return new LOVBean("CHARGE3PL", com.bririren.pst.entity.Charge3pl.class, CHARGE3PL.class,
                new String[]{"chargeId", "name"});
    }

    public static synchronized LOVBean CLAIMMAS() {
        // Claimmas bean with a remark field; CLAIMMASACTIVE() shows the same fields.
        return new LOVBean("CLAIMMAS", com.bririren.pst.entity.Claimmas.class, CLAIMMAS.class,
                new String[]{"claimId", "name", "remark"});
    }

    public static synchronized LOVBean CLAIMMASACTIVE() {
        // CLAIMMAS()'s fields with a looked-up bean class and OfflineLOV.
        return new LOVBean("CLAIMMASACTIVE", LOVBeanClass.getLovBeanClass("CLAIMMASACTIVE"), OfflineLOV.class,
                new String[]{"claimId", "name", "remark"});
    }

    public static synchronized LOVBean CLAIMTYPE() {
        // Claim type list carrying wfId.
        return new LOVBean("CLAIMTYPE", LOVBeanClass.getLovBeanClass("CLAIMTYPE"), OfflineLOV.class,
                new String[]{"claimtypeId", "name", "wfId"});
    }

    public static synchronized LOVBean COSTMAS() {
        // Costmas bean with costId and description.
        return new LOVBean("COSTMAS", com.bririren.pst.entity.Costmas.class, COSTMAS.class,
                new String[]{"costId", "description"});
    }

    public static synchronized LOVBean CREWMAS() {
        // Crewmas bean with crewId and description.
        return new LOVBean("CREWMAS", com.bririren.pst.entity.Crewmas.class, CREWMAS.class,
                new String[]{"crewId", "description"});
    }

    public static synchronized LOVBean CRMCOMPETITOR() {
        // Crmcompetitor bean with id and name.
        return new LOVBean("CRMCOMPETITOR", com.bririren.pst.entity.Crmcompetitor.class, CRMCOMPETITOR.class,
                new String[]{"competitorId", "name"});
    }

    public static synchronized LOVBean CRMLEAD() {
        // Lead list with subject, description and companyName.
        return new LOVBean("CRMLEAD", com.bririren.pst.entity.Crmlead.class, CRMLEAD.class,
                new String[]{"docId", "subject", "description", "companyName"});
    }

    public static synchronized LOVBean CRMLEADSOURCE() {
        // Crmleadsource bean with id and name.
        return new LOVBean("CRMLEADSOURCE", com.bririren.pst.entity.Crmleadsource.class, CRMLEADSOURCE.class,
                new String[]{"leadsourceId", "name"});
    }

    public static synchronized LOVBean CRMOPPCLOSE() {
        // Crmoppclose bean with id and name.
        return new LOVBean("CRMOPPCLOSE", com.bririren.pst.entity.Crmoppclose.class, CRMOPPCLOSE.class,
                new String[]{"oppcloseId", "name"});
    }

    public static synchronized LOVBean CRMOPPSTAGE() {
        // Opportunity stage list with probability.
        return new LOVBean("CRMOPPSTAGE", com.bririren.pst.entity.Crmoppstage.class, CRMOPPSTAGE.class,
                new String[]{"oppstageId", "name", "probability"});
    }

    public static synchronized LOVBean CRMOPPTYPE() {
        // Opportunity type list carrying wfId.
        return new LOVBean("CRMOPPTYPE", com.bririren.pst.entity.Crmopptype.class, CRMOPPTYPE.class,
                new String[]{"opptypeId", "name", "wfId"});
    }

    public static synchronized LOVBean CRMOPP_OL() {
        // Six fields: document, subject, customer and product columns.
        return new LOVBean("CRMOPP_OL", com.bririren.pst.entity.Crmopp.class, CRMOPP_OL.class,
                new String[]{"docId", "subject", "custId", "custName", "prodId", "name"});
    }

    public static synchronized LOVBean CRMSALESTEAM() {
        // Crmsalesteam bean with id and name.
        return new LOVBean("CRMSALESTEAM", com.bririren.pst.entity.Crmsalesteam.class, CRMSALESTEAM.class,
                new String[]{"salesteamId", "name"});
    }

    public static synchronized LOVBean CSACCMAS() {
        // Csaccmas from com.bririren.beans; the nine CSACCMAS factories share this bean and field
        // list.
        return new LOVBean("CSACCMAS", com.bririren.beans.Csaccmas.class, CSACCMAS.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMAS2() {
        // Same bean and fields, with the 2 lookup.
        return new LOVBean("CSACCMAS2", com.bririren.beans.Csaccmas.class, CSACCMAS2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASCRTYPE() {
        // Same bean and fields, with the CRTYPE lookup.
        return new LOVBean("CSACCMASCRTYPE", com.bririren.beans.Csaccmas.class, CSACCMASCRTYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASCRTYPE2() {
        // Same bean and fields, with the CRTYPE2 lookup.
        return new LOVBean("CSACCMASCRTYPE2", com.bririren.beans.Csaccmas.class, CSACCMASCRTYPE2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASCRTYPE3() {
        // Same bean and fields, with the CRTYPE3 lookup.
        return new LOVBean("CSACCMASCRTYPE3", com.bririren.beans.Csaccmas.class, CSACCMASCRTYPE3.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASDRCRTYPE() {
        // Same bean and fields, with the DRCRTYPE lookup.
        return new LOVBean("CSACCMASDRCRTYPE", com.bririren.beans.Csaccmas.class, CSACCMASDRCRTYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASDRTYPE() {
        // Same bean and fields, with the DRTYPE lookup.
        return new LOVBean("CSACCMASDRTYPE", com.bririren.beans.Csaccmas.class, CSACCMASDRTYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASDRTYPE2() {
        // Same bean and fields, with the DRTYPE2 lookup.
        return new LOVBean("CSACCMASDRTYPE2", com.bririren.beans.Csaccmas.class, CSACCMASDRTYPE2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASDRTYPE3() {
        // Same bean and fields, with the DRTYPE3 lookup.
        return new LOVBean("CSACCMASDRTYPE3", com.bririren.beans.Csaccmas.class, CSACCMASDRTYPE3.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSACCMASNOCONT() {
        // Same bean and fields, with the NOCONT lookup.
        return new LOVBean("CSACCMASNOCONT", com.bririren.beans.Csaccmas.class, CSACCMASNOCONT.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSMAS() {
        // Csmas from com.bririren.pst.entity, a different class from the Csmas used by ACCORG().
        return new LOVBean("CSMAS", com.bririren.pst.entity.Csmas.class, CSMAS.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSMAS2() {
        // Same bean and fields as CSMAS(), with the 2 lookup.
        return new LOVBean("CSMAS2", com.bririren.pst.entity.Csmas.class, CSMAS2.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    /**
     * The rows of CSMAS().
     */
    public static synchronized LOVBean CSMASEDIT() {
        // The bean comes back named CSMAS with CSMAS's lookup class; no bean named CSMASEDIT is
        // built.
        return CSMAS();
    }

    public static synchronized LOVBean CSMASSTORETYPE() {
        // Same bean and fields as CSMAS(), with the STORETYPE lookup.
        return new LOVBean("CSMASSTORETYPE", com.bririren.pst.entity.Csmas.class, CSMASSTORETYPE.class,
                new String[]{"csId", "name", "csFlg", "nameLang"});
    }

    public static synchronized LOVBean CSRCHKLIST() {
        // Checklist with csrchkId and name.
        return new LOVBean("CSRCHKLIST", LOVBeanClass.getLovBeanClass("CSRCHKLIST"), OfflineLOV.class,
                new String[]{"csrchkId", "name"});
    }

    public static synchronized LOVBean CUSTCONTACTDETAIL() {
        // Eight contact fields led by contactKey, with the phone numbers and homePhone.
        return new LOVBean("CUSTCONTACTDETAIL", LOVBeanClass.getLovBeanClass("CUSTCONTACTDETAIL"), OfflineLOV.class,
                new String[]{"contactKey", "firstName", "lastName", "titleId", "position", "phone", "fax", "homePhone"});
    }

    public static synchronized LOVBean CUSTOMER3PL() {
        // Customer3pl bean with cust3plId and name.
        return new LOVBean("CUSTOMER3PL", com.bririren.pst.entity.Customer3pl.class, CUSTOMER3PL.class,
                new String[]{"cust3plId", "name"});
    }

    public static synchronized LOVBean CUSTOMERFORCLASS() {
        // Customer bean with classId.
        return new LOVBean("CUSTOMERFORCLASS", com.bririren.pst.entity.Customer.class, CUSTOMERFORCLASS.class,
                new String[]{"custId", "name", "nameLang", "classId"});
    }

    public static synchronized LOVBean CUSTSUPPEMPEDIT() {
        // Trucknotemas bean with accId, accName, accType and statusFlg.
        return new LOVBean("CUSTSUPPEMPEDIT", com.bririren.pst.entity.Trucknotemas.class, CUSTSUPPEMPEDIT.class,
                new String[]{"accId", "accName", "accType", "statusFlg"});
    }

    public static synchronized LOVBean DISMANTLE_OL() {
        // Kitmas bean led by dismantleKey, with orgId and uomId.
        return new LOVBean("DISMANTLE_OL", com.bririren.pst.entity.Kitmas.class, DISMANTLE_OL.class,
                new String[]{"dismantleKey", "stkId", "name", "orgId", "uomId"});
    }

    /**
     * The rows of ZONE().
     */
    public static synchronized LOVBean DZONE() {
        // Returns ZONE()'s bean, named ZONE, with its OfflineLOV lookup.
        return ZONE();
    }

    /**
     * The rows of DZONE().
     */
    public static synchronized LOVBean DZONECROSSORG() {
        // Goes through DZONE() to ZONE(), so despite its name it gets OfflineLOV and not
        // ZONECROSSORG()'s OfflineDistinctLOV.
        return DZONE();
    }

    public static synchronized LOVBean EC3RDCAT() {
        // Third-party category list with ec3rdcatId.
        return new LOVBean("EC3RDCAT", LOVBeanClass.getLovBeanClass("EC3RDCAT"), OfflineLOV.class,
                new String[]{"ec3rdcatId", "name"});
    }

    public static synchronized LOVBean ECCAT() {
        // Eccat bean with eccatId and name.
        return new LOVBean("ECCAT", com.bririren.pst.entity.Eccat.class, ECCAT.class,
                new String[]{"eccatId", "name"});
    }

    public static synchronized LOVBean ECLOG() {
        // Eclog bean with eclogId and name.
        return new LOVBean("ECLOG", com.bririren.pst.entity.Eclog.class, ECLOG.class,
                new String[]{"eclogId", "name"});
    }

    public static synchronized LOVBean ECPLATFORM() {
        // Ecplatform bean with ecId and name.
        return new LOVBean("ECPLATFORM", com.bririren.pst.entity.Ecplatform.class, ECPLATFORM.class,
                new String[]{"ecId", "name"});
    }

    public static synchronized LOVBean ECSHOP() {
        // Ecshop bean with ecshopId and ecshopName; ECSHOPACTIVE() shares it.
        return new LOVBean("ECSHOP", com.bririren.pst.entity.Ecshop.class, ECSHOP.class,
                new String[]{"ecshopId", "ecshopName"});
    }

    public static synchronized LOVBean ECSHOPACTIVE() {
        // Same bean and fields as ECSHOP(), with the ACTIVE lookup.
        return new LOVBean("ECSHOPACTIVE", com.bririren.pst.entity.Ecshop.class, ECSHOPACTIVE.class,
                new String[]{"ecshopId", "ecshopName"});
    }

    public static synchronized LOVBean ECSKU() {
        // Kititem bean with the stkId, name, model and uomId fields.
        return new LOVBean("ECSKU", com.bririren.pst.entity.Kititem.class, ECSKU.class,
                new String[]{"stkId", "name", "model", "uomId"});
    }

    public static synchronized LOVBean ECSKUACTIVE() {
        // Same bean and fields as ECSKU(), with the ACTIVE lookup.
        return new LOVBean("ECSKUACTIVE", com.bririren.pst.entity.Kititem.class, ECSKUACTIVE.class,
                new String[]{"stkId", "name", "model", "uomId"});
    }

    public static synchronized LOVBean ECSKUSTKATTR() {
        // Kititem bean with the five attributes after stkId and name.
        return new LOVBean("ECSKUSTKATTR", com.bririren.pst.entity.Kititem.class, ECSKUSTKATTR.class,
                new String[]{"stkId", "name", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"});
    }

    public static synchronized LOVBean ECSPEC() {
        // Ecspec bean with ecspecId and name.
        return new LOVBean("ECSPEC", com.bririren.pst.entity.Ecspec.class, ECSPEC.class,
                new String[]{"ecspecId", "name"});
    }

    public static synchronized LOVBean ECSUBCAT() {
        // Ecsubcat bean with ecsubcatId and name.
        return new LOVBean("ECSUBCAT", com.bririren.pst.entity.Ecsubcat.class, ECSUBCAT.class,
                new String[]{"ecsubcatId", "name"});
    }

    public static synchronized LOVBean EMPEDIT() {
        // EpEmp bean with EMP()'s five fields.
        return new LOVBean("EMPEDIT", com.bririren.pst.entity.EpEmp.class, EMPEDIT.class,
                new String[]{"empId", "name", "nameLang", "deptId", "orgId"});
    }

    public static synchronized LOVBean EMPSHOP() {
        // EpEmp bean without orgId.
        return new LOVBean("EMPSHOP", com.bririren.pst.entity.EpEmp.class, EMPSHOP.class,
                new String[]{"empId", "name", "nameLang", "deptId"});
    }

    public static synchronized LOVBean EPB() {
        // Epbmas bean with epbId and name.
        return new LOVBean("EPB", com.bririren.pst.entity.Epbmas.class, EPB.class,
                new String[]{"epbId", "name"});
    }

    public static synchronized LOVBean EPBIMPSETUP() {
        // Epbimpsetup bean with impId, name and type.
        return new LOVBean("EPBIMPSETUP", com.bririren.pst.entity.Epbimpsetup.class, EPBIMPSETUP.class,
                new String[]{"impId", "name", "type"});
    }

    public static synchronized LOVBean EPBSMS() {
        // Epbsms bean with smsId and message.
        return new LOVBean("EPBSMS", com.bririren.pst.entity.Epbsms.class, EPBSMS.class,
                new String[]{"smsId", "message"});
    }

    public static synchronized LOVBean EPREMARK() {
        // EpRemark bean: remark first, then appCode.
        return new LOVBean("EPREMARK", com.bririren.pst.entity.EpRemark.class, EPREMARK.class,
                new String[]{"remark", "appCode"});
    }

    public static synchronized LOVBean EXEMPTIONINV_OL() {
        // OnlineLOV with eleven fields: exemption number, HS id, dates, customer, quantities,
        // balances and remark.
        return new LOVBean("EXEMPTIONINV_OL", LOVBeanClass.getLovBeanClass("EXEMPTIONINV_OL"), OnlineLOV.class,
                new String[]{"exemptionNo", "hsId", "startDate", "endDate", "custId", "custName", "invQty", "sinvQty", "invBal", "sinvBal", "remark"});
    }

    public static synchronized LOVBean FOLDERGRP() {
        // Folder group list with id and name.
        return new LOVBean("FOLDERGRP", LOVBeanClass.getLovBeanClass("FOLDERGRP"), OfflineLOV.class,
                new String[]{"foldergrpId", "name"});
    }

    public static synchronized LOVBean FOLDERMASEDIT() {
        // Folder list with folderId and name.
        return new LOVBean("FOLDERMASEDIT", LOVBeanClass.getLovBeanClass("FOLDERMASEDIT"), OfflineLOV.class,
                new String[]{"folderId", "name"});
    }

    public static synchronized LOVBean FOODTYPE() {
        // Its lookup is the FOODTYPE class in this package, a FixedLOV selecting these same two
        // fields.
        return new LOVBean("FOODTYPE", com.bririren.pst.entity.Foodtype.class, FOODTYPE.class,
                new String[]{"foodtypeId", "name"});
    }

    public static synchronized LOVBean FORM() {
        // Form list with sysFlg, on a looked-up bean class.
        return new LOVBean("FORM", LOVBeanClass.getLovBeanClass("FORM"), OfflineLOV.class,
                new String[]{"formId", "formName", "sysFlg"});
    }

    public static synchronized LOVBean FORMSETUPALL() {
        // FORM()'s fields with the FormMeta bean fixed.
        return new LOVBean("FORMSETUPALL", com.bririren.pst.entity.FormMeta.class, FORMSETUPALL.class,
                new String[]{"formId", "formName", "sysFlg"});
    }

    public static synchronized LOVBean INGREDIENT() {
        // Ingredient list with indId and name.
        return new LOVBean("INGREDIENT", LOVBeanClass.getLovBeanClass("INGREDIENT"), OfflineLOV.class,
                new String[]{"indId", "name"});
    }

    public static synchronized LOVBean INVMOVEORGASSIGN() {
        // InvmoveOrg assign list with accId, locId and remark.
        return new LOVBean("INVMOVEORGASSIGN", com.bririren.pst.entity.InvmoveOrg.class, INVMOVEORGASSIGN.class,
                new String[]{"orgId", "name", "accId", "locId", "remark"});
    }

    public static synchronized LOVBean INVMOVEOVERHEADASSIGN() {
        // InvmoveOverhead list with deptId, orgId and remark.
        return new LOVBean("INVMOVEOVERHEADASSIGN", com.bririren.pst.entity.InvmoveOverhead.class, INVMOVEOVERHEADASSIGN.class,
                new String[]{"deptId", "name", "orgId", "remark"});
    }

    public static synchronized LOVBean INVMOVEUSERASSIGN() {
        // InvmoveUser list with userId, name and remark.
        return new LOVBean("INVMOVEUSERASSIGN", com.bririren.pst.entity.InvmoveUser.class, INVMOVEUSERASSIGN.class,
                new String[]{"userId", "name", "remark"});
    }

    public static synchronized LOVBean INVREFMAS() {
        // Invattrrefmas bean with the INVREFMAS lookup and no transform, unlike the numbered
        // INVREFMAS lists.
        return new LOVBean("INVREFMAS", com.bririren.pst.entity.Invattrrefmas.class, INVREFMAS.class,
                new String[]{"ref", "type"});
    }

    public static synchronized LOVBean KITMAS() {
        // Kitmas bean with the item fields.
        return new LOVBean("KITMAS", com.bririren.pst.entity.Kitmas.class, KITMAS.class,
                new String[]{"stkId", "name", "model", "uomId"});
    }

    public static synchronized LOVBean KOTTYPE() {
        // Its lookup is the KOTTYPE class in this package, a FixedLOV selecting these same two
        // fields.
        return new LOVBean("KOTTYPE", com.bririren.pst.entity.Kottype.class, KOTTYPE.class,
                new String[]{"kotType", "name"});
    }

    public static synchronized LOVBean MALLCAMSTK() {
        // Mallcam bean with mallgrpId and name.
        return new LOVBean("MALLCAMSTK", com.bririren.pst.entity.Mallcam.class, MALLCAMSTK.class,
                new String[]{"mallgrpId", "name"});
    }

    public static synchronized LOVBean MALLEXPMAS() {
        // Mallexpmas bean with its id and name.
        return new LOVBean("MALLEXPMAS", com.bririren.pst.entity.Mallexpmas.class, MALLEXPMAS.class,
                new String[]{"mallexpId", "name"});
    }

    public static synchronized LOVBean MARKINGCROSSORGFORENQ() {
        // orgId is always the third field here; CUSTSUPPCROSSORG is not read.
        return new LOVBean("MARKINGCROSSORGFORENQ", com.bririren.pst.entity.Marking.class, MARKINGCROSSORGFORENQ.class,
                new String[]{"marking", "name", "orgId"});
    }

    public static synchronized LOVBean MARKINGFORENQ() {
        // Marking bean with the vessel id and dates but no owner fields.
        return new LOVBean("MARKINGFORENQ", com.bririren.pst.entity.Marking.class, MARKINGFORENQ.class,
                new String[]{"marking", "name", "vslId", "startDate", "endDate"});
    }

    public static synchronized LOVBean MATERRMAS() {
        // Materrmas bean with id, description and remark.
        return new LOVBean("MATERRMAS", com.bririren.pst.entity.Materrmas.class, MATERRMAS.class,
                new String[]{"matErrId", "description", "remark"});
    }

    public static synchronized LOVBean MATINTYPE() {
        // Matintype bean with id and description.
        return new LOVBean("MATINTYPE", com.bririren.pst.entity.Matintype.class, MATINTYPE.class,
                new String[]{"matintypeId", "description"});
    }

    public static synchronized LOVBean MATOUTTYPE() {
        // Matouttype bean with id and description.
        return new LOVBean("MATOUTTYPE", com.bririren.pst.entity.Matouttype.class, MATOUTTYPE.class,
                new String[]{"matouttypeId", "description"});
    }

    public static synchronized LOVBean MENUCAT() {
        // Menu category list with catId and name.
        return new LOVBean("MENUCAT", LOVBeanClass.getLovBeanClass("MENUCAT"), OfflineLOV.class,
                new String[]{"catId", "name"});
    }

    public static synchronized LOVBean MLCHG() {
        // Mlchg bean with chgId and name.
        return new LOVBean("MLCHG", com.bririren.pst.entity.Mlchg.class, MLCHG.class,
                new String[]{"chgId", "name"});
    }

    public static synchronized LOVBean MODMAS() {
        // Modmas bean with modId and name.
        return new LOVBean("MODMAS", com.bririren.pst.entity.Modmas.class, MODMAS.class,
                new String[]{"modId", "name"});
    }

    public static synchronized LOVBean NCRTYPE() {
        // Ncrtype bean with id and name.
        return new LOVBean("NCRTYPE", com.bririren.pst.entity.Ncrtype.class, NCRTYPE.class,
                new String[]{"ncrtypeId", "name"});
    }

    public static synchronized LOVBean NPOUTTYPE() {
        // Type list with type and name; NRINTYPE() shares the layout.
        return new LOVBean("NPOUTTYPE", LOVBeanClass.getLovBeanClass("NPOUTTYPE"), OfflineLOV.class,
                new String[]{"type", "name"});
    }

    public static synchronized LOVBean NRINTYPE() {
        // Same fields as NPOUTTYPE(), under its own name.
        return new LOVBean("NRINTYPE", LOVBeanClass.getLovBeanClass("NRINTYPE"), OfflineLOV.class,
                new String[]{"type", "name"});
    }

    public static synchronized LOVBean OOPTMAS() {
        // Ooptmas bean with optId and description.
        return new LOVBean("OOPTMAS", com.bririren.pst.entity.Ooptmas.class, OOPTMAS.class,
                new String[]{"optId", "description"});
    }

    public static synchronized LOVBean OPERATOR() {
        // Operator list with operatorUserId and name.
        return new LOVBean("OPERATOR", LOVBeanClass.getLovBeanClass("OPERATOR"), OfflineLOV.class,
                new String[]{"operatorUserId", "name"});
    }

    public static synchronized LOVBean OPROMAS() {
        // Opromas bean with processId and description.
        return new LOVBean("OPROMAS", com.bririren.pst.entity.Opromas.class, OPROMAS.class,
                new String[]{"processId", "description"});
    }

    public static synchronized LOVBean OPTCOST() {
        // Cost list with costId and description, on a looked-up bean class.
        return new LOVBean("OPTCOST", LOVBeanClass.getLovBeanClass("OPTCOST"), OfflineLOV.class,
                new String[]{"costId", "description"});
    }

    public static synchronized LOVBean OPTMAS() {
        // Optmas bean with remark; OPTMASOUT() shares it.
        return new LOVBean("OPTMAS", com.bririren.pst.entity.Optmas.class, OPTMAS.class,
                new String[]{"optId", "description", "remark"});
    }

    public static synchronized LOVBean OPTMASOUT() {
        // Same bean and fields as OPTMAS(), with the OUT lookup.
        return new LOVBean("OPTMASOUT", com.bririren.pst.entity.Optmas.class, OPTMASOUT.class,
                new String[]{"optId", "description", "remark"});
    }

    public static synchronized LOVBean OROUTEMAS() {
        // Oroutemas bean with routeId and description.
        return new LOVBean("OROUTEMAS", com.bririren.pst.entity.Oroutemas.class, OROUTEMAS.class,
                new String[]{"routeId", "description"});
    }

    /**
     * The rows of PLUMASINV().
     */
    public static synchronized LOVBean PLUMASINVTPS() {
        // The bean comes back named PLUMASINV, with PLUMASINV()'s lookup and eleven fields.
        return PLUMASINV();
    }

    /**
     * The rows of POSDISCMAS().
     */
    public static synchronized LOVBean POSDISCMASACTIVE() {
        // The bean comes back named POSDISCMAS, with CUSTOMIZE_POSDISCMAS.
        return POSDISCMAS();
    }

    /**
     * The rows of POSMCCODE().
     */
    public static synchronized LOVBean POSMCCODEAPPLE() {
        // The bean comes back named POSMCCODE, on OfflineLOV.
        return POSMCCODE();
    }

    public static synchronized LOVBean POSPAYMETHODASSIGN() {
        // PosPayMethod assign list with eight fields, including the checkout flags.
        return new LOVBean("POSPAYMETHODASSIGN", com.bririren.pst.entity.PosPayMethod.class, POSPAYMETHODASSIGN.class,
                new String[]{"pmId", "name", "sortNum", "bankAccId", "remark", "mallFlg", "selfCheckout", "cashierCheckout"});
    }

    public static synchronized LOVBean POSSHOPEMPASSIGN() {
        // PosShopEmp list with the supervisor flag and approval code.
        return new LOVBean("POSSHOPEMPASSIGN", com.bririren.pst.entity.PosShopEmp.class, POSSHOPEMPASSIGN.class,
                new String[]{"empId", "empName", "suppervisorFlg", "approveCode"});
    }

    public static synchronized LOVBean POSSHOPSUPP2ASSIGN() {
        // PosShopSupp bean led by shop fields and then seven weekday flags.
        return new LOVBean("POSSHOPSUPP2ASSIGN", com.bririren.pst.entity.PosShopSupp.class, POSSHOPSUPP2ASSIGN.class,
                new String[]{"shopId", "shopName", "orgId", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"});
    }

    public static synchronized LOVBean POSSHOPSUPPASSIGN() {
        // Same bean and flags as POSSHOPSUPP2ASSIGN(), led by the supplier instead of the shop.
        return new LOVBean("POSSHOPSUPPASSIGN", com.bririren.pst.entity.PosShopSupp.class, POSSHOPSUPPASSIGN.class,
                new String[]{"suppId", "suppName", "orgId", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg"});
    }

    public static synchronized LOVBean POSTMPITEMSKU() {
        // Item list with stkId, name, model and remark.
        return new LOVBean("POSTMPITEMSKU", LOVBeanClass.getLovBeanClass("POSTMPITEMSKU"), OfflineLOV.class,
                new String[]{"stkId", "name", "model", "remark"});
    }

    public static synchronized LOVBean PROJNOTE() {
        // Projnote bean with projId and name; the next five factories use the same bean.
        return new LOVBean("PROJNOTE", com.bririren.pst.entity.Projnote.class, PROJNOTE.class,
                new String[]{"projId", "name"});
    }

    public static synchronized LOVBean PROJNOTEACTIVE() {
        // Same bean and fields as PROJNOTE(), with the ACTIVE lookup.
        return new LOVBean("PROJNOTEACTIVE", com.bririren.pst.entity.Projnote.class, PROJNOTEACTIVE.class,
                new String[]{"projId", "name"});
    }

    public static synchronized LOVBean PROJPROGMAS() {
        // Projnote bean with progressId.
        return new LOVBean("PROJPROGMAS", com.bririren.pst.entity.Projnote.class, PROJPROGMAS.class,
                new String[]{"progressId", "name"});
    }

    public static synchronized LOVBean PROJPROGMASACTIVE() {
        // Same bean and fields as PROJPROGMAS(), with the ACTIVE lookup.
        return new LOVBean("PROJPROGMASACTIVE", com.bririren.pst.entity.Projnote.class, PROJPROGMASACTIVE.class,
                new String[]{"progressId", "name"});
    }

    public static synchronized LOVBean PROJTESTMAS() {
        // Projnote bean with testingId.
        return new LOVBean("PROJTESTMAS", com.bririren.pst.entity.Projnote.class, PROJTESTMAS.class,
                new String[]{"testingId", "name"});
    }

    public static synchronized LOVBean PROJTESTMASACTIVE() {
        // Same bean and fields as PROJTESTMAS(), with the ACTIVE lookup.
        return new LOVBean("PROJTESTMASACTIVE", com.bririren.pst.entity.Projnote.class, PROJTESTMASACTIVE.class,
                new String[]{"testingId", "name"});
    }

    public static synchronized LOVBean PROPERTYMAS() {
        // Propertymas bean with shopId and postalcode; PROPERTYORG() returns this bean.
        return new LOVBean("PROPERTYMAS", com.bririren.pst.entity.Propertymas.class, PROPERTYMAS.class,
                new String[]{"propertyId", "shopId", "postalcode"});
    }

    /**
     * The rows of PROPERTYMAS().
     */
    public static synchronized LOVBean PROPERTYORG() {
        // The bean comes back named PROPERTYMAS, with its lookup and fields.
        return PROPERTYMAS();
    }

    public static synchronized LOVBean PURDLYADDR1X() {
        // PurDlyAddr bean with masId in place of locId and no phone or fax; no
        // ignore-initial-filter flag is set.
        return new LOVBean("PURDLYADDR1X", com.bririren.pst.entity.PurDlyAddr.class, PURDLYADDR1X.class,
                new String[]{"recKey", "masId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode"});
    }

    public static synchronized LOVBean PURDLYADDRSUPPX() {
        // Same bean and fields as PURDLYADDR1X(), with the SUPPX lookup.
        return new LOVBean("PURDLYADDRSUPPX", com.bririren.pst.entity.PurDlyAddr.class, PURDLYADDRSUPPX.class,
                new String[]{"recKey", "masId", "name", "address1", "address2", "address3", "address4", "cityId", "stateId", "countryId", "postalcode"});
    }

    /**
     * The rows of UOMREFSTK().
     */
    public static synchronized LOVBean PURUOMREFSTK() {
        // The bean comes back named UOMREFSTK.
        return UOMREFSTK();
    }

    public static synchronized LOVBean RENTALCHGMAS() {
        // Rentalchgmas bean with chgId and name.
        return new LOVBean("RENTALCHGMAS", com.bririren.pst.entity.Rentalchgmas.class, RENTALCHGMAS.class,
                new String[]{"chgId", "name"});
    }

    public static synchronized LOVBean RESOURCE() {
        // Resourcemas bean with resourceId and description.
        return new LOVBean("RESOURCE", com.bririren.pst.entity.Resourcemas.class, RESOURCE.class,
                new String[]{"resourceId", "description"});
    }

    public static synchronized LOVBean RESTMENU() {
        // Restmenu bean with menuId and menuName.
        return new LOVBean("RESTMENU", com.bririren.pst.entity.Restmenu.class, RESTMENU.class,
                new String[]{"menuId", "menuName"});
    }

    public static synchronized LOVBean SALESCHARGE() {
        // Stkmas bean with four item fields and no nameLang.
        return new LOVBean("SALESCHARGE", com.bririren.pst.entity.Stkmas.class, SALESCHARGE.class,
                new String[]{"stkId", "name", "model", "uomId"});
    }

    /**
     * The rows of UOMREFSTK().
     */
    public static synchronized LOVBean SALESUOMREFSTK() {
        // The bean comes back named UOMREFSTK, the same as PURUOMREFSTK().
        return UOMREFSTK();
    }

    /**
     * The rows of SALETYPECROSSORG().
     */
    public static synchronized LOVBean SALETYPECROSSORGPICK() {
        // The bean comes back named SALETYPECROSSORG, on OfflineDistinctLOV.
        return SALETYPECROSSORG();
    }

    /**
     * The rows of SALETYPE().
     */
    public static synchronized LOVBean SALETYPEPICK() {
        // The bean comes back named SALETYPE, on OfflineLOV.
        return SALETYPE();
    }

    public static synchronized LOVBean SECTIONMASEDIT() {
        // Section list carrying shopId.
        return new LOVBean("SECTIONMASEDIT", LOVBeanClass.getLovBeanClass("SECTIONMASEDIT"), OfflineLOV.class,
                new String[]{"sectionId", "name", "shopId"});
    }

    public static synchronized LOVBean SGPOSTAL() {
        // A looked-up bean class paired with its own SGPOSTAL lookup and a single postalcode
        // field.
        return new LOVBean("SGPOSTAL", LOVBeanClass.getLovBeanClass("SGPOSTAL"), SGPOSTAL.class,
                new String[]{"postalcode"});
    }

    public static synchronized LOVBean SHIFTMAS() {
        // Shiftmas bean with shiftId and description.
        return new LOVBean("SHIFTMAS", com.bririren.pst.entity.Shiftmas.class, SHIFTMAS.class,
                new String[]{"shiftId", "description"});
    }

    public static synchronized LOVBean SHOPTASKASSIGNVIEW() {
        // Assign list with twelve fields: shop, user, action time, seven weekday flags and orgId.
        return new LOVBean("SHOPTASKASSIGNVIEW", LOVBeanClass.getLovBeanClass("SHOPTASKASSIGNVIEW"), OfflineAssignLOV.class,
                new String[]{"shopId", "shopName", "userId", "actionTime", "repWeek1Flg", "repWeek2Flg", "repWeek3Flg", "repWeek4Flg", "repWeek5Flg", "repWeek6Flg", "repWeek7Flg", "orgId"});
    }

    public static synchronized LOVBean SKUMAS() {
        // SKU list with skuId and name.
        return new LOVBean("SKUMAS", LOVBeanClass.getLovBeanClass("SKUMAS"), OfflineLOV.class,
                new String[]{"skuId", "name"});
    }

    public static synchronized LOVBean SMTPMAIL() {
        // SmtpMail bean with templateId and name.
        return new LOVBean("SMTPMAIL", com.bririren.pst.entity.SmtpMail.class, SMTPMAIL.class,
                new String[]{"templateId", "name"});
    }

    public static synchronized LOVBean QUOTLINE() {
        // Quotation line list with eleven fields, from lineNo to two attributes.
        return new LOVBean("QUOTLINE", com.bririren.pst.entity.Quotline.class, QUOTLINE.class,
                new String[]{"lineNo", "pluId", "stkId", "name", "storeId", "listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"});
    }

    public static synchronized LOVBean SOLINE() {
        // Soline bean with the same eleven fields as QUOTLINE().
        return new LOVBean("SOLINE", com.bririren.pst.entity.Soline.class, SOLINE.class,
                new String[]{"lineNo", "pluId", "stkId", "name", "storeId", "listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"});
    }

    public static synchronized LOVBean SOLINEGENMPS() {
        // Same bean and fields as SOLINE(), with the GENMPS lookup.
        return new LOVBean("SOLINEGENMPS", com.bririren.pst.entity.Soline.class, SOLINEGENMPS.class,
                new String[]{"lineNo", "pluId", "stkId", "name", "storeId", "listPrice", "discChr", "discNum", "netPrice", "stkattr1", "stkattr2"});
    }

    public static synchronized LOVBean STKCAT4SUPP() {
        // Stkcat4 bean that shows supplier fields: suppId, name and nameLang.
        return new LOVBean("STKCAT4SUPP", com.bririren.pst.entity.Stkcat4.class, STKCAT4SUPP.class,
                new String[]{"suppId", "name", "nameLang"});
    }

    /**
     * The rows of STKMAS().
     */
    public static synchronized LOVBean STKMASNOCHARGE() {
        // The bean comes back named STKMAS, with its lookup.
        return STKMAS();
    }

    public static synchronized LOVBean STKTAKEPLAN() {
        // Stktakeplan bean with type, lock date and lock user.
        return new LOVBean("STKTAKEPLAN", com.bririren.pst.entity.Stktakeplan.class, STKTAKEPLAN.class,
                new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"});
    }

    public static synchronized LOVBean STKTAKEPLANALL() {
        // Same bean and fields as STKTAKEPLAN(), with the ALL lookup.
        return new LOVBean("STKTAKEPLANALL", com.bririren.pst.entity.Stktakeplan.class, STKTAKEPLANALL.class,
                new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"});
    }

    public static synchronized LOVBean STKTAKEPLANSTATUS() {
        // Same bean and fields as STKTAKEPLAN(), with the STATUS lookup.
        return new LOVBean("STKTAKEPLANSTATUS", com.bririren.pst.entity.Stktakeplan.class, STKTAKEPLANSTATUS.class,
                new String[]{"takeId", "name", "remark", "takeType", "lockDate", "lockUserId"});
    }

    public static synchronized LOVBean STOREMASINVMOVEORGASSIGN() {
        // StoremasInvmove bean with moveFlg and orgId.
        return new LOVBean("STOREMASINVMOVEORGASSIGN", com.bririren.pst.entity.StoremasInvmove.class, STOREMASINVMOVEORGASSIGN.class,
                new String[]{"invmoveId", "name", "moveFlg", "orgId"});
    }

    /**
     * The rows of CITY().
     */
    public static synchronized LOVBean SUBCITY() {
        // The bean comes back named CITY, on OfflineLOV.
        return CITY();
    }

    /**
     * The rows of ZONE().
     */
    public static synchronized LOVBean SUBZONE() {
        // The bean comes back named ZONE, the same as DZONE().
        return ZONE();
    }

    public static synchronized LOVBean SUPPLIER3PL() {
        // Supplier3pl bean with supp3plId and name.
        return new LOVBean("SUPPLIER3PL", com.bririren.pst.entity.Supplier3pl.class, SUPPLIER3PL.class,
                new String[]{"supp3plId", "name"});
    }

    public static synchronized LOVBean SUPPLIERBANK() {
        // Five fields: bank id and name, sub-bank, account and account name.
        return new LOVBean("SUPPLIERBANK", LOVBeanClass.getLovBeanClass("SUPPLIERBANK"), OfflineLOV.class,
                new String[]{"bankId", "bankName", "subBankId", "bankAcc", "bankAccName"});
    }

    public static synchronized LOVBean SUPPLIERBANK2() {
        // Seven fields led by recKey and ending in suppId, in an order different from
        // SUPPLIERBANK().
        return new LOVBean("SUPPLIERBANK2", LOVBeanClass.getLovBeanClass("SUPPLIERBANK2"), OfflineLOV.class,
                new String[]{"recKey", "bankId", "bankName", "bankAcc", "bankAccName", "subBankId", "suppId"});
    }

    /**
     * The rows of SUPPLIER().
     */
    public static synchronized LOVBean SUPPLIERRFQ() {
        // The bean comes back named SUPPLIER, with CUSTOMIZE_SUPPLIER.
        return SUPPLIER();
    }

    public static synchronized LOVBean SURCHARGE() {
        // BankmasSurcharge bean with two fields; BANKMASSURCHARGE() shows four.
        return new LOVBean("SURCHARGE", com.bririren.pst.entity.BankmasSurcharge.class, SURCHARGE.class,
                new String[]{"surchargeId", "name"});
    }

    public static synchronized LOVBean TABLEMAS() {
        // Mallsetmas bean with tableId, name and shopId.
        return new LOVBean("TABLEMAS", com.bririren.pst.entity.Mallsetmas.class, TABLEMAS.class,
                new String[]{"tableId", "name", "shopId"});
    }

    public static synchronized LOVBean TAXALL() {
        // EpTax bean with taxId and name; TAXALLACTIVE() shares it.
        return new LOVBean("TAXALL", com.bririren.pst.entity.EpTax.class, TAXALL.class,
                new String[]{"taxId", "name"});
    }

    public static synchronized LOVBean TAXALLACTIVE() {
        // Same bean and fields as TAXALL(), with the ACTIVE lookup.
        return new LOVBean("TAXALLACTIVE", com.bririren.pst.entity.EpTax.class, TAXALLACTIVE.class,
                new String[]{"taxId", "name"});
    }

    public static synchronized LOVBean TERMCSTYPE() {
        // Term list with id and name, under the CSTYPE name.
        return new LOVBean("TERMCSTYPE", LOVBeanClass.getLovBeanClass("TERMCSTYPE"), OfflineLOV.class,
                new String[]{"termId", "name"});
    }

    public static synchronized LOVBean TERMCUST() {
        // Same fields, under the customer name.
        return new LOVBean("TERMCUST", LOVBeanClass.getLovBeanClass("TERMCUST"), OfflineLOV.class,
                new String[]{"termId", "name"});
    }

    public static synchronized LOVBean TERMCUSTSUPP() {
        // Same fields, under the CUSTSUPP name.
        return new LOVBean("TERMCUSTSUPP", LOVBeanClass.getLovBeanClass("TERMCUSTSUPP"), OfflineLOV.class,
                new String[]{"termId", "name"});
    }

    public static synchronized LOVBean TERMSUPP() {
        // Same fields, under the supplier name.
        return new LOVBean("TERMSUPP", LOVBeanClass.getLovBeanClass("TERMSUPP"), OfflineLOV.class,
                new String[]{"termId", "name"});
    }

    public static synchronized LOVBean TIMESALE() {
        // Timesale bean with id and name.
        return new LOVBean("TIMESALE", com.bririren.pst.entity.Timesale.class, TIMESALE.class,
                new String[]{"timesaleId", "name"});
    }

    public static synchronized LOVBean VALAREA() {
        // Valarea bean with id and name; VALAREAORG() shares it.
        return new LOVBean("VALAREA", com.bririren.pst.entity.Valarea.class, VALAREA.class,
                new String[]{"valareaId", "name"});
    }

    public static synchronized LOVBean VALAREAORG() {
        // Same bean and fields as VALAREA(), with the ORG lookup.
        return new LOVBean("VALAREAORG", com.bririren.pst.entity.Valarea.class, VALAREAORG.class,
                new String[]{"valareaId", "name"});
    }

    public static synchronized LOVBean VIPCARD5_OL() {
        // OnlineLOV with PPNEWCARD_OL()'s four fields, on a looked-up bean class.
        return new LOVBean("VIPCARD5_OL", LOVBeanClass.getLovBeanClass("VIPCARD5_OL"), OnlineLOV.class,
                new String[]{"cardNo", "usedShopId", "vipId", "name"});
    }

    public static synchronized LOVBean VOUTYPE() {
        // Voutype bean led by vouType; VOUTYPEAPP() returns this bean.
        return new LOVBean("VOUTYPE", com.bririren.pst.entity.Voutype.class, VOUTYPE.class,
                new String[]{"vouType", "name"});
    }

    /**
     * The rows of VOUTYPE().
     */
    public static synchronized LOVBean VOUTYPEAPP() {
        // The bean comes back named VOUTYPE.
        return VOUTYPE();
    }

    public static synchronized LOVBean WEIGHINGSCALEMAS() {
        // Weighingscalemas bean with deviceId and name.
        return new LOVBean("WEIGHINGSCALEMAS", com.bririren.pst.entity.Weighingscalemas.class, WEIGHINGSCALEMAS.class,
                new String[]{"deviceId", "name"});
    }

    public static synchronized LOVBean WHBINMAS() {
        // Whbinmas bean with bin, zone and warehouse ids and row, column and level.
        return new LOVBean("WHBINMAS", com.bririren.pst.entity.Whbinmas.class, WHBINMAS.class,
                new String[]{"whbinId", "whzoneId", "whId", "brow", "bcolumn", "blevel"});
    }

    public static synchronized LOVBean WHBINMASWHID1() {
        // WHBINMAS()'s six fields, on a looked-up bean class.
        return new LOVBean("WHBINMASWHID1", LOVBeanClass.getLovBeanClass("WHBINMASWHID1"), OfflineLOV.class,
                new String[]{"whbinId", "whzoneId", "whId", "brow", "bcolumn", "blevel"});
    }

    public static synchronized LOVBean WHBINMASWHID2() {
        // Same fields as WHBINMASWHID1(), under its own name.
        return new LOVBean("WHBINMASWHID2", LOVBeanClass.getLovBeanClass("WHBINMASWHID2"), OfflineLOV.class,
                new String[]{"whbinId", "whzoneId", "whId", "brow", "bcolumn", "blevel"});
    }

    /**
     * The rows of WHBINMAS().
     */
    public static synchronized LOVBean WHBINOFSTORE() {
        // The bean comes back named WHBINMAS.
        return WHBINMAS();
    }

    public static synchronized LOVBean WHBINTYPE() {
        // Whbintype bean with bintypeId and name.
        return new LOVBean("WHBINTYPE", com.bririren.pst.entity.Whbintype.class, WHBINTYPE.class,
                new String[]{"bintypeId", "name"});
    }

    public static synchronized LOVBean WHMAS() {
        // Whmas bean with whId and name; WHMASOFSTORE() returns this bean.
        return new LOVBean("WHMAS", com.bririren.pst.entity.Whmas.class, WHMAS.class,
                new String[]{"whId", "name"});
    }

    /**
     * The rows of WHMAS().
     */
    public static synchronized LOVBean WHMASOFSTORE() {
        // The bean comes back named WHMAS.
        return WHMAS();
    }

    public static synchronized LOVBean WHMOVE() {
        // Whmove bean with whmoveId and name.
        return new LOVBean("WHMOVE", com.bririren.pst.entity.Whmove.class, WHMOVE.class,
                new String[]{"whmoveId", "name"});
    }

    public static synchronized LOVBean WHOWNER() {
        // Whowner bean with whownerId and name.
        return new LOVBean("WHOWNER", com.bririren.pst.entity.Whowner.class, WHOWNER.class,
                new String[]{"whownerId", "name"});
    }

    public static synchronized LOVBean WHZONE() {
        // Whzonemas bean with whzoneId and name.
        return new LOVBean("WHZONE", com.bririren.pst.entity.Whzonemas.class, WHZONE.class,
                new String[]{"whzoneId", "name"});
    }

    public static synchronized LOVBean WOOPT2_OL() {
        // Woopt bean with optId and description.
        return new LOVBean("WOOPT2_OL", com.bririren.pst.entity.Woopt.class, WOOPT2_OL.class,
                new String[]{"optId", "description"});
    }

    public static synchronized LOVBean OPTERRMAS() {
        // Opterrmas bean with id, description and remark.
        return new LOVBean("OPTERRMAS", com.bririren.pst.entity.Opterrmas.class, OPTERRMAS.class,
                new String[]{"optErrId", "description", "remark"});
    }

    public static synchronized LOVBean WOOPT3_OL() {
        // Same Woopt bean as WOOPT2_OL(), with optNo ahead of optId.
        return new LOVBean("WOOPT3_OL", com.bririren.pst.entity.Woopt.class, WOOPT3_OL.class,
                new String[]{"optNo", "optId", "description"});
    }

    public static synchronized LOVBean WORPTA_OL() {
        // Womas bean with WOMAS()'s four fields and its own lookup.
        return new LOVBean("WORPTA_OL", com.bririren.pst.entity.Womas.class, WORPTA_OL.class,
                new String[]{"docId", "description", "stkId", "docDate"});
    }
}
