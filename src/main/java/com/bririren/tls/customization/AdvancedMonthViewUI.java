/*
 * Extends the SwingX month view so its title carries a second pair of arrows that move the display
 * by a whole year, outside the month arrows. createRenderingHandler wraps the default renderer and
 * adds the year icons as borders around the title component. createMouseListener wraps the default
 * listener so that a press on those icons reaches traverseYear. Both arrow pairs are hit-tested by
 * one private method, which narrows the month zone by distance() so it sits between the year icons
 * and the two pairs never overlap.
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

/**
 * This class is used to customize year navigation buttons
 */
public class AdvancedMonthViewUI extends BasicMonthViewUI {
    /**
     * Codes for the year arrows, distinct from the month codes 1 and 2 that the hit test returns
     * for month arrows.
     */
    public final static int YEAR_DOWN = 3;
    public final static int YEAR_UP = 4;
    /**
     * Pixels trimmed from each side (X) and from the top and bottom (Y) of the header before hit
     * testing.
     */
    private static final int ARROW_PADDING_X = 3;
    private static final int ARROW_PADDING_Y = 3;

    /**
     * Create a new UI delegate for the given component.
     *
     * @param c the component to create the delegate for
     * @return new UI instance for the given c
     */
    public static ComponentUI createUI(JComponent c) {
        return new AdvancedMonthViewUI();
    }

