/*
 * Asks a web service for the next marking number for the home organisation and location. When the
 * IDTYPE setting is "B", it first pulls the vessel id and the eta, or else the document date, from
 * the value contexts and passes them on; otherwise it passes nulls. A missing reply, or a message
 * id other than "OK", is shown to the user and yields null, so callers get either a number or
 * null.
 */
package com.solrolin.app.marking;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Provides functions to generate marking id.
 */
public class MarkingIdGenerator {

    private final ApplicationHome applicationHome;
    /**
     * Turns a date into the two-digit year followed by the two-digit month, the form sent to the
     * web service.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyMM");
    private static final String PROPERTY_VSL_ID = "vslId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_ETA = "eta";

    public MarkingIdGenerator(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    
    public String generateMarkingId(ValueContext[] valueContexts) {
        ReturnValueManager vm;

        if ("B".equals(BusinessUtility.getAppSetting(applicationHome,
                "IDTYPE"))) {
            Object vslIdCandidate = ValueContextUtility.findValueIn(
                    valueContexts,
                    PROPERTY_VSL_ID,
                    new String[]{Somas.class.getName(),
            Quotmas.class.getName(), Mldmas.class.getName()}, false);

            Object etaCandidate = ValueContextUtility.findValue(valueContexts,
                    PROPERTY_ETA);
            if (etaCandidate == null) {
                etaCandidate = ValueContextUtility.findValue(valueContexts,
                        PROPERTY_DOC_DATE);
            }

            String vslIdString;
            String etaString;
            // Without a String vessel id and a Date, no web service call is made, and null is
            // returned with no message shown.
            if(!(vslIdCandidate instanceof String && etaCandidate instanceof Date)) {
                return null;
            } else  {
                vslIdString = (String) vslIdCandidate;
                etaString = dateFormat.format((Date) etaCandidate);
                vm = new EpbWebServiceConsumer().consumeGetMarkingId(
                        applicationHome.getCharset(),
                        applicationHome.getOrgId(),
                        applicationHome.getLocId(),
                        vslIdString, etaString);
            }

        } else {
            vm = new EpbWebServiceConsumer().consumeGetMarkingId(
                    applicationHome.getCharset(),
                    applicationHome.getOrgId(),
                    applicationHome.getLocId(), null, null);
        }
        // A null reply is reported as a failure to reach the web service.
        if (vm == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return null;
        }
        if (!vm.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(vm));
            return null;
        }
        // The masNo of a successful reply is the marking id handed back.
        return vm.getMasNo();
    }
}
