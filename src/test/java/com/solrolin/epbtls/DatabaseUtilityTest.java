/*
 * Builds a transfer queue master with one data row attached through its collection. It saves the
 * master with EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey, then counts the data rows
 * stored under the master's rec key over the shared local connection. Only the master is in the
 * bean list, so the data row can reach its table only through the master's collection. The finally
 * block removes the data rows before their master, and only when the master got a rec key.
 */
package com.solrolin.epbtls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.xposshell.Shell;

import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Writing entity beans by rec key, as ASSORTMENT's import writes its transfer queue. */
class DatabaseUtilityTest {

    @Test
    void queueMasterIsWrittenWithItsDataRows() throws Exception {
        Shell.launch();
        SysTransQueueMas mas = new SysTransQueueMas();
        mas.setAppCode("ASSORTMENT");
        mas.setCreateTime(new Date());
        mas.setRecKeyOld(BigInteger.ONE);
        mas.setRecTable("ASSORTMENT");
        mas.setStatus('A');
        SysTransQueueData data = new SysTransQueueData();
        data.setCreateTime(new Date());
        data.setMainFlg('N');
        // The link is set both ways before the save: the data row points to the master object, and
        // the master's collection holds the data row.
        data.setMasRecKey(mas);
        data.setRecKeyOld(BigInteger.ONE);
        data.setRecTable("ASSORTMENT");
        mas.setSysTransQueueDataCollection(new ArrayList<>(Arrays.asList(data)));
        List<Object> beans = new ArrayList<>(Arrays.asList(mas));
        try {
            // The list holds the master alone; its data row has to be written along with it.
            assertTrue(EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(beans));
            try (PreparedStatement statement = LocalPersistence.getSharedConnection().prepareStatement("SELECT COUNT(*) FROM SYS_TRANS_QUEUE_DATA WHERE MAS_REC_KEY = ?")) {
                // The master's rec key is read after the save. It is the key the save gave the
                // master, and the stored data row's MAS_REC_KEY has to equal it for the count to
                // be 1.
                statement.setBigDecimal(1, mas.getRecKey());
                try (ResultSet resultSet = statement.executeQuery()) {
                    assertTrue(resultSet.next());
                    assertEquals(1, resultSet.getInt(1));
                }
            }
        } finally {
            // A null rec key means the save never assigned one, so there is nothing to delete.
            if (mas.getRecKey() != null) {
                // Data rows are deleted first, since they refer to the master through MAS_REC_KEY.
                try (PreparedStatement statement = LocalPersistence.getSharedConnection().prepareStatement("DELETE FROM SYS_TRANS_QUEUE_DATA WHERE MAS_REC_KEY = ?")) {
                    statement.setBigDecimal(1, mas.getRecKey());
                    statement.executeUpdate();
                }
                try (PreparedStatement statement = LocalPersistence.getSharedConnection().prepareStatement("DELETE FROM SYS_TRANS_QUEUE_MAS WHERE REC_KEY = ?")) {
                    statement.setBigDecimal(1, mas.getRecKey());
                    statement.executeUpdate();
                }
            }
        }
    }
}
