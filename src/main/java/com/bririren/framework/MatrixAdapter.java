package com.bririren.framework;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MatrixAdapter supports matrix information display for a {@link Block}.
 */
public abstract class MatrixAdapter implements ValueContext {

    /**
     * Display modes returned by getSectionDisplayMode.
     */
    public static final int SECTION_DISPLAY_KEY = 0;
    public static final int SECTION_DISPLAY_NAME = 1;
    public static final int SECTION_DISPLAY_FULL = 2;

    /**
     * @return mode when displaying sections on screen.
     * @see MatrixAdapter#SECTION_DISPLAY_KEY
     * @see MatrixAdapter#SECTION_DISPLAY_NAME
     * @see MatrixAdapter#SECTION_DISPLAY_FULL
     */
    abstract public int getSectionDisplayMode();

    /** To indicate whether a view object align with the matrix view. */
    abstract public boolean isMatrixApplicable(Object view);

    /** To retrieve the list of row sections. */
    abstract public List<MatrixSection> setupRowSections(Object filterView);

    /** To retrieve the list of column sections. */
    abstract public List<MatrixSection> setupColumnSections(Object filterView);
    
    /** To retrieve the key mapped onto the row section. */
    abstract public String toRowSectionKey(Object view);

    /** To retrieve the key mapped onto the column section. */
    abstract public String toColumnSectionKey(Object view);

    /** To retrieve the value that falls into the corresponding position in the matrix view. */
    abstract public BigDecimal toMatrixValue(Object view);

    /** To set an updated matrix value back to the view bean object. */
    abstract public void updateBean(Object view, String rowSectionKey, String columnSectionKey, BigDecimal matrixValue);

    /**
     * To retrieve the mapping related to an item (for example section key to the code of the
     * variant it stands for) that is handed to
     * {@link #updateBean(Object, String, String, Map, BigDecimal)} for every cell of the matrix of
     * that item. By default there is none.
     */
    public Map<String, String> getRelateMapping(String stkId) {
        return new HashMap<String, String>();
    }

    /**
     * To set an updated matrix value back to the view bean object, given the mapping related to
     * the item. By default the mapping is not needed and the value is set as
     * {@link #updateBean(Object, String, String, BigDecimal)} does.
     */
    public void updateBean(Object view, String rowSectionKey, String columnSectionKey, Map<String, String> relateMapping, BigDecimal matrixValue) {
        updateBean(view, rowSectionKey, columnSectionKey, matrixValue);
    }

    /**
     * To indicate whether the block reloads when any row or column section gets selected.
     */
    abstract public boolean shouldRespondToMatrixSelection(Block infoBlock);

    /**
     * Final, so every subclass reports the same context name, which is the class name of
     * MatrixAdapter.
     */
    @Override
    public final String getConextName() {
        return CONTEXT_NAME_MATRIX_ADAPTER;
    }

    /**
     * Only the row and column section ids are answered; any other id, including null, gives null.
     */
    @Override
    public final Object getContextValue(String valueId) {
        if (VALUE_ID_MATRIX_ROW_SECTION_KEY.equals(valueId)) {
            return matrixRowSectionKey;
        } else if (VALUE_ID_MATRIX_COLUMN_SECTION_KEY.equals(valueId)) {
            return matrixColumnSectionKey;
        } else {
            return null;
        }
    }

    /**
     * Stores the selected section keys first, so they are readable as context values even when the
     * block does not reload.
     */
    void reloadInfoBlockBasedOnMatrix(Block block, MatrixSection rowSection, MatrixSection columnSection) {
        // A null section clears its key, and getContextValue then returns null for that id.
        matrixRowSectionKey = rowSection == null ? null : rowSection.getSectionKey();
        matrixColumnSectionKey = columnSection == null ? null : columnSection.getSectionKey();
        if (!shouldRespondToMatrixSelection(block)) {
            return;
        }
        // Removes and re-adds this adapter so the block holds it exactly once before reloading
        // with the new section keys.
        block.removeValueContext(this);
        block.addValueContext(this);
        block.loadData();
    }

    public static final String CONTEXT_NAME_MATRIX_ADAPTER = MatrixAdapter.class.getName();
    public static final String VALUE_ID_MATRIX_ROW_SECTION_KEY = "matrixRowSectionKey";
    public static final String VALUE_ID_MATRIX_COLUMN_SECTION_KEY = "matrixColumnSectionKey";

    private String matrixRowSectionKey;
    private String matrixColumnSectionKey;
}
