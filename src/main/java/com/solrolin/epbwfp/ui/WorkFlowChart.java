/*
 * Keeps the start node, end node, node leafs and lines of one chart, paints them, and turns mouse
 * and key input into edits of those lists. A press takes one of four paths, in this order:
 * view-only selection, the node menu on a right click, starting a line when a line kind is on and
 * the press hits a connector, or selecting and dragging a node. Drag and release then finish
 * whichever path began, through the shared fields lineBeginNode, lineBeginPosition, lineDragPoint
 * and dragOffset. The line kind lives in static flags, so every chart reads what WorkFlowLines
 * sets. Saved nodes that are deleted are kept in deleteNodeLeafs, and growToContent enlarges the
 * preferred size as nodes move outward.
 */
package com.solrolin.epbwfp.ui;

import com.solrolin.epbwfp.elements.AbstractNode;
import com.solrolin.epbwfp.elements.AddNodeLeafEvent;
import com.solrolin.epbwfp.elements.AddNodeLeafListener;
import com.solrolin.epbwfp.elements.Line;
import com.solrolin.epbwfp.elements.NodeEnd;
import com.solrolin.epbwfp.elements.NodeLeaf;
import com.solrolin.epbwfp.elements.NodeSelectEvent;
import com.solrolin.epbwfp.elements.NodeSelectListener;
import com.solrolin.epbwfp.elements.NodeStart;
import com.solrolin.epbwfp.elements.Task;
import com.solrolin.epbwfp.elements.TreeNodeWithImage;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The work flow chart: a start node, an end node, the node leafs and the lines between them.
 * Nodes chosen in the node palette are added; nodes are dragged into place; with a kind of line
 * chosen (bYesLine, bNoLine, bOtherLine) a drag from a node's connector to another node's connector
 * draws a line; Delete removes the node or line selected; a node's menu adds or removes its tasks.
 * In view-only mode nodes can only be selected (the node select listeners hear of it).
 */
public class WorkFlowChart extends JPanel implements AddNodeLeafListener {

    private static final long serialVersionUID = 1L;

    public static Color FORE_COLOR = Color.BLACK;
    public static Color HIGHLIGHT_COLOR = new Color(255, 128, 0);
    public static Color activeColor = new Color(144, 238, 144);
    public static Color waitingColor = new Color(255, 255, 153);
    public static Color acknowledgeColor = new Color(135, 206, 250);
    public static Color completeColor = new Color(192, 192, 192);
    public static boolean bShowStyle = true;
    /**
     * Static, so the chosen line kind is shared by every chart. If several flags are true, a new
     * line is YES before NO before OTHER.
     */
    public static boolean bYesLine = false;
    public static boolean bNoLine = false;
    public static boolean bOtherLine = false;
    public static Font font = new Font("SansSerif", Font.PLAIN, 11);

    /**
     * Cell size of the grid that addNodeLeaf places new nodes on.
     */
    private static final int GRID_X = 150;
    private static final int GRID_Y = 90;

    /**
     * Copy-on-write, so a listener may add or remove listeners while fireNodeSelected is
     * iterating.
     */
    private final List<NodeSelectListener> nodeSelectListeners = new CopyOnWriteArrayList<NodeSelectListener>();
    private NodeStart nodeStart;
    private NodeEnd nodeEnd;
    private ArrayList<NodeLeaf> nodeLeafs = new ArrayList<NodeLeaf>();
    /**
     * Saved nodes (non-empty REC_KEY) removed by deleteSelected; it is replaced by an empty list
     * whenever setNodeLeafs loads new nodes.
     */
    private ArrayList<NodeLeaf> deleteNodeLeafs = new ArrayList<NodeLeaf>();
    private ArrayList<Line> lines = new ArrayList<Line>();
    private ArrayList<Task> tasks = new ArrayList<Task>();
    /**
     * Each rises by one per node or line added, and deleteSelected resets it to the size of its
     * list.
     */
    private int leafCount;
    private int lineCount;
    private boolean bViewOnly;

    /**
     * State of the gesture in progress: dragOffset is the grab point inside the node being moved,
     * and the three line fields describe a line being drawn from lineBeginNode's connector to the
     * mouse. All of them are null between gestures.
     */
    private AbstractNode selectedNode;
    private Line selectedLine;
    private Point dragOffset;
    private AbstractNode lineBeginNode;
    private String lineBeginPosition;
    private Point lineDragPoint;

