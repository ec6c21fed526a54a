/*
 * Resolves the default zone id on a bean into its warehouse by looking the zone up in WHZONEMAS
 * and writing the warehouse back into defWhId. The class holds no state, and initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Whzonemas;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills the default warehouse from the chosen default zone.
 */
class CustomizeZoneIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeZoneIdAutomator.class);
    private final String defZoneIdFieldName = "defZoneId";
    private final String defWhIdFieldName = "defWhId";
    
    @Override
    public String getSourceFieldName() {
        return defZoneIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{defWhIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object targetElement, ValueContext[] valueContexts) {
        try {
            String defZoneId = (String) PropertyUtils.getProperty(targetElement, defZoneIdFieldName);
            // A null or empty zone id leaves defWhId untouched, and the query is not run.
            if(defZoneId==null || defZoneId.length()==0){
                return;
            }
            
            List<Object> finds = (List<Object>)
                    LocalPersistence.getResultList(Whzonemas.class, "SELECT * FROM WHZONEMAS WHERE WHZONE_ID = ?", new Object[]{defZoneId});
            // Only a zone id with exactly one row sets defWhId; a null result, no rows or several
            // rows leave it unchanged. Unlike the bin automator, nothing chooses among duplicates
            // by the current warehouse, and the zone field itself is never written here.
            if(finds==null){
                return;
            }else if(finds.size()==1){
                Whzonemas zone = (Whzonemas)finds.get(0);
                PropertyUtils.setProperty(targetElement, defWhIdFieldName, zone.getWhId());
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
