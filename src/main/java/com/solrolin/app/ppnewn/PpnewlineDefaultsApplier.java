/*
 * Fills a new Ppnewline with defaults: type 'A', zero stock quantity, amount and value, and the
 * home currency of the home org. If initialize found a Ppnewmas value context among the applicant
 * contexts, the line also takes the master's expiry date, valid date, card number, ppId and vipId.
 * initialize must run before applyDefaults for the master values to be copied. After cleanup, only
 * the fixed defaults and the currency are set.
 */
package com.solrolin.app.ppnewn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Ppnewline;
import com.bririren.pst.entity.Ppnewmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class PpnewlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character charA = new Character('A');
    private final BigDecimal zero = BigDecimal.ZERO;

    public PpnewlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    /**
     * Set by initialize and cleared by cleanup. While it is null, the five master fields on the
     * line are left as they were.
     */
    private ValueContext ppnewmasValueContext;

    public void applyDefaults(final Object applicant, ValueContext[] applicantContexts) {
        Ppnewline ppnewline = (Ppnewline) applicant;
        //缺省
        Character ppType = charA;
        BigDecimal stkQty = zero;
        BigDecimal ppAmt = zero;
        BigDecimal ppVal = zero;
        // Queried on every applyDefaults call rather than cached, so it follows the current home
        // org.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());

        //Ppnewmas 有关的缺省
        if (ppnewmasValueContext != null) {
            // The context values are cast straight to Date or String, so a value of any other type
            // throws ClassCastException here.
            Date expireDate = (Date) ppnewmasValueContext.getContextValue(PROPERTY_EXPIRE_DATE);
            Date validDate = (Date) ppnewmasValueContext.getContextValue(PROPERTY_VALID_DATE);
            String cardNo = (String) ppnewmasValueContext.getContextValue(PROPERTY_CARD_NO);
            String ppId = (String) ppnewmasValueContext.getContextValue(PROPERTY_PP_ID);
            String vipId = (String) ppnewmasValueContext.getContextValue(PROPERTY_VIP_ID);
            ppnewline.setExpireDate(expireDate);
            ppnewline.setValidDate(validDate);
            ppnewline.setCardNo(cardNo);
            ppnewline.setPpId(ppId);
            ppnewline.setVipId(vipId);
        }
        // Set whether or not a master context exists, overwriting any values already on the line.
        ppnewline.setPpType(ppType);
        ppnewline.setStkQty(stkQty);
        ppnewline.setPpAmt(ppAmt);
        ppnewline.setPpVal(ppVal);
        ppnewline.setCurrId(currId);
    }

    public void initialize(ValueContext[] applicantContexts) {
        ppnewmasValueContext = ValueContextUtility.findValueContext(applicantContexts, Ppnewmas.class.getName());
    }

    public void cleanup() {
        ppnewmasValueContext = null;
    }
    /**
     * Property names used as keys into the Ppnewmas value context.
     */
    private String PROPERTY_EXPIRE_DATE = "expireDate";
    private String PROPERTY_VALID_DATE = "validDate";
    private String PROPERTY_CARD_NO = "cardNo";
    private String PROPERTY_PP_ID = "ppId";
    private String PROPERTY_VIP_ID = "vipId";

}
