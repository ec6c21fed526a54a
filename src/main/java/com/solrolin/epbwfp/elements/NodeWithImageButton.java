/*
 * Builds a fixed-size button for a workflow node. The label shows at most the first 16 characters
 * of the node text, and the tooltip keeps the full text. Its icon is drawn in code: a rounded bar
 * filled with a vertical gradient of WorkFlowChart.FORE_COLOR, covered by a translucent white
 * gloss that createHighlightShape clips to the bar, then outlined. The node code, text and action
 * listener are plain properties held for callers.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionListener;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class NodeWithImageButton extends JButton {

    private String nodeCode;
    private String nodeText;
    private ActionListener actionListener;

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeText() {
        return nodeText;
    }

    public NodeWithImageButton(String nodeCode, String nodeText) {
        this.nodeCode = nodeCode;
        this.nodeText = nodeText;
        // nodeText must not be null because length() is called on it; for a 20-character name the
        // label shows characters 0 to 15.
        if (nodeText.length() > 16) {
            setText(nodeText.substring(0, 16));
        } else {
            setText(nodeText);
        }


        setPreferredSize(new Dimension(130, 40));
        setHorizontalAlignment(SwingConstants.LEFT);
        setIcon(new ImageIcon(createImageIcon(null, 40)));
        setToolTipText(nodeText);

    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    /**
     * Only the field changes; the label text, tooltip and icon set by the constructor stay as they
     * were.
     */
    public void setNodeText(String nodeText) {
        this.nodeText = nodeText;
    }

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public Image createImageIcon(Image phantom, int size) {
        // The image starts fully transparent; with size 40 the bar covers only x 0 to 30 and y 10
        // to 25, so the rest stays see-through.
        BufferedImage bi = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = bi.createGraphics();

        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON
                );

        // body
        int _x = 0;
        int _y = 10;
        int _w = 30;
        int _h = 15;
        Color color = WorkFlowChart.FORE_COLOR;
        // Integer division gives corner arcs of 10 by 5 pixels for the 30 by 15 bar.
        RoundRectangle2D body =
                new RoundRectangle2D.Float(_x, _y, _w, _h, _w / 3, _h / 3);
        // The gradient runs from y 10 to y 40, so the 15-pixel bar spans only its upper half and
        // never shows the brightest shade.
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
        Shape highlightArea = createHighlightShape(_x, _y, 30, body);
        g2d.setColor(new Color(255, 255, 255, 150));
        g2d.fill(highlightArea);

        // Draw the outline
        g2d.setColor(Color.darkGray);
        g2d.draw(body);
        g2d.dispose();


        return bi;
    }

    /**
     * Callers pass the bar's top-left corner. The circle's diameter is 4 × size, and its centre
     * sits 0.3 × size left of that point and 1.2 × size above it. The returned Area is empty if
     * the circle misses body.
     */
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
