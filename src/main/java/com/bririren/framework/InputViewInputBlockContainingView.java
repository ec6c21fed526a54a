/*
 * A panel that keeps one fixed view in its centre and an optional, replaceable view at its north
 * edge, using a BorderLayout.
 */
package com.bririren.framework;

import java.awt.BorderLayout;

/**
 * Holds the input block view of an InputView. A client can put a custom view above the input
 * block view (for example extra fields that go with the picked items).
 */
class InputViewInputBlockContainingView extends View {

    private final View inputBlockView;
    private View customView;

    public InputViewInputBlockContainingView(View inputBlockView) {
        this.inputBlockView = inputBlockView;
        setOpaque(false);
        setLayout(new BorderLayout());
        add(inputBlockView, BorderLayout.CENTER);
    }

    /**
     * Puts the custom view above the input block view, replacing any custom view installed before.
     */
    public void installCustomView(View customView) {
        // The previous custom view is only removed, not cleaned up, and passing null simply
        // empties the north area.
        if (this.customView != null) {
            remove(this.customView);
        }
        this.customView = customView;
        if (customView != null) {
            add(customView, BorderLayout.NORTH);
        }
        revalidate();
        repaint();
    }

    /**
     * Cleans up the custom view; the input block view belongs to the InputView, which cleans it up.
     */
    @Override
    public void cleanup() {
        // Only the custom view is cleaned up here; removeAll then detaches the centre view without
        // cleaning it up.
        if (customView != null) {
            customView.cleanup();
            customView = null;
        }
        removeAll();
    }
}
