/*
 * Turns pivot items into display strings. loadResult handles blank keys and total labels, then
 * checks a per-instance cache keyed by analysis field and item key. On a miss it calls getValue,
 * which asks the subclass's queryForResult for the raw value and formats it by the field's data
 * type. The five BI formats are read from settings once in the constructor, each falling back to a
 * shared format, and are only read afterwards. Subtotals show the aggregate keyword with the value
 * in brackets, grand totals show the keyword alone, and blank keys show the meaningless keyword.
 */
package com.solrolin.epbpvt.utl;

import com.bririren.framework.Formatting;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.GrandTotal;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.control.SubTotal;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This is a generic engine for post-processing the following: <br>
 * (1) Default value finding for items with no datum <br>
 * (2) Non-meaningful value finding <br>
 * (3) Formatting of cell content <br>
 * (4) Default value finding for sub-total and grand total accordingly <br>
 */
public abstract class ItemPostQueryEngine {

    /**
     * Each pattern is read and compiled on its own, so one missing or malformed setting falls back
     * to its shared format without touching the others. A null pattern and a pattern DecimalFormat
     * rejects both land in the catch.
     */
    public ItemPostQueryEngine(String tableName
            , ApplicationHomeVariable applicationHomeVariable) {
        this.tableName = tableName;
        // The field is a separate instance created at its declaration and is the target of the
        // copy; the argument object itself is never stored.
        EpbBeansUtility.copyContent(applicationHomeVariable
                , this.applicationHomeVariable);
        
        try {
            String biNumberFormatPattern = EpbCommonQueryUtility.getSetting("BINumberFormat");
            biNumberFormat = new DecimalFormat(biNumberFormatPattern);
        } catch (Throwable t) {
            biNumberFormat = EpbSharedObjects.getLineNumberFormat();
        }
        try {
            String biAmountFormatPattern = EpbCommonQueryUtility.getSetting("BIAmountFormat");
            biAmountFormat = new DecimalFormat(biAmountFormatPattern);
        } catch (Throwable t) {
            biAmountFormat = EpbSharedObjects.getAmountFormat();
        }
        try {
            String biQtyFormatPattern = EpbCommonQueryUtility.getSetting("BIQtyFormat");
            biQtyFormat = new DecimalFormat(biQtyFormatPattern);
        } catch (Throwable t) {
            biQtyFormat = EpbSharedObjects.getQuantityFormat();
        }
        try {
            String biPriceFormatPattern = EpbCommonQueryUtility.getSetting("BIPriceFormat");
            biPriceFormat = new DecimalFormat(biPriceFormatPattern);
        } catch (Throwable t) {
            // Price and cost have no shared format of their own, so both fall back to the amount
            // format.
            biPriceFormat = EpbSharedObjects.getAmountFormat();
        }
        try {
            String biCostPriceFormatPattern = EpbCommonQueryUtility.getSetting("BICostFormat");
            biCostPriceFormat = new DecimalFormat(biCostPriceFormatPattern);
        } catch (Throwable t) {
            biCostPriceFormat = EpbSharedObjects.getAmountFormat();
        }
    }
    
    /**
     * Label used for totals. It comes from the TOTALSIGN setting, or from a built-in symbol when
     * that setting is blank; see the static fields.
     */
    public static String getAggregateKeyWord() {
        return AGGREGATE_KEY_WORD;
    }

