/*
 * Builds the filter for supplier pick lists, with five variants chosen by the epbLovId value in
 * the LOV context. Each variant starts from an ORG_ID = ? test, and the variants differ in where
 * that organisation id comes from. SUPPLIEREDIT also narrows by status flags switched on in app
 * settings. Every variant then appends the supplier category clause from UserAccessControl, adding
 * its feedback parameters after the org id, and selects supplier id, name and nameLang.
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

    /**
     * Sets the clause and parameters for the requested variant; an unknown epbLovId leaves them
     * unset.
     */
    @Override
    void initialize() {
        ApplicationHome applicationHome = super.findApplicationHome();
        String epbLovId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "epbLovId", LOVContext.CONTEXT_NAME_LOV_CONTEXT, false);
        if ("SUPPLIER".equals(epbLovId)) {
            // The plain SUPPLIER list uses the organisation of the application home.
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ? ";
            super.parameters.add(orgId);

            // getSupplierCatClause fills this list with the values for its own placeholders, so
            // they are appended only when a clause comes back.
            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            // A null or empty clause means no category limit, and then no extra parameters are
            // added.
            if (!(uac == null || uac.isEmpty())) {
                super.mandatoryClause = super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"};
        } else if ("SUPPLIEREDIT".equals(epbLovId)) {
            String orgId = applicationHome.getOrgId();
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(orgId);

            // Each of the three settings switches one status letter on when it is "Y".
            String statusASetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // The IN list is added only if at least one status is on, so an empty IN () is never
            // written.
            if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
                super.mandatoryClause = super.mandatoryClause + " AND STATUS_FLG IN (";
                // Letters are joined with commas only after the first one. Example: STATUSA "Y",
                // STATUSB "N", STATUSC "Y" gives " AND STATUS_FLG IN ('A','C')".
                String saleItemStatusString = "";
                if ("Y".equals(statusASetting)) {
                    saleItemStatusString = "'A'";
                }
                if ("Y".equals(statusBSetting)) {
                    saleItemStatusString = saleItemStatusString.equals("") ? "'B'" : saleItemStatusString + ",'B'";
                }
                if ("Y".equals(statusCSetting)) {
                    saleItemStatusString = saleItemStatusString.equals("") ? "'C'" : saleItemStatusString + ",'C'";
                }
                super.mandatoryClause = super.mandatoryClause + saleItemStatusString + ")";
            }

            // The category clause comes after the status test, so its parameters still follow the
            // single org parameter.
            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (!(uac == null || uac.isEmpty())) {
                super.mandatoryClause = super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"};
        } else if ("SUPPLIERINORG".equals(epbLovId)) {
            // This variant takes the organisation from the inOrgId value rather than the
            // application home.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValue("inOrgId"));

            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (!(uac == null || uac.isEmpty())) {
                super.mandatoryClause = super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"};
        } else if ("SUPPLIERTOORG".equals(epbLovId)) {
            // This variant takes the organisation from the toOrgId value.
            super.mandatoryClause = "ORG_ID = ?";
            super.parameters.add(super.findValue("toOrgId"));

            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (!(uac == null || uac.isEmpty())) {
                super.mandatoryClause = super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"};
        } else if ("SUPPLIERORG".equals(epbLovId)) {
            super.mandatoryClause = "ORG_ID = ?";
            // This variant looks up orgId through the reversed value context names.
            String subOrgId = (String) super.findValueIn("orgId", super.getReversedValueContextNames(), false);
            super.parameters.add(subOrgId);

            List<Object> feedBackParameters = new ArrayList<>();
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER", feedBackParameters);
            if (!(uac == null || uac.isEmpty())) {
                super.mandatoryClause = super.mandatoryClause + " AND " + uac;
                super.parameters.addAll(feedBackParameters);
            }
            feedBackParameters.clear();
            super.selectingFieldNames = new String[]{"suppId", "name", "nameLang"};
        }
    }

    public CUSTOMIZE_SUPPLIER(Block block) {
        super(block);
    }
}
