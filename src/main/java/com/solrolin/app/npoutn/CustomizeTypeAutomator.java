/*
 * Fills an account field from the NPCONTACC default in DEFACC when the type is set to 'E' or 'F'.
 * The lookup runs over the shared local connection for the bean's orgId. With 'E' the account goes
 * to crAccId, and bankCurrId and bankCurrRate are set from that account's currency and its rate at
 * docDate. With 'F' the account goes to drGlAccId. When no default exists, the matching field is
 * cleared. initialize must run before the 'E' path, which uses the captured application home.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Accmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTypeAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeTypeAutomator.class);
    
    private final String orgIdFieldName = "orgId";
    private final String typeFieldName = "type";
    private final String crAccIdFieldName = "crAccId";
    private final String drGlAccIdFieldName = "drGlAccId";
    /**
     * Rate-type arguments for getCurrRate: 'P' when the DEFCURRTYPE setting is "P", '%' otherwise.
     */
    private final Character WILDCARD = new Character('%');
    private final Character PURCHASE = new Character('P');
    private static final String PURCHASE_CODE = "P";
    private final String bankCurrIdFieldName = "bankCurrId";
    private final String bankCurrRateFieldName = "bankCurrRate";
    private final String docDateFieldName = "docDate";
    
    @Override
    public String getSourceFieldName() {
        return typeFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            crAccIdFieldName,
            drGlAccIdFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }
    
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement pStat = null;
        ResultSet rs = null;
        
        try {
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            Object typeValue = PropertyUtils.getProperty(target, typeFieldName);
            // Only the first character counts, so a type value "EX" is treated as 'E'. A null or
            // empty value gives null and leads to the early return below.
            Character type = typeValue == null || typeValue.toString().length() == 0 ? null : Character.valueOf(typeValue.toString().charAt(0));
            
            // Any other type leaves crAccId and drGlAccId untouched.
            if (orgId == null || orgId.length() == 0 || type == null || 
                    !(new Character('E').equals(type) || new Character('F').equals(type))) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            // The DEFACC lookup uses the bean's orgId, while the ACCMAS lookup and the rate below
            // use the application home's org id.
            pStat = con.prepareStatement("SELECT ACC_ID FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pStat.setObject(1, "NPCONTACC");
            pStat.setObject(2, orgId);
            rs = pStat.executeQuery();
            
            // Only the first matching row is used.
            if (rs.next()) {
                String accId = rs.getString(1);
                
                if (new Character('E').equals(type)) {
                    PropertyUtils.setProperty(target, crAccIdFieldName, accId);
                    // bankCurrId follows the default account, and the rate is then looked up for
                    // that currency at docDate, so both move together with crAccId.
                    String bankCurrId = getBankcurrId(accId);
                    PropertyUtils.setProperty(target, bankCurrIdFieldName, bankCurrId);
                    String defcurrTypeSetId = BusinessUtility.getAppSetting(applicationHome, "DEFCURRTYPE");
                    Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
                    
                    BigDecimal currRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), bankCurrId, docDate, PURCHASE_CODE.equals(defcurrTypeSetId)?PURCHASE:WILDCARD);
                    PropertyUtils.setProperty(target, bankCurrRateFieldName, currRate);
                } else if (new Character('F').equals(type)) {
                    PropertyUtils.setProperty(target, drGlAccIdFieldName, accId);
                }
            } else {
                // Without a default account, the target field for this type is set to null so an
                // earlier value does not linger. For 'E', bankCurrId and bankCurrRate are left as
                // they were.
                if (new Character('E').equals(type)) {
                    PropertyUtils.setProperty(target, crAccIdFieldName, null);
                } else if (new Character('F').equals(type)) {
                    PropertyUtils.setProperty(target, drGlAccIdFieldName, null);
                }
            }
        } catch (Throwable ex) {
            // Errors are logged, not rethrown; fields set before the failure keep their new
            // values.
            LOG.error("error in action", ex);
        } finally {
            // Closed in reverse order of opening. The finally also runs on the early return, when
            // all three are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pStat);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
    
    /**
     * Returns the ACCMAS currency of the account in the application home's organisation. Falls
     * back to the home currency when the id is null or empty, no account is found, or the lookup
     * throws. An account row whose currency is null yields null.
     */
    private String getBankcurrId(String drAccId){
        try{
            if (drAccId != null && !"".equals(drAccId)){
                Accmas accmas = EpbApplicationUtility.getSingleEntityBeanResult(
                        Accmas.class,
                        "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?",
                        Arrays.asList(new Object[]{drAccId,applicationHome.getOrgId()}));
                if (accmas != null){
                    return accmas.getCurrId();
                }
            }
            return EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
        }catch(Throwable th){
            return EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
        }
    }
    
    /**
     * Set by initialize and read only on the 'E' path, so an 'F' type is filled even when
     * initialize was not called.
     */
    private ApplicationHome applicationHome;
}
