/*
 * Adds year navigation to the SwingX month view UI. When the view is traversable, the title row
 * gets a year-down icon on its west edge and a year-up icon on its east edge, outside the month
 * arrows. The rendering handler and the mouse listener each wrap the base class's own, so default
 * drawing and default press handling still run first. A press on a year arrow moves the first
 * displayed day by one year, unless the matching bound of the month view is already displayed.
 * Month arrow hit areas are pushed inward by distance() so they never overlap the year arrows.
 */
package com.bririren.tls.customization;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;

import org.jdesktop.swingx.JXMonthView;
import org.jdesktop.swingx.border.IconBorder;
import org.jdesktop.swingx.plaf.basic.BasicMonthViewUI;
import org.jdesktop.swingx.plaf.basic.CalendarRenderingHandler;
import org.jdesktop.swingx.plaf.basic.CalendarState;

public class AdvancedMonthViewUI extends BasicMonthViewUI {

    /**
     * Codes returned by the hit test for the year arrows, next to 1 and 2 for the month arrows.
     */
    public static final int YEAR_DOWN = 3;
    public static final int YEAR_UP = 4;
    private static final int ARROW_PADDING_X = 3;
    private static final int ARROW_PADDING_Y = 3;

    /**
     * Look-and-feel factory that returns a new UI for each call and ignores the argument.
     */
    public static ComponentUI createUI(JComponent c) {
        return new AdvancedMonthViewUI();
    }

    @Override
    protected CalendarRenderingHandler createRenderingHandler() {
        final CalendarRenderingHandler defaultCalendarRenderingHandler = super.createRenderingHandler();
        CalendarRenderingHandler proxyCalendarRenderingHandler = new CalendarRenderingHandler() {

            @Override
            public JComponent prepareRenderingComponent(JXMonthView monthView, Calendar calendar, CalendarState state) {
                JComponent defaultComponent = defaultCalendarRenderingHandler.prepareRenderingComponent(monthView, calendar, state);
                // Only the title row is changed; cells in every other state come back exactly as
                // the default handler made them.
                if (CalendarState.TITLE != state) {
                    return defaultComponent;
                }
                if (monthView.isTraversable()) {
                    IconBorder up = new IconBorder(yearUpIcon, SwingConstants.EAST);
                    IconBorder down = new IconBorder(yearDownIcon, SwingConstants.WEST);
                    // The existing border stays as the inner part, so the year icons sit outside
                    // the default title content.
                    Border compound = BorderFactory.createCompoundBorder(up, down);
                    defaultComponent.setBorder(BorderFactory.createCompoundBorder(compound, defaultComponent.getBorder()));
                }
                return defaultComponent;
            }

            @Override
            public void setLocale(Locale locale) {
                defaultCalendarRenderingHandler.setLocale(locale);
            }
        };
        return proxyCalendarRenderingHandler;
    }
    
