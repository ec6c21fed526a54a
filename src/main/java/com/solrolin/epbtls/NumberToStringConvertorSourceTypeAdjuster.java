/*
 * Walks every binding in a Beans Binding group and finds those whose converter is a
 * NumberToStringConvertor, either directly or embedded in a ConcealedConvertor. For each one, it
 * sets the converter's source type to the declared type of the bound field. The field name is cut
 * out of the source property's text form and looked up by reflection on the source object's class.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.ConcealedConvertor;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;

import java.lang.reflect.Field;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Converter;

class NumberToStringConvertorSourceTypeAdjuster {

    /**
     * Adjusts the sourceType of all NumberToStringConvertor contained in the
     * binding group.
     *
     * @param bindingGroup the bindingGroup which need to adjust the converter's
     * sourceType
     */
    void adjustNumberToStringConvertorSourceType(BindingGroup bindingGroup) {
        try {

            // A null group does nothing.
            if (bindingGroup == null) {
                return;
            }

            for (Binding binding : bindingGroup.getBindings()) {
                Converter converter = binding.getConverter();
                // Other converters, and ConcealedConvertors that wrap something else, are skipped.
                if (converter instanceof NumberToStringConvertor
                        || (converter instanceof ConcealedConvertor
                        && ((ConcealedConvertor) converter).getEmbeddedConvertor() instanceof NumberToStringConvertor)) {
                    // extract sourceType
                    Object sourceObject = binding.getSourceObject();
                    // example: 
                    // sourceProperty:[property {totDocTax<java.math.BigDecimal>}]
                    // sourceProperty:[property {retAmt<java.math.BigDecimal>}]
                    String sourcePropertyString = binding.getSourceProperty().toString();
                    // The field name is the text between the first '{' and the first '}' of the
                    // property's string form. With no '{' the slice starts at 0, and with no '}'
                    // substring throws.
                    int bIndex = sourcePropertyString.indexOf("{") + 1;
                    int eIndex = sourcePropertyString.indexOf("}");
                    String fieldName = sourcePropertyString.substring(bIndex, eIndex);
                    // getDeclaredField sees only fields declared on the runtime class itself, not
                    // inherited ones. Any exception here, such as a missing field or a null source
                    // object, jumps to the catch and ends the loop, so later bindings keep their
                    // current source type.
                    Field field = sourceObject.getClass().getDeclaredField(fieldName);
                    Class fieldType = field.getType();
                    // The type is set on whichever object does the converting: the converter
                    // itself, or the one a ConcealedConvertor embeds.
                    if (converter instanceof NumberToStringConvertor) {
                        ((NumberToStringConvertor) converter).setSourceType(fieldType);
                    } else {
                        ((NumberToStringConvertor) ((ConcealedConvertor) converter).getEmbeddedConvertor()).setSourceType(fieldType);
                    }
                }
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
