/*
 * Replaces, in place, entity keys in a slice of a shared list with the matching entity beans, on
 * its own thread. run walks indices from floor up to but excluding ceiling and skips entries
 * already of entityClass. Each Vector or BigDecimal key is resolved through
 * findEntityBeanWithRecKey and written back at the same index.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class RuntimeEntityInstanceRetrieverThread extends Thread {

    private boolean cancelled = false;
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    private final int floor;
    private final int ceiling;
    private final List entityInstanceList;
    private final Class entityClass;

    public RuntimeEntityInstanceRetrieverThread(int floor, int ceiling, List entityInstanceList, Class entityClass) {
        this.floor = floor;
        this.ceiling = ceiling;
        this.entityInstanceList = entityInstanceList;
        this.entityClass = entityClass;
    }
    
    @Override
    public void run() {
        // The flag is read only here, so it must be set before the thread starts to have any
        // effect.
        if (cancelled) {
            return;
        }
        try {
            for (int i = floor; i < ceiling; i++) {
                Object object = entityInstanceList.get(i);
                // Requires an exact class match. A subclass instance falls through to the key
                // checks and throws, and a null entry throws too.
                if (object.getClass().equals(entityClass)) {
                    continue;
                }
                if (object instanceof Vector) {
                    // the first element of the key vector is the rec key
                    Object recKey = ((Vector) object).get(0);
                    // Example: a first element of 1234 becomes new BigDecimal("1234"). Non-numeric
                    // text throws NumberFormatException.
                    object = EpbApplicationUtility.findEntityBeanWithRecKey(entityClass, new BigDecimal(recKey.toString()));
                    entityInstanceList.set(i, object);
                } else if (object instanceof BigDecimal) {
                    object = EpbApplicationUtility.findEntityBeanWithRecKey(entityClass, (BigDecimal) object);
                    entityInstanceList.set(i, object);
                } else {
                    // The catch below matches this exact message, so the two strings must stay
                    // identical.
                    throw new RuntimeException("The key is neither a Vector nor a BigDecimal");
                }
            }
        } catch (Throwable t) {
            // Any failure ends the loop, and entries from the failing index onward remain keys.
            if (t instanceof InterruptedException) {
                System.out.println(t.getMessage());
                System.out.println("cancelled by interruption");
            } else if ("The key is neither a Vector nor a BigDecimal".equals(t.getMessage())) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } else {
                System.out.println(t.getMessage());
                System.out.println("cancelled by misc exception");
            }
        }
    }
}
