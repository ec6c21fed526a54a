/*
 * Rendering convertor that masks every non-empty value unless the current user holds a given
 * privilege in the application. The privilege is checked once, in the constructor, through
 * CommonQueryUtility using the user, location and application code of the ApplicationHomeVariable.
 * With the check passed, values go to the embedded convertor when there is one, else to their
 * toString; close is passed on to the embedded convertor.
 */
package com.solrolin.epbdtm.view;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.CommonQueryUtility;

import java.util.Map;

/**
 * Shows a value only to users who hold a privilege (such as LISTPRICE or PURPRICE) in the
 * application; everybody else sees a mask. Values shown are handed to the embedded convertor.
 */
public class ConcealedRenderingConvertor implements EmbeddableRenderingConvertor {

    private static final String CONCEALED_TEXT = "******";

    private final RenderingConvertor embeddedRenderingConvertor;
    private final boolean privilegeCheckPassed;

    /**
     * A null ApplicationHomeVariable means the check fails and everything non-empty is masked. The
     * result is fixed for this instance's lifetime.
     */
    public ConcealedRenderingConvertor(ApplicationHomeVariable applicationHomeVariable, String privilegeId, RenderingConvertor embeddedRenderingConvertor) {
        this.embeddedRenderingConvertor = embeddedRenderingConvertor;
        this.privilegeCheckPassed = applicationHomeVariable != null && CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), privilegeId);
    }

    public ConcealedRenderingConvertor(ApplicationHomeVariable applicationHomeVariable, String privilegeId) {
        this(applicationHomeVariable, privilegeId, null);
    }

    /**
     * True when the user holds the privilege and sees the values.
     */
    public boolean privilegeCheckPassed() {
        return privilegeCheckPassed;
    }

    @Override
    public RenderingConvertor getEmbeddedRenderingConvertor() {
        return embeddedRenderingConvertor;
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> row, Map<String, Object> parameter) {
        if (!privilegeCheckPassed) {
            // Empty or null values show "" so the mask never suggests a value where there is none.
            return value == null || value.toString().length() == 0 ? "" : CONCEALED_TEXT;
        }
        if (embeddedRenderingConvertor != null) {
            return embeddedRenderingConvertor.getConvertedValueString(columnName, value, row, parameter);
        }
        // Without an embedded convertor, a null value gives "" and any other value its toString.
        return value == null ? "" : value.toString();
    }

    @Override
    public void close() {
        if (embeddedRenderingConvertor != null) {
            embeddedRenderingConvertor.close();
        }
    }
}
