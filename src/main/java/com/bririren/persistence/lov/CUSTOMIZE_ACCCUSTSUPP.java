/*
 * Builds the fixed WHERE clause for an account lookup, but only when the lookup id in the LOV
 * context is ACCCUSTSUPP or ACCCUSTSUPPJV. It binds the user's organisation as the single
 * parameter and then appends inline ACC_TYPE and STATUS_FLG conditions. Which account types appear
 * depends on the ACCIDCUST and ACCIDSUPP settings of the voucher or journal app code. Each type's
 * allowed status letters come from the ACCMAS, CUSTOMER and SUPPLIER settings, where a missing
 * setting counts as enabled. For any other lookup id, the clause, parameters and selected fields
 * are left untouched.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

public class CUSTOMIZE_ACCCUSTSUPP extends LOVDatabaseBufferingThread {

    public CUSTOMIZE_ACCCUSTSUPP(Block block) {
        super(block);
    }
    
    private static final String EMPTY = "";
    /**
     * YES stands in for any status setting that is missing, so an unset status stays included.
     */
    private static final String YES = "Y";
    private static final String NO = "N";

    @Override
    void initialize() {        
        final ApplicationHome applicationHome = super.findApplicationHome();
        
        // The lookup id is read from the LOV context. A null or unknown id makes the whole method
        // a no-op.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), 
                "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        
        if ("ACCCUSTSUPP".equals(epbLovId) || "ACCCUSTSUPPJV".equals(epbLovId)) {
            // mandatory
            super.mandatoryClause = "ORG_ID = ?";
            // The organisation is the only bound value; every condition appended later is literal
            // SQL text.
            super.parameters.add(applicationHome.getOrgId());
            // mandatory for query type           
            String appCode = "ACCCUSTSUPPJV".equals(epbLovId) ? "JVN" : "VOUN";
            
            String statusASetId = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetId = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetId =  BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // A null setting counts as enabled. Only an explicit "N" removes a status letter.
            statusASetId = statusASetId == null?YES:statusASetId;
            statusBSetId = statusBSetId == null?YES:statusBSetId;
            statusCSetId = statusCSetId == null?YES:statusCSetId;
            
            String AccmasStatusString = EMPTY;
            // If all three ACCMAS settings are "N", no status list is made, and the STATUS_FLG
            // filter for general accounts is then left out.
            if (NO.equals(statusASetId) && NO.equals(statusBSetId) && NO.equals(statusCSetId)) {
                AccmasStatusString = EMPTY;
            } else {
                // Any value other than "N" adds the letter, in A, B, C order. For example, A
                // unset, B "N" and C "Y" give "'A','C'".
                if (!NO.equals(statusASetId)) {
                    AccmasStatusString = "'A'";
                }
                if (!NO.equals(statusBSetId)) {
                    AccmasStatusString = EMPTY.equals(AccmasStatusString)?"'B'": AccmasStatusString + ",'B'";
                }
                if (!NO.equals(statusCSetId)) {
                    AccmasStatusString = EMPTY.equals(AccmasStatusString)?"'C'": AccmasStatusString + ",'C'";
                }
            }
            String AccStatusClause = AccmasStatusString;
            
            // Customer status letters follow the same rules, read from the CUSTOMER settings.
            String statusASetIdCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdCust = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdCust =  BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdCust = statusASetIdCust == null?YES:statusASetIdCust;
            statusBSetIdCust = statusBSetIdCust == null?YES:statusBSetIdCust;
            statusCSetIdCust = statusCSetIdCust == null?YES:statusCSetIdCust;
            
            String CustStatusString = EMPTY;
            if (NO.equals(statusASetIdCust) && NO.equals(statusBSetIdCust) && NO.equals(statusCSetIdCust)) {
                CustStatusString = EMPTY;
            } else {
                if (!NO.equals(statusASetIdCust)) {
                    CustStatusString = "'A'";
                }
                if (!NO.equals(statusBSetIdCust)) {
                    CustStatusString = EMPTY.equals(CustStatusString)?"'B'": CustStatusString + ",'B'";
                }
                if (!NO.equals(statusCSetIdCust)) {
                    CustStatusString = EMPTY.equals(CustStatusString)?"'C'": CustStatusString + ",'C'";
                }
            }
            String CustStatusClause = CustStatusString;
            
            // Supplier status letters follow the same rules, read from the SUPPLIER settings.
            String statusASetIdSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdSupp = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdSupp =  BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdSupp = statusASetIdSupp == null?YES:statusASetIdSupp;
            statusBSetIdSupp = statusBSetIdSupp == null?YES:statusBSetIdSupp;
            statusCSetIdSupp = statusCSetIdSupp == null?YES:statusCSetIdSupp;
            
            String SuppStatusString = EMPTY;
            if (NO.equals(statusASetIdSupp) && NO.equals(statusBSetIdSupp) && NO.equals(statusCSetIdSupp)) {
                SuppStatusString = EMPTY;
            } else {
                if (!NO.equals(statusASetIdSupp)) {
                    SuppStatusString = "'A'";
                }
                if (!NO.equals(statusBSetIdSupp)) {
                    SuppStatusString = EMPTY.equals(SuppStatusString)?"'B'": SuppStatusString + ",'B'";
                }
                if (!NO.equals(statusCSetIdSupp)) {
                    SuppStatusString = EMPTY.equals(SuppStatusString)?"'C'": SuppStatusString + ",'C'";
                }
            }
            String SuppStatusClause = SuppStatusString;
            
            String addClause = EMPTY;
            // These two settings, read under JVN or VOUN, decide whether customer and supplier
            // accounts are offered besides general ones. A null value and "N" both mean off.
            String accIdCustSetId = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
            String accIdSuppSetId = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");
            String paraId = EMPTY;
            // Neither setting on gives "G", customer only gives "GC", and supplier only gives
            // "GS". Both on leaves the value empty, and that empty value reaches the final branch,
            // which allows all three types.
            if ( (accIdCustSetId == null || NO.equals(accIdCustSetId)) && (accIdSuppSetId == null || NO.equals(accIdSuppSetId)) ) {
                paraId = "G";
            } else if ( (accIdCustSetId != null && !NO.equals(accIdCustSetId)) && (accIdSuppSetId == null || NO.equals(accIdSuppSetId)) ) {
                paraId = "GC";
            } else if ( (accIdCustSetId == null || NO.equals(accIdCustSetId)) && (accIdSuppSetId != null && !NO.equals(accIdSuppSetId)) ) {
                paraId = "GS";
            } else {
                paraId = EMPTY;
            }

            // paraId is always one of the fixed values set above, so type ends up equal to it.
            String type = paraId == null ? EMPTY : paraId.replace("'", "''").replace("\\", "\\\\");
            if ("G".equals(type)) {
                // Only general accounts are allowed. With all ACCMAS settings unset this gives
                // "AND ACC_TYPE = 'G' AND STATUS_FLG IN ('A','B','C') ".
                addClause = "AND ACC_TYPE = 'G' " + (AccStatusClause != null && !EMPTY.equals(AccStatusClause) ? "AND STATUS_FLG IN (" + AccStatusClause + ") ":"");
            } else if ("C".equals(type)) {
                addClause = "AND ACC_TYPE = 'C' " + (CustStatusClause != null && !EMPTY.equals(CustStatusClause) ? "AND STATUS_FLG IN (" + CustStatusClause + ") ":"");
            } else if ("S".equals(type)) {
                addClause = "AND ACC_TYPE = 'S' " +  (SuppStatusClause != null && !EMPTY.equals(SuppStatusClause) ? "AND STATUS_FLG IN (" + SuppStatusClause + ") ":"");
            } else if ("GC".equals(type)) {
                // General or customer accounts are allowed, each pair with its own status list. A
                // type whose list is empty has no status condition at all.
                addClause = "AND ((ACC_TYPE = 'G' " + (AccStatusClause != null && !EMPTY.equals(AccStatusClause) ? "AND STATUS_FLG IN (" + AccStatusClause + ")":"") + ")" + " OR (ACC_TYPE = 'C' " + (CustStatusClause != null && !EMPTY.equals(CustStatusClause) ? "AND STATUS_FLG IN (" + CustStatusClause + ")":"") + ")) ";
            } else if ("GS".equals(type)) {
                // General or supplier accounts are allowed, each with its own status list.
                addClause = "AND ((ACC_TYPE = 'G' " + (AccStatusClause != null && !EMPTY.equals(AccStatusClause) ? "AND STATUS_FLG IN (" + AccStatusClause + ")":"") + ")" + " OR (ACC_TYPE = 'S' " + (SuppStatusClause != null && !EMPTY.equals(SuppStatusClause) ? "AND STATUS_FLG IN (" + SuppStatusClause + ")":"") + ")) ";
            } else if ("CS".equals(type)) {                
                addClause = "AND ((ACC_TYPE = 'C' " +  (CustStatusClause != null && !EMPTY.equals(CustStatusClause) ? "AND STATUS_FLG IN (" + CustStatusClause + ")":"") + ")" + " OR (ACC_TYPE = 'S' " +  (SuppStatusClause != null && !EMPTY.equals(SuppStatusClause) ? "AND STATUS_FLG IN (" + SuppStatusClause + ")":"") + ")) ";
            } else {
                // Both settings are on, so all three account types are allowed, each with its own
                // status list.
                addClause = "AND ((ACC_TYPE = 'G' " + (AccStatusClause != null && !EMPTY.equals(AccStatusClause) ? "AND STATUS_FLG IN (" + AccStatusClause + ")":"") + ")" + " OR (ACC_TYPE = 'C' " + (CustStatusClause != null && !EMPTY.equals(CustStatusClause) ? "AND STATUS_FLG IN (" + CustStatusClause + ")":"") + ")" + " OR (ACC_TYPE = 'S' " +  (SuppStatusClause != null && !EMPTY.equals(SuppStatusClause) ? "AND STATUS_FLG IN (" + SuppStatusClause + ")":"") + ")) ";
            } 
             // The type and status text is joined onto the ORG_ID condition without adding any
             // parameter, so parameters still holds only the organisation.
             super.mandatoryClause = super.mandatoryClause + addClause; 
            // selecting fields
            super.selectingFieldNames = new String[]{
                "accId", "accName", "currId", "contAcc", "accType"
            };
        }
    }        
}
