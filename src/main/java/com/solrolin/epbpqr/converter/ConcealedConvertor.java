/*
 * Decides once, at construction, whether the user in the given application context holds the
 * privilege. Without it, every non-empty value is masked on display and edits are rejected. With
 * it, values pass through the embedded converter, or as plain text when there is none.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbpqr.util.PrivilegeChecker;

import org.jdesktop.beansbinding.Converter;

/**
 * Binding converter that shows a value only to users who hold a privilege (such as LISTPRICE) in
 * the application; everybody else sees a mask and cannot change the value. Values shown go
 * through the embedded converter.
 */
public class ConcealedConvertor extends Converter<Object, Object> {

    private static final String CONCEALED_TEXT = "******";

    private final Converter embeddedConvertor;
    private final boolean privilegeCheckPassed;

    /**
     * Without an embedded converter: values shown as their text.
     */
    public ConcealedConvertor(ApplicationHomeVariable applicationHomeVariable, String privilegeId) {
        this(applicationHomeVariable, privilegeId, null);
    }

    public ConcealedConvertor(ApplicationHomeVariable applicationHomeVariable, String privilegeId, Converter embeddedConvertor) {
        this.embeddedConvertor = embeddedConvertor;
        // A null context counts as no privilege. The check is not repeated, so a later change to
        // the user's privileges applies only to converters built afterwards.
        this.privilegeCheckPassed = applicationHomeVariable != null && PrivilegeChecker.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), privilegeId);
    }

    public Converter getEmbeddedConvertor() {
        return embeddedConvertor;
    }

    public boolean privilegeCheckPassed() {
        return privilegeCheckPassed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object convertForward(Object value) {
        if (!privilegeCheckPassed) {
            // Empty stays empty, so the mask never hints at a value that is not there: null and ""
            // give "", while 12.5 gives the mask.
            return value == null || value.toString().length() == 0 ? "" : CONCEALED_TEXT;
        }
        return embeddedConvertor == null ? (value == null ? "" : value.toString()) : embeddedConvertor.convertForward(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object convertReverse(Object value) {
        if (!privilegeCheckPassed) {
            // Throws instead of returning anything, so masked text is never written back into the
            // source.
            throw new IllegalStateException("No privilege to change the value");
        }
        // Without an embedded converter the text goes back unchanged, so the source property
        // receives a String.
        return embeddedConvertor == null ? value : embeddedConvertor.convertReverse(value);
    }
}
