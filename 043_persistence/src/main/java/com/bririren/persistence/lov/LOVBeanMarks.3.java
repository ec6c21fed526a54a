package com.bririren.persistence.lov;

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
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.pst.entity.Acccashflowmas;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.Bankmasacc;
import com.bririren.pst.entity.Bulletintype;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.CrmleadContact;
import com.bririren.pst.entity.Csrcollection;
import com.bririren.pst.entity.Csrreturn;
import com.bririren.pst.entity.Customer;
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
import com.bririren.pst.entity.Routemas;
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
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Wfnodegroup;
import com.bririren.pst.entity.Wgrmas;
import com.bririren.pst.entity.Womas;

public class LOVBeanMarks {

	public static synchronized LOVBean TERMORG() {
		return new LOVBean("TERMORG", EpTerm.class, TERMORG.class, 
				new String[] {"termId", "name"});
	}

	public static synchronized LOVBean ROUTEORG() {
		return new LOVBean("ROUTEORG", Routemas.class, ROUTEORG.class, 
				new String[] {"routeId", "description"});
	}

	public static synchronized LOVBean STOREMASORG() {
		return new LOVBean("STOREMASORG", Storemas.class, STOREMASORG.class, 
				new String[] {"storeId", "name", "orgId"});
	}

	public static synchronized LOVBean STOREMASORGALLSTATUS() {
		return new LOVBean("STOREMASORGALLSTATUS", Storemas.class, STOREMASORGALLSTATUS.class, 
				new String[] {"storeId", "name"});
	}
	
	public static synchronized LOVBean ACCORG() {
		return new LOVBean("ACCORG", Csmas.class, ACCORG.class, 
				new String[] {"csId", "name", "nameLang"});
	}
	
	public static synchronized LOVBean USERGRPVIEW() {
		return new LOVBean("USERGRPVIEW", EpUserAll.class, USERGRPVIEW.class, 
				new String[] {"userId", "name", "nameLang", "smsPhone"});
	}
	
	public static synchronized LOVBean EPEMPALL() {
		return new LOVBean("EPEMPALL", EpEmpAll.class, EPEMPALL.class, 
				new String[] {"empId", "name"});
	}
	
	public static synchronized LOVBean EPEMPALLCROSSORG() {
		return new LOVBean("EPEMPALLCROSSORG", EpEmpAll.class, EPEMPALLCROSSORG.class, 
				new String[] {"empId", "name"});
	}
	
	public static synchronized LOVBean DISTFORMULA() {
		return new LOVBean("DISTFORMULA", GoodsDistFormula.class, DISTFORMULA.class, 
				new String[] {"formulaId", "name"});
	}
	
	public static synchronized LOVBean POSMCGRP() {
		return new LOVBean("POSMCGRP", PosMcGrp.class, POSMCGRP.class, 
				new String[] {"mcgrpId", "name"});
	}
	
	public static synchronized LOVBean WFNODEGROUP() {
		return new LOVBean("WFNODEGROUP", Wfnodegroup.class, WFNODEGROUP.class, 
				new String[] {"wfnodegroupId", "name"});
	}
	
	public static synchronized LOVBean NOTETYPE() {
		return new LOVBean("NOTETYPE", Notetype.class, NOTETYPE.class, 
				new String[] {"notetypeId", "name"});
	}
	
	public static synchronized LOVBean BANKMASACC() {
		return new LOVBean("BANKMASACC", Bankmasacc.class, BANKMASACC.class, 
				new String[] {"accId", "bankId"});
	}
	
	public static synchronized LOVBean BANKMASACCACC() {
		return new LOVBean("BANKMASACCACC", Bankmasacc.class, BANKMASACCACC.class, 
				new String[] {"bankAcc", "bankId", "accId", "currId"});
	}
	
	public static synchronized LOVBean BANKMASSURCHARGE() {
		return new LOVBean("BANKMASSURCHARGE", BankmasSurcharge.class, BANKMASSURCHARGE.class, 
				new String[] {"surchargeId", "name", "remark", "bankId"});
	}
	
