/*
 * Launches a copy application for the current document type and, in one variant, hands back the
 * key it reports. Both copyDocument overloads first check the "NEW" right for the home user,
 * location and app code. They then map the home app code to one of four copy applications through
 * getCopyAppCode and run it with a FROM_APP_CODE parameter. The copy application reports its
 * result in a REC_KEY_BOUNDARY output. Every failure path shows a message to the user instead of
 * throwing to the caller.
 */
package com.solrolin.epbtls;

import com.bririren.persistence.utl.BusinessUtility;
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

    /**
     * Takes the same steps as the overload that returns the boundary key, but gives the caller
     * nothing back. A denied privilege, an app code with no copy application, or any throwable
     * ends it early with a message shown.
     */
    void copyDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList, JXTable table, Class entityClass, BindingGroup bindingGroup) {
        try {
            // Copying creates a new document, so the "NEW" right is required. A denial stops here,
            // before any application is launched.
            if (!BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to copy for this document");
                return;
            }
            String fromAppCode = applicationHomeVariable.getHomeAppCode();
            Map<String, Object> parameters = new HashMap<>();
            // Tells the launched copy application which kind of source document it is copying
            // from.
            parameters.put("FROM_APP_CODE", fromAppCode);
            String copyAppCode = getCopyAppCode(fromAppCode);
            // Null means the home app code is in none of the four groups in getCopyAppCode, so no
            // copy application exists for it.
            if (copyAppCode == null) {
                EpbSimpleMessenger.showSimpleMessage("Function not defined");
                return;
            }
            // A new invoker is built on each call, and the app code chosen above decides which
            // application runs. Its outputs map is read as soon as the call returns.
            EpbApplication copyx = new EpbApplicationInvoker().invokeEpbApplication(copyAppCode, parameters, false, false, null);
            Map<String, Object> outputs = copyx.getOutputs();
            // A missing REC_KEY_BOUNDARY output is treated as nothing copied, so the method ends
            // quietly with no message.
            if (outputs.get("REC_KEY_BOUNDARY") == null) {
                return;
            }
        } catch (Throwable throwable) {
            // The throwable is logged with its stack trace at the globally configured level and
            // then shown to the user. The method returns normally, so callers never see the
            // exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the copy application's REC_KEY_BOUNDARY output as a String. It returns null on a
     * denied privilege, an unmapped app code, a missing output or any throwable.
     */
    String copyDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        try {
            if (!BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW")) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to copy for this document");
                return null;
            }
            String fromAppCode = applicationHomeVariable.getHomeAppCode();
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("FROM_APP_CODE", fromAppCode);
            String copyAppCode = getCopyAppCode(fromAppCode);
            if (copyAppCode == null) {
                EpbSimpleMessenger.showSimpleMessage("Function not defined");
                return null;
            }
            EpbApplication copyx = new EpbApplicationInvoker().invokeEpbApplication(copyAppCode, parameters, false, false, null);
            Map<String, Object> outputs = copyx.getOutputs();
            if (outputs.get("REC_KEY_BOUNDARY") == null) {
                return null;
            }

            // The cast assumes the output is a String. Any other type throws ClassCastException,
            // which the catch below turns into a logged, shown error and a null result.
            String recKeyBoundary = (String) outputs.get("REC_KEY_BOUNDARY");
            return recKeyBoundary;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }

    }

    // Picks the copy application that handles documents of the given app code, or null if none does
    private String getCopyAppCode(String fromAppCode) {
        // Matching uses String.equals, so it is exact and case-sensitive. For example, "SO" gives
        // COPYX, "PO" gives COPYY, "INVTRN" gives COPYZ and "MATI" gives COPYW, while "so" gives
        // null. The four groups share no codes, so the order of the tests never changes the
        // result.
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
                    || fromAppCode.equals("SAMPLETR")
                    || fromAppCode.equals("SAMPLET")
                    || fromAppCode.equals("SO")
                    || fromAppCode.equals("SOCHG")
                    || fromAppCode.equals("QUOTCHG")
                    || fromAppCode.equals("MLBILL")) {
                // Handles the first group of app codes, from CINV through MLBILL.
                return "COPYX";
            } else if (fromAppCode.equals("GR")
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
                    || fromAppCode.equals("MLSINV")
                    || fromAppCode.equals("PPBSTKCHG")
                    || fromAppCode.equals("OSPBCHG")) {
                // Handles the second group of app codes, from GR through OSPBCHG.
                return "COPYY";
            } else if (fromAppCode.equals("INR3PL")
                    || fromAppCode.equals("INVIN")
                    || fromAppCode.equals("INVINR")
                    || fromAppCode.equals("INVOUT")
                    || fromAppCode.equals("INVOUTR")
                    || fromAppCode.equals("INVOUTP")
                    || fromAppCode.equals("INVTRN")
                    || fromAppCode.equals("INVTRNI")
                    || fromAppCode.equals("INVTRNR")
                    || fromAppCode.equals("INVTRNT")
                    || fromAppCode.equals("INVTRNP")
                    || fromAppCode.equals("OUTR3PL")) {
                // Handles the twelve inventory-style codes, from INR3PL through OUTR3PL.
                return "COPYZ";
            } else if (fromAppCode.equals("WOCHG")
                    || fromAppCode.equals("MATI")
                    || fromAppCode.equals("MATR")
                    || fromAppCode.equals("MATIB")
                    || fromAppCode.equals("MATRR")
                    || fromAppCode.equals("FGR")
                    || fromAppCode.equals("FGRR")
                    || fromAppCode.equals("NRIN")
                    || fromAppCode.equals("CRMOPPCHG")
                    || fromAppCode.equals("CSRINR")
                    || fromAppCode.equals("CSRIN")
                    || fromAppCode.equals("CSROUTR")
                    || fromAppCode.equals("CSROUT")
                    || fromAppCode.equals("CSRCOMMR")
                    || fromAppCode.equals("CSRCOMM")
                    || fromAppCode.equals("CSRCOMP")) {
                // Handles the last group, from WOCHG through CSRCOMP. Any code outside all four
                // groups falls to the else branch and returns null.
                return "COPYW";
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            // The try body only calls equals on fromAppCode, so this is reached when fromAppCode
            // is null. The error is logged and shown, and control falls through to return null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

}
