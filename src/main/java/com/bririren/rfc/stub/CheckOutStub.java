/*
 * Runs CHECK_OUT in EP_SYSUTL with the same charset, site, user, table, key and time-stamp values
 * as the check-in stub, and returns the service reply converted to Properties, or null.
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

public class CheckOutStub {

    /**
     * Null comes back in two cases: the shared port is not set, so nothing is sent, or the port
     * itself returns null.
     */
    public Properties checkOut(String vCharset, String vUserId, String vRecTbl, String vRecKey, String vTimeStamp) {
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        Map<String, Object> inProperties = new HashMap<String, Object>();
        // dbId and timeZoneId describe the session and travel outside the procedure; the time zone
        // is whatever TimeZone.getDefault reports in this JVM.
        inProperties.put("dbId", EpbSharedObjects.getDbId());
        inProperties.put("timeZoneId", TimeZone.getDefault().getID());

        Procedure procedure = new Procedure("EP_SYSUTL", "CHECK_OUT");

        // The error code and message entries carry no value and are flagged false; the six entries
        // after them are flagged true and hold the inputs.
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
                vCharset);
        // Site number comes from EpbSharedObjects rather than from the caller, so it reflects the
        // session at the moment of the call.
        procedure.addProcedureParameter(
                "V_SITE_NUM",
                true,
                Types.VARCHAR,
                EpbSharedObjects.getSiteNum());
        procedure.addProcedureParameter(
                "V_USER_ID",
                true,
                Types.VARCHAR,
                vUserId);
        procedure.addProcedureParameter(
                "V_REC_TABLE",
                true,
                Types.VARCHAR,
                vRecTbl);
        procedure.addProcedureParameter(
                "V_REC_KEY",
                true,
                Types.VARCHAR,
                vRecKey);
        procedure.addProcedureParameter(
                "V_TIME_STAMP",
                true,
                Types.VARCHAR,
                vTimeStamp);

        XProperties outProperties = EpbWebServiceConsumer.port.runProcedure(XPropertiesAdapter.
                toXProperties(inProperties), XProcedureAdapter.toXProcedure(procedure));
        if (outProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(outProperties);
    }
}
