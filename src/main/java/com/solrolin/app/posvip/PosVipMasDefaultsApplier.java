/*
 * Fills a new VIP master record with default values when it is created. The constructor reads most
 * app settings once and keeps them in final fields. GENDER and VALIDYEAREND are instead read again
 * on every call. applyDefaults first lets the parent apply its defaults. It then overwrites the
 * organisation, location, flags, class, dates, shop, reference and self IDs, and employee, using
 * those settings and lookups keyed by the home organisation, location and user. When enabled, it
 * finally asks the VipIdGenerator for a VIP ID and may copy that ID into the card number.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PosVipMasDefaultsApplier extends DatabaseDefaultsApplier{

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * When true, applyDefaults assigns a generated VIP ID to every record it fills; when false,
     * the VIP ID is left as set elsewhere.
     */
    private final boolean autoGenerateVipId;
    private final VipIdGenerator vipIdGenerator;

    public PosVipMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, boolean autoGenerateVipId, VipIdGenerator vipIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateVipId = autoGenerateVipId;
        this.vipIdGenerator = vipIdGenerator;
        // Settings are fetched only here, so a later change to them reaches only an applier built
        // after that change.
        classIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "CLASSID");
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        locSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "LOC");
        reforgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "REFORG");
        self1IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF1ID");
        self2IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF2ID");
        self3IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF3ID");
        self4IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF4ID");
        self5IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF5ID");
        self6IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF6ID");
        self7IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF7ID");
        self8IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SELF8ID");
        vipcardSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable,"VIPCARD");
        
        
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Parent defaults run first, so the assignments below override any value the parent put in
        // the same fields.
        super.applyDefaults(applicant, valueContexts);
        
        String vipId;

        PosVipMas posVipMas = (PosVipMas) applicant;

        
        // Only the values held in stringA and stringB are acted on, so any other ORG value leaves
        // the organisation as the parent set it; LOC below instead clears the location for
        // anything but stringA.
        if (stringA.equals(orgSetting)) {
            posVipMas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        } else if (stringB.equals(orgSetting)) {
            posVipMas.setOrgId(null);
        }

        if (stringA.equals(locSetting)) {
            posVipMas.setLocId(this.applicationHomeVariable.getHomeLocId());
        } else {
            posVipMas.setLocId(null);
        }

        posVipMas.setStatusFlg(characterA);
        posVipMas.setEncryptFlg(characterN);
        posVipMas.setAdjustFlg(characterN);
        posVipMas.setSmsFlg(characterY);

        posVipMas.setChildnum(childnum);
        // Gender is set only when the setting is exactly M or F; any other value, including null,
        // leaves the gender unchanged.
        String genderSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "GENDER");
        if ("M".equals(genderSetting) || "F".equals(genderSetting)) {
            posVipMas.setGender(genderSetting.charAt(0));
        }

        // The class comes from the CLASSID setting and the expiry is computed from that same
        // class, so the two stay consistent.
        posVipMas.setValidDate(BusinessUtility.today());
        posVipMas.setClassId(classIdSetting);
        posVipMas.setExpireDate(getExpireDate(classIdSetting));

        // Only the first shop found for the home location is used; with no match, the shop ID
        // keeps its prior value.
        List<Object> posShopMass = LocalPersistence.getResultList(PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ",
                new Object[]{applicationHomeVariable.getHomeLocId()});

        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) posShopMass.get(0);
            posVipMas.setShopId(posShopMas.getShopId());
        }

        // Each of the following settings overrides its field only when the setting is neither null
        // nor empty.
        if (reforgSetting != null && !"".equals(reforgSetting)) {
            posVipMas.setRefOrgId(reforgSetting);
        }

        if (self1IdSetting != null && !"".equals(self1IdSetting)) {
            posVipMas.setSelf1Id(self1IdSetting);
        }

        if (self2IdSetting != null && !"".equals(self2IdSetting)) {
            posVipMas.setSelf2Id(self2IdSetting);
        }

        if (self3IdSetting != null && !"".equals(self3IdSetting)) {
            posVipMas.setSelf3Id(self3IdSetting);
        }

        if (self4IdSetting != null && !"".equals(self4IdSetting)) {
            posVipMas.setSelf4Id(self4IdSetting);
        }

        if (self5IdSetting != null && !"".equals(self5IdSetting)) {
            posVipMas.setSelf5Id(self5IdSetting);
        }

        if (self6IdSetting != null && !"".equals(self6IdSetting)) {
            posVipMas.setSelf6Id(self6IdSetting);
        }

        if (self7IdSetting != null && !"".equals(self7IdSetting)) {
            posVipMas.setSelf7Id(self7IdSetting);
        }

        if (self8IdSetting != null && !"".equals(self8IdSetting)) {
            posVipMas.setSelf8Id(self8IdSetting);
        }

        // The employee is looked up by home organisation and user; when none matches, the employee
        // ID is not touched.
        EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ? "
                , Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId()}));
        if (epEmp != null) {
            posVipMas.setEmpId(epEmp.getEmpId());
        }

        if (this.autoGenerateVipId) {
            vipId = this.vipIdGenerator.generateVipId();
            posVipMas.setVipId(vipId);
            
            // The card number falls back to the new VIP ID only when it is null or blank after
            // trimming and VIPCARD is exactly Y, so a card number already entered is kept.
            String cardNo = posVipMas.getCardNo();
            if ((cardNo == null || cardNo.trim().isEmpty())&&"Y".equals(vipcardSetting))
                posVipMas.setCardNo(vipId);
        }

    }
    /**
     * Boxed constants shared by every call to applyDefaults.
     */
    private final Short childnum = new Short("0");
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Character characterF = new Character('F');
    private final String stringA = "A";
    private final String stringB = "B";
    private final String classIdSetting;
    private final String reforgSetting;
    private final String orgSetting;
    private final String locSetting;
    private final String self1IdSetting;
    private final String self2IdSetting;
    private final String self3IdSetting;
    private final String self4IdSetting;
    private final String self5IdSetting;
    private final String self6IdSetting;
    private final String self7IdSetting;
    private final String self8IdSetting;
    private final String vipcardSetting;

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    /**
     * Computes the expiry from today. With VALIDYEAREND set to Y it is December 31 of the current
     * year, since Calendar months count from zero and 11 is December. Otherwise it adds the
     * class's valid period in months, or 12 months when the class or its period is missing. For
     * example, a period of 6 gives today plus six months. Adding months clamps the day, so the
     * 31st of a month can move to the last day of a shorter month.
     */
    private Date getExpireDate(String classId) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        String validYearEndSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VALIDYEAREND");
        if ("Y".equals(validYearEndSetId)) {
            calendar.set(Calendar.MONTH, 11);
            calendar.set(Calendar.DAY_OF_MONTH, 31);
            return calendar.getTime();
        } else {

            int validPeriod;
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                    "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ",
                    Arrays.asList(new Object[]{classId}));
            if (posVipClass != null && posVipClass.getValidPeriod() != null) {
                validPeriod = posVipClass.getValidPeriod().shortValue();
            } else {
                validPeriod = 12;
            }
            calendar.add(Calendar.MONTH, validPeriod);
            return calendar.getTime();
        }
    }
}
