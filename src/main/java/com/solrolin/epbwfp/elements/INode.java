/*
 * Drawing and hit-testing contract shared by flowchart boxes and connecting lines.
 */
package com.solrolin.epbwfp.elements;

import java.awt.Graphics;

public interface INode {
	public void draw(Graphics g);
	
	public void draw(Graphics g,int x,int y,int w,int h);
	
	public boolean contains(int x,int y);

	public void highlight(Graphics g);
	
}
