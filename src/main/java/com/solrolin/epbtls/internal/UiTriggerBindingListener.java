package com.solrolin.epbtls.internal;

import org.jdesktop.beansbinding.AbstractBindingListener;

/**
 * A binding listener that reacts to a user change in a bound component by updating other
 * components (a "UI trigger"). The type marks it so that EpbApplicationUtility.turnOffUiTriggers
 * can take it off the bindings while values are set by code, and turnOnUiTriggers can put it back.
 */
public abstract class UiTriggerBindingListener extends AbstractBindingListener {
}
