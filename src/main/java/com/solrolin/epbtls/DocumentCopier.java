/*
 * Opens a copy application for the document type currently on screen. Both copyDocument overloads
 * take the same path. They check the home user's NEW privilege for the home application code at
 * the home location, then map that code to one of four copy applications through getCopyAppCode.
 * Next they invoke the mapped application with FROM_APP_CODE as its only parameter and read its
 * REC_KEY_BOUNDARY output. The void overload stops there, and the String overload returns that
 * output. A refusal shows a simple message; any throwable is logged at the global logging level
 * and shown to the user, so neither method throws to its caller.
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

/**
 *
 * Object of this class invokes the copy application matching the current 
 * document's application code
 */
class DocumentCopier {

    

    /**
     * 
     * This method is used to copy a document and allow to copy only enable application code
     * 
     * The method will pass application code to copy application
     * 
     * @param applicationHomeVariable
     * @param entityInstanceList
     * @param table
     * @param entityClass
     * @param bindingGroup
     */
    void copyDocument(ApplicationHomeVariable applicationHomeVariable, List entityInstanceList, JXTable table, Class entityClass, BindingGroup bindingGroup) {
        // Everything sits inside one try so that a failure in the privilege check, the lookup or
        // the invoked application reaches the user as a message dialog instead of escaping to the
        // caller.
        try{
            
            PrivilegeChecker checker = new PrivilegeChecker();
            // Copying needs the NEW privilege on the source application code, checked with the
            // home user id and home location id; without it a message is shown and no application
            // is invoked.
            boolean hasPrivilege = checker.checkPrivilege(applicationHomeVariable.getHomeUserId(),applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW");
            if (!hasPrivilege) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to copy for this document");
                return ;
            }
            
            // FROM_APP_CODE is the only value handed over, telling the copy application which
            // document type it was started from.
            Map<String, Object> parameters = new HashMap<String ,Object>();
            String fromAppCode = applicationHomeVariable.getHomeAppCode();
            parameters.put("FROM_APP_CODE", fromAppCode);
            // A null result means the code is outside the mapping, or the lookup itself failed and
            // already showed its own error.
            String newAppCode = getCopyAppCode(fromAppCode);
            if(newAppCode == null){
                EpbSimpleMessenger.showSimpleMessage("Function not defined");
                return ;
            }
             
            EpbApplicationInvoker appInvoker = new EpbApplicationInvoker();
            EpbApplication copyx = appInvoker.invokeEpbApplication(newAppCode, parameters, false, false, null);
            Map<String, Object> outputs = copyx.getOutputs();
            if(outputs.get("REC_KEY_BOUNDARY")== null){
                return;
            }
        }catch(Throwable ex){
              // Logs with the stack trace at the level set in the global settings, then shows the
              // exception to the user.
              Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
              EpbExceptionMessenger.showExceptionMessage(ex);
        }  

    }

    
    /**
     * 
     * This method is used to copy without data from other field and allow to copy only enable application code
     * 
     * The method will pass application code to copy application and return its REC_KEY_BOUNDARY output
     *
     * @param applicationHomeVariable
     * @param tableName
     * @param epbTableModel
     * @return the REC_KEY_BOUNDARY output, or null
     */
    
