/*
 * Fills a journal line with defaults: account type G, the home organisation's currency, today's
 * baseline date and a rate of one. When a Jvmas value context was found, it also copies that
 * header's description. If the DUEDATE setting is "Y", it copies the header's document date as the
 * due date as well. initialize must run before applyDefaults to find the Jvmas context, and
 * cleanup drops it again.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jvline;
import com.bririren.pst.entity.Jvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

/** Assigns default accType, currId, baselineDate and currRate to Jvline
 *
 */
public class JvlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        Jvline jvline = (Jvline) applicant;
        // The currency is looked up again on every call, from the home organisation id held by the
        // injected variable.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        jvline.setAccType(accTypeG);
        jvline.setCurrId(currId);
        jvline.setBaselineDate(BusinessUtility.today());
        jvline.setCurrRate(defaultRate);
        jvline.setCurrRate(defaultRate);
        // This is null before initialize, after cleanup, or when no Jvmas context was passed, so
        // only the fixed defaults apply.
        if (jvmasValueContext != null){
            jvline.setDescription((String) jvmasValueContext.getContextValue(PROPERTY_DESCRIPTION)); 
            System.out.println("due date setting = "+ duedateSetting);
            // The match is case-sensitive, so "y" or a missing setting leaves the due date
            // untouched.
            if(duedateSetting != null && "Y".equals(duedateSetting)){
                System.out.println("PROPERTY_DOC_DATE = "+ (Date) jvmasValueContext.getContextValue(PROPERTY_DOC_DATE));
                jvline.setDueDate((Date) jvmasValueContext.getContextValue(PROPERTY_DOC_DATE)); 
            }
        }
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // The found context is kept in a field and shared by every later applyDefaults call until
        // cleanup.
        this.jvmasValueContext = ValueContextUtility.findValueContext(valueContexts, Jvmas.class.getName());
    }

    @Override
    public void cleanup() {
        this.jvmasValueContext = null;
    }

    private final Character accTypeG = new Character('G');
    private final BigDecimal defaultRate = BigDecimal.ONE;    
    private ValueContext jvmasValueContext;
    private final String PROPERTY_DESCRIPTION = "description";
    private final String PROPERTY_DOC_DATE = "docDate";
    private final String duedateSetting;

    /** Creates a new instance of JvlineDefaultsApplier
     */
    public JvlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;  
        // The setting is read once here, so later changes to it are not seen by this instance.
        duedateSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DUEDATE");
    }
}
