/*
 * Callback pair letting an implementer react to acceptance or rejection.
 */
package com.solrolin.epbtls.internal;

public interface AcknowledgementMenuListener {
    public void accept();
    public void reject();
}
