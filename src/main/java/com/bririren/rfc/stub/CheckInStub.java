/*
 * Runs CHECK_IN in the EP_SYSUTL package for one record, named by table and key, on behalf of a
 * user, and returns the reply as Properties. Session settings go in a map and parameters in a
 * Procedure, both are adapted for the port, and the XProperties reply is adapted back.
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

public class CheckInStub {

    /**
     * Gives null if the shared port is missing or the call returns null; vTimeStamp is sent as a
     * plain VARCHAR string, so the caller decides its format.
     */
    public Properties checkIn(String vCharset, String vUserId, String vRecTbl, String vRecKey, String vTimeStamp) {
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        Map<String, Object> inProperties = new HashMap<String, Object>();
        inProperties.put("dbId", EpbSharedObjects.getDbId());
        inProperties.put("timeZoneId", TimeZone.getDefault().getID());

        Procedure procedure = new Procedure("EP_SYSUTL", "CHECK_IN");

        // Parameters are listed in this order: the two null error entries first, then charset,
        // site, user, table, key and time stamp.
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
        // The site number is not a method argument; it is read from the shared session objects at
        // call time.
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
