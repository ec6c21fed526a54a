/*
 * Wraps one side of a JSplitPane in a panel with a thin clickable strip on the edge that faces the
 * divider, so the user can collapse that side or bring back a hidden opposite side. The
 * constructor stores the split pane and side, builds four edge labels, and then moves the split
 * pane's current component for that side into the panel's centre. Only the label next to the
 * divider keeps an arrow icon and a mouse listener. A press on that label, a call to shrink, or a
 * call to unshrink (which drives the other panel's handler) runs one toggle, and it acts only when
 * both sides of the split pane are panels of this class. The toggle hides this side and sets the
 * divider size to zero while the other side is visible; otherwise it shows the other side and
 * restores the divider from the location cached in both panels at the last collapse.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * This is a simple panel that would be placed within a
 * {@link JSplitPane}. It embeds the component of the
 * {@link JSplitPane} on its own side. This panel has the ability
 * to shrink in disappearing its embedded component and to expand
 * so as to restore its original state i.e. unshrink by re-appearing
 * its embedded component.
 *
 */
public class SplitPaneComponentReplacingPanel extends JPanel {

    /**
     * Side of the split pane the panel occupies. TOP and LEFT both resolve to the split pane's
     * left/top slot, and BOTTOM and RIGHT to its right/bottom slot, because JSplitPane uses the
     * same slot for both names; the value also picks which edge label and arrow are used.
     */
    public static enum Position {

        /**
         * TOP and BOTTOM mean a vertical split, so the fallback divider location uses the pane's
         * height; LEFT and RIGHT use its width.
         */
        TOP, BOTTOM, LEFT, RIGHT;
    }

    /**
     * Small filled triangle drawn by hand. The apex points toward the panel's own outer edge,
     * which is the direction the panel collapses: up for TOP, down for BOTTOM, left for LEFT and
     * right for RIGHT.
     */
    private final class ArrowIcon implements Icon {

        private final Position position;
        /**
         * True for the hover variant, which is painted white instead of gray.
         */
        private final boolean over;

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            try {
                // Taken before the colour change and put back on the Graphics afterwards; it is
                // the component's background, or gray when no component is passed.
                Color backupColor = c == null ? Color.GRAY : c.getBackground();
                // Shifts the origin to the icon's top-left corner so the polygon coordinates below
                // can be fixed small numbers; the matching translate afterwards keeps later
                // painting on the shared Graphics from being offset.
                g.translate(x, y);
                Color color = over ? Color.WHITE : Color.GRAY;
                g.setColor(color);
                // For example, TOP joins (0,5), (5,0) and (9,5), giving a 9-wide, 5-high triangle
                // whose apex is at the top centre.
                if (Position.TOP.equals(position)) {
                    g.fillPolygon(new int[]{0, 5, 9}, new int[]{5, 0, 5}, 3);
                } else if (Position.BOTTOM.equals(position)) {
                    g.fillPolygon(new int[]{1, 5, 9}, new int[]{0, 4, 0}, 3);
                } else if (Position.LEFT.equals(position)) {
                    g.fillPolygon(new int[]{0, 4, 4}, new int[]{4, 0, 9}, 3);
                } else if (Position.RIGHT.equals(position)) {
                    g.fillPolygon(new int[]{0, 4, 0}, new int[]{0, 4, 8}, 3);
                }
                g.translate(-x, -y);
                g.setColor(backupColor);
            } catch (Throwable t) {
                // Painting errors are logged at the globally configured level and shown to the
                // user instead of being propagated into the Swing paint cycle.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        @Override
        public int getIconWidth() {
            // Horizontal-edge arrows are 9 by 5 pixels and vertical-edge arrows are 4 by 9,
            // matching the polygons drawn above.
            return Position.TOP.equals(position) || Position.BOTTOM.equals(position) ? 9 : 4;
        }

        @Override
        public int getIconHeight() {
            return Position.TOP.equals(position) || Position.BOTTOM.equals(position) ? 5 : 9;
        }

        public ArrowIcon(Position position, boolean over) {
            this.position = position;
            this.over = over;
        }
    }

