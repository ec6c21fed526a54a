/*
 * Notifies a listener when a cascaded view of a main view becomes active.
 */
package com.bririren.framework;

public interface CascadingViewListener {

    public void cascadedViewActivated(View mainView, View cascadedView, int indexOfCascadedView);
}
