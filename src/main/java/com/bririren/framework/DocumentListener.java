/*
 * Declares a single callback that receives the new top block bean.
 */
package com.bririren.framework;

/**
 * Told whenever the head bean of a document changes (another document is shown, or the shown one
 * is edited, saved or reverted).
 */
public interface DocumentListener {

    public void topBlockBeanChanged(Object topBlockBean);
}
