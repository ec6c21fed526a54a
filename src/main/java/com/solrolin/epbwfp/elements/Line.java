/*
 * Connector drawn between two AbstractNodes as an orthogonal path. It leaves the begin node's
 * chosen connection point with a 20-pixel stub and enters the end node's point through another
 * stub that ends in an arrowhead. One vertical and one horizontal segment then join the two stub
 * ends. Every draw rebuilds childLines from the segments it just drew, and contains tests against
 * those, so hit testing reflects only the last draw. The type "NO" colours the line red, and
 * either type labels it beside the begin stub.
 */
package com.solrolin.epbwfp.elements;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

public class Line implements INode {

	private Point beginPoint;
	private Point endPoint;
	
	@Override
	public void highlight(Graphics g) {
		// The flag stops draw from choosing a colour by type, so the blue holds. Draw clears the
		// flag at its end, so the second assignment sets it true again, and the next draw keeps
		// the Graphics' current colour.
		bHighLight=true;
		g.setColor(Color.BLUE);
		draw(g);
		g.setColor(Color.BLACK);
		bHighLight=true;
	}

	public String getBeginPosition() {
		return beginPosition;
	}

	public void setBeginPosition(String beginPosition) {
		this.beginPosition = beginPosition;
	}

	public String getEndPosition() {
		return endPosition;
	}

	public void setEndPosition(String endPosition) {
		this.endPosition = endPosition;
	}

	/**
	 * "YES" draws black with a "Yes" label; "NO" draws red with a "No" label.
	 */
	private String type="YES";
	private AbstractNode beginNode;
	private AbstractNode endNode;
	/**
	 * Positions are matched against "LEFT", "RIGHT", "UP" and "DOWN"; by default the line leaves
	 * the right side and enters the left side.
	 */
	private String beginPosition="RIGHT";
	private String endPosition="LEFT";
	/**
	 * Length in pixels of the straight stubs at both ends.
	 */
	private int iOffset=20;
	private boolean bHighLight = false;
	/**
	 * Horizontal and vertical pieces of the last drawn path, used only by contains.
	 */
	private List<Line> childLines =new ArrayList<Line>();

