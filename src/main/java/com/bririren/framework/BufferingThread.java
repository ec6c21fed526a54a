/*
 * Base for a background thread that loads a block's data. The constructor copies the block's
 * template classes, temp file, criteria, order items, value contexts, paging flag and calculators;
 * subclasses load in doHeavyJob and report batches through fireBufferLoaded; run wraps that job
 * with a started event and then a finished or cancelled event to the listeners. scheduleExit may
 * be called from another thread, and once it is set later events are suppressed, the temp file is
 * deleted at the end and listeners get bufferCancelled.
 */
package com.bririren.framework;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BufferingThread extends Thread {

    public static final int BUFFER_SIZE = 50;

    public abstract void doHeavyJob();

    public abstract void cleanup();

    /**
     * Final so subclasses cannot skip the event and cleanup sequence. Cleanup and clearing run
     * even if doHeavyJob throws, and because they clear the listeners and arrays, each instance is
     * good for one run.
     */
    @Override
    public final void run() {
        fireBufferStarted();
        try {
            doHeavyJob();
        } finally {
            // Even when scheduleExit was set before start, the temp file is deleted and listeners
            // get bufferCancelled.
            if (scheduledExit) {
                deleteFile();
                fireBufferCancelled();
            } else {
                fireBufferFinished();
            }
            cleanup();
            listeners.clear();
            Arrays.fill(criteriaItems, null);
            Arrays.fill(valueContexts, null);
        }
    }

    /**
     * Only sets the flag. doHeavyJob must poll isScheduledExit to stop early; otherwise the job
     * runs to the end and is then reported as cancelled.
     */
    public final void scheduleExit() {
        scheduledExit = true;
    }

    /**
     * Listeners should be added before start, because the list is cleared when run ends.
     */
    public final void addBufferingThreadListener(BufferingThreadListener listener) {
        listeners.add(listener);
    }

    public final void removeBufferingThreadListener(
            BufferingThreadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Searches the value contexts with the template class's context first, the application home
     * context last, and the rest between them in their original order. Example: contexts named
     * [home, X, template] are searched as [template, X, home].
     */
    public final Object findValue(String valueId) {
        List<String> contextNames = new ArrayList<String>();
        for (ValueContext vx : valueContexts) {
            String contextName = vx.getConextName();
            if (!ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(contextName)
                    && !templateClass.getName().equals(contextName)) {
                contextNames.add(contextName);
            }
        }
        contextNames.add(0, templateClass.getName());
        contextNames.add(ApplicationHome.CONTEXT_NAME_APPLICATION_HOME);
        String[] contextNamesArray =
                contextNames.toArray(EMPTY_STRING_ARRAY);
        contextNames.clear();
        Object value = ValueContextUtility.
                findValueIn(valueContexts, valueId, contextNamesArray, false);
        Arrays.fill(contextNamesArray, null);
        return value;
    }

    public final Object findValueIn(String valueId, String contextName,
            boolean fallBackToAllContexts) {
        return ValueContextUtility.
                findValueIn(valueContexts, valueId, contextName,
                fallBackToAllContexts);
    }

    public final Object findValueIn(String valueId, String[] contextNamesInOrder,
            boolean fallBackToAllContexts) {
        return ValueContextUtility.
                findValueIn(valueContexts, valueId, contextNamesInOrder,
                fallBackToAllContexts);
    }

    public final ApplicationHome findApplicationHome() {
        return ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * The view template class when the block has one, otherwise the template class.
     */
    public final Class getEffectiveTemplateClass() {
        return viewTemplateClass == null ? templateClass : viewTemplateClass;
    }

    /**
     * Called by subclasses from doHeavyJob for each loaded batch. Batches loaded after
     * scheduleExit are not reported.
     */
    public final void fireBufferLoaded(Object[] loadedObjects) {
        if (!scheduledExit) {
            for (BufferingThreadListener l : listeners) {
                l.bufferLoaded(this, tempFile, loadedObjects);
            }
        }
    }

    private void fireBufferStarted() {
        if (!scheduledExit) {
            for (BufferingThreadListener l : listeners) {
                l.bufferStarted(this, tempFile);
            }
        }
    }

    private void fireBufferFinished() {
        if (!scheduledExit) {
            for (BufferingThreadListener l : listeners) {
                l.bufferFinished(this, tempFile);
            }
        }
    }

    // only called once an exit has been scheduled
    private void fireBufferCancelled() {
        for (BufferingThreadListener l : listeners) {
            l.bufferCancelled(this, tempFile);
        }
    }

    private void deleteFile() {
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * The criteria and order item lists are copied into arrays here, so items added to the block's
     * criteria later do not reach this load.
     */
    public BufferingThread(Block coupledBlock) {
        this.templateClass = coupledBlock.getTemplateClass();
        this.viewTemplateClass = coupledBlock.getViewTemplateClass();
        this.tempFile = coupledBlock.getLastTempFile();
        criteriaItems = coupledBlock.getCriteria().getCriteriaItems().
                toArray(new CriteriaItem[0]);
        orderItems = coupledBlock.getCriteria().getOrderItems().
                toArray(new OrderItem[0]);
        valueContexts = coupledBlock.getValueContexts();
        paginatable = coupledBlock.isPaginatable();
        calculators = coupledBlock.getCalculators();
    }

    /**
     * Whether the block wants its rows counted first and loaded page by page.
     */
    public final boolean isPaginatable() {
        return paginatable;
    }

    public final Calculator[] getCalculators() {
        return calculators;
    }

    public final boolean isScheduledExit() {
        return scheduledExit;
    }

    public final Class getTemplateClass() {
        return templateClass;
    }

    public final Class getViewTemplateClass() {
        return viewTemplateClass;
    }

    public final File getTempFile() {
        return tempFile;
    }

    public final CriteriaItem[] getCriteriaItems() {
        return criteriaItems;
    }

    public OrderItem[] getOrderItems() {
        return orderItems;
    }

    public final ValueContext[] getValueContexts() {
        return valueContexts;
    }
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    private final List<BufferingThreadListener> listeners =
            new ArrayList<BufferingThreadListener>();
    private final Class templateClass;
    private final Class viewTemplateClass;
    private final File tempFile;
    private final CriteriaItem[] criteriaItems;
    private final OrderItem[] orderItems;
    private final ValueContext[] valueContexts;
    private final boolean paginatable;
    private final Calculator[] calculators;
    /**
     * Volatile because it is set by the thread calling scheduleExit and read by this thread.
     */
    private volatile boolean scheduledExit = false;
}
