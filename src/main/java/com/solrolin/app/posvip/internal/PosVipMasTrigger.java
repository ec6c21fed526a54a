/*
 * Fills in and keeps in step the derived columns of a record held as a column-to-value map.
 * columnUpdated reacts to one changed column. Most ID columns copy the new value into the matching
 * NAME column, class and referral organisation IDs are looked up in the database, and class or
 * valid-date changes recompute the expiry date. getDefaults builds the starting map for a new
 * record from application settings and the home location. Both paths share getExpireDate, which
 * takes a period in months from the class, then from the VALIDMTH setting, or else uses one year
 * less a day.
 */
package com.solrolin.app.posvip.internal;

import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.Trigger;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Its only state is the application context given to the constructor, and every other call works
 * on the map passed to it.
 */
public class PosVipMasTrigger implements Trigger {
    
    /**
     * Supplies the ORG, CLASSID and VALIDMTH setting lookups and the home org and location IDs
     * used for defaults.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Writes derived values back into mapping in place. A column name that no branch matches
     * leaves the map unchanged.
     */
    public void columnUpdated(String changedColumn, Object newValue, Map<String, Object> mapping) {
        if ("ORG_ID".equals(changedColumn)) {
            mapping.put("ORG_NAME", newValue);
        }else if ("CLASS_ID".equals(changedColumn)) {
            // The class name is resolved first. The VALID_DATE branch is then reused with the
            // current valid date, so EXPIRE_DATE follows the new class's valid period.
            getClassName(mapping);
            columnUpdated("VALID_DATE", mapping.get("VALID_DATE"), mapping);
        }else if ("REF_ORG_ID".equals(changedColumn)) {
            // Unlike ORG_ID, the name comes from the EP_ORG table rather than from the new value.
            getOrgName(mapping);
        }else if ("CITY_ID".equals(changedColumn)) {
            mapping.put("CITY_NAME", newValue);
        }else if ("STATE_ID".equals(changedColumn)) {
            mapping.put("STATE_NAME", newValue);
        }else if ("TITLE_ID".equals(changedColumn)) {
            mapping.put("TITLE_NAME", newValue);
        }else if ("ZONE_ID".equals(changedColumn)) {
            mapping.put("ZONE_NAME", newValue);
        }else if ("EDUCATION_ID".equals(changedColumn)) {
            mapping.put("EDUCATION_NAME", newValue);
        }else if ("INCOME_ID".equals(changedColumn)) {
            mapping.put("INCOME_NAME", newValue);
        }else if ("MARRIAGE_ID".equals(changedColumn)) {
            mapping.put("MARRIAGE_NAME", newValue);
        }else if ("PROFESSION_ID".equals(changedColumn)) {
            mapping.put("PROFESSION_NAME", newValue);
        }else if ("OCCUPATION_ID".equals(changedColumn)) {
            mapping.put("OCCUPATION_NAME", newValue);
        }else if ("SOURCE_ID".equals(changedColumn)) {
            mapping.put("SOURCE_NAME", newValue);
        }else if ("SHOP_ID".equals(changedColumn)) {
            mapping.put("SHOP_NAME", newValue);
        }else if ("EMP_ID".equals(changedColumn)) {
            mapping.put("EMP_NAME", newValue);
        }else if ("SELF1_ID".equals(changedColumn)) {
            mapping.put("SELF1_NAME", newValue);
        }else if ("SELF2_ID".equals(changedColumn)) {
            mapping.put("SELF2_NAME", newValue);
        }else if ("SELF3_ID".equals(changedColumn)) {
            mapping.put("SELF3_NAME", newValue);
        }else if ("SELF4_ID".equals(changedColumn)) {
            mapping.put("SELF4_NAME", newValue);
        }else if ("SELF5_ID".equals(changedColumn)) {
            mapping.put("SELF5_NAME", newValue);
        }else if ("SELF6_ID".equals(changedColumn)) {
            mapping.put("SELF6_NAME", newValue);
        }else if ("SELF7_ID".equals(changedColumn)) {
            mapping.put("SELF7_NAME", newValue);
        }else if ("SELF8_ID".equals(changedColumn)) {
            mapping.put("SELF8_NAME", newValue);
        }else if ("CUST_ID".equals(changedColumn)) {
            mapping.put("CUST_NAME", newValue);
        }else if ("LOC_ID".equals(changedColumn)) {
            mapping.put("LOC_NAME", newValue);
        }else if ("CLASS_ID".equals(changedColumn)) {
            Date validDate = mapping.get("VALID_DATE") == null ? 
                null : (Date)mapping.get("VALID_DATE");
            if (validDate == null) {
                mapping.put("EXPIRE_DATE", null);
            } else {
                String classId = mapping.get("CLASS_ID") == null ? 
                    null : (String)mapping.get("CLASS_ID");
                Date expireDate = getExpireDate(validDate, classId);
                mapping.put("EXPIRE_DATE", expireDate);
            }
        }else if ("VALID_DATE".equals(changedColumn)) {
            // Reads the valid date from the map, not from newValue, so the recursive call from the
            // CLASS_ID branch behaves like a direct edit.
            Date validDate = mapping.get("VALID_DATE") == null ? 
                null : (Date)mapping.get("VALID_DATE");
            // Clearing the valid date clears the expiry date without any database lookup.
            if (validDate == null) {
                mapping.put("EXPIRE_DATE", null);
            } else {
                String classId = mapping.get("CLASS_ID") == null ? 
                    null : (String)mapping.get("CLASS_ID");
                Date expireDate = getExpireDate(validDate, classId);
                mapping.put("EXPIRE_DATE", expireDate);
            }
        }
        
    }
        
