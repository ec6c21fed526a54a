/*
 * Requests a copy of one master record through the MASTER_COPY routine in EP_COPYUTL, identified
 * by its source key and table name, with an extra parameter string. The result, if the service
 * returns one, is turned from XProperties into Properties.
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

public class CopyMasterStub {

    /**
     * Returns null without a remote call when the port is unset, and null again when the call
     * itself yields nothing.
     */
    public Properties copyMaster(String vCharset, String vUserId, String vSrcRecKey, String vTableName, String vPara) {
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        // Session-level values, the database id and default time-zone id, go in this map, separate
        // from the procedure parameters.
        Map<String, Object> inProperties = new HashMap<String, Object>();
        inProperties.put("dbId", EpbSharedObjects.getDbId());
        inProperties.put("timeZoneId", TimeZone.getDefault().getID());

        Procedure procedure = new Procedure("EP_COPYUTL", "MASTER_COPY");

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
        // The site number comes from shared session state; the user, source key, table name and
        // vPara then come from the caller in that order.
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
                "V_SRC_REC_KEY",
                true,
                Types.VARCHAR,
                vSrcRecKey);
        procedure.addProcedureParameter(
                "V_TABLE_NAME",
                true,
                Types.VARCHAR,
                vTableName);
        // vPara is sent as one VARCHAR value; this stub does not inspect or split it.
        procedure.addProcedureParameter(
                "V_PARA",
                true,
                Types.VARCHAR,
                vPara);

        XProperties outProperties = EpbWebServiceConsumer.port.runProcedure(XPropertiesAdapter.
                toXProperties(inProperties), XProcedureAdapter.toXProcedure(procedure));
        if (outProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(outProperties);
    }
}
