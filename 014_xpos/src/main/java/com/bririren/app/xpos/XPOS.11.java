package com.bririren.app.xpos;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosLineBean;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.sql.ResultSetMetaData;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame registered as an EpbApplication that also receives bar-code scanner events.
 * setupTransactionTable copies the current line beans into posLineTable.
 */
public class XPOS extends JInternalFrame implements EpbApplication , BarCodeScannerListener {
    
    
    /**
     * Source of the transaction-table rows. One row is built for each element, in list order.
     */
    private List<EpbPosLineBean> epbPosLineBeanList;
    public JTable posLineTable;
    /**
     * Rebuilds posLineTable's rows from epbPosLineBeanList. If the table model has no metadata
     * yet, it first runs a query for empty data to obtain the columns. Each column is matched by
     * name, and values come from the line bean or from stock, brand and category lookups.
     */
    private void setupTransactionTable() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posLineTable.getModel();
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVectors = new Vector<Vector>();

            //query empty data to obtain meta data column details

            if (metaData == null) {
                String sql = getTransactionNoDataSql();
                epbTableModel.query(sql);
                boolean isFinish = false;
                boolean hadThread = false;
                // The 500 ms sleep runs only on the first pass while the data model is still
                // working. Later passes check isWorking() again without pausing, so this loop
                // blocks the calling thread until the empty-data query finishes.
                while (!isFinish) {
                    if (epbTableModel.getDataModel().isWorking()) {
                        if (!hadThread) {
                            Thread.sleep(500);
                            hadThread = true;
                        }
                    } else {
                        isFinish = true;
                    }
                }
                // Read again only after the query has finished. If the model still reports no
                // metadata here, the column lookups and the getColumnCount() loop below fail and
                // control passes to the catch block.
                metaData = epbTableModel.getDataModel().getMetaData();
            }

            // Clears the rows and keeps the column layout before the lines are rebuilt. When
            // epbPosLineBeanList is empty, the second restore is skipped and the table stays
            // empty. If anything below throws, the table is also left with no rows.
            epbTableModel.restore(metaData, null);

