/*
 * Checks that a bean's vipPhone1 has exactly the length configured in the POSVIP setting
 * HPCHECKLTH, but only when HPCHECKCONT is "Y". initialize reads both settings into fields,
 * validate uses those fields, and cleanup clears them, so validate after cleanup passes every
 * bean. A null result means pass. A wrong length gives a level-2 Validation naming the required
 * length, and any exception gives a Validation at Integer.MIN_VALUE carrying the exception
 * message.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeVipPhone1CustomValidator implements Validator{
    private static final Log LOG = LogFactory.getLog(CustomizeVipPhone1CustomValidator.class);
    private final String errorDescription = "Number of Phone must be:";
    private final String vipPhone1FieldName = "vipPhone1";
    private final String stringY = "Y";
    /**
     * Read only when HPCHECKCONT is "Y"; otherwise it stays null and is never used.
     */
    private String hpchklengthSetting;
    private String hpcontSetting;

    
    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{vipPhone1FieldName};
    }

    @Override
    public String getDescription() {
        return vipPhone1FieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;    
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        ApplicationHome home = ValueContextUtility.findApplicationHome(vcs);
        // Without an ApplicationHome in the contexts both settings stay null, so every bean
        // passes.
        if(home==null){
            return;
        }
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(home);
        modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");
        
        hpcontSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "HPCHECKCONT");
        
        if (!stringY.equals(hpcontSetting) ) {
            return ;
        }
        
        hpchklengthSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "HPCHECKLTH");
    }

    @Override
    public Validation validate(Object bean, ValueContext[] vcs) {
        try {
            if ( !stringY.equals(hpcontSetting) ) {
                return null;
            }
            
            String vipPhone1 = (String) PropertyUtils.getProperty(bean, vipPhone1FieldName);
            // A null or empty phone passes; this validator does not require a value.
            if(vipPhone1 == null || vipPhone1.length() == 0){
                return null;
            }
            
            // A null setting throws NullPointerException and a non-numeric one throws
            // NumberFormatException, both turned into an exception Validation below. intValue
            // drops any fraction, so "8.9" means 8.
            int hpchklength = new BigDecimal(hpchklengthSetting).intValue();
            
            // Exact match only: with a length of 8, "12345678" passes, while "1234567" and
            // "123456789" fail.
            if(vipPhone1.length() == hpchklength){
                return null;
            }
            
            return createBadCaseValidation();
        } catch (Throwable th) {
            LOG.error("error validating", th);
            // The description is null when the exception carries no message.
            return createExceptionValidation(th.getMessage());
        }
    }

    @Override
    public void cleanup() {
        hpchklengthSetting = null;
        hpcontSetting = null;
    }
    
    private Validation createExceptionValidation(String description) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE keeps exception results apart from the level 2 used for a wrong
        // length.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(description);
        return validation;
    }
    
    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);

        // With HPCHECKLTH set to 8 this reads "Number of Phone must be:8".
        validation.setResultDescription(errorDescription+hpchklengthSetting);
        return validation;
    }
    
}