	public static synchronized LOVBean POINTADJTYPE() {
		return new LOVBean("POINTADJTYPE", Pointadjtype.class, POINTADJTYPE.class, 
				new String[] {"adjtypeId", "name"});
	}
	
	public static synchronized LOVBean POSPRNVAR() {
		return new LOVBean("POSPRNVAR", PosPrintVariable.class, POSPRNVAR.class, 
				new String[] {"variable"});
	}
	
	public static synchronized LOVBean POSDAYENDPRNVAR() {
		return new LOVBean("POSDAYENDPRNVAR", PosdayendPrintVariable.class, POSDAYENDPRNVAR.class, 
				new String[] {"variable"});
	}
	
	public static synchronized LOVBean ROUTEOPT() {
		return new LOVBean("ROUTEOPT", Routeopt.class, ROUTEOPT.class, 
				new String[] {"optNo", "routeId", "description"});
	}
	
	public static synchronized LOVBean WEATHERCITY() {
		return new LOVBean("WEATHERCITY", EpWeatherCity.class, WEATHERCITY.class, 
				new String[] {"cityCode", "name"});
	}

	public static synchronized LOVBean PACK() {
		return new LOVBean("PACK", EpPack.class, PACK.class, 
				new String[] {"packId", "packName"});
	}

	public static synchronized LOVBean STOREMASLOC() {
		return new LOVBean("STOREMASLOC", StoremasLocView.class, STOREMASLOC.class, 
				new String[] {"storeId", "name"});
	}
	
	public static synchronized LOVBean STOREMASLOC3() {
		return new LOVBean("STOREMASLOC3", StoremasLocView.class, STOREMASLOC3.class, 
				new String[] {"storeId", "name"});
	}
	
	public static synchronized LOVBean ROCKKEY() {
		return new LOVBean("ROCKKEY", EpRockkey.class, ROCKKEY.class, 
				new String[] {"rockey", "statusFlg"});
	}
	
	public static synchronized LOVBean LOVMAS() {
		return new LOVBean("LOVMAS", EpSysLov.class, LOVMAS.class, 
				new String[] {"lovId", "lovName"});
	}
	
	public static synchronized LOVBean LOV() {
		return new LOVBean("LOV", Lov.class, LOV.class, 
				new String[] {"lovId", "name"});
	}
	
	public static synchronized LOVBean LANG() {
		return new LOVBean("LANG", EpLang.class, LANG.class, 
				new String[] {"charset", "description"});
	}
	
	public static synchronized LOVBean LOCROLE() {
		return new LOVBean("LOCROLE", LocRoleView.class, LOCROLE.class, 
				new String[] {"locId", "locName", "roleId", "roleName"},
				new TransformSupport[] {},
				"combinedKey");
	}
	
	public static synchronized LOVBean LOCUSER() {
		return new LOVBean("LOCUSER", LocUserView.class, LOCUSER.class, 
				new String[] {"locId", "locName", "userId", "userName"},
				new TransformSupport[] {},
				"recKey");
	}
	
	public static synchronized LOVBean CUSTOMERINORG() {
		return new LOVBean("CUSTOMERINORG", Customer.class, CUSTOMERINORG.class, 
				new String[] {"custId", "name", "nameLang", "customercatId", 
				"phone", "smsPhone", "orgId"});
	}
	
	public static synchronized LOVBean SUPPLIERINORG() {
		return new LOVBean("SUPPLIERINORG", Supplier.class, SUPPLIERINORG.class, 
				new String[] {"suppId", "name", "nameLang"});
	}
	
	public static synchronized LOVBean EMPGROUP() {
		return new LOVBean("EMPGROUP", EpEmpGroup.class, EMPGROUP.class, 
				new String[] {"empGroupId", "name"});
	}
	
	public static synchronized LOVBean EMPGROUPORG() {
		return new LOVBean("EMPGROUPORG", EpEmpGroup.class, EMPGROUPORG.class, 
				new String[] {"empGroupId", "name"});
	}
	
