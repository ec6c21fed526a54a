/*
 * Builds the filter and field list for an account lookup that covers employees, customers and
 * suppliers. The account type read from the value contexts picks one of three status lists, each
 * built from that module's STATUS application settings. Together with the organisation id it forms
 * the base clause. Category and group user-control settings then decide whether a customer or
 * supplier category access clause from UserAccessControl is appended, with its bound values added
 * to parameters in placeholder order. The finished clause and four account fields are stored in
 * the inherited fields last.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTSUPPEMPEDIT extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        
        ApplicationHome applicationHome = super.findApplicationHome();
        
        String statusASetId = BusinessUtility.getAppSetting(
                "EMP"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSA");
        String statusCSetId = BusinessUtility.getAppSetting(
                "EMP"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSC");
        
        // missing settings count as enabled
        statusASetId = statusASetId == null ? "Y" : statusASetId;
        statusCSetId = statusCSetId == null ? "Y" : statusCSetId;
        String empStatusString = "";
        // When both are N the list stays empty and no STATUS_FLG condition is added later, so
        // every employee status passes. Example: A=Y with C unset (becomes Y) gives 'A','I'; A=N
        // with C=Y gives 'I'.
        if(statusASetId.equals("N") && statusCSetId.equals("N")){        
            empStatusString = "";
        }else{
            if(!statusASetId.equals("N")){
                empStatusString = "'A'";
            }
            if(!statusCSetId.equals("N")){
                    // The ternary avoids a leading comma when A was disabled.
                    empStatusString = empStatusString.equals("") ? "'I'" : empStatusString+",'I'";
            }
        }
        
        final String empStatusClause = empStatusString;
        
        // Customer settings map STATUSA, STATUSB and STATUSC to statuses A, B and C, with the same
        // null-means-Y rule as for employees.
        String statusASetIdCust = BusinessUtility.getAppSetting(
                "CUSTOMER"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSA");
        String statusBSetIdCust = BusinessUtility.getAppSetting(
                "CUSTOMER"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSB");
        String statusCSetIdCust = BusinessUtility.getAppSetting(
                "CUSTOMER"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSC");
        
        statusASetIdCust = statusASetIdCust == null ? "Y" : statusASetIdCust;
        statusBSetIdCust = statusBSetIdCust == null ? "Y" : statusBSetIdCust;
        statusCSetIdCust = statusCSetIdCust == null ? "Y" : statusCSetIdCust;
        String custStatusString = "";
        // Example: A=N with B and C unset gives 'B','C'. All three N leaves the string empty,
        // which drops the status condition rather than producing an empty IN list.
        if(statusASetIdCust.equals("N") && statusBSetIdCust.equals("N") && statusCSetIdCust.equals("N")){        
            custStatusString = "";
        }else{
            if(!statusASetIdCust.equals("N")){
                custStatusString = "'A'";
            }
            if(!statusBSetIdCust.equals("N")){
                custStatusString = custStatusString.equals("") ? "'B'" : custStatusString+",'B'";
            }
            if(!statusCSetIdCust.equals("N")){
                    custStatusString = custStatusString.equals("") ? "'C'" : custStatusString+",'C'";
            }
        }    
        final String custStatusClause = custStatusString;
        
        // Supplier statuses are built exactly like the customer ones, from the SUPPLIER module
        // settings.
        String statusASetIdSupp = BusinessUtility.getAppSetting(
                "SUPPLIER"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSA");
        String statusBSetIdSupp = BusinessUtility.getAppSetting(
                "SUPPLIER"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSB");
        String statusCSetIdSupp = BusinessUtility.getAppSetting(
                "SUPPLIER"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "STATUSC");
        
        statusASetIdSupp = statusASetIdSupp == null ? "Y" : statusASetIdSupp;
        statusBSetIdSupp = statusBSetIdSupp == null ? "Y" : statusBSetIdSupp;
        statusCSetIdSupp = statusCSetIdSupp == null ? "Y" : statusCSetIdSupp;
        String suppStatusString = "";
        if(statusASetIdSupp.equals("N") && statusBSetIdSupp.equals("N") && statusCSetIdSupp.equals("N")){        
            suppStatusString = "";
        }else{
            if(!statusASetIdSupp.equals("N")){
                suppStatusString = "'A'";
            }
            if(!statusBSetIdSupp.equals("N")){
                suppStatusString = suppStatusString.equals("") ? "'B'" : suppStatusString+",'B'";
            }
            if(!statusCSetIdSupp.equals("N")){
                    suppStatusString = suppStatusString.equals("") ? "'C'" : suppStatusString+",'C'";
            }
        }  
        final String suppStatusClause = suppStatusString;
        
        String[] reversedValueContextNames = super.getReversedValueContextNames();
        // A missing accType defaults to C, so type is never null below. Any value other than E or
        // S, including an empty one, takes the customer branch of addClause.
        Object accTypeCandidate = super.findValueIn("accType", reversedValueContextNames, false);
        String type = accTypeCandidate== null? "C":accTypeCandidate.toString();
        String addClause;
        if( type != null && type.equals("E")){
           // Example: type E with list 'A','I' yields "AND ACC_TYPE = 'E' AND STATUS_FLG IN
           // ('A','I') "; with an empty list only the ACC_TYPE part remains. The leading AND
           // relies on the ORG_ID clause being appended first.
           addClause = (new StringBuilder()).append("AND ACC_TYPE = 'E' ").append(empStatusClause!=null && !"".equals(empStatusClause) ?  (new StringBuilder()).append("AND STATUS_FLG IN (").append(empStatusClause).append(") ").toString() : "").toString();
        }else if( type != null && type.equals("S")){
           addClause = (new StringBuilder()).append("AND ACC_TYPE = 'S' ").append(suppStatusClause!=null && !"".equals(suppStatusClause) ?  (new StringBuilder()).append("AND STATUS_FLG IN (").append(suppStatusClause).append(") ").toString() : "").toString();
        }else{
           addClause = (new StringBuilder()).append("AND ACC_TYPE = 'C' ").append(custStatusClause!=null && !"".equals(custStatusClause) ?  (new StringBuilder()).append("AND STATUS_FLG IN (").append(custStatusClause).append(") ").toString() : "").toString();
        }
        final String orgId = (String) super.findValueIn("orgId", reversedValueContextNames, false);
        StringBuilder stringBuilder = new StringBuilder();
        // The trailing space separates the placeholder from the AND that addClause starts with.
        // The org id is the first bound parameter because this ? comes first.
        String clause = "ORG_ID = ? ";
        stringBuilder.append(clause);
        super.parameters.add(orgId);
        stringBuilder.append(addClause);
        
        // These four settings switch on category or group based user control for customers and
        // suppliers; only the value Y counts.
        final String usercontSetting = BusinessUtility.getAppSetting(
                "CUSTOMERCAT"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "USERCATCONT");
        final String groupusercontSetting = BusinessUtility.getAppSetting(
                "CUSTOMERGROUP"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "USERGROUPCONT");
        final String suppUsercontSetting = BusinessUtility.getAppSetting(
                "SUPPLIERCAT"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "USERCATCONT");
        final String suppGroupusercontSetting = BusinessUtility.getAppSetting(
                "SUPPLIERGROUP"
                , applicationHome.getLocId()
                , applicationHome.getOrgId()
                , "USERGROUPCONT");
        
        // stringBuilder2 is the same builder as stringBuilder, so everything appended below
        // extends the clause that already holds ORG_ID and addClause.
        final StringBuilder stringBuilder2 = stringBuilder;
        if( "C".equals(type)){
            // Because && binds tighter than ||, this reads as (non-admin and category control) or
            // group control, so a Y group setting applies the clause to admins too.
            if(!BusinessUtility.isAdmin(applicationHome.getUserId()) && "Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)){

                    List<Object> feedBackParameters = new ArrayList<Object>();
                    // The call returns an SQL fragment and fills feedBackParameters with its bound
                    // values. Both are added only when the fragment is non-empty, keeping
                    // placeholders and parameters in step.
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "ACCCUSTSUPP",feedBackParameters );
                    if(uac!=null && !uac.isEmpty()){
                        stringBuilder2.append(" AND ");
                        stringBuilder2.append(uac);
                        super.parameters.addAll(feedBackParameters);
                    }
                    // The values have already been copied into parameters, so clearing the local
                    // list does not remove them.
                    feedBackParameters.clear();
            }
        }
        else if( "S".equals(type)){
            // The precedence is the same as in the customer case: a Y supplier group setting alone
            // triggers the supplier category clause.
            if(!BusinessUtility.isAdmin(applicationHome.getUserId()) && "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)){
                    List<Object> feedBackParameters = new ArrayList<Object>();
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "ACCCUSTSUPP",feedBackParameters );
                    if(uac!=null && !uac.isEmpty()){
                        stringBuilder2.append(" AND ");
                        stringBuilder2.append(uac);
                        super.parameters.addAll(feedBackParameters);
                    }
                    feedBackParameters.clear();
            }
        } 
        else if( type==null || type.length() == 0 ){
            
            // This is reached only when accType was present but empty, since a null value already
            // became C. The OR groups restrict only customer and supplier rows by their own
            // category clauses, leaving rows of any other ACC_TYPE untouched by this part.
            if(!BusinessUtility.isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)) && ("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) ){
                // Result: AND (ACC_TYPE NOT IN ('C','S') OR (ACC_TYPE = 'C'  AND cust) OR
                // (ACC_TYPE = 'S'  AND supp)). If a fragment is empty, its group reduces to the
                // bare ACC_TYPE test.
                stringBuilder2.append(" AND (ACC_TYPE NOT IN ('C','S')");
                stringBuilder2.append(" OR (ACC_TYPE = 'C' ");

                List<Object> feedBackParameters = new ArrayList<Object>();
                String uac = UserAccessControl.getCustomerCatClause(applicationHome, "ACCCUSTSUPP",feedBackParameters );
                if(uac!=null && !uac.isEmpty()){
                    stringBuilder2.append(" AND ");
                    stringBuilder2.append(uac);
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();
                stringBuilder2.append(")");
                stringBuilder2.append(" OR (ACC_TYPE = 'S' ");

                List<Object> feedBackParameters2 = new ArrayList<Object>();
                String uac2 = UserAccessControl.getSupplierCatClause(applicationHome, "ACCCUSTSUPP",feedBackParameters2 );
                if(uac2!=null && !uac2.isEmpty()){
                    stringBuilder2.append(" AND ");
                    stringBuilder2.append(uac2);
                    super.parameters.addAll(feedBackParameters2);
                }
                stringBuilder2.append(")");
                feedBackParameters2.clear();
                // Closes the outer group opened with ACC_TYPE NOT IN.
                stringBuilder2.append(")");
            }
            else if(!BusinessUtility.isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)) ){
                // Only customer control is on, so non-customers pass and customers must match the
                // customer category clause, giving AND (ACC_TYPE != 'C' OR (ACC_TYPE = 'C'  AND
                // cust)).
                stringBuilder2.append(" AND (ACC_TYPE != 'C'");
                stringBuilder2.append(" OR (ACC_TYPE = 'C' ");

                List<Object> feedBackParameters = new ArrayList<Object>();
                String uac = UserAccessControl.getCustomerCatClause(applicationHome, "ACCCUSTSUPP",feedBackParameters );
                if(uac!=null && !uac.isEmpty()){
                    stringBuilder2.append(" AND ");
                    stringBuilder2.append(uac);
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();
                stringBuilder2.append(")");
                stringBuilder2.append(")");
            }
            else if(!BusinessUtility.isAdmin(applicationHome.getUserId()) && ("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) ){
                // Mirror of the customer-only case for suppliers, using the supplier category
                // clause.
                stringBuilder2.append(" AND (ACC_TYPE != 'S'");
                stringBuilder2.append(" OR (ACC_TYPE = 'S' ");

                List<Object> feedBackParameters = new ArrayList<Object>();
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, "ACCCUSTSUPP",feedBackParameters );
                if(uac!=null && !uac.isEmpty()){
                    stringBuilder2.append(" AND ");
                    stringBuilder2.append(uac);
                    super.parameters.addAll(feedBackParameters);
                }
                stringBuilder2.append(")");
                feedBackParameters.clear();
                stringBuilder2.append(")");
            }
        }
    
        // The assembled clause replaces mandatoryClause, while parameters already holds the org id
        // followed by any access-control values in placeholder order.
        super.mandatoryClause = stringBuilder2.toString();
        super.selectingFieldNames = new String[]{"accId", "accName", "accType", "statusFlg"};
        
    }
    
    public CUSTSUPPEMPEDIT(Block block) {
        super(block);
    }
    
}