    /**
     * Adds the year arrow icons to the month title.
     */
    @Override
    protected CalendarRenderingHandler createRenderingHandler() {
        final CalendarRenderingHandler defaultCalendarRenderingHandler = super.createRenderingHandler();
        // Delegates every call to the default handler and changes only the component rendered for
        // the TITLE state.
        CalendarRenderingHandler proxyCalendarRenderingHandler = new CalendarRenderingHandler() {
            @Override
            public JComponent prepareRenderingComponent(JXMonthView monthView, Calendar calendar, CalendarState state) {
                JComponent defaultComponent = defaultCalendarRenderingHandler.prepareRenderingComponent(monthView, calendar, state);
                if (CalendarState.TITLE != state) {
                    return defaultComponent;
                }
                if (monthView.isTraversable()) {
                    // EAST puts the up icon at the right edge and WEST puts the down icon at the
                    // left. The title's existing border is nested innermost, so the default title
                    // look stays inside the icons.
                    IconBorder up = new IconBorder(yearUpIcon, SwingConstants.EAST);
                    IconBorder down = new IconBorder(yearDownIcon, SwingConstants.WEST);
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

    /**
     * Adds year traversal on top of the default mouse handling.
     */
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
                // Default handling runs first and covers the month arrows through the two-argument
                // hit test. Because that month zone lies between the year icons, a press on a year
                // icon is not also read as a month arrow.
                defaultMouseListener.mousePressed(e);
                if (!monthView.isEnabled()) {
                    return;
                }
                // Takes focus on press, as long as the view accepts focus and does not already
                // have it.
                if (!monthView.hasFocus() && monthView.isFocusable()) {
                    monthView.requestFocusInWindow();
                }
                if (monthView.isTraversable()) {
                    // Passing false selects the year hit areas; the result is YEAR_DOWN, YEAR_UP
                    // or -1.
                    int arrowType = getTraversableGridPositionAtLocation(e.getX(), e.getY(), false);
                    if (arrowType != -1) {
                        traverseYear(arrowType);
                    }
                }
            }
        };
        return proxyMouseListener;
    }

    /**
     * vertical padding around the icon to adjust the
     * hot spot.
     */
    @Override
    protected int getTraversableGridPositionAtLocation(int x, int y) {
        return getTraversableGridPositionAtLocation(x, y, true);
    }

    /**
     * Returns -1 for a miss. For example, with a header at x=0 and width 200 and year icons 16
     * wide, the year zone is x 3..197, with hit areas at 3..19 and 181..197. The month zone is
     * narrowed by a further 22 on each side to x 25..175.
     */
    private int getTraversableGridPositionAtLocation(int x, int y, boolean forMonth) {
        Rectangle headerBounds = getMonthHeaderBoundsAtLocation(x, y);
        if (null == headerBounds) {
            return -1;
        }
        // Clicks within ARROW_PADDING_Y of the header's top or bottom edge are ignored.
        if (y < headerBounds.y + ARROW_PADDING_Y) {
            return -1;
        }
        if (y > headerBounds.y + headerBounds.height - ARROW_PADDING_Y) {
            return -1;
        }
        // The rectangle's top is set to the click's own y, so after the padding checks this test
        // and the hit areas below decide on the horizontal position only.
        headerBounds.setBounds(forMonth ? headerBounds.x + ARROW_PADDING_X + distance() : headerBounds.x + ARROW_PADDING_X, y, forMonth ? headerBounds.width - 2 * ARROW_PADDING_X - 2 * distance() : headerBounds.width - 2 * ARROW_PADDING_X, headerBounds.height);
        if (!headerBounds.contains(x, y)) {
            return -1;
        }
        // The first hit area starts at the left edge of the narrowed zone and is one icon wide.
        Rectangle hitArea = new Rectangle(headerBounds.x, headerBounds.y, forMonth ? monthUpImage.getIconWidth() : yearUpIcon.getIconWidth(), forMonth ? monthUpImage.getIconHeight() : yearUpIcon.getIconHeight());
        if (hitArea.contains(x, y)) {
            // The left icon is the decreasing arrow in left-to-right layouts and the increasing
            // one otherwise.
            return isLeftToRight ? forMonth ? 1 : YEAR_DOWN : forMonth ? 2 : YEAR_UP;
        }
        // Shifts the hit area to the right edge of the zone, e.g. by 194 - 16 = 178 in the example
        // above.
        hitArea.translate(forMonth ? headerBounds.width - monthUpImage.getIconWidth() : headerBounds.width - yearUpIcon.getIconWidth(), 0);
        if (hitArea.contains(x, y)) {
            return isLeftToRight ? forMonth ? 2 : YEAR_UP : forMonth ? 1 : YEAR_DOWN;
        }
        return -1;
    }

    /**
     * @return distance between month and year arrow button
     */
    private int distance() {
        // With a 16-pixel year icon this gives 16 + 2*3 = 22, the width of one year icon plus its
        // padding.
        return yearUpIcon.getIconWidth() + 2 * ARROW_PADDING_X;
    }

    private void traverseYear(int arrowType) {
        if (arrowType == YEAR_DOWN) {
            previousYear();
        } else if (arrowType == YEAR_UP) {
            nextYear();
        }
    }

    /**
     * traverses to next year period.
     */
    private void nextYear() {
        Date upperBound = monthView.getUpperBound();
        // Steps forward only if there is no upper bound or the bound lies after the last displayed
        // day. The new first displayed day is getCalendar() moved one year later.
        if (upperBound == null || upperBound.after(getLastDisplayedDay())) {
            Calendar cal = getCalendar();
            cal.add(Calendar.YEAR, 1);
            monthView.setFirstDisplayedDay(cal.getTime());
        }
    }

    /**
     * traverses to previous year period.
     */
    private void previousYear() {
        Date lowerBound = monthView.getLowerBound();
        // Mirrors nextYear: steps back only if there is no lower bound or the bound lies before
        // the first displayed day.
        if (lowerBound == null || lowerBound.before(getFirstDisplayedDay())) {
            Calendar cal = getCalendar();
            cal.add(Calendar.YEAR, -1);
            monthView.setFirstDisplayedDay(cal.getTime());
        }
    }
    /**
     * Up uses last.png and down uses first.png; these are the icons drawn in the title border and
     * measured by the hit test.
     */
    private final Icon yearUpIcon = new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/last.png"));
    private final Icon yearDownIcon = new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/first.png"));

    static {
        // Runs once when the class loads, so these month arrow icons are in the UIManager defaults
        // before createUI builds any instance.
        UIManager.getDefaults().put("JXMonthView.monthDownFileName", new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/previous.png")));
        UIManager.getDefaults().put("JXMonthView.monthUpFileName", new ImageIcon(AdvancedMonthViewUI.class.getResource("/com/bririren/tls/resources/next.png")));
    }
}
