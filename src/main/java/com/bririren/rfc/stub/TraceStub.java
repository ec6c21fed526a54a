/*
 * Runs TRACE_QTYDTL in EP_TRACEUTL through the shared web service port for one record, named by
 * application code and record key, on behalf of a user. Like the other stubs, it pairs a context
 * map of database id and default time zone with the procedure and returns the reply as Properties.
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

public class TraceStub {
    
    public Properties traceQtydtl(String charset, String userId, String appCode, String recKey){
        if(EpbWebServiceConsumer.port == null) return null;
        Map<String, Object> propertyMap = new java.util.HashMap<>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        // The time zone ID is read from the JVM default at call time, so changing the default
        // changes what the service receives.
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        
        Procedure procedure = new Procedure("EP_TRACEUTL", "TRACE_QTYDTL");
        procedure.addProcedureParameter("V_ERR_CODE", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_ERR_MSG", false, Types.VARCHAR, null);
        procedure.addProcedureParameter("V_CHARSET", true, Types.VARCHAR, charset);
        procedure.addProcedureParameter("V_SITE_NUM", true, Types.VARCHAR, EpbSharedObjects.getSiteNum());
        procedure.addProcedureParameter("V_USER_ID", true, Types.VARCHAR, userId);
        procedure.addProcedureParameter("V_APP_CODE", true, Types.VARCHAR, appCode);
        procedure.addProcedureParameter("V_REC_KEY", true, Types.VARCHAR, recKey);

        XProperties xProperties =   
        EpbWebServiceConsumer.port.runProcedure(XPropertiesAdapter.toXProperties(propertyMap), XProcedureAdapter.toXProcedure(procedure));
        // A null reply becomes null, not an empty Properties.
        if(xProperties == null) return null;
        return XPropertiesAdapter.toProperties(xProperties);
    }
    
}
