/*
 * Refreshes a sales document's currRate when its currId changes, choosing between an undated and a
 * dated rate lookup according to the CURRRATE app setting. initialize caches the application home,
 * which action needs for the location fallback and for the setting lookup, so it must run first.
 * Any exception is logged, and the bean keeps its old rate.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

 class CurrIdAutomatorForSalesDocument implements Automator {
 
    @Override
    public String getSourceFieldName() {
        return currIdFieldName; //NOI18N
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    currRateFieldName //NOI18N
                };
    }

    /**
     * Only the application home is cached; unlike the purchase automator, the date is read from
     * the bean on every call.
     */
    public void initialize(ValueContext[] argContexts) {
         applicationHome = ValueContextUtility.findApplicationHome(argContexts);
    }

    public void action(Object argBean, ValueContext[] argContexts) {
        try{
            Map description = PropertyUtils.describe(argBean);
            String orgId = (String) PropertyUtils.getProperty(argBean, this.orgIdFieldName);
            String locId;
            if (description.containsKey(locIdFieldName)){
                locId = (String) PropertyUtils.getProperty(argBean, this.locIdFieldName);
            } else {
                locId = applicationHome.getLocId();
            }
            String currId = (String) PropertyUtils.getProperty(argBean, this.currIdFieldName);
            // docDate is read without a containsKey check, so if the bean lacks that property,
            // getProperty throws and the rate is not updated.
            Date docDate = (Date) PropertyUtils.getProperty(argBean, this.docDateFieldName);
            if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0){
                return;
            }
            // No setting or rate is looked up when the bean has no currRate property.
            if (description.containsKey(this.currRateFieldName)){

                String currRateSetting = BusinessUtility.getAppSetting(
                        applicationHome.getAppCode(),
                        locId, 
                        orgId, 
                        "CURRRATE"); 

                BigDecimal currRate;
                // Setting Y uses the lookup without a date or flag; any other value, or none, uses
                // the dated lookup with flag 'S', where a null docDate becomes the current time.
                if (currRateSetting != null && "Y".equals(currRateSetting)){
                    currRate = BusinessUtility.getCurrRate(orgId, currId);
                } else {
                    currRate = BusinessUtility.getCurrRate(orgId, currId, (docDate == null ? new Date() : docDate), new Character('S'));
                }
                PropertyUtils.setProperty(argBean, this.currRateFieldName, currRate);
            }
        }catch (Exception ex) {
            // Logged only; the bean keeps its previous currRate.
            LOG.error("error in action", ex); //NOI18N
        }        
    }

    public void cleanup() {
    }
 
    private static final Log LOG = LogFactory.getLog(CurrIdAutomatorForSalesDocument.class);
    private final String orgIdFieldName = "orgId"; //NOI18N
    private final String locIdFieldName = "locId"; //NOI18N
    private final String currIdFieldName = "currId"; //NOI18N
    private final String currRateFieldName = "currRate"; //NOI18N
    private final String docDateFieldName = "docDate"; //NOI18N    
    private ApplicationHome applicationHome;
}