	public static synchronized LOVBean LCFMAS() {
		return new LOVBean("LCFMAS", Lcfmas.class, LCFMAS.class, 
				new String[] {"lcfId", "name"});
	}

	public static synchronized LOVBean PROSTOREMAS() {
		return new LOVBean("PROSTOREMAS", Prostoremas.class, PROSTOREMAS.class, 
				new String[] {"procureId", "name"});
	}
	
	public static synchronized LOVBean SHOPCUSTSTOREMAS() {
		return new LOVBean("SHOPCUSTSTOREMAS", Shopcuststoremas.class, SHOPCUSTSTOREMAS.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean SHOPCUSTSTOREFORPKL() {
		return new LOVBean("SHOPCUSTSTOREFORPKL", Shopcuststoremas.class, SHOPCUSTSTOREFORPKL.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean ACCCASHFLOWMASL() {
		return new LOVBean("ACCCASHFLOWMASL", Acccashflowmas.class, ACCCASHFLOWMASL.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean ACCCASHFLOWMASR() {
		return new LOVBean("ACCCASHFLOWMASR", Acccashflowmas.class, ACCCASHFLOWMASR.class, 
				new String[] {"csId", "name", "accType"});
	}
	
	public static synchronized LOVBean FIFORMULAR() {
		return new LOVBean("FIFORMULAR", Fiformular.class, FIFORMULAR.class, 
				new String[] {"forId", "name"});
	}
	
	public static synchronized LOVBean STKMASBOOK() {
		return new LOVBean("STKMASBOOK", SbookstkView.class, STKMASBOOK.class, 
				new String[] {"stkId", "name", "model", "uomId", "bookId"});
	}
	
	public static synchronized LOVBean STKMAS() {
		return new LOVBean("STKMAS", Stkmas.class, STKMAS.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASINV() {
		return new LOVBean("STKMASINV", Stkmas.class, STKMASINV.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASINVENQ() {
		return new LOVBean("STKMASINVENQ", Stkmas.class, STKMASINVENQ.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang", "barCode1", "barCode2"});
	}
	
	public static synchronized LOVBean STKMASCHARGE() {
		return new LOVBean("STKMASCHARGE", Stkmas.class, STKMASCHARGE.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASNON() {
		return new LOVBean("STKMASNON", Stkmas.class, STKMASNON.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASCROSSORG() {
		return new LOVBean("STKMASCROSSORG", Stkmas.class, STKMASCROSSORG.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASCUST() {
		return new LOVBean("STKMASCUST", Stkmascust.class, STKMASCUST.class, 
				new String[] {"stkIdCust", "name", "stkId"});
	}
	
	public static synchronized LOVBean STKMASINVINPUT() {
		return new LOVBean("STKMASINVINPUT", Stkmas.class, STKMASINVINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASPURINPUT() {
		return new LOVBean("STKMASPURINPUT", Stkmas.class, STKMASPURINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang"});
	}
	
	public static synchronized LOVBean STKMASSALESINPUT() {
		return new LOVBean("STKMASSALESINPUT", Stkmas.class, STKMASSALESINPUT.class, 
				new String[] {"stkId", "name", "model", "uomId", "nameLang", "listPrice"});
	}
	
	public static synchronized LOVBean STKMASSUPP() {
		return new LOVBean("STKMASSUPP", Stkmassupp.class, STKMASSUPP.class, 
				new String[] {"stkIdSupp", "name", "stkId"});
	}
	
	public static synchronized LOVBean WOMAS() {
		return new LOVBean("WOMAS", Womas.class, WOMAS.class, 
				new String[] {"docId", "description", "stkId", "docDate"});
	}
	
	public static synchronized LOVBean WOMAS_OL() {
		return new LOVBean("WOMAS_OL", Womas.class, WOMAS_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate",
				"stkName", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	public static synchronized LOVBean GWOMAS_OL() {
		return new LOVBean("GWOMAS_OL", Gwomas.class, GWOMAS_OL.class, 
				new String[] {"docId", "description", "stkId", "stkName",
				"docDate", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	public static synchronized LOVBean WOMAS2_OL() {
		return new LOVBean("WOMAS2_OL", Womas.class, WOMAS2_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate",
				"stkName", "stkModel", "stkNameLang", "finishQty", "deptId"});
	}
	
	public static synchronized LOVBean WGRMAS_OL() {
		return new LOVBean("WGRMAS_OL", Wgrmas.class, WGRMAS_OL.class, 
				new String[] {"docId", "docDate", "suppId", "name", 
				"stkIdProd", "prodName", "prodModel", "prodNameLang"});
	}
	
	public static synchronized LOVBean WOMASFORWOCLR_OL() {
		return new LOVBean("WOMASFORWOCLR_OL", Womas.class, WOMASFORWOCLR_OL.class, 
				new String[] {"docId", "description", "stkId", "docDate"});
	}
	
	public static synchronized LOVBean SEGAMOUNT() {
		return new LOVBean("SEGAMOUNT", Segamount.class, SEGAMOUNT.class, 
				new String[] {"asegId", "asegName"});
	}
	
	public static synchronized LOVBean SEGDISC() {
		return new LOVBean("SEGDISC", Segdisc.class, SEGDISC.class, 
				new String[] {"dsegId", "dsegName"});
	}
	
	public static synchronized LOVBean SEGPRICE() {
		return new LOVBean("SEGPRICE", Segprice.class, SEGPRICE.class, 
				new String[] {"psegId", "psegName"});
	}
	
	public static synchronized LOVBean SEGHRS() {
		return new LOVBean("SEGHRS", Seghrs.class, SEGHRS.class, 
				new String[] {"hsegId", "hsegName"});
	}
	
	public static synchronized LOVBean SEGDAY() {
		return new LOVBean("SEGDAY", Segday.class, SEGDAY.class, 
				new String[] {"daysegId", "daysegName"});
	}
	
	public static synchronized LOVBean FRPTFORMATMAS() {
		return new LOVBean("FRPTFORMATMAS", Frptformatmas.class, FRPTFORMATMAS.class, 
				new String[] {"frptformatId", "name"});
	}
	
	public static synchronized LOVBean BULLETINTYPE() {
		return new LOVBean("BULLETINTYPE", Bulletintype.class, BULLETINTYPE.class, 
				new String[] {"bulletintypeId", "name"});
	}
	
	public static synchronized LOVBean EPDOCTYPE() {
		return new LOVBean("EPDOCTYPE", EpDocType.class, EPDOCTYPE.class, 
				new String[] {"doctypeId", "name"});
	}
	
	public static synchronized LOVBean MISCTYPE() {
		return new LOVBean("MISCTYPE", Misctype.class, MISCTYPE.class, 
				new String[] {"misctypeId", "name"});
	}
	
	public static synchronized LOVBean PODMAS() {
		return new LOVBean("PODMAS", Podmas.class, PODMAS.class, 
				new String[] {"podId", "name"});
	}
	
	public static synchronized LOVBean STKATTR2MAS() {
		return new LOVBean("STKATTR2MAS", Stkattr2mas.class, STKATTR2MAS.class, 
				new String[] {"stkattr2", "name"});
	}
	
	public static synchronized LOVBean CUSTOMERADDR() {
		return new LOVBean("CUSTOMERADDR", CustomerAddr.class, CUSTOMERADDR.class, 
				new String[] {"recKey", "name", "attnTo", "address1", "address2",
				"address3", "address4", "cityId", "stateId", "countryId",
				"zoneId", "postalcode", "phone", "fax"}).
				setIgnoreInitialFilterString(true);
	}
	
	public static synchronized LOVBean UOMREFSTK() {
		return new LOVBean("UOMREFSTK", UomView.class, UOMREFSTK.class, 
				new String[] {"uom", "uomName", "uomRatio", "uomId", 
				"uomIdName", "sortNum"});
	}
	
	public static synchronized LOVBean ACCCUSTSUPP() {
		return new LOVBean("ACCCUSTSUPP", Acccustsupp.class, ACCCUSTSUPP.class, 
				new String[] {"accId", "accName", "currId", "contAcc", "accType"});
	}
	
	public static synchronized LOVBean ACCCUSTSUPPJV() {
		return new LOVBean("ACCCUSTSUPPJV", Acccustsupp.class, ACCCUSTSUPPJV.class, 
				new String[] {"accId", "accName", "currId", "contAcc", "accType"});
	}
	
	public static synchronized LOVBean EXPDISTMAS() {
		return new LOVBean("EXPDISTMAS", Expdistmas.class, EXPDISTMAS.class, 
				new String[] {"refId", "description", "itemRef"});
	}
	
	public static synchronized LOVBean MLUOM() {
		return new LOVBean("MLUOM", Mluom.class, MLUOM.class, 
				new String[] {"mluomId", "remark"});
	}
	
	public static synchronized LOVBean LETTERTYPE() {
		return new LOVBean("LETTERTYPE", Lettertype.class, LETTERTYPE.class, 
				new String[] {"letterId", "subject"});
	}
	
	public static synchronized LOVBean QTYAREA() {
		return new LOVBean("QTYAREA", Qtyarea.class, QTYAREA.class, 
				new String[] {"qtyareaId", "name"});
	}
	
	public static synchronized LOVBean CUSTCONTACT() {
		return new LOVBean("CUSTCONTACT", CustomerContact.class, CUSTCONTACT.class, 
				new String[] {"firstName", "lastName", "titleId", "position"});
	}
	
	public static synchronized LOVBean CRMLEADCONTACT() {
		return new LOVBean("CRMLEADCONTACT", CrmleadContact.class, CRMLEADCONTACT.class, 
				new String[] {"lastName", "firstName", "titleId", "position"});
	}
	
	public static synchronized LOVBean CRMLEADCONTACT_OL() {
		return new LOVBean("CRMLEADCONTACT_OL", CrmleadContact.class, CRMLEADCONTACT_OL.class, 
				new String[] {"lastName", "firstName", "titleId", "position"});
	}
	
	public static synchronized LOVBean EPRPT() {
		return new LOVBean("EPRPT", EpRpt.class, EPRPT.class, 
				new String[] {"rptCode", "name", "appCode"});
	}
	
	public static synchronized LOVBean CUSTSHOPCONTACT() {
		return new LOVBean("CUSTSHOPCONTACT", CustomerContact.class, CUSTSHOPCONTACT.class, 
				new String[] {"firstName", "lastName", "titleId", "position"});
	}
	
	public static synchronized LOVBean BIAPPCODE() {
		return new LOVBean("BIAPPCODE", BiAppCode.class, BIAPPCODE.class, 
				new String[] {"appCode", "appName"});
	}
	
	public static synchronized LOVBean CSRCOLLECTION() {
		return new LOVBean("CSRCOLLECTION", Csrcollection.class, CSRCOLLECTION.class, 
				new String[] {"csrcollectionId", "name"});
	}
	
	public static synchronized LOVBean CSRRETURN() {
		return new LOVBean("CSRRETURN", Csrreturn.class, CSRRETURN.class, 
				new String[] {"csrreturnId", "name"});
	}
	
	public static synchronized LOVBean VACCMAS() {
		return new LOVBean("VACCMAS", Vaccmas.class, VACCMAS.class, 
				new String[] {"accId", "accName"});
	}
	
	public static synchronized LOVBean MLPORT() {
		return new LOVBean("MLPORT", Mlport.class, MLPORT.class, 
				new String[] {"portId", "name"});
	}

	public static synchronized LOVBean CASHFLOW() {
		return new LOVBean("CASHFLOW", CashflowCode.class, CASHFLOW.class, 
				new String[] {"code", "name"});
	}
	

}
