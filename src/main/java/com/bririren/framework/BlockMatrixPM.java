/*
 * Holds the block and its matrix adapter, and answers whether a row bean can be shown in the
 * matrix. The adapter is taken once, at construction.
 */
package com.bririren.framework;

/**
 * PM for the matrix style of a block. It holds the block and its matrix adapter, and reports
 * whether a given row of the block can be shown in the matrix.
 */
class BlockMatrixPM {

    private final Block block;
    private MatrixAdapter matrixAdapter;

    public BlockMatrixPM(Block block) {
        this.block = block;
        this.matrixAdapter = block.getMatrixAdapter();
    }

    public Block getBlock() {
        return block;
    }

    public MatrixAdapter getMatrixAdapter() {
        return matrixAdapter;
    }

    /**
     * Whether the row bean can be shown in the matrix.
     */
    public boolean isMatrixApplicable(Object bean) {
        // False for a null bean, when the block had no matrix adapter, or after cleanup has run.
        return matrixAdapter != null && bean != null && matrixAdapter.isMatrixApplicable(bean);
    }

    public void cleanup() {
        matrixAdapter = null;
    }
}