    /**
     * Eight shared icon instances. The mouse handlers swap between a plain icon and its hover
     * partner by reference comparison, so labels must hold these exact objects for the swap to
     * work.
     */
    private final ArrowIcon upwardIcon = new ArrowIcon(Position.TOP, false), upwardIconOver = new ArrowIcon(Position.TOP, true),
            downwardIcon = new ArrowIcon(Position.BOTTOM, false), downwardIconOver = new ArrowIcon(Position.BOTTOM, true),
            leftwardIcon = new ArrowIcon(Position.LEFT, false), leftwardIconOver = new ArrowIcon(Position.LEFT, true),
            rightwardIcon = new ArrowIcon(Position.RIGHT, false), rightwardIconOver = new ArrowIcon(Position.RIGHT, true);

    /**
     * Highlight colour painted behind the active label while the pointer is over it.
     */
    private final Color backgoundOver = new Color(51, 153, 255);
    /**
     * Split pane whose two sides this panel and its counterpart sit in; it is read again on every
     * toggle, so the panels must end up inside this same split pane.
     */
    private final JSplitPane residingSplitPane;
    private final Position position;
    /**
     * Created in postInit for whichever edge label faces the divider; shrink calls it directly, so
     * it has to be set before shrink is used.
     */
    private CustomMouseAdapter customMouseAdapter = null;
    /**
     * Divider location saved at the last collapse, written into both panels of the pair. A value
     * of zero or less means nothing is saved, and a restore then falls back to the middle of the
     * split pane.
     */
    private int cachedLocation = 0;

