/*
 * Masks values for display: a value whose string form is non-empty renders as a fixed run of
 * asterisks, and a null or empty value renders as the empty string. The second constructor stores
 * an optional wrapped convertor, which the getter exposes but the conversion does not use.
 */
package com.solrolin.app.pointadjn.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.view.EmbeddableRenderingConvertor;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.Map;
import java.util.logging.Logger;

public class ConcealedRenderingConvertor implements EmbeddableRenderingConvertor {

    private static final String concealedText = "******";

    private final RenderingConvertor embeddedRenderingConvertor;

    public RenderingConvertor getEmbeddedRenderingConvertor() {
        return embeddedRenderingConvertor;
    }

    public String getConvertedValueString(String columnName, Object value, Map<String, Object> row, Map<String, Object> parameter) {

        // Null is turned into the empty string first, so null and "" both come back as "", while
        // any other value, for example 0 or "abc", comes back as the mask.
        String valueString = (value == null ? "" : value.toString());

        try {
            if (valueString == null || valueString.length() == 0) {
                return valueString;
            } else {
                return concealedText;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

        // Reached only when the masking branch throws; after the error is logged and shown, the
        // unmasked text is returned.
        return valueString;
    }

    public ConcealedRenderingConvertor(ApplicationHomeVariable ahv) {
        // Passes no wrapped convertor, so the getter returns null for instances built this way.
        this(ahv, null);
    }

    public ConcealedRenderingConvertor(ApplicationHomeVariable ahv, RenderingConvertor embeddedRenderingConvertor) {
        this.embeddedRenderingConvertor = embeddedRenderingConvertor;
    }
}
