/*
 * Converts a key held by a bound source into the display text read by its own PostQueryEngine, so
 * each converter has one engine and one result cache. Each forward conversion first calls the
 * refreshAdditionalWhereClauseColumnPairs hook so a subclass can set the engine's extra
 * conditions, then asks the engine for the value. The reverse direction always throws.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbpqr.core.PostQueryEngine;

import java.util.logging.Logger;

import org.jdesktop.beansbinding.Converter;

/**
 * Binding converter that shows the display value of an entity (such as the name of a supplier)
 * for the key the source holds. Subclasses override refreshAdditionalWhereClauseColumnPairs to
 * narrow the lookup (for example by orgId) just before each conversion.
 */
public class PostQueryConverter extends Converter<String, String> {

    /**
     * Created in the constructor and exposed through getPostQueryEngine so callers can set
     * additional where clause names and values, as PostQueryFactory does.
     */
    private final PostQueryEngine postQueryEngine;
    private final boolean online;

    /**
     * @param entityName the entity (EpEmp, Supplier...) whose table is read
     * @param keyFieldName the key field (empId, suppId...)
     * @param displayFieldName the field shown (name...)
     */
    public PostQueryConverter(String entityName, String keyFieldName, String displayFieldName) {
        // Defaults online to false.
        this(entityName, keyFieldName, displayFieldName, false);
    }

    public PostQueryConverter(String entityName, String keyFieldName, String displayFieldName, boolean online) {
        this.postQueryEngine = new PostQueryEngine(entityName, keyFieldName, displayFieldName);
        this.online = online;
    }

    public PostQueryEngine getPostQueryEngine() {
        return postQueryEngine;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Called before every conversion; sets the additional where clause of the engine.
     */
    public void refreshAdditionalWhereClauseColumnPairs() {
    }

    @Override
    public String convertForward(String value) {
        try {
            if (value == null) {
                return null;
            }
            // Runs after the null check, so the hook never fires for a null key, and the engine
            // then uses the where clause values the hook has just set.
            refreshAdditionalWhereClauseColumnPairs();
            // The engine gives "" when no row matches or no shared connection is open, and "" for
            // an empty key.
            return postQueryEngine.loadConvertedValue(value);
        } catch (Throwable throwable) {
            // Any failure of the hook or the lookup is logged at the global logging level, and the
            // target gets null, the same as for a null key, instead of the exception reaching the
            // binding.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return null;
        }
    }

    /**
     * The display value cannot be turned back into a key.
     */
    @Override
    public String convertReverse(String value) {
        throw new UnsupportedOperationException("Not supported");
    }
}