    public WorkFlowChart() {
        // No layout manager; the chart paints its nodes itself at their own coordinates.
        super(null);
        setBackground(Color.WHITE);
        // Focusable so the Delete key reaches the key listener; doMousePressed requests focus on
        // every press.
        setFocusable(true);
        MouseAdapter mouseAdapter = new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                doMousePressed(e);
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                doMouseDragged(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                doMouseReleased(e);
            }
        };
        // One adapter serves as both the mouse listener and the motion listener, so press, drag
        // and release share the gesture fields.
        addMouseListener(mouseAdapter);
        addMouseMotionListener(mouseAdapter);
        addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                // Delete is ignored in view-only mode.
                if (e.getKeyCode() == KeyEvent.VK_DELETE && !bViewOnly) {
                    deleteSelected();
                }
            }
        });
    }

    // ---------------------------------------------------------------- content

    public NodeStart getNodeStart() {
        return nodeStart;
    }

    public void setNodeStart(NodeStart nodeStart) {
        this.nodeStart = nodeStart;
        applyViewOnly(nodeStart);
    }

    public NodeEnd getNodeEnd() {
        return nodeEnd;
    }

    public void setNodeEnd(NodeEnd nodeEnd) {
        this.nodeEnd = nodeEnd;
        applyViewOnly(nodeEnd);
    }

    public ArrayList<NodeLeaf> getNodeLeafs() {
        return nodeLeafs;
    }

    public void setNodeLeafs(ArrayList<NodeLeaf> nodeLeafs) {
        // Null becomes an empty list, so no loop needs a null check. A non-null list is kept as
        // given, so later edits show in the caller's list.
        this.nodeLeafs = nodeLeafs == null ? new ArrayList<NodeLeaf>() : nodeLeafs;
        // Deletions count from this load, so earlier ones are dropped.
        this.deleteNodeLeafs = new ArrayList<NodeLeaf>();
        for (NodeLeaf nodeLeaf : this.nodeLeafs) {
            applyViewOnly(nodeLeaf);
        }
        growToContent();
    }

    /**
     * The saved nodes removed since the nodes were set.
     */
    public ArrayList<NodeLeaf> getDeleteNodeLeafs() {
        return deleteNodeLeafs;
    }

    public ArrayList<Line> getLines() {
        return lines;
    }

    public void setLines(ArrayList<Line> lines) {
        this.lines = lines == null ? new ArrayList<Line>() : lines;
    }

    /**
     * The tasks that can be given to nodes.
     */
    public ArrayList<Task> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<Task> tasks) {
        this.tasks = tasks == null ? new ArrayList<Task>() : tasks;
    }

    public int getLeafCount() {
        return leafCount;
    }

    public void setLeafCount(int leafCount) {
        this.leafCount = leafCount;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public boolean isBViewOnly() {
        return bViewOnly;
    }

    /**
     * Pushes the flag into each node present now. Nodes added later get it from applyViewOnly in
     * setNodeStart, setNodeEnd, setNodeLeafs and addNodeLeaf.
     */
    public void setBViewOnly(boolean bViewOnly) {
        this.bViewOnly = bViewOnly;
        applyViewOnly(nodeStart);
        applyViewOnly(nodeEnd);
        for (NodeLeaf nodeLeaf : nodeLeafs) {
            applyViewOnly(nodeLeaf);
        }
        repaint();
    }

    public void setBYesLine(boolean bYesLine) {
        WorkFlowChart.bYesLine = bYesLine;
    }

    public void setBNoLine(boolean bNoLine) {
        WorkFlowChart.bNoLine = bNoLine;
    }

    public void setBOtherLine(boolean bOtherLine) {
        WorkFlowChart.bOtherLine = bOtherLine;
    }

    public void addNodeSelectListener(NodeSelectListener nodeSelectListener) {
        if (nodeSelectListener != null) {
            nodeSelectListeners.add(nodeSelectListener);
        }
    }

    public void removeNodeSelectListener(NodeSelectListener nodeSelectListener) {
        nodeSelectListeners.remove(nodeSelectListener);
    }

    /**
     * A node chosen in the palette: it takes the palette node's code and name and is placed in the
     * next free cell of the chart.
     */
    @Override
    public void addNodeLeaf(AddNodeLeafEvent event) {
        // Does nothing in view-only mode or for an event without a node.
        if (bViewOnly || event == null || event.getNodeLeaf() == null) {
            return;
        }
        NodeLeaf nodeLeaf = event.getNodeLeaf();
        // Code and name are copied only when the event comes from a palette tree node.
        if (event.getSource() instanceof TreeNodeWithImage) {
            nodeLeaf.setNodeCode(((TreeNodeWithImage) event.getSource()).getNodeCode());
            nodeLeaf.setNodeName(((TreeNodeWithImage) event.getSource()).getNodeText());
        }
        // Example: with a width of 0, max gives 600, so (600 - 40) / 150 = 3 columns. Index 4 then
        // lands in column 1, row 1, at (190, 210).
        int columns = Math.max(1, (Math.max(getWidth(), 600) - 40) / GRID_X);
        int index = nodeLeafs.size();
        Point position = new Point(40 + (index % columns) * GRID_X, 120 + (index / columns) * GRID_Y);
        // Probes 10 px inside the cell. While a node already covers that point, moves on to the
        // next cell, so a node dragged onto a free cell pushes new nodes further along.
        while (nodeAt(position.x + 10, position.y + 10) != null) {
            index++;
            position = new Point(40 + (index % columns) * GRID_X, 120 + (index / columns) * GRID_Y);
        }
        moveNode(nodeLeaf, position.x, position.y);
        applyViewOnly(nodeLeaf);
        nodeLeafs.add(nodeLeaf);
        leafCount++;
        // Selects the new node without firing node select listeners.
        select(nodeLeaf);
        growToContent();
        repaint();
    }

    // ---------------------------------------------------------------- painting

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Works on a copy that is disposed in finally, so the hint and stroke set here stay out of
        // later painting.
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Lines are painted first so nodes cover their ends.
            for (Line line : lines) {
                g2d.setColor(FORE_COLOR);
                if (line == selectedLine) {
                    line.highlight(g2d);
                } else {
                    line.draw(g2d);
                }
            }
            // Resets the stroke so whatever the lines left behind does not carry into node
            // drawing.
            g2d.setStroke(new BasicStroke(1.0f));
            // Painted in allNodes order, so later leafs lie on top; nodeAt searches in reverse to
            // pick that same top node.
            for (AbstractNode node : allNodes()) {
                g2d.setColor(FORE_COLOR);
                node.draw(g2d);
                if (node == selectedNode) {
                    node.highlight(g2d);
                }
            }
            // The line being drawn, from the begin connector to the mouse; red while the No kind
            // is chosen.
            if (lineBeginNode != null && lineDragPoint != null) {
                Point begin = connectorPoint(lineBeginNode, lineBeginPosition);
                if (begin != null) {
                    g2d.setColor(bNoLine ? Color.RED : FORE_COLOR);
                    g2d.drawLine(begin.x, begin.y, lineDragPoint.x, lineDragPoint.y);
                }
            }
        } finally {
            g2d.dispose();
        }
    }

    // ---------------------------------------------------------------- mouse

    private void doMousePressed(MouseEvent e) {
        requestFocusInWindow();
        int x = e.getX();
        int y = e.getY();
        AbstractNode node = nodeAt(x, y);
        // In view-only mode a press only selects a node and tells the listeners; nothing can move
        // or change.
        if (bViewOnly) {
            if (node != null) {
                select(node);
                fireNodeSelected(node);
            }
            return;
        }
        // Right click: the menu opens only for leafs. A right click on start, end or empty space
        // does nothing.
        if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
            if (node instanceof NodeLeaf) {
                select(node);
                showNodeMenu((NodeLeaf) node, x, y);
            }
            return;
        }
        // Checked before node selection, so pressing a connector in line mode starts a line
        // instead of moving the node.
        if (bYesLine || bNoLine || bOtherLine) {
            for (AbstractNode candidate : allNodes()) {
                if (candidate.connectorContains(x, y) != null) {
                    lineBeginNode = candidate;
                    // The begin position is read from the candidate's POINT_POSTION right after
                    // its connector hit test.
                    lineBeginPosition = candidate.POINT_POSTION;
                    lineDragPoint = new Point(x, y);
                    return;
                }
            }
        }
        if (node != null) {
            select(node);
            fireNodeSelected(node);
            // Example: a node at (40, 120) pressed at (55, 130) gives the offset (15, 10);
            // dragging to (200, 300) then moves the node to (185, 290), with no jump.
            dragOffset = new Point(x - node.X, y - node.Y);
            return;
        }
        // A press on empty space selects the line under the mouse, or clears both selections when
        // there is none; no listener hears of it.
        Line line = lineAt(x, y);
        selectedNode = null;
        selectedLine = line;
        repaint();
    }

    private void doMouseDragged(MouseEvent e) {
        if (bViewOnly) {
            return;
        }
        // While a line is being drawn, only its loose end follows the mouse.
        if (lineBeginNode != null) {
            lineDragPoint = e.getPoint();
            repaint();
            return;
        }
        if (selectedNode != null && dragOffset != null) {
            // Clamped at 0 so a node cannot be dragged past the top or left edge.
            moveNode(selectedNode, Math.max(0, e.getX() - dragOffset.x), Math.max(0, e.getY() - dragOffset.y));
            growToContent();
            repaint();
        }
    }

    private void doMouseReleased(MouseEvent e) {
        if (lineBeginNode != null) {
            for (AbstractNode candidate : allNodes()) {
                // The begin node is skipped, so a node never connects to itself, and the first
                // node whose connector is hit takes the line.
                if (candidate != lineBeginNode && candidate.connectorContains(e.getX(), e.getY()) != null) {
                    Line line = new Line();
                    line.setBeginNode(lineBeginNode);
                    line.setEndNode(candidate);
                    line.setBeginPosition(lineBeginPosition);
                    line.setEndPosition(candidate.POINT_POSTION);
                    // The end points are computed once, when the line is made.
                    line.setBeginPoint(connectorPoint(lineBeginNode, lineBeginPosition));
                    line.setEndPoint(connectorPoint(candidate, candidate.POINT_POSTION));
                    line.setType(bYesLine ? "YES" : (bNoLine ? "NO" : "OTHER"));
                    lines.add(line);
                    lineCount++;
                    selectedLine = line;
                    selectedNode = null;
                    break;
                }
            }
            // Cleared whether or not a line was made, so a release over empty space just drops the
            // line.
            lineBeginNode = null;
            lineBeginPosition = null;
            lineDragPoint = null;
            repaint();
        }
        // Ends any node drag; it runs for every release.
        dragOffset = null;
    }

    private void showNodeMenu(final NodeLeaf nodeLeaf, int x, int y) {
        JPopupMenu popupMenu = new JPopupMenu();
        JMenu addTaskMenu = new JMenu("Add Task");
        for (final Task task : tasks) {
            // Label is the tooltip text when there is one, otherwise the task's text.
            JMenuItem item = new JMenuItem(task.getToolTipText() == null ? task.getText() : task.getToolTipText());
            item.addActionListener(ev -> {
                // Each pick builds a new Task from the palette task's code and name, so the same
                // task can be added to a node more than once, each time as its own object.
                Task plannedTask = new Task(task.getTaskCode(), task.getTaskName(), true);
                nodeLeaf.getTasks().add(plannedTask);
                repaint();
            });
            addTaskMenu.add(item);
        }
        addTaskMenu.setEnabled(!tasks.isEmpty());
        popupMenu.add(addTaskMenu);
        JMenu removeTaskMenu = new JMenu("Remove Task");
        // Iterates over a copy taken when the menu opens, so each item removes the task it was
        // built for.
        for (final Task task : new ArrayList<Task>(nodeLeaf.getTasks())) {
            JMenuItem item = new JMenuItem(task.getToolTipText() == null ? task.getText() : task.getToolTipText());
            item.addActionListener(ev -> {
                nodeLeaf.getTasks().remove(task);
                // Only tasks with a rec key are recorded, and only when the node has a delete
                // list.
                if (task.getRecKey() != null && nodeLeaf.getDeleteTasks() != null) {
                    nodeLeaf.getDeleteTasks().add(task);
                }
                repaint();
            });
            removeTaskMenu.add(item);
        }
        removeTaskMenu.setEnabled(!nodeLeaf.getTasks().isEmpty());
        popupMenu.add(removeTaskMenu);
        popupMenu.addSeparator();
        JMenuItem deleteItem = new JMenuItem("Delete");
        // Deletes the current selection, which is this node because the right click just selected
        // it.
        deleteItem.addActionListener(ev -> deleteSelected());
        popupMenu.add(deleteItem);
        popupMenu.show(this, x, y);
    }

    // ---------------------------------------------------------------- helpers

    private List<AbstractNode> allNodes() {
        // A new list on each call, ordered start, end, then leafs; callers may iterate it while
        // the chart's fields change.
        List<AbstractNode> nodes = new ArrayList<AbstractNode>();
        if (nodeStart != null) {
            nodes.add(nodeStart);
        }
        if (nodeEnd != null) {
            nodes.add(nodeEnd);
        }
        nodes.addAll(nodeLeafs);
        return nodes;
    }

    private AbstractNode nodeAt(int x, int y) {
        List<AbstractNode> nodes = allNodes();
        // Searches from the last node down, so the node painted on top wins where nodes overlap.
        for (int i = nodes.size() - 1; i >= 0; i--) {
            if (nodes.get(i).contains(x, y)) {
                return nodes.get(i);
            }
        }
        return null;
    }

    private Line lineAt(int x, int y) {
        // First hit in list order.
        for (Line line : lines) {
            if (line.contains(x, y)) {
                return line;
            }
        }
        return null;
    }

    /**
     * Selecting a node always clears the line selection, so at most one of the two is set.
     */
    private void select(AbstractNode node) {
        selectedNode = node;
        selectedLine = null;
        repaint();
    }

    private void fireNodeSelected(AbstractNode node) {
        NodeSelectEvent event = new NodeSelectEvent(this, node);
        for (NodeSelectListener listener : nodeSelectListeners) {
            listener.selectNode(event);
        }
    }

    private void deleteSelected() {
        // A selected line is deleted first; start and end nodes are never deleted.
        if (selectedLine != null) {
            lines.remove(selectedLine);
            lineCount = lines.size();
            selectedLine = null;
        } else if (selectedNode instanceof NodeLeaf) {
            NodeLeaf nodeLeaf = (NodeLeaf) selectedNode;
            nodeLeafs.remove(nodeLeaf);
            leafCount = nodeLeafs.size();
            // Only a saved node, one with a non-empty REC_KEY, is recorded for deletion.
            if (nodeLeaf.REC_KEY != null && nodeLeaf.REC_KEY.length() != 0) {
                deleteNodeLeafs.add(nodeLeaf);
            }
            // Lines touching the node are removed through the iterator, so the list can be changed
            // while it is being walked.
            for (Iterator<Line> iterator = lines.iterator(); iterator.hasNext();) {
                Line line = iterator.next();
                if (line.getBeginNode() == nodeLeaf || line.getEndNode() == nodeLeaf) {
                    iterator.remove();
                }
            }
            lineCount = lines.size();
            selectedNode = null;
        }
        repaint();
    }

    private void applyViewOnly(AbstractNode node) {
        if (node != null) {
            node.setBViewOnly(bViewOnly);
        }
    }

    private static void moveNode(AbstractNode node, int x, int y) {
        // Known node types are moved through their own set_x/set_y; any other type gets X and Y
        // written directly.
        if (node instanceof NodeLeaf) {
            ((NodeLeaf) node).set_x(x);
            ((NodeLeaf) node).set_y(y);
        } else if (node instanceof NodeStart) {
            ((NodeStart) node).set_x(x);
            ((NodeStart) node).set_y(y);
        } else if (node instanceof NodeEnd) {
            ((NodeEnd) node).set_x(x);
            ((NodeEnd) node).set_y(y);
        } else {
            node.X = x;
            node.Y = y;
        }
    }

    private static Point connectorPoint(AbstractNode node, String position) {
        // Any other value, null included, falls through to the bottom connector.
        if ("LEFT".equals(position)) {
            return node.getLEFT_POINT();
        } else if ("RIGHT".equals(position)) {
            return node.getRIGHT_POINT();
        } else if ("UP".equals(position)) {
            return node.getUP_POINT();
        } else {
            return node.getDOWN_POINT();
        }
    }

    private void growToContent() {
        int width = 0;
        int height = 0;
        for (AbstractNode node : allNodes()) {
            // Each node counts with a 50 px margin past its right and bottom edges.
            width = Math.max(width, node.X + node.W + 50);
            height = Math.max(height, node.Y + node.H + 50);
        }
        Dimension preferredSize = getPreferredSize();
        // Only grows, never shrinks; revalidate makes the parent layout take up the new size.
        if (width > preferredSize.width || height > preferredSize.height) {
            setPreferredSize(new Dimension(Math.max(width, preferredSize.width), Math.max(height, preferredSize.height)));
            revalidate();
        }
    }
}
