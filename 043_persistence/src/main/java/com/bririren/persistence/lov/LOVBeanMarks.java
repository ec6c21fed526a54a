/*
 * Builds list-of-values definitions on demand. Each public static synchronized method constructs a
 * new LOVBean from four things: an identifier string, an entity or view class that supplies the
 * rows, the class literal of the type named like the method, and an array of field names. The
 * class keeps no state, so every call returns a fresh bean and a fresh field array, and a caller
 * may change what it receives without affecting later calls. LIMITPOSVIPMAS is the one method
 * whose result depends on input. It reads an application setting for a given organisation and
 * location and picks between two constructor forms. A few other definitions pass extra constructor
 * arguments or chain a setter before returning, and all methods lock on the same class object.
 */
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

// Static factory methods that build the LOV bean definitions for lookup lists
// such as shops, customers, VIP members, payment methods and related reference data.
public class LOVBeanMarks {

    /**
     * GLANAID02 opens a series that runs through GLANAID10. Every member reads GlanaDtl and lists
     * the fields code and name. They differ only in the identifier string and the third-argument
     * type, so a change to the field list must be repeated in all nine.
     */
    public static synchronized LOVBean GLANAID02() {
        // The identifier literal equals the method name here and in every other factory in this
        // class, so a renamed method needs its string renamed as well to stay consistent.
        LOVBean b = new LOVBean("GLANAID02",
                GlanaDtl.class, GLANAID02.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * Uses the same GlanaDtl source and code/name pair as GLANAID02. Only the identifier GLANAID03
     * and its matching type set this list apart.
     */
    public static synchronized LOVBean GLANAID03() {
        LOVBean b = new LOVBean("GLANAID03",
                GlanaDtl.class, GLANAID03.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * Another GlanaDtl code/name definition, kept separate from its neighbours by the identifier
     * GLANAID04 and its type.
     */
    public static synchronized LOVBean GLANAID04() {
        LOVBean b = new LOVBean("GLANAID04",
                GlanaDtl.class, GLANAID04.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * Identical in shape to GLANAID02 through GLANAID04; the identifier here is GLANAID05.
     */
    public static synchronized LOVBean GLANAID05() {
        LOVBean b = new LOVBean("GLANAID05",
                GlanaDtl.class, GLANAID05.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * GlanaDtl again with code and name, under the identifier GLANAID06.
     */
    public static synchronized LOVBean GLANAID06() {
        LOVBean b = new LOVBean("GLANAID06",
                GlanaDtl.class, GLANAID06.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * GlanaDtl code/name definition, identifier GLANAID07.
     */
    public static synchronized LOVBean GLANAID07() {
        LOVBean b = new LOVBean("GLANAID07",
                GlanaDtl.class, GLANAID07.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * GlanaDtl code/name definition, identifier GLANAID08.
     */
    public static synchronized LOVBean GLANAID08() {
        LOVBean b = new LOVBean("GLANAID08",
                GlanaDtl.class, GLANAID08.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * GlanaDtl code/name definition, identifier GLANAID09.
     */
    public static synchronized LOVBean GLANAID09() {
        LOVBean b = new LOVBean("GLANAID09",
                GlanaDtl.class, GLANAID09.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * Last of the GlanaDtl series. Like the others, it lists code before name, the same field
     * names CASHFLOW uses with CashflowCode.
     */
    public static synchronized LOVBean GLANAID10() {
        LOVBean b = new LOVBean("GLANAID10",
                GlanaDtl.class, GLANAID10.class,
                new String[]{"code","name"});
        return b;
    }
    
    /**
     * Paytype rows are listed by payId and then name. Most definitions in this class follow this
     * pattern of identifier field first and descriptive field second.
     */
    public static synchronized LOVBean PAYTYPE() {
        LOVBean b = new LOVBean("PAYTYPE",
                Paytype.class, PAYTYPE.class,
                new String[]{"payId","name"});
        return b;
    }
    
    /**
     * All ten Invmove definitions from here on carry moveFlg after invmoveId and name. INVMOVEALL
     * is the only one that adds a fourth field.
     */
    public static synchronized LOVBean INVMOVE() {
        LOVBean b = new LOVBean("INVMOVE",
                Invmove.class, INVMOVE.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * The only Invmove definition with sysFlg, which makes its field array four entries long
     * instead of three.
     */
    public static synchronized LOVBean INVMOVEALL() {
        LOVBean b = new LOVBean("INVMOVEALL",
                Invmove.class, INVMOVEALL.class,
                new String[]{"invmoveId","name","moveFlg","sysFlg"});
        return b;
    }
    
    /**
     * Same three Invmove fields as INVMOVE. The identifier and type INVMOVECROSSORG are all that
     * distinguish it.
     */
    public static synchronized LOVBean INVMOVECROSSORG() {
        LOVBean b = new LOVBean("INVMOVECROSSORG",
                Invmove.class, INVMOVECROSSORG.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invmove with invmoveId, name and moveFlg, under the identifier INVMOVECROSSORGIN.
     */
    public static synchronized LOVBean INVMOVECROSSORGIN() {
        LOVBean b = new LOVBean("INVMOVECROSSORGIN",
                Invmove.class, INVMOVECROSSORGIN.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invmove with invmoveId, name and moveFlg, under the identifier INVMOVECROSSORGOUT.
     */
    public static synchronized LOVBean INVMOVECROSSORGOUT() {
        LOVBean b = new LOVBean("INVMOVECROSSORGOUT",
                Invmove.class, INVMOVECROSSORGOUT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invmove with the standard three fields, under the identifier INVMOVEORG.
     */
    public static synchronized LOVBean INVMOVEORG() {
        LOVBean b = new LOVBean("INVMOVEORG",
                Invmove.class, INVMOVEORG.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invmove with the standard three fields, under the identifier INVMOVEIN.
     */
    public static synchronized LOVBean INVMOVEIN() {
        LOVBean b = new LOVBean("INVMOVEIN",
                Invmove.class, INVMOVEIN.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invmove with the standard three fields, under the identifier INVMOVEOUT.
     */
    public static synchronized LOVBean INVMOVEOUT() {
        LOVBean b = new LOVBean("INVMOVEOUT",
                Invmove.class, INVMOVEOUT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invmove with the standard three fields, under the identifier INVMOVEINEDIT.
     */
    public static synchronized LOVBean INVMOVEINEDIT() {
        LOVBean b = new LOVBean("INVMOVEINEDIT",
                Invmove.class, INVMOVEINEDIT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invmove with the standard three fields, under the identifier INVMOVEOUTEDIT.
     */
    public static synchronized LOVBean INVMOVEOUTEDIT() {
        LOVBean b = new LOVBean("INVMOVEOUTEDIT",
                Invmove.class, INVMOVEOUTEDIT.class,
                new String[]{"invmoveId","name","moveFlg"});
        return b;
    }
    
    /**
     * Invtrntype rows are listed by invtrntypeId and name. The cross-org variant that follows
     * lists exactly the same fields.
     */
    public static synchronized LOVBean INVTRNTYPE() {
        LOVBean b = new LOVBean("INVTRNTYPE",
                Invtrntype.class, INVTRNTYPE.class,
                new String[]{"invtrntypeId","name"});
        return b;
    }
    
    /**
     * Same Invtrntype source and fields as INVTRNTYPE; only the identifier differs.
     */
    public static synchronized LOVBean INVTRNTYPECROSSORG() {
        LOVBean b = new LOVBean("INVTRNTYPECROSSORG",
                Invtrntype.class, INVTRNTYPECROSSORG.class,
                new String[]{"invtrntypeId","name"});
        return b;
    }
    
    /**
     * Suppliercat rows are listed by suppliercatId and name, shared unchanged with
     * SUPPLIERCATCROSSORG.
     */
    public static synchronized LOVBean SUPPLIERCAT() {
        LOVBean b = new LOVBean("SUPPLIERCAT",
                Suppliercat.class, SUPPLIERCAT.class,
                new String[]{"suppliercatId", "name"});
        return b;
    }
    
    /**
     * Same two Suppliercat fields as SUPPLIERCAT, under its own identifier.
     */
    public static synchronized LOVBean SUPPLIERCATCROSSORG() {
        LOVBean b = new LOVBean("SUPPLIERCATCROSSORG",
                Suppliercat.class, SUPPLIERCATCROSSORG.class,
                new String[]{"suppliercatId", "name"});
        return b;
    }
    
    /**
     * Suppliergroup lists nameLang after name. The ORG variant keeps the same three fields.
     */
    public static synchronized LOVBean SUPPLIERGROUP() {
        LOVBean b = new LOVBean("SUPPLIERGROUP",
                Suppliergroup.class, SUPPLIERGROUP.class,
                new String[]{"suppliergroupId","name","nameLang"});
        return b;
    }
    
    /**
     * Same three Suppliergroup fields as SUPPLIERGROUP, under the identifier SUPPLIERGROUPORG.
     */
    public static synchronized LOVBean SUPPLIERGROUPORG() {
        LOVBean b = new LOVBean("SUPPLIERGROUPORG",
                Suppliergroup.class, SUPPLIERGROUPORG.class,
                new String[]{"suppliergroupId","name","nameLang"});
        return b;
    }
    
    /**
     * Haulier rows are listed by haulierId and name.
     */
    public static synchronized LOVBean HAULIER() {
        LOVBean b = new LOVBean("HAULIER",
                Haulier.class, HAULIER.class,
                new String[]{"haulierId", "name"});
        return b;
    }
    
    /**
     * DeliveryTimeslot uses timeframe where most definitions use name. It adds dlyZoneId, the same
     * field name DLYTIMESLOT and DLYTIMESLOTB use as their first field.
     */
    public static synchronized LOVBean TIMESLOT() {
        LOVBean b = new LOVBean("TIMESLOT",
                DeliveryTimeslot.class, TIMESLOT.class,
                new String[]{"timeslotId","timeframe","dlyZoneId"});
        return b;
    }
    
    /**
     * Same DeliveryTimeslot fields as TIMESLOT, under the identifier TIMESLOTCROSSORG.
     */
    public static synchronized LOVBean TIMESLOTCROSSORG() {
        LOVBean b = new LOVBean("TIMESLOTCROSSORG",
                DeliveryTimeslot.class, TIMESLOTCROSSORG.class,
                new String[]{"timeslotId","timeframe","dlyZoneId"});
        return b;
    }
    
    /**
     * Replacetype lists four fields, remark and sortNum included, but not orgId.
     */
    public static synchronized LOVBean REPLACETYPE() {
        LOVBean b = new LOVBean("REPLACETYPE",
                Replacetype.class, REPLACETYPE.class,
                new String[]{"replacetypeId", "name", "remark", "sortNum"});
        return b;
    }
    
    /**
     * Extends the REPLACETYPE field list with orgId as a fifth entry. Code that reads the two
     * arrays by position sees the same first four fields in both.
     */
    public static synchronized LOVBean REPLACETYPECROSSORG() {
        LOVBean b = new LOVBean("REPLACETYPECROSSORG",
                Replacetype.class, REPLACETYPECROSSORG.class,
                new String[]{"replacetypeId","name","remark", "sortNum", "orgId"});
        return b;
    }
    
    /**
     * The EpApp and Epappcharset definitions all list appCode, appName and appId. EPAPP, EPAPPALL,
     * EPAPPPICK and EPAPPRPT read EpApp.
     */
    public static synchronized LOVBean EPAPP() {
        LOVBean b = new LOVBean("EPAPP",
                EpApp.class, EPAPP.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * Same EpApp source and three fields as EPAPP; only the identifier EPAPPALL differs.
     */
    public static synchronized LOVBean EPAPPALL() {
        LOVBean b = new LOVBean("EPAPPALL",
                EpApp.class, EPAPPALL.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * The only app definition with a fourth field, appType, added after the three shared app
     * fields.
     */
    public static synchronized LOVBean EPAPPALLGROUP() {
        LOVBean b = new LOVBean("EPAPPALLGROUP",
                EpApp.class, EPAPPALLGROUP.class,
                new String[]{"appCode", "appName", "appId", "appType"});
        return b;
    }
    
    /**
     * Lists the same three app fields as EPAPP but reads them from Epappcharset rather than EpApp.
     */
    public static synchronized LOVBean EPAPPCHARSET() {
        LOVBean b = new LOVBean("EPAPPCHARSET",
                Epappcharset.class, EPAPPCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * Epappcharset with appCode, appName and appId, under the identifier EPAPPALLCHARSET.
     */
    public static synchronized LOVBean EPAPPALLCHARSET() {
        LOVBean b = new LOVBean("EPAPPALLCHARSET",
                Epappcharset.class, EPAPPALLCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * Epappcharset with the three app fields, under the identifier EPAPPDOCNCHARSET.
     */
    public static synchronized LOVBean EPAPPDOCNCHARSET() {
        LOVBean b = new LOVBean("EPAPPDOCNCHARSET",
                Epappcharset.class, EPAPPDOCNCHARSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * Reads EpApp, not Epappcharset, despite sitting among the charset definitions. Its fields
     * match EPAPP.
     */
    public static synchronized LOVBean EPAPPPICK() {
        LOVBean b = new LOVBean("EPAPPPICK",
                EpApp.class, EPAPPPICK.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * Epappcharset with the three app fields, under the identifier EPAPPBIDIST.
     */
    public static synchronized LOVBean EPAPPBIDIST() {
        LOVBean b = new LOVBean("EPAPPBIDIST",
                Epappcharset.class, EPAPPBIDIST.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * Epappcharset with the three app fields, under the identifier EPAPPASSET.
     */
    public static synchronized LOVBean EPAPPASSET() {
        LOVBean b = new LOVBean("EPAPPASSET",
                Epappcharset.class, EPAPPASSET.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * Epappcharset with the three app fields, under the identifier EPAPPENQSALES.
     */
    public static synchronized LOVBean EPAPPENQSALES() {
        LOVBean b = new LOVBean("EPAPPENQSALES",
                Epappcharset.class, EPAPPENQSALES.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * EpApp with the three app fields. EPRPT lists appCode as its third field, the same field name
     * that comes first here.
     */
    public static synchronized LOVBean EPAPPRPT() {
        LOVBean b = new LOVBean("EPAPPRPT",
                EpApp.class, EPAPPRPT.class,
                new String[]{"appCode", "appName", "appId"});
        return b;
    }
    
    /**
     * EpRole rows are listed by roleId and name. LOCROLE also carries a roleId field, read there
     * from LocRoleView.
     */
    public static synchronized LOVBean ROLE() {
        LOVBean b = new LOVBean("ROLE",
                EpRole.class, ROLE.class,
                new String[]{"roleId", "name"});
        return b;
    }
    
    /**
     * Truckmas rows are listed by truckId and name.
     */
    public static synchronized LOVBean TRUCKMAS() {
        LOVBean b = new LOVBean("TRUCKMAS",
                Truckmas.class, TRUCKMAS.class,
                new String[]{"truckId", "name"});
        return b;
    }
    
    /**
     * Drivermas rows are listed by driverId and name.
     */
    public static synchronized LOVBean DRIVERMAS() {
        LOVBean b = new LOVBean("DRIVERMAS",
                Drivermas.class, DRIVERMAS.class,
                new String[]{"driverId", "name"});
        return b;
    }
    
    /**
     * EpCity lists stateId and countryId after cityId and name. These field names match the first
     * fields of STATE and COUNTRY, so the three definitions share a city, state and country chain
     * of field names.
     */
    public static synchronized LOVBean CITY() {
        LOVBean b = new LOVBean("CITY",
                EpCity.class, CITY.class,
                new String[]{"cityId", "name", "stateId", "countryId"});
        return b;
    }
    
    /**
     * PosShopMas with shoptypeId as a third field. That is the same field name SHOPTYPE lists
     * first, read there from PosShoptypeMas.
     */
    public static synchronized LOVBean POSSHOP() {
        LOVBean b = new LOVBean("POSSHOP",
                PosShopMas.class, POSSHOP.class,
                new String[]{"shopId", "shopName", "shoptypeId"});
        return b;
    }
    
    
    /**
     * The widest shop list: twenty fields read from PosShopMasView. These are shop id and name,
     * shop type id and name, then eight category id/name pairs, cat1 through cat8. The pairs use
     * the same id field names as SHOPCAT1 through SHOPCAT8.
     */
    public static synchronized LOVBean POSSHOPVIEW() {
        LOVBean b = new LOVBean("POSSHOPVIEW",
                PosShopMasView.class, POSSHOPVIEW.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName","cat1Id","cat1Name",
                    "cat2Id","cat2Name","cat3Id","cat3Name","cat4Id","cat4Name","cat5Id","cat5Name",
                    "cat6Id","cat6Name","cat7Id","cat7Name","cat8Id","cat8Name"});
        return b;
    }
    
    /**
     * A shorter PosShopMasView list of ten fields: the four shop and shop-type fields plus only
     * the first three category pairs. Anything indexing past cat3Name in this array would run off
     * its end.
     */
    public static synchronized LOVBean POSSHOPVIEWCAMASSIGN() {
        LOVBean b = new LOVBean("POSSHOPVIEWCAMASSIGN",
                PosShopMasView.class, POSSHOPVIEWCAMASSIGN.class,
                new String[]{"shopId", "shopName", "shoptypeId", "shoptypeName",
                    "cat1Id","cat1Name",
                    "cat2Id","cat2Name","cat3Id","cat3Name"});
        return b;
    }

    /**
     * PosShopMas with just shopId and shopName and no shoptypeId, unlike POSSHOP.
     */
    public static synchronized LOVBean POSSHOP2() {
        LOVBean b = new LOVBean("POSSHOP2",
                PosShopMas.class, POSSHOP2.class,
                new String[]{"shopId","shopName"});
        return b;
    }
    
    /**
     * Same two PosShopMas fields as POSSHOP2, under the identifier POSSHOP2ORG.
     */
    public static synchronized LOVBean POSSHOP2ORG() {
        LOVBean b = new LOVBean("POSSHOP2ORG",
                PosShopMas.class, POSSHOP2ORG.class,
                new String[]{"shopId","shopName"});
        return b;
    }
    
    /**
     * Same two PosShopMas fields as POSSHOP2, under the identifier POSSHOP3.
     */
    public static synchronized LOVBean POSSHOP3() {
        LOVBean b = new LOVBean("POSSHOP3",
                PosShopMas.class, POSSHOP3.class,
                new String[]{"shopId","shopName"});
        return b;
    }
    
    /**
     * Same two PosShopMas fields as POSSHOP2, under the identifier POSSHOPCROSSORG.
     */
    public static synchronized LOVBean POSSHOPCROSSORG() {
        LOVBean b = new LOVBean("POSSHOPCROSSORG",
                PosShopMas.class, POSSHOPCROSSORG.class,
                new String[]{"shopId", "shopName"});
        return b;
    }
    
    /**
     * Customer lists seven fields ending in termId. CUSTOMEREDITB and CUSTOMERORG repeat this
     * exact list, while the edit and cross-org variants insert extra fields at different
     * positions.
     */
    public static synchronized LOVBean CUSTOMER() {
        LOVBean b = new LOVBean("CUSTOMER",
                Customer.class, CUSTOMER.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"});
        return b;
    }
    
    /**
     * Nine Customer fields: address1 and address2 are inserted between smsPhone and termId. termId
     * sits at index 8 here rather than index 6 as in CUSTOMER.
     */
    public static synchronized LOVBean CUSTOMEREDIT() {
        LOVBean b = new LOVBean("CUSTOMEREDIT",
                Customer.class, CUSTOMEREDIT.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone","address1","address2","termId"});
        return b;
    }
    
    /**
     * Same seven Customer fields in the same order as CUSTOMER, under the identifier
     * CUSTOMEREDITB.
     */
    public static synchronized LOVBean CUSTOMEREDITB() {
        LOVBean b = new LOVBean("CUSTOMEREDITB",
                Customer.class, CUSTOMEREDITB.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone","termId"});
        return b;
    }
    
    /**
     * Eight Customer fields with orgId inserted after customercatId. That shifts phone, smsPhone
     * and termId one position later than in CUSTOMER.
     */
    public static synchronized LOVBean CUSTOMERCROSSORG() {
        LOVBean b = new LOVBean("CUSTOMERCROSSORG",
                Customer.class, CUSTOMERCROSSORG.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "orgId", "phone", "smsPhone", "termId"});
        return b;
    }
    
    /**
     * Same seven Customer fields as CUSTOMER and no orgId, unlike CUSTOMERCROSSORG and
     * CUSTOMERINORG.
     */
    public static synchronized LOVBean CUSTOMERORG() {
        LOVBean b = new LOVBean("CUSTOMERORG",
                Customer.class, CUSTOMERORG.class,
                new String[]{"custId", "name", "nameLang", "customercatId", "phone", "smsPhone", "termId"});
        return b;
    }
    
    /**
     * PosMcCode rows are listed by mcId and mcName, shared with POSMCCODEFORCOUPON.
     */
    public static synchronized LOVBean POSMCCODE() {
        LOVBean b = new LOVBean("POSMCCODE",
                PosMcCode.class, POSMCCODE.class,
                new String[]{"mcId", "mcName"});
        return b;
    }
    
    /**
     * Same PosMcCode fields as POSMCCODE, under the identifier POSMCCODEFORCOUPON.
     */
    public static synchronized LOVBean POSMCCODEFORCOUPON() {
        LOVBean b = new LOVBean("POSMCCODEFORCOUPON",
                PosMcCode.class, POSMCCODEFORCOUPON.class,
                new String[]{"mcId", "mcName"});
        return b;
    }
    
    /**
     * PosVipMasOrgView with ten fields, the birth date split into dobYear, dobMonth and dobDay.
     * POSVIPFROMNAME repeats this list exactly.
     */
    public static synchronized LOVBean POSVIPMAS() {
        LOVBean b = new LOVBean("POSVIPMAS",
                PosVipMasOrgView.class, POSVIPMAS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2","dobYear","dobMonth","dobDay"});
        return b;
    }
    
    /**
     * The only factory that takes arguments. orgId and locId select which application setting is
     * read, and the value decides the constructor form. A setting of "P" gives a filter set
     * holding vipPhone1 and an accurate bean. "Y" gives an empty filter set and an accurate bean.
     * Null or any other value takes the plain six-argument form with no filter set.
     */
    public static synchronized LOVBean LIMITPOSVIPMAS(String orgId, String locId) {
        // varname and varModule are passed to getAppSetting in the order module, location,
        // organisation, name. That is not the orgId-then-locId order of this method's own
        // parameters, so the two must not be swapped when editing the call.
        final String varname = "VIPCONT";
        final String varModule = "POSN";
        // Read on every call rather than held in this class. Because the method is static
        // synchronized, the lookup runs while holding the class lock that every other factory here
        // also needs.
        final String appSetting = BusinessUtility.getAppSetting(varModule,locId,orgId,varname);
        // Created before the branch and left empty except in the "P" case. When the setting is
        // "Y", the accurate form therefore receives an empty set, not null.
        Set<String> filterFieldNames = new HashSet<String>();
        // Writing the constant first, as "P".equals(appSetting), makes a null setting compare
        // false instead of throwing.
        if ("P".equals(appSetting)) {
            filterFieldNames.add("vipPhone1");
        }
        
        // Only "Y" and "P" reach the second form. Both forms list the same seven fields, which
        // drop the dob parts that POSVIPMAS shows, so the setting changes filtering and the
        // accurate flag but never the field list. The second form returns whatever
        // setIsAccurate(true) returns.
        if (!"Y".equals(appSetting) && !"P".equals(appSetting))
        return new LOVBean("LIMITPOSVIPMAS",
                PosVipMasOrgView.class, LIMITPOSVIPMAS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2"},null,null);
        else
        return new LOVBean("LIMITPOSVIPMAS",
                PosVipMasOrgView.class, LIMITPOSVIPMAS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2"},null,null,filterFieldNames).setIsAccurate(true);
    }
    
    /**
     * The broadest VIP list: thirteen fields. It adds ref1 after christianName, plus birthDate and
     * emailAddr after the split dob parts.
     */
    public static synchronized LOVBean POSVALIDLIMITVIPS() {
        LOVBean b = new LOVBean("POSVALIDLIMITVIPS",
                PosVipMasOrgView.class, POSVALIDLIMITVIPS.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","ref1","vipPhone1", "vipPhone2","dobYear","dobMonth","dobDay","birthDate","emailAddr"});
        return b;
    }
    
    /**
     * The VIP field array that puts name first and vipId second, reversing the order used by the
     * other PosVipMasOrgView definitions. It also stops after christianName, with no phones or
     * dates.
     */
    public static synchronized LOVBean POSVIPNAME() {
        LOVBean b = new LOVBean("POSVIPNAME",
                PosVipMasOrgView.class, POSVIPNAME.class,
                new String[]{"name","vipId","cardNo","refVipId","christianName"});
        return b;
    }
    
    /**
     * Same ten PosVipMasOrgView fields, in the same order, as POSVIPMAS, under the identifier
     * POSVIPFROMNAME.
     */
    public static synchronized LOVBean POSVIPFROMNAME() {
        LOVBean b = new LOVBean("POSVIPFROMNAME",
                PosVipMasOrgView.class, POSVIPFROMNAME.class,
                new String[]{"vipId","name","cardNo","refVipId","christianName","vipPhone1", "vipPhone2","dobYear","dobMonth","dobDay"});
        return b;
    }
    
    /**
     * PosVipClass rows are listed by classId and className.
     */
    public static synchronized LOVBean POSCLASS() {
        LOVBean b = new LOVBean("POSCLASS",
                PosVipClass.class, POSCLASS.class,
                new String[]{"classId","className"});
        return b;
    }
    
    /**
     * PosPrintModel rows are listed by printmodelId and name.
     */
    public static synchronized LOVBean POSPRINTMODEL() {
        LOVBean b = new LOVBean("POSPRINTMODEL",
                PosPrintModel.class, POSPRINTMODEL.class,
                new String[]{"printmodelId","name"});
        return b;
    }
    
    /**
     * PosDiscMas with orgId as a third field. POSDISCMASASSIGN keeps the same three fields but
     * uses the longer constructor.
     */
    public static synchronized LOVBean POSDISCMAS() {
        LOVBean b = new LOVBean("POSDISCMAS",
                PosDiscMas.class, POSDISCMAS.class,
                new String[]{"discId","discName","orgId"});
        return b;
    }
   
    /**
     * Uses the five-argument constructor: an empty TransformSupport array and the field name
     * recKey, which is not among the listed fields. LOCUSER passes the same pair, and LOCROLE
     * passes combinedKey instead.
     */
    public static synchronized LOVBean POSDISCMASASSIGN() {
        LOVBean b = new LOVBean("POSDISCMASASSIGN",
                PosDiscMas.class, POSDISCMASASSIGN.class,
                new String[]{"discId","discName","orgId"}, new TransformSupport[]{},"recKey");
        return b;
    }
    
    /**
     * PosReturnMas rows are listed by returnId and name.
     */
    public static synchronized LOVBean POSRETURNMAS() {
        LOVBean b = new LOVBean("POSRETURNMAS",
                PosReturnMas.class, POSRETURNMAS.class,
                new String[]{"returnId","name"});
        return b;
    }
    
    /**
     * Routemas uses description rather than name as its second field. ROUTEORG repeats this pair,
     * and ROUTEOPT adds optNo and routeId.
     */
    public static synchronized LOVBean ROUTE() {
        LOVBean b = new LOVBean("ROUTE",
                Routemas.class, ROUTE.class,
                new String[]{"routeId","description"});
        return b;
    }
    
    /**
     * Fgrtype also uses description as its second field rather than name.
     */
    public static synchronized LOVBean FGRTYPE() {
        LOVBean b = new LOVBean("FGRTYPE",
                Fgrtype.class, FGRTYPE.class,
                new String[]{"fgrtypeId","description"});
        return b;
    }
    
    /**
     * PosPayMethod with currId as a third field. POSPMCROSS keeps all three, while POSPM2 drops
     * currId.
     */
    public static synchronized LOVBean POSPM() {
        LOVBean b = new LOVBean("POSPM",
                PosPayMethod.class, POSPM.class,
                new String[]{"pmId","name", "currId"});
        return b;
    }
    
    /**
     * Same three PosPayMethod fields as POSPM, under the identifier POSPMCROSS.
     */
    public static synchronized LOVBean POSPMCROSS() {
        LOVBean b = new LOVBean("POSPMCROSS",
                PosPayMethod.class, POSPMCROSS.class,
                new String[]{"pmId","name", "currId"});
        return b;
    }
    
    /**
     * PosPayMethod with only pmId and name, so any reader expecting currId at index 2 gets an
     * array two entries long.
     */
    public static synchronized LOVBean POSPM2() {
        LOVBean b = new LOVBean("POSPM2",
                PosPayMethod.class, POSPM.class,
                new String[]{"pmId","name"});
        return b;
    }
    
    /**
     * PosSubPayMethod rows are listed by subPmId and name.
     */
    public static synchronized LOVBean POSSUBPAY() {
        LOVBean b = new LOVBean("POSSUBPAY",
                PosSubPayMethod.class, POSSUBPAY.class,
                new String[]{"subPmId","name"});
        return b;
    }
    
    /**
     * EpState lists countryId as its third field, the same field name COUNTRY lists first.
     */
    public static synchronized LOVBean STATE() {
        LOVBean b = new LOVBean("STATE",
                EpState.class, STATE.class,
                new String[]{"stateId","name","countryId"});
        return b;
    }
    
    /**
     * EpCountry rows are listed by countryId and name.
     */
    public static synchronized LOVBean COUNTRY() {
        LOVBean b = new LOVBean("COUNTRY",
                EpCountry.class, COUNTRY.class,
                new String[]{"countryId","name"});
        return b;
    }
    
    /**
     * VipEducation rows are listed by educationId and name. The five VIP profile lists that follow
     * use the same id-then-name shape.
     */
    public static synchronized LOVBean EDUCATION() {
        LOVBean b = new LOVBean("EDUCATION",
                VipEducation.class, EDUCATION.class,
                new String[]{"educationId","name"});
        return b;
    }
    
    /**
     * VipIncome rows are listed by incomeId and name.
     */
    public static synchronized LOVBean INCOME() {
        LOVBean b = new LOVBean("INCOME",
                VipIncome.class, INCOME.class,
                new String[]{"incomeId","name"});
        return b;
    }
    
    /**
     * VipMarriage rows are listed by marriageId and name.
     */
    public static synchronized LOVBean MARRIAGE() {
        LOVBean b = new LOVBean("MARRIAGE",
                VipMarriage.class, MARRIAGE.class,
                new String[]{"marriageId","name"});
        return b;
    }
    
    /**
     * VipProfession rows are listed by professionId and name.
     */
    public static synchronized LOVBean PROFESSION() {
        LOVBean b = new LOVBean("PROFESSION",
                VipProfession.class, PROFESSION.class,
                new String[]{"professionId","name"});
        return b;
    }
    
    /**
     * VipOccupation rows are listed by occupationId and name.
     */
    public static synchronized LOVBean OCCUPATION() {
        LOVBean b = new LOVBean("OCCUPATION",
                VipOccupation.class, OCCUPATION.class,
                new String[]{"occupationId","name"});
        return b;
    }
    
    /**
     * VipSource rows are listed by sourceId and name.
     */
    public static synchronized LOVBean SOURCE() {
        LOVBean b = new LOVBean("SOURCE",
                VipSource.class, SOURCE.class,
                new String[]{"sourceId","name"});
        return b;
    }
    
    /**
     * VipSelfmas1 through VipSelfmas4 each get their own definition, with the id field numbered to
     * match the class: self1Id here.
     */
    public static synchronized LOVBean VIPSELF1() {
        LOVBean b = new LOVBean("VIPSELF1",
                VipSelfmas1.class, VIPSELF1.class,
                new String[]{"self1Id","name"});
        return b;
    }
    
    /**
     * VipSelfmas2 with self2Id and name.
     */
    public static synchronized LOVBean VIPSELF2() {
        LOVBean b = new LOVBean("VIPSELF2",
                VipSelfmas2.class, VIPSELF2.class,
                new String[]{"self2Id","name"});
        return b;
    }
    
    /**
     * VipSelfmas3 with self3Id and name.
     */
    public static synchronized LOVBean VIPSELF3() {
        LOVBean b = new LOVBean("VIPSELF3",
                VipSelfmas3.class, VIPSELF3.class,
                new String[]{"self3Id","name"});
        return b;
    }
    
    /**
     * VipSelfmas4 with self4Id and name, the last of the numbered self lists.
     */
    public static synchronized LOVBean VIPSELF4() {
        LOVBean b = new LOVBean("VIPSELF4",
                VipSelfmas4.class, VIPSELF4.class,
                new String[]{"self4Id","name"});
        return b;
    }


    /**
     * Docrefmas with six fields: docrefId, four numbered refs and remark. From here the local
     * holding the bean is named navigation, but it is built and returned exactly as b was above.
     */
    public static synchronized LOVBean DOCREFMAS() {
        LOVBean navigation = new LOVBean(
                "DOCREFMAS",
                Docrefmas.class,
                DOCREFMAS.class,
                new String[]{"docrefId", "ref1", "ref2", "ref3", "ref4", "remark"}
        );
        return navigation;
    }

    /**
     * BankmasSub rows are listed by subBankId and name, shared with BANKMASSUBCHK.
     */
    public static synchronized LOVBean BANKMASSUB() {
        LOVBean navigation = new LOVBean(
                "BANKMASSUB",
                BankmasSub.class,
                BANKMASSUB.class,
                new String[]{"subBankId", "name"}
        );
        return navigation;
    }

    /**
     * Same BankmasSub fields as BANKMASSUB, under the identifier BANKMASSUBCHK.
     */
    public static synchronized LOVBean BANKMASSUBCHK() {
        LOVBean navigation = new LOVBean(
                "BANKMASSUBCHK",
                BankmasSub.class,
                BANKMASSUBCHK.class,
                new String[]{"subBankId", "name"}
        );
        return navigation;
    }

    /**
     * Qc rows are listed by qcId and name, shared with QCORG.
     */
    public static synchronized LOVBean QC() {
        LOVBean navigation = new LOVBean(
                "QC",
                Qc.class,
                QC.class,
                new String[]{"qcId", "name"}
        );
        return navigation;
    }

    /**
     * Same Qc fields as QC, under the identifier QCORG.
     */
    public static synchronized LOVBean QCORG() {
        LOVBean navigation = new LOVBean(
                "QCORG",
                Qc.class,
                QCORG.class,
                new String[]{"qcId", "name"}
        );
        return navigation;
    }

    /**
     * Qcfault uses faultId, not qcfaultId, as its first field.
     */
    public static synchronized LOVBean QCFAULT() {
        LOVBean navigation = new LOVBean(
                "QCFAULT",
                Qcfault.class,
                QCFAULT.class,
                new String[]{"faultId", "name"}
        );
        return navigation;
    }

    /**
     * Qcprocess uses processId as its first field.
     */
    public static synchronized LOVBean QCPROCESS() {
        LOVBean navigation = new LOVBean(
                "QCPROCESS",
                Qcprocess.class,
                QCPROCESS.class,
                new String[]{"processId", "name"}
        );
        return navigation;
    }

    /**
     * Reads Stkmassale, a different class from the Stkmas behind the STKMAS family. Its two fields
     * are stkmassaleId and name.
     */
    public static synchronized LOVBean STKMASSALE() {
        LOVBean navigation = new LOVBean(
                "STKMASSALE",
                Stkmassale.class,
                STKMASSALE.class,
                new String[]{"stkmassaleId", "name"}
        );
        return navigation;
    }

    /**
     * Reads Stkmaspur with stkmaspurId and name, separate from Stkmas and from the STKMASPURINPUT
     * definition.
     */
    public static synchronized LOVBean STKMASPUR() {
        LOVBean navigation = new LOVBean(
                "STKMASPUR",
                Stkmaspur.class,
                STKMASPUR.class,
                new String[]{"stkmaspurId", "name"}
        );
        return navigation;
    }

    /**
     * Whpackage rows are listed by whpackageId and name.
     */
    public static synchronized LOVBean WHPACKAGE() {
        LOVBean navigation = new LOVBean(
                "WHPACKAGE",
                Whpackage.class,
                WHPACKAGE.class,
                new String[]{"whpackageId", "name"}
        );
        return navigation;
    }

    /**
     * Whpacktype rows are listed by whpacktypeId and name.
     */
    public static synchronized LOVBean WHPACKTYPE() {
        LOVBean navigation = new LOVBean(
                "WHPACKTYPE",
                Whpacktype.class,
                WHPACKTYPE.class,
                new String[]{"whpacktypeId", "name"}
        );
        return navigation;
    }

    /**
     * Invattrrefmas lists ref and type, with no id-suffixed field.
     */
    public static synchronized LOVBean INVATTRREFMAS() {
        LOVBean navigation = new LOVBean(
                "INVATTRREFMAS",
                Invattrrefmas.class,
                INVATTRREFMAS.class,
                new String[]{"ref", "type"}
        );
        return navigation;
    }

    /**
     * InvSegmas rows are listed by segId and name.
     */
    public static synchronized LOVBean INVSEGMAS() {
        LOVBean navigation = new LOVBean(
                "INVSEGMAS",
                InvSegmas.class,
                INVSEGMAS.class,
                new String[]{"segId", "name"}
        );
        return navigation;
    }

    /**
     * Stkgl rows are listed by stkglId and name, shared with STKGLORG.
     */
    public static synchronized LOVBean STKGL() {
        LOVBean navigation = new LOVBean(
                "STKGL",
                Stkgl.class,
                STKGL.class,
                new String[]{"stkglId", "name"}
        );
        return navigation;
    }

    /**
     * Pptype rows are listed by pptypeId and name.
     */
    public static synchronized LOVBean PPTYPE() {
        LOVBean navigation = new LOVBean(
                "PPTYPE",
                Pptype.class,
                PPTYPE.class,
                new String[]{"pptypeId", "name"}
        );
        return navigation;
    }

    /**
     * Vipcard lists cardNo first, followed by usedShopId, vipId and name.
     */
    public static synchronized LOVBean PPNEWCARD_OL() {
        LOVBean navigation = new LOVBean(
                "PPNEWCARD_OL",
                Vipcard.class,
                PPNEWCARD_OL.class,
                new String[]{"cardNo", "usedShopId", "vipId", "name"}
        );
        return navigation;
    }

    /**
     * Prodmas lists prodId, name, model and uomId. BOMMAS has the same shape but starts with
     * stkId.
     */
    public static synchronized LOVBean PRODMAS() {
        LOVBean navigation = new LOVBean(
                "PRODMAS",
                Prodmas.class,
                PRODMAS.class,
                new String[]{"prodId", "name", "model", "uomId"}
        );
        return navigation;
    }

    /**
     * Mlowner backs seven definitions, from MLOWNER to MLOWNERALL, all listing mlownerId and name.
     * Only the identifier and type differ among them.
     */
    public static synchronized LOVBean MLOWNER() {
        LOVBean navigation = new LOVBean(
                "MLOWNER",
                Mlowner.class,
                MLOWNER.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    /**
     * Mlowner with mlownerId and name, under the identifier MLOWNER2.
     */
    public static synchronized LOVBean MLOWNER2() {
        LOVBean navigation = new LOVBean(
                "MLOWNER2",
                Mlowner.class,
                MLOWNER2.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    /**
     * Mlowner with mlownerId and name, under the identifier MLOWNERCUST.
     */
    public static synchronized LOVBean MLOWNERCUST() {
        LOVBean navigation = new LOVBean(
                "MLOWNERCUST",
                Mlowner.class,
                MLOWNERCUST.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    /**
     * Mlowner with mlownerId and name, under the identifier MLOWNERSUPP.
     */
    public static synchronized LOVBean MLOWNERSUPP() {
        LOVBean navigation = new LOVBean(
                "MLOWNERSUPP",
                Mlowner.class,
                MLOWNERSUPP.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    /**
     * Mlowner with mlownerId and name, under the identifier MLOWNERAGENT.
     */
    public static synchronized LOVBean MLOWNERAGENT() {
        LOVBean navigation = new LOVBean(
                "MLOWNERAGENT",
                Mlowner.class,
                MLOWNERAGENT.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    /**
     * Mlowner with mlownerId and name, under the identifier MLOWNERFORVSL.
     */
    public static synchronized LOVBean MLOWNERFORVSL() {
        LOVBean navigation = new LOVBean(
                "MLOWNERFORVSL",
                Mlowner.class,
                MLOWNERFORVSL.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    /**
     * Last of the Mlowner definitions, under the identifier MLOWNERALL with the same two fields.
     */
    public static synchronized LOVBean MLOWNERALL() {
        LOVBean navigation = new LOVBean(
                "MLOWNERALL",
                Mlowner.class,
                MLOWNERALL.class,
                new String[]{"mlownerId", "name"}
        );
        return navigation;
    }

    /**
     * Mlloc rows are listed by mllocId and name.
     */
    public static synchronized LOVBean MLLOC() {
        LOVBean navigation = new LOVBean(
                "MLLOC",
                Mlloc.class,
                MLLOC.class,
                new String[]{"mllocId", "name"}
        );
        return navigation;
    }

    /**
     * Invmovegrp rows are listed by invmovegrpId and name.
     */
    public static synchronized LOVBean INVMOVEGRP() {
        LOVBean navigation = new LOVBean(
                "INVMOVEGRP",
                Invmovegrp.class,
                INVMOVEGRP.class,
                new String[]{"invmovegrpId", "name"}
        );
        return navigation;
    }

    /**
     * Glaccgroup adds accType as a third field. glaccgroupId is the field name every Accmas
     * definition lists third.
     */
    public static synchronized LOVBean GLACCGROUP() {
        LOVBean navigation = new LOVBean(
                "GLACCGROUP",
                Glaccgroup.class,
                GLACCGROUP.class,
                new String[]{"glaccgroupId", "name", "accType"}
        );
        return navigation;
    }

    /**
     * Accmas uses accName rather than name, followed by glaccgroupId. All seven Accmas
     * definitions, including ACCMASALLORG further down, share these three fields.
     */
    public static synchronized LOVBean ACCMASBANK() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANK",
                Accmas.class,
                ACCMASBANK.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    /**
     * Same Accmas fields as ACCMASBANK, under the identifier ACCMASBANKORG.
     */
    public static synchronized LOVBean ACCMASBANKORG() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKORG",
                Accmas.class,
                ACCMASBANKORG.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    /**
     * Same Accmas fields as ACCMASBANK, under the identifier ACCMASBANKALL.
     */
    public static synchronized LOVBean ACCMASBANKALL() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKALL",
                Accmas.class,
                ACCMASBANKALL.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    /**
     * Same Accmas fields as ACCMASBANK, under the identifier ACCMASBANKSUB.
     */
    public static synchronized LOVBean ACCMASBANKSUB() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKSUB",
                Accmas.class,
                ACCMASBANKSUB.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    /**
     * Same Accmas fields as ACCMASBANK, under the identifier ACCMASBANKFORDOC.
     */
    public static synchronized LOVBean ACCMASBANKFORDOC() {
        LOVBean navigation = new LOVBean(
                "ACCMASBANKFORDOC",
                Accmas.class,
                ACCMASBANKFORDOC.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    /**
     * Same Accmas fields as ACCMASBANK, under the identifier ACCMASSUM.
     */
    public static synchronized LOVBean ACCMASSUM() {
        LOVBean navigation = new LOVBean(
                "ACCMASSUM",
                Accmas.class,
                ACCMASSUM.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    /**
     * Acccat1 uses cat1Id, the same field name as Shopcat1, but reads a different class. The cat
     * id names alone do not tell account and shop categories apart.
     */
    public static synchronized LOVBean ACCCAT1() {
        LOVBean navigation = new LOVBean(
                "ACCCAT1",
                Acccat1.class,
                ACCCAT1.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    /**
     * Acccat2 rows are listed by cat2Id and name.
     */
    public static synchronized LOVBean ACCCAT2() {
        LOVBean navigation = new LOVBean(
                "ACCCAT2",
                Acccat2.class,
                ACCCAT2.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    /**
     * Acccat3 rows are listed by cat3Id and name, the last numbered account category.
     */
    public static synchronized LOVBean ACCCAT3() {
        LOVBean navigation = new LOVBean(
                "ACCCAT3",
                Acccat3.class,
                ACCCAT3.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    /**
     * PosShoptypeMas rows are listed by shoptypeId and name.
     */
    public static synchronized LOVBean SHOPTYPE() {
        LOVBean navigation = new LOVBean(
                "SHOPTYPE",
                PosShoptypeMas.class,
                SHOPTYPE.class,
                new String[]{"shoptypeId", "name"}
        );
        return navigation;
    }

    /**
     * PosShopZone uses zoneId as its first field. CUSTOMERADDR also lists a zoneId field.
     */
    public static synchronized LOVBean SHOPZONE() {
        LOVBean navigation = new LOVBean(
                "SHOPZONE",
                PosShopZone.class,
                SHOPZONE.class,
                new String[]{"zoneId", "name"}
        );
        return navigation;
    }

    /**
     * Wfevent rows are listed by eventId and name.
     */
    public static synchronized LOVBean WFEVENT() {
        LOVBean navigation = new LOVBean(
                "WFEVENT",
                Wfevent.class,
                WFEVENT.class,
                new String[]{"eventId", "name"}
        );
        return navigation;
    }

    /**
     * Wffunc rows are listed by funcId and name. WFNODE and WFTASK both list funcId as their third
     * field.
     */
    public static synchronized LOVBean WFFUNC() {
        LOVBean navigation = new LOVBean(
                "WFFUNC",
                Wffunc.class,
                WFFUNC.class,
                new String[]{"funcId", "name"}
        );
        return navigation;
    }

    /**
     * Wfnode carries funcId after nodeId and name.
     */
    public static synchronized LOVBean WFNODE() {
        LOVBean navigation = new LOVBean(
                "WFNODE",
                Wfnode.class,
                WFNODE.class,
                new String[]{"nodeId", "name", "funcId"}
        );
        return navigation;
    }

    /**
     * Wftask carries funcId after taskId and name, matching WFNODE's third field.
     */
    public static synchronized LOVBean WFTASK() {
        LOVBean navigation = new LOVBean(
                "WFTASK",
                Wftask.class,
                WFTASK.class,
                new String[]{"taskId", "name", "funcId"}
        );
        return navigation;
    }

    /**
     * Wfteam adds teamUserId as a third field.
     */
    public static synchronized LOVBean WFTEAM() {
        LOVBean navigation = new LOVBean(
                "WFTEAM",
                Wfteam.class,
                WFTEAM.class,
                new String[]{"teamId", "name", "teamUserId"}
        );
        return navigation;
    }

    /**
     * Wftype rows are listed by typeId and name.
     */
    public static synchronized LOVBean WFTYPE() {
        LOVBean navigation = new LOVBean(
                "WFTYPE",
                Wftype.class,
                WFTYPE.class,
                new String[]{"typeId", "name"}
        );
        return navigation;
    }

    /**
     * Wfcheck rows are listed by checkId and name.
     */
    public static synchronized LOVBean WFCHECK() {
        LOVBean navigation = new LOVBean(
                "WFCHECK",
                Wfcheck.class,
                WFCHECK.class,
                new String[]{"checkId", "name"}
        );
        return navigation;
    }

    /**
     * A single-field list: EpSynTable offers only tableName.
     */
    public static synchronized LOVBean EPTABLE() {
        LOVBean navigation = new LOVBean(
                "EPTABLE",
                EpSynTable.class,
                EPTABLE.class,
                new String[]{"tableName"}
        );
        return navigation;
    }

    /**
     * Reads Epbexgtab despite the COL in its identifier, and offers only tableName.
     */
    public static synchronized LOVBean EPBEXGTABCOL() {
        LOVBean navigation = new LOVBean(
                "EPBEXGTABCOL",
                Epbexgtab.class,
                EPBEXGTABCOL.class,
                new String[]{"tableName"}
        );
        return navigation;
    }

    /**
     * Epbexgtabcol puts colName before tableName. The second field shares its name with the single
     * field of EPBEXGTABCOL.
     */
    public static synchronized LOVBean EPBEXGTABCOLNAME() {
        LOVBean navigation = new LOVBean(
                "EPBEXGTABCOLNAME",
                Epbexgtabcol.class,
                EPBEXGTABCOLNAME.class,
                new String[]{"colName", "tableName"}
        );
        return navigation;
    }

    /**
     * Crmactivity rows are listed by activityId and name.
     */
    public static synchronized LOVBean CRMACTIVITY() {
        LOVBean navigation = new LOVBean(
                "CRMACTIVITY",
                Crmactivity.class,
                CRMACTIVITY.class,
                new String[]{"activityId", "name"}
        );
        return navigation;
    }

    /**
     * Crmsubject rows are listed by subjectId and name. DASHBOARDSUBJECT uses the same first field
     * name on a different class.
     */
    public static synchronized LOVBean CRMSUBJECT() {
        LOVBean navigation = new LOVBean(
                "CRMSUBJECT",
                Crmsubject.class,
                CRMSUBJECT.class,
                new String[]{"subjectId", "name"}
        );
        return navigation;
    }

    /**
     * Dashboardsubject adds sortNum as a third field.
     */
    public static synchronized LOVBean DASHBOARDSUBJECT() {
        LOVBean navigation = new LOVBean(
                "DASHBOARDSUBJECT",
                Dashboardsubject.class,
                DASHBOARDSUBJECT.class,
                new String[]{"subjectId", "name", "sortNum"}
        );
        return navigation;
    }

    /**
     * Csrtype rows are listed by csrtypeId and name. The CSR definitions that follow share this
     * shape.
     */
    public static synchronized LOVBean CSRTYPE() {
        LOVBean navigation = new LOVBean(
                "CSRTYPE",
                Csrtype.class,
                CSRTYPE.class,
                new String[]{"csrtypeId", "name"}
        );
        return navigation;
    }

    /**
     * Csrclaim rows are listed by csrclaimId and name.
     */
    public static synchronized LOVBean CSRCLAIM() {
        LOVBean navigation = new LOVBean(
                "CSRCLAIM",
                Csrclaim.class,
                CSRCLAIM.class,
                new String[]{"csrclaimId", "name"}
        );
        return navigation;
    }

    /**
     * Csrclose rows are listed by csrcloseId and name.
     */
    public static synchronized LOVBean CSRCLOSE() {
        LOVBean navigation = new LOVBean(
                "CSRCLOSE",
                Csrclose.class,
                CSRCLOSE.class,
                new String[]{"csrcloseId", "name"}
        );
        return navigation;
    }

    /**
     * Csrrate rows are listed by csrrateId and name.
     */
    public static synchronized LOVBean CSRRATE() {
        LOVBean navigation = new LOVBean(
                "CSRRATE",
                Csrrate.class,
                CSRRATE.class,
                new String[]{"csrrateId", "name"}
        );
        return navigation;
    }

    /**
     * Csractivity rows are listed by csractivityId and name.
     */
    public static synchronized LOVBean CSRACTIVITY() {
        LOVBean navigation = new LOVBean(
                "CSRACTIVITY",
                Csractivity.class,
                CSRACTIVITY.class,
                new String[]{"csractivityId", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat1 through Shopcat8 each get a plain and a CROSSORG definition. All list the numbered
     * cat id and name, with ids matching the category pairs in POSSHOPVIEW.
     */
    public static synchronized LOVBean SHOPCAT1() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT1",
                Shopcat1.class,
                SHOPCAT1.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat2 with cat2Id and name.
     */
    public static synchronized LOVBean SHOPCAT2() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT2",
                Shopcat2.class,
                SHOPCAT2.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat3 with cat3Id and name, the deepest level that POSSHOPVIEWCAMASSIGN also shows.
     */
    public static synchronized LOVBean SHOPCAT3() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT3",
                Shopcat3.class,
                SHOPCAT3.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat4 with cat4Id and name.
     */
    public static synchronized LOVBean SHOPCAT4() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT4",
                Shopcat4.class,
                SHOPCAT4.class,
                new String[]{"cat4Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat5 with cat5Id and name.
     */
    public static synchronized LOVBean SHOPCAT5() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT5",
                Shopcat5.class,
                SHOPCAT5.class,
                new String[]{"cat5Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat6 with cat6Id and name.
     */
    public static synchronized LOVBean SHOPCAT6() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT6",
                Shopcat6.class,
                SHOPCAT6.class,
                new String[]{"cat6Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat7 with cat7Id and name.
     */
    public static synchronized LOVBean SHOPCAT7() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT7",
                Shopcat7.class,
                SHOPCAT7.class,
                new String[]{"cat7Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat8 with cat8Id and name, the last category level in POSSHOPVIEW.
     */
    public static synchronized LOVBean SHOPCAT8() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT8",
                Shopcat8.class,
                SHOPCAT8.class,
                new String[]{"cat8Id", "name"}
        );
        return navigation;
    }

    /**
     * Same Shopcat1 fields as SHOPCAT1. Only the CROSSORG identifier and type differ, and that
     * holds for all eight cross-org category lists.
     */
    public static synchronized LOVBean SHOPCAT1CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT1CROSSORG",
                Shopcat1.class,
                SHOPCAT1CROSSORG.class,
                new String[]{"cat1Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat2 with cat2Id and name, under the identifier SHOPCAT2CROSSORG.
     */
    public static synchronized LOVBean SHOPCAT2CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT2CROSSORG",
                Shopcat2.class,
                SHOPCAT2CROSSORG.class,
                new String[]{"cat2Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat3 with cat3Id and name, under the identifier SHOPCAT3CROSSORG.
     */
    public static synchronized LOVBean SHOPCAT3CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT3CROSSORG",
                Shopcat3.class,
                SHOPCAT3CROSSORG.class,
                new String[]{"cat3Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat4 with cat4Id and name, under the identifier SHOPCAT4CROSSORG.
     */
    public static synchronized LOVBean SHOPCAT4CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT4CROSSORG",
                Shopcat4.class,
                SHOPCAT4CROSSORG.class,
                new String[]{"cat4Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat5 with cat5Id and name, under the identifier SHOPCAT5CROSSORG.
     */
    public static synchronized LOVBean SHOPCAT5CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT5CROSSORG",
                Shopcat5.class,
                SHOPCAT5CROSSORG.class,
                new String[]{"cat5Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat6 with cat6Id and name, under the identifier SHOPCAT6CROSSORG.
     */
    public static synchronized LOVBean SHOPCAT6CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT6CROSSORG",
                Shopcat6.class,
                SHOPCAT6CROSSORG.class,
                new String[]{"cat6Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat7 with cat7Id and name, under the identifier SHOPCAT7CROSSORG.
     */
    public static synchronized LOVBean SHOPCAT7CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT7CROSSORG",
                Shopcat7.class,
                SHOPCAT7CROSSORG.class,
                new String[]{"cat7Id", "name"}
        );
        return navigation;
    }

    /**
     * Shopcat8 with cat8Id and name, under the identifier SHOPCAT8CROSSORG.
     */
    public static synchronized LOVBean SHOPCAT8CROSSORG() {
        LOVBean navigation = new LOVBean(
                "SHOPCAT8CROSSORG",
                Shopcat8.class,
                SHOPCAT8CROSSORG.class,
                new String[]{"cat8Id", "name"}
        );
        return navigation;
    }

    /**
     * Jobtype rows are listed by jobtypeId and name.
     */
    public static synchronized LOVBean JOBTYPE() {
        LOVBean navigation = new LOVBean(
                "JOBTYPE",
                Jobtype.class,
                JOBTYPE.class,
                new String[]{"jobtypeId", "name"}
        );
        return navigation;
    }

    /**
     * The identifier is MTMAS but the source class is MtMap, with fields mapId and mapName. A
     * search by class name will not find this definition under its identifier.
     */
    public static synchronized LOVBean MTMAS() {
        LOVBean navigation = new LOVBean(
                "MTMAS",
                MtMap.class,
                MTMAS.class,
                new String[]{"mapId", "mapName"}
        );
        return navigation;
    }

    /**
     * Despite the TIMESLOT in its identifier, this reads Deliveryzone and lists dlyZoneId and
     * name, not the DeliveryTimeslot fields.
     */
    public static synchronized LOVBean DLYTIMESLOT() {
        LOVBean navigation = new LOVBean(
                "DLYTIMESLOT",
                Deliveryzone.class,
                DLYTIMESLOT.class,
                new String[]{"dlyZoneId", "name"}
        );
        return navigation;
    }

    /**
     * Same Deliveryzone fields as DLYTIMESLOT, under the identifier DLYTIMESLOTB.
     */
    public static synchronized LOVBean DLYTIMESLOTB() {
        LOVBean navigation = new LOVBean(
                "DLYTIMESLOTB",
                Deliveryzone.class,
                DLYTIMESLOTB.class,
                new String[]{"dlyZoneId", "name"}
        );
        return navigation;
    }

    /**
     * EpConstructor rows are listed by constructorId and name, shared with CONSTRUCTORORG.
     */
    public static synchronized LOVBean CONSTRUCTOR() {
        LOVBean navigation = new LOVBean(
                "CONSTRUCTOR",
                EpConstructor.class,
                CONSTRUCTOR.class,
                new String[]{"constructorId", "name"}
        );
        return navigation;
    }

    /**
     * EpUserGroup rows are listed by userGroupId and name. USERGRPVIEW reads EpUserAll instead.
     */
    public static synchronized LOVBean USERGRP() {
        LOVBean navigation = new LOVBean(
                "USERGRP",
                EpUserGroup.class,
                USERGRP.class,
                new String[]{"userGroupId", "name"}
        );
        return navigation;
    }

    /**
     * Same EpConstructor fields as CONSTRUCTOR, under the identifier CONSTRUCTORORG.
     */
    public static synchronized LOVBean CONSTRUCTORORG() {
        LOVBean navigation = new LOVBean(
                "CONSTRUCTORORG",
                EpConstructor.class,
                CONSTRUCTORORG.class,
                new String[]{"constructorId", "name"}
        );
        return navigation;
    }

    /**
     * Bommas lists stkId, name, model and uomId, the same first four fields as the Stkmas
     * definitions but without nameLang.
     */
    public static synchronized LOVBean BOMMAS() {
        LOVBean navigation = new LOVBean(
                "BOMMAS",
                Bommas.class,
                BOMMAS.class,
                new String[]{"stkId", "name", "model", "uomId"}
        );
        return navigation;
    }

    /**
     * Bommat lists matNo first, then both stkId and stkIdMat.
     */
    public static synchronized LOVBean BOMMATNO() {
        LOVBean navigation = new LOVBean(
                "BOMMATNO",
                Bommat.class,
                BOMMATNO.class,
                new String[]{"matNo", "stkId", "stkIdMat"}
        );
        return navigation;
    }

    /**
     * Wotype uses description as its second field.
     */
    public static synchronized LOVBean WOTYPE() {
        LOVBean navigation = new LOVBean(
                "WOTYPE",
                Wotype.class,
                WOTYPE.class,
                new String[]{"wotypeId", "description"}
        );
        return navigation;
    }

    /**
     * Seventh Accmas definition, with the same accId, accName and glaccgroupId fields as
     * ACCMASBANK.
     */
    public static synchronized LOVBean ACCMASALLORG() {
        LOVBean navigation = new LOVBean(
                "ACCMASALLORG",
                Accmas.class,
                ACCMASALLORG.class,
                new String[]{"accId", "accName", "glaccgroupId"}
        );
        return navigation;
    }

    /**
     * EpDept lists both name and deptName after deptId. DEPTFROMORG and DEPTTOORG repeat this
     * list.
     */
    public static synchronized LOVBean DEPTORG() {
        LOVBean navigation = new LOVBean(
                "DEPTORG",
                EpDept.class,
                DEPTORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    /**
     * Same EpDept fields as DEPTORG, under the identifier DEPTFROMORG.
     */
    public static synchronized LOVBean DEPTFROMORG() {
        LOVBean navigation = new LOVBean(
                "DEPTFROMORG",
                EpDept.class,
                DEPTFROMORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    /**
     * Same EpDept fields as DEPTORG, under the identifier DEPTTOORG.
     */
    public static synchronized LOVBean DEPTTOORG() {
        LOVBean navigation = new LOVBean(
                "DEPTTOORG",
                EpDept.class,
                DEPTTOORG.class,
                new String[]{"deptId", "name", "deptName"}
        );
        return navigation;
    }

    /**
     * Same Stkgl fields as STKGL, under the identifier STKGLORG.
     */
    public static synchronized LOVBean STKGLORG() {
        LOVBean navigation = new LOVBean(
                "STKGLORG",
                Stkgl.class,
                STKGLORG.class,
                new String[]{"stkglId", "name"}
        );
        return navigation;
    }

    /**
     * Storetype rows are listed by storetypeId and name, shared with STORETYPEORG.
     */
    public static synchronized LOVBean STORETYPE() {
        LOVBean navigation = new LOVBean(
                "STORETYPE",
                Storetype.class,
                STORETYPE.class,
                new String[]{"storetypeId", "name"}
        );
        return navigation;
    }

    /**
     * Same Storetype fields as STORETYPE, under the identifier STORETYPEORG.
     */
    public static synchronized LOVBean STORETYPEORG() {
        LOVBean navigation = new LOVBean(
                "STORETYPEORG",
                Storetype.class,
                STORETYPEORG.class,
                new String[]{"storetypeId", "name"}
        );
        return navigation;
    }

    /**
     * Supplier with suppId, name and nameLang. SUPPLIERINORG lists the same three fields.
     */
    public static synchronized LOVBean SUPPLIERORG() {
        LOVBean navigation = new LOVBean(
                "SUPPLIERORG",
                Supplier.class,
                SUPPLIERORG.class,
                new String[]{"suppId", "name", "nameLang"}
        );
        return navigation;
    }

    /**
     * The four tax definitions all read EpTax with taxId and name, so the input/output and active
     * distinctions live only in the identifier and type.
     */
    public static synchronized LOVBean INPUTTAXORG() {
        LOVBean navigation = new LOVBean(
                "INPUTTAXORG",
                EpTax.class,
                INPUTTAXORG.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    /**
     * EpTax with taxId and name, under the identifier INPUTTAXORGACTIVE.
     */
    public static synchronized LOVBean INPUTTAXORGACTIVE() {
        LOVBean navigation = new LOVBean(
                "INPUTTAXORGACTIVE",
                EpTax.class,
                INPUTTAXORGACTIVE.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    /**
     * EpTax with taxId and name, under the identifier OUTPUTTAXORG.
     */
    public static synchronized LOVBean OUTPUTTAXORG() {
        LOVBean navigation = new LOVBean(
                "OUTPUTTAXORG",
                EpTax.class,
                OUTPUTTAXORG.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    /**
     * EpTax with taxId and name, under the identifier OUTPUTTAXORGACTIVE.
     */
    public static synchronized LOVBean OUTPUTTAXORGACTIVE() {
        LOVBean navigation = new LOVBean(
                "OUTPUTTAXORGACTIVE",
                EpTax.class,
                OUTPUTTAXORGACTIVE.class,
                new String[]{"taxId", "name"}
        );
        return navigation;
    }

    /**
     * EpCurr rows are listed by currId and name. currId also appears in POSPM, BANKMASACCACC and
     * ACCCUSTSUPP.
     */
    public static synchronized LOVBean CURRORG() {
        LOVBean navigation = new LOVBean(
                "CURRORG",
                EpCurr.class,
                CURRORG.class,
                new String[]{"currId", "name"}
        );
        return navigation;
    }

	/**
	 * From here on the bean is returned straight from the constructor with no local variable. The
	 * result is the same as the earlier build-then-return form. EpTerm lists termId, the field
	 * name every Customer list except CUSTOMERINORG ends with.
	 */
	public static synchronized LOVBean TERMORG() {
		return new LOVBean("TERMORG", EpTerm.class, TERMORG.class, 
				new String[] {"termId", "name"});
	}

	/**
	 * Same Routemas fields, routeId and description, as ROUTE.
	 */
	public static synchronized LOVBean ROUTEORG() {
		return new LOVBean("ROUTEORG", Routemas.class, ROUTEORG.class, 
				new String[] {"routeId", "description"});
	}

	/**
	 * Storemas with orgId as a third field, unlike STOREMASORGALLSTATUS.
	 */
	public static synchronized LOVBean STOREMASORG() {
		return new LOVBean("STOREMASORG", Storemas.class, STOREMASORG.class, 
				new String[] {"storeId", "name", "orgId"});
	}

	/**
	 * Storemas with only storeId and name, so it has one field fewer than STOREMASORG.
	 */
	public static synchronized LOVBean STOREMASORGALLSTATUS() {
		return new LOVBean("STOREMASORGALLSTATUS", Storemas.class, STOREMASORGALLSTATUS.class, 
				new String[] {"storeId", "name"});
	}
	
	/**
	 * The identifier is ACCORG but the source is Csmas, listed by csId, name and nameLang.
	 */
	public static synchronized LOVBean ACCORG() {
		return new LOVBean("ACCORG", Csmas.class, ACCORG.class, 
				new String[] {"csId", "name", "nameLang"});
	}
	
	/**
	 * EpUserAll adds smsPhone after userId, name and nameLang.
	 */
	public static synchronized LOVBean USERGRPVIEW() {
		return new LOVBean("USERGRPVIEW", EpUserAll.class, USERGRPVIEW.class, 
				new String[] {"userId", "name", "nameLang", "smsPhone"});
	}
	
	/**
	 * EpEmpAll rows are listed by empId and name, shared with EPEMPALLCROSSORG.
	 */
	public static synchronized LOVBean EPEMPALL() {
		return new LOVBean("EPEMPALL", EpEmpAll.class, EPEMPALL.class, 
				new String[] {"empId", "name"});
	}
	
	/**
	 * Same EpEmpAll fields as EPEMPALL, under the identifier EPEMPALLCROSSORG.
	 */
	public static synchronized LOVBean EPEMPALLCROSSORG() {
		return new LOVBean("EPEMPALLCROSSORG", EpEmpAll.class, EPEMPALLCROSSORG.class, 
				new String[] {"empId", "name"});
	}
	
	/**
	 * The identifier is DISTFORMULA and the source is GoodsDistFormula, listed by formulaId and
	 * name.
	 */
	public static synchronized LOVBean DISTFORMULA() {
		return new LOVBean("DISTFORMULA", GoodsDistFormula.class, DISTFORMULA.class, 
				new String[] {"formulaId", "name"});
	}
	
	/**
	 * PosMcGrp uses mcgrpId as its first field, not mcId as in POSMCCODE.
	 */
	public static synchronized LOVBean POSMCGRP() {
		return new LOVBean("POSMCGRP", PosMcGrp.class, POSMCGRP.class, 
				new String[] {"mcgrpId", "name"});
	}
	
	/**
	 * Wfnodegroup rows are listed by wfnodegroupId and name.
	 */
	public static synchronized LOVBean WFNODEGROUP() {
		return new LOVBean("WFNODEGROUP", Wfnodegroup.class, WFNODEGROUP.class, 
				new String[] {"wfnodegroupId", "name"});
	}
	
	/**
	 * Notetype rows are listed by notetypeId and name.
	 */
	public static synchronized LOVBean NOTETYPE() {
		return new LOVBean("NOTETYPE", Notetype.class, NOTETYPE.class, 
				new String[] {"notetypeId", "name"});
	}
	
	/**
	 * Bankmasacc lists accId then bankId. BANKMASACCACC reads the same class but leads with
	 * bankAcc.
	 */
	public static synchronized LOVBean BANKMASACC() {
		return new LOVBean("BANKMASACC", Bankmasacc.class, BANKMASACC.class, 
				new String[] {"accId", "bankId"});
	}
	
	/**
	 * Four Bankmasacc fields led by bankAcc, with accId moved to third place and currId added.
	 */
	public static synchronized LOVBean BANKMASACCACC() {
		return new LOVBean("BANKMASACCACC", Bankmasacc.class, BANKMASACCACC.class, 
				new String[] {"bankAcc", "bankId", "accId", "currId"});
	}
	
	/**
	 * BankmasSurcharge lists bankId last, after surchargeId, name and remark.
	 */
	public static synchronized LOVBean BANKMASSURCHARGE() {
		return new LOVBean("BANKMASSURCHARGE", BankmasSurcharge.class, BANKMASSURCHARGE.class, 
				new String[] {"surchargeId", "name", "remark", "bankId"});
	}
	
	/**
	 * Pointadjtype uses adjtypeId as its first field.
	 */
	public static synchronized LOVBean POINTADJTYPE() {
		return new LOVBean("POINTADJTYPE", Pointadjtype.class, POINTADJTYPE.class, 
				new String[] {"adjtypeId", "name"});
	}
	
	/**
	 * A single-field list: PosPrintVariable offers only variable.
	 */
	public static synchronized LOVBean POSPRNVAR() {
		return new LOVBean("POSPRNVAR", PosPrintVariable.class, POSPRNVAR.class, 
				new String[] {"variable"});
	}
	
	/**
	 * Same single variable field as POSPRNVAR, read from PosdayendPrintVariable.
	 */
	public static synchronized LOVBean POSDAYENDPRNVAR() {
		return new LOVBean("POSDAYENDPRNVAR", PosdayendPrintVariable.class, POSDAYENDPRNVAR.class, 
				new String[] {"variable"});
	}
	
	/**
	 * Routeopt lists optNo first, then routeId and description, the two fields ROUTE uses.
	 */
	public static synchronized LOVBean ROUTEOPT() {
		return new LOVBean("ROUTEOPT", Routeopt.class, ROUTEOPT.class, 
				new String[] {"optNo", "routeId", "description"});
	}
	
	/**
	 * EpWeatherCity lists cityCode rather than an id-suffixed field.
	 */
	public static synchronized LOVBean WEATHERCITY() {
		return new LOVBean("WEATHERCITY", EpWeatherCity.class, WEATHERCITY.class, 
				new String[] {"cityCode", "name"});
	}

	/**
	 * EpPack rows are listed by packId and packName.
	 */
	public static synchronized LOVBean PACK() {
		return new LOVBean("PACK", EpPack.class, PACK.class, 
				new String[] {"packId", "packName"});
	}

	/**
	 * StoremasLocView with storeId and name, the same two fields as STOREMASORGALLSTATUS but from
	 * a view.
	 */
	public static synchronized LOVBean STOREMASLOC() {
		return new LOVBean("STOREMASLOC", StoremasLocView.class, STOREMASLOC.class, 
				new String[] {"storeId", "name"});
	}
	
	/**
	 * Same StoremasLocView fields as STOREMASLOC, under the identifier STOREMASLOC3.
	 */
	public static synchronized LOVBean STOREMASLOC3() {
		return new LOVBean("STOREMASLOC3", StoremasLocView.class, STOREMASLOC3.class, 
				new String[] {"storeId", "name"});
	}
	
	/**
	 * EpRockkey lists rockey and statusFlg.
	 */
	public static synchronized LOVBean ROCKKEY() {
		return new LOVBean("ROCKKEY", EpRockkey.class, ROCKKEY.class, 
				new String[] {"rockey", "statusFlg"});
	}
	
	/**
	 * EpSysLov is listed by lovId and lovName, while LOV reads Lov with lovId and name.
	 */
	public static synchronized LOVBean LOVMAS() {
		return new LOVBean("LOVMAS", EpSysLov.class, LOVMAS.class, 
				new String[] {"lovId", "lovName"});
	}
	
	/**
	 * Lov with lovId and name. The second field is name, not lovName as in LOVMAS.
	 */
	public static synchronized LOVBean LOV() {
		return new LOVBean("LOV", Lov.class, LOV.class, 
				new String[] {"lovId", "name"});
	}
	
	/**
	 * EpLang lists charset and description.
	 */
	public static synchronized LOVBean LANG() {
		return new LOVBean("LANG", EpLang.class, LANG.class, 
				new String[] {"charset", "description"});
	}
	
	/**
	 * Uses the five-argument constructor with an empty TransformSupport array and combinedKey.
	 * That field name is not in the listed fields and differs from the recKey passed by LOCUSER
	 * and POSDISCMASASSIGN.
	 */
	public static synchronized LOVBean LOCROLE() {
		return new LOVBean("LOCROLE", LocRoleView.class, LOCROLE.class, 
				new String[] {"locId", "locName", "roleId", "roleName"},
				new TransformSupport[] {},
				"combinedKey");
	}
	
	/**
	 * Five-argument form with an empty TransformSupport array and recKey. The four listed fields
	 * pair a location with a user, just as LOCROLE pairs one with a role.
	 */
	public static synchronized LOVBean LOCUSER() {
		return new LOVBean("LOCUSER", LocUserView.class, LOCUSER.class, 
				new String[] {"locId", "locName", "userId", "userName"},
				new TransformSupport[] {},
				"recKey");
	}
	
	/**
	 * Customer with orgId as the last of seven fields and no termId. The position of orgId differs
	 * from CUSTOMERCROSSORG, where it follows customercatId.
	 */
	public static synchronized LOVBean CUSTOMERINORG() {
		return new LOVBean("CUSTOMERINORG", Customer.class, CUSTOMERINORG.class, 
				new String[] {"custId", "name", "nameLang", "customercatId", 
				"phone", "smsPhone", "orgId"});
	}
	
	/**
	 * Same Supplier fields as SUPPLIERORG, under the identifier SUPPLIERINORG.
	 */
	public static synchronized LOVBean SUPPLIERINORG() {
		return new LOVBean("SUPPLIERINORG", Supplier.class, SUPPLIERINORG.class, 
				new String[] {"suppId", "name", "nameLang"});
	}
	
	/**
	 * EpEmpGroup rows are listed by empGroupId and name, shared with EMPGROUPORG.
	 */
	public static synchronized LOVBean EMPGROUP() {
		return new LOVBean("EMPGROUP", EpEmpGroup.class, EMPGROUP.class, 
				new String[] {"empGroupId", "name"});
	}
	
	/**
	 * Same EpEmpGroup fields as EMPGROUP, under the identifier EMPGROUPORG.
	 */
	public static synchronized LOVBean EMPGROUPORG() {
		return new LOVBean("EMPGROUPORG", EpEmpGroup.class, EMPGROUPORG.class, 
				new String[] {"empGroupId", "name"});
	}
	
	/**
	 * Lcfmas rows are listed by lcfId and name.
	 */
	public static synchronized LOVBean LCFMAS() {
		return new LOVBean("LCFMAS", Lcfmas.class, LCFMAS.class, 
				new String[] {"lcfId", "name"});
	}

	/**
	 * Prostoremas uses procureId as its first field.
	 */
	public static synchronized LOVBean PROSTOREMAS() {
		return new LOVBean("PROSTOREMAS", Prostoremas.class, PROSTOREMAS.class, 
				new String[] {"procureId", "name"});
	}
	
	/**
	 * Shopcuststoremas lists csId, name and accType. SHOPCUSTSTOREFORPKL and both Acccashflowmas
	 * lists use the same three field names.
	 */
	public static synchronized LOVBean SHOPCUSTSTOREMAS() {
		return new LOVBean("SHOPCUSTSTOREMAS", Shopcuststoremas.class, SHOPCUSTSTOREMAS.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	/**
	 * Same Shopcuststoremas fields as SHOPCUSTSTOREMAS, under the identifier SHOPCUSTSTOREFORPKL.
	 */
	public static synchronized LOVBean SHOPCUSTSTOREFORPKL() {
		return new LOVBean("SHOPCUSTSTOREFORPKL", Shopcuststoremas.class, SHOPCUSTSTOREFORPKL.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	/**
	 * Acccashflowmas with csId, name and accType, the same field names as the Shopcuststoremas
	 * lists.
	 */
	public static synchronized LOVBean ACCCASHFLOWMASL() {
		return new LOVBean("ACCCASHFLOWMASL", Acccashflowmas.class, ACCCASHFLOWMASL.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	/**
	 * Same Acccashflowmas fields as ACCCASHFLOWMASL, under the identifier ACCCASHFLOWMASR.
	 */
	public static synchronized LOVBean ACCCASHFLOWMASR() {
		return new LOVBean("ACCCASHFLOWMASR", Acccashflowmas.class, ACCCASHFLOWMASR.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	/**
	 * Fiformular uses forId as its first field.
	 */
	public static synchronized LOVBean FIFORMULAR() {
		return new LOVBean("FIFORMULAR", Fiformular.class, FIFORMULAR.class, 
				new String[] {"forId", "name"});
	}
	
	/**
	 * SbookstkView lists the four core stock fields (stkId, name, model, uomId) and then bookId
	 * instead of nameLang.
	 */
	public static synchronized LOVBean STKMASBOOK() {
		return new LOVBean("STKMASBOOK", SbookstkView.class, STKMASBOOK.class, 
				new String[] {"stkId", "name", "model", "uomId", "bookId"});
	}
	
	/**
	 * Stkmas with five fields ending in nameLang. STKMASINV, STKMASCHARGE, STKMASNON,
	 * STKMASCROSSORG, STKMASINVINPUT and STKMASPURINPUT repeat this list.
	 */
	public static synchronized LOVBean STKMAS() {
		return new LOVBean("STKMAS", Stkmas.class, STKMAS.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	/**
	 * Same five Stkmas fields as STKMAS, under the identifier STKMASINV.
	 */
	public static synchronized LOVBean STKMASINV() {
		return new LOVBean("STKMASINV", Stkmas.class, STKMASINV.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	/**
	 * The standard five Stkmas fields plus barCode1 and barCode2, making seven.
	 */
	public static synchronized LOVBean STKMASINVENQ() {
		return new LOVBean("STKMASINVENQ", Stkmas.class, STKMASINVENQ.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang", "barCode1", "barCode2"});
	}
	
	/**
	 * Same five Stkmas fields as STKMAS, under the identifier STKMASCHARGE.
	 */
	public static synchronized LOVBean STKMASCHARGE() {
		return new LOVBean("STKMASCHARGE", Stkmas.class, STKMASCHARGE.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	/**
	 * Same five Stkmas fields as STKMAS, under the identifier STKMASNON.
	 */
	public static synchronized LOVBean STKMASNON() {
		return new LOVBean("STKMASNON", Stkmas.class, STKMASNON.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	/**
	 * Same five Stkmas fields as STKMAS, under the identifier STKMASCROSSORG.
	 */
	public static synchronized LOVBean STKMASCROSSORG() {
		return new LOVBean("STKMASCROSSORG", Stkmas.class, STKMASCROSSORG.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	/**
	 * Stkmascust leads with stkIdCust and places stkId last, after name.
	 */
	public static synchronized LOVBean STKMASCUST() {
		return new LOVBean("STKMASCUST", Stkmascust.class, STKMASCUST.class, 
				new String[] {"stkIdCust", "name", "stkId"});
	}
	
	/**
	 * Same five Stkmas fields as STKMAS, under the identifier STKMASINVINPUT.
	 */
	public static synchronized LOVBean STKMASINVINPUT() {
		return new LOVBean("STKMASINVINPUT", Stkmas.class, STKMASINVINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	/**
	 * Same five Stkmas fields as STKMAS, under the identifier STKMASPURINPUT.
	 */
	public static synchronized LOVBean STKMASPURINPUT() {
		return new LOVBean("STKMASPURINPUT", Stkmas.class, STKMASPURINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	/**
	 * The standard five Stkmas fields with listPrice added as a sixth.
	 */
	public static synchronized LOVBean STKMASSALESINPUT() {
		return new LOVBean("STKMASSALESINPUT", Stkmas.class, STKMASSALESINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang", "listPrice"});
	}
	
	/**
	 * Stkmassupp mirrors STKMASCUST: stkIdSupp first, then name, then stkId.
	 */
	public static synchronized LOVBean STKMASSUPP() {
		return new LOVBean("STKMASSUPP", Stkmassupp.class, STKMASSUPP.class, 
				new String[] {"stkIdSupp", "name", "stkId"});
	}
	
	/**
	 * Womas with four fields: docId, description, stkId and docDate. WOMASFORWOCLR_OL repeats this
	 * list.
	 */
	public static synchronized LOVBean WOMAS() {
		return new LOVBean("WOMAS", Womas.class, WOMAS.class, 
				new String[] {"docId", "description", "stkId", "docDate"});
	}
	
	/**
	 * Womas with nine fields, adding stock name, model, nameLang, finishQty and deptId after
	 * docDate. WOMAS2_OL repeats this list.
	 */
	public static synchronized LOVBean WOMAS_OL() {
		return new LOVBean("WOMAS_OL", Womas.class, WOMAS_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate",
				"stkName", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	/**
	 * Gwomas carries the same nine field names as WOMAS_OL, but stkName moves to fourth place
	 * ahead of docDate. Positions from index 3 to 4 therefore differ between the two lists.
	 */
	public static synchronized LOVBean GWOMAS_OL() {
		return new LOVBean("GWOMAS_OL", Gwomas.class, GWOMAS_OL.class, 
				new String[] {"docId", "description", "stkId", "stkName",
				"docDate", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	/**
	 * Same nine Womas fields, in the same order, as WOMAS_OL, under the identifier WOMAS2_OL.
	 */
	public static synchronized LOVBean WOMAS2_OL() {
		return new LOVBean("WOMAS2_OL", Womas.class, WOMAS2_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate",
				"stkName", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	/**
	 * Wgrmas lists document fields, a supplier (suppId and name) and product fields built on
	 * stkIdProd.
	 */
	public static synchronized LOVBean WGRMAS_OL() {
		return new LOVBean("WGRMAS_OL", Wgrmas.class, WGRMAS_OL.class, 
				new String[] {"docId", "docDate", "suppId", "name", 
				"stkIdProd", "prodName", "prodModel", "prodNameLang"});
	}
	
	/**
	 * Same four Womas fields as WOMAS, under the identifier WOMASFORWOCLR_OL.
	 */
	public static synchronized LOVBean WOMASFORWOCLR_OL() {
		return new LOVBean("WOMASFORWOCLR_OL", Womas.class, WOMASFORWOCLR_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate"});
	}
	
	/**
	 * Segamount rows are listed by asegId and asegName. Each segment list prefixes its id and name
	 * with its own letter or word.
	 */
	public static synchronized LOVBean SEGAMOUNT() {
		return new LOVBean("SEGAMOUNT", Segamount.class, SEGAMOUNT.class, 
				new String[] {"asegId", "asegName"});
	}
	
	/**
	 * Segdisc rows are listed by dsegId and dsegName.
	 */
	public static synchronized LOVBean SEGDISC() {
		return new LOVBean("SEGDISC", Segdisc.class, SEGDISC.class, 
				new String[] {"dsegId", "dsegName"});
	}
	
	/**
	 * Segprice rows are listed by psegId and psegName.
	 */
	public static synchronized LOVBean SEGPRICE() {
		return new LOVBean("SEGPRICE", Segprice.class, SEGPRICE.class, 
				new String[] {"psegId", "psegName"});
	}
	
	/**
	 * Seghrs rows are listed by hsegId and hsegName.
	 */
	public static synchronized LOVBean SEGHRS() {
		return new LOVBean("SEGHRS", Seghrs.class, SEGHRS.class, 
				new String[] {"hsegId", "hsegName"});
	}
	
	/**
	 * Segday rows are listed by daysegId and daysegName.
	 */
	public static synchronized LOVBean SEGDAY() {
		return new LOVBean("SEGDAY", Segday.class, SEGDAY.class, 
				new String[] {"daysegId", "daysegName"});
	}
	
	/**
	 * Frptformatmas rows are listed by frptformatId and name.
	 */
	public static synchronized LOVBean FRPTFORMATMAS() {
		return new LOVBean("FRPTFORMATMAS", Frptformatmas.class, FRPTFORMATMAS.class, 
				new String[] {"frptformatId", "name"});
	}
	
	/**
	 * Bulletintype rows are listed by bulletintypeId and name.
	 */
	public static synchronized LOVBean BULLETINTYPE() {
		return new LOVBean("BULLETINTYPE", Bulletintype.class, BULLETINTYPE.class, 
				new String[] {"bulletintypeId", "name"});
	}
	
	/**
	 * EpDocType uses doctypeId as its first field.
	 */
	public static synchronized LOVBean EPDOCTYPE() {
		return new LOVBean("EPDOCTYPE", EpDocType.class, EPDOCTYPE.class, 
				new String[] {"doctypeId", "name"});
	}
	
	/**
	 * Misctype rows are listed by misctypeId and name.
	 */
	public static synchronized LOVBean MISCTYPE() {
		return new LOVBean("MISCTYPE", Misctype.class, MISCTYPE.class, 
				new String[] {"misctypeId", "name"});
	}
	
	/**
	 * Podmas rows are listed by podId and name.
	 */
	public static synchronized LOVBean PODMAS() {
		return new LOVBean("PODMAS", Podmas.class, PODMAS.class, 
				new String[] {"podId", "name"});
	}
	
	/**
	 * Stkattr2mas lists stkattr2 with no Id suffix, then name.
	 */
	public static synchronized LOVBean STKATTR2MAS() {
		return new LOVBean("STKATTR2MAS", Stkattr2mas.class, STKATTR2MAS.class, 
				new String[] {"stkattr2", "name"});
	}
	
	/**
	 * CustomerAddr lists fourteen fields led by recKey and covering the full address, location ids
	 * and contact numbers. The bean returned is whatever setIgnoreInitialFilterString(true)
	 * returns, not the bare constructed one.
	 */
	public static synchronized LOVBean CUSTOMERADDR() {
		return new LOVBean("CUSTOMERADDR", CustomerAddr.class, CUSTOMERADDR.class, 
				new String[] {"recKey", "name", "attnTo", "address1", "address2",
				"address3", "address4", "cityId", "stateId", "countryId",
				"zoneId", "postalcode", "phone", "fax"}).
				setIgnoreInitialFilterString(true);
	}
	
	/**
	 * UomView lists six fields: uom, uomName, uomRatio, uomId, uomIdName and sortNum.
	 */
	public static synchronized LOVBean UOMREFSTK() {
		return new LOVBean("UOMREFSTK", UomView.class, UOMREFSTK.class, 
				new String[] {"uom", "uomName", "uomRatio", "uomId", 
				"uomIdName", "sortNum"});
	}
	
	/**
	 * Acccustsupp lists accId and accName first, then currId, contAcc and accType. ACCCUSTSUPPJV
	 * repeats the list.
	 */
	public static synchronized LOVBean ACCCUSTSUPP() {
		return new LOVBean("ACCCUSTSUPP", Acccustsupp.class, ACCCUSTSUPP.class, 
				new String[] {"accId", "accName", "currId", "contAcc", "accType"});
	}
	
	/**
	 * Same five Acccustsupp fields as ACCCUSTSUPP, under the identifier ACCCUSTSUPPJV.
	 */
	public static synchronized LOVBean ACCCUSTSUPPJV() {
		return new LOVBean("ACCCUSTSUPPJV", Acccustsupp.class, ACCCUSTSUPPJV.class, 
				new String[] {"accId", "accName", "currId", "contAcc", "accType"});
	}
	
	/**
	 * Expdistmas lists refId, description and itemRef.
	 */
	public static synchronized LOVBean EXPDISTMAS() {
		return new LOVBean("EXPDISTMAS", Expdistmas.class, EXPDISTMAS.class, 
				new String[] {"refId", "description", "itemRef"});
	}
	
	/**
	 * Mluom uses remark as its second field.
	 */
	public static synchronized LOVBean MLUOM() {
		return new LOVBean("MLUOM", Mluom.class, MLUOM.class, 
				new String[] {"mluomId", "remark"});
	}
	
	/**
	 * Lettertype uses subject as its second field.
	 */
	public static synchronized LOVBean LETTERTYPE() {
		return new LOVBean("LETTERTYPE", Lettertype.class, LETTERTYPE.class, 
				new String[] {"letterId", "subject"});
	}
	
	/**
	 * Qtyarea rows are listed by qtyareaId and name.
	 */
	public static synchronized LOVBean QTYAREA() {
		return new LOVBean("QTYAREA", Qtyarea.class, QTYAREA.class, 
				new String[] {"qtyareaId", "name"});
	}
	
	/**
	 * CustomerContact lists firstName before lastName, while the CrmleadContact lists put lastName
	 * first. Positional readers see the two name fields swapped between these families.
	 */
	public static synchronized LOVBean CUSTCONTACT() {
		return new LOVBean("CUSTCONTACT", CustomerContact.class, CUSTCONTACT.class, 
				new String[] {"firstName", "lastName", "titleId", "position"});
	}
	
	/**
	 * CrmleadContact with lastName first, then firstName, titleId and position.
	 */
	public static synchronized LOVBean CRMLEADCONTACT() {
		return new LOVBean("CRMLEADCONTACT", CrmleadContact.class, CRMLEADCONTACT.class, 
				new String[] {"lastName", "firstName", "titleId", "position"});
	}
	
	/**
	 * Same CrmleadContact fields and order as CRMLEADCONTACT, under the identifier
	 * CRMLEADCONTACT_OL.
	 */
	public static synchronized LOVBean CRMLEADCONTACT_OL() {
		return new LOVBean("CRMLEADCONTACT_OL", CrmleadContact.class, CRMLEADCONTACT_OL.class, 
				new String[] {"lastName", "firstName", "titleId", "position"});
	}
	
	/**
	 * EpRpt lists rptCode, name and appCode. Its third field name matches the first field of the
	 * app definitions.
	 */
	public static synchronized LOVBean EPRPT() {
		return new LOVBean("EPRPT", EpRpt.class, EPRPT.class, 
				new String[] {"rptCode", "name", "appCode"});
	}
	
	/**
	 * Same CustomerContact source and firstName-first order as CUSTCONTACT, under the identifier
	 * CUSTSHOPCONTACT.
	 */
	public static synchronized LOVBean CUSTSHOPCONTACT() {
		return new LOVBean("CUSTSHOPCONTACT", CustomerContact.class, CUSTSHOPCONTACT.class, 
				new String[] {"firstName", "lastName", "titleId", "position"});
	}
	
	/**
	 * BiAppCode lists appCode and appName, the first two field names of the EpApp lists, without
	 * appId.
	 */
	public static synchronized LOVBean BIAPPCODE() {
		return new LOVBean("BIAPPCODE", BiAppCode.class, BIAPPCODE.class, 
				new String[] {"appCode", "appName"});
	}
	
	/**
	 * Csrcollection rows are listed by csrcollectionId and name.
	 */
	public static synchronized LOVBean CSRCOLLECTION() {
		return new LOVBean("CSRCOLLECTION", Csrcollection.class, CSRCOLLECTION.class, 
				new String[] {"csrcollectionId", "name"});
	}
	
	/**
	 * Csrreturn rows are listed by csrreturnId and name.
	 */
	public static synchronized LOVBean CSRRETURN() {
		return new LOVBean("CSRRETURN", Csrreturn.class, CSRRETURN.class, 
				new String[] {"csrreturnId", "name"});
	}
	
	/**
	 * Vaccmas lists accId and accName, the first two Accmas field names, without glaccgroupId.
	 */
	public static synchronized LOVBean VACCMAS() {
		return new LOVBean("VACCMAS", Vaccmas.class, VACCMAS.class, 
				new String[] {"accId", "accName"});
	}
	
	/**
	 * Mlport rows are listed by portId and name.
	 */
	public static synchronized LOVBean MLPORT() {
		return new LOVBean("MLPORT", Mlport.class, MLPORT.class, 
				new String[] {"portId", "name"});
	}

	/**
	 * CashflowCode lists code and name, the same field names as the GlanaDtl series at the start
	 * of the class.
	 */
	public static synchronized LOVBean CASHFLOW() {
		return new LOVBean("CASHFLOW", CashflowCode.class, CASHFLOW.class, 
				new String[] {"code", "name"});
	}
}
