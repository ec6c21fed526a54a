package com.solrolin.epbpqr.converter;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblovext.ui.AnalysisLovButton;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import org.jdesktop.beansbinding.Converter;

/**
 * Binding converter that shows the name of an analysis code: the code is looked up in the list of
 * values of the analysis LOV button of the field (its first column the code, its second the
 * name).
 */
public abstract class AnalysisPostQueryConverter extends Converter<Object, String> {

    private final Map<String, String> cache = new HashMap<String, String>();
    private String cachedGlanaId;

    /**
     * The analysis LOV button of the field whose code is converted.
     */
    public abstract AnalysisLovButton getFactualAnalysisLovButton();

    @Override
    public String convertForward(Object value) {
        try {
            if (value == null) {
                return null;
            }
            String code = value.toString();
            if (code.length() == 0) {
                return "";
            }
            AnalysisLovButton analysisLovButton = getFactualAnalysisLovButton();
            if (analysisLovButton == null || analysisLovButton.getSpecifiedGlanaId() == null) {
                return "";
            }
            String glanaId = analysisLovButton.getSpecifiedGlanaId() + "\u0000" + analysisLovButton.getSpecifiedOrgId();
            if (!glanaId.equals(cachedGlanaId)) {
                cache.clear();
                cachedGlanaId = glanaId;
            }
            String cached = cache.get(code);
            if (cached != null) {
                return cached;
            }
            AbstractLov lov = analysisLovButton.getLov();
            if (lov == null) {
                return "";
            }
            Vector record = lov.getSingleRecordFromResultList(code);
            lov.dispose();
            String name = record == null || record.size() < 2 || record.get(1) == null ? "" : record.get(1).toString();
            cache.put(code, name);
            return name;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return "";
        }
    }

    @Override
    public Object convertReverse(String value) {
        throw new UnsupportedOperationException("Not supported");
    }
}
