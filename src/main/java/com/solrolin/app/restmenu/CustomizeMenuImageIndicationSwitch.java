/*
 * Reuses StockImageIndicationSwitch unchanged under a package-private class for the menu screens.
 * All of its behaviour is inherited.
 */
package com.solrolin.app.restmenu;

import com.solrolin.epbtls.framework.StockImageIndicationSwitch;

/**
 * Marks the menu rows whose stock item has a picture, and shows the picture as the row's hint,
 * the way stock rows are marked elsewhere.
 */
class CustomizeMenuImageIndicationSwitch extends StockImageIndicationSwitch {

    CustomizeMenuImageIndicationSwitch() {
        super();
    }
}
