/*
 * Resolves the default bin id on a bean into its warehouse and zone by looking the bin up in
 * WHBINMAS, then writes both back onto the same bean through bean properties. The Automator
 * contract pairs the source field defBinId with the target fields defZoneId and defWhId.
 * initialize and cleanup do nothing, so action does all the work and keeps no state between calls.
 * When one bin id matches several rows, the bean's current defWhId picks among them.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Whbinmas;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills the default warehouse and zone from the chosen default bin.
 */
class CustomizeBinIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeBinIdAutomator.class);
    private final String defBinIdFieldName = "defBinId";
    private final String defZoneIdFieldName = "defZoneId";
    private final String defWhIdFieldName = "defWhId";
    
    @Override
    public String getSourceFieldName() {
        return defBinIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{defZoneIdFieldName, defWhIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object targetElement, ValueContext[] valueContexts) {
        try {
            String defBinId = (String) PropertyUtils.getProperty(targetElement, defBinIdFieldName);
            // The current warehouse is read before the lookup because it matters only when the bin
            // id matches more than one row.
            String defWhId = (String) PropertyUtils.getProperty(targetElement, defWhIdFieldName);
            // A null or empty bin id leaves both targets untouched, and the query is not run.
            if(defBinId==null || defBinId.length()==0){
                return;
            }
            
            List<Object> finds = (List<Object>)
                    LocalPersistence.getResultList(Whbinmas.class, "SELECT * FROM WHBINMAS WHERE WHBIN_ID = ?", new Object[]{defBinId});
            if(finds==null){
                return;
            }else if(finds.size()==1){
                // A unique bin decides the warehouse outright, overwriting defWhId even if it held
                // another warehouse. For example, bin B7 found only in W2 replaces W1 with W2 and
                // sets the zone from that row.
                Whbinmas binmas = (Whbinmas)finds.get(0);
                PropertyUtils.setProperty(targetElement, defWhIdFieldName, binmas.getWhId());
                PropertyUtils.setProperty(targetElement, defZoneIdFieldName, binmas.getWhzoneId());
            }else if(finds.isEmpty()){
                return;
            }else if(defWhId==null || defWhId.length()==0){
                return;
            }else{
                // the bin id exists in several warehouses: pick the one in the current warehouse
                Whbinmas binmas = null;
                // The first row whose warehouse equals defWhId wins. For example, bin B7 in W1 and
                // W2 with defWhId W2 takes its zone from the W2 row. If no row matches, both
                // fields keep their values.
                for(Object obj : finds){
                    if(defWhId.equals(((Whbinmas) obj).getWhId())){
                        binmas = (Whbinmas)obj;
                        break;
                    }
                }
                if(binmas!=null){
                    PropertyUtils.setProperty(targetElement, defWhIdFieldName, binmas.getWhId());
                    PropertyUtils.setProperty(targetElement, defZoneIdFieldName, binmas.getWhzoneId());
                }
            }
            
        } catch (Throwable ex) {
            // Any Throwable is logged and swallowed, including a failed property write or a bad
            // cast. A field written before the failure keeps its new value.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
