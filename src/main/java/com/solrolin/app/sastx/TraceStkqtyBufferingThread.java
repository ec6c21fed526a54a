/*
 * Loads stock quantity records for one stock item and one store, filtered by the quantity column
 * the user selected. doHeavyJob reads stkId, storeId and selectedColumnName from the block's
 * criteria, then reads the store's row for its ATP flags. It turns the column into a TYPE filter,
 * pulls matching Stkqty rows through a remote call and clears the supplier id on some types when
 * the user lacks the SUPPID privilege. Results reach the block through fireBufferLoaded in a
 * finally block, so the block gets an array even after an early return or an exception.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkqty;
import com.bririren.pst.entity.Storemas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The thread handles all heavy operations required by {@code Stkqty}. In
 * particular, {@code Stkqty} is used to record stock quantity by type.
 */
public class TraceStkqtyBufferingThread extends BufferingThread {
    /**
     * Records the generated SQL and its two bind values at info level, and any failure of the job
     * at error level.
     */
    private static final Log LOG = LogFactory.getLog(TraceStkqtyBufferingThread.class);

    /**
     * Field names that the loop below matches against each criteria item.
     */
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";

    public TraceStkqtyBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        // Created before the try block so the finally block can hand it to the block on every
        // path; it stays empty when the job returns early or fails before adding rows.
        final List<Stkqty> stkqtys = new ArrayList<Stkqty>();

        try {
            final ApplicationHome applicationHome = super.findApplicationHome();
            //Security handle for Supplier Id
            final boolean canViewSupplier = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
            // The privilege check above runs once, and its result is applied to every fetched row
            // in the loop further down.
            String stkId = null;
            String storeId = null;
            final CriteriaItem[] criteriaItems = super.getCriteriaItems();
            CriteriaItem selectedColumnBean = null;
            CriteriaItem criteriaItem;

            //Retrieve stkId and storeId. Also get selectedColumnName for check the desired column
            for (final CriteriaItem cItem : criteriaItems) {
                criteriaItem = cItem;

                // Items with other field names are ignored; if a field name repeats, the last
                // matching item wins.
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    //Parameter - stkId
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_STORE_ID.equals(criteriaItem.getFieldName())) {
                    //Parameter - storeId
                    storeId = (String) criteriaItem.getValue();
                } else if ("selectedColumnName".equals(criteriaItem.getFieldName())) {
                    selectedColumnBean = criteriaItem;
                }
            }

            // Nulls every slot of the criteria array once its values are read, so any later code
            // using this array sees only nulls.
            Arrays.fill(criteriaItems, null);

            //check the selected column if not found select ssQty as default
            String selectedColumn = (selectedColumnBean == null) ? null : (String) selectedColumnBean.getValue();
            if (selectedColumn == null || selectedColumn.length() == 0) {
                selectedColumn = "ssQty";
            }

            // Both ids must be non-empty; otherwise nothing is queried and the finally block loads
            // an empty buffer.
            if ((stkId != null && stkId.length() != 0) && (storeId != null && storeId.length() != 0)) {
                // The branches below compare against upper-case underscore names such as SS_QTY,
                // so the selected name is converted to database style before matching.
                selectedColumn = StyleConvertor.toDatabaseStyle(selectedColumn);
                //Query for StrMas
                final List<Object> list = LocalPersistence.getResultList(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", new Object[] {
                        storeId
                });

                // An unknown store ends the job here; the finally block still fires an empty
                // array.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first store row is used; its ATP flags matter only for the ATP_QTY
                // branch.
                final Storemas storeMas = (Storemas) list.get(0);
                list.clear();
                //Query for STKQTY
                final String type;

                // Each quantity column maps to one TYPE code; ATD_QTY and RESDO_QTY share 'D', and
                // any unmatched name falls back to 'S', as SS_QTY does.
                if ("ATD_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('D')";
                } else if ("PO_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('O')";
                } else if ("PR_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('H')";
                } else if ("WO_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('P')";
                } else if ("TRN_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('T')";
                } else if ("RES_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('R')";
                } else if ("RESDO_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('D')";
                } else if ("LOCATE_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('L')";
                } else if ("BO_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('B')";
                } else if ("IQC_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('I')";

                } else if ("SS_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('S')";
                } else if ("PICK_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('K')";
                } else if ("GR_ALLOCATE_QTY".equals(selectedColumn)) {
                    type = "TYPE IN ('G')";
                } else if ("ATP_QTY".equals(selectedColumn)) {
                    // ATP always covers R, D and L, and each store flag equal to 'Y' adds one
                    // code; with only AtpPo and AtpPr set, the result is TYPE IN
                    // ('R','D','L','O','H').
                    String tmp_type = "TYPE IN ('R','D','L'";
                    if ((new Character('Y')).equals(storeMas.getAtpPo())) {
                        tmp_type += ",'O'";
                    }
                    if ((new Character('Y')).equals(storeMas.getAtpIp())) {
                        tmp_type += ",'P'";
                    }
                    if ((new Character('Y')).equals(storeMas.getAtpPr())) {
                        tmp_type += ",'H'";
                    }
                    if ((new Character('Y')).equals(storeMas.getAtpIntransit())) {
                        tmp_type += ",'T'";
                    }
                    type = tmp_type + ")";

                } else {
                    type = "TYPE IN ('S')";
                }

                // The TYPE fragment comes only from the literals above, while the two ids go in as
                // bind parameters; rows come back in REC_KEY order.
                final String stkQtyStatement = "SELECT * FROM STKQTY WHERE STK_ID = ? AND STORE_ID = ? AND " + type + " ORDER BY REC_KEY ASC";
                LOG.info("SQL:" + stkQtyStatement);
                LOG.info("stkId:" + stkId);
                LOG.info("storeId:" + storeId);

                // Rows are fetched through the remote call, not the local persistence used for the
                // store lookup.
                List<Object> beans = EPBRemoteFunctionCall.pullEntities(stkQtyStatement, new Object[] {
                        stkId, storeId
                }, Stkqty.class);

                // No matching rows ends the job with an empty buffer.
                if (beans == null || beans.isEmpty()) {
                    return;
                }

                /* Add the records to final list, hiding the supplier where not permitted */
                for (Object o : beans) {
                    Stkqty qty = (Stkqty) o;
                    
                    // Without the privilege, the supplier id is cleared on rows of type O, H, S or
                    // G, and rows of other types keep it; the fetched entity is changed in place.
                    if (!canViewSupplier && (new Character('O').equals(qty.getType())
                            || new Character('H').equals(qty.getType())
                            || new Character('S').equals(qty.getType())
                            || new Character('G').equals(qty.getType()))) {
                        qty.setCsId(null);
                    }
                    stkqtys.add(qty);
                }

                beans.clear();
            }
        } catch (Throwable ex) {
            // Any Throwable is logged and swallowed, including a ClassCastException from a
            // non-String criteria value; rows added before the failure are still delivered.
            LOG.error("error doing heavy job", ex);
        } finally {
            // Runs on every path, so the block receives exactly one load notification per job.
            super.fireBufferLoaded(stkqtys.toArray());
        }

    }

    /**
     * The job holds no resources between runs, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }
}
