/*
 * Wraps the bottom component of JSplitPane instances in a panel that puts a thin clickable strip
 * above it, so the user can collapse that component down to the strip and expand it again. The
 * static searchAndReplace methods walk a container tree, install one wrapper per split pane found,
 * and map each original bottom component to its wrapper. Each wrapper listens for presses and
 * hovers on its strip and for resizes of its split pane, so the divider stays pinned just above
 * the strip while squeezed. Squeezing hides the divider by giving it zero size, and the old size
 * is kept so expanding can restore it.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JSplitPane;

/**
 * Serves as the split pane's bottom component and as the mouse listener on its own strip label and
 * component listener on its split pane, all wired up in the constructor.
 */
public class SplitPaneBottomComponentSqueezerPanel extends javax.swing.JPanel implements MouseListener, ComponentListener {

    /**
     * Searches for the <code>container</code> for all the descend <code>JSplitPane</code>.
     * Then for each of such <code>JSplitPane</code>, creates
     * <code>SplitPaneBottomComponentSqueezePanel</code> for it and replace the Pane's bottom component with it
     * while putting the pane's original bottom component into <code>SplitPaneBottomComponentSqueezePanel</code>.
     * <p> The keys of the <code>Map</code> to return are the original bottom components. Values are newly created
     * <code>SplitPaneBottomComponentSqueezePanel</code> corresponding to the keys.
     *
     * @param container the container to search
     * @return a mapping from original bottom components of all the decend panes to their parent
     * <code>SplitPaneBottomComponentSqueezePanel</code>
     */

    public static Map<Component, SplitPaneBottomComponentSqueezerPanel> searchAndReplace(Container container) {
        // The map starts empty and the recursion fills it in place, so the same instance is
        // returned unless the top-level call fails.
        Map<Component, SplitPaneBottomComponentSqueezerPanel> accumulatingMap = new HashMap();
        return searchAndReplaceRecursively(container, accumulatingMap);
    }

    /**
     * Split panes listed in skips keep their bottom component untouched, but their children are
     * still searched, because the recursion runs before the skip check.
     */
    public static Map<Component, SplitPaneBottomComponentSqueezerPanel> searchAndReplace(Container container, JSplitPane... skips) {
        Map<Component, SplitPaneBottomComponentSqueezerPanel> accumulatingMap = new HashMap();
        return searchAndReplaceRecursively(container, accumulatingMap, skips);
    }

