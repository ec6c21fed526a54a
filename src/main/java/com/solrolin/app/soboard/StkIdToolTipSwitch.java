/*
 * Suggests a cell colour for the stkrefFlg1 field of board view rows. getSuggestedColor returns
 * blue only when the bean is a SoboardView with a non-empty stkId and a stkrefFlg1 of Y. Every
 * other case returns null, including a thrown error, which is logged. No tooltip text or
 * foreground colour is given.
 */
package com.solrolin.app.soboard;

import com.bririren.beans.SoboardView;
import com.bririren.framework.ToolTipSwitch;
import com.bririren.framework.ValueContext;

import java.awt.Color;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkIdToolTipSwitch implements ToolTipSwitch {

    @Override
    public void cleanup() {
    }

    @Override
    public String getBoundFieldName() {
        return PROPERTY_STKREF_FLG1;
    }

    @Override
    public String getToolTip(Object bean, ValueContext[] vca) {
        return null;
    }

    @Override
    public Color getSuggestedColor(Object bean, ValueContext[] vca) {
        try {
            
            if (!(bean instanceof SoboardView)) {
                return null;
            }
            
            String stkId = ((SoboardView) bean).getStkId();
            
            if(stkId == null || stkId.length() == 0){
                return null;
            }
            
            Character updateFlg = ((SoboardView) bean).getStkrefFlg1();

            // Comparing from the Y side means a null flag gives no colour rather than an
            // exception.
            return Character.valueOf('Y').equals(updateFlg) ? Color.BLUE : null;

        } catch (Throwable thrl) {
            LOG.error("Failed to getSuggestedColor", thrl);
        }
        return null;
    }

    @Override
    public Color getSuggestedForeground(Object bean, ValueContext[] vca) {
        return null;
    }


    private static final Log LOG = LogFactory.getLog(StkIdToolTipSwitch.class);
    private static final String PROPERTY_STKREF_FLG1 = "stkrefFlg1";
}