    /**
     * Disappears its embedded component. Logically, this is also
     * called shrinking.
     *
     */
    public void shrink() {
        try {
            // Reuses the press handler as a programmatic click. The handler never reads its event,
            // so passing null is harmless, and the result is the same toggle a user click would
            // cause.
            customMouseAdapter.mousePressed(null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Re-appears its embedded component. Logically, this is also
     * called expanding. Note that this function should be invoked
     * for each panel only once not to re-appear its embedded
     * component i.e. if both the panel on left-hand side and the
     * panel on the right-hand side in the very same {@link
     * JSplitPane} call this method, the embedded component will not
     * re-appear.
     *
     */
    public void unshrink() {
        try {
            Component componentOnThisSide;
            Component componentOnTheOtherSide;
            // Same side mapping as the press handler, so this panel and the other panel are found
            // in the same way.
            if (Position.TOP.equals(position) || Position.LEFT.equals(position)) {
                componentOnThisSide = residingSplitPane.getLeftComponent();
                componentOnTheOtherSide = residingSplitPane.getRightComponent();
            } else if (Position.BOTTOM.equals(position) || Position.RIGHT.equals(position)) {
                componentOnThisSide = residingSplitPane.getRightComponent();
                componentOnTheOtherSide = residingSplitPane.getLeftComponent();
            } else {
                componentOnThisSide = null;
                componentOnTheOtherSide = null;
            }
            // Quietly does nothing unless both slots hold panels of this class, because the toggle
            // needs their shared cached location and visibility.
            if (componentOnThisSide == null || componentOnTheOtherSide == null || (!(componentOnThisSide instanceof SplitPaneComponentReplacingPanel)) || (!(componentOnTheOtherSide instanceof SplitPaneComponentReplacingPanel))) {
                return;
            }
            ((SplitPaneComponentReplacingPanel) componentOnTheOtherSide).shrink();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Must run after initComponents, because it configures the four labels that method creates,
     * and after the split pane and position fields are set.
     */
    private void postInit() {
        try {
            Component component;
            // For each side, the three labels away from the divider are hidden, and the one facing
            // the divider gets the arrow and the single listener this panel owns.
            if (Position.TOP.equals(position)) {
                component = residingSplitPane.getTopComponent();
                northLabel.setVisible(false);
                westLabel.setVisible(false);
                eastLabel.setVisible(false);
                southLabel.setIcon(upwardIcon);
                customMouseAdapter = new CustomMouseAdapter(southLabel);
                southLabel.addMouseListener(customMouseAdapter);
            } else if (Position.BOTTOM.equals(position)) {
                component = residingSplitPane.getBottomComponent();
                westLabel.setVisible(false);
                eastLabel.setVisible(false);
                southLabel.setVisible(false);
                northLabel.setIcon(downwardIcon);
                customMouseAdapter = new CustomMouseAdapter(northLabel);
                northLabel.addMouseListener(customMouseAdapter);
            } else if (Position.LEFT.equals(position)) {
                component = residingSplitPane.getLeftComponent();
                northLabel.setVisible(false);
                westLabel.setVisible(false);
                southLabel.setVisible(false);
                eastLabel.setIcon(leftwardIcon);
                customMouseAdapter = new CustomMouseAdapter(eastLabel);
                eastLabel.addMouseListener(customMouseAdapter);
            } else if (Position.RIGHT.equals(position)) {
                component = residingSplitPane.getRightComponent();
                northLabel.setVisible(false);
                eastLabel.setVisible(false);
                southLabel.setVisible(false);
                westLabel.setIcon(rightwardIcon);
                customMouseAdapter = new CustomMouseAdapter(westLabel);
                westLabel.addMouseListener(customMouseAdapter);
            } else {
                component = null;
                northLabel.setVisible(false);
                westLabel.setVisible(false);
                eastLabel.setVisible(false);
                southLabel.setVisible(false);
            }
            // Adding the split pane's component here detaches it from the split pane, because an
            // AWT component has only one parent; the caller is expected to put this panel into
            // that slot instead. A null component makes add throw, and that exception lands in the
            // catch below.
            add(component, BorderLayout.CENTER);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Hover feedback and the collapse/restore toggle for the one edge label chosen in postInit.
     */
    private final class CustomMouseAdapter extends MouseAdapter {

        private final JLabel label;

        @Override
        public void mouseEntered(MouseEvent e) {
            try {
                // Making the label opaque is what lets the highlight background actually paint.
                label.setBackground(backgoundOver);
                label.setOpaque(true);
                // Maps the current plain icon to its hover partner by reference; for any other
                // icon the result is null and the label is left unchanged apart from the
                // background.
                Icon icon = label.getIcon() == upwardIcon ? upwardIconOver : label.getIcon() == downwardIcon ? downwardIconOver : label.getIcon() == leftwardIcon ? leftwardIconOver : label.getIcon() == rightwardIcon ? rightwardIconOver : null;
                if (icon == null) {
                    return;
                }
                label.setIcon(icon);
                label.repaint();
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        @Override
        public void mouseExited(MouseEvent e) {
            try {
                // Turning opacity off hides the highlight without resetting the colour, so after
                // the first exit the label stays transparent until the next hover.
                label.setOpaque(false);
                // Reverse of the hover lookup, taking a hover icon back to its plain partner by
                // reference.
                Icon icon = label.getIcon() == upwardIconOver ? upwardIcon : label.getIcon() == downwardIconOver ? downwardIcon : label.getIcon() == leftwardIconOver ? leftwardIcon : label.getIcon() == rightwardIconOver ? rightwardIcon : null;
                if (icon == null) {
                    return;
                }
                label.setIcon(icon);
                label.repaint();
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        @Override
        public void mousePressed(MouseEvent e) {
            try {
                Component componentOnThisSide;
                Component componentOnTheOtherSide;
                // TOP and LEFT read the left/top slot as this side; BOTTOM and RIGHT read the
                // right/bottom slot.
                if (Position.TOP.equals(position) || Position.LEFT.equals(position)) {
                    componentOnThisSide = residingSplitPane.getLeftComponent();
                    componentOnTheOtherSide = residingSplitPane.getRightComponent();
                } else if (Position.BOTTOM.equals(position) || Position.RIGHT.equals(position)) {
                    componentOnThisSide = residingSplitPane.getRightComponent();
                    componentOnTheOtherSide = residingSplitPane.getLeftComponent();
                } else {
                    componentOnThisSide = null;
                    componentOnTheOtherSide = null;
                }
                // Both slots must be panels of this class, because the branches below write each
                // one's cached location and toggle visibility.
                if (componentOnThisSide == null || componentOnTheOtherSide == null || (!(componentOnThisSide instanceof SplitPaneComponentReplacingPanel)) || (!(componentOnTheOtherSide instanceof SplitPaneComponentReplacingPanel))) {
                    return;
                }
                // The other side's visibility decides the direction: if it is showing, this side
                // collapses; if it is already hidden, it is brought back.
                if (componentOnTheOtherSide.isVisible()) {
                    // The same location is stored in both panels, so the restore works no matter
                    // which panel's arrow is pressed later.
                    int location = residingSplitPane.getDividerLocation();
                    ((SplitPaneComponentReplacingPanel) componentOnThisSide).cachedLocation = location;
                    ((SplitPaneComponentReplacingPanel) componentOnTheOtherSide).cachedLocation = location;
                    componentOnThisSide.setVisible(false);
                    // A zero divider size removes the draggable bar while only one side is shown.
                    residingSplitPane.setDividerSize(0);
                } else {
                    // Restores the opposite side, not this one, so pressing the arrow on the panel
                    // that fills the pane brings its partner back.
                    componentOnTheOtherSide.setVisible(true);
                    residingSplitPane.setDividerSize(5);
                    // Uses this panel's cached location when it is positive; otherwise it splits
                    // the pane in half along the axis. For example, a LEFT panel in an
                    // 800-pixel-wide pane with nothing cached puts the divider at 400.
                    int location = SplitPaneComponentReplacingPanel.this.cachedLocation <= 0 ? (Position.TOP.equals(position) || Position.BOTTOM.equals(position)) ? residingSplitPane.getSize().height / 2 : residingSplitPane.getSize().width / 2 : SplitPaneComponentReplacingPanel.this.cachedLocation;
                    residingSplitPane.setDividerLocation(location);
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        private CustomMouseAdapter(JLabel label) {
            this.label = label;
        }
    }

    /**
     * Creates new form <tt>SplitPaneComponentReplacingPanel</tt>
     *
     */
    public SplitPaneComponentReplacingPanel(JSplitPane residingSplitPane, Position position) {
        // Both fields are assigned before initComponents and postInit, because postInit reads them
        // to choose the label and the component to embed.
        this.residingSplitPane = residingSplitPane;
        this.position = position;
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // Four edge labels make up the whole frame around the embedded component; postInit later
        // hides all but the one facing the divider.
        northLabel = new javax.swing.JLabel();
        westLabel = new javax.swing.JLabel();
        eastLabel = new javax.swing.JLabel();
        southLabel = new javax.swing.JLabel();

        // BorderLayout lets each label take one edge and the embedded component take the centre.
        setLayout(new java.awt.BorderLayout());

        northLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        northLabel.setName("northLabel"); // NOI18N
        northLabel.setOpaque(true);
        // A 6-pixel thickness with zero length gives a thin strip; BorderLayout stretches it along
        // the whole edge.
        northLabel.setPreferredSize(new java.awt.Dimension(0, 6));
        add(northLabel, java.awt.BorderLayout.PAGE_START);

        westLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        westLabel.setName("westLabel"); // NOI18N
        westLabel.setOpaque(true);
        westLabel.setPreferredSize(new java.awt.Dimension(6, 0));
        add(westLabel, java.awt.BorderLayout.LINE_START);

        eastLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        eastLabel.setName("eastLabel"); // NOI18N
        eastLabel.setOpaque(true);
        eastLabel.setPreferredSize(new java.awt.Dimension(6, 0));
        add(eastLabel, java.awt.BorderLayout.LINE_END);

        southLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        southLabel.setName("southLabel"); // NOI18N
        southLabel.setOpaque(true);
        southLabel.setPreferredSize(new java.awt.Dimension(0, 6));
        add(southLabel, java.awt.BorderLayout.PAGE_END);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel eastLabel;
    private javax.swing.JLabel northLabel;
    private javax.swing.JLabel southLabel;
    private javax.swing.JLabel westLabel;
    // End of variables declaration//GEN-END:variables

    public static void main(String[] args) {
        // Demo entry point that wraps the right side of a fresh split pane and shows only the
        // panel, in a 200 by 200 frame centred on the screen. The split pane itself is never
        // displayed.
        SplitPaneComponentReplacingPanel panel = new SplitPaneComponentReplacingPanel(new JSplitPane(), Position.RIGHT);
        JFrame frame = new JFrame();
        frame.getContentPane().add(panel);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(200, 200));
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }
}
