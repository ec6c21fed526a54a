/*
 * Fills a record's classId from the VIPCARD table whenever its cardNo is processed, acting as an
 * Automator with cardNo as its source and classId as its only target. action looks up a card row
 * with that number, type V and status A, B or F. It copies the column named by
 * StyleConvertor.toDatabaseStyle of classId into the record only when exactly one row set comes
 * back and it has a row. Errors are logged and leave the record as it was.
 */
package com.solrolin.app.posvip;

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

class CustomizeCardNoAutomator implements Automator {

    public String getSourceFieldName() {
        return cardNoFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{classIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object object, ValueContext[] valueContexts) {
        try {
            String cardNo = (String) PropertyUtils.getProperty(object, cardNoFieldName);
            // An empty or missing card number leaves classId untouched rather than clearing it.
            if(cardNo == null || cardNo.length() == 0) return;
            
            // The description map is used only to check that the record really has the target
            // property before it is set.
            Map objectPropertiesWithType = PropertyUtils.describe(object);
            //select from vipcard
            String sql = "SELECT * FROM VIPCARD WHERE CARD_NO = '" + cardNo.replace("'", "''") + "' AND TYPE = 'V' AND STATUS_FLG IN ('A', 'B', 'F')";
            // The query text above doubles any single quote in the card number so the value stays
            // inside its SQL literal.
            List<RowSet> listRowSet = EPBRemoteFunctionCall.pullRowSet(sql);
            // No rows, several row sets, or a false next() all skip the copy, so a card that
            // matches ambiguously never changes classId.
            if(listRowSet != null && listRowSet.size() == 1 && listRowSet.get(0).next()) {
                List<String> listString = new ArrayList<String>();
                listString.add(classIdFieldName);
                for(String fieldName : listString) {
                    if (objectPropertiesWithType.containsKey(fieldName)) {
                        String dbFieldName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object objTargetNewValue = listRowSet.get(0).getObject(dbFieldName);
                        // BeanUtils.setProperty, unlike PropertyUtils.setProperty, converts the
                        // column value to the property's type before setting it.
                        BeanUtils.setProperty(object, fieldName, objTargetNewValue);
                    }
                }
                listRowSet.clear();
                
            }
        } catch(Throwable th) {
            LOG.error("error in action", th);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCardNoAutomator.class);
    
    private ApplicationHome applicationHome;
    private final String cardNoFieldName = "cardNo";
    private final String classIdFieldName = "classId";
}
