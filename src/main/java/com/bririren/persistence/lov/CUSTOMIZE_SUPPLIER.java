/*
 * Builds a supplier lookup filter whose shape is chosen by the epbLovId value in the LOV context.
 * Every branch filters on ORG_ID = ? and then adds the user's supplier category clause. The
 * branches differ in where the organisation comes from (applicationHome, inOrgId, toOrgId or the
 * orgId context value), in SUPPLIEREDIT adding a status list, and in SUPPLIERRFQ using another
 * access table name and also returning emailAddr. An id that matches no branch sets no clause,
 * parameter or column list here.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.LOVContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;

import java.util.ArrayList;
import java.util.List;

public class CUSTOMIZE_SUPPLIER extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The ids are compared with the constant first, so a null lookup id matches no branch.
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
		if("SUPPLIER".equals(epbLovId)){
				String orgId = applicationHome.getOrgId();
				super.mandatoryClause = "ORG_ID = ? ";
				super.parameters.add(orgId);
                List<Object> feedBackParameters = new ArrayList<>();
                // The access clause's bind values join parameters only when its text is appended,
                // so they always follow the organisation value in "?" order.
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    super.mandatoryClause += " AND " + uac;
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();

				super.selectingFieldNames = new String[] {
					"suppId", "name", "nameLang" };
            
		}else if("SUPPLIEREDIT".equals(epbLovId)){
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);
            String statusASetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // Enabled statuses join in A, B, C order; for example, only STATUSB and STATUSC "Y"
            // give " AND STATUS_FLG IN ('B','C')", and with none enabled no status filter is
            // added.
            if ("Y".equals(statusASetting)
                    || "Y".equals(statusBSetting)
                    || "Y".equals(statusCSetting)) {
                super.mandatoryClause += " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if ("Y".equals(statusASetting)) {
                    saleItemStatusString = "'A'";
                }
                if ("Y".equals(statusBSetting)){
                        saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
                    }
                if ("Y".equals(statusCSetting)) {
                    saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
                }
                super.mandatoryClause += saleItemStatusString + ")";
            }
            
            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            
            super.selectingFieldNames = new String[] {
                "suppId", "name", "nameLang" };
            
        } else if("SUPPLIERINORG".equals(epbLovId)){
				
				super.mandatoryClause = "ORG_ID = ?";
				super.parameters.add(super.findValue("inOrgId"));
                
                List<Object> feedBackParameters = new ArrayList<>();
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    super.mandatoryClause += " AND " + uac;
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();

				super.selectingFieldNames = new String[] {
					"suppId", "name", "nameLang" };	
				
		}else if("SUPPLIERTOORG".equals(epbLovId)){		
				
				super.mandatoryClause = "ORG_ID = ?";
				super.parameters.add(super.findValue("toOrgId"));

                List<Object> feedBackParameters = new ArrayList<>();
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    super.mandatoryClause += " AND " + uac;
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();

				super.selectingFieldNames = new String[] {
					"suppId", "name", "nameLang" };
		
		} else if("SUPPLIERORG".equals(epbLovId)){	
            super.mandatoryClause = "ORG_ID = ?";
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);

            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (uac != null && !uac.isEmpty()) {
                super.mandatoryClause += " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();

            super.selectingFieldNames = new String[] {
                "suppId", "name", "nameLang" };
				
        } else if("SUPPLIERRFQ".equals(epbLovId)){
				String orgId = applicationHome.getOrgId();
				super.mandatoryClause = "ORG_ID = ? ";
				super.parameters.add(orgId);

                List<Object> feedBackParameters = new ArrayList<>();
                String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER_RFQ", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    super.mandatoryClause += " AND " + uac;
                    super.parameters.addAll(feedBackParameters);
                }
                feedBackParameters.clear();

				super.selectingFieldNames = new String[] {
					"suppId", "name", "nameLang", "emailAddr" };		
            
		}
    }


    public CUSTOMIZE_SUPPLIER(Block block) {
        super(block);
    }
}