	public AbstractNode getBeginNode() {
		return beginNode;
	}
	public void setBeginNode(AbstractNode beginNode) {
		this.beginNode = beginNode;
	}
	public AbstractNode getEndNode() {
		return endNode;
	}
	public void setEndNode(AbstractNode endNode) {
		this.endNode = endNode;
	}
	public Point getBeginPoint() {
		return beginPoint;
	}
	public void setBeginPoint(Point beginPoint) {
		this.beginPoint = beginPoint;
	}
	public Point getEndPoint() {
		return endPoint;
	}
	public void setEndPoint(Point endPoint) {
		this.endPoint = endPoint;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	
	public void draw(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		// A 2-pixel stroke, put back to the default width at the end of draw.
		Stroke stroke = new BasicStroke(2.0f);
		g2d.setStroke(stroke);
		
		if(bHighLight==false)
		{
			if(type.equals("NO"))
				{g2d.setColor(Color.RED);}
			else
				{g2d.setColor(Color.BLACK);}
		}
		
		Point endPointAfterDeal=new Point();
		Point beginPointAfterDeal=new Point();
		// Cleared so that segments from an earlier layout cannot match in contains.
		childLines.clear();
		// Without both nodes no path is drawn, but the label below is still placed relative to
		// (0,0).
		if ((beginNode!=null)&&(endNode!=null)){
			int[] xPoint = new int[3];
			int[] yPoint = new int[3];		
			// Example: a begin node at X=0, Y=0 with "RIGHT" gives the point (120,30) and the stub
			// end (140,30).
			if (beginPosition.equals("LEFT"))
				{
				beginPoint = beginNode.getLEFT_POINT();
				beginPointAfterDeal = new Point(beginPoint.x - iOffset,beginPoint.y);
				}
			if (beginPosition.equals("RIGHT"))
				{beginPoint = beginNode.getRIGHT_POINT();
				beginPointAfterDeal = new Point(beginPoint.x + iOffset,beginPoint.y);
				}
			if (beginPosition.equals("UP"))
				{beginPoint = beginNode.getUP_POINT();
				beginPointAfterDeal = new Point(beginPoint.x,beginPoint.y - iOffset);
				}
			if (beginPosition.equals("DOWN"))
				{beginPoint = beginNode.getDOWN_POINT();
				beginPointAfterDeal = new Point(beginPoint.x,beginPoint.y + iOffset);
				}
			g2d.drawLine (beginPoint.x,beginPoint.y,beginPointAfterDeal.x,beginPointAfterDeal.y);
			addChildLine(beginPoint,beginPointAfterDeal);
			
			// A null end position stops after the begin stub, so the label, the stroke reset and
			// the flag reset are skipped.
			if (endPosition == null)
				{return;
			}
			if (endPosition.equals("LEFT"))
				{endPoint = endNode.getLEFT_POINT();
				endPointAfterDeal = new Point(endPoint.x - iOffset,endPoint.y);
				// The arrowhead tip sits on the end point, with a base 4 pixels outward and 4 wide
				// (±2); for "LEFT" the base is at x-4.
				xPoint[0] = endPoint.x;
				xPoint[1] = xPoint[2] = endPoint.x - 4;
				yPoint[0] = endPoint.y;
				yPoint[1] = endPoint.y + 2;
				yPoint[2] = endPoint.y - 2;
				} 
			if (endPosition.equals("RIGHT"))
				{endPoint = endNode.getRIGHT_POINT();
				endPointAfterDeal = new Point(endPoint.x + iOffset,endPoint.y);
				xPoint[0] = endPoint.x;
				xPoint[1] = xPoint[2] = endPoint.x + 4;
				yPoint[0] = endPoint.y;
				yPoint[1] = endPoint.y + 2;
				yPoint[2] = endPoint.y - 2;
				}
			if (endPosition.equals("UP"))
				{endPoint = endNode.getUP_POINT();
				endPointAfterDeal = new Point(endPoint.x,endPoint.y - iOffset);
				yPoint[0] = endPoint.y;
				yPoint[1] = yPoint[2] = endPoint.y - 4;
				xPoint[0] = endPoint.x;
				xPoint[1] = endPoint.x + 2;
				xPoint[2] = endPoint.x - 2;
				}
			if (endPosition.equals("DOWN"))
				{endPoint = endNode.getDOWN_POINT();
				endPointAfterDeal = new Point(endPoint.x,endPoint.y + iOffset);
				yPoint[0] = endPoint.y;
				yPoint[1] = yPoint[2] = endPoint.y + 4;
				xPoint[0] = endPoint.x;
				xPoint[1] = endPoint.x + 2;
				xPoint[2] = endPoint.x - 2;
				}
			addChildLine(endPoint,endPointAfterDeal);
			g2d.drawLine(endPoint.x, endPoint.y, endPointAfterDeal.x, endPointAfterDeal.y);
			g2d.drawPolygon(xPoint, yPoint, 3);
			// Vertical first, then horizontal. Example: stub end (140,30) and an end node at
			// (200,100) give a "LEFT" stub end of (180,130). The path then runs (140,30) to
			// (140,130) to (180,130).
			if (endPosition.equals("LEFT")) {
				g2d.drawLine(beginPointAfterDeal.x, beginPointAfterDeal.y, beginPointAfterDeal.x, endPointAfterDeal.y);
				addChildLine(beginPointAfterDeal,new Point(beginPointAfterDeal.x,endPointAfterDeal.y));
				g2d.drawLine(beginPointAfterDeal.x,endPointAfterDeal.y,endPointAfterDeal.x,endPointAfterDeal.y);
				addChildLine(new Point(beginPointAfterDeal.x,endPointAfterDeal.y),endPointAfterDeal);
				}
			if (endPosition.equals("RIGHT")) {
				// When the begin stub lies left of the end stub, the path goes horizontal and then
				// vertical; otherwise it goes vertical and then horizontal.
				if (beginPointAfterDeal.x < endPointAfterDeal.x) {
					g2d.drawLine(beginPointAfterDeal.x, beginPointAfterDeal.y, endPointAfterDeal.x,beginPointAfterDeal.y);
					addChildLine(beginPointAfterDeal,new Point(endPointAfterDeal.x,beginPointAfterDeal.y));
					g2d.drawLine(endPointAfterDeal.x, beginPointAfterDeal.y, endPointAfterDeal.x, endPointAfterDeal.y);
					addChildLine(new Point(endPointAfterDeal.x, beginPointAfterDeal.y),endPointAfterDeal);
					}
				else {
					g2d.drawLine(beginPointAfterDeal.x, beginPointAfterDeal.y, beginPointAfterDeal.x, endPointAfterDeal.y);
					addChildLine(beginPointAfterDeal,new Point(beginPointAfterDeal.x,endPointAfterDeal.y));
					g2d.drawLine(beginPointAfterDeal.x, endPointAfterDeal.y, endPointAfterDeal.x, endPointAfterDeal.y);
					addChildLine(new Point(beginPointAfterDeal.x,endPointAfterDeal.y),endPointAfterDeal);
					}		
				}
			// Up and down entries use the same vertical-then-horizontal join as "LEFT".
			if (endPosition.equals("UP") ^ endPosition.equals("DOWN")) 
			{
				g2d.drawLine(beginPointAfterDeal.x, beginPointAfterDeal.y, beginPointAfterDeal.x, endPointAfterDeal.y);
				addChildLine(beginPointAfterDeal,new Point(beginPointAfterDeal.x,endPointAfterDeal.y));
				g2d.drawLine(beginPointAfterDeal.x, endPointAfterDeal.y, endPointAfterDeal.x, endPointAfterDeal.y);
				addChildLine(new Point(beginPointAfterDeal.x,endPointAfterDeal.y),endPointAfterDeal);
			}
			
		}
		g.setFont(Font.getFont("Courier New"));
		if (type.equals("YES")) {
			// For a sideways start the label sits 20 pixels above the stub end; for up or down it
			// sits 20 pixels to its left.
			if (beginPosition.equals("LEFT") ^ beginPosition.equals("RIGHT")) {
				g2d.drawString("Yes", beginPointAfterDeal.x, beginPointAfterDeal.y-20);
				}
			else
				g2d.drawString("Yes", beginPointAfterDeal.x-20, beginPointAfterDeal.y);
			}
		if (type.equals("NO")) {
			if (beginPosition.equals("LEFT") ^ beginPosition.equals("RIGHT")) {
				g2d.drawString("No", beginPointAfterDeal.x, beginPointAfterDeal.y-20);
			}
			else
				g2d.drawString("No", beginPointAfterDeal.x-20, beginPointAfterDeal.y);
		}
		g2d.setStroke(new BasicStroke());
		// Cleared so the next plain draw picks its colour from type again.
		bHighLight = false;
	}  

	// stores the segment with its points ordered left-to-right or top-to-bottom, used for hit testing
	private void addChildLine(Point beginPoint,Point endPoint){
		Line childLine = new Line();
		// Every segment here is horizontal or vertical, so equal x means vertical. Ordering the
		// points lets contains build rectangles with non-negative size.
		if(beginPoint.x!=endPoint.x){
				if (beginPoint.x>endPoint.x){
					childLine.beginPoint=endPoint;
					childLine.endPoint=beginPoint;
	
				}else{
					childLine.beginPoint=beginPoint;
					childLine.endPoint=endPoint;
				}
		}else{
			if(beginPoint.y>endPoint.y){
				childLine.beginPoint=endPoint;
				childLine.endPoint=beginPoint;
				
			}else{
				childLine.beginPoint=beginPoint;
				childLine.endPoint=endPoint;
				
			}
		}
		
		childLines.add(childLine);
	}
	/**
	 * Intentionally draws nothing; a Line is positioned by its nodes, not by a box.
	 */
	@Override
	public void draw(Graphics g, int x, int y, int w, int h) {

	}

	/**
	 * Each stored segment becomes a 10-pixel band centred on it. For example, the vertical segment
	 * (140,30) to (140,130) becomes the rectangle (135,30,10,100), so (138,80) hits. Before any
	 * draw the list is empty and the result is false.
	 */
	@Override
	public boolean contains(int x, int y) {
		Point cbeginPoint=new Point();
		Point cendPoint=new Point();
		Rectangle rect=new Rectangle();
		for(int i=0;i<childLines.size();i++)
		{
			cbeginPoint =childLines.get(i).beginPoint;
			cendPoint =childLines.get(i).endPoint;
			// Because segments are stored left to right, a larger end x marks a horizontal
			// segment; otherwise the segment is treated as vertical with a height of
			// end.y-begin.y.
			if(cbeginPoint.x<cendPoint.x)
			{	rect=new Rectangle(cbeginPoint.x,cbeginPoint.y-5,cendPoint.x-cbeginPoint.x,10);}
			else
			{	rect=new Rectangle(cbeginPoint.x-5,cbeginPoint.y,10,cendPoint.y-cbeginPoint.y);}
			
			if(rect.contains(x, y))
			{
				return true;
			}
		}
		return false;
	}
}
