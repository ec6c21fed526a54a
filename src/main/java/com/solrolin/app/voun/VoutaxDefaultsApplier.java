/*
 * Fills default values into a new Voutax row. initialize must run first to find the Voumas value
 * context. applyDefaults then takes the document date from that context, truncated, or today when
 * the context or its docDate is missing. It sets account type G, the organisation's home currency
 * at rate 1, a plus tax sign, and refDate.
 */
package com.solrolin.app.voun;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Voumas;
import com.bririren.pst.entity.Voutax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.util.Date;

public class VoutaxDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Voutax voutax = (Voutax) applicant;
        Date docDate = BusinessUtility.today();
        if (voumasValueContext != null && voumasValueContext.getContextValue(PROPERTY_DOC_DATE) != null) {
            docDate = BusinessUtility.getTruncDate((Date) voumasValueContext.getContextValue(PROPERTY_DOC_DATE));
        }
        String orgId = applicationHomeVariable.getHomeOrgId();
        // refDate is the untruncated docDate found in any passed context, while docDate above is
        // truncated and taken only from the Voumas context.
        Date refDate = (Date)ValueContextUtility.findValue(valueContexts, PROPERTY_DOC_DATE);
        String currId = BusinessUtility.getHomeCurrId(orgId);
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        voutax.setAccType(GL_ACCOUNT);
        voutax.setCurrId(currId);
        voutax.setCurrRate(ONE);
        // The exchange rate is 1 when the home currency equals the organisation's other currency.
        // Otherwise it is looked up for the organisation on the document date, with '%' passed as
        // the last argument.
        voutax.setXcurrRate(
                currId.equals(xcurrId) ? ONE :
                BusinessUtility.getXcurrRate(orgId, currId, docDate, Character.valueOf('%')));
        voutax.setTaxSign(TAX_SIGN_PLUS);
        voutax.setRefDate(refDate);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        voumasValueContext = ValueContextUtility.findValueContext(valueContexts, Voumas.class.getName());
    }

    @Override
    public void cleanup() {
        // Drops the master context, so a later applyDefaults without a new initialize falls back
        // to today's date.
        this.voumasValueContext = null;
    }
    private static final Character GL_ACCOUNT = new Character('G');
    private static final Character TAX_SIGN_PLUS = new Character('+');
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String PROPERTY_DOC_DATE = "docDate";
    private ValueContext voumasValueContext;

    public VoutaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