            // Column positions are resolved by name once, before the row loop, so every row uses
            // the same layout.
            int cashCarryIndex = EpbPosLogicEx.getColumnIndex(metaData, "CASH_CARRY");
            int idIndex = EpbPosLogicEx.getColumnIndex(metaData, "ID");
            int stkIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STOCK_ID");
            int nameIndex = EpbPosLogicEx.getColumnIndex(metaData, "DESCRIPTION");
            int stkQtyIndex = EpbPosLogicEx.getColumnIndex(metaData, "STK_QTY");
            int modelIndex = EpbPosLogicEx.getColumnIndex(metaData, "MODEL");
            int uomIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "UOM_ID");
            int stkattr1Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR1");
            int stkattr2Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR2");
            int stkattr3Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR3");
            int stkattr4Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR4");
            int stkattr5Index = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR5");
            int pluIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "PLU");
            int stkattr1IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR1_ID");
            int stkattr2IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR2_ID");
            int stkattr3IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR3_ID");
            int stkattr4IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR4_ID");
            int stkattr5IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR5_ID");
                    
            int stkattr1NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR1_NAME");
            int stkattr2NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR2_NAME");
            int stkattr3NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR3_NAME");
            int stkattr4NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR4_NAME");
            int stkattr5NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "STKATTR5_NAME");
            
            int listPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "LIST_PRICE");
            int discChrIndex = EpbPosLogicEx.getColumnIndex(metaData,"DISC_CHR");
            int discNumIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_NUM");
            int netPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "NET_PRICE");
            int minPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "MIN_PRICE");
            int lineTotalIndex = EpbPosLogicEx.getColumnIndex(metaData, "TOTAL");
            int lineTotalAftdiscIndex = EpbPosLogicEx.getColumnIndex(metaData, "LINE_TOTAL_AFTDISC");
            int lineTaxIndex = EpbPosLogicEx.getColumnIndex(metaData, "LINE_TAX");
            int empId1Index = EpbPosLogicEx.getColumnIndex(metaData, "SALESMAN1");
            int empId2Index = EpbPosLogicEx.getColumnIndex(metaData, "SALESMAN2");
            int subMcIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "SUB_MC_ID");
            int subMcRemarkIndex = EpbPosLogicEx.getColumnIndex(metaData, "SUB_MC_REMARK");
            int mcIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "MC_ID");
            int ref1Index = EpbPosLogicEx.getColumnIndex(metaData, "REF1");
            int ref2Index = EpbPosLogicEx.getColumnIndex(metaData, "REF2");
            int ref3Index = EpbPosLogicEx.getColumnIndex(metaData, "REF3");
            int ref4Index = EpbPosLogicEx.getColumnIndex(metaData, "REF4");
            int discTypeIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_TYPE");
            int srnIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "SRN_ID");
            

            //update for vip
            int vipDiscIndex = EpbPosLogicEx.getColumnIndex(metaData, "VIP_DISC");
            int vipPointCoefIndex = EpbPosLogicEx.getColumnIndex(metaData, "VIP_POINT_COEF");
            int headdiscMcIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "HEADDISC_MC_ID");
            int headFlgIndex = EpbPosLogicEx.getColumnIndex(metaData, "HEAD_FLG");
            int vipDiscFlgIndex = EpbPosLogicEx.getColumnIndex(metaData, "VIP_DISC_FLG");
            int discIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_ID");
            int discNameIndex = EpbPosLogicEx.getColumnIndex(metaData, "DISC_NAME");
            
            int pbcamCodeIndex = EpbPosLogicEx.getColumnIndex(metaData,"PBCAM_CODE");
            int pbcamDescIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_DESC");
            int pbcamLocIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_LOC_ID");
            int pbcamDocIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_DOC_ID");
            int pbcamRecKeyIndex = EpbPosLogicEx.getColumnIndex(metaData, "PBCAM_REC_KEY");
            int camPriceIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAM_PRICE");
            
            int takeawayIndex = EpbPosLogicEx.getColumnIndex(metaData, "TAKEAWAY");
            
            int brandIdIndex = EpbPosLogicEx.getColumnIndex(metaData, "BRAND_ID");
            int brandNameIndex = EpbPosLogicEx.getColumnIndex(metaData, "BRAND_NAME");
            int cat1IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT1_ID");
            int cat1NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT1_NAME");
            int cat2IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT2_ID");
            int cat2NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT2_NAME");
            int cat3IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT3_ID");
            int cat3NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT3_NAME");
            int cat4IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT4_ID");
            int cat4NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT4_NAME");
            int cat5IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT5_ID");
            int cat5NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT5_NAME");
            int cat6IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT6_ID");
            int cat6NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT6_NAME");
            int cat7IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT7_ID");
            int cat7NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT7_NAME");
            int cat8IdIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT8_ID");
            int cat8NameIndex = EpbPosLogicEx.getColumnIndex(metaData, "CAT8_NAME");
            
            
            
            

            // The row counter starts at 0 and is raised before each row is built, so the ID column
            // is 1-based and follows list order. With three lines the IDs are 1, 2, 3.
            Integer rowNo = Integer.valueOf("0");
            // Each line bean becomes one row, in the list's order. The Stkmas lookup and the brand
            // and category name lookups run once per line, so the cost grows with the number of
            // lines.
            for (EpbPosLineBean epbPosLineBean : epbPosLineBeanList) {
                //get stkmas with category
                Stkmas stkmas = EpbPosLogicEx.getStkmasLimitCat(epbPosLineBean.getStkId());

                // All nine ids use the same fallback, so the id columns never hold null, even when
                // the stock record has no category.
                String brandId = stkmas != null && stkmas.getBrandId() != null ? stkmas.getBrandId() : "";
                String cat1Id = stkmas != null && stkmas.getCat1Id() != null ? stkmas.getCat1Id() : "";
                String cat2Id = stkmas != null && stkmas.getCat2Id() != null ? stkmas.getCat2Id() : "";
                String cat3Id = stkmas != null && stkmas.getCat3Id() != null ? stkmas.getCat3Id() : "";
                String cat4Id = stkmas != null && stkmas.getCat4Id() != null ? stkmas.getCat4Id() : "";
                String cat5Id = stkmas != null && stkmas.getCat5Id() != null ? stkmas.getCat5Id() : "";
                String cat6Id = stkmas != null && stkmas.getCat6Id() != null ? stkmas.getCat6Id() : "";
                String cat7Id = stkmas != null && stkmas.getCat7Id() != null ? stkmas.getCat7Id() : "";
                String cat8Id = stkmas != null && stkmas.getCat8Id() != null ? stkmas.getCat8Id() : "";
                
                
                rowNo = rowNo + 1;
                Vector localVector = new Vector();

                // Every column gets exactly one value, so each row vector has getColumnCount()
                // entries. Columns no branch claims get null. The else-if order matters: if two
                // looked-up names ever resolve to the same index, only the first matching branch
                // fills that column.
                for (int i = 0; i < metaData.getColumnCount(); i++) {
                    if (i == cashCarryIndex) {
                        // Only the character 'Y' turns into true. Any other character is shown as
                        // false in this column.
                        localVector.add(Boolean.valueOf(epbPosLineBean.getCashCarry().equals(Character.valueOf('Y'))));

                    } else if (i == idIndex) {
                        // Takes the running row number, not any id held on the line bean.
                        localVector.add(rowNo);

                    } else if (i == pluIdIndex) {
                        localVector.add(epbPosLineBean.getPluId());
                    } else if (i == stkIdIndex) {
                        localVector.add(epbPosLineBean.getStkId());

                    } else if (i == stkattr1Index) {
                        localVector.add(epbPosLineBean.getStkattr1());


                    } else if (i == stkattr2Index) {
                        localVector.add(epbPosLineBean.getStkattr2());


                    } else if (i == stkattr3Index) {
                        localVector.add(epbPosLineBean.getStkattr3());


                    } else if (i == stkattr4Index) {
                        localVector.add(epbPosLineBean.getStkattr4());


                    } else if (i == stkattr5Index) {
                        localVector.add(epbPosLineBean.getStkattr5());


                    } else if (i == stkattr1NameIndex) {
                        // Attributes 1 and 2 have their display names looked up from the stock id
                        // and the attribute value.
                        localVector.add(EpbPosLogicEx.getStkattr1Name(epbPosLineBean.getStkId(), epbPosLineBean.getStkattr1()));

                    } else if (i == stkattr2NameIndex) {
                        localVector.add(EpbPosLogicEx.getStkattr2Name(epbPosLineBean.getStkId(), epbPosLineBean.getStkattr2()));

                    } else if (i == stkattr3NameIndex) {
                        // Attributes 3 to 5 put the attribute value itself into the name column,
                        // with no lookup.
                        localVector.add(epbPosLineBean.getStkattr3());
                    } else if (i == stkattr4NameIndex) {
                        localVector.add(epbPosLineBean.getStkattr4());
                    } else if (i == stkattr5NameIndex) {
                        localVector.add(epbPosLineBean.getStkattr5());
                    } else if (i == stkattr1IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr1Id());

                    } else if (i == stkattr2IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr2Id());


                    } else if (i == stkattr3IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr3Id());
                    } else if (i == stkattr4IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr4Id());
                    } else if (i == stkattr5IdIndex) {
                        localVector.add(epbPosLineBean.getStkattr5Id());
                    } else if (i == nameIndex) {
                        localVector.add(epbPosLineBean.getName());
                    } else if (i == modelIndex) {
                        localVector.add(epbPosLineBean.getModel());
                    } else if (i == uomIdIndex) {
                        localVector.add(epbPosLineBean.getUomId());
                    } else if (i == stkQtyIndex) {
                        localVector.add(epbPosLineBean.getStkQty());
                    } else if (i == listPriceIndex) {
                        localVector.add(epbPosLineBean.getListPrice());
                    } else if (i == netPriceIndex) {
                        localVector.add(epbPosLineBean.getNetPrice());
                    } else if(i == discChrIndex){
                        localVector.add(epbPosLineBean.getDiscChr());
                    }else if (i == discNumIndex) {
                        localVector.add(epbPosLineBean.getDiscNum());
                    } else if (i == minPriceIndex) {
                        localVector.add(epbPosLineBean.getMinPrice());
                    } else if (i == lineTotalAftdiscIndex) {
                        localVector.add(epbPosLineBean.getLineTotalAftDisc());
                    } else if (i == lineTotalIndex) {
                        localVector.add(epbPosLineBean.getLineTotal());
                    } else if (i == lineTaxIndex) {
                        localVector.add(epbPosLineBean.getLineTotalTax());
                    } else if (i == empId1Index) {
                        localVector.add(epbPosLineBean.getEmpId1());
                    } else if (i == empId2Index) {
                        localVector.add(epbPosLineBean.getEmpId2());
                    } else if (i == subMcIdIndex) {
                        localVector.add(epbPosLineBean.getSubMcId());
                    } else if (i == subMcRemarkIndex) {
                        localVector.add(epbPosLineBean.getSubMcRemark());
                    } else if (i == mcIdIndex) {
                        localVector.add(epbPosLineBean.getMcId());
                    } else if (i == ref1Index) {
                        localVector.add(epbPosLineBean.getRef1());
                    } else if (i == ref2Index) {
                        localVector.add(epbPosLineBean.getRef2());
                    } else if (i == ref3Index) {
                        localVector.add(epbPosLineBean.getRef3());
                    } else if (i == ref4Index) {
                        localVector.add(epbPosLineBean.getRef4());
                    } else if (i == discTypeIndex) {
                        localVector.add(epbPosLineBean.getDiscType());
                    } else if (i == srnIdIndex) {
                        localVector.add(epbPosLineBean.getSrnId());
                    //update for vip
                    } else if (i == vipDiscFlgIndex) {
                        localVector.add(epbPosLineBean.getVipDiscFlg());
                    } else if (i == vipPointCoefIndex) {
                        localVector.add(epbPosLineBean.getVipPointCoef());
                    } else if (i == vipDiscIndex) {
                        localVector.add(epbPosLineBean.getVipDisc());
                    } else if (i == headdiscMcIdIndex) {
                        localVector.add(epbPosLineBean.getHeaddiscMcId());
                    } else if (i == headFlgIndex) {
                        localVector.add(epbPosLineBean.getHeadFlg());
                    } else if (i == discIdIndex) {
                        localVector.add(epbPosLineBean.getDiscId());
                    } else if (i == discNameIndex) {
                        localVector.add(epbPosLineBean.getDiscName());
                    } else if (i == pbcamCodeIndex) {
                        localVector.add(epbPosLineBean.getPbcamCode());
                    } else if (i == pbcamDescIndex) {
                        // The application-name lookup runs only when the campaign code is non-null
                        // and non-empty. Otherwise the description cell is "".
                        localVector.add(epbPosLineBean.getPbcamCode() != null && !"".equals(epbPosLineBean.getPbcamCode()) ? EpbCommonSysUtility.getAppName(EpbSharedObjects.getCharset(),epbPosLineBean.getPbcamCode()):"");
                    } else if(i == pbcamLocIdIndex){
                        localVector.add(epbPosLineBean.getPbcamLocId());
                    } else if(i == pbcamDocIdIndex){
                        localVector.add(epbPosLineBean.getPbcamDocId());
                    } else if(i == pbcamRecKeyIndex){
                        localVector.add(epbPosLineBean.getPbcamRecKey());
                    } else if(i == camPriceIndex){
                        localVector.add(epbPosLineBean.getCamPrice());
                    } else if (i == takeawayIndex) {
                        // Same conversion as CASH_CARRY: only 'Y' gives true.
                        localVector.add(Boolean.valueOf(epbPosLineBean.getTakeaway().equals(Character.valueOf('Y'))));
                    } else if (i == brandIdIndex) {
                        localVector.add(brandId);
                    } else if (i == brandNameIndex) {
                        // Uses the brand id worked out above, so a line without Stkmas data asks
                        // for the name of "".
                        localVector.add(EpbPosLogicEx.getBrandName(brandId));
                    } else if (i == cat1IdIndex) {
                        localVector.add(cat1Id);
                    } else if (i == cat1NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat1Name(cat1Id));
                    } else if (i == cat2IdIndex) {
                        localVector.add(cat2Id);
                    } else if (i == cat2NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat2Name(cat2Id));
                    } else if (i == cat3IdIndex) {
                        localVector.add(cat3Id);
                    } else if (i == cat3NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat3Name(cat3Id));
                    } else if (i == cat4IdIndex) {
                        localVector.add(cat4Id);
                    } else if (i == cat4NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat4Name(cat4Id));
                    } else if (i == cat5IdIndex) {
                        localVector.add(cat5Id);
                    } else if (i == cat5NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat5Name(cat5Id));
                    } else if (i == cat6IdIndex) {
                        localVector.add(cat6Id);
                    } else if (i == cat6NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat6Name(cat6Id));
                    } else if (i == cat7IdIndex) {
                        localVector.add(cat7Id);
                    } else if (i == cat7NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat7Name(cat7Id));
                    } else if (i == cat8IdIndex) {
                        localVector.add(cat8Id);
                    } else if (i == cat8NameIndex) {
                        localVector.add(EpbPosLogicEx.getCat8Name(cat8Id));
                    } else {
                        localVector.add(null);
                    }
                }
                dataVectors.add(localVector);
            }
            // Rows are written back only when at least one line was built. An empty list keeps the
            // row-less table from the first restore.
            if (dataVectors != null && !dataVectors.isEmpty()) {
                epbTableModel.restore(metaData, dataVectors);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
