/*
 * Groups tree nodes under a code and a display name, keeping them in an insertion-ordered list
 * that callers can read, replace or edit.
 */
package com.solrolin.epbwfp.elements;

import java.util.ArrayList;

/**
 * 节点组，封装多个节点
 */
public class NodeGroup {
    private String groupCode;
    private String groupName;
    private ArrayList<TreeNodeWithImage> nodeList = new ArrayList<>();

    public NodeGroup(String groupCode, String groupName) {
        this.groupCode = groupCode;
        this.groupName = groupName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public NodeGroup() {}

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Returns the live list, so changes made by callers alter the group.
     */
    public ArrayList<TreeNodeWithImage> getNodeList() {
        return nodeList;
    }

    public void setNodeList(ArrayList<TreeNodeWithImage> nodeList) {
        this.nodeList = nodeList;
    }

    /**
     * Duplicates are kept, so the same node can be added twice.
     */
    public void addNode(TreeNodeWithImage node) {
        this.nodeList.add(node);
    }

    /**
     * Removes only the first entry equal to the node, and does nothing if none matches.
     */
    public void removeNode(TreeNodeWithImage node) {
        this.nodeList.remove(node);
    }

}
