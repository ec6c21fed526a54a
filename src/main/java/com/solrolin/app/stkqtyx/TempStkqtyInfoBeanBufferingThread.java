/*
 * Adds no behaviour of its own: the constructor hands the block to the parent buffering thread,
 * which does the loading.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.Block;
import com.solrolin.app.sastx.TempStkqtyInfoBufferingThread;

/**
 * Loads the temporary stock information rows of the stock quantity enquiry, as the stock
 * enquiry (SASTX) does.
 */
public class TempStkqtyInfoBeanBufferingThread extends TempStkqtyInfoBufferingThread {

    public TempStkqtyInfoBeanBufferingThread(final Block block) {
        super(block);
    }
}
