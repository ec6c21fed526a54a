/*
 * Draws a status legend: a white strip with a black frame holding four small swatches in the
 * waiting, active, acknowledge and complete colours from WorkFlowChart, each followed by its name.
 * draw steps xLoc by 120 pixels between swatches. createCommonRectImage reads xLoc and yLoc, so
 * each swatch lands further right.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class StatusToolTipNode extends AbstractNode {

    /**
     * xLoc is shared state. draw() moves it right by 360 while drawing and restores it at the end,
     * so each call starts at the same place.
     */
    int xLoc = 10;
    int yLoc = 20;

    @Override
    public void draw(Graphics g) {
        int startX = xLoc;
        g.setColor(Color.WHITE);
        // With the default positions, the frame spans x 5 to 505 and y 10 to 40, and the swatches
        // start at x 10, 130, 250 and 370.
        g.fillRect(xLoc - 5, yLoc - 10, 500, 30);
        g.setColor(Color.BLACK);
        g.drawRect(xLoc - 5, yLoc - 10, 500, 30);
        createCommonRectImage(WorkFlowChart.waitingColor, g, "Waiting");
        xLoc = xLoc + 120;

        createCommonRectImage(WorkFlowChart.activeColor, g, "Active");
        xLoc = xLoc + 120;

        createCommonRectImage(WorkFlowChart.acknowledgeColor, g, "Acknowledge");
        xLoc = xLoc + 120;

        createCommonRectImage(WorkFlowChart.completeColor, g, "Complete");
        xLoc = startX;


    }

    @Override
    public void draw(Graphics g, int x, int y, int w, int h) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean contains(int x, int y) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Point connectorContains(int x, int y) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void highlight(Graphics g) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    private void createCommonRectImage(Color statusColor, Graphics g, String text) {

        // The cast requires a Graphics2D; any other Graphics throws ClassCastException.
        Graphics2D g2d = (Graphics2D) g;
        BufferedImage bi = new BufferedImage(22, 16, BufferedImage.TYPE_INT_ARGB);

        // body
        int _x = xLoc;
        int _y = yLoc;
        int _w = 20;
        int _h = 10;


        Rectangle2D body =
                new Rectangle2D.Float(_x, _y, _w, _h);


        // Integer division splits the 10-pixel height into a 3-pixel light-blue top band and a
        // 7-pixel band in the status colour, divided by the line drawn below.
        g2d.setColor(new Color(196, 217, 249));
        g2d.fill(new Rectangle2D.Float(_x, _y, _w, _h / 3));
        g2d.setColor(statusColor);
        g2d.fill(new Rectangle2D.Float(_x, _y + _h / 3, _w, _h - _h / 3));
        g2d.setColor(Color.BLACK);
        if (text != null) {
            // The name starts 10 pixels past the right edge of the 20-pixel swatch, with its
            // baseline level with the swatch bottom.
            g2d.drawString(text, xLoc + 30, yLoc + 10);
        }
        g2d.draw(body);

        g2d.drawLine(_x, _y + _h / 3, _x + _w, _y + _h / 3);

    }
}
