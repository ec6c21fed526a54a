/*
 * Fills an operation row from its work order when optId changes. action reads optId and woRecKey
 * from the target bean and, if either is missing, clears the dependent fields and resets optType
 * and rptUomRatio. Otherwise it pulls the matching WOOPT row through EPBRemoteFunctionCall and
 * copies its key, description, number and type. It then reads ROUTE_ID from WOMAS and looks up
 * ROUTEOPT on the shared local connection to set rptUomId and rptUomRatio. A field is written only
 * when PropertyUtils.describe lists it, so beans that lack some of these fields still work, and
 * initialize must run before action.
 */
package com.solrolin.app.worptn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeOptIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);
    private final String recKeyFieldName = "recKey";
    private final String optIdFieldName = "optId";
    private final String woRecKeyFieldName = "woRecKey";
    private final String routeIdFieldName = "routeId";
    private final String optNoFieldName = "optNo";
    private final String descriptionFieldName = "description";
    private final String optTpyeFieldName = "optType";
    private final String optRecKeyFieldName = "optRecKey";
    private final String rptUomIdFieldName = "rptUomId";
    private final String rptUomRatioFieldName = "rptUomRatio";
    private ApplicationHome applicationHome;
    /**
     * optNo carries the number from the WOOPT step to the ROUTEOPT step within one action call; it
     * is set back to null before each WOOPT query so a value from an earlier call is not reused.
     */
    private String optNo;

    public String getSourceFieldName() {
        return optIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                    woRecKeyFieldName,
                    optTpyeFieldName,
                    optNoFieldName,
                    rptUomRatioFieldName,
                    optRecKeyFieldName,
                    descriptionFieldName,
                    optIdFieldName,
                    rptUomIdFieldName
                };
    }

    /**
     * Stores the application home found in the value contexts; action dereferences it without a
     * null check.
     */
    public void initialize(ValueContext[] valueContext) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContext);
    }

    public void action(Object targetObj, ValueContext[] valueContext) {

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The casts expect optId to be a String and woRecKey a BigInteger; any other type
            // falls into the Throwable catch and is only logged.
            String optId = (String) PropertyUtils.getProperty(targetObj, optIdFieldName);
            BigInteger woRecKey = (BigInteger) PropertyUtils.getProperty(targetObj, woRecKeyFieldName);
            
            String locId = applicationHome.getLocId();
            
            // Only the map's keys are used, to test which properties the bean actually has before
            // any are written.
            Map map = PropertyUtils.describe(targetObj);

            //reset dependent fields
            if (optId == null || optId.length() == 0 || woRecKey == null) {
                List<String> fieldsToReset = new ArrayList<String>();
                fieldsToReset.add(optRecKeyFieldName);
                fieldsToReset.add(descriptionFieldName);
                fieldsToReset.add(optNoFieldName);
                fieldsToReset.add(rptUomIdFieldName);
                for (String dependendFieldName : fieldsToReset) {
                    if (map.containsKey(dependendFieldName)) {
                        PropertyUtils.setProperty(targetObj, dependendFieldName, null);
                    }
                }
                // On reset optType becomes 'I' and rptUomRatio becomes one instead of null, while
                // the four fields above are nulled.
                if (map.containsKey(optTpyeFieldName)) {
                    PropertyUtils.setProperty(targetObj, optTpyeFieldName, new Character('I'));
                }
                if (map.containsKey(rptUomRatioFieldName)) {
                    PropertyUtils.setProperty(targetObj, rptUomRatioFieldName, BigDecimal.ONE);
                }
                return;
            }
            //fill other fields
            String sqlFill = "SELECT * FROM WOOPT WHERE OPT_ID = '" + optId.replace("'", "''") + "' AND MAS_REC_KEY = '" + woRecKey + "'";

            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sqlFill);
            optNo = null;

            // The row is used only when exactly one row set comes back and its first row exists;
            // otherwise the WOOPT fields keep their values and optNo stays null.
            if (rowSetList != null && rowSetList.size() == 1 && rowSetList.get(0).next()) {
                List<String> fileToFill = new ArrayList<String>();
                fileToFill.add(optRecKeyFieldName);
                fileToFill.add(descriptionFieldName);
                fileToFill.add(optNoFieldName);
                fileToFill.add(optTpyeFieldName);

                for (String columnFieldName : fileToFill) {
                    if (map.containsKey(columnFieldName)) {
                        String tempColumnFieldName = columnFieldName;

                        // optRecKey is read from WOOPT's REC_KEY column, while the other fields
                        // use the column named by StyleConvertor from their own name.
                        if (columnFieldName.equals(optRecKeyFieldName)) {
                            tempColumnFieldName = recKeyFieldName;
                        }

                        String columnName = StyleConvertor.toDatabaseStyle(tempColumnFieldName);
                        Object value = rowSetList.get(0).getObject(columnName);
                        // BeanUtils.setProperty converts the column value to the property's type,
                        // unlike the PropertyUtils calls elsewhere in this method.
                        BeanUtils.setProperty(targetObj, columnFieldName, value);
                    }
                }

                // OPT_NO is read even when the bean has no optNo property, because the route
                // lookup below needs it.
                optNo = rowSetList.get(0).getString("OPT_NO");
                rowSetList.clear();
            }

            // The WOMAS query runs whether or not WOOPT gave a row, and it keys only on woRecKey.
            String sqlFill2 = "SELECT * FROM WOMAS WHERE  REC_KEY = '"+woRecKey+"'";
            List<RowSet> rowSetList2 = EPBRemoteFunctionCall.pullRowSet(sqlFill2);

            if (rowSetList2 != null && rowSetList2.size() == 1 && rowSetList2.get(0).next()) {
                String routeId = rowSetList2.get(0).getString("ROUTE_ID");
                String rptNo = optNo;
                if (optNo == null) {
                    rptNo = (String) PropertyUtils.getProperty(targetObj, optIdFieldName);
                }
                // populate rptUomId & rptUomRatio from the route operation
                con = LocalPersistence.getSharedConnection();
                ps = con.prepareStatement("SELECT * FROM ROUTEOPT WHERE OPT_NO = ? AND OPT_ID = ? AND ROUTE_ID = ?",
                        ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);       
                // When WOOPT gave no row, optNo is bound as null; in SQL, OPT_NO = NULL is never
                // true, so no ROUTEOPT row matches and both UOM fields keep their values.
                ps.setObject(1, optNo);
                ps.setObject(2, optId);                
                ps.setObject(3, routeId);   
                System.out.println("opt no = " + optNo);
                System.out.println("opt id = " + optId);
                System.out.println("routeId = " + routeId);
                rs = ps.executeQuery();                
                // Only the first matching route operation is used, and when none matches the UOM
                // fields are left as they were.
                if (rs.next()) { 
                    String rptUomId = rs.getString("RPT_UOM_ID");
                    if (map.containsKey(rptUomIdFieldName)) {
                        PropertyUtils.setProperty(targetObj, rptUomIdFieldName, rptUomId);
                    }
                    BigDecimal uomRatio = rs.getBigDecimal("RPT_UOM_RATIO");
                    System.out.println("RPT_UOM_ID = " + rptUomId + "________uomRatio" + uomRatio);

                    // The ratio is written even if it is null, replacing the default of one set on
                    // reset.
                    if (map.containsKey(rptUomRatioFieldName)) {
                        PropertyUtils.setProperty(targetObj, rptUomRatioFieldName, uomRatio);
                    }
                    rowSetList2.clear();
                }
                
            }
        
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Resources are closed in reverse order of opening; on the reset path and the no-WOMAS
            // path they are still null when these calls run.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con); 
        }              
    }

    public void cleanup() {
    }
}