    private static Map<Component, SplitPaneBottomComponentSqueezerPanel> searchAndReplaceRecursively(Container container, Map<Component, SplitPaneBottomComponentSqueezerPanel> accumulatingMap, JSplitPane... skips) {
        try {
            Component[] componentsCopy = Arrays.copyOf(container.getComponents(), container.getComponents().length);
            // work on an independent copy, since bottom components get replaced during the loop below
            
            for (Component component : componentsCopy) {
                // Recursing first means a split pane's own children, including its bottom
                // component, are handled before the pane itself, so nested panes get wrapped from
                // the inside out.
                if (component instanceof Container) {
                    searchAndReplaceRecursively((Container)component, accumulatingMap, skips);
                }
                
                if (component instanceof JSplitPane) {
                    boolean shouldSkip = false;
                    // Matching is by identity, so only the exact pane instances passed in are
                    // skipped; with no skips the array is empty and nothing is skipped.
                    for (JSplitPane splitPane : skips) {
                        if (component == splitPane) {
                            shouldSkip = true;
                            break;
                        }
                    }
                    if (shouldSkip) {
                        continue;
                    }
                    
                    JSplitPane splitPane = (JSplitPane)component;
                    // This must be read before the constructor runs, because the constructor sets
                    // the wrapper as the bottom component and getBottomComponent would then return
                    // the wrapper.
                    Component bottomComponent = splitPane.getBottomComponent();
                    SplitPaneBottomComponentSqueezerPanel splitPaneBottomComponentSqueezerPanel = new SplitPaneBottomComponentSqueezerPanel(splitPane);
                    splitPane.setDividerLocation(splitPane.getDividerLocation()); // re-apply the current divider location
                    // When the pane had no bottom component, the key stored here is null.
                    accumulatingMap.put(bottomComponent, splitPaneBottomComponentSqueezerPanel);
                }
            }

            return accumulatingMap;
            
        } catch (Throwable t) {
            // A failure inside a nested call is caught there; the entries already put into the
            // shared map stay, and the caller's loop carries on.
            Logger.getLogger(SplitPaneBottomComponentSqueezerPanel.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Only the top-level call's result is seen by users, so a failure here yields an empty
            // map even if some panes were already wrapped.
            return new HashMap();
        }
    }

    @Override
    public void mouseEntered(MouseEvent me) {
        try {
            // Hover turns the strip blue and the arrow white; the cast holds because the
            // constructor installs arrowIcon as the label's icon.
            label.setBackground(backgoundOver);
            ((ArrowIcon)label.getIcon()).setOver(true);
            label.repaint();
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public void mouseExited(MouseEvent me) {
        try {
            // Restores the resting grey strip and grey arrow set up in the constructor.
            label.setBackground(backgound);
            ((ArrowIcon)label.getIcon()).setOver(false);
            label.repaint();
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public void mousePressed(MouseEvent me) {
        try {
            // A press, not a full click, toggles the state, so the toggle happens even if the
            // mouse is released outside the strip.
            switchState();
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mouseReleased(MouseEvent me) {
    }

    @Override
    public void componentResized(ComponentEvent ce) {
        try {
            // While expanded, the split pane keeps its own divider handling; only the squeezed
            // state needs re-pinning.
            if (!squeezed) {
                return ;
            }
            
            Component component = ce.getComponent();
            if (!(component instanceof JSplitPane)) {
                return ;
            }

            // Keeps only the strip visible after a resize, e.g. a pane grown to 500 pixels high
            // with a 7-pixel strip puts the divider at 493.
            final int dividerLocation = residingSplitPane.getSize().height - label.getHeight();
            residingSplitPane.setDividerLocation(dividerLocation);
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    @Override
    public void componentMoved(ComponentEvent ce) {
    }

    @Override
    public void componentShown(ComponentEvent ce) {
    }

    @Override
    public void componentHidden(ComponentEvent ce) {
    }
    
    /**
     * A 9-by-4 solid triangle pointing up when ascending and down otherwise, drawn grey or white
     * depending on hover.
     */
    private static final class ArrowIcon implements Icon {
        
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            try {
                // arrow DOWN/UP
                final Color backgound = c == null ? Color.GRAY : c.getBackground();
                // Shifting the origin lets the polygon points be given relative to the icon's
                // top-left corner; the shift is undone after drawing.
                g.translate(x, y);
                g.setColor(over ? Color.WHITE : Color.GRAY);
                if (ascending) {
                    // Apex at the top centre, so the arrow points up, shown while the bottom
                    // component is squeezed.
                    g.fillPolygon(new int[]{0, 4, 9}, new int[]{4, 0, 4}, 3);
                } else {
                    // Apex at the bottom centre, so the arrow points down, shown while the bottom
                    // component is expanded.
                    g.fillPolygon(new int[]{0, 5, 9}, new int[]{0, 4, 0}, 3);
                }
                g.translate(-x, -y);
                // Leaves the graphics colour set to the component's background, or grey when no
                // component is given.
                g.setColor(backgound);
                
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
        
        @Override
        public int getIconWidth() {
            return 9;
        }
        
        @Override
        public int getIconHeight() {
            return 4;
        }
        
        public void setOver(boolean over) {
            this.over = over;
        }
        
        public void setAsending(boolean ascending) {
            this.ascending = ascending;
        }

        private boolean over = false;

        private boolean ascending = false;

        public ArrowIcon() {
        }
    }
    private final JSplitPane residingSplitPane;
    private final Color backgound = new Color(240, 240, 240);
    private final Color backgoundOver = new Color(51, 153, 255);
    private final ArrowIcon arrowIcon = new ArrowIcon();
    private boolean squeezed = false;
    /**
     * Overwritten from the pane each time it is squeezed, before any restore reads it, because
     * squeezing always comes first.
     */
    private int cachedDividerSize = 4;
    private int cachedLocation = -1;

    public SplitPaneBottomComponentSqueezerPanel(JSplitPane residingSplitPane) {
        this.residingSplitPane = residingSplitPane;
        
        try {
            // The child components must exist before the label is styled and the placeholder
            // swapped out below.
            initComponents();
            
            squeezed = false;

            label.setBackground(backgound);
            label.setIcon(arrowIcon);
            label.addMouseListener(this);
            // The pane's resize events drive componentResized, which keeps the squeezed divider
            // pinned.
            this.residingSplitPane.addComponentListener(this);
            
            final Component originalBottomComponent = this.residingSplitPane.getBottomComponent();
            // From here on the wrapper is the pane's bottom component; with no original component
            // the placeholder simply stays in place.
            this.residingSplitPane.setBottomComponent(this);
            if (originalBottomComponent == null) {
                return;
            }
            
            ((GroupLayout)contentPanel.getLayout()).replace(placeHolder, originalBottomComponent);
            // Copying the original's size hints onto contentPanel gives the split pane the same
            // constraints it had before wrapping.
            contentPanel.setPreferredSize(originalBottomComponent.getPreferredSize());
            contentPanel.setMaximumSize(originalBottomComponent.getMaximumSize());
            contentPanel.setMinimumSize(originalBottomComponent.getMinimumSize());
            contentPanel.setSize(originalBottomComponent.getSize());
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public boolean isSqueezed() {
        return squeezed;
    }

    public void setSqueezed(boolean squeezed) {
        try {
            // switchState only toggles, so asking for the current state must do nothing.
            if (this.squeezed == squeezed) {
                return ;
            }
            
            switchState();
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void switchState() {
        try {
            
            if (squeezed) {
                // restore the cached divider size
                residingSplitPane.setDividerSize(cachedDividerSize);

                // Expanding does not go back to the location held before squeezing; it splits the
                // pane's height in half, e.g. 400 pixels high gives a divider at 200.
                residingSplitPane.setDividerLocation(residingSplitPane.getSize().height / 2);
                
                contentPanel.setVisible(true);
                
            } else {
                cachedDividerSize = residingSplitPane.getDividerSize();
                
                residingSplitPane.setDividerSize(0);
                // With a zero-size divider this leaves just the strip's height at the bottom, e.g.
                // a 400-pixel pane and 7-pixel strip put the divider at 393.
                residingSplitPane.setDividerLocation(residingSplitPane.getSize().height - label.getHeight());
                
                contentPanel.setVisible(false);
            }
            
            // Flipped only after the pane changes, so componentResized sees the new state only
            // once the layout matches it.
            squeezed = !squeezed;

            ((ArrowIcon)label.getIcon()).setAsending(squeezed);
            label.repaint();
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    // Field declaration
    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel label;
    private javax.swing.JLabel placeHolder;

    private void initComponents() {
        label = new javax.swing.JLabel();
        contentPanel = new javax.swing.JPanel();
        placeHolder = new javax.swing.JLabel();

        // Opaque is needed for the label's background colour to show as the strip.
        label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label.setOpaque(true);

        GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 192, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(placeHolder, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE))
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(placeHolder, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(label, javax.swing.GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(label, javax.swing.GroupLayout.PREFERRED_SIZE, 7, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
