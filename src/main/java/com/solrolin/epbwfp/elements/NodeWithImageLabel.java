/*
 * Shows a palette entry for a workflow node: a label with a generated glossy icon that switches to
 * HIGHLIGHT_COLOR while the pointer is over it. Pressing it, or double-clicking it, creates a
 * NodeLeaf that carries the tooltip text at position (150, 150) and sends it to every registered
 * AddNodeLeafListener. The event is flagged as a drag on press and as a plain add on double-click.
 * The icon drawing matches NodeWithImageButton apart from the 35-pixel size, the colour switch and
 * a smaller gloss circle.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class NodeWithImageLabel extends JLabel {

    /**
     * Listeners are called in the order they were added, and one added twice is called twice.
     * Adding or removing a listener from inside addNodeLeaf makes the for-each loop throw
     * ConcurrentModificationException.
     */
    private List<AddNodeLeafListener> addNodeLeafListeners = new ArrayList<AddNodeLeafListener>();

    public void addAddNodeLeafListener(AddNodeLeafListener addNodeLeafListener) {
        addNodeLeafListeners.add(addNodeLeafListener);
    }

    public void removeAddNodeLeafListener(AddNodeLeafListener addNodeLeafListener) {
        addNodeLeafListeners.remove(addNodeLeafListener);
    }

    private void fireAddNodeLeafEvent(AddNodeLeafEvent addEvt) {
        for (AddNodeLeafListener addNodeLeafListener : addNodeLeafListeners) {
            addNodeLeafListener.addNodeLeaf(addEvt);
        }
    }
    /**
     * Read by createImageIcon to pick the bar colour. It only shows once the icon is rebuilt,
     * which the enter and exit handlers do right after setting it.
     */
    private boolean bHighLight = false;
    private String nodeCode;
    private String nodeText;
    private NodeLeaf nodeLeaf;

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeText() {
        return nodeText;
    }

    /**
     * Leaves text, icon, tooltip and mouse handling unset, so an instance built this way fires no
     * events.
     */
    public NodeWithImageLabel() {
    }

    public NodeWithImageLabel(String nodeCode, String nodeText) {
        this.nodeCode = nodeCode;
        this.nodeText = nodeText;
        setFont(WorkFlowChart.font);
        setIconTextGap(0);
        setText(nodeText);
        setVerticalAlignment(SwingConstants.TOP);
        setVerticalTextPosition(SwingConstants.TOP);
        setPreferredSize(new Dimension(80, 60));
        setHorizontalAlignment(SwingConstants.LEFT);
        setIcon(new ImageIcon(createImageIcon(null, 35)));
        setToolTipText(nodeText);
        // Swing delivers pressed before clicked. A double-click therefore fires a drag event on
        // each press, then one non-drag event from the second click.
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                nodeMouseClicked(evt);
            }

            @Override
            public void mousePressed(MouseEvent evt) {
                nodeMousePressed(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                nodeMouseEntered(evt);
            }

            @Override
            public void mouseExited(MouseEvent evt) {
                nodeMouseExited(evt);
            }
        });
    }

    public void nodeMouseExited(MouseEvent evt) {
        bHighLight = false;
        setIcon(new ImageIcon(createImageIcon(null, 35)));
    }

    public void nodeMouseEntered(MouseEvent evt) {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        bHighLight = true;
        setIcon(new ImageIcon(createImageIcon(null, 35)));
    }

    public void nodeMouseClicked(MouseEvent evt) {
        // Any count of two or more qualifies, so a triple-click fires another non-drag event.
        if (evt.getClickCount() >= 2) {
            String[] arrText = new String[1];
            // The leaf text comes from the tooltip, which the constructor set to the full node
            // text; setNodeText does not change it.
            arrText[0] = getToolTipText();
            nodeLeaf = new NodeLeaf();
            nodeLeaf.set_arrText(arrText);
            // Every new leaf starts at (150, 150), wherever the mouse was.
            nodeLeaf.set_x(150);
            nodeLeaf.set_y(150);
            AddNodeLeafEvent anle = new AddNodeLeafEvent(this, nodeLeaf);
            anle.setBDrag(false);
            fireAddNodeLeafEvent(anle);
        }

    }

    /**
     * Runs on every press of any mouse button, with the drag flag set so listeners can treat it as
     * the start of a drag.
     */
    public void nodeMousePressed(MouseEvent evt) {
        String[] arrText = new String[1];
        arrText[0] = getToolTipText();
        nodeLeaf = new NodeLeaf();
        nodeLeaf.set_arrText(arrText);
        nodeLeaf.set_x(150);
        nodeLeaf.set_y(150);
        AddNodeLeafEvent anle = new AddNodeLeafEvent(this, nodeLeaf);
        anle.setBDrag(true);
        fireAddNodeLeafEvent(anle);

    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    public void setNodeText(String nodeText) {
        this.nodeText = nodeText;
    }

    public Image createImageIcon(Image phantom, int size) {
        BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = bi.createGraphics();

        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // body
        int _x = 0;
        // With size 35, the 30 by 15 bar lies within x 0 to 30 and y 10 to 25, leaving a
        // transparent margin.
        int _y = 10;
        int _w = 30;
        int _h = 15;
        Color color = WorkFlowChart.FORE_COLOR;
        if (bHighLight) {
            color = WorkFlowChart.HIGHLIGHT_COLOR;
        }
        RoundRectangle2D body =
                new RoundRectangle2D.Float(_x, _y, _w, _h, _w / 3, _h / 3);
        GradientPaint paint = new GradientPaint(
                _x,
                _y,
                color.darker(),
                _x,
                _y + _w,
                color.brighter().brighter());
        g2d.setPaint(paint);
        g2d.fill(body);

        g2d.setClip(body);

        // Clear the clip...
        g2d.setClip(null);

        // Paint the highlight
        Shape highlightArea = createHighlightShape(_x, _y, 20, body);
        g2d.setColor(new Color(255, 255, 255, 150));
        g2d.fill(highlightArea);

        // Draw the outline
        g2d.setColor(Color.darkGray);
        g2d.draw(body);
        g2d.dispose();


        return bi;
    }

    public static Shape createHighlightShape(int centerX, int centerY, int size, Shape body) {
        // A large circle above and left of the body, cut down to the body's shape
        double myRadius = size * 4;
        double x = centerX - size * 2.3;
        double y = centerY - size * 3.2;
        Shape highlightArea = new Ellipse2D.Double(x, y, myRadius, myRadius);
        Area area = new Area(highlightArea);
        area.intersect(new Area(body));
        return area;


    }
}