    String copyDocument(ApplicationHomeVariable applicationHomeVariable, String tableName, EpbTableModel epbTableModel) {
        // Stays null unless the copy application reports REC_KEY_BOUNDARY, so a refusal, an
        // unmapped code, a missing output or any failure all return null.
        String refNo = null;
        try{
            
            PrivilegeChecker checker = new PrivilegeChecker();
            // Same NEW privilege rule as the other overload: without it the user sees the message
            // and the caller receives null.
            boolean hasPrivilege = checker.checkPrivilege(applicationHomeVariable.getHomeUserId(),applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW");
            if (!hasPrivilege) {
                EpbSimpleMessenger.showSimpleMessage("You do not have previlige to copy for this document");
                return null;
            }
            
            Map<String, Object> parameters = new HashMap<String ,Object>();
            String fromAppCode = applicationHomeVariable.getHomeAppCode();
            parameters.put("FROM_APP_CODE", fromAppCode);
            String newAppCode = getCopyAppCode(fromAppCode);
            // Here the caller gets null as well as the message, so it cannot tell this case apart
            // from a missing privilege or a failure.
            if(newAppCode == null){
                EpbSimpleMessenger.showSimpleMessage("Function not defined");
                return null;
            }
             
            EpbApplicationInvoker appInvoker = new EpbApplicationInvoker();
            EpbApplication copyx = appInvoker.invokeEpbApplication(newAppCode, parameters, false, false, null);
            Map<String, Object> outputs = copyx.getOutputs();
            if(outputs.get("REC_KEY_BOUNDARY")== null){
                return null;
            }
            // The output must be a String; any other type throws ClassCastException, which the
            // catch turns into a null return.
            refNo = (String) outputs.get("REC_KEY_BOUNDARY");
        }catch(Throwable ex){
              Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
              EpbExceptionMessenger.showExceptionMessage(ex);
        }
        
        // Only reached with a non-null value when every earlier step succeeded.
        return refNo;

    }
    
    /**
     * This method return which application code the method can be called
     * @param fromAppCode
     * @return 
     */
    private String getCopyAppCode(String fromAppCode) {
        try{
            // Matching uses exact, case-sensitive equals, so "inv" or " INV" match nothing and
            // fall through to null; since whole strings are compared, pairs like SAMPLET and
            // SAMPLETR do not depend on the order of the tests.
            if(fromAppCode.equals("CINV")){
                // First of 18 codes that map to COPYX, ending with MLBILL.
                return "COPYX";
            }else if(fromAppCode.equals("CRN")){
                return "COPYX";
            }else if(fromAppCode.equals("CRNR")){
                return "COPYX";
            }else if(fromAppCode.equals("DN")){
                return "COPYX";
            }else if(fromAppCode.equals("DP")){
                return "COPYX";
            }else if(fromAppCode.equals("DRN")){
                return "COPYX";
            }else if(fromAppCode.equals("INV")){
                return "COPYX";
            }else if(fromAppCode.equals("QUOT")){
                return "COPYX";
            }else if(fromAppCode.equals("RNC")){
                return "COPYX";
            }else if(fromAppCode.equals("RNCR")){
                return "COPYX";
            }else if(fromAppCode.equals("SAMPLEI")){
                return "COPYX";
            }else if(fromAppCode.equals("SAMPLER")){
                return "COPYX";
            }else if(fromAppCode.equals("SAMPLETR")){
                return "COPYX";
            }else if(fromAppCode.equals("SAMPLET")){
                return "COPYX";
            }else if(fromAppCode.equals("SO")){
                return "COPYX";
            }else if(fromAppCode.equals("SOCHG")){
                return "COPYX";
            }else if(fromAppCode.equals("QUOTCHG")){
                return "COPYX";
            }else if(fromAppCode.equals("MLBILL")){
                return "COPYX";
                
            }else if(fromAppCode.equals("GR")){
                // First of 21 codes that map to COPYY, ending with OSPBCHG.
                return "COPYY";
            }else if(fromAppCode.equals("PO")){
                return "COPYY";
            }else if(fromAppCode.equals("RFQ")){
                return "COPYY";
            }else if(fromAppCode.equals("RNS")){
                return "COPYY";
            }else if(fromAppCode.equals("RNSR")){
                return "COPYY";
            }else if(fromAppCode.equals("SCRN")){
                return "COPYY";
            }else if(fromAppCode.equals("SCRNR")){
                return "COPYY";
            }else if(fromAppCode.equals("SDRN")){
                return "COPYY";
            }else if(fromAppCode.equals("SINV")){
                return "COPYY";
            }else if(fromAppCode.equals("SP")){
                return "COPYY";
            }else if(fromAppCode.equals("WPO")){
                return "COPYY";
            }else if(fromAppCode.equals("WGRR")){
                return "COPYY";
            }else if(fromAppCode.equals("WGR")){
                return "COPYY";
            }else if(fromAppCode.equals("WRNS")){
                return "COPYY";
            }else if(fromAppCode.equals("WPOCHG")){
                return "COPYY";
            }else if(fromAppCode.equals("POCHG")){
                return "COPYY";
            }else if(fromAppCode.equals("SS")){
                return "COPYY";
            }else if(fromAppCode.equals("SQC")){
                return "COPYY";
            }else if(fromAppCode.equals("MLSINV")){
                return "COPYY";
            }else if(fromAppCode.equals("PPBSTKCHG")){
                return "COPYY";
            }else if(fromAppCode.equals("OSPBCHG")){
                return "COPYY";
                
            }else if(fromAppCode.equals("INR3PL")){
                // First of 12 codes that map to COPYZ, ending with OUTR3PL.
                return "COPYZ";
            }else if(fromAppCode.equals("INVIN")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVINR")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVOUT")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVOUTR")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVOUTP")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVTRN")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVTRNI")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVTRNR")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVTRNT")){
                return "COPYZ";
            }else if(fromAppCode.equals("INVTRNP")){
                return "COPYZ";
            }else if(fromAppCode.equals("OUTR3PL")){
                return "COPYZ";
                
            }else if(fromAppCode.equals("WOCHG")){
                // First of 16 codes that map to COPYW, ending with CSRCOMP; the four groups give
                // 67 mapped codes in all.
                return "COPYW";
            }else if(fromAppCode.equals("MATI")){
                return "COPYW";
            }else if(fromAppCode.equals("MATR")){
                return "COPYW";
            }else if(fromAppCode.equals("MATIB")){
                return "COPYW";
            }else if(fromAppCode.equals("MATRR")){
                return "COPYW";
            }else if(fromAppCode.equals("FGR")){
                return "COPYW";
            }else if(fromAppCode.equals("FGRR")){
                return "COPYW";
            }else if(fromAppCode.equals("NRIN")){
                return "COPYW";
            }else if(fromAppCode.equals("CRMOPPCHG")){
                return "COPYW";
            }else if(fromAppCode.equals("CSRINR")){
                return "COPYW";
            }else if(fromAppCode.equals("CSRIN")){
                return "COPYW";
            }else if(fromAppCode.equals("CSROUTR")){
                return "COPYW";
            }else if(fromAppCode.equals("CSROUT")){
                return "COPYW";
            }else if(fromAppCode.equals("CSRCOMMR")){
                return "COPYW";
            }else if(fromAppCode.equals("CSRCOMM")){
                return "COPYW";
            }else if(fromAppCode.equals("CSRCOMP")){
                return "COPYW";
                        
            }else{
                // Any unlisted code returns null, which both callers report as "Function not
                // defined".
                return null;
            }
        }catch(Throwable ex){
              // Reached when fromAppCode is null, since equals is called on it; the error is
              // logged and shown, and the null return then makes the caller show "Function not
              // defined" as well, so the user sees two messages.
              Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
              EpbExceptionMessenger.showExceptionMessage(ex);
              return null;
        }
        
    }
}
