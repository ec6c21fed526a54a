/*
 * Lays two views out left and right in a JSplitPane that fills this panel, and lets the right view
 * be taken out and put back. Hiding removes the right view from the split pane and shrinks the
 * divider to zero width. Showing restores the divider width read at construction and moves the
 * divider to the remembered location, or to the middle when none is known. The location is
 * remembered when hiding and when a caller sets it.
 */
package com.bririren.framework;

import java.awt.BorderLayout;

import javax.swing.JSplitPane;

/**
 * Two views side by side in a split pane. The right view can be hidden, leaving the left view
 * alone, and shown again at the preferred divider location.
 */
class HorizontalSplitView extends View {

    private final View leftView;
    private final View rightView;
    private final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
    private final int dividerSize;
    /**
     * -1 means no location is known yet, and showRightView then centres the divider instead.
     */
    private int preferredDividerLocation = -1;
    private boolean rightViewVisible;

    /**
     * @param rightViewHidden true to start with the right view hidden
     */
    public HorizontalSplitView(View leftView, View rightView, boolean rightViewHidden) {
        this.leftView = leftView;
        this.rightView = rightView;
        setOpaque(false);
        setLayout(new BorderLayout());
        splitPane.setBorder(null);
        splitPane.setOpaque(false);
        splitPane.setContinuousLayout(true);
        splitPane.setOneTouchExpandable(true);
        splitPane.setResizeWeight(0.5);
        // Kept because hiding sets the divider size to 0; showRightView puts this width back.
        dividerSize = splitPane.getDividerSize();
        splitPane.setLeftComponent(leftView);
        add(splitPane, BorderLayout.CENTER);
        if (rightViewHidden) {
            hideRightView();
        } else {
            showRightView();
        }
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public boolean isRightViewVisible() {
        return rightViewVisible;
    }

    /**
     * The divider location used whenever the right view is shown.
     */
    public void setPreferredDividerLocation(int preferredDividerLocation) {
        this.preferredDividerLocation = preferredDividerLocation;
        if (rightViewVisible && preferredDividerLocation >= 0) {
            splitPane.setDividerLocation(preferredDividerLocation);
        }
    }

    public void hideRightView() {
        // A location is remembered only while the right view is really in and the divider has been
        // placed (above 0), so hiding twice keeps the first location.
        if (rightViewVisible && splitPane.getRightComponent() != null && splitPane.getDividerLocation() > 0) {
            preferredDividerLocation = splitPane.getDividerLocation();
        }
        rightViewVisible = false;
        splitPane.setRightComponent(null);
        splitPane.setDividerSize(0);
        revalidate();
        repaint();
    }

    public void showRightView() {
        rightViewVisible = true;
        splitPane.setRightComponent(rightView);
        splitPane.setDividerSize(dividerSize);
        if (preferredDividerLocation >= 0) {
            splitPane.setDividerLocation(preferredDividerLocation);
        } else {
            // A proportional location: half the pane's width, for example 300 pixels in a
            // 600-pixel pane.
            splitPane.setDividerLocation(0.5);
        }
        revalidate();
        repaint();
    }

    @Override
    public void cleanup() {
        // The left and right views are detached here but not cleaned up.
        splitPane.removeAll();
        removeAll();
    }
}
