/*
 * Copies a document by launching a separate copy application, chosen from the current home
 * application code, after a privilege check. Both copyDocument overloads follow the same path:
 * they check the "NEW" privilege for the home user, location and app code, map that code to a copy
 * application through getCopyAppCode, invoke it with FROM_APP_CODE as its only input, and then
 * read REC_KEY_BOUNDARY from its outputs. The String overload returns that value, while the void
 * overload only uses it to decide whether to stop early. Every failure is logged and shown to the
 * user instead of being thrown, and each call creates its own PrivilegeChecker and
 * EpbApplicationInvoker, so no state is shared between calls.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXTable;

class DocumentCopier {

    void copyDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList, JXTable table, Class entityClass, BindingGroup bindingGroup) {
        try {
            // The privilege check runs before anything else; if it is refused, a message is shown
            // and no copy application is invoked.
            if (new PrivilegeChecker().checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW") == false) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to copy for this document");
                return;
            }

            String fromAppCode = applicationHomeVariable.getHomeAppCode();
            Map<String, Object> inputParameters = new HashMap<String, Object>();
            inputParameters.put("FROM_APP_CODE", fromAppCode);

            // A null result means the code is in none of the four groups in getCopyAppCode; for
            // example "PO" gives "COPYY", while an unknown code gives null.
            String copyAppCode = getCopyAppCode(fromAppCode);
            if (copyAppCode == null) {
                EpbSimpleMessenger.showSimpleMessage("Function not defined");
                return;
            }
            EpbApplication copyx = new EpbApplicationInvoker().invokeEpbApplication(copyAppCode, inputParameters, false, false, null);
            Map<String, Object> outputParameters = copyx.getOutputs();

            // When the copy application's outputs lack REC_KEY_BOUNDARY, the method returns
            // without further action.
            if (outputParameters.get("REC_KEY_BOUNDARY") == null) {
                return;
            }
        } catch (Throwable th) {
            // Any Throwable from the privilege check, the lookup or the invocation is logged at
            // the globally configured level and shown in a dialog, and then the method returns
            // normally.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Returns the REC_KEY_BOUNDARY output of the copy application, or null when the privilege is
     * refused, no copy application matches, the output is absent, or anything throws.
     */
    String copyDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        try {
            if (new PrivilegeChecker().checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW") == false) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to copy for this document");
                return null;
            }

            String fromAppCode = applicationHomeVariable.getHomeAppCode();
            Map<String, Object> inputParameters = new HashMap<String, Object>();
            inputParameters.put("FROM_APP_CODE", fromAppCode);

            String copyAppCode = getCopyAppCode(fromAppCode);
            if (copyAppCode == null) {
                EpbSimpleMessenger.showSimpleMessage("Function not defined");
                return null;
            }
            EpbApplication copyx = new EpbApplicationInvoker().invokeEpbApplication(copyAppCode, inputParameters, false, false, null);
            Map<String, Object> outputParameters = copyx.getOutputs();

            if (outputParameters.get("REC_KEY_BOUNDARY") == null) {
                return null;
            } else {
                // A non-String value here would throw ClassCastException, which the catch below
                // handles, so the method ends up returning null.
                String recKeyBoundary = (String) outputParameters.get("REC_KEY_BOUNDARY");
                return recKeyBoundary;
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        // Reached only after an exception has been logged and shown.
        return null;
    }

    // maps the source function code to the copy application that handles it
    private final String getCopyAppCode(String fromAppCode) {
        // Matches exact, case-sensitive codes against four disjoint groups in order, and the first
        // group that matches decides the result; for example "SOCHG" gives COPYX, "INVTRNP" gives
        // COPYZ, "FGR" gives COPYW and lowercase "po" gives null. A null fromAppCode throws on
        // equals, and that exception is logged, shown, and turned into a null return.
        try {
            if (fromAppCode.equals("CINV")
                    || fromAppCode.equals("CRN")
                    || fromAppCode.equals("CRNR")
                    || fromAppCode.equals("DN")
                    || fromAppCode.equals("DP")
                    || fromAppCode.equals("DRN")
                    || fromAppCode.equals("INV")
                    || fromAppCode.equals("QUOT")
                    || fromAppCode.equals("RNC")
                    || fromAppCode.equals("RNCR")
                    || fromAppCode.equals("SAMPLEI")
                    || fromAppCode.equals("SAMPLER")
                    || fromAppCode.equals("SAMPLET")
                    || fromAppCode.equals("SO")
                    || fromAppCode.equals("SOCHG")
                    || fromAppCode.equals("QUOTCHG")
                    ) {
                return "COPYX";
            }
            if (fromAppCode.equals("GR")
                    || fromAppCode.equals("PO")
                    || fromAppCode.equals("RFQ")
                    || fromAppCode.equals("RNS")
                    || fromAppCode.equals("RNSR")
                    || fromAppCode.equals("SCRN")
                    || fromAppCode.equals("SCRNR")
                    || fromAppCode.equals("SDRN")
                    || fromAppCode.equals("SINV")
                    || fromAppCode.equals("SP")
                    || fromAppCode.equals("WPO")
                    || fromAppCode.equals("WGRR")
                    || fromAppCode.equals("WGR")
                    || fromAppCode.equals("WRNS")
                    || fromAppCode.equals("WPOCHG")
                    || fromAppCode.equals("POCHG")
                    || fromAppCode.equals("SS")
                    || fromAppCode.equals("SQC")
                    ) {
                return "COPYY";
            }
            if (fromAppCode.equals("INR3PL")
                    || fromAppCode.equals("INVIN")
                    || fromAppCode.equals("INVINR")
                    || fromAppCode.equals("INVOUT")
                    || fromAppCode.equals("INVOUTR")
                    || fromAppCode.equals("INVTRNI")
                    || fromAppCode.equals("INVTRNR")
                    || fromAppCode.equals("INVTRNT")
                    || fromAppCode.equals("INVTRNP")
                    || fromAppCode.equals("OUTR3PL")) {
                return "COPYZ";
            }
            if (fromAppCode.equals("WOCHG")
                    || fromAppCode.equals("MATI")
                    || fromAppCode.equals("MATR")
                    || fromAppCode.equals("MATIB")
                    || fromAppCode.equals("MATRR")
                    || fromAppCode.equals("FGR")
                    || fromAppCode.equals("FGRR")) {
                return "COPYW";
            }
            // Codes outside all four groups give null, which both callers report as "Function not
            // defined".
            return null;
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
        return null;
    }
}
