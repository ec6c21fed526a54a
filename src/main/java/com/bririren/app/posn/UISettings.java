/*
 * Shared font and grid sizes (columns by rows) for the POS screen's category, shelf, receipt and
 * function areas.
 */
package com.bririren.app.posn;

import java.awt.Font;

public class UISettings {

    public static final Font FONT = new Font("Microsoft YaHei", Font.BOLD, 12);
    public static final int CATEGORY_COLUMNS = 3;
    public static final int CATEGORY_ROWS = 2;
    public static final int SHELF_COLUMNS = 3;
    public static final int SHELF_ROWS = 5;
    public static final int RECEIPT_ROWS = 12;
    public static final int FUNCTION_COLUMNS = 4;
    public static final int FUNCTION_ROWS = 1;

    /**
     * Private constructor; only the static constants are meant to be used.
     */
    private UISettings() {
    }

}
