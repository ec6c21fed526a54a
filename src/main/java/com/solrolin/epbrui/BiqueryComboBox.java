/*
 * Loads the saved queries that one user of one application may see at one location, and lists them
 * by name. load runs one parameterized statement on the shared connection and turns each row, with
 * all its columns, into a Biquery entity. It both fills the items and keeps the list for
 * getLoadedBiqueries. Each call replaces the previous items and list, even when the query fails.
 */
package com.solrolin.epbrui;

import com.bririren.pst.entity.Biquery;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Component;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo box of the saved queries (BIQUERY) of an application that the user may use: his own, and
 * those shared with all users or with him (or a group of his) at all locations or at his.
 */
public class BiqueryComboBox extends JComboBox {

    private static final long serialVersionUID = 1L;

    /**
     * The seven markers are, in order: the application, the creator, the application, the user,
     * the user again for his groups, the application, and the location. load passes them in that
     * order. A shared query with USER_FLG other than N needs the user, or a group of his, in
     * BIQUERY_USER. One with LOC_FLG other than N needs the location in BIQUERY_LOC.
     */
    private static final String SQL = "SELECT * FROM BIQUERY WHERE APP_CODE = ? AND (CREATE_USER_ID = ? OR (SHARE_FLG = 'Y' AND (USER_FLG = 'N' OR (NAME IN (SELECT NAME FROM BIQUERY_USER WHERE APP_CODE = ? AND (USER_ID = ? OR USER_ID IN (SELECT USER_GROUP_ID FROM EP_USER_GROUP_DTL WHERE USER_ID = ?))))) AND (LOC_FLG = 'N' OR (NAME IN (SELECT NAME FROM BIQUERY_LOC WHERE APP_CODE = ? AND LOC_ID = ?))))) ORDER BY BIQUERY.SEQ_NO,BIQUERY.NAME ASC";

    /**
     * Empty until the first load, and load always sets a list, so getLoadedBiqueries never returns
     * null.
     */
    private List<Biquery> loadedBiqueries = Collections.emptyList();

    public BiqueryComboBox() {
        super();
        setRenderer(new DefaultListCellRenderer() {

            private static final long serialVersionUID = 1L;

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The renderer shows a Biquery item by its name, and null as a space.
                setText(value instanceof Biquery ? ((Biquery) value).getName() : (value == null ? " " : value.toString()));
                return component;
            }
        });
    }

    /**
     * Lists the queries of the home's application, user and location.
     */
    public void load(ApplicationHomeVariable applicationHomeVariable) {
        List<Biquery> biqueries = new ArrayList<Biquery>();
        try {
            Connection connection = Engine.getSharedConnection();
            // Without a connection or a home variable, nothing is queried and the box is emptied.
            if (connection != null && applicationHomeVariable != null) {
                String appCode = applicationHomeVariable.getHomeAppCode();
                String userId = applicationHomeVariable.getHomeUserId();
                String locId = applicationHomeVariable.getHomeLocId();
                for (Map<String, Object> row : CommonQueryUtility.selectMappings(connection, SQL, appCode, userId, appCode, userId, userId, appCode, locId)) {
                    // Rows that are not built into a Biquery are skipped.
                    Object biquery = EpbBeansUtility.buildEntityInstance(Biquery.class, row);
                    if (biquery instanceof Biquery) {
                        biqueries.add((Biquery) biquery);
                    }
                }
            }
        } catch (Throwable throwable) {
            // After the message, the box is still rebuilt from the queries read before the
            // failure.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Callers of getLoadedBiqueries cannot change this list.
        loadedBiqueries = Collections.unmodifiableList(biqueries);
        removeAllItems();
        for (Biquery biquery : biqueries) {
            addItem(biquery);
        }
    }

    /**
     * The queries listed by the last load.
     */
    public List<Biquery> getLoadedBiqueries() {
        return loadedBiqueries;
    }
}