    /**
     * Returns the keyword means nothing.
     */
    public static String getMeaninglessKeyWord() {
        return MEANINGLESS_KEY_WORD;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Retrieves the result of the specified <code>item</code>.
     * @param item should not be <code>null</code>.
     * @param pageFields can be <code>null</code>.
     * @return the result string.
     */
    public final String loadResult(Item item, List<PageField> pageFields) {
        try {
            // A null item yields null rather than a label, and nothing is cached.
            if (item == null) {
                return null;
            }
            //an empty key should be referred as "Others" instead.
            if (item.getKey() instanceof String && ((String) item.getKey()).length() == 0) {
                // Empty String keys skip both the query and the cache. The GrandTotal check sits
                // inside the SubTotal check, so a grand total gets the bare keyword only when it
                // is also a SubTotal.
                return (item instanceof SubTotal ? (item instanceof GrandTotal ? AGGREGATE_KEY_WORD : AGGREGATE_KEY_WORD + " (" + MEANINGLESS_KEY_WORD + ")") : MEANINGLESS_KEY_WORD);
            } else {
                AnalysisField analysisField = item.getAnalysisField();
                // A null key is cached under the empty string. This cannot clash with a real empty
                // key, because those already returned above.
                Object itemKey = item.getKey() == null ? "" : item.getKey();
                //check if the item has ever been loaded up before, use the cache if so..
                Map<Object, String> itemKeyToValueMapping = analysisFieldToItemKeyToValueMapping.get(analysisField);
                if (itemKeyToValueMapping == null) {
                    String value = getValue(item, pageFields);
                    // Null results are stored as the empty string, so a cached entry is never null
                    // and a null lookup below always means a miss.
                    value = value == null ? "" : value;
                    itemKeyToValueMapping = new HashMap<>();
                    itemKeyToValueMapping.put(itemKey, value);
                    analysisFieldToItemKeyToValueMapping.put(analysisField, itemKeyToValueMapping);
                    // Example: a subtotal whose value is "North" returns the aggregate keyword
                    // followed by " (North)", while a grand total returns just the keyword.
                    return (item instanceof SubTotal ? (item instanceof GrandTotal ? AGGREGATE_KEY_WORD : AGGREGATE_KEY_WORD + " (" + value + ")") : value);
                } else {
                    boolean oriWhereMoreThanOneCulumns = false;
                    String oriWhere = analysisField == null ? null : analysisField.getOriWhere();
                    if (oriWhere != null && oriWhere.length() > 0) {
                        String[] tokens = oriWhere.split(",");
                        // Example: an original WHERE of "A,B" splits into two tokens, so the
                        // cached value is ignored and every call re-queries, though the fresh
                        // value is still stored.
                        oriWhereMoreThanOneCulumns = tokens.length > 1;
                    }
                    String value = oriWhereMoreThanOneCulumns ? null : itemKeyToValueMapping.get(itemKey);
                    if (value == null) {
                        value = getValue(item, pageFields);
                        value = value == null ? "" : value;
                        itemKeyToValueMapping.put(itemKey, value);
                        // Putting the same map back is harmless, since it is already registered
                        // for this field.
                        analysisFieldToItemKeyToValueMapping.put(analysisField, itemKeyToValueMapping);
                        return (item instanceof SubTotal ? (item instanceof GrandTotal ? AGGREGATE_KEY_WORD : AGGREGATE_KEY_WORD + " (" + value + ")") : value);
                    } else {
                        value = value == null ? "" : value;
                        return (item instanceof SubTotal ? (item instanceof GrandTotal ? AGGREGATE_KEY_WORD : AGGREGATE_KEY_WORD + " (" + value + ")") : value);
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure is logged and shown to the user, and its message becomes the displayed
            // text instead of propagating.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return t.getMessage();
        }
    }

    /**
     * Subclasses return the raw, unformatted value for the item under the given page filters. Null
     * or empty results pass through getValue unformatted, and loadResult turns null into an empty
     * string.
     */
    protected abstract String queryForResult(Item item, List<PageField> pageFields);

    /**
     * Retrieves the result value of the specified <code>item</code>. The value is queried via
     * the abstract method <code>queryForResult(Item, List<PageField>)</code>. <br>
     * Date values are formatted with the shared date format; other values with the number format
     * registered for the column, or else with the BI format matching the data type. <br>
     * If formatting is not possible, the original value will be returned.
     * @param item should not be <code>null</code>.
     * @param pageFields accepts <code>null</code>.
     * @return the result value.
     */
    private String getValue(Item item, List<PageField> pageFields) {
        String result = null;
        try {
            result = queryForResult(item, pageFields);
            // Empty results skip formatting, since there is nothing to parse.
            if (result == null || result.length() == 0) {
                return result;
            }
            AnalysisField analysisField = item.getAnalysisField();
            if (analysisField == null) {
                return result;
            }

            String dataType = analysisField.getDataType();
            // The registered format is looked up under the BI column name after StyleConvertor
            // conversion; when present, it wins over the data-type format.
            String columnName = StyleConvertor.toJavaStyle(item.getAnalysisField().getBiColumnName());
            NumberFormat numberFormat = Formatting.getRegisteredNumberFormat(columnName);

            if (!"D".equals(dataType)) {
                // Data type N selects the number format, A amount, Q quantity, P price and C cost;
                // any other code gives null here.
                DecimalFormat formatter =
                        "N".equals(dataType)
                        ? biNumberFormat
                        : "A".equals(dataType)
                        ? biAmountFormat
                        : "Q".equals(dataType)
                        ? biQtyFormat
                        : "P".equals(dataType)
                        ? biPriceFormat
                        : "C".equals(dataType)
                        ? biCostPriceFormat
                        : null;
                // With neither format available, the raw text is returned unchanged.
                if (formatter == null && numberFormat == null) {
                    return result;
                }

                String excerpt;
                try {
                    if (numberFormat == null) {
                        // Example: type A, no registered format and result "1234.5" is parsed as a
                        // BigDecimal and formatted with the amount pattern. A non-numeric result
                        // such as "n/a" throws while parsing and is returned as is.
                        excerpt = formatter.format(new BigDecimal(result));
                    } else {
                        excerpt = numberFormat.format(new BigDecimal(result));
                    }
                } catch (Throwable t) {
                    excerpt = result;
                }
                return excerpt;
            } else {
                if (result == null || result.length() == 0) {
                    return result;
                }
                try {
                    // The text is converted by forceConvert2Date and rendered with the shared date
                    // format. A null rendering or any conversion failure falls back to the raw
                    // text.
                    String excerpt = EpbSharedObjects.getDateFormat().format(EpbCommonSysUtility.forceConvert2Date(result));
                    return excerpt == null ? result : excerpt;
                } catch (Throwable t) {
                    return result;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return t.getMessage();
        }
    }
    /**
     * Read once when the class loads. It must stay above AGGREGATE_KEY_WORD because static
     * initializers run in textual order.
     */
    private static final String totalSignSetting = BusinessUtility.getSetting("TOTALSIGN");
    /**
     * A missing or blank TOTALSIGN setting falls back to the built-in symbol. Otherwise the
     * setting is fetched again and used untrimmed.
     */
    private static final String AGGREGATE_KEY_WORD = (totalSignSetting == null || totalSignSetting.trim().length() == 0) ? "\u03a3" : BusinessUtility.getSetting("TOTALSIGN");
    private static final String MEANINGLESS_KEY_WORD = "Others";
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final String tableName;
    /**
     * Two-level cache from analysis field, then item key (null keys stored as the empty string),
     * to the formatted display value.
     */
    private final Map<AnalysisField, Map<Object, String>> analysisFieldToItemKeyToValueMapping =
            new HashMap<>();
    /**
     * Assigned only in the constructor, from the BI settings or their shared fallbacks.
     */
    private DecimalFormat biNumberFormat;
    private DecimalFormat biAmountFormat;
    private DecimalFormat biQtyFormat;
    private DecimalFormat biPriceFormat;
    private DecimalFormat biCostPriceFormat;

}
