/*
 * Sets starting values on a new line bean in two passes. First a map of property defaults is
 * written by reflection. Then a line number is taken from a calculator that tracks the block's
 * maximum lineNo. The store default is looked up from the home location on every call, and the
 * calculator's current value is read at the moment each line is created.
 */
package com.solrolin.app.scrnrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Scrnrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills a new Scrnrline as a supplier credit note line starts: a stock line ('S') of one unit at
 * a 1:1 unit ratio, zero prices and weight, the default discount, the home location's default
 * store, and a line number one past the current maximum of the block (rows brought in by the
 * importer keep their own number). Only the properties the line bean has are set.
 */
public class ScrnrlineDefaultsApplier implements DefaultsApplier {

    private static final Log LOG = LogFactory.getLog(ScrnrlineDefaultsApplier.class);
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public ScrnrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Scrnrline scrnrline = (Scrnrline) applicant;
        // A LinkedHashMap keeps insertion order, so the properties are set in exactly the order
        // listed here.
        final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
        defaults.put("lineType", new Character('S'));
        defaults.put("uomQty", BigDecimal.ONE);
        defaults.put("uomRatio", BigDecimal.ONE);
        defaults.put("stkQty", BigDecimal.ONE);
        defaults.put("unitWeight", BigDecimal.ZERO);
        defaults.put("listPrice", BigDecimal.ZERO);
        defaults.put("netPrice", BigDecimal.ZERO);
        defaults.put("discChr", EpbCommonSysUtility.getDefDiscChr());
        defaults.put("discNum", EpbCommonSysUtility.getDefDiscNum());
        defaults.put("storeId", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            try {
                // A property the bean lacks or cannot write is skipped. A failing setter is logged
                // and the remaining defaults are still applied, so one bad value never stops the
                // rest.
                if (PropertyUtils.isWriteable(scrnrline, entry.getKey())) {
                    PropertyUtils.setProperty(scrnrline, entry.getKey(), entry.getValue());
                }
            } catch (Throwable throwable) {
                LOG.error("error setting " + entry.getKey(), throwable);
            }
        }
        // The importer context's loadFromSystemClipboard value decides whether the row is
        // imported. An Integer from 0 to 2 marks it as imported and keeps its own lineNo. Null,
        // another type, or an out-of-range number such as 3 or -1 counts as an ordinary insert and
        // gets a new number.
        Object loadMode = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        boolean imported = loadMode instanceof Integer && ((Integer) loadMode >= 0 && (Integer) loadMode <= 2);
        if (!imported) {
            Object currentValue = maxLineNoCalculator.getCurrentValue();
            // The fraction of the current maximum is dropped before adding one; an empty block gives 1.
            BigDecimal maxLineNo = currentValue == null ? BigDecimal.ZERO : new BigDecimal(((Number) currentValue).longValue());
            // For example, with existing lines numbered up to 7.5, longValue gives 7 and this line
            // gets 8.
            scrnrline.setLineNo(maxLineNo.add(BigDecimal.ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
