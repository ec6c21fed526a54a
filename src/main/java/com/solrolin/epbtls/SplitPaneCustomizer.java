/*
 * Wraps both sides of a JSplitPane in SplitPaneComponentReplacingPanel instances, narrows the
 * divider and settles its position. It then returns a map from each original component to the
 * wrapper that now holds its place. Each wrapper is built with the split pane and its own side.
 * Horizontal and vertical panes take mirrored branches that differ only in the axis used for
 * sizing.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JSplitPane;

class SplitPaneCustomizer {

    Map<Component, Component> customizeSplitPane(JSplitPane splitPane) {
        try {
            splitPane.setDividerSize(5);
            Map<Component, Component> mapping = new HashMap<>();
            // The originals are read before the setters run, because afterwards the pane returns
            // the wrappers instead. In Swing, getTopComponent and getLeftComponent read the same
            // slot, as do getBottomComponent and getRightComponent.
            if (JSplitPane.HORIZONTAL_SPLIT == splitPane.getOrientation()) {
                Component left = splitPane.getTopComponent();
                Component right = splitPane.getBottomComponent();
                SplitPaneComponentReplacingPanel replacedleft = new SplitPaneComponentReplacingPanel(splitPane, SplitPaneComponentReplacingPanel.Position.LEFT);
                SplitPaneComponentReplacingPanel replacedRight = new SplitPaneComponentReplacingPanel(splitPane, SplitPaneComponentReplacingPanel.Position.RIGHT);
                splitPane.setLeftComponent(replacedleft);
                splitPane.setRightComponent(replacedRight);
                // Keys are the original components. If both sides were empty, both puts use the
                // null key and the second replaces the first, leaving a single entry.
                mapping.put(left, replacedleft);
                mapping.put(right, replacedRight);
                //set location
                int width = splitPane.getSize().width == 0 ? splitPane.getPreferredSize().width : splitPane.getSize().width;
                // A pane that has not been laid out reports size 0, so its preferred width is
                // used. With size 0, preferred width 800 and divider location 0, the location
                // becomes 400. Any nonzero existing location is kept.
                int location = splitPane.getDividerLocation() == 0 ? width / 2 : splitPane.getDividerLocation();
                splitPane.setDividerLocation(location);
            } else {
                //Vertical
                Component top = splitPane.getLeftComponent();
                Component bottom = splitPane.getRightComponent();
                SplitPaneComponentReplacingPanel replacedTop = new SplitPaneComponentReplacingPanel(splitPane, SplitPaneComponentReplacingPanel.Position.TOP);
                SplitPaneComponentReplacingPanel replacedBottom = new SplitPaneComponentReplacingPanel(splitPane, SplitPaneComponentReplacingPanel.Position.BOTTOM);
                splitPane.setTopComponent(replacedTop);
                splitPane.setBottomComponent(replacedBottom);
                mapping.put(top, replacedTop);
                mapping.put(bottom, replacedBottom);
                int height = splitPane.getSize().height == 0 ? splitPane.getPreferredSize().height : splitPane.getSize().height;
                // This is the same rule on the vertical axis: with height 600 and location 0, the
                // divider goes to 300.
                int location = splitPane.getDividerLocation() == 0 ? height / 2 : splitPane.getDividerLocation();
                splitPane.setDividerLocation(location);
            }
            splitPane.validate();
            return mapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
}
