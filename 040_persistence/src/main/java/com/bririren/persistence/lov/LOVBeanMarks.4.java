package com.bririren.persistence.lov;

import com.bririren.framework.LOVBean;
import com.bririren.framework.SystemSetting;

public class LOVBeanMarks {
	
	public synchronized static LOVBean PROJMASALL() {
		return new LOVBean("PROJMASALL", LOVBeanClass.getLovBeanClass("PROJMASALL"), OfflineLOV.class, new String[]{"projId", "name"});
	}
	
	public synchronized static LOVBean PROJMASCROSSORGALL() {
		return new LOVBean("PROJMASCROSSORGALL", LOVBeanClass.getLovBeanClass("PROJMASCROSSORGALL"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"projId", "name", "orgId"}:new String[]{"projId", "name"});
	}
	
	public synchronized static LOVBean PROJMASFROMORG() {
		return new LOVBean("PROJMASFROMORG", LOVBeanClass.getLovBeanClass("PROJMASFROMORG"), OfflineLOV.class, new String[]{"projId", "name"});
	}
	
	public synchronized static LOVBean PROJMASTOORG() {
		return new LOVBean("PROJMASTOORG", LOVBeanClass.getLovBeanClass("PROJMASTOORG"), OfflineLOV.class, new String[]{"projId", "name"});
	}
	
		
	public synchronized static LOVBean CUSTOMERCAT() {
		return new LOVBean("CUSTOMERCAT", LOVBeanClass.getLovBeanClass("CUSTOMERCAT"), OfflineLOV.class, new String[]{"customercatId", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT1() {
		return new LOVBean("CUSTOMERCAT1", LOVBeanClass.getLovBeanClass("CUSTOMERCAT1"), OfflineLOV.class, new String[]{"cat1Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT2() {
		return new LOVBean("CUSTOMERCAT2", LOVBeanClass.getLovBeanClass("CUSTOMERCAT2"), OfflineLOV.class, new String[]{"cat2Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT3() {
		return new LOVBean("CUSTOMERCAT3", LOVBeanClass.getLovBeanClass("CUSTOMERCAT3"), OfflineLOV.class, new String[]{"cat3Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT4() {
		return new LOVBean("CUSTOMERCAT4", LOVBeanClass.getLovBeanClass("CUSTOMERCAT4"), OfflineLOV.class, new String[]{"cat4Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT5() {
		return new LOVBean("CUSTOMERCAT5", LOVBeanClass.getLovBeanClass("CUSTOMERCAT5"), OfflineLOV.class, new String[]{"cat5Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT6() {
		return new LOVBean("CUSTOMERCAT6", LOVBeanClass.getLovBeanClass("CUSTOMERCAT6"), OfflineLOV.class, new String[]{"cat6Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT7() {
		return new LOVBean("CUSTOMERCAT7", LOVBeanClass.getLovBeanClass("CUSTOMERCAT7"), OfflineLOV.class, new String[]{"cat7Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT8() {
		return new LOVBean("CUSTOMERCAT8", LOVBeanClass.getLovBeanClass("CUSTOMERCAT8"), OfflineLOV.class, new String[]{"cat8Id", "name"});
	}

	public synchronized static LOVBean CUSTOMERCAT1ORG() {
		return new LOVBean("CUSTOMERCAT1ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT1ORG"), OfflineLOV.class, new String[]{"cat1Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT2ORG() {
		return new LOVBean("CUSTOMERCAT2ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT2ORG"), OfflineLOV.class, new String[]{"cat2Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT3ORG() {
		return new LOVBean("CUSTOMERCAT3ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT3ORG"), OfflineLOV.class, new String[]{"cat3Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT4ORG() {
		return new LOVBean("CUSTOMERCAT4ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT4ORG"), OfflineLOV.class, new String[]{"cat4Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT5ORG() {
		return new LOVBean("CUSTOMERCAT5ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT5ORG"), OfflineLOV.class, new String[]{"cat5Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT6ORG() {
		return new LOVBean("CUSTOMERCAT6ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT6ORG"), OfflineLOV.class, new String[]{"cat6Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT7ORG() {
		return new LOVBean("CUSTOMERCAT7ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT7ORG"), OfflineLOV.class, new String[]{"cat7Id", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERCAT8ORG() {
		return new LOVBean("CUSTOMERCAT8ORG", LOVBeanClass.getLovBeanClass("CUSTOMERCAT8ORG"), OfflineLOV.class, new String[]{"cat8Id", "name"});
	}	
	
	public synchronized static LOVBean CUSTOMERCATCROSSORG() {
		return new LOVBean("CUSTOMERCATCROSSORG", LOVBeanClass.getLovBeanClass("CUSTOMERCATCROSSORG"), OfflineDistinctLOV.class, new String[]{"customercatId", "name"});
	}
	
	public synchronized static LOVBean CUSTOMERGROUP() {
		return new LOVBean("CUSTOMERGROUP", LOVBeanClass.getLovBeanClass("CUSTOMERGROUP"), OfflineLOV.class, new String[]{"customergroupId", "name","nameLang"});
	}
	
	public synchronized static LOVBean CUSTOMERGROUPORG() {
		return new LOVBean("CUSTOMERGROUPORG", LOVBeanClass.getLovBeanClass("CUSTOMERGROUPORG"), OfflineLOV.class, new String[]{"customergroupId", "name","nameLang"});
	}
		
	public synchronized static LOVBean INPUTTAX() {
		return new LOVBean("INPUTTAX", LOVBeanClass.getLovBeanClass("INPUTTAX"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	public synchronized static LOVBean INPUTTAXACTIVE() {
		return new LOVBean("INPUTTAXACTIVE", LOVBeanClass.getLovBeanClass("INPUTTAXACTIVE"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	public synchronized static LOVBean INPUTTAXCROSSORG() {
		return new LOVBean("INPUTTAXCROSSORG", LOVBeanClass.getLovBeanClass("INPUTTAXCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"taxId", "name","orgId"}:new String[]{"taxId", "name"});
	}

	public synchronized static LOVBean OUTPUTTAX() {
		return new LOVBean("OUTPUTTAX", LOVBeanClass.getLovBeanClass("OUTPUTTAX"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	public synchronized static LOVBean OUTPUTTAXCROSSORG() {
		return new LOVBean("OUTPUTTAXCROSSORG", LOVBeanClass.getLovBeanClass("OUTPUTTAXCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"taxId", "name","orgId"}:new String[]{"taxId", "name"});
	}

	public synchronized static LOVBean OUTPUTTAXACTIVE() {
		return new LOVBean("OUTPUTTAXACTIVE", LOVBeanClass.getLovBeanClass("OUTPUTTAXACTIVE"), OfflineLOV.class, new String[]{"taxId", "name"});
	}

	public synchronized static LOVBean TAX() {
		return new LOVBean("TAX", LOVBeanClass.getLovBeanClass("TAX"), OfflineLOV.class, new String[]{"taxId", "name"});
	}
	public synchronized static LOVBean TAXACTIVE() {
		return new LOVBean("TAXACTIVE", LOVBeanClass.getLovBeanClass("TAXACTIVE"), OfflineLOV.class, new String[]{"taxId", "name"});
	}
	public synchronized static LOVBean CURR() {
		return new LOVBean("CURR", LOVBeanClass.getLovBeanClass("CURR"), OfflineLOV.class, new String[]{"currId", "name"});
	}
	public synchronized static LOVBean CURRCROSSORG() {
		return new LOVBean("CURRCROSSORG", LOVBeanClass.getLovBeanClass("CURRCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"currId", "name","orgId"}:new String[]{"currId", "name"});
	}
	
	public synchronized static LOVBean TERM() {
		return new LOVBean("TERM", LOVBeanClass.getLovBeanClass("TERM"), OfflineLOV.class, new String[]{"termId", "name"});
	}	
	
	public synchronized static LOVBean TERMCROSSORG() {
		return new LOVBean("TERMCROSSORG", LOVBeanClass.getLovBeanClass("TERMCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"termId", "name", "orgId"}:new String[]{"termId", "name"});
	}
	public synchronized static LOVBean TERMCROSSORGCUST() {
		return new LOVBean("TERMCROSSORGCUST", LOVBeanClass.getLovBeanClass("TERMCROSSORGCUST"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"termId", "name", "orgId"}:new String[]{"termId", "name"});
	}
	public synchronized static LOVBean TERMCROSSORGSUPP() {
		return new LOVBean("TERMCROSSORGSUPP", LOVBeanClass.getLovBeanClass("TERMCROSSORGSUPP"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"termId", "name", "orgId"}:new String[]{"termId", "name"});
	}
	
	public synchronized static LOVBean CRMCAMPAIGN() {
		return new LOVBean("CRMCAMPAIGN", LOVBeanClass.getLovBeanClass("CRMCAMPAIGN"), OfflineLOV.class, new String[]{"campaignId", "name","fromDate","toDate"});
	}	
	
	public synchronized static LOVBean CRMCAMPAIGNCROSSORG() {
		return new LOVBean("CRMCAMPAIGNCROSSORG", LOVBeanClass.getLovBeanClass("CRMCAMPAIGNCROSSORG"), OfflineDistinctLOV.class, new String[]{"campaignId", "name","fromDate","toDate"});
	}

	public synchronized static LOVBean TRANSPORT() {
		return new LOVBean("TRANSPORT", LOVBeanClass.getLovBeanClass("TRANSPORT"), OfflineLOV.class, new String[]{"transportId", "name","sortNum"});
	}	
	
	public synchronized static LOVBean TRANSPORTCROSSORG() {
		return new LOVBean("TRANSPORTCROSSORG", LOVBeanClass.getLovBeanClass("TRANSPORTCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"transportId", "name", "sortNum", "orgId"}:new String[]{"transportId", "name", "sortNum"});
	}
	public synchronized static LOVBean MARKING() {
		return new LOVBean("MARKING", LOVBeanClass.getLovBeanClass("MARKING"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
	}
	
	public synchronized static LOVBean MARKINGCROSSORG() {
		return new LOVBean("MARKINGCROSSORG", LOVBeanClass.getLovBeanClass("MARKINGCROSSORG"), OfflineDistinctLOV.class, "Y".equals(SystemSetting.getSysSetting("CUSTSUPPCROSSORG"))?new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "orgId", "mlownerId", "mlownerName"}:new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
	}	
	
	public synchronized static LOVBean MARKINGFORVSL() {
		return new LOVBean("MARKINGFORVSL", LOVBeanClass.getLovBeanClass("MARKINGFORVSL"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
	}
	
    public synchronized static LOVBean MARKINGFORVSL2() {
        return new LOVBean("MARKINGFORVSL2", LOVBeanClass.getLovBeanClass("MARKINGFORVSL2"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
    }
    
    public synchronized static LOVBean MARKINGEDIT() {
        return new LOVBean("MARKINGEDIT", LOVBeanClass.getLovBeanClass("MARKINGEDIT"), OfflineLOV.class, new String[]{"marking", "name", "vslId", "vslName", "startDate", "endDate", "mlownerId", "mlownerName"});
    }
	
	public synchronized static LOVBean MLVESSEL() {
		return new LOVBean("MLVESSEL", LOVBeanClass.getLovBeanClass("MLVESSEL"), OfflineLOV.class, new String[]{"vslId", "name","mlownerId","mlownerName"});
	}
	
	public synchronized static LOVBean MLVESSELALL() {
		return new LOVBean("MLVESSELALL", LOVBeanClass.getLovBeanClass("MLVESSELALL"), OfflineLOV.class, new String[]{"vslId", "name", "mlownerId"});
	}
	
	public synchronized static LOVBean SALETYPE() {
		return new LOVBean("SALETYPE", LOVBeanClass.getLovBeanClass("SALETYPE"), OfflineLOV.class, new String[]{"saletypeId", "name", "remark", "sortNum"});
	}
	
	public synchronized static LOVBean SALETYPECROSSORG() {
		return new LOVBean("SALETYPECROSSORG", LOVBeanClass.getLovBeanClass("SALETYPECROSSORG"), OfflineDistinctLOV.class, new String[]{"saletypeId", "name", "remark", "sortNum"});
	}	
	
	public synchronized static LOVBean PICKTYPE() {
		return new LOVBean("PICKTYPE", LOVBeanClass.getLovBeanClass("PICKTYPE"), OfflineLOV.class, new String[]{"saletypeId", "name"});
	}	
	
	public synchronized static LOVBean SAMPLETYPE() {
		return new LOVBean("SAMPLETYPE", LOVBeanClass.getLovBeanClass("SAMPLETYPE"), OfflineLOV.class, new String[]{"sampletypeId", "name", "remark", "sortNum"});
	}
	
	public synchronized static LOVBean SAMPLETYPECROSSORG() {
		return new LOVBean("SAMPLETYPECROSSORG", LOVBeanClass.getLovBeanClass("SAMPLETYPECROSSORG"), OfflineDistinctLOV.class, new String[]{"sampletypeId", "name", "remark", "sortNum"});
	}	
	
	public synchronized static LOVBean SALESCAT1() {
		return new LOVBean("SALESCAT1", LOVBeanClass.getLovBeanClass("SALESCAT1"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat1Id", "name"});
	}
	
	public synchronized static LOVBean SALESCAT1EDIT() {
		return new LOVBean("SALESCAT1EDIT", LOVBeanClass.getLovBeanClass("SALESCAT1EDIT"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat1Id", "name"});
	}
	public synchronized static LOVBean SALESCAT1CROSSORG() {
		return new LOVBean("SALESCAT1CROSSORG", LOVBeanClass.getLovBeanClass("SALESCAT1CROSSORG"), OfflineDistinctLOV.class, new String[]{"salescat1Id", "name"});
	}	
	
	public synchronized static LOVBean SALESCAT2() {
		return new LOVBean("SALESCAT2", LOVBeanClass.getLovBeanClass("SALESCAT2"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat2Id", "name"});
	}
	
	public synchronized static LOVBean SALESCAT2EDIT() {
		return new LOVBean("SALESCAT2EDIT", LOVBeanClass.getLovBeanClass("SALESCAT2EDIT"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat2Id", "name"});
	}
	
	public synchronized static LOVBean SALESCAT2CROSSORG() {
		return new LOVBean("SALESCAT2CROSSORG", LOVBeanClass.getLovBeanClass("SALESCAT2CROSSORG"), OfflineDistinctLOV.class, new String[]{"salescat2Id", "name"});
	}	
	
	public synchronized static LOVBean SALESCAT3() {
		return new LOVBean("SALESCAT3", LOVBeanClass.getLovBeanClass("SALESCAT3"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat3Id", "name"});
	}
	
	public synchronized static LOVBean SALESCAT3EDIT() {
		return new LOVBean("SALESCAT3EDIT", LOVBeanClass.getLovBeanClass("SALESCAT3EDIT"), CUSTOMIZE_SALESCAT.class, new String[]{"salescat3Id", "name"});
	}	
	
	public synchronized static LOVBean SALESCAT3CROSSORG() {
		return new LOVBean("SALESCAT3CROSSORG", LOVBeanClass.getLovBeanClass("SALESCAT3CROSSORG"), OfflineDistinctLOV.class, new String[]{"salescat3Id", "name"});
	}	
	
	public synchronized static LOVBean PURTYPE() {
		return new LOVBean("PURTYPE", LOVBeanClass.getLovBeanClass("PURTYPE"), OfflineLOV.class, new String[]{"purtypeId", "name", "sortNum"});
	}
	
	public synchronized static LOVBean PURTYPECROSSORG() {
		return new LOVBean("PURTYPECROSSORG", LOVBeanClass.getLovBeanClass("PURTYPECROSSORG"), OfflineDistinctLOV.class, new String[]{"purtypeId", "name", "sortNum"});
	}	
	
	public synchronized static LOVBean PURCAT1() {
		return new LOVBean("PURCAT1", LOVBeanClass.getLovBeanClass("PURCAT1"), CUSTOMIZE_PURCAT.class, new String[]{"purcat1Id", "name"});
	}
	
	public synchronized static LOVBean PURCAT1CROSSORG() {
		return new LOVBean("PURCAT1CROSSORG", LOVBeanClass.getLovBeanClass("PURCAT1CROSSORG"), CUSTOMIZE_PURCATCROSSORG.class, new String[]{"purcat1Id", "name"});
	}
	
	public synchronized static LOVBean PURCAT2() {
		return new LOVBean("PURCAT2", LOVBeanClass.getLovBeanClass("PURCAT2"), CUSTOMIZE_PURCAT.class, new String[]{"purcat2Id", "name"});
	}	

	public synchronized static LOVBean PURCAT2CROSSORG() {
		return new LOVBean("PURCAT2CROSSORG", LOVBeanClass.getLovBeanClass("PURCAT2CROSSORG"), CUSTOMIZE_PURCATCROSSORG.class, new String[]{"purcat2Id", "name"});
	}
	
	public synchronized static LOVBean PURCAT3() {
		return new LOVBean("PURCAT3", LOVBeanClass.getLovBeanClass("PURCAT3"), CUSTOMIZE_PURCAT.class, new String[]{"purcat3Id", "name"});
	}	
	
	public synchronized static LOVBean PURCAT3CROSSORG() {
		return new LOVBean("PURCAT3CROSSORG", LOVBeanClass.getLovBeanClass("PURCAT3CROSSORG"), CUSTOMIZE_PURCATCROSSORG.class, new String[]{"purcat3Id", "name"});
	}	
	
}
