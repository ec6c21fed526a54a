/*
 * Keeps a second block of pool rows in step with a host block and exposes the pool rows' fields to
 * the host as transform supports. load is called once the host's rows are in: it replaces the pool
 * block's criteria and starts its loading. The pool is registered as that block's listener, so it
 * rebuilds a key-to-row index when the data is complete or truncated and then asks the host to
 * refresh its rows. Until then the index is empty and every transform gives null. The index is the
 * only state shared with the inner transform supports.
 */
package com.bririren.framework;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The pool of helper rows behind Block.setupTransformSupportPool. After the host block has loaded
 * its rows, the pool block is loaded with the criterion "key field = bound value of the host's
 * parent row" (for the lines of a document: the document's key); the pool rows are then indexed
 * by their key field, and one transform support per accessible field looks the host row's bound
 * value up in that index.
 */
class TransformSupportPool extends BlockAdapter {

    private static final Log LOG = LogFactory.getLog(TransformSupportPool.class);

    private final Block hostBlock;
    private final TransformSupportPoolBean transformSupportPoolBean;
    private final Block poolBlock;
    /**
     * One entry per accessible field name, built once in the constructor and never changed
     * afterwards.
     */
    private final List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
    /**
     * Pool rows by their normalized key (see toKey); when two rows share a key, the row read later
     * wins.
     */
    private final Map<String, Object> poolRowsByKey = new HashMap<String, Object>();

    TransformSupportPool(Block hostBlock, TransformSupportPoolBean transformSupportPoolBean) {
        this.hostBlock = hostBlock;
        this.transformSupportPoolBean = transformSupportPoolBean;
        this.poolBlock = new Block(transformSupportPoolBean.getTemplateClass(), transformSupportPoolBean.getBufferingThreadClass());
        // Registering here is what routes the pool block's load events to blockDataExhausted and
        // blockDataTruncated.
        this.poolBlock.addBlockListener(this);
        for (String accessibleFieldName : transformSupportPoolBean.getAccessibleFieldNames()) {
            transformSupports.add(new PoolTransformSupport(accessibleFieldName));
        }
    }

    List<TransformSupport> getTransformSupports() {
        // A read-only view, so callers cannot add or remove supports behind the pool's back.
        return Collections.unmodifiableList(transformSupports);
    }

    /**
     * Loads the pool rows for the rows the host block now holds.
     */
    void load() {
        // Emptied first so that, while the new load runs, transforms give null rather than values
        // left from the previous host rows.
        poolRowsByKey.clear();
        final Object key = findPoolKey();
        // Without a parent row or without host rows there is nothing to look up, so the pool block
        // is emptied instead of loaded.
        if (key == null || hostBlock.getBlockSize() == 0) {
            poolBlock.clear();
            return;
        }
        for (ValueContext valueContext : hostBlock.getValueContexts()) {
            poolBlock.addValueContext(valueContext);
        }
        // The criteria are rebuilt on every load, leaving exactly one equals-to item on the key
        // field, typed by the runtime class of the key.
        poolBlock.getCriteria().clearCriteriaItems();
        final CriteriaItem criteriaItem = new CriteriaItem(transformSupportPoolBean.getKeyFieldName(), key.getClass());
        criteriaItem.setKeyWord(CriteriaItem.KW_EQUALS_TO);
        criteriaItem.setValue(key);
        poolBlock.getCriteria().addCriteriaItem(criteriaItem);
        poolBlock.loadData();
    }

    void cleanup() {
        poolRowsByKey.clear();
        poolBlock.cleanup();
    }

    @Override
    public void blockDataExhausted(Block source) {
        poolRowsByKey.clear();
        final int size = poolBlock.getBlockSize();
        for (int i = 0; i < size; i++) {
            // Rows that cannot be read now are skipped and stay out of the index.
            final Object poolRow = poolBlock.readObjectNow(i, null);
            if (poolRow == null) {
                continue;
            }
            try {
                final Object key = PropertyUtils.getProperty(poolRow, transformSupportPoolBean.getKeyFieldName());
                if (key != null) {
                    poolRowsByKey.put(toKey(key), poolRow);
                }
            } catch (Exception ex) {
                // A row whose key cannot be read ends the indexing: the rows read before it stay
                // indexed, and the host is not refreshed.
                LOG.error("error indexing pool row", ex);
                return;
            }
        }
        // Tells the host its rows changed, so its transformed columns are read again through the
        // new index.
        hostBlock.fireRowsRefreshed();
    }

    @Override
    public void blockDataTruncated(Block source) {
        // A truncated load is indexed the same way, with whatever rows it holds.
        blockDataExhausted(source);
    }

    /**
     * The bound value of the row the host rows belong to: the parent block's current row, or the
     * document head.
     */
    private Object findPoolKey() {
        final Block parentBlock = hostBlock.getParentBlock();
        // A host without a parent block, or a parent with no current row, gives no key.
        final Object owner = parentBlock != null ? parentBlock.getCurrentObject() : null;
        if (owner == null) {
            return null;
        }
        try {
            return PropertyUtils.getProperty(owner, transformSupportPoolBean.getBoundFieldName());
        } catch (Exception ex) {
            LOG.debug("no pool key on " + owner.getClass().getName());
            return null;
        }
    }

    /**
     * Normalizes keys so that numerically equal values meet in the index whatever their type or
     * scale. Integer 5, BigDecimal 5.00 and the String " 5.0 " all become "5". Integer 10 becomes
     * "10", because toPlainString writes the stripped 1E+1 without an exponent. A string that is
     * not a number is kept as it is, untrimmed.
     */
    private static String toKey(Object value) {
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).stripTrailingZeros().toPlainString();
        } else if (value instanceof Number) {
            try {
                return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException ex) {
                return value.toString();
            }
        } else if (value instanceof String) {
            try {
                return new BigDecimal(((String) value).trim()).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException ex) {
                return (String) value;
            }
        }
        return value.toString();
    }

    /**
     * Reads one pool field for the host row whose bound value matches a pool key. It keeps no
     * state of its own and only reads the outer index, so initialize and cleanup have nothing to
     * do.
     */
    private final class PoolTransformSupport implements TransformSupport {

        private final String transformedFieldName;

        private PoolTransformSupport(String transformedFieldName) {
            this.transformedFieldName = transformedFieldName;
        }

        @Override
        public String getBoundFieldName() {
            return transformSupportPoolBean.getBoundFieldName();
        }

        @Override
        public String getTransformedFieldName() {
            return transformedFieldName;
        }

        @Override
        public void initialize(ValueContext[] valueContexts) {
        }

        @Override
        public Object transform(Object boundValue, Object bean, ValueContext[] valueContexts) {
            // A null bound value, a key with no pool row, or a field the pool row lacks all give
            // null.
            if (boundValue == null) {
                return null;
            }
            final Object poolRow = poolRowsByKey.get(toKey(boundValue));
            if (poolRow == null) {
                return null;
            }
            try {
                return PropertyUtils.getProperty(poolRow, transformedFieldName);
            } catch (Exception ex) {
                LOG.debug("no pool field " + transformedFieldName);
                return null;
            }
        }

        @Override
        public Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts) {
            // Always null: pool columns cannot be written back into the host row.
            return null;
        }

        @Override
        public Map<String, String> peekMapping(ValueContext[] valueContexts) {
            // No fixed mapping exists, because the pool rows change with every load.
            return null;
        }

        @Override
        public void cleanup() {
        }
    }
}
