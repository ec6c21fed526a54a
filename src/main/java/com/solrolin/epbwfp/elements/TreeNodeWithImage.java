/*
 * Shows a tree row for a workflow node as a wide label. Its icon is either a flat two-band
 * rectangle or a glossy rounded bar, chosen once from WorkFlowChart.bShowStyle at construction.
 * Hovering sets bHighLight and rebuilds the glossy icon in HIGHLIGHT_COLOR, and leaving rebuilds
 * it in FORE_COLOR. Pressing or double-clicking builds a NodeLeaf from the tooltip text at (150,
 * 150) and hands it to every AddNodeLeafListener, as a drag on press and a plain add on
 * double-click.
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
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class TreeNodeWithImage extends JLabel {

    /**
     * Called in insertion order. Changing this list from inside a listener while an event is
     * firing throws ConcurrentModificationException.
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
    private boolean bHighLight = false;

    public boolean isBHighLight() {
        return bHighLight;
    }

    /**
     * Only stores the flag; the icon keeps its current look until something rebuilds it, as the
     * mouse handlers do.
     */
    public void setBHighLight(boolean bHighLight) {
        this.bHighLight = bHighLight;
    }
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
     * Creates an empty row with no icon, text or mouse handling, so it fires no events.
     */
    public TreeNodeWithImage() {
    }

    public TreeNodeWithImage(String nodeCode, String nodeText) {
        this.nodeCode = nodeCode;
        this.nodeText = nodeText;
        setFont(WorkFlowChart.font);
        setIconTextGap(0);
        setText(nodeText);
        // The style is read once here, so changing bShowStyle later does not alter rows already
        // built.
        if (WorkFlowChart.bShowStyle) {
            setIcon(new ImageIcon(createClassicRectImage()));
        } else {
            setIcon(new ImageIcon(createImageIcon(null, 35)));
        }
        setToolTipText(nodeText);
        setPreferredSize(new Dimension(500, 20));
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
        // Both hover handlers always rebuild the glossy icon, so a row built in classic style
        // shows the glossy one after its first hover.
        setIcon(new ImageIcon(createImageIcon(null, 35)));
    }

    public void nodeMouseEntered(MouseEvent evt) {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        bHighLight = true;
        setIcon(new ImageIcon(createImageIcon(null, 35)));
    }

    public void nodeMouseClicked(MouseEvent evt) {
        // Two or more clicks qualify. Because every press also fires, a double-click sends two
        // drag events before this non-drag one.
        if (evt.getClickCount() >= 2) {
            String[] arrText = new String[1];
            arrText[0] = getToolTipText();
            nodeLeaf = new NodeLeaf();
            nodeLeaf.set_arrText(arrText);
            nodeLeaf.set_x(150);
            nodeLeaf.set_y(150);
            AddNodeLeafEvent anle = new AddNodeLeafEvent(this, nodeLeaf);
            anle.setBDrag(false);
            fireAddNodeLeafEvent(anle);
        }

    }

    public void nodeMousePressed(MouseEvent evt) {
        String[] arrText = new String[1];
        // The tooltip holds the full constructor text, which setNodeText does not change.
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

    /**
     * Updates only the field; the label text and tooltip keep the constructor's value.
     */
    public void setNodeText(String nodeText) {
        this.nodeText = nodeText;
    }

    public Image createClassicRectImage() {
        // A 20 by 16 image for an 18 by 10 body at y 2, so the outline on the body's right and
        // bottom edges still fits inside.
        BufferedImage bi = new BufferedImage(20, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = bi.createGraphics();

        // body
        int _x = 0;
        int _y = 2;
        int _w = 18;
        int _h = 10;
        Color color = WorkFlowChart.FORE_COLOR;

        Rectangle2D body =
                new Rectangle2D.Float(_x, _y, _w, _h);
        g2d.setColor(new Color(196, 217, 249));
        // 10 / 3 is 3 in integer maths, so the top band is 3 pixels of light blue and the lower 7
        // pixels take the second fill colour, split by a line at y 5.
        g2d.fill(new Rectangle2D.Float(_x, _y, _w, _h / 3));
        g2d.setColor(new Color(236, 233, 216));
        g2d.fill(new Rectangle2D.Float(_x, _y + _h / 3, _w, _h - _h / 3));
        g2d.setColor(Color.BLACK);
        g2d.draw(body);

        g2d.drawLine(_x, _y + _h / 3, _x + _w, _y + _h / 3);
        return bi;
    }

    public Image createImageIcon(Image phantom, int size) {
        BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = bi.createGraphics();

        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // body
        int _x = 0;
        int _y = 10;
        // This bar is 20 by 10 with corner arcs of 6 by 3 after integer division, placed inside a
        // 35-pixel square.
        int _w = 20;
        int _h = 10;
        Color color = WorkFlowChart.FORE_COLOR;
        if (bHighLight) {
            color = WorkFlowChart.HIGHLIGHT_COLOR;
        }
        RoundRectangle2D body =
                new RoundRectangle2D.Float(_x, _y, _w, _h, _w / 3, _h / 3);
        // The gradient ends at y 30, 20 pixels below the top, so the 10-pixel bar shows only the
        // darker half.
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
        Shape highlightArea = createHighlightShape(_x, _y, 15, body);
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
