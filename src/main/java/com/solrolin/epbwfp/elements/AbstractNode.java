/*
 * Base class for flowchart boxes. It holds a position (X, Y) and a size that defaults to 120 by
 * 60. It derives four connection points at the midpoints of the edges, and it carries status,
 * level and highlight flags. The point getters recompute from X, Y, W and H on every call, so
 * lines drawn against a node follow it after it moves. Subclasses supply drawing and hit testing,
 * and must also provide INode's lowercase highlight method.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;

public abstract class AbstractNode implements INode {
	public int H=60;
	public int MidPointX;
	/**
	 * Derived from X and W rather than read from MidPointX; for example X=10 gives 10+120/2 = 70.
	 */
	public int getMidPointX() {
		return X+W/2;
	}
	public void setMidPointX(int midPointX) {
		MidPointX = midPointX;
	}
	/**
	 * Integer division applies, so with the default H=60 this is Y+30; the MidPointY field is not
	 * read here.
	 */
	public int getMidPointY() {
		return Y+H/2;
	}
	public void setMidPointY(int midPointY) {
		MidPointY = midPointY;
	}
	public int MidPointY;
	public int W=120;
	public int X;
	public int Y;
	public Point LEFT_POINT;
	public Point RIGHT_POINT;
	public Point UP_POINT;
	public Point DOWN_POINT;
	public int LEVEL=-1;
	private boolean bHighLight=false;
	public String POINT_POSTION;
	public String REC_KEY;
	public String STATUS="N";

	public boolean isBViewOnly() {
		return bViewOnly;
	}

	public void setBViewOnly(boolean bViewOnly) {
		this.bViewOnly = bViewOnly;
	}

	public boolean bViewOnly=false;
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	/**
	 * Rebuilt from the current bounds on each call, so a value passed to the setter is replaced on
	 * the next get; for example X=0, Y=0 gives (60,60).
	 */
	public Point getDOWN_POINT() {
		DOWN_POINT = new Point(X+W/2,Y+H);
		return DOWN_POINT;
	}
	public void setDOWN_POINT(Point dOWN_POINT) {
		DOWN_POINT = dOWN_POINT;
	}
	/**
	 * Left edge midpoint; with Y=0 and H=60 this is (X,30).
	 */
	public Point getLEFT_POINT() {
		LEFT_POINT = new Point(X,Y+H/2);
		return LEFT_POINT;
	}
	public void setLEFT_POINT(Point lEFT_POINT) {
		LEFT_POINT = lEFT_POINT;
	}
	public Point getRIGHT_POINT() {
		RIGHT_POINT = new Point(X+W,Y+H/2);
		return RIGHT_POINT;
	}
	public void setRIGHT_POINT(Point rIGHT_POINT) {
		RIGHT_POINT = rIGHT_POINT;
	}
	public Point getUP_POINT() {
		UP_POINT = new Point(X+W/2,Y);
		return UP_POINT;
	}
	public void setUP_POINT(Point uP_POINT) {
		UP_POINT = uP_POINT;
	}
	public boolean isBHighLight() {
		return bHighLight;
	}

	public void setBHighLight(boolean bHighLight) {
		this.bHighLight = bHighLight;
	}

	/**
	 * Draws in the highlight colour, then restores the chart's foreground colour so later drawing
	 * on the same Graphics is unaffected; the flag stays set afterwards.
	 */
	public void HighLight(Graphics g)
	{
		bHighLight = true;
		g.setColor(WorkFlowChart.HIGHLIGHT_COLOR);
		draw(g);
		
		g.setColor(WorkFlowChart.FORE_COLOR);	
	}
	public abstract void draw(Graphics g);
	
	public abstract void draw(Graphics g,int x,int y,int w,int h);
	
	public abstract boolean contains(int x,int y);
			
	public abstract Point connectorContains(int x,int y);

	/**
	 * The circle has diameter 4*size and its bounding box starts at (centerX-2.3*size,
	 * centerY-3.2*size), so with size 15 it is 60 wide at an offset of (-34.5,-48). Intersecting
	 * it with body keeps the gloss inside the shape.
	 */
	public static Shape createHighlightShape(int centerX,int centerY, int size, Shape body) {
		double myRadius = size*4;
	    double x = centerX - size*2.3;
	    double y = centerY - size*3.2;
	    
	    Ellipse2D.Double circle = new Ellipse2D.Double(x, y, myRadius, myRadius);
	    Area area = new Area(circle);
	    
	    area.intersect(new Area(body));
	    
	    return area;
	}
	/**
	 * Marks each of the four connection points with a small cross spanning ±2 pixels, drawn in a
	 * fixed blue.
	 */
	public void drawX(Graphics2D g2d) {
		
		g2d.setColor(new Color(70, 119, 191));
		
		//draw an "X" on each connection point
		g2d.drawLine(this.getLEFT_POINT().x - 2, this.getLEFT_POINT().y - 2, this.getLEFT_POINT().x + 2, this.getLEFT_POINT().y + 2);
		g2d.drawLine(this.getLEFT_POINT().x - 2, this.getLEFT_POINT().y + 2, this.getLEFT_POINT().x + 2, this.getLEFT_POINT().y - 2);

		g2d.drawLine(this.getRIGHT_POINT().x - 2, this.getRIGHT_POINT().y - 2, this.getRIGHT_POINT().x + 2, this.getRIGHT_POINT().y + 2);
		g2d.drawLine(this.getRIGHT_POINT().x - 2, this.getRIGHT_POINT().y + 2, this.getRIGHT_POINT().x + 2, this.getRIGHT_POINT().y - 2);

		g2d.drawLine(this.getUP_POINT().x - 2, this.getUP_POINT().y - 2, this.getUP_POINT().x + 2, this.getUP_POINT().y + 2);
		g2d.drawLine(this.getUP_POINT().x - 2, this.getUP_POINT().y + 2, this.getUP_POINT().x + 2, this.getUP_POINT().y - 2);

		g2d.drawLine(this.getDOWN_POINT().x - 2, this.getDOWN_POINT().y - 2, this.getDOWN_POINT().x + 2, this.getDOWN_POINT().y + 2);
		g2d.drawLine(this.getDOWN_POINT().x - 2, this.getDOWN_POINT().y + 2, this.getDOWN_POINT().x + 2, this.getDOWN_POINT().y - 2);		
	}
}
