/*
 * Lets function modules work with a document header without knowing which module implements it:
 * they read the bound bean and home variable, test or set the modified flag, and drive save, edit,
 * state changes and exit through these calls.
 */
package com.solrolin.epbtls.module;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.List;
import java.util.Map;

/**
 * The document header as the function modules see it: the bound header bean, its home variable,
 * the edit state and the save / edit / exit steps. DocumentHeaderModule and
 * OnlineDocumentHeaderModule implement it; helper actions wrap a selected row in a read-only one.
 */
public interface LegacyDataBindingHeaderModule {

    public ApplicationHomeVariable getApplicationHomeVariable();

    /**
     * The header bean the screen is bound to.
     */
    public Object getComponentBindingSource();

    public void refreshDocumentHeaderModule();

    /**
     * Paired with setDocumentModified, which lets a caller raise or clear the flag directly.
     */
    public boolean isDocumentModified();

    public void setDocumentModified(boolean modified);

    /**
     * Saves the document; false when it was not saved.
     */
    public boolean doSave();

    /**
     * Puts the document into editing; false when that is refused.
     */
    public boolean doEdit();

    /**
     * Lines already saved, keyed by their parent record.
     */
    public Map<Object, List<Object>> getFactualExistingMapping();

    /**
     * Moves the header to the given state (an EDITING or VIEWING constant of the implementing
     * module).
     */
    public void rollStateMachine(Object state);

    /**
     * The value to compare with the implementing module's EDITING or VIEWING constants.
     */
    public Object getCurrentState();

    public void exitUI();
}
