/*
 * Shows a small undecorated window as a legend for work-flow states. It shows one label for each
 * of the four WorkFlowChart status colours, each with a coloured rectangle icon. The constructor
 * builds the legend, places the window relative to the given internal frame and shows it at once.
 * getLabel lazily builds a separate draggable label whose drag offset is kept in p1.
 */
package com.solrolin.app.wfbuild.ui;

import com.solrolin.epbwfp.elements.CreateRectangleImage;
import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.border.LineBorder;

public class ToolTipWindow extends JWindow implements Runnable {
    private boolean mouseEntered;    
    private JLabel label;
    private JLabel labelWaiting = new JLabel();
    private JLabel labelActive = new JLabel();    
    private JLabel labelAcknowledge = new JLabel();    
    private JLabel labelComplete = new JLabel();    
    private JPanel panelStatus = new JPanel();  
    /**
     * p1 is the pointer position inside the label that mouseDragged measures its movement from.
     */
    private Point p1;
    
    /**
     * The legend has a fixed order: Waiting, Active, Acknowledge, Complete. Each icon is drawn by
     * createCommonRectImage in that state's WorkFlowChart colour.
     */
    public ToolTipWindow(JInternalFrame iFrame) { 
        
        CreateRectangleImage createRectImage = new CreateRectangleImage();
                
        labelWaiting.setIcon(new ImageIcon(createRectImage.createCommonRectImage(WorkFlowChart.waitingColor)));
        labelWaiting.setText("Waiting");
        panelStatus.add(labelWaiting);                
        
        labelActive.setIcon(new ImageIcon(createRectImage.createCommonRectImage(WorkFlowChart.activeColor)));
        labelActive.setText("Active");        
        panelStatus.add(labelActive);                
        
        labelAcknowledge.setIcon(new ImageIcon(createRectImage.createCommonRectImage(WorkFlowChart.acknowledgeColor)));
        labelAcknowledge.setText("Acknowledge");        
        panelStatus.add(labelAcknowledge);                
        
        labelComplete.setIcon(new ImageIcon(createRectImage.createCommonRectImage(WorkFlowChart.completeColor)));
        labelComplete.setText("Complete");        
        panelStatus.add(labelComplete);                
        
        add(panelStatus);
        
        // The offset uses iFrame's own x and y. For example, a frame at (100, 50) puts the window
        // at (130, 120).
        setLocation(iFrame.getX()+30, iFrame.getY()+70);                
        
        // The window has a fixed 400x25 size that holds the single row of four labels.
        setSize(400, 25);       
        
        setVisible(true);
    }
   
    public void run() {
        
    }
    
    /**
     * The label is created only on the first call. Later calls return the same instance with its
     * border and listener.
     */
    protected JLabel getLabel() {
        if (label == null) {            
            label = new JLabel("               I   AM   ALARM1                   THIS   IS   THE   MSG2");
            label.setBorder(new LineBorder(Color.WHITE, 2, true));
            label.addMouseMotionListener(new MouseMotionAdapter() {            
                    public void mousePressed(MouseEvent e) 
                    {
                        // Stores the pointer position within the label as the reference point for
                        // dragging.
                        p1 = e.getPoint();
                    }
               
                    @Override
                    public void mouseDragged(MouseEvent e) 
                    {
                        // The window moves by how far the pointer has travelled from p1. For
                        // example, a window at (200, 100) with p1 = (10, 5) and a drag point of
                        // (25, 5) moves to (215, 100).
                        setLocation(getLocation().x+e.getPoint().x-p1.x,
                                getLocation().y+e.getPoint().y-p1.y);
                    }                                                
            });
        }
        return label;
    }
	
}
