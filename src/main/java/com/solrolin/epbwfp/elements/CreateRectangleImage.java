/*
 * Renders small preview icons of a node box, each a 20 by 10 rectangle at (xLoc, yLoc), which
 * defaults to (0,2), on a transparent ARGB image. The classic and common icons split the box into
 * a light blue top band and a lower fill, with the common one taking its lower colour from the
 * caller. The magic icon draws a rounded, gradient-filled box with a translucent gloss. Each
 * method disposes its Graphics2D before returning the image.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

public class CreateRectangleImage {
	private boolean bClassic = true;
	private int xLoc = 0;
	private int yLoc = 2;
	private String text = "";

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getXLoc() {
		return xLoc;
	}
	public void setXLoc(int locX) {
		xLoc = locX;
	}
	
	public int getYLoc() {
		return yLoc;
	}
	public void setYLoc(int locY) {
		yLoc = locY;
	}

	public CreateRectangleImage()	{ }
	
	public Image createClassicRectImage(){
		// 80 pixels of width leave room for the label drawn at x=25, to the right of the 20-pixel
		// box.
		BufferedImage bi = new BufferedImage (80,16,BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();

		int _w = 20;
		int _h = 10;
		
		Color color = WorkFlowChart.FORE_COLOR;
		Rectangle2D body = new Rectangle2D.Float(xLoc, yLoc, _w, _h);
		
		//填充节点样式
		g2d.setColor(new Color(196,217,249));
		// With _h=10, _h/3 is 3, so the blue band is 3 pixels tall and the lower band starts at
		// yLoc+3 with height 7.
		g2d.fill(new Rectangle2D.Float(xLoc, yLoc, _w, _h/3));
		g2d.setColor(new Color(236,233,216));
		g2d.fill(new Rectangle2D.Float(xLoc, yLoc+_h/3, _w, _h-_h/3));
		
		//绘制节点框
		g2d.setColor(Color.BLACK);
		g2d.draw(body); 
		//画线
		g2d.drawLine(xLoc, yLoc+_h/3, xLoc+_w, yLoc+_h/3); 

		g2d.setFont(new Font("Tahoma", Font.PLAIN,11));
		g2d.drawString("classic style", 25, 12);
		
		g2d.dispose();
		
		return (Image)bi;
	}
	public Image createCommonRectImage(Color statusColor){
		// 22 pixels wide fits the 20-pixel box plus its outline.
		BufferedImage bi = new BufferedImage (22,16,BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();

		int _w = 20;
		int _h = 10;
		
		Rectangle2D body = new Rectangle2D.Float(xLoc, yLoc, _w, _h);
		
		//填充节点样式
		g2d.setColor(new Color(196,217,249));
		g2d.fill(new Rectangle2D.Float(xLoc, yLoc, _w, _h/3));
		g2d.setColor(statusColor);
		g2d.fill(new Rectangle2D.Float(xLoc, yLoc+_h/3, _w, _h-_h/3));
		
		//绘制节点框
		g2d.setColor(Color.BLACK);
		if (text != null) {
			g2d.drawString(text, xLoc+25, yLoc);
		}

		g2d.draw(body); 
		//画线
		g2d.drawLine(xLoc, yLoc+_h/3, xLoc+_w, yLoc+_h/3); 

		
		g2d.dispose();
		
		return (Image)bi;
	}
	public Image createMagicRectImage(Image phantom){
		BufferedImage bi = new BufferedImage (80,16,BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bi.createGraphics();
		// Antialiasing smooths the rounded corners and the gloss edge.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		int _w = 20;
		int _h = 10;
		
		Color color = WorkFlowChart.FORE_COLOR;
		// The corner arcs are _w/3=6 by _h/3=3.
		RoundRectangle2D body = new RoundRectangle2D.Float(xLoc, yLoc, _w, _h, _w/3, _h/3);
		
		// The ramp runs 20 pixels (_w) downward from the darker colour while the box is only 10
		// tall, so the box shows roughly the first half of the ramp.
		GradientPaint paint = new GradientPaint(xLoc, yLoc,color.darker(),xLoc, yLoc+_w,color.brighter().brighter());
		g2d.setPaint(paint);
		
		g2d.fill(body);
		g2d.setClip(body);
		g2d.setClip(null);
		// Size 15 gives a circle of diameter 60 placed at (xLoc-34.5, yLoc-48), clipped to the
		// box; it is filled with white at alpha 150.
		Shape highlightArea = createHighlightShape(xLoc, yLoc, 15, body);
     
		//半透明高光
		g2d.setColor(new Color(255,255,255, 150));
		g2d.fill(highlightArea);

		g2d.setColor(Color.darkGray);
		g2d.draw(body);
		
		g2d.setColor(Color.BLACK);
		g2d.setFont(new Font("Tahoma", Font.PLAIN,11));
		g2d.drawString("magic style", 25, 12);
		
		g2d.dispose();
		
		return (Image)bi;
	}

	/**
	 * Same geometry as AbstractNode.createHighlightShape: a circle of diameter 4*size intersected
	 * with body.
	 */
	public static Shape createHighlightShape(int centerX, int centerY,int size, Shape body) {
		double myRadius = size*4;
	    double x = centerX - size*2.3;
	    double y = centerY - size*3.2;
	    
	    Ellipse2D.Double circle = new Ellipse2D.Double(x, y, myRadius, myRadius);
	    Area area = new Area(circle);
	    
	    area.intersect(new Area(body));
	    
	    return area;
	}
}
