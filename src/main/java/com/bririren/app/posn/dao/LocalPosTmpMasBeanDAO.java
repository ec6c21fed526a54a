/*
 * Loads POS_TMP_MAS rows for the current POS org and location and converts each entity into a
 * PosTmpMasBean by copying matching bean properties.
 */
package com.bririren.app.posn.dao;

import com.bririren.bps.bean.PosTmpMasBean;
import com.bririren.pst.entity.PosTmpMas;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.beanutils.PropertyUtils;

class LocalPosTmpMasBeanDAO implements PosTmpMasBeanDAO {

    /**
     * Returns an empty list, never null, when the query gives null or no rows; results keep the
     * SORT_NUM order.
     */
    public List<PosTmpMasBean> findPosTmpMasBeans() {
        List<PosTmpMasBean> posTmpMasBeans = new ArrayList<PosTmpMasBean>();
        // A row matches when its org is the current one, blank, or the master org of the current
        // one, and its location is the current one or blank.
        String queryString = "SELECT * FROM POS_TMP_MAS WHERE (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND (LOC_ID = ? OR LOC_ID IS NULL OR LOC_ID = '') ORDER BY SORT_NUM";
        // Parameters follow the placeholders: org for ORG_ID, org again for the EP_ORG subquery,
        // then location.
        List<Object> parameters = Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.locId});
        List<PosTmpMas> posTmpMases = EpbApplicationUtility.getEntityBeanResultList(PosTmpMas.class, queryString, parameters);
        if (posTmpMases == null || posTmpMases.isEmpty()) {
            return posTmpMasBeans;
        } else {
            for (PosTmpMas posTmpMas : posTmpMases) {
                PosTmpMasBean posTmpMasBean = new PosTmpMasBean();
                copyProperties(posTmpMasBean, posTmpMas);
                posTmpMasBeans.add(posTmpMasBean);
            }
            return posTmpMasBeans;
        }
    }

    /**
     * Reflection failures are logged and not rethrown, so the bean is still added to the result,
     * possibly only partly filled.
     */
    private void copyProperties(Object dest, Object orig) {
        try {
            PropertyUtils.copyProperties(dest, orig);
        } catch (IllegalAccessException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
    }
    private final static Logger LOGGER = Logger.getLogger(LocalPosTmpMasBeanDAO.class.getName());
}
