/*
 * Temporarily detaches UI trigger listeners from a binding group and puts them back later.
 * turnOffUiTriggers removes each UiTriggerBindingListener from bound bindings whose target is a
 * JComponent other than the originator. It returns a map from each such binding to the listeners
 * it lost. turnOnUiTriggers takes that map and adds the listeners back, so the two calls are meant
 * to be paired around work that should not fire the triggers.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.BindingListener;

class UiTriggersSwitcher {

    /**
     * The originator's own binding keeps its listeners, so only the other bound components are
     * silenced.
     */
    Map<Binding, List<UiTriggerBindingListener>> turnOffUiTriggers(BindingGroup bindingGroup, Object originator) {
        try {
            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = new HashMap<Binding, List<UiTriggerBindingListener>>();
            for (Binding binding : bindingGroup.getBindings()) {
                // The target is compared to the originator by identity, not by equals. A binding
                // with listeners but none of the trigger type still gets a map entry, with an
                // empty list.
                if (binding.isBound() && binding.getTargetObject() != originator && binding.getTargetObject() instanceof JComponent && (binding.getBindingListeners() != null && binding.getBindingListeners().length != 0)) {
                    List<UiTriggerBindingListener> listenersToRemove = new ArrayList<UiTriggerBindingListener>();
                    for (BindingListener bindingListener : binding.getBindingListeners()) {
                        if (bindingListener instanceof UiTriggerBindingListener) {
                            listenersToRemove.add((UiTriggerBindingListener) bindingListener);
                        }
                    }
                    bindingToListenersMapping.put(binding, listenersToRemove);
                    for (BindingListener bindingListener : listenersToRemove) {
                        // A failed removal is logged and shown, and the loop moves on, so one bad
                        // listener does not stop the rest from being detached.
                        try {
                            binding.removeBindingListener(bindingListener);
                        } catch (Throwable throwable) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                            EpbExceptionMessenger.showExceptionMessage(throwable);
                        }
                    }
                }
            }
            return bindingToListenersMapping;
        } catch (Throwable throwable) {
            // Any other failure is logged and shown, and null is returned instead of a map.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Re-adds each recorded listener to its binding in list order, skipping null lists. Entries
     * are not removed from the map, so passing the same map twice adds the listeners twice.
     */
    public void turnOnUiTriggers(Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping) {
        try {
            for (Binding binding : bindingToListenersMapping.keySet()) {
                List<UiTriggerBindingListener> bindingListeners = bindingToListenersMapping.get(binding);
                if (bindingListeners != null) {
                    for (BindingListener bindingListener : bindingListeners) {
                        binding.addBindingListener(bindingListener);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