    private void getClassName (Map<String, Object> mapping) {
        try {
            // A CLASS_ID that is not a String is treated as missing and gives an empty class name.
            String classId = mapping.get("CLASS_ID") instanceof String ? 
                    (String) mapping.get("CLASS_ID") : null;
            if(classId == null || "".equals(classId)) {
                mapping.put("CLASS_NAME", "");
            } else {
                PosVipClass posVipClass = (PosVipClass)EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                        "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(classId));
                // An ID with no matching row also gives an empty name, so the old name is not left
                // behind.
                if(posVipClass != null) {
                    mapping.put("CLASS_NAME", posVipClass.getClassName());
                } else {
                    mapping.put("CLASS_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            // On a failure the error is logged and shown, and CLASS_NAME keeps whatever value it
            // had.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void getOrgName (Map<String, Object> mapping) {
        try {
            String orgId = mapping.get("REF_ORG_ID") instanceof String ? 
                    (String) mapping.get("REF_ORG_ID") : null;
            // Same rule as the class lookup: a missing or non-String ID gives an empty
            // REF_ORG_NAME.
            if(orgId == null || "".equals(orgId)) {
                mapping.put("REF_ORG_NAME", "");
            } else {
                EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, 
                        "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(orgId));
                if(epOrg != null) {
                    mapping.put("REF_ORG_NAME", epOrg.getName());
                } else {
                    mapping.put("REF_ORG_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private Date getExpireDate(Date validDate, String classId) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(validDate);
            //去系统参数POS_VIP_MAS-VALIDMTH
            String validMthSetId = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "VALIDMTH");
            // An empty, missing or non-numeric setting becomes null here.
            Short validMth = getValidMth(validMthSetId);
            //通过classId去查POS_VIP_CLASS-VALID_PERIOD
            PosVipClass posVipClass = (PosVipClass)EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                    "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(classId));
            Short validPeriod = null;
            // The class's own valid period takes precedence, the VALIDMTH setting is the fallback,
            // and if neither is set validPeriod stays null.
            if ((posVipClass == null || posVipClass.getValidPeriod() == null) 
                    && validMth == null) {
                //如果都为null, 那么就往下期推一年(并且是要减一天)吧
            } else if (posVipClass != null && posVipClass.getValidPeriod() != null) {
                validPeriod = posVipClass.getValidPeriod();
            } else {
                validPeriod = validMth;
            }
            if (validPeriod == null) {
                //那么就往下期推一年吧
                //应该要减一天
                calendar.add(Calendar.YEAR, 1);
                // Subtracting a day makes the term end the day before the anniversary. For
                // example, a valid date on the 10th of a month expires on the 9th of that month a
                // year later.
                calendar.add(Calendar.DATE, -1);
                Date expireDate = calendar.getTime();
                return expireDate;
            } else {
                // Calendar clamps the day to the target month's length, so day 31 plus one month
                // lands on the last day of a 30-day month. No day is subtracted on this path, so
                // 12 months from the 10th ends on the 10th.
                calendar.add(Calendar.MONTH, validPeriod);
                Date expireDate = calendar.getTime();
                return expireDate;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after an error has been logged and shown, so the callers store a null
        // EXPIRE_DATE.
        return null;
    }
    
    private Short getValidMth(String validMthStr) {
        try {
            if (validMthStr == null || "".equals(validMthStr)) {
                return null;
            }
            // shortValue drops any fraction and keeps only the low 16 bits, so "12.9" gives 12 and
            // 70000 gives 4464.
            Short validMth = new BigDecimal(validMthStr).shortValue();
            return validMth;
        } catch (Throwable throwable) {
            // not a number: treated as no setting
        }
        return null;
    }

    @Override
    public Map<String, Object> getDefaults() {
        PosVipMas posvip = new PosVipMas();
        // A new record starts with status A, encryption flag N and a child count of zero.
        posvip.setStatusFlg(new Character('A'));
        posvip.setEncryptFlg(new Character('N'));
        posvip.setChildnum(new Short("0"));
        //去系统参数POS_VIP-ORG
        String orgSet = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        // Setting A fills in the home organisation and B sets an empty string. Any other value
        // leaves the org ID untouched here.
        if ("A".equals(orgSet)) {//带入机构栏位
            posvip.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        } else if ("B".equals(orgSet)) {//带入空白
            posvip.setOrgId("");
        }
        //有效期默认为今天
        Date currDate = new Date(System.currentTimeMillis());
        posvip.setValidDate(currDate);
        //根据有效期带出到期日
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currDate);
        //去系统参数POS_VIP_MAS-CLASSID
        String classIdSet = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "CLASSID");
        // The setting is stored only when non-empty, but getExpireDate receives it as is, so the
        // expiry follows that class's period or the fallbacks.
        if (classIdSet != null && !"".equals(classIdSet)) {
            posvip.setClassId(classIdSet);
        }
        Date expireDate = getExpireDate(currDate, classIdSet);                
        posvip.setExpireDate(expireDate);
        //POS_VIP_MAS -- SHOP_ID
        List<PosShopMas> posShopMass = EpbApplicationUtility.getEntityBeanResultList(PosShopMas.class, 
                "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ", Arrays.asList(this.applicationHomeVariable.getHomeLocId()));
        // When several shops share the home location, the first row returned supplies the shop ID.
        // When there are none, the shop ID stays unset.
        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = posShopMass.get(0);    
            posvip.setShopId(posShopMas.getShopId());
        }
        // Returns the bean as the column-name map that columnUpdated later works on.
        return EpbBeansUtility.toColumnToValueMapping(posvip);
    }



    public PosVipMasTrigger(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
