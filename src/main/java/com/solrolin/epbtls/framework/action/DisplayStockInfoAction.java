/*
 * Provides an F12 action that, for a selected line bean naming a store and a stock item, asks
 * EpbApplicationUtility to gather related information for that line. A new Somas dated now serves
 * as the document context. Beans lacking any of the read properties are tolerated and treated as
 * blank.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DisplayStockInfoAction is a SingleSelectAction that helps to display the information about a stock item.
 */
public class DisplayStockInfoAction extends SingleSelectAction {
    
    private static final Log LOG = LogFactory.getLog(DisplayStockInfoAction.class);
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    /**
     * Line type value that marks a stock line.
     */
    private static final String STOCKITEM = "S";
    private static final String EMPTY = "";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    public DisplayStockInfoAction(View compoundView, Block block) {
        super(compoundView, block);
        // Runs after the super constructor so that the name, icon and key binding are set on the
        // finished action.
        postInit();
    }
    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            Map<String, Object> beanProperties = PropertyUtils.describe(bean);
            // For each of these reads, a missing property or a null value yields an empty string.
            String storeId = beanProperties.containsKey(PROPERTY_STORE_ID) ? (BeanUtils.getProperty(bean, PROPERTY_STORE_ID) == null ? EMPTY : BeanUtils.getProperty(bean, PROPERTY_STORE_ID)) : EMPTY;
            String stkId = beanProperties.containsKey(PROPERTY_STK_ID) ? (BeanUtils.getProperty(bean, PROPERTY_STK_ID) == null ? EMPTY : BeanUtils.getProperty(bean, PROPERTY_STK_ID)) : EMPTY;
            String lineType = beanProperties.containsKey(PROPERTY_LINE_TYPE) ? (BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE) == null ? EMPTY : BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE) + EMPTY) : EMPTY;
            // A blank line type passes like a stock line, and only a non-empty value other than
            // "S" stops here. For example, "N" returns at this point, while "" continues.
            if (lineType != null && !(lineType.length() == 0) && !STOCKITEM.equals(lineType)) {
                return;
            }
            // Both the store and the stock id are required before any lookup is made.
            if (storeId == null || storeId.length() == 0 || stkId == null || stkId.length() == 0) {
                return;
            }
            // A new document header dated now is passed as context, with null for the last
            // argument.
            Somas somas = new Somas();
            somas.setDocDate(new Date());
            EpbApplicationUtility.getRelatedInformationForDocumentLine(new ApplicationHomeVariable(applicationHome), somas, bean, null);
        } catch (Throwable th) {
            LOG.error("error acting", th);
        }
    }
    
    private void postInit() {
        final String name = bundle.getString("ACTION_DISPLAY_STOCK_INFO");
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/stkinfo16.png")));
        putValue(NAME, name);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        // Bound to F12 with no modifier keys.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0));
    }
}
