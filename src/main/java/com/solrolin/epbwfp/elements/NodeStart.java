/*
 * Draws and hit-tests the chart's Start node as a circle labelled "Start", 40 by 40 by default.
 * The constructor sets the inherited LEVEL to 1 to match _level. Each setter keeps its private
 * field and the inherited field equal through one chained assignment. draw uses the shared
 * WorkFlowChart style flag to choose a gradient or a flat fill, and in styled view-only mode it
 * uses the chart's complete colour. contains and connectorContains give the hit tests the chart
 * uses for the body and its four connectors.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

/**
 * 开始节点
 */
public class NodeStart extends AbstractNode {

    public void highlight(Graphics graphics) {
        super.HighLight(graphics);
    }

    /**
     * Equal width and height make the default shape a circle. Only the setters change these after
     * construction.
     */
    private int _h = 40, _w = 40, _x = 0, _y = 0;
    private int _level = 1;

    public int get_level() {
        return _level;
    }

    public void set_level(int _level) {
        // Writes LEVEL and _level together, replacing the starting value of 1 set by the
        // constructor.
        this.LEVEL = this._level = _level;
    }

    public int get_h() {
        return _h;
    }

    public void set_h(int _h) {
        this.H = this._h = _h;
    }

    public int get_w() {
        return _w;
    }

    public void set_w(int _w) {
        this.W = this._w = _w;
    }

    public int get_x() {
        return _x;
    }

    public void set_x(int _x) {
        this.X = this._x = _x;
    }

    public int get_y() {
        return _y;
    }

    public void set_y(int _y) {
        this.Y = this._y = _y;
    }

    public NodeStart() {
        this.LEVEL = 1;
        this.W = _w;
        this.H = _h;
    }

    @Override
    public boolean contains(int x, int y) {
        // Hit box is the circle's bounding box grown by 5 pixels per side. At x=0, y=0 it accepts
        // points from -5 up to but not including 45 on both axes, corners included.
        Rectangle rect = new Rectangle(_x - 5, _y - 5, _w + 10, _h + 10);
        if (rect.contains(x, y)) {
            return true;
        }
        return false;
    }

    @Override
    public Point connectorContains(int x, int y) {
        // Each connector is checked through a 10 by 10 box centred on it, left first, then right,
        // up and down. On the first hit POINT_POSTION records the side. If nothing matches, the
        // method returns null and POINT_POSTION keeps its last value.
        Rectangle rect = new Rectangle(super.getLEFT_POINT().x - 5, super.getLEFT_POINT().y - 5, 10, 10);
        if (rect.contains(x, y)) {
            POINT_POSTION = "LEFT";
            return super.getLEFT_POINT();
        }

        rect = new Rectangle(super.getRIGHT_POINT().x - 5, super.getRIGHT_POINT().y - 5, 10, 10);
        if (rect.contains(x, y)) {
            POINT_POSTION = "RIGHT";
            return super.getRIGHT_POINT();
        }

        rect = new Rectangle(super.getUP_POINT().x - 5, super.getUP_POINT().y - 5, 10, 10);
        if (rect.contains(x, y)) {
            POINT_POSTION = "UP";
            return super.getUP_POINT();
        }

        rect = new Rectangle(super.getDOWN_POINT().x - 5, super.getDOWN_POINT().y - 5, 10, 10);
        if (rect.contains(x, y)) {
            POINT_POSTION = "DOWN";
            return super.getDOWN_POINT();
        }

        return null;
    }

    @Override
    public void draw(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (!WorkFlowChart.bShowStyle) {
            Ellipse2D body = new Ellipse2D.Float(_x, _y, _w, _h);
            Color color = g2d.getColor();
            // The gradient is built from the Graphics' current colour, so the caller controls the
            // tint.
            GradientPaint paint = new GradientPaint(_x, _y, color.darker(), _x, _y + _w, color.brighter().brighter());
            g2d.setPaint(paint);
            g2d.fill(body);
            g2d.setClip(body);
            g2d.setClip(null);
            Shape highlightArea = createHighlightShape(_x, _y, 50, body);
            g2d.setColor(new Color(255, 255, 255, 150));
            g2d.fill(highlightArea);
            g2d.setColor(Color.BLACK);
            g2d.draw(body);
            g2d.drawOval(_x, _y, _w, _h);
        } else {
            Ellipse2D ellipse = new Ellipse2D.Float(_x, _y, _w, _h);
            // The highlighted fill is a slightly different light blue from the normal one.
            if (super.isBHighLight()) {
                g2d.setColor(new Color(214, 231, 255));
            } else {
                g2d.setColor(new Color(218, 233, 255));
        	}
            // View-only mode overrides both blues with the chart's complete colour.
            if (bViewOnly ) {
                g2d.setColor(WorkFlowChart.completeColor);
            }
            g2d.fill(ellipse);
            g2d.setColor(Color.BLACK);
            g2d.draw(ellipse);
        }

        g2d.setFont(WorkFlowChart.font);
        // With the default height of 40, integer division gives 13, so the baseline lands at y +
        // 25.
        g2d.drawString("Start", _x + 10, _y + _h / 3 + 12);

        // XOR of the three line flags is true when exactly one or all three are set. With two set,
        // the red connector boxes are skipped.
        if (super.isBHighLight() && (WorkFlowChart.bNoLine ^ WorkFlowChart.bOtherLine ^ WorkFlowChart.bYesLine)) {
            g2d.setColor(Color.RED);
            g2d.setColor(Color.RED);
            Stroke stroke = new BasicStroke(2f);
            g2d.setStroke(stroke);
            g2d.drawRect(super.getLEFT_POINT().x - 5, super.getLEFT_POINT().y - 5, 10, 10);
            g2d.drawRect(super.getRIGHT_POINT().x - 5, super.getRIGHT_POINT().y - 5, 10, 10);
            g2d.drawRect(super.getUP_POINT().x - 5, super.getUP_POINT().y - 5, 10, 10);
            g2d.drawRect(super.getDOWN_POINT().x - 5, super.getDOWN_POINT().y - 5, 10, 10);
            // Puts back a default stroke so later drawing is not 2 pixels wide.
            g2d.setStroke(new BasicStroke());
        }

        super.drawX(g2d);
        // Resets the Graphics to the chart's foreground colour for the next element drawn.
        g2d.setColor(WorkFlowChart.FORE_COLOR);
    }

    @Override
    public void draw(Graphics g, int x, int y, int w, int h) {
    }

}
