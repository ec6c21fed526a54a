/*
 * Fills in a work order's details when the woDocId property of a bean is edited. initialize pulls
 * the ApplicationHome out of the value contexts, and action later takes its location id from it.
 * An empty or null id clears the dependent properties and sets optType to 'I'. Otherwise the WOMAS
 * row with that DOC_ID at the current location is read remotely, and its rec key, stock id and
 * type are copied in. Only properties the bean actually has are touched, and every failure is
 * logged and swallowed.
 */
package com.solrolin.app.worptn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeWoDocIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeWoDocIdAutomator.class);
    /**
     * Bean property names passed to PropertyUtils and BeanUtils; recKey is not written to the bean
     * but is the name turned into the WOMAS column that feeds woRecKey.
     */
    private final String recKeyFieldName = "recKey";
    private final String woDocIdFieldName = "woDocId";
    private final String locIdFieldName = "locId";
    private final String woRecKeyFieldName = "woRecKey";
    private final String stkIdFieldName = "stkId";
    private final String woTypeFieldName = "woType";
    private final String optRecKeyFieldName = "optRecKey";
    private final String optIdFieldName = "optId";
    private final String descriptionFieldName = "description";
    private final String optNoFieldName = "optNo";
    private final String optTpyeFieldName = "optType";
    /**
     * Set by initialize and read by action, so initialize must run first; with a null home action
     * fails inside its catch before any property is written.
     */
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return woDocIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                    woRecKeyFieldName,
                    optTpyeFieldName,
                    optNoFieldName,
                    woTypeFieldName,
                    optRecKeyFieldName,
                    descriptionFieldName,
                    optIdFieldName,
                    stkIdFieldName
                };
    }

    public void initialize(ValueContext[] valueContext) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContext);
    }

    public void action(Object targetObj, ValueContext[] valueContext) {
        try {

            String woDocId = (String) PropertyUtils.getProperty(targetObj, woDocIdFieldName);

            String locId = applicationHome.getLocId();

            // Holds every readable property of the bean and is used only for containsKey, so beans
            // lacking some targets skip them instead of raising NoSuchMethodException from
            // setProperty.
            Map map = PropertyUtils.describe(targetObj);

            //reset dependent fields
            if (woDocId == null || woDocId.length() == 0) {
                List<String> fieldsToReset = new ArrayList<String>();
                fieldsToReset.add(woRecKeyFieldName);
                fieldsToReset.add(stkIdFieldName);
                fieldsToReset.add(woTypeFieldName);
                fieldsToReset.add(optIdFieldName);
                fieldsToReset.add(optRecKeyFieldName);
                fieldsToReset.add(descriptionFieldName);
                fieldsToReset.add(optNoFieldName);
                for (String dependendFieldName : fieldsToReset) {
                    if (map.containsKey(dependendFieldName)) {
                        PropertyUtils.setProperty(targetObj, dependendFieldName, null);
                    }
                }
                // optType is the one dependent property reset to a value rather than null, boxed
                // as a Character.
                if (map.containsKey(optTpyeFieldName)) {
                    PropertyUtils.setProperty(targetObj, optTpyeFieldName, new Character('I'));
                }
                return;
            }
            //fill other fields, looking the work order up within the current location
            String sqlFill = "SELECT * FROM WOMAS WHERE DOC_ID = '" + woDocId.replace("'", "''") + "' AND LOC_ID = '" + locId + "'";
            // The query text escapes the id by doubling single quotes, so an id O'12 is sent as
            // DOC_ID = 'O''12'.
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sqlFill);

            // Fills only when the list holds exactly one row set and its cursor reaches a first
            // row; a null list, no row or several sets leave the bean unchanged.
            if (rowSetList != null && rowSetList.size() == 1 && rowSetList.get(0).next()) {
                List<String> fileToFill = new ArrayList<String>();
                fileToFill.add(woRecKeyFieldName);
                fileToFill.add(stkIdFieldName);
                fileToFill.add(woTypeFieldName);

                // Only woRecKey, stkId and woType are copied; the other target properties keep
                // whatever values they had.
                for (String columnFieldName : fileToFill) {
                    if (map.containsKey(columnFieldName)) {
                        String tempColumnFieldName = columnFieldName;

                        // woRecKey has no column of its own name, so it reads the row's rec key
                        // column instead.
                        if (columnFieldName.equals(woRecKeyFieldName)) {
                            tempColumnFieldName = recKeyFieldName;
                        }

                        String columnName = StyleConvertor.toDatabaseStyle(tempColumnFieldName);
                        Object value = rowSetList.get(0).getObject(columnName);
                        // BeanUtils converts the column object to the property's type before
                        // setting it.
                        BeanUtils.setProperty(targetObj, columnFieldName, value);
                    }
                }
                rowSetList.clear();
            }
        } catch (Throwable t) {
            // Because Throwable is caught, a failure part way through leaves earlier properties
            // set and is only logged.
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
    }
}
