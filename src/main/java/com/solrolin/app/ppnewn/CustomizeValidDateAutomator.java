/*
 * Derives expireDate from validDate by adding a period given in months, where a fractional part
 * counts as extra days. The period comes from the VALIDMTH column of the PPTYPE row for the bean's
 * pptypeId, and falls back to the PPNEWN app setting VALIDMTH. initialize caches the
 * ApplicationHome from the value contexts, and action needs it to build the app-setting lookup, so
 * initialize must run first. action parses the setting twice, through getValidMth for whole months
 * and getValidDay for leftover days, then writes expireDate. A null validDate clears expireDate
 * instead.
 */
package com.solrolin.app.ppnewn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Define the relation between validDate & expireDate
 * 
 */
class CustomizeValidDateAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeValidDateAutomator.class);
    private final String validDateFieldName = "validDate";
    private final String pptypeIdFieldName = "pptypeId";
    private final String expireDateFieldName = "expireDate";
    private ApplicationHome applicationHome;
    
    
    @Override
    public String getSourceFieldName() {
        return validDateFieldName;
    }

    
    @Override
    public String[] getTargetFieldNames() {
        return new String[] { expireDateFieldName };
    }

    
    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    
    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        
        try {
            Date validDate = (Date) PropertyUtils.getProperty(bean, validDateFieldName);                
            Map map = PropertyUtils.describe(bean);                
            
            if (validDate != null) {
                ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
                // The app code is fixed to PPNEWN here, so the VALIDMTH app setting is always read
                // under that code.
                ahv.setHomeAppCode("PPNEWN");
                
                String setting = null;
                
                String pptypeId = (String) PropertyUtils.getProperty(bean, pptypeIdFieldName);                    
                                
                // A null or empty pptypeId skips the database and goes straight to the app
                // setting.
                if (pptypeId != null && !pptypeId.equals("")) {
                    connection = LocalPersistence.getSharedConnection();
                    preparedStatement = connection.prepareStatement("SELECT VALIDMTH FROM PPTYPE WHERE PPTYPE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, pptypeId);
                    resultSet = preparedStatement.executeQuery();
                                        
                    
                    // If no PPTYPE row matches, setting stays null and action stops below without
                    // touching expireDate.
                    if (resultSet.next())
                    {
                        // the type's own setting wins, the app setting is the fallback
                        if (resultSet.getString(1) == null) {
                            setting = EpbCommonQueryUtility.getAppSetting(ahv, "VALIDMTH");
                        }
                        else {
                            setting = resultSet.getString(1);
                        }
                    }
                    
                }                    
                else {
                    setting = EpbCommonQueryUtility.getAppSetting(ahv, "VALIDMTH");
                    System.out.println("VALIDMTH  = " + setting);                        
                }                    
                
                Short validMth = getValidMth(setting);
                
                // A missing, empty or non-numeric setting yields null here, so expireDate keeps
                // its current value, and the finally block still closes the query resources.
                if (validMth == null) {
                    validMth = null;
                    return;
                }
                
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(validDate);
                
                // Only positive parts are applied, so a setting of 0 or a negative one gives an
                // expireDate equal to validDate.
                if (validMth.shortValue() >= 1) {
                    calendar.add(Calendar.MONTH, validMth.shortValue());
                }

                // Example: a setting of 2.5 gives 2 months from getValidMth and 15 days from
                // getValidDay, so expireDate is validDate plus 2 months, then plus 15 days.
                Short monthDay = getValidDay(setting);
                
                if (monthDay != null && monthDay.shortValue() >= 1) {
                    calendar.add(Calendar.DAY_OF_MONTH, monthDay.shortValue());
                }
                
                Date expireDate = calendar.getTime();
                
                // expireDate is written only when describe reports that property, so the same
                // automator can run on beans that lack it.
                if (map.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(bean, expireDateFieldName, expireDate);
                }
            } else {
                // With no validDate, expireDate is set to null rather than left at its old value.
                if (map.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(bean, expireDateFieldName, null);
                }
            }
        }
        catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
        finally { 
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    
    @Override
    public void cleanup() {
    }
    
    /**
     * Returns the whole-month part of the setting. BigDecimal.shortValue drops the fraction toward
     * zero, so 2.5 gives 2 and -1.5 gives -1, and values past the short range wrap, so 70000 gives
     * 4464. Unparsable text returns null.
     */
    private Short getValidMth(String setting) {
        try {           
            if (setting == null || "".equals(setting)) {
                return null;
            }
            Short result = new BigDecimal(setting).shortValue();
            return result;
        } catch (Throwable ex) {
            return null;
        }        
        
    }

    // the fractional part of the month setting, counted as days of a 30-day month
    private Short getValidDay(String setting) {
        try {           
            if (setting == null || "".equals(setting)) {
                return null;
            }
            Short monthValue = new BigDecimal(setting).shortValue();
            // Subtracting the truncated months leaves only the fraction, which is multiplied by 30
            // and truncated: 2.5 gives 15, 1.1 gives 3, and -0.5 gives -15, which action ignores.
            Short result = new BigDecimal(setting).subtract(new BigDecimal(monthValue.shortValue())).multiply(new BigDecimal("30")).shortValue();
            return result;
        } catch (Throwable ex) {
            return null;
        }        
    }
}
