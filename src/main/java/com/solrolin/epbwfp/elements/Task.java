/*
 * Shows a task as an icon label. A planned task gets its own icon, turns red under the pointer and
 * has a right-click menu. Choosing Delete from that menu sends a TaskEvent naming this task to
 * every TaskListener through removeTask. An unplanned task gets the plain icon and no menu items.
 */
package com.solrolin.epbwfp.elements;

import com.solrolin.epbwfp.ui.WorkFlowChart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class Task extends JLabel {

    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem menuDelete;
    private String recKey;
    /**
     * Notified in insertion order, and only their removeTask method is called from this class.
     */
    private List<TaskListener> taskListeners = new ArrayList<TaskListener>();

    public String getRecKey() {
        return recKey;
    }

    public void setRecKey(String recKey) {
        this.recKey = recKey;
    }

    public void addTaskListener(TaskListener taskListener) {
        taskListeners.add(taskListener);
    }

    /**
     * Removes the first matching entry from taskListeners; a listener that is not registered is
     * ignored.
     */
    public void removeAddNodeLeafListener(TaskListener taskListener) {
        taskListeners.remove(taskListener);
    }

    private void fireTaskEvent(TaskEvent te) {
        for (TaskListener taskListener : taskListeners) {
            taskListener.removeTask(te);
        }
    }

    private boolean bPlaned = false;
    private String taskCode;
    private String taskName;

    @Deprecated
    public Task() {
    }

    @Deprecated
    public Task(String taskCode, String taskName) {
        this(taskCode, taskName, false);
    }

    /**
     * taskName must not be null, since its length is read.
     */
    public Task(String taskCode, String taskName, boolean bPlanned) {
        this.taskCode = taskCode;
        this.taskName = taskName;
        bPlaned = bPlanned;
        if (taskName.length() > 16) {
            setText(taskName.substring(0, 16));
        } else {
            setText(taskName);
        }
        setFont(WorkFlowChart.font);
        setHorizontalAlignment(SwingConstants.LEFT);
        if (bPlanned) {
            setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbwfp/resources/planed_task.png")));
            menuDelete = new JMenuItem("Delete", new ImageIcon(getClass().getResource("/com/solrolin/epbwfp/resources/task_delete.png")));
            menuDelete.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    actionMenu(e);
                }
            });
            rightClickMenu.add(menuDelete);
            add(rightClickMenu);
        } else {
            setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbwfp/resources/task.png")));
        }
        setText(taskName);
        setToolTipText(taskName);
        setVerticalAlignment(SwingConstants.TOP);
        setIconTextGap(0);
        setPreferredSize(new Dimension(100, 60));
        setVerticalTextPosition(SwingConstants.TOP);
        addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                checkPop(evt);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                taskMouseExited(e);
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                taskMouseEntered(e);
            }
        });

    }

    public void actionMenu(ActionEvent e) {
        // Swing uses a menu item's text as its default action command, so this check relies on the
        // item still being labelled "Delete".
        if (e.getActionCommand().equals("Delete")) {
            // The task is both the event source and the task to be removed.
            TaskEvent te = new TaskEvent(this, this);
            fireTaskEvent(te);
        }
    }

    /**
     * Lets another object pass a TaskEvent through this task to its listeners, exactly as choosing
     * Delete does.
     */
    public void removeTask(TaskEvent te) {
        fireTaskEvent(te);
    }

    private void taskMouseExited(MouseEvent e) {
        setForeground(Color.BLACK);
    }

    private void taskMouseEntered(MouseEvent e) {
        // Only planned tasks turn red; leaving the label resets every task to black.
        if (bPlaned) {
            setForeground(Color.RED);
        }
        setBackground(Color.WHITE);
    }

    private void checkPop(MouseEvent evt) {
        int mods = evt.getModifiers();

        // BUTTON3_MASK marks the right button, and the menu opens at the click point in this
        // label's coordinates. Any other click clears the border.
        if ((mods & InputEvent.BUTTON3_MASK) != 0) {
            rightClickMenu.show(this, evt.getX(), evt.getY());
            setBackground(Color.WHITE);

        } else {
            setBorder(null);
        }
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
