/*
 * Models a task step in the workflow chart and paints it as a box showing its node code and name,
 * 120 by 60 by default. The size, position and level setters write their private field and the
 * matching inherited field together, so the base class sees the same geometry that draw and
 * contains use. draw chooses between a flat two-part box and a gradient rounded box from
 * WorkFlowChart.bShowStyle. In view-only mode it colours the box by STATUS. It marks nodes that
 * hold tasks with an icon. The class also carries business data (amounts, function id, auto flag,
 * task count) that is only stored and returned here.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.math.BigDecimal;
import java.util.ArrayList;

public class NodeLeaf extends AbstractNode{
	public void highlight(Graphics graphics) {
		super.HighLight(graphics);
	}
	private Color _activefillColor = Color.GREEN ,  _boderColor = Color.BLACK, _fillColor = Color.GRAY,	_fontColor = Color.BLACK;
	private String[] _arrText;
	/**
	 * Defaults of 120 wide and 60 high are copied into the inherited W and H by the constructor. X
	 * and Y are written only through set_x and set_y.
	 */
	private int   _boderRange = 0, _h = 60, _boderWidth = 1,_w = 120, _x = 0, _y = 0;
	private int _level;
	private String nodeCode;
	private String nodeName;
	private String autoFlg;
    private BigDecimal nodeAmt1;
    private BigDecimal nodeAmt2;
	private String funcId;
    private Short taskNum;



    public String get_taskStatus() {
		return _taskStatus;
	}


	public void set_taskStatus(String _taskStatus) {
		this._taskStatus = _taskStatus;
	}

    private String _taskStatus;
    /**
     * Both getters return the list itself, not a copy, so callers edit this node's tasks directly.
     * A non-empty tasks list is what makes draw add the task icon.
     */
    private ArrayList<Task> tasks = new ArrayList<Task>();
    private ArrayList<Task> deleteTasks = new ArrayList<Task>();

    public ArrayList<Task> getDeleteTasks() {
        return deleteTasks;
    }

    public void setDeleteTasks(ArrayList<Task> deleteTasks) {
        this.deleteTasks = deleteTasks;
    }


    public ArrayList<Task> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<Task> tasks) {
        this.tasks = tasks;
    }

    public String getNodeCode() {
		return nodeCode;
	}


	public void setNodeCode(String nodeCode) {
		this.nodeCode = nodeCode;
	}


	public String getNodeName() {
		return nodeName;
	}


	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}


	public int get_level() {
		return _level;
	}


	public void set_level(int _level) {
		this.LEVEL =	this._level = _level;
	}
	public NodeLeaf () {
		this.W = _w ;
		this.H = _h ;
	}


    public Color get_activefillColor() {
        return _activefillColor;
    }

    public void set_activefillColor(Color _activefillColor) {
        this._activefillColor = _activefillColor;
    }

    public String[] get_arrText() {
		return _arrText;
	}


	public void set_arrText(String[] _arrText) {
		this._arrText = _arrText;
	}


	public Color get_boderColor() {
		return _boderColor;
	}


	public void set_boderColor(Color _boderColor) {
		this._boderColor = _boderColor;
	}


	public int get_boderRange() {
		return _boderRange;
	}


	public void set_boderRange(int _boderRange) {
		this._boderRange = _boderRange;
	}


	public Color get_fillColor() {
		return _fillColor;
	}


	public void set_fillColor(Color _fillColor) {
		this._fillColor = _fillColor;
	}


	public Color get_fontColor() {
		return _fontColor;
	}


	public void set_fontColor(Color _fontColor) {
		this._fontColor = _fontColor;
	}


	public int get_h() {
		return _h;
	}


	public void set_h(int _h) {
		this.H = this._h  = _h;
	}


	public int get_w() {
		return _w;
	}


	public void set_w(int _w) {
		this.W = this._w  = _w;
	}


	public int get_x() {
		return _x;
	}


	public void set_x(int _x) {
		this.X = this._x  = _x;
	}


	public int get_y() {
		return _y;
	}


	public void set_y(int _y) {
		this.Y = this._y = _y;
	}

    private Color DoColorByTaskStatus() {
        if(_taskStatus == null){
            return Color.BLACK;
        } else if(_taskStatus.equals("Completed")){
            return Color.GRAY;
        } else if (_taskStatus.equals("InActive")){
            return Color.BLACK;
        } else if (_taskStatus.equals("Ready")) {
            return Color.GRAY;
        } else if (_taskStatus.equals("Waiting")) {
            return Color.BLACK;
        } else {
            return Color.BLACK;
        }

    }

    @Override
    public void draw(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if(WorkFlowChart.bShowStyle) {
            Rectangle2D body = new Rectangle2D.Float(_x, _y, _w, _h);
            g2d.setColor(new Color(196, 217, 249));
            // An 18-pixel header strip holds the node code. The body below it gets its own fill.
            g2d.fill(new Rectangle2D.Float(_x, _y, _w, 18));

            if (super.isBHighLight()) {
                g2d.setColor(new Color(255, 255, 190));
            } else {
                g2d.setColor(new Color(236, 233, 216));
            }
            // In view-only mode the STATUS codes A, N, B and C replace the highlight colour with
            // the chart's status colours, and any other code keeps it. STATUS must be non-null
            // here because equals is called on it.
            if (this.bViewOnly) {
                if (this.STATUS.equals("A")) {
                    g2d.setColor(WorkFlowChart.activeColor);
                } else if (this.STATUS.equals("N")) {
                    g2d.setColor(WorkFlowChart.waitingColor);
                } else if (this.STATUS.equals("B")) {
                    g2d.setColor(WorkFlowChart.acknowledgeColor);
                } else if (this.STATUS.equals("C")) {
                    g2d.setColor(WorkFlowChart.completeColor);
                }
            }
            // The body fill starts under the header, so at the default height it is 60 - 18 = 42
            // pixels tall.
            g2d.fill(new Rectangle2D.Float(_x, _y + 18, _w, _h - 18));

            g2d.setColor(Color.BLACK);
            g2d.draw(body);
            g2d.drawLine(_x, _y + 18, _x + _w, _y + 18);

            if (tasks.size() > 0) {
                Image image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/com/solrolin/epbwfp/resources/taskinnode1.png"));
                // The icon's bottom-right corner sits 5 pixels in from the box's bottom-right
                // corner, using the image's own width and height.
                g2d.drawImage(image, _x + _w - image.getWidth(null) - 5, _y + _h - image.getHeight(null) - 5, null);
            }
        }else {
            // Corner arcs are a third of each side. With the defaults that gives 120 / 3 = 40 wide
            // and 60 / 3 = 20 high.
            RoundRectangle2D body = new RoundRectangle2D.Float(_x, _y, _w, _h, _w / 3, _h / 3);
            Color color = g2d.getColor();
            // The gradient tint comes from whatever colour the Graphics holds on entry.
            GradientPaint paint = new GradientPaint(_x, _y, color.darker(), _x, _y + _w, color.brighter().brighter());
            g2d.setPaint(paint);
            g2d.fill(body);
            // Clipping to the rounded body keeps the task icon inside the outline. The clip is
            // cleared before the highlight and border are drawn.
            g2d.setClip(body);
            if (tasks.size() > 0) {
                Image image = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/com/solrolin/epbwfp/resources/taskinnode.png"));
                // The icon sits 10 pixels in from the right edge and flush with the bottom.
                g2d.drawImage(image, _x + _w - image.getWidth(null) - 10, _y + _h - image.getHeight(null), null);
            }
            g2d.setClip(null);
            Shape highlightArea = createHighlightShape(_x, _y, 80, body);
            g2d.setColor(new Color(255, 255, 255, 150));
            g2d.fill(highlightArea);
            g2d.setColor(Color.BLACK);
            g2d.draw(body);
            g2d.drawRoundRect(_x, _y, _w, _h, _w / 3, _h / 3);
        }

        g2d.setFont(WorkFlowChart.font);
        int iCount = 0;
        // The code baseline at y + 12 lies inside the 18-pixel header, and the name sits at y + 36
        // in the body. drawString throws NullPointerException on a null string, so both values
        // must be set before painting.
        g2d.drawString(this.getNodeCode(), _x + 2, _y + 12);
        g2d.drawString(this.getNodeName(), _x + 2, _y + 36);

        // XOR of the three flags is true when exactly one or all three line modes are on. Only
        // then are the red connector boxes drawn.
        if (super.isBHighLight() && (WorkFlowChart.bNoLine ^ WorkFlowChart.bOtherLine ^ WorkFlowChart.bYesLine)) {
            g2d.setColor(Color.RED);
            Stroke stroke = new BasicStroke(2f);
            g2d.setStroke(stroke);
            g2d.drawRect(super.getLEFT_POINT().x - 5, super.getLEFT_POINT().y - 5, 10, 10);
            g2d.drawRect(super.getRIGHT_POINT().x - 5, super.getRIGHT_POINT().y - 5, 10, 10);
            g2d.drawRect(super.getUP_POINT().x - 5, super.getUP_POINT().y - 5, 10, 10);
            g2d.drawRect(super.getDOWN_POINT().x - 5, super.getDOWN_POINT().y - 5, 10, 10);
            // Restores the default stroke so the 2-pixel width does not carry over to later
            // drawing.
            g2d.setStroke(new BasicStroke());
        }

        super.drawX(g2d);
        // Leaves the Graphics on the chart's foreground colour for the next element.
        g2d.setColor(WorkFlowChart.FORE_COLOR);
	}

	@Override
	public void draw(Graphics g, int x, int y, int w, int h) {

	}

    @Override
    public boolean contains(int x, int y) {
        // The box is the body grown by 5 pixels on each side. At x=10, y=20 with the defaults, it
        // accepts x from 5 up to but not including 135, and y from 15 up to 85.
        Rectangle rect = new Rectangle(_x - 5, _y - 5, _w + 10, _h + 10);
        if (rect.contains(x, y)) {
            return true;
        }
        return false;
    }

    @Override
    public Point connectorContains(int x, int y) {
        // Each connector is tested through a 10 by 10 box centred on it, in the order left, right,
        // up, down, and the first hit wins. POINT_POSTION changes only on a hit, and a miss
        // returns null.
        Rectangle rect = new Rectangle(super.getLEFT_POINT().x-5, super.getLEFT_POINT().y -5, 10,10);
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

	public String getAutoFlg() {
		return autoFlg;
	}

	public void setAutoFlg(String autoFlg) {
		this.autoFlg = autoFlg;
	}

	public String getFuncId() {
		return funcId;
	}

	public void setFuncId(String funcId) {
		this.funcId = funcId;
	}

    public BigDecimal getNodeAmt1() {
        return nodeAmt1;
    }

    public void setNodeAmt1(BigDecimal nodeAmt1) {
        this.nodeAmt1 = nodeAmt1;
    }

    public BigDecimal getNodeAmt2() {
        return nodeAmt2;
    }

    public void setNodeAmt2(BigDecimal nodeAmt2) {
        this.nodeAmt2 = nodeAmt2;
    }

    public Short getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(Short taskNum) {
        this.taskNum = taskNum;
    }
}
