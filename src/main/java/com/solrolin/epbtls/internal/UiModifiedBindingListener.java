package com.solrolin.epbtls.internal;

import org.jdesktop.beansbinding.AbstractBindingListener;

/**
 * A binding listener that records that the user changed a bound component, so a header module
 * can tell whether its document was modified. The type tells it apart from UI triggers.
 */
public abstract class UiModifiedBindingListener extends AbstractBindingListener {
}
