/*
 * Fills a new Mposmas with default values drawn from the application home variable, application
 * settings and master tables. applyDefaults sets the organisation, location, app code and status
 * 'A'. It then sets the transaction type from the MPOSN TRANSTYPE setting, the default out tax,
 * the home currency at rate one, today's dates, the user, employee and department, and an expiry
 * date from getExpireDate. Settings under another app code are read through a copy of the home
 * variable whose app code alone is changed. Shop and tax values from the first matching
 * POS_SHOP_MAS row are applied last, so they replace the default out tax.
 */
package com.solrolin.app.mposan;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Mposmas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class MposmasDefaultsApplier implements DefaultsApplier {
    
    public MposmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Throws ClassCastException if the applicant is not an Mposmas.
        Mposmas mposmas = (Mposmas) applicant;
        
        String orgId = applicationHomeVariable.getHomeOrgId();
        String locId = applicationHomeVariable.getHomeLocId();
        mposmas.setOrgId(orgId);
        mposmas.setLocId(locId);
        mposmas.setAppCode(applicationHomeVariable.getHomeAppCode());
        mposmas.setStatusFlg(characterA);
        
        // Works on a copy so the shared home variable keeps its own app code.
        ApplicationHomeVariable mposnApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, mposnApplicationHomeVariable);
        mposnApplicationHomeVariable.setHomeAppCode("MPOSN");
        String transtypeAppSet = EpbCommonQueryUtility.getAppSetting(mposnApplicationHomeVariable, "TRANSTYPE");
        // A null setting falls back to 'E'; otherwise only the first character is kept, so an
        // empty setting would throw StringIndexOutOfBoundsException from charAt.
        if (transtypeAppSet == null) {
            mposmas.setTransType(characterE);
        } else {
            mposmas.setTransType(transtypeAppSet.charAt(0));
        }
        
        mposmas.setTaxFlg(characterN);
        // Without a default out tax the tax id is null and the rate zero, while the flag stays
        // 'N'.
        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
        mposmas.setTaxId(epTax == null ? null : epTax.getTaxId());
        mposmas.setTaxRate(epTax == null ? BigDecimal.ZERO : epTax.getTaxRate());
        mposmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        mposmas.setCurrRate(BigDecimal.ONE);
        
        mposmas.setDocDate(BusinessUtility.today());
        mposmas.setValidDate(BusinessUtility.today());
        
        mposmas.setUserId(applicationHomeVariable.getHomeUserId());
        mposmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        mposmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        Date currDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        
        ApplicationHomeVariable posvipApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, posvipApplicationHomeVariable);
        posvipApplicationHomeVariable.setHomeAppCode("POSVIP");
        // The CLASSID setting is passed through as the VIP class whose valid period sets the
        // expiry.
        String classIdSet = EpbCommonQueryUtility.getAppSetting(posvipApplicationHomeVariable, "CLASSID");
        mposmas.setExpireDate(getExpireDate(classIdSet));
        
        // Matches the home location, with a blank shop organisation, the home organisation or one
        // of its master organisations, and excludes shops of type 'O'.
        PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND LOC_ID = ? AND TYPE <> 'O'"
                , Arrays.asList(new Object[] {orgId, orgId, locId}));
        // The shop's values are copied as they are, so a null tax rate on the shop replaces the
        // zero or default rate set above.
        if (posShopMas != null) {
            mposmas.setShopId(posShopMas.getShopId());
            mposmas.setTaxId(posShopMas.getTaxId());
            mposmas.setTaxRate(posShopMas.getTaxRate());
            mposmas.setTaxFlg(posShopMas.getTaxFlg());
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    
    @Override
    public void cleanup() {
    }
    
    // Year end when VALIDYEAREND is set, otherwise today plus the class's valid period in months (default 12)
    private Date getExpireDate(String classId) {
        Calendar calendar = Calendar.getInstance();
        // Expiry is counted from the business date, not the clock time.
        calendar.setTime(BusinessUtility.today());
        
        ApplicationHomeVariable modifyStkmasApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.copyContent(applicationHomeVariable, modifyStkmasApplicationHomeVariable);
        modifyStkmasApplicationHomeVariable.setHomeAppCode("POSVIP");
        String validYearEndSetId = EpbCommonQueryUtility.getAppSetting(modifyStkmasApplicationHomeVariable, "VALIDYEAREND");
        
        if ("Y".equals(validYearEndSetId)) {
            // Keeps the current year: a day in March gives 31 December of that year.
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            calendar.set(Calendar.DATE, 31);
            return calendar.getTime();
        }
        
        PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? "
                , Arrays.asList(new Object[] {classId}));
        
        int validPeriod;
        // A missing class or a missing valid period falls back to 12 months.
        if (posVipClass != null && posVipClass.getValidPeriod() != null) {
            validPeriod = posVipClass.getValidPeriod().shortValue();
        } else {
            validPeriod = 12;
        }
        
        // A valid period of 6 from a day in March gives the same day in September; Calendar clamps
        // the day to the month's end when that day does not exist.
        calendar.add(Calendar.MONTH, validPeriod);
        return calendar.getTime();
    }
    
    /**
     * Set once in the constructor and never modified here; every lookup derives its organisation,
     * user and settings from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    
    /**
     * Status 'A', the tax flag default 'N' and the fallback transaction type 'E'.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterE = new Character('E');
}
