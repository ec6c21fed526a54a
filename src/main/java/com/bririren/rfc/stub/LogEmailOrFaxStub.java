/*
 * Calls the EMAIL_REPORT_SUCCESS routine of EP_PINGUTL for a report sent by email or by fax,
 * telling the two apart only by a V_TYPE value. It sends the report file, application, document,
 * record key, organisation, location, recipient and user along with the charset and the session's
 * site number, and returns the service reply as Properties.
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

public class LogEmailOrFaxStub {

    /**
     * Argument order differs from parameter order: vReportFile comes second here but follows
     * charset and site in the procedure list, and vAppCode, vDocId and vRecKey come after it.
     */
    public Properties logEmailOrFax(String vCharset, String vReportFile, String vAppCode,
            String vDocId, String vRecKey, String vOrgId, String vLocId,
            String vRecipient, String vUserId, boolean isEmail) {

        // Nothing is sent and null is returned while the shared port is unset.
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        Map<String, Object> inProperties = new HashMap<String, Object>();
        inProperties.put("dbId", EpbSharedObjects.getDbId());
        inProperties.put("timeZoneId", TimeZone.getDefault().getID());

        Procedure procedure = new Procedure(
                "EP_PINGUTL",
                "EMAIL_REPORT_SUCCESS");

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
        // Site number is read from shared session state at call time, not taken from the
        // arguments.
        procedure.addProcedureParameter(
                "V_SITE_NUM",
                true,
                Types.VARCHAR,
                EpbSharedObjects.getSiteNum());
        procedure.addProcedureParameter(
                "V_REPORT_FILE",
                true,
                Types.VARCHAR,
                vReportFile);
        procedure.addProcedureParameter(
                "V_APP_CODE ",
                true,
                Types.VARCHAR,
                vAppCode);
        procedure.addProcedureParameter(
                "V_DOC_ID ",
                true,
                Types.VARCHAR,
                vDocId);
        procedure.addProcedureParameter(
                "V_REC_KEY ",
                true,
                Types.VARCHAR,
                vRecKey);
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
                "V_RECIPIENT",
                true,
                Types.VARCHAR,
                vRecipient);
        procedure.addProcedureParameter(
                "V_USER_ID",
                true,
                Types.VARCHAR,
                vUserId);
        // The type is filled last from the only non-string argument: isEmail true sends "EMAIL",
        // false sends "FAX".
        procedure.addProcedureParameter(
                "V_TYPE",
                true,
                Types.VARCHAR,
                isEmail ? "EMAIL" : "FAX");

        // The session map and procedure are converted to their service forms, and a null reply
        // becomes a null result rather than empty Properties.
        XProperties outProperties = EpbWebServiceConsumer.port.runProcedure(XPropertiesAdapter.
                toXProperties(inProperties), XProcedureAdapter.toXProcedure(procedure));
        if (outProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(outProperties);
    }
}
