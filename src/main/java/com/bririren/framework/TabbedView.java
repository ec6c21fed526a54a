/*
 * Package-private container that holds views in a single tab pane. Cleanup cleans every tab that
 * is a View before emptying the pane and itself.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * A view showing other views as tabs, each tab headed by the description component it came with.
 */
class TabbedView extends View {

    private final JTabbedPane tabbedPane = new JTabbedPane();

    public TabbedView() {
        setLayout(new BorderLayout());
        tabbedPane.setOpaque(false);
        add(tabbedPane, BorderLayout.CENTER);
    }

    /**
     * Adds the component as a new tab; the tab header is the description component when given.
     */
    public void addTab(Component component, Component descriptionComponent) {
        // The tab is added untitled because its header is set just after, on the new last tab at
        // getTabCount() - 1.
        tabbedPane.addTab(null, component);
        if (descriptionComponent != null) {
            tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, descriptionComponent);
        } else if (component != null) {
            tabbedPane.setTitleAt(tabbedPane.getTabCount() - 1, component.getName());
        }
    }

    @Override
    public void cleanup() {
        // Only tabs that are Views get cleanup; other components are simply removed with the
        // pane's contents.
        for (Component component : tabbedPane.getComponents()) {
            if (component instanceof View) {
                ((View) component).cleanup();
            }
        }
        tabbedPane.removeAll();
        removeAll();
    }
}
