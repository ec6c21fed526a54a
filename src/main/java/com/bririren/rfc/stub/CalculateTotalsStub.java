/*
 * Runs the CAL_TOTALS routine of the EP_TOTALS package through the shared web-service port and
 * returns the reply as java.util.Properties. A map of session settings and a Procedure listing
 * named VARCHAR parameters are each converted by an adapter before the call, and the reply is
 * converted back the same way.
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

public class CalculateTotalsStub {

    /**
     * Returns null when no port has been set, before building anything, and also when the port
     * answers with null, so a null result means no reply rather than an empty one.
     */
    public Properties calculateTotals(String vCharset, String vAppCode, String vOrgId, String vLocId, String vUserId, String vOraSql, String vCalNames, String vCalFixedValues) {

        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        // The database id and the JVM default time-zone id go in this side map, not among the
        // procedure parameters.
        Map<String, Object> inProperties = new HashMap<String, Object>();
        inProperties.put("dbId", EpbSharedObjects.getDbId());
        inProperties.put("timeZoneId", TimeZone.getDefault().getID());

        Procedure procedure = new Procedure(
                "EP_TOTALS",
                "CAL_TOTALS");

        // Both error entries are flagged false and given null, while each caller value below is
        // flagged true.
        procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, vCharset);
        procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, vAppCode);
        procedure.addProcedureParameter("V_ORG_ID", true, Types.VARCHAR, vOrgId);
        procedure.addProcedureParameter("V_LOC_ID", true, Types.VARCHAR, vLocId);
        procedure.addProcedureParameter("V_SQL", true, Types.VARCHAR, vOraSql);
        procedure.addProcedureParameter("V_CALCULATOR_NAMES", true, Types.VARCHAR, vCalNames);
        procedure.addProcedureParameter("V_CALCULATOR_FIXED_VALUES", true, Types.VARCHAR, vCalFixedValues);

        XProperties outProperties = EpbWebServiceConsumer.port.runProcedure(XPropertiesAdapter.
                toXProperties(inProperties), XProcedureAdapter.toXProcedure(procedure));
        if (outProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(outProperties);
    }
}