    @Override
    protected MouseListener createMouseListener() {
        final MouseListener defaultMouseListener = super.createMouseListener();
        MouseListener proxyMouseListener = new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                defaultMouseListener.mouseClicked(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                defaultMouseListener.mouseReleased(e);
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                defaultMouseListener.mouseEntered(e);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                defaultMouseListener.mouseExited(e);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // Default handling runs first and is not affected by the checks below.
                defaultMouseListener.mousePressed(e);
                if (!monthView.isEnabled()) {
                    return;
                }
                if (!monthView.hasFocus() && monthView.isFocusable()) {
                    monthView.requestFocusInWindow();
                }
                if (monthView.isTraversable()) {
                    // Passing false tests the year arrows, which use the full header width less
                    // padding.
                    int arrowType = getTraversableGridPositionAtLocation(e.getX(), e.getY(), false);
                    if (arrowType != -1) {
                        traverseYear(arrowType);
                    }
                }
            }
        };
        return proxyMouseListener;
    }
    
    protected int getTraversableGridPositionAtLocation(int x, int y) {
        return getTraversableGridPositionAtLocation(x, y, true);
    }

    private int getTraversableGridPositionAtLocation(int x, int y, boolean forMonth) {
        Rectangle headerBounds = getMonthHeaderBoundsAtLocation(x, y);
        if (headerBounds == null) {
            return -1;
        }
        // check if in vertical bounds
        if (y < headerBounds.y + ARROW_PADDING_Y) {
            return -1;
        }
        if (y > headerBounds.y + headerBounds.height - ARROW_PADDING_Y) {
            return -1;
        }
        // adjust x bounds up/down must be in
        headerBounds.setBounds(forMonth ? headerBounds.x + ARROW_PADDING_X + distance() : headerBounds.x + ARROW_PADDING_X, y, forMonth ? headerBounds.width - 2 * ARROW_PADDING_X - 2 * distance() : headerBounds.width - 2 * ARROW_PADDING_X, headerBounds.height);
        if (!headerBounds.contains(x, y)) {
            return -1;
        }
        // check if over left arrow
        Rectangle hitArea = new Rectangle(headerBounds.x, headerBounds.y, forMonth ? monthUpImage.getIconWidth() : yearUpIcon.getIconWidth(), forMonth ? monthUpImage.getIconHeight() : yearUpIcon.getIconHeight());
        if (hitArea.contains(x, y)) {
            // Left maps to down and right maps to up in left-to-right layouts; right-to-left swaps
            // them.
            return isLeftToRight ? (forMonth ? 1 : YEAR_DOWN) : (forMonth ? 2 : YEAR_UP);
        }
        // check if over right arrow
        hitArea.translate(forMonth ? headerBounds.width - monthUpImage.getIconWidth() : headerBounds.width - yearUpIcon.getIconWidth(), 0);
        if (hitArea.contains(x, y)) {
            return isLeftToRight ? (forMonth ? 2 : YEAR_UP) : (forMonth ? 1 : YEAR_DOWN);
        }
        return -1;
    }
    
    /**
     * The width of one year arrow plus padding on both sides, measured with the year-up icon.
     */
    private int distance() {
        return yearUpIcon.getIconWidth() + 2 * ARROW_PADDING_X;
    }

    private void traverseYear(int arrowType) {
        if (arrowType == YEAR_DOWN) {
            previousYear();
        } else if (arrowType == YEAR_UP) {
            nextYear();
        }
    }
    
    private void nextYear() {
        Date upperBound = monthView.getUpperBound();
        // The view moves only when there is no upper bound, or when the upper bound lies after the
        // last displayed day.
        if (upperBound == null || upperBound.after(getLastDisplayedDay())) {
            Calendar cal = getCalendar();
            // Adds one year to the calendar from getCalendar and makes the result the new first
            // displayed day.
            cal.add(Calendar.YEAR, 1); 
            monthView.setFirstDisplayedDay(cal.getTime());
        }
    }

    private void previousYear() {
        Date lowerBound = monthView.getLowerBound();
        // Mirrors nextYear: the view moves with no lower bound, or with one before the first
        // displayed day.
        if (lowerBound == null || lowerBound.before(getFirstDisplayedDay())) {
            Calendar cal = getCalendar();
            cal.add(Calendar.YEAR, -1); 
            monthView.setFirstDisplayedDay(cal.getTime());
        }
    }

    static {
        // Runs when the class loads, before createUI can build any instance, and replaces the
        // month arrow icons under these UIManager keys.
        UIManager.getDefaults().put("JXMonthView.monthDownFileName", new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/previous.png")));
        UIManager.getDefaults().put("JXMonthView.monthUpFileName", new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/next.png")));
    }
    /**
     * Instance icons used by the title borders; their sizes set the year hit areas.
     */
    private final Icon yearUpIcon = new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/last.png"));
    private final Icon yearDownIcon = new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/first.png"));
}
