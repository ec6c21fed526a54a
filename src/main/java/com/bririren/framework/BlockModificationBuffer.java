/*
 * Tracks edit flags and originals per row, in a list kept parallel to the block's row list and
 * indexed the same way. Reads accept any index and answer false, null or empty outside the list.
 * Changes expect the caller to change the row list at the same index in the same step. A null
 * entry stands for an untouched row, so appended rows cost nothing until they are marked.
 */
package com.bririren.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the modification state of the rows of a block, index by index, beside the rows
 * themselves: whether a row was inserted, updated (and which fields), locked or removed, and the
 * original of a row before it was locked or updated, so that a revert can restore it. The state
 * list always has one entry per row; rows are inserted and removed in both lists together.
 */
class BlockModificationBuffer {

    /**
     * Bit flags combined with |. For example, a row inserted and then edited holds STATE_INSERTED
     * | STATE_UPDATED, which is 3.
     */
    static final int STATE_INSERTED = 1;
    static final int STATE_UPDATED = 2;
    static final int STATE_LOCKED = 4;
    static final int STATE_REMOVED = 8;

    private final List<Object> rows;
    private final List<RowState> states = new ArrayList<RowState>();

    BlockModificationBuffer(List<Object> rows) {
        this.rows = rows;
    }

    // reading, as ReadingThread does

    boolean isInserted(int index) {
        return hasState(index, STATE_INSERTED);
    }

    boolean isUpdated(int index) {
        return hasState(index, STATE_UPDATED);
    }

    boolean isLocked(int index) {
        return hasState(index, STATE_LOCKED);
    }

    boolean isRemoved(int index) {
        return hasState(index, STATE_REMOVED);
    }

    Object getInserted(int index) {
        return isInserted(index) ? rows.get(index) : null;
    }

    Object getUpdated(int index) {
        return isUpdated(index) ? rows.get(index) : null;
    }

    Object getLocked(int index) {
        return isLocked(index) ? rows.get(index) : null;
    }

    boolean isUpdatedField(int index, String fieldName) {
        final RowState rowState = getState(index);
        return rowState != null && rowState.updatedFieldNames.contains(fieldName);
    }

    Set<String> getUpdatedFieldNames(int index) {
        final RowState rowState = getState(index);
        // Returns a read-only view of the live set, so a later markUpdated on the row also shows
        // in a view already handed out.
        return rowState == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(rowState.updatedFieldNames);
    }

    /**
     * The row as it was before it was locked or updated, or null.
     */
    Object getOriginal(int index) {
        final RowState rowState = getState(index);
        return rowState == null ? null : rowState.original;
    }

    boolean isModified(int index) {
        final RowState rowState = getState(index);
        return rowState != null && rowState.state != 0;
    }

    boolean isEmpty() {
        // An entry whose last flag was cleared, for example by markRemoved(false), counts as
        // unmodified here even though its RowState and original remain.
        for (RowState rowState : states) {
            if (rowState != null && rowState.state != 0) {
                return false;
            }
        }
        return true;
    }

    int size() {
        return states.size();
    }

    // changing, done by Block together with its rows

    void rowsAppended(int count) {
        // Appended rows get null entries, meaning unchanged, so the list length again equals the
        // number of rows.
        for (int i = 0; i < count; i++) {
            states.add(null);
        }
    }

    void rowInserted(int index) {
        final RowState rowState = new RowState();
        rowState.state = STATE_INSERTED;
        // Shifts the later entries up, as List.add does, so the row list must receive its new row
        // at this same index.
        states.add(index, rowState);
    }

    void rowDeleted(int index) {
        states.remove(index);
    }

    /**
     * Only the first original is kept over repeated edits, so a revert returns to the row as it
     * was before the first change. An inserted row never stores one. A null field name flags the
     * row without naming a field.
     */
    void markUpdated(int index, String fieldName, Object original) {
        final RowState rowState = ensureState(index);
        if (rowState.original == null && (rowState.state & STATE_INSERTED) == 0) {
            rowState.original = original;
        }
        rowState.state |= STATE_UPDATED;
        if (fieldName != null) {
            rowState.updatedFieldNames.add(fieldName);
        }
    }

    void markLocked(int index, Object original) {
        final RowState rowState = ensureState(index);
        // Locking also keeps the earliest original: a row locked and then updated keeps the
        // original given when it was locked.
        if (rowState.original == null) {
            rowState.original = original;
        }
        rowState.state |= STATE_LOCKED;
    }

    void markRemoved(int index, boolean removed) {
        final RowState rowState = ensureState(index);
        if (removed) {
            rowState.state |= STATE_REMOVED;
        } else {
            rowState.state &= ~STATE_REMOVED;
        }
    }

    void clearState(int index) {
        // Out-of-range indexes are ignored. The entry is set to null rather than removed, so the
        // list still has one entry per row.
        if (index >= 0 && index < states.size()) {
            states.set(index, null);
        }
    }

    void clear() {
        // Leaves no entries at all; rowsAppended must follow to match the rows again.
        states.clear();
    }

    /**
     * Indexes with the given state, in ascending order.
     */
    List<Integer> getIndexes(int state) {
        final List<Integer> indexes = new ArrayList<Integer>();
        for (int i = 0; i < states.size(); i++) {
            final RowState rowState = states.get(i);
            // Any bit of the mask matches. For example, getIndexes(STATE_INSERTED | STATE_UPDATED)
            // returns rows carrying either flag.
            if (rowState != null && (rowState.state & state) != 0) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    private boolean hasState(int index, int state) {
        final RowState rowState = getState(index);
        return rowState != null && (rowState.state & state) != 0;
    }

    private RowState getState(int index) {
        return index < 0 || index >= states.size() ? null : states.get(index);
    }

    private RowState ensureState(int index) {
        // Unlike getState there is no range check: the index must exist, or List.get throws
        // IndexOutOfBoundsException.
        RowState rowState = states.get(index);
        if (rowState == null) {
            rowState = new RowState();
            states.set(index, rowState);
        }
        return rowState;
    }

    private static final class RowState {
        private int state;
        private Object original;
        private final Set<String> updatedFieldNames = new LinkedHashSet<String>();
    }
}
