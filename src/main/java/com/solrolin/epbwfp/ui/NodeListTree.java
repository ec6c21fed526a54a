/*
 * Shows each NodeGroup as a titled box in a vertical, scrolling column. Listeners registered here
 * are put on every node of the current groups, both when they are added and each time the layout
 * is rebuilt, so any clicked node tells all of them. Setting groups does not change the display;
 * initNodeListTree must run afterwards.
 */
package com.solrolin.epbwfp.ui;

import com.solrolin.epbwfp.elements.AddNodeLeafListener;
import com.solrolin.epbwfp.elements.NodeGroup;
import com.solrolin.epbwfp.elements.TreeNodeWithImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The palette of work flow nodes, by group; clicking a node adds it to the chart (the add node
 * leaf listeners).
 */
public class NodeListTree extends JPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Holds one panel per group and, at the end, vertical glue.
     */
    private final JPanel groupsPanel = new JPanel();
    private final List<AddNodeLeafListener> addNodeLeafListeners = new ArrayList<AddNodeLeafListener>();
    /**
     * Never null, since the setter swaps null for an empty list; the getter hands out this live
     * list.
     */
    private ArrayList<NodeGroup> nodeGroups = new ArrayList<NodeGroup>();

    public NodeListTree() {
        super(new BorderLayout());
        groupsPanel.setLayout(new BoxLayout(groupsPanel, BoxLayout.Y_AXIS));
        groupsPanel.setBackground(Color.WHITE);
        add(new JScrollPane(groupsPanel), BorderLayout.CENTER);
    }

    public ArrayList<NodeGroup> getNodeGroups() {
        return nodeGroups;
    }

    public void setNodeGroups(ArrayList<NodeGroup> nodeGroups) {
        this.nodeGroups = nodeGroups == null ? new ArrayList<NodeGroup>() : nodeGroups;
    }

    /**
     * Lays out the groups and their nodes.
     */
    public void initNodeListTree() {
        // Clearing first keeps repeated calls from stacking the same groups twice.
        groupsPanel.removeAll();
        for (NodeGroup nodeGroup : nodeGroups) {
            JPanel groupPanel = new JPanel();
            groupPanel.setLayout(new BoxLayout(groupPanel, BoxLayout.Y_AXIS));
            groupPanel.setBackground(Color.WHITE);
            // Falls back to the group code when the group has no name.
            groupPanel.setBorder(BorderFactory.createTitledBorder(nodeGroup.getGroupName() == null ? nodeGroup.getGroupCode() : nodeGroup.getGroupName()));
            for (TreeNodeWithImage node : nodeGroup.getNodeList()) {
                // Each listener is removed and added again so a node laid out more than once, or
                // already given the listener by addAddNodeLeafListener, does not end up with a
                // second copy.
                for (AddNodeLeafListener listener : addNodeLeafListeners) {
                    node.removeAddNodeLeafListener(listener);
                    node.addAddNodeLeafListener(listener);
                }
                // A Swing component can have only one parent, so this also takes the node out of
                // any earlier group panel.
                groupPanel.add(node);
            }
            groupsPanel.add(groupPanel);
        }
        // The glue takes up spare height so the groups stay packed at the top.
        groupsPanel.add(Box.createVerticalGlue());
        // Needed because children change after the panel may already be on screen.
        revalidate();
        repaint();
    }

    /**
     * Told when a node of the palette is chosen (also for nodes laid out before).
     */
    public void addAddNodeLeafListener(AddNodeLeafListener addNodeLeafListener) {
        // Null and a listener already registered are ignored.
        if (addNodeLeafListener == null || addNodeLeafListeners.contains(addNodeLeafListener)) {
            return;
        }
        addNodeLeafListeners.add(addNodeLeafListener);
        // Only nodes of the current groups get it now; nodes of groups set later receive it on the
        // next initNodeListTree.
        for (NodeGroup nodeGroup : nodeGroups) {
            for (TreeNodeWithImage node : nodeGroup.getNodeList()) {
                node.addAddNodeLeafListener(addNodeLeafListener);
            }
        }
    }

    /**
     * Nodes of groups replaced earlier through setNodeGroups are not reached and keep the
     * listener.
     */
    public void removeAddNodeLeafListener(AddNodeLeafListener addNodeLeafListener) {
        addNodeLeafListeners.remove(addNodeLeafListener);
        for (NodeGroup nodeGroup : nodeGroups) {
            for (TreeNodeWithImage node : nodeGroup.getNodeList()) {
                node.removeAddNodeLeafListener(addNodeLeafListener);
            }
        }
    }
}
