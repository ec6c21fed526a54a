/*
 * Makes a JXTable fetch entity data around the rows in view as the user scrolls. A listener on the
 * enclosing vertical scroll bar turns each scroll position into a range of list indices and starts
 * a RuntimeEntityInstanceRetrieverThread over that range. The single field keeps the latest
 * thread, so each new scroll cancels the previous fetch before starting another.
 */
package com.solrolin.epbtls;

import com.solrolin.epbtls.internal.RuntimeEntityInstanceRetrieverThread;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.List;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXTable;

class TableScalabilityApplier {

    void applyScalabilityToTable(final JXTable table, final List entityInstanceList, final Class entityClass) {
        // The table must sit in a viewport inside a JScrollPane, because its grandparent is cast
        // to JScrollPane.
        JScrollBar scrollBar = ((JScrollPane) (table.getParent().getParent())).getVerticalScrollBar();
        // Any existing adjustment listener, whether added here or elsewhere, makes the call return
        // without attaching one.
        if (scrollBar.getAdjustmentListeners().length >= 1) {
            //already scalable
            return;
        }
        scrollBar.addAdjustmentListener(new AdjustmentListener() {

            @Override
            public void adjustmentValueChanged(AdjustmentEvent e) {
                if (runtimeEntityInstanceRetrieverThread != null) {
                    runtimeEntityInstanceRetrieverThread.setCancelled(true);
                }
                int max = scrollBar.getMaximum();
                int visibleAmount = scrollBar.getVisibleAmount();
                int size = entityInstanceList.size();
                // Scroll units are scaled to list indices. With max 1000, visible amount 100,
                // value 400 and 500 entities: visibleSize is 50, valueOfScrollBar is 200,
                // addrAbove is 300 and addrBelow is 150.
                int visibleSize = (int) Math.ceil(((double) visibleAmount / (double) max) * (double) size);
                int valueOfScrollBar = (int) Math.floor(((double) e.getValue() / (double) max) * (double) size);
                int addrAbove = valueOfScrollBar + visibleSize;
                int addrBelow = valueOfScrollBar - visibleSize;
                addrAbove += visibleSize;
                // The range is clamped to 0 through the list size, so near the top or bottom the
                // window simply shrinks.
                addrBelow = addrBelow < 0 ? 0 : addrBelow;
                addrAbove = addrAbove > entityInstanceList.size() ? entityInstanceList.size() : addrAbove;
                runtimeEntityInstanceRetrieverThread = new RuntimeEntityInstanceRetrieverThread(addrBelow, addrAbove, entityInstanceList, entityClass);
                runtimeEntityInstanceRetrieverThread.start();
            }
        });
    }
    private RuntimeEntityInstanceRetrieverThread runtimeEntityInstanceRetrieverThread = null;
}
