/*
 * Passes an organisation, location, brand and eight category ids to the GET_NOSTK_ID routine in
 * EP_SYSCHK and returns the reply as Properties. It sends neither a charset nor a site number
 * among its parameters.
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

public class GetNostkIdStub {

    /**
     * All eleven arguments are passed through as VARCHAR values without checks; a null argument is
     * handed to the procedure description as null.
     */
    public Properties getNostkId(String vOrgId,
            String vLocId, String vBrandId, String vCat1Id, String vCat2Id, String vCat3Id,
            String vCat4Id, String vCat5Id, String vCat6Id, String vCat7Id, String vCat8Id) {
        // Null is returned before any work when the shared port is absent, and after the call when
        // the port replies with null.
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        // Only the database id and default time-zone id go in this side map.
        Map<String, Object> inProperties = new HashMap<String, Object>();
        inProperties.put("dbId", EpbSharedObjects.getDbId());
        inProperties.put("timeZoneId", TimeZone.getDefault().getID());

        Procedure procedure = new Procedure("EP_SYSCHK", "GET_NOSTK_ID");

        // The procedure parameters follow this order: the two value-less error entries flagged
        // false, then org, location, brand and categories one to eight flagged true.
        procedure.addProcedureParameter(
                "V_ERR_CODE", false, Types.VARCHAR, null);
        procedure.addProcedureParameter(
                "V_ERR_MSG", false, Types.VARCHAR, null);
        procedure.addProcedureParameter(
                "V_ORG_ID", true, Types.VARCHAR, vOrgId);
        procedure.addProcedureParameter(
                "V_LOC_ID", true, Types.VARCHAR, vLocId);
        procedure.addProcedureParameter(
                "V_BRAND_ID", true, Types.VARCHAR, vBrandId);
        procedure.addProcedureParameter(
                "V_CAT1_ID", true, Types.VARCHAR, vCat1Id);
        procedure.addProcedureParameter(
                "V_CAT2_ID", true, Types.VARCHAR, vCat2Id);
        procedure.addProcedureParameter(
                "V_CAT3_ID", true, Types.VARCHAR, vCat3Id);
        procedure.addProcedureParameter(
                "V_CAT4_ID", true, Types.VARCHAR, vCat4Id);
        procedure.addProcedureParameter(
                "V_CAT5_ID", true, Types.VARCHAR, vCat5Id);
        procedure.addProcedureParameter(
                "V_CAT6_ID", true, Types.VARCHAR, vCat6Id);
        procedure.addProcedureParameter(
                "V_CAT7_ID", true, Types.VARCHAR, vCat7Id);
        procedure.addProcedureParameter(
                "V_CAT8_ID", true, Types.VARCHAR, vCat8Id);
        XProperties outProperties = EpbWebServiceConsumer.port.runProcedure(
                XPropertiesAdapter.toXProperties(inProperties), XProcedureAdapter.toXProcedure(procedure));
        if (outProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(outProperties);
    }

}
