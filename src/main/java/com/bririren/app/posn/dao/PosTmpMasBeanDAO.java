/*
 * Declares where category records come from and supplies the local implementation.
 */
package com.bririren.app.posn.dao;

import com.bririren.bps.bean.PosTmpMasBean;

import java.util.List;

/**
 * Source of the touch-screen categories (POS_TMP_MAS) of the running POS.
 */
public interface PosTmpMasBeanDAO {

    /** The categories visible to the POS's organisation and location, in their sort order. */
    List<PosTmpMasBean> findPosTmpMasBeans();

    /** The DAO reading the POS's local database. */
    static PosTmpMasBeanDAO getInstance() {
        // A new DAO is made on each call, so callers share no state through it.
        return new LocalPosTmpMasBeanDAO();
    }
}
