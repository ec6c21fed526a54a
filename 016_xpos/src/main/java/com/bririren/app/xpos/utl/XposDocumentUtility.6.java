package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.PosmasHold;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XposDocumentUtility {

    /**
     * Synchronized on the class, so all lookups in this utility run one at a time across threads.
     */
    public synchronized static List<Posmas> getPosmasReturnList() {
        List<Posmas> posmasReturnList = new ArrayList<>();
        List<Object> objList;

        String queryString = "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND TRANS_TYPE = 'A'"
                + " AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND STK_QTY > RTN_QTY) ORDER BY DOC_DATE DESC";
        objList = LocalPersistence.getResultList(Posmas.class, queryString,
                new Object[]{XposGlobal.xposlogic.xposSetting.shopId});
        // A null or empty query result yields an empty list, never null, so callers can iterate
        // without checks.
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                posmasReturnList.add((Posmas) obj);
            }
        }
        return posmasReturnList;
    }

    public synchronized static List<Posline> getPoslineReturnList(String srcDocId) {
        List<Posline> poslineReturnList = new ArrayList<>();
        List<Object> objList;

        // A line whose returned quantity has reached its stock quantity is left out, so a line
        // sold as 3 with 3 already returned never appears again.
        String queryString = "SELECT * FROM POSLINE WHERE DOC_ID = ? AND STK_QTY > RTN_QTY ORDER BY LINE_NO ASC";
        objList = LocalPersistence.getResultList(Posline.class, queryString,
                new Object[]{srcDocId});
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                poslineReturnList.add((Posline) obj);
            }
        }
        return poslineReturnList;
    }

    public static void getReturnDocument(Posmas selectedPosmas, List<Posline> theReturnPoslineList) {
    }

    public synchronized static List<Posmas> getPosmasReprintList() {
        Date today = BusinessUtility.today();
        List<Posmas> posmasReprintList = new ArrayList<>();
        List<Object> objList;
        String queryString;

        // With a cigarette shop configured, today's documents of both shops are listed together;
        // otherwise only the own shop's.
        if (XposGlobal.xposlogic.xposSetting.cigaretteShopId != null && !XposGlobal.xposlogic.xposSetting.cigaretteShopId.isEmpty()) {
            queryString = "SELECT * FROM POSMAS WHERE SHOP_ID IN (?, ?)"
                    + " AND DOC_DATE = ? AND STATUS_FLG != 'A'ORDER BY CREATE_DATE DESC";

            objList = LocalPersistence.getResultList(Posmas.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.shopId, XposGlobal.xposlogic.xposSetting.cigaretteShopId, today});
        } else {
            queryString = "SELECT * FROM POSMAS WHERE SHOP_ID = ?"
                    + " AND DOC_DATE = ? AND STATUS_FLG != 'A'ORDER BY CREATE_DATE DESC";

            objList = LocalPersistence.getResultList(Posmas.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.shopId, today});
        }
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                posmasReprintList.add((Posmas) obj);
            }
        }
        return posmasReprintList;
    }

    public synchronized static List<Posline> getPoslineReprintList(String srcDocId) {
        List<Posline> poslineReprintList = new ArrayList<>();
        List<Object> objList;

        // Unlike the return query, every line is loaded, including lines already fully returned.
        String queryString = "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC";
        objList = LocalPersistence.getResultList(Posline.class, queryString,
                new Object[]{srcDocId});
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                poslineReprintList.add((Posline) obj);
            }
        }
        return poslineReprintList;
    }

    public synchronized static List<PosmasHold> getPosmasHoldList() {
        List<PosmasHold> posmasHoldList = new ArrayList<>();
        List<Object> objList;
        String queryString;

        // The hold list widens to the cigarette POS number only when a cigarette org id is set; an
        // empty string counts as not set, same as null.
        if (XposGlobal.xposlogic.xposSetting.cigaretteOrgId != null
                && XposGlobal.xposlogic.xposSetting.cigaretteOrgId.length() != 0) {
            queryString = "SELECT * FROM POSMAS_HOLD WHERE POS_NO IN (?, ?) ORDER BY CREATE_DATE DESC";
            objList = LocalPersistence.getResultList(PosmasHold.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.posNo,
                        XposGlobal.xposlogic.xposSetting.cigarettePosNo});
        } else {
            queryString = "SELECT * FROM POSMAS_HOLD WHERE POS_NO = ? ORDER BY CREATE_DATE DESC";
            objList = LocalPersistence.getResultList(PosmasHold.class, queryString,
                    new Object[]{XposGlobal.xposlogic.xposSetting.posNo});
        }
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                posmasHoldList.add((PosmasHold) obj);
            }
        }
        return posmasHoldList;
    }

    public synchronized static List<PoslineHold> getPoslineHoldList(String holdDocId) {
        List<PoslineHold> poslineHoldList = new ArrayList<>();
        List<Object> objList;

        // Lines come back in LINE_NO order so a recalled held document keeps its original line
        // sequence.
        String queryString = "SELECT * FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO ASC";
        objList = LocalPersistence.getResultList(PoslineHold.class, queryString,
                new Object[]{holdDocId});
        if (objList != null && !objList.isEmpty()) {
            for (Object obj : objList) {
                poslineHoldList.add((PoslineHold) obj);
            }
        }
        return poslineHoldList;
    }

}
