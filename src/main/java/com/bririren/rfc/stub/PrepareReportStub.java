/*
 * Calls EP_REPORT_PREPARE in the EP_REPORT package with an application code, organisation,
 * location, user and a parameter string, and returns the reply as Properties or null. Session
 * settings go in a side map and the procedure parameters in a Procedure, both converted by
 * adapters before the call.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.XProperties;
import com.bririren.rfc.struct.Procedure;
import com.bririren.rfc.util.XProcedureAdapter;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

public class PrepareReportStub {

    /**
     * vCharSet is sent as V_CHARSET; vPara is passed as a single VARCHAR whatever it contains.
     */
    public Properties prepareReport(String vCharSet, String vAppCode,
            String vOrgId, String vLocId, String vUserId, String vPara) {

        // A missing shared port ends the call at once with null, before any map or procedure is
        // built.
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        Map<String, Object> inProperties = new HashMap<String, Object>();
        inProperties.put("dbId", EpbSharedObjects.getDbId());
        inProperties.put("timeZoneId", TimeZone.getDefault().getID());

        Procedure procedure = new Procedure(
                "EP_REPORT",
                "EP_REPORT_PREPARE");

        procedure.addProcedureParameter(
                "V_ERR_CODE",
                false,
                Types.VARCHAR,
                null);
        procedure.addProcedureParameter(
                "V_ERR_MSG",
                false,
                Types.VARCHAR,
                null);
        procedure.addProcedureParameter(
                "V_CHARSET",
                true,
                Types.VARCHAR,
                vCharSet);
        // The site number is inserted between charset and application code from shared session
        // state, not from the caller.
        procedure.addProcedureParameter(
                "V_SITE_NUM",
                true,
                Types.VARCHAR,
                EpbSharedObjects.getSiteNum());
        procedure.addProcedureParameter(
                "V_APP_CODE",
                true,
                Types.VARCHAR,
                vAppCode);
        procedure.addProcedureParameter(
                "V_ORG_ID",
                true,
                Types.VARCHAR,
                vOrgId);
        procedure.addProcedureParameter(
                "V_LOC_ID",
                true,
                Types.VARCHAR,
                vLocId);
        procedure.addProcedureParameter(
                "V_USER_ID",
                true,
                Types.VARCHAR,
                vUserId);
        procedure.addProcedureParameter(
                "V_PARA",
                true,
                Types.VARCHAR,
                vPara);

        // Null from the port is passed on as null; otherwise the XProperties reply is converted to
        // Properties.
        XProperties outProperties = EpbWebServiceConsumer.port.runProcedure(XPropertiesAdapter.
                toXProperties(inProperties), XProcedureAdapter.toXProcedure(procedure));
        if (outProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(outProperties);
    }
}
