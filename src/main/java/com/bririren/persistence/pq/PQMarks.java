/*
 * Each factory builds one SimpleDatabasePostQuery from positional arguments. In order, these are:
 * the block field it depends on, the field it fills, the table (or a derived table in parentheses
 * with an alias), the column to show, the table's key columns, and the block fields paired with
 * those columns by position. Some calls then add extra key columns with fixed values, and every
 * call ends with an organisation flag and a final flag. The organisation flag is on for
 * per-organisation tables; it is off where any organisation is wanted or a fixed orgId key takes
 * over. The final flag is set only for the derived-table lookups. All methods are static
 * synchronized, so they share the PQMarks class lock, which here only serialises construction.
 */
package com.bririren.persistence.pq;

import com.bririren.framework.TransformSupport;

/**
 * Factory methods for post queries, one per lookup: PQMarks.Cls_Suffix() shows, beside a bound
 * field of a block, a value read from table CLS (the class name in database style) for the row
 * whose key the bound field holds, e.g. EpOrg_Name() shows EP_ORG.NAME for orgId as orgName and
 * Accmas_DrAccName() shows ACCMAS.ACC_NAME for drAccId as drAccName. Rows of tables kept per
 * organisation are taken from the block's organisation or shared by all. Each call gives a new
 * instance with its own cache.
 */
public class PQMarks {

    /**
     * Finds the ACCCAT1 row whose cat1Id equals the block's cat1Id and writes its name to
     * cat1Name, with the organisation flag on.
     */
    public synchronized static TransformSupport Acccat1_Name() {
        return new SimpleDatabasePostQuery("cat1Id", "cat1Name", "ACCCAT1", "name",
                new String[]{"cat1Id"}, new String[]{"cat1Id"}, true, false);
    }

    /**
     * Level 2 of the same pattern: ACCCAT2 by cat2Id into cat2Name, per organisation.
     */
    public synchronized static TransformSupport Acccat2_Name() {
        return new SimpleDatabasePostQuery("cat2Id", "cat2Name", "ACCCAT2", "name",
                new String[]{"cat2Id"}, new String[]{"cat2Id"}, true, false);
    }

    /**
     * Level 3 of the same pattern: ACCCAT3 by cat3Id into cat3Name, per organisation.
     */
    public synchronized static TransformSupport Acccat3_Name() {
        return new SimpleDatabasePostQuery("cat3Id", "cat3Name", "ACCCAT3", "name",
                new String[]{"cat3Id"}, new String[]{"cat3Id"}, true, false);
    }

    /**
     * Shows the accName column of ACCCUSTSUPP, not a name column, keyed by accId and filtered per
     * organisation.
     */
    public synchronized static TransformSupport Acccustsupp_AccName() {
        return new SimpleDatabasePostQuery("accId", "accName", "ACCCUSTSUPP", "accName",
                new String[]{"accId"}, new String[]{"accId"}, true, false);
    }

    /**
     * ACCMAS account name for accId, with the organisation flag on.
     */
    public synchronized static TransformSupport Accmas_AccName() {
        return new SimpleDatabasePostQuery("accId", "accName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId"}, true, false);
    }

    /**
     * As above, with the accounts of the given organisation only (any organisation when null).
     */
    public synchronized static TransformSupport Accmas_AccName(final String orgId) {
        // With a null orgId there is no fixed key and the flag is off, so an accId of any
        // organisation matches. Otherwise orgId becomes a fixed key column with the given value,
        // so the block's own organisation is never used.
        if (orgId == null) {
            return new SimpleDatabasePostQuery("accId", "accName", "ACCMAS", "accName",
                    new String[]{"accId"}, new String[]{"accId"}, false, false);
        }
        return new SimpleDatabasePostQuery("accId", "accName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId"}, new String[]{"orgId"}, new Object[]{orgId}, false, false);
    }

    /**
     * First of eight numbered slots: accId1 is matched against ACCMAS accId and the name goes to
     * accName1, per organisation.
     */
    public synchronized static TransformSupport Accmas_AccName1() {
        return new SimpleDatabasePostQuery("accId1", "accName1", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId1"}, true, false);
    }

    /**
     * Slot 2: same table, column and organisation filter as slot 1, via accId2 into accName2.
     */
    public synchronized static TransformSupport Accmas_AccName2() {
        return new SimpleDatabasePostQuery("accId2", "accName2", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId2"}, true, false);
    }

    /**
     * Slot 3 of the numbered series, accId3 into accName3.
     */
    public synchronized static TransformSupport Accmas_AccName3() {
        return new SimpleDatabasePostQuery("accId3", "accName3", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId3"}, true, false);
    }

    /**
     * Slot 4 of the numbered series, accId4 into accName4.
     */
    public synchronized static TransformSupport Accmas_AccName4() {
        return new SimpleDatabasePostQuery("accId4", "accName4", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId4"}, true, false);
    }

    /**
     * Slot 5 of the numbered series, accId5 into accName5.
     */
    public synchronized static TransformSupport Accmas_AccName5() {
        return new SimpleDatabasePostQuery("accId5", "accName5", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId5"}, true, false);
    }

    /**
     * Slot 6 of the numbered series, accId6 into accName6.
     */
    public synchronized static TransformSupport Accmas_AccName6() {
        return new SimpleDatabasePostQuery("accId6", "accName6", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId6"}, true, false);
    }

    /**
     * Slot 7 of the numbered series, accId7 into accName7.
     */
    public synchronized static TransformSupport Accmas_AccName7() {
        return new SimpleDatabasePostQuery("accId7", "accName7", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId7"}, true, false);
    }

    /**
     * Slot 8, the last of the numbered series, accId8 into accName8.
     */
    public synchronized static TransformSupport Accmas_AccName8() {
        return new SimpleDatabasePostQuery("accId8", "accName8", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"accId8"}, true, false);
    }

    /**
     * ACCMAS name for the account held in adjAccId, written to adjAccName per organisation.
     */
    public synchronized static TransformSupport Accmas_AdjAccName() {
        return new SimpleDatabasePostQuery("adjAccId", "adjAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"adjAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in assetAccId, written to assetAccName.
     */
    public synchronized static TransformSupport Accmas_AssetAccName() {
        return new SimpleDatabasePostQuery("assetAccId", "assetAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"assetAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in bankAccId, written to bankAccName.
     */
    public synchronized static TransformSupport Accmas_BankAccName() {
        return new SimpleDatabasePostQuery("bankAccId", "bankAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"bankAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in clrContAccId, written to clrContAccName.
     */
    public synchronized static TransformSupport Accmas_ClrContAccName() {
        return new SimpleDatabasePostQuery("clrContAccId", "clrContAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"clrContAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in commAccId, written to commAccName.
     */
    public synchronized static TransformSupport Accmas_CommAccName() {
        return new SimpleDatabasePostQuery("commAccId", "commAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"commAccId"}, true, false);
    }

    /**
     * Shows ACCMAS.ACC_NAME for the control account in contAcc as contAccName.
     */
    public synchronized static TransformSupport Accmas_ContAccName() {
        // Delegates with "contAcc". The nested call takes the same class lock again, which Java
        // allows because monitors are reentrant.
        return Accmas_ContAccName("contAcc");
    }

    /**
     * As above, for the control account held in the given field (e.g. "contAccId").
     */
    public synchronized static TransformSupport Accmas_ContAccName(final String contAccFieldName) {
        // The output field is always contAccName, whichever field holds the key; that field is
        // both the dependency and the value matched against ACCMAS accId.
        return new SimpleDatabasePostQuery(contAccFieldName, "contAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{contAccFieldName}, true, false);
    }

    /**
     * ACCMAS name for the account in crAccId, written to crAccName per organisation.
     */
    public synchronized static TransformSupport Accmas_CrAccName() {
        return new SimpleDatabasePostQuery("crAccId", "crAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"crAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in crGlAccId, written to crGlAccName.
     */
    public synchronized static TransformSupport Accmas_CrGlAccName() {
        return new SimpleDatabasePostQuery("crGlAccId", "crGlAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"crGlAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in custContAccId, written to custContAccName.
     */
    public synchronized static TransformSupport Accmas_CustContAccName() {
        return new SimpleDatabasePostQuery("custContAccId", "custContAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"custContAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in deprAccId, written to deprAccName.
     */
    public synchronized static TransformSupport Accmas_DeprAccName() {
        return new SimpleDatabasePostQuery("deprAccId", "deprAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"deprAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in discAccId, written to discAccName.
     */
    public synchronized static TransformSupport Accmas_DiscAccName() {
        return new SimpleDatabasePostQuery("discAccId", "discAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"discAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in drAccId, written to drAccName.
     */
    public synchronized static TransformSupport Accmas_DrAccName() {
        return new SimpleDatabasePostQuery("drAccId", "drAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"drAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in drGlAccId, written to drGlAccName.
     */
    public synchronized static TransformSupport Accmas_DrGlAccName() {
        return new SimpleDatabasePostQuery("drGlAccId", "drGlAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"drGlAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in expIntAccId, written to expIntAccName.
     */
    public synchronized static TransformSupport Accmas_ExpIntAccName() {
        return new SimpleDatabasePostQuery("expIntAccId", "expIntAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"expIntAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in feeAccId, written to feeAccName.
     */
    public synchronized static TransformSupport Accmas_FeeAccName() {
        return new SimpleDatabasePostQuery("feeAccId", "feeAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"feeAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in gainAccId, written to gainAccName.
     */
    public synchronized static TransformSupport Accmas_GainAccName() {
        return new SimpleDatabasePostQuery("gainAccId", "gainAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"gainAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in gainlossAccId, written to gainlossAccName.
     */
    public synchronized static TransformSupport Accmas_GainlossAccName() {
        return new SimpleDatabasePostQuery("gainlossAccId", "gainlossAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"gainlossAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in intAccId, written to intAccName.
     */
    public synchronized static TransformSupport Accmas_IntAccName() {
        return new SimpleDatabasePostQuery("intAccId", "intAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"intAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in loanAccId, written to loanAccName.
     */
    public synchronized static TransformSupport Accmas_LoanAccName() {
        return new SimpleDatabasePostQuery("loanAccId", "loanAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"loanAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in lossAccId, written to lossAccName.
     */
    public synchronized static TransformSupport Accmas_LossAccName() {
        return new SimpleDatabasePostQuery("lossAccId", "lossAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"lossAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in oriAccId, written to oriAccName.
     */
    public synchronized static TransformSupport Accmas_OriAccName() {
        return new SimpleDatabasePostQuery("oriAccId", "oriAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"oriAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in otherAccId, written to otherAccName.
     */
    public synchronized static TransformSupport Accmas_OtherAccName() {
        return new SimpleDatabasePostQuery("otherAccId", "otherAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"otherAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in payAccId, written to payAccName.
     */
    public synchronized static TransformSupport Accmas_PayAccName() {
        return new SimpleDatabasePostQuery("payAccId", "payAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"payAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in purAccId, written to purAccName.
     */
    public synchronized static TransformSupport Accmas_PurAccName() {
        return new SimpleDatabasePostQuery("purAccId", "purAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"purAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in reduceAccId, written to reduceAccName.
     */
    public synchronized static TransformSupport Accmas_ReduceAccName() {
        return new SimpleDatabasePostQuery("reduceAccId", "reduceAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"reduceAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in refAccId, written to refAccName.
     */
    public synchronized static TransformSupport Accmas_RefAccName() {
        return new SimpleDatabasePostQuery("refAccId", "refAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"refAccId"}, true, false);
    }

    /**
     * Like refAccId, but the key field is refId and the output is refName; the lookup is still an
     * ACCMAS account.
     */
    public synchronized static TransformSupport Accmas_RefName() {
        return new SimpleDatabasePostQuery("refId", "refName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"refId"}, true, false);
    }

    /**
     * ACCMAS name for the account in revenueAccId, written to revenueAccName.
     */
    public synchronized static TransformSupport Accmas_RevenueAccName() {
        return new SimpleDatabasePostQuery("revenueAccId", "revenueAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"revenueAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in saleAccId, written to saleAccName.
     */
    public synchronized static TransformSupport Accmas_SaleAccName() {
        return new SimpleDatabasePostQuery("saleAccId", "saleAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"saleAccId"}, true, false);
    }

    /**
     * Same lookup as Accmas_SaleAccName but through salesAccId into salesAccName.
     */
    public synchronized static TransformSupport Accmas_SalesAccName() {
        return new SimpleDatabasePostQuery("salesAccId", "salesAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"salesAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in subBankAccId, written to subBankAccName.
     */
    public synchronized static TransformSupport Accmas_SubBankAccName() {
        return new SimpleDatabasePostQuery("subBankAccId", "subBankAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"subBankAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in suppContAccId, written to suppContAccName.
     */
    public synchronized static TransformSupport Accmas_SuppContAccName() {
        return new SimpleDatabasePostQuery("suppContAccId", "suppContAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"suppContAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in suspendAccId, written to suspendAccName.
     */
    public synchronized static TransformSupport Accmas_SuspendAccName() {
        return new SimpleDatabasePostQuery("suspendAccId", "suspendAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"suspendAccId"}, true, false);
    }

    /**
     * ACCMAS name for the account in taxAccId, written to taxAccName, per organisation.
     */
    public synchronized static TransformSupport Accmas_TaxAccName() {
        return new SimpleDatabasePostQuery("taxAccId", "taxAccName", "ACCMAS", "accName",
                new String[]{"accId"}, new String[]{"taxAccId"}, true, false);
    }

    /**
     * The name of AR/AP ageing segment segId.
     */
    public synchronized static TransformSupport ArapSegmas_Name() {
        // Written to segName with the organisation flag on; INV_SEGMAS below uses the same segId
        // and segName.
        return new SimpleDatabasePostQuery("segId", "segName", "ARAPSEGMAS", "name",
                new String[]{"segId"}, new String[]{"segId"}, true, false);
    }

    /**
     * ASSET_CAT1 is looked up with the organisation flag off, unlike ASSET_CAT.
     */
    public synchronized static TransformSupport AssetCat1_Name() {
        return new SimpleDatabasePostQuery("cat1Id", "cat1Name", "ASSET_CAT1", "name",
                new String[]{"cat1Id"}, new String[]{"cat1Id"}, false, false);
    }

    /**
     * ASSET_CAT2 by cat2Id into cat2Name, organisation flag off.
     */
    public synchronized static TransformSupport AssetCat2_Name() {
        return new SimpleDatabasePostQuery("cat2Id", "cat2Name", "ASSET_CAT2", "name",
                new String[]{"cat2Id"}, new String[]{"cat2Id"}, false, false);
    }

    /**
     * ASSET_CAT3 by cat3Id into cat3Name, organisation flag off.
     */
    public synchronized static TransformSupport AssetCat3_Name() {
        return new SimpleDatabasePostQuery("cat3Id", "cat3Name", "ASSET_CAT3", "name",
                new String[]{"cat3Id"}, new String[]{"cat3Id"}, false, false);
    }

    /**
     * ASSET_CAT by catId into catName; this one has the organisation flag on.
     */
    public synchronized static TransformSupport AssetCat_Name() {
        return new SimpleDatabasePostQuery("catId", "catName", "ASSET_CAT", "name",
                new String[]{"catId"}, new String[]{"catId"}, true, false);
    }

    /**
     * ASSET_ECO_CAT by ecoId into ecoName, organisation flag off.
     */
    public synchronized static TransformSupport AssetEcoCat_Name() {
        return new SimpleDatabasePostQuery("ecoId", "ecoName", "ASSET_ECO_CAT", "name",
                new String[]{"ecoId"}, new String[]{"ecoId"}, false, false);
    }

    /**
     * ASSETMAS name for the asset in refAssetId, matched on assetId, per organisation.
     */
    public synchronized static TransformSupport Assetmas_RefAssetName() {
        return new SimpleDatabasePostQuery("refAssetId", "refAssetName", "ASSETMAS", "name",
                new String[]{"assetId"}, new String[]{"refAssetId"}, true, false);
    }

    /**
     * ASSORTMENT name by assortmentId into assortmentName, per organisation.
     */
    public synchronized static TransformSupport Assortment_Name() {
        return new SimpleDatabasePostQuery("assortmentId", "assortmentName", "ASSORTMENT", "name",
                new String[]{"assortmentId"}, new String[]{"assortmentId"}, true, false);
    }

    /**
     * B2BAPP name by b2bappId into b2bappName, organisation flag off.
     */
    public synchronized static TransformSupport B2bapp_B2bappName() {
        return new SimpleDatabasePostQuery("b2bappId", "b2bappName", "B2BAPP", "name",
                new String[]{"b2bappId"}, new String[]{"b2bappId"}, false, false);
    }

    /**
     * BANKMAS_SUB name by bankId into bankName, per organisation.
     */
    public synchronized static TransformSupport BankmasSub_Name() {
        return new SimpleDatabasePostQuery("bankId", "bankName", "BANKMAS_SUB", "name",
                new String[]{"bankId"}, new String[]{"bankId"}, true, false);
    }

    /**
     * BANKMAS_SUB name for the bank in chkBankId, written to nameChk.
     */
    public synchronized static TransformSupport BankmasSub_NameChk() {
        return new SimpleDatabasePostQuery("chkBankId", "nameChk", "BANKMAS_SUB", "name",
                new String[]{"bankId"}, new String[]{"chkBankId"}, true, false);
    }

    /**
     * BANKMAS_SUB name for the bank in payBankId, written to namePay; Bankmas_NamePay fills the
     * same field from BANKMAS.
     */
    public synchronized static TransformSupport BankmasSub_NamePay() {
        return new SimpleDatabasePostQuery("payBankId", "namePay", "BANKMAS_SUB", "name",
                new String[]{"bankId"}, new String[]{"payBankId"}, true, false);
    }

    /**
     * BANKMAS_SURCHARGE name by surchargeId into surchargeName, per organisation.
     */
    public synchronized static TransformSupport BankmasSurcharge_Name() {
        return new SimpleDatabasePostQuery("surchargeId", "surchargeName", "BANKMAS_SURCHARGE", "name",
                new String[]{"surchargeId"}, new String[]{"surchargeId"}, true, false);
    }

    /**
     * BANKMAS name for chkBankId, written to chkBankName; BankmasSub_NameChk uses BANKMAS_SUB and
     * the field nameChk instead.
     */
    public synchronized static TransformSupport Bankmas_ChkBankName() {
        return new SimpleDatabasePostQuery("chkBankId", "chkBankName", "BANKMAS", "name",
                new String[]{"bankId"}, new String[]{"chkBankId"}, true, false);
    }

    /**
     * BANKMAS name by bankId into bankName, the same output field as BankmasSub_Name.
     */
    public synchronized static TransformSupport Bankmas_Name() {
        return new SimpleDatabasePostQuery("bankId", "bankName", "BANKMAS", "name",
                new String[]{"bankId"}, new String[]{"bankId"}, true, false);
    }

    /**
     * BANKMAS name for payBankId, written to namePay, the same field BankmasSub_NamePay writes.
     */
    public synchronized static TransformSupport Bankmas_NamePay() {
        return new SimpleDatabasePostQuery("payBankId", "namePay", "BANKMAS", "name",
                new String[]{"bankId"}, new String[]{"payBankId"}, true, false);
    }

    public synchronized static TransformSupport Bommas_Name() {
        return new SimpleDatabasePostQuery("uomId", "uomName", "BOMMAS", "name",
                new String[]{"uomId"}, new String[]{"uomId"}, true, false);
    }

    /**
     * CLAIMMAS name for the claim in claim1Id, written to claim1Name, per organisation.
     */
    public synchronized static TransformSupport Claimmas_Claim1Name() {
        return new SimpleDatabasePostQuery("claim1Id", "claim1Name", "CLAIMMAS", "name",
                new String[]{"claimId"}, new String[]{"claim1Id"}, true, false);
    }

    /**
     * CLAIMMAS name for claim2Id, written to claim2Name.
     */
    public synchronized static TransformSupport Claimmas_Claim2Name() {
        return new SimpleDatabasePostQuery("claim2Id", "claim2Name", "CLAIMMAS", "name",
                new String[]{"claimId"}, new String[]{"claim2Id"}, true, false);
    }

    /**
     * CLAIMMAS name for claim3Id, written to claim3Name.
     */
    public synchronized static TransformSupport Claimmas_Claim3Name() {
        return new SimpleDatabasePostQuery("claim3Id", "claim3Name", "CLAIMMAS", "name",
                new String[]{"claimId"}, new String[]{"claim3Id"}, true, false);
    }

    /**
     * CLAIMMAS name by claimId into claimName, per organisation.
     */
    public synchronized static TransformSupport Claimmas_Name() {
        return new SimpleDatabasePostQuery("claimId", "claimName", "CLAIMMAS", "name",
                new String[]{"claimId"}, new String[]{"claimId"}, true, false);
    }

    /**
     * The name of claim type claimtypeId.
     */
    public synchronized static TransformSupport Claimtype_Name() {
        // Looked up with the organisation flag on.
        return new SimpleDatabasePostQuery("claimtypeId", "claimtypeName", "CLAIMTYPE", "name",
                new String[]{"claimtypeId"}, new String[]{"claimtypeId"}, true, false);
    }

    /**
     * Shows COSTMAS description, not a name, for costId, written to costDescription per
     * organisation.
     */
    public synchronized static TransformSupport Costmas_Description() {
        return new SimpleDatabasePostQuery("costId", "costDescription", "COSTMAS", "description",
                new String[]{"costId"}, new String[]{"costId"}, true, false);
    }

    /**
     * The description of cost centre refCostId.
     */
    public synchronized static TransformSupport Costmas_RefCostName() {
        // Matched on COSTMAS costId; the output field is refCostName even though the column shown
        // is description.
        return new SimpleDatabasePostQuery("refCostId", "refCostName", "COSTMAS", "description",
                new String[]{"costId"}, new String[]{"refCostId"}, true, false);
    }

    /**
     * CREWMAS description by crewId into crewDescription, per organisation.
     */
    public synchronized static TransformSupport Crewmas_Description() {
        return new SimpleDatabasePostQuery("crewId", "crewDescription", "CREWMAS", "description",
                new String[]{"crewId"}, new String[]{"crewId"}, true, false);
    }

    /**
     * CRMACTIVITY name by activityId, per organisation.
     */
    public synchronized static TransformSupport Crmactivity_Name() {
        return new SimpleDatabasePostQuery("activityId", "activityName", "CRMACTIVITY", "name",
                new String[]{"activityId"}, new String[]{"activityId"}, true, false);
    }

    /**
     * CRMCAMPAIGN name by campaignId, organisation flag off; PosMcCode_CampaignName writes the
     * same campaignName from another table.
     */
    public synchronized static TransformSupport Crmcampaign_Name() {
        return new SimpleDatabasePostQuery("campaignId", "campaignName", "CRMCAMPAIGN", "name",
                new String[]{"campaignId"}, new String[]{"campaignId"}, false, false);
    }

    /**
     * CRMCOMPETITOR name by competitorId, organisation flag off.
     */
    public synchronized static TransformSupport Crmcompetitor_Name() {
        return new SimpleDatabasePostQuery("competitorId", "competitorName", "CRMCOMPETITOR", "name",
                new String[]{"competitorId"}, new String[]{"competitorId"}, false, false);
    }

    /**
     * CRMINDUSTRY name by industryId, with the organisation flag on, unlike most CRM lookups here.
     */
    public synchronized static TransformSupport Crmindustry_Name() {
        return new SimpleDatabasePostQuery("industryId", "industryName", "CRMINDUSTRY", "name",
                new String[]{"industryId"}, new String[]{"industryId"}, true, false);
    }

    /**
     * The block's leadId is matched against CRMLEAD's docId column, and the name goes to leadName,
     * per organisation.
     */
    public synchronized static TransformSupport Crmlead_LeadName() {
        return new SimpleDatabasePostQuery("leadId", "leadName", "CRMLEAD", "name",
                new String[]{"docId"}, new String[]{"leadId"}, true, false);
    }

    /**
     * CRMLEADSOURCE name by leadsourceId, organisation flag off.
     */
    public synchronized static TransformSupport Crmleadsource_Name() {
        return new SimpleDatabasePostQuery("leadsourceId", "leadsourceName", "CRMLEADSOURCE", "name",
                new String[]{"leadsourceId"}, new String[]{"leadsourceId"}, false, false);
    }

    /**
     * CRMOPPCLOSE name by oppcloseId, organisation flag off.
     */
    public synchronized static TransformSupport Crmoppclose_Name() {
        return new SimpleDatabasePostQuery("oppcloseId", "oppcloseName", "CRMOPPCLOSE", "name",
                new String[]{"oppcloseId"}, new String[]{"oppcloseId"}, false, false);
    }

    /**
     * CRMOPPSTAGE name by oppstageId, organisation flag off.
     */
    public synchronized static TransformSupport Crmoppstage_Name() {
        return new SimpleDatabasePostQuery("oppstageId", "oppstageName", "CRMOPPSTAGE", "name",
                new String[]{"oppstageId"}, new String[]{"oppstageId"}, false, false);
    }

    /**
     * CRMOPPTYPE name by opptypeId, organisation flag off.
     */
    public synchronized static TransformSupport Crmopptype_Name() {
        return new SimpleDatabasePostQuery("opptypeId", "opptypeName", "CRMOPPTYPE", "name",
                new String[]{"opptypeId"}, new String[]{"opptypeId"}, false, false);
    }

    /**
     * CRMOWNERSHIP name by ownershipId, organisation flag off.
     */
    public synchronized static TransformSupport Crmownership_Name() {
        return new SimpleDatabasePostQuery("ownershipId", "ownershipName", "CRMOWNERSHIP", "name",
                new String[]{"ownershipId"}, new String[]{"ownershipId"}, false, false);
    }

    /**
     * CRMSALESTEAM name by salesteamId, organisation flag off.
     */
    public synchronized static TransformSupport Crmsalesteam_Name() {
        return new SimpleDatabasePostQuery("salesteamId", "salesteamName", "CRMSALESTEAM", "name",
                new String[]{"salesteamId"}, new String[]{"salesteamId"}, false, false);
    }

    /**
     * CRMSUBJECT name by subjectId into subjectName, with the organisation flag on.
     */
    public synchronized static TransformSupport Crmsubject_SubjectName() {
        return new SimpleDatabasePostQuery("subjectId", "subjectName", "CRMSUBJECT", "name",
                new String[]{"subjectId"}, new String[]{"subjectId"}, true, false);
    }

    /**
     * CRMTITLE name by titleId, organisation flag off.
     */
    public synchronized static TransformSupport Crmtitle_Name() {
        return new SimpleDatabasePostQuery("titleId", "titleName", "CRMTITLE", "name",
                new String[]{"titleId"}, new String[]{"titleId"}, false, false);
    }

    /**
     * Matches the block's accId against CSACCMAS's csId column and writes NAME to accName, per
     * organisation.
     */
    public synchronized static TransformSupport Csaccmas_AccName() {
        return new SimpleDatabasePostQuery("accId", "accName", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"accId"}, true, false);
    }

    /**
     * The same match as Csaccmas_AccName, written to accNamenoflg instead.
     */
    public synchronized static TransformSupport Csaccmas_AccNamenoflg() {
        return new SimpleDatabasePostQuery("accId", "accNamenoflg", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"accId"}, true, false);
    }

    /**
     * crAccId against CSACCMAS csId, with NAME written to crAccName.
     */
    public synchronized static TransformSupport Csaccmas_CrAccName() {
        return new SimpleDatabasePostQuery("crAccId", "crAccName", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"crAccId"}, true, false);
    }

    /**
     * crAccId2 against CSACCMAS csId, with NAME written to crAccName2.
     */
    public synchronized static TransformSupport Csaccmas_CrAccName2() {
        return new SimpleDatabasePostQuery("crAccId2", "crAccName2", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"crAccId2"}, true, false);
    }

    /**
     * crAccId3 against CSACCMAS csId, with NAME written to crAccName3.
     */
    public synchronized static TransformSupport Csaccmas_CrAccName3() {
        return new SimpleDatabasePostQuery("crAccId3", "crAccName3", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"crAccId3"}, true, false);
    }

    /**
     * drAccId against CSACCMAS csId, with NAME written to drAccName.
     */
    public synchronized static TransformSupport Csaccmas_DrAccName() {
        return new SimpleDatabasePostQuery("drAccId", "drAccName", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"drAccId"}, true, false);
    }

    /**
     * drAccId2 against CSACCMAS csId, with NAME written to drAccName2.
     */
    public synchronized static TransformSupport Csaccmas_DrAccName2() {
        return new SimpleDatabasePostQuery("drAccId2", "drAccName2", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"drAccId2"}, true, false);
    }

    /**
     * drAccId3 against CSACCMAS csId, with NAME written to drAccName3.
     */
    public synchronized static TransformSupport Csaccmas_DrAccName3() {
        return new SimpleDatabasePostQuery("drAccId3", "drAccName3", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"drAccId3"}, true, false);
    }

    /**
     * The same match as Csaccmas_DrAccName, written to drAccNameX.
     */
    public synchronized static TransformSupport Csaccmas_DrAccNameX() {
        return new SimpleDatabasePostQuery("drAccId", "drAccNameX", "CSACCMAS", "name",
                new String[]{"csId"}, new String[]{"drAccId"}, true, false);
    }

    /**
     * accId against CSMAS csId, with NAME written to accName; it fills the same field as
     * Csaccmas_AccName but from CSMAS.
     */
    public synchronized static TransformSupport Csmas_AccName() {
        return new SimpleDatabasePostQuery("accId", "accName", "CSMAS", "name",
                new String[]{"csId"}, new String[]{"accId"}, true, false);
    }

    /**
     * drAccId against CSMAS csId, with NAME written to drAccName.
     */
    public synchronized static TransformSupport Csmas_DrAccName() {
        return new SimpleDatabasePostQuery("drAccId", "drAccName", "CSMAS", "name",
                new String[]{"csId"}, new String[]{"drAccId"}, true, false);
    }

    /**
     * CSMAS name by csId into csName, per organisation; EpUserAll_CsName also writes csName.
     */
    public synchronized static TransformSupport Csmas_Name() {
        return new SimpleDatabasePostQuery("csId", "csName", "CSMAS", "name",
                new String[]{"csId"}, new String[]{"csId"}, true, false);
    }

    /**
     * suppId against CSMAS csId, with NAME written to suppName; Supplier_Name writes the same
     * field from SUPPLIER.
     */
    public synchronized static TransformSupport Csmas_SuppName() {
        return new SimpleDatabasePostQuery("suppId", "suppName", "CSMAS", "name",
                new String[]{"csId"}, new String[]{"suppId"}, true, false);
    }

    /**
     * CSRACTIVITY name by csractivityId, per organisation.
     */
    public synchronized static TransformSupport Csractivity_Name() {
        return new SimpleDatabasePostQuery("csractivityId", "csractivityName", "CSRACTIVITY", "name",
                new String[]{"csractivityId"}, new String[]{"csractivityId"}, true, false);
    }

    /**
     * CSRCHECKLIST name by csrchkId, organisation flag off, unlike the other CSR lookups.
     */
    public synchronized static TransformSupport Csrchecklist_Name() {
        return new SimpleDatabasePostQuery("csrchkId", "csrchkName", "CSRCHECKLIST", "name",
                new String[]{"csrchkId"}, new String[]{"csrchkId"}, false, false);
    }

    /**
     * CSRCLAIM name by csrclaimId, per organisation.
     */
    public synchronized static TransformSupport Csrclaim_Name() {
        return new SimpleDatabasePostQuery("csrclaimId", "csrclaimName", "CSRCLAIM", "name",
                new String[]{"csrclaimId"}, new String[]{"csrclaimId"}, true, false);
    }

    /**
     * CSRCLOSE name by csrcloseId, per organisation.
     */
    public synchronized static TransformSupport Csrclose_Name() {
        return new SimpleDatabasePostQuery("csrcloseId", "csrcloseName", "CSRCLOSE", "name",
                new String[]{"csrcloseId"}, new String[]{"csrcloseId"}, true, false);
    }

    /**
     * CSRCOLLECTION name by csrcollectionId, per organisation.
     */
    public synchronized static TransformSupport Csrcollection_Name() {
        return new SimpleDatabasePostQuery("csrcollectionId", "csrcollectionName", "CSRCOLLECTION", "name",
                new String[]{"csrcollectionId"}, new String[]{"csrcollectionId"}, true, false);
    }

    /**
     * CSRRATE name by csrrateId, per organisation.
     */
    public synchronized static TransformSupport Csrrate_Name() {
        return new SimpleDatabasePostQuery("csrrateId", "csrrateName", "CSRRATE", "name",
                new String[]{"csrrateId"}, new String[]{"csrrateId"}, true, false);
    }

    /**
     * CSRRETURN name by csrreturnId, per organisation.
     */
    public synchronized static TransformSupport Csrreturn_Name() {
        return new SimpleDatabasePostQuery("csrreturnId", "csrreturnName", "CSRRETURN", "name",
                new String[]{"csrreturnId"}, new String[]{"csrreturnId"}, true, false);
    }

    /**
     * CSRTYPE name by csrtypeId, per organisation.
     */
    public synchronized static TransformSupport Csrtype_Name() {
        return new SimpleDatabasePostQuery("csrtypeId", "csrtypeName", "CSRTYPE", "name",
                new String[]{"csrtypeId"}, new String[]{"csrtypeId"}, true, false);
    }

    /**
     * CUSTOMER3PL name by cust3plId, organisation flag off.
     */
    public synchronized static TransformSupport Customer3pl_Name() {
        return new SimpleDatabasePostQuery("cust3plId", "cust3plName", "CUSTOMER3PL", "name",
                new String[]{"cust3plId"}, new String[]{"cust3plId"}, false, false);
    }

    public synchronized static TransformSupport Customer_ConsignCustName() {
        return new SimpleDatabasePostQuery("consignCustId", "consignCustName", "CUSTOMER", "name",
                new String[]{"customercatId"}, new String[]{"consignCustId"}, true, false);
    }

    public synchronized static TransformSupport Customer_CustNameF() {
        return new SimpleDatabasePostQuery("custId", "custNameF", "CUSTOMER", "name",
                new String[]{"customercatId"}, new String[]{"custId"}, true, false);
    }

    /**
     * The name of customer custId.
     */
    public synchronized static TransformSupport Customer_Name() {
        return new SimpleDatabasePostQuery("custId", "custName", "CUSTOMER", "name",
                new String[]{"custId"}, new String[]{"custId"}, true, false);
    }

    public synchronized static TransformSupport Customer_ParentCustName() {
        return new SimpleDatabasePostQuery("parentCustId", "parentCustName", "CUSTOMER", "name",
                new String[]{"customercatId"}, new String[]{"parentCustId"}, true, false);
    }

    public synchronized static TransformSupport Customer_PbCustName() {
        return new SimpleDatabasePostQuery("pbCustId", "pbCustName", "CUSTOMER", "name",
                new String[]{"customercatId"}, new String[]{"pbCustId"}, true, false);
    }

    public synchronized static TransformSupport Customer_RefCustName() {
        return new SimpleDatabasePostQuery("refCustId", "refCustName", "CUSTOMER", "name",
                new String[]{"customercatId"}, new String[]{"refCustId"}, true, false);
    }

    public synchronized static TransformSupport Customer_SrcCustName() {
        return new SimpleDatabasePostQuery("srcCustId", "srcCustName", "CUSTOMER", "name",
                new String[]{"customercatId"}, new String[]{"srcCustId"}, true, false);
    }

    public synchronized static TransformSupport Customer_VipName() {
        return new SimpleDatabasePostQuery("vipId", "vipName", "CUSTOMER", "name",
                new String[]{"customercatId"}, new String[]{"vipId"}, true, false);
    }

    /**
     * The block's customercat1Id is matched against CUSTOMERCAT1's cat1Id and written to
     * customercat1Name; Customercat1_Name reads cat1Id instead.
     */
    public synchronized static TransformSupport Customercat1_Customercat1Name() {
        return new SimpleDatabasePostQuery("customercat1Id", "customercat1Name", "CUSTOMERCAT1", "name",
                new String[]{"cat1Id"}, new String[]{"customercat1Id"}, true, false);
    }

    /**
     * CUSTOMERCAT1 name by cat1Id into cat1Name, per organisation; Acccat1_Name and Stkcat1_Name
     * fill the same field.
     */
    public synchronized static TransformSupport Customercat1_Name() {
        return new SimpleDatabasePostQuery("cat1Id", "cat1Name", "CUSTOMERCAT1", "name",
                new String[]{"cat1Id"}, new String[]{"cat1Id"}, true, false);
    }

    /**
     * customercat2Id against CUSTOMERCAT2 cat2Id, with NAME written to customercat2Name.
     */
    public synchronized static TransformSupport Customercat2_Customercat2Name() {
        return new SimpleDatabasePostQuery("customercat2Id", "customercat2Name", "CUSTOMERCAT2", "name",
                new String[]{"cat2Id"}, new String[]{"customercat2Id"}, true, false);
    }

    /**
     * CUSTOMERCAT2 by cat2Id into cat2Name, per organisation.
     */
    public synchronized static TransformSupport Customercat2_Name() {
        return new SimpleDatabasePostQuery("cat2Id", "cat2Name", "CUSTOMERCAT2", "name",
                new String[]{"cat2Id"}, new String[]{"cat2Id"}, true, false);
    }

    /**
     * customercat3Id against CUSTOMERCAT3 cat3Id, with NAME written to customercat3Name.
     */
    public synchronized static TransformSupport Customercat3_Customercat3Name() {
        return new SimpleDatabasePostQuery("customercat3Id", "customercat3Name", "CUSTOMERCAT3", "name",
                new String[]{"cat3Id"}, new String[]{"customercat3Id"}, true, false);
    }

    /**
     * CUSTOMERCAT3 by cat3Id into cat3Name, per organisation.
     */
    public synchronized static TransformSupport Customercat3_Name() {
        return new SimpleDatabasePostQuery("cat3Id", "cat3Name", "CUSTOMERCAT3", "name",
                new String[]{"cat3Id"}, new String[]{"cat3Id"}, true, false);
    }

    /**
     * customercat4Id against CUSTOMERCAT4 cat4Id, with NAME written to customercat4Name.
     */
    public synchronized static TransformSupport Customercat4_Customercat4Name() {
        return new SimpleDatabasePostQuery("customercat4Id", "customercat4Name", "CUSTOMERCAT4", "name",
                new String[]{"cat4Id"}, new String[]{"customercat4Id"}, true, false);
    }

    /**
     * CUSTOMERCAT4 by cat4Id into cat4Name, per organisation.
     */
    public synchronized static TransformSupport Customercat4_Name() {
        return new SimpleDatabasePostQuery("cat4Id", "cat4Name", "CUSTOMERCAT4", "name",
                new String[]{"cat4Id"}, new String[]{"cat4Id"}, true, false);
    }

    /**
     * customercat5Id against CUSTOMERCAT5 cat5Id, with NAME written to customercat5Name.
     */
    public synchronized static TransformSupport Customercat5_Customercat5Name() {
        return new SimpleDatabasePostQuery("customercat5Id", "customercat5Name", "CUSTOMERCAT5", "name",
                new String[]{"cat5Id"}, new String[]{"customercat5Id"}, true, false);
    }

    /**
     * CUSTOMERCAT5 by cat5Id into cat5Name, per organisation.
     */
    public synchronized static TransformSupport Customercat5_Name() {
        return new SimpleDatabasePostQuery("cat5Id", "cat5Name", "CUSTOMERCAT5", "name",
                new String[]{"cat5Id"}, new String[]{"cat5Id"}, true, false);
    }

    /**
     * customercat6Id against CUSTOMERCAT6 cat6Id, with NAME written to customercat6Name.
     */
    public synchronized static TransformSupport Customercat6_Customercat6Name() {
        return new SimpleDatabasePostQuery("customercat6Id", "customercat6Name", "CUSTOMERCAT6", "name",
                new String[]{"cat6Id"}, new String[]{"customercat6Id"}, true, false);
    }

    /**
     * CUSTOMERCAT6 by cat6Id into cat6Name, per organisation.
     */
    public synchronized static TransformSupport Customercat6_Name() {
        return new SimpleDatabasePostQuery("cat6Id", "cat6Name", "CUSTOMERCAT6", "name",
                new String[]{"cat6Id"}, new String[]{"cat6Id"}, true, false);
    }

    /**
     * customercat7Id against CUSTOMERCAT7 cat7Id, with NAME written to customercat7Name.
     */
    public synchronized static TransformSupport Customercat7_Customercat7Name() {
        return new SimpleDatabasePostQuery("customercat7Id", "customercat7Name", "CUSTOMERCAT7", "name",
                new String[]{"cat7Id"}, new String[]{"customercat7Id"}, true, false);
    }

    /**
     * CUSTOMERCAT7 by cat7Id into cat7Name, per organisation.
     */
    public synchronized static TransformSupport Customercat7_Name() {
        return new SimpleDatabasePostQuery("cat7Id", "cat7Name", "CUSTOMERCAT7", "name",
                new String[]{"cat7Id"}, new String[]{"cat7Id"}, true, false);
    }

    /**
     * customercat8Id against CUSTOMERCAT8 cat8Id, with NAME written to customercat8Name.
     */
    public synchronized static TransformSupport Customercat8_Customercat8Name() {
        return new SimpleDatabasePostQuery("customercat8Id", "customercat8Name", "CUSTOMERCAT8", "name",
                new String[]{"cat8Id"}, new String[]{"customercat8Id"}, true, false);
    }

    /**
     * CUSTOMERCAT8 by cat8Id into cat8Name, per organisation.
     */
    public synchronized static TransformSupport Customercat8_Name() {
        return new SimpleDatabasePostQuery("cat8Id", "cat8Name", "CUSTOMERCAT8", "name",
                new String[]{"cat8Id"}, new String[]{"cat8Id"}, true, false);
    }

    /**
     * custcatId against CUSTOMERCAT customercatId, with NAME written to custcatName.
     */
    public synchronized static TransformSupport Customercat_CustcatName() {
        return new SimpleDatabasePostQuery("custcatId", "custcatName", "CUSTOMERCAT", "name",
                new String[]{"customercatId"}, new String[]{"custcatId"}, true, false);
    }

    /**
     * CUSTOMERCAT name by customercatId into customercatName, per organisation.
     */
    public synchronized static TransformSupport Customercat_Name() {
        return new SimpleDatabasePostQuery("customercatId", "customercatName", "CUSTOMERCAT", "name",
                new String[]{"customercatId"}, new String[]{"customercatId"}, true, false);
    }

    /**
     * pbCustomercatId against CUSTOMERCAT customercatId, with NAME written to pbCustomercatName.
     */
    public synchronized static TransformSupport Customercat_PbCustomercatName() {
        return new SimpleDatabasePostQuery("pbCustomercatId", "pbCustomercatName", "CUSTOMERCAT", "name",
                new String[]{"customercatId"}, new String[]{"pbCustomercatId"}, true, false);
    }

    /**
     * custgroupId against CUSTOMERGROUP customergroupId, with NAME written to custgroupName.
     */
    public synchronized static TransformSupport Customergroup_CustgroupName() {
        return new SimpleDatabasePostQuery("custgroupId", "custgroupName", "CUSTOMERGROUP", "name",
                new String[]{"customergroupId"}, new String[]{"custgroupId"}, true, false);
    }

    /**
     * CUSTOMERGROUP name by customergroupId, per organisation.
     */
    public synchronized static TransformSupport Customergroup_Name() {
        return new SimpleDatabasePostQuery("customergroupId", "customergroupName", "CUSTOMERGROUP", "name",
                new String[]{"customergroupId"}, new String[]{"customergroupId"}, true, false);
    }

    /**
     * pbCustomergroupId against CUSTOMERGROUP customergroupId, with NAME written to
     * pbCustomergroupName.
     */
    public synchronized static TransformSupport Customergroup_PbCustomergroupName() {
        return new SimpleDatabasePostQuery("pbCustomergroupId", "pbCustomergroupName", "CUSTOMERGROUP", "name",
                new String[]{"customergroupId"}, new String[]{"pbCustomergroupId"}, true, false);
    }

    /**
     * The time frame of the collection timeslot (collectionTime).
     */
    public synchronized static TransformSupport DeliveryTimelot_CollectionTimeframe() {
        // collectionTime is matched against timeslotId and the TIMEFRAME column is shown, per
        // organisation.
        return new SimpleDatabasePostQuery("collectionTime", "collectionTimeframe", "DELIVERY_TIMESLOT", "timeframe",
                new String[]{"timeslotId"}, new String[]{"collectionTime"}, true, false);
    }

    /**
     * The time frame of the delivery timeslot (dlyTime).
     */
    public synchronized static TransformSupport DeliveryTimelot_DlyTimeframe() {
        // dlyTime is matched against timeslotId, with the timeframe written to dlyTimeframe.
        return new SimpleDatabasePostQuery("dlyTime", "dlyTimeframe", "DELIVERY_TIMESLOT", "timeframe",
                new String[]{"timeslotId"}, new String[]{"dlyTime"}, true, false);
    }

    /**
     * Shows the LASTUPDATE column of the timeslot in timeslotId, written to lastupdate, rather
     * than a name.
     */
    public synchronized static TransformSupport DeliveryTimelot_Lastupdate() {
        return new SimpleDatabasePostQuery("timeslotId", "lastupdate", "DELIVERY_TIMESLOT", "lastupdate",
                new String[]{"timeslotId"}, new String[]{"timeslotId"}, true, false);
    }

    /**
     * The time frame of the ready timeslot (readyTime).
     */
    public synchronized static TransformSupport DeliveryTimelot_ReadyTimeframe() {
        // readyTime is matched against timeslotId, with the timeframe written to readyTimeframe.
        return new SimpleDatabasePostQuery("readyTime", "readyTimeframe", "DELIVERY_TIMESLOT", "timeframe",
                new String[]{"timeslotId"}, new String[]{"readyTime"}, true, false);
    }

    /**
     * The time frame of delivery timeslot timeslotId.
     */
    public synchronized static TransformSupport DeliveryTimelot_Timeframe() {
        // Per organisation, like the other timeslot lookups.
        return new SimpleDatabasePostQuery("timeslotId", "timeframe", "DELIVERY_TIMESLOT", "timeframe",
                new String[]{"timeslotId"}, new String[]{"timeslotId"}, true, false);
    }

    /**
     * DELIVERYZONE name by dlyZoneId into dlyZoneName, per organisation.
     */
    public synchronized static TransformSupport Deliveryzone_Name() {
        return new SimpleDatabasePostQuery("dlyZoneId", "dlyZoneName", "DELIVERYZONE", "name",
                new String[]{"dlyZoneId"}, new String[]{"dlyZoneId"}, true, false);
    }

    /**
     * DLYCODE name by dlycodeId, organisation flag off.
     */
    public synchronized static TransformSupport Dlycode_Name() {
        return new SimpleDatabasePostQuery("dlycodeId", "dlycodeName", "DLYCODE", "name",
                new String[]{"dlycodeId"}, new String[]{"dlycodeId"}, false, false);
    }

    /**
     * DLYTYPE name by dlytypeId, organisation flag off.
     */
    public synchronized static TransformSupport Dlytype_Name() {
        return new SimpleDatabasePostQuery("dlytypeId", "dlytypeName", "DLYTYPE", "name",
                new String[]{"dlytypeId"}, new String[]{"dlytypeId"}, false, false);
    }

    /**
     * DRIVERMAS name by driverId, organisation flag off.
     */
    public synchronized static TransformSupport Drivermas_Name() {
        return new SimpleDatabasePostQuery("driverId", "driverName", "DRIVERMAS", "name",
                new String[]{"driverId"}, new String[]{"driverId"}, false, false);
    }

    /**
     * EC3RDCAT name by ec3rdcatId, organisation flag off.
     */
    public synchronized static TransformSupport Ec3rdcat_Name() {
        return new SimpleDatabasePostQuery("ec3rdcatId", "ec3rdcatName", "EC3RDCAT", "name",
                new String[]{"ec3rdcatId"}, new String[]{"ec3rdcatId"}, false, false);
    }

    /**
     * ECCAT name by eccatId, organisation flag off.
     */
    public synchronized static TransformSupport Eccat_Name() {
        return new SimpleDatabasePostQuery("eccatId", "eccatName", "ECCAT", "name",
                new String[]{"eccatId"}, new String[]{"eccatId"}, false, false);
    }

    /**
     * ECPLATFORM name by ecId into ecName, organisation flag off.
     */
    public synchronized static TransformSupport Ecplatform_Name() {
        return new SimpleDatabasePostQuery("ecId", "ecName", "ECPLATFORM", "name",
                new String[]{"ecId"}, new String[]{"ecId"}, false, false);
    }

    /**
     * ECSHOP name for grabEcshopId matched on ecshopId, per organisation.
     */
    public synchronized static TransformSupport Ecshop_GrabEcshopName() {
        return new SimpleDatabasePostQuery("grabEcshopId", "grabEcshopName", "ECSHOP", "name",
                new String[]{"ecshopId"}, new String[]{"grabEcshopId"}, true, false);
    }

    /**
     * ECSHOP name by ecshopId into ecshopName, per organisation.
     */
    public synchronized static TransformSupport Ecshop_Name() {
        return new SimpleDatabasePostQuery("ecshopId", "ecshopName", "ECSHOP", "name",
                new String[]{"ecshopId"}, new String[]{"ecshopId"}, true, false);
    }

    /**
     * ECSUBCAT name by ecsubcatId, organisation flag off.
     */
    public synchronized static TransformSupport Ecsubcat_Name() {
        return new SimpleDatabasePostQuery("ecsubcatId", "ecsubcatName", "ECSUBCAT", "name",
                new String[]{"ecsubcatId"}, new String[]{"ecsubcatId"}, false, false);
    }

    /**
     * EP_ADDRTYPE name by addrId into addrName, organisation flag off.
     */
    public synchronized static TransformSupport EpAddrtype_Name() {
        return new SimpleDatabasePostQuery("addrId", "addrName", "EP_ADDRTYPE", "name",
                new String[]{"addrId"}, new String[]{"addrId"}, false, false);
    }

    /**
     * Reads appId and writes EP_APP's appId back into the same field; bound and output field
     * coincide.
     */
    public synchronized static TransformSupport EpApp_AppId() {
        return new SimpleDatabasePostQuery("appId", "appId", "EP_APP", "appId",
                new String[]{"appId"}, new String[]{"appId"}, false, false);
    }

    /**
     * EP_APP appName by appId into appName, organisation flag off.
     */
    public synchronized static TransformSupport EpApp_AppName() {
        return new SimpleDatabasePostQuery("appId", "appName", "EP_APP", "appName",
                new String[]{"appId"}, new String[]{"appId"}, false, false);
    }

    /**
     * clrSrcCodeAppId against EP_APP appId, with appName written to clrSrcCodeName.
     */
    public synchronized static TransformSupport EpApp_ClrSrcCodeName() {
        return new SimpleDatabasePostQuery("clrSrcCodeAppId", "clrSrcCodeName", "EP_APP", "appName",
                new String[]{"appId"}, new String[]{"clrSrcCodeAppId"}, false, false);
    }

    /**
     * The name of the source application (srcAppCode).
     */
    public synchronized static TransformSupport EpApp_SrcAppName() {
        // Keyed by EP_APP's appCode column rather than appId; the same call appears below as
        // Epappcharset_SrcAppName.
        return new SimpleDatabasePostQuery("srcAppCode", "srcAppName", "EP_APP", "appName",
                new String[]{"appCode"}, new String[]{"srcAppCode"}, false, false);
    }

    /**
     * The name of the source application (srcCode holds its app code).
     */
    public synchronized static TransformSupport EpApp_SrcCodeName() {
        // Keyed on appCode like EpApp_SrcAppName, but reading srcCode and writing srcCodeName.
        return new SimpleDatabasePostQuery("srcCode", "srcCodeName", "EP_APP", "appName",
                new String[]{"appCode"}, new String[]{"srcCode"}, false, false);
    }

    public synchronized static TransformSupport EpApp_TarAppName() {
        // tarAppId against EP_APP appId, with appName written to tarAppName.
        return new SimpleDatabasePostQuery("tarAppId", "tarAppName", "EP_APP", "appName",
                new String[]{"appId"}, new String[]{"tarAppId"}, false, false);
    }

    /**
     * EP_CITY name for consCityId, matched on cityId, organisation flag off.
     */
    public synchronized static TransformSupport EpCity_ConsCityName() {
        return new SimpleDatabasePostQuery("consCityId", "consCityName", "EP_CITY", "name",
                new String[]{"cityId"}, new String[]{"consCityId"}, false, false);
    }

    /**
     * EP_CITY name for custCityId into custCityName.
     */
    public synchronized static TransformSupport EpCity_CustCityName() {
        return new SimpleDatabasePostQuery("custCityId", "custCityName", "EP_CITY", "name",
                new String[]{"cityId"}, new String[]{"custCityId"}, false, false);
    }

    /**
     * EP_CITY name for dcityId into dcityName.
     */
    public synchronized static TransformSupport EpCity_DcityName() {
        return new SimpleDatabasePostQuery("dcityId", "dcityName", "EP_CITY", "name",
                new String[]{"cityId"}, new String[]{"dcityId"}, false, false);
    }

    /**
     * EP_CITY name by cityId into cityName, organisation flag off.
     */
    public synchronized static TransformSupport EpCity_Name() {
        return new SimpleDatabasePostQuery("cityId", "cityName", "EP_CITY", "name",
                new String[]{"cityId"}, new String[]{"cityId"}, false, false);
    }

    /**
     * EP_CITY name for shipCityId into shipCityName.
     */
    public synchronized static TransformSupport EpCity_ShipCityName() {
        return new SimpleDatabasePostQuery("shipCityId", "shipCityName", "EP_CITY", "name",
                new String[]{"cityId"}, new String[]{"shipCityId"}, false, false);
    }

    /**
     * EP_COUNTRY name for consCountryId, matched on countryId, organisation flag off.
     */
    public synchronized static TransformSupport EpCountry_ConsCountryName() {
        return new SimpleDatabasePostQuery("consCountryId", "consCountryName", "EP_COUNTRY", "name",
                new String[]{"countryId"}, new String[]{"consCountryId"}, false, false);
    }

    /**
     * EP_COUNTRY name for custCountryId into custCountryName.
     */
    public synchronized static TransformSupport EpCountry_CustCountryName() {
        return new SimpleDatabasePostQuery("custCountryId", "custCountryName", "EP_COUNTRY", "name",
                new String[]{"countryId"}, new String[]{"custCountryId"}, false, false);
    }

    /**
     * EP_COUNTRY name for dcountryId into dcountryName.
     */
    public synchronized static TransformSupport EpCountry_DcountryName() {
        return new SimpleDatabasePostQuery("dcountryId", "dcountryName", "EP_COUNTRY", "name",
                new String[]{"countryId"}, new String[]{"dcountryId"}, false, false);
    }

    /**
     * EP_COUNTRY name by countryId into countryName.
     */
    public synchronized static TransformSupport EpCountry_Name() {
        return new SimpleDatabasePostQuery("countryId", "countryName", "EP_COUNTRY", "name",
                new String[]{"countryId"}, new String[]{"countryId"}, false, false);
    }

    /**
     * EP_COUNTRY name for shipCountryId into shipCountryName.
     */
    public synchronized static TransformSupport EpCountry_ShipCountryName() {
        return new SimpleDatabasePostQuery("shipCountryId", "shipCountryName", "EP_COUNTRY", "name",
                new String[]{"countryId"}, new String[]{"shipCountryId"}, false, false);
    }

    /**
     * Shows the currency's CURR_RATE, not a name, in currRate, per organisation.
     */
    public synchronized static TransformSupport EpCurr_CurrRate() {
        return new SimpleDatabasePostQuery("currId", "currRate", "EP_CURR", "currRate",
                new String[]{"currId"}, new String[]{"currId"}, true, false);
    }

    /**
     * EP_CURR name by currId into currName, per organisation.
     */
    public synchronized static TransformSupport EpCurr_Name() {
        return new SimpleDatabasePostQuery("currId", "currName", "EP_CURR", "name",
                new String[]{"currId"}, new String[]{"currId"}, true, false);
    }

    /**
     * EP_DEPT name for budgetDeptId, matched on deptId, per organisation.
     */
    public synchronized static TransformSupport EpDept_BudgetDeptName() {
        return new SimpleDatabasePostQuery("budgetDeptId", "budgetDeptName", "EP_DEPT", "name",
                new String[]{"deptId"}, new String[]{"budgetDeptId"}, true, false);
    }

    /**
     * EP_DEPT name by deptId into deptName, per organisation.
     */
    public synchronized static TransformSupport EpDept_Name() {
        return new SimpleDatabasePostQuery("deptId", "deptName", "EP_DEPT", "name",
                new String[]{"deptId"}, new String[]{"deptId"}, true, false);
    }

    /**
     * EP_DEPT name for oriDeptId into oriDeptName.
     */
    public synchronized static TransformSupport EpDept_OriDeptName() {
        return new SimpleDatabasePostQuery("oriDeptId", "oriDeptName", "EP_DEPT", "name",
                new String[]{"deptId"}, new String[]{"oriDeptId"}, true, false);
    }

    /**
     * EP_DEPT name for refDeptId into refDeptName.
     */
    public synchronized static TransformSupport EpDept_RefDeptName() {
        return new SimpleDatabasePostQuery("refDeptId", "refDeptName", "EP_DEPT", "name",
                new String[]{"deptId"}, new String[]{"refDeptId"}, true, false);
    }

    /**
     * EP_DIVISION name by divId into divName, per organisation.
     */
    public synchronized static TransformSupport EpDivision_Name() {
        return new SimpleDatabasePostQuery("divId", "divName", "EP_DIVISION", "name",
                new String[]{"divId"}, new String[]{"divId"}, true, false);
    }

    /**
     * EP_DOC_TYPE name by doctypeId, organisation flag off.
     */
    public synchronized static TransformSupport EpDocType_Name() {
        return new SimpleDatabasePostQuery("doctypeId", "doctypeName", "EP_DOC_TYPE", "name",
                new String[]{"doctypeId"}, new String[]{"doctypeId"}, false, false);
    }

    /**
     * The name of employee empId, of any organisation.
     */
    public synchronized static TransformSupport EpEmpALL_EmpName() {
        // Identical to EpEmp_Name except that the organisation flag is off.
        return new SimpleDatabasePostQuery("empId", "empName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"empId"}, false, false);
    }

    /**
     * EP_EMP_GROUP name by empGroupId, per organisation.
     */
    public synchronized static TransformSupport EpEmpGroup_Name() {
        return new SimpleDatabasePostQuery("empGroupId", "empGroupName", "EP_EMP_GROUP", "name",
                new String[]{"empGroupId"}, new String[]{"empGroupId"}, true, false);
    }

    /**
     * EP_EMP name for approveEmpId, matched on empId, per organisation.
     */
    public synchronized static TransformSupport EpEmp_ApproveEmpName() {
        return new SimpleDatabasePostQuery("approveEmpId", "approveEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"approveEmpId"}, true, false);
    }

    /**
     * EP_EMP name for deptheadEmpId into deptheadEmpName.
     */
    public synchronized static TransformSupport EpEmp_DeptheadEmpName() {
        return new SimpleDatabasePostQuery("deptheadEmpId", "deptheadEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"deptheadEmpId"}, true, false);
    }

    /**
     * EP_EMP name for endEmpId into endEmpName.
     */
    public synchronized static TransformSupport EpEmp_EndEmpName() {
        return new SimpleDatabasePostQuery("endEmpId", "endEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"endEmpId"}, true, false);
    }

    /**
     * epmEmpId against EP_EMP empId, written to epmName.
     */
    public synchronized static TransformSupport EpEmp_EpmName() {
        return new SimpleDatabasePostQuery("epmEmpId", "epmName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"epmEmpId"}, true, false);
    }

    /**
     * EP_EMP name by empId into empName, per organisation; EpEmpALL_EmpName drops the organisation
     * filter.
     */
    public synchronized static TransformSupport EpEmp_Name() {
        return new SimpleDatabasePostQuery("empId", "empName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"empId"}, true, false);
    }

    /**
     * The name of employee empId1.
     */
    public synchronized static TransformSupport EpEmp_Name1() {
        // Per organisation, like EpEmp_Name.
        return new SimpleDatabasePostQuery("empId1", "empName1", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"empId1"}, true, false);
    }

    /**
     * The name of employee empId2.
     */
    public synchronized static TransformSupport EpEmp_Name2() {
        // Per organisation, like EpEmp_Name.
        return new SimpleDatabasePostQuery("empId2", "empName2", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"empId2"}, true, false);
    }

    /**
     * Shows EP_EMP's nameLang column for empId, written to empNameLang.
     */
    public synchronized static TransformSupport EpEmp_NameLang() {
        return new SimpleDatabasePostQuery("empId", "empNameLang", "EP_EMP", "nameLang",
                new String[]{"empId"}, new String[]{"empId"}, true, false);
    }

    /**
     * EP_EMP name for pbEmpId into pbEmpName.
     */
    public synchronized static TransformSupport EpEmp_PbEmpName() {
        return new SimpleDatabasePostQuery("pbEmpId", "pbEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"pbEmpId"}, true, false);
    }

    /**
     * EP_EMP name for projasstEmpId into projasstEmpName.
     */
    public synchronized static TransformSupport EpEmp_ProjasstEmpName() {
        return new SimpleDatabasePostQuery("projasstEmpId", "projasstEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"projasstEmpId"}, true, false);
    }

    /**
     * EP_EMP name for projmgrEmpId into projmgrEmpName.
     */
    public synchronized static TransformSupport EpEmp_ProjmgrEmpName() {
        return new SimpleDatabasePostQuery("projmgrEmpId", "projmgrEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"projmgrEmpId"}, true, false);
    }

    /**
     * EP_EMP name for startEmpId into startEmpName.
     */
    public synchronized static TransformSupport EpEmp_StartEmpName() {
        return new SimpleDatabasePostQuery("startEmpId", "startEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"startEmpId"}, true, false);
    }

    /**
     * EP_EMP name for testerEmpId into testerEmpName.
     */
    public synchronized static TransformSupport EpEmp_TesterEmpName() {
        return new SimpleDatabasePostQuery("testerEmpId", "testerEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"testerEmpId"}, true, false);
    }

    /**
     * EP_EMP name for vipEmpId into vipEmpName.
     */
    public synchronized static TransformSupport EpEmp_VipEmpName() {
        return new SimpleDatabasePostQuery("vipEmpId", "vipEmpName", "EP_EMP", "name",
                new String[]{"empId"}, new String[]{"vipEmpId"}, true, false);
    }

    /**
     * The name of language (charset) charSet.
     */
    public synchronized static TransformSupport EpLang_CharSetName() {
        // The block field charSet, with a capital S, is matched against EP_LANG's charset column,
        // with the organisation flag off.
        return new SimpleDatabasePostQuery("charSet", "charSetName", "EP_LANG", "name",
                new String[]{"charset"}, new String[]{"charSet"}, false, false);
    }

    /**
     * EP_LOC name by locId into locName, organisation flag off.
     */
    public synchronized static TransformSupport EpLoc_Name() {
        return new SimpleDatabasePostQuery("locId", "locName", "EP_LOC", "name",
                new String[]{"locId"}, new String[]{"locId"}, false, false);
    }

    /**
     * EP_LOC name for pbLocId into pbLocName.
     */
    public synchronized static TransformSupport EpLoc_PbLocName() {
        return new SimpleDatabasePostQuery("pbLocId", "pbLocName", "EP_LOC", "name",
                new String[]{"locId"}, new String[]{"pbLocId"}, false, false);
    }

    /**
     * EP_LOC name for refLocId into refLocName.
     */
    public synchronized static TransformSupport EpLoc_RefLocName() {
        return new SimpleDatabasePostQuery("refLocId", "refLocName", "EP_LOC", "name",
                new String[]{"locId"}, new String[]{"refLocId"}, false, false);
    }

    /**
     * EP_LOC name for salesmasLocId into salesmasLocName.
     */
    public synchronized static TransformSupport EpLoc_SalesmasLocName() {
        return new SimpleDatabasePostQuery("salesmasLocId", "salesmasLocName", "EP_LOC", "name",
                new String[]{"locId"}, new String[]{"salesmasLocId"}, false, false);
    }

    /**
     * EP_LOC name for srcLocId into srcLocName.
     */
    public synchronized static TransformSupport EpLoc_SrcLocName() {
        return new SimpleDatabasePostQuery("srcLocId", "srcLocName", "EP_LOC", "name",
                new String[]{"locId"}, new String[]{"srcLocId"}, false, false);
    }

    /**
     * EP_LOC name for workLocId into workLocName.
     */
    public synchronized static TransformSupport EpLoc_WorkLocName() {
        return new SimpleDatabasePostQuery("workLocId", "workLocName", "EP_LOC", "name",
                new String[]{"locId"}, new String[]{"workLocId"}, false, false);
    }

    /**
     * EP_ORG name by orgId into orgName, organisation flag off.
     */
    public synchronized static TransformSupport EpOrg_Name() {
        return new SimpleDatabasePostQuery("orgId", "orgName", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"orgId"}, false, false);
    }

    /**
     * The same lookup as EpOrg_Name, written to orgNameF instead.
     */
    public synchronized static TransformSupport EpOrg_OrgNameF() {
        return new SimpleDatabasePostQuery("orgId", "orgNameF", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"orgId"}, false, false);
    }

    /**
     * EP_ORG name for refOrgId into refOrgName.
     */
    public synchronized static TransformSupport EpOrg_RefOrgName() {
        return new SimpleDatabasePostQuery("refOrgId", "refOrgName", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"refOrgId"}, false, false);
    }

    /**
     * EP_ORG name for repOrgId into repOrgName.
     */
    public synchronized static TransformSupport EpOrg_RepOrgName() {
        return new SimpleDatabasePostQuery("repOrgId", "repOrgName", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"repOrgId"}, false, false);
    }

    /**
     * EP_ORG name for srcOrgId into srcOrgName.
     */
    public synchronized static TransformSupport EpOrg_SrcOrgName() {
        return new SimpleDatabasePostQuery("srcOrgId", "srcOrgName", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"srcOrgId"}, false, false);
    }

    /**
     * EP_ORG name for stkorgId into stkorgName.
     */
    public synchronized static TransformSupport EpOrg_StkorgName() {
        return new SimpleDatabasePostQuery("stkorgId", "stkorgName", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"stkorgId"}, false, false);
    }

    /**
     * EP_ORG name for subOrgId into subOrgName.
     */
    public synchronized static TransformSupport EpOrg_SubOrgName() {
        return new SimpleDatabasePostQuery("subOrgId", "subOrgName", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"subOrgId"}, false, false);
    }

    /**
     * EP_ORG name for toOrgId into toOrgName.
     */
    public synchronized static TransformSupport EpOrg_ToOrgName() {
        return new SimpleDatabasePostQuery("toOrgId", "toOrgName", "EP_ORG", "name",
                new String[]{"orgId"}, new String[]{"toOrgId"}, false, false);
    }

    /**
     * EP_PACK packName by packId, organisation flag off.
     */
    public synchronized static TransformSupport EpPack_PackName() {
        return new SimpleDatabasePostQuery("packId", "packName", "EP_PACK", "packName",
                new String[]{"packId"}, new String[]{"packId"}, false, false);
    }

    /**
     * EP_ROLE name by roleId into roleName, per organisation.
     */
    public synchronized static TransformSupport EpRole_Name() {
        return new SimpleDatabasePostQuery("roleId", "roleName", "EP_ROLE", "name",
                new String[]{"roleId"}, new String[]{"roleId"}, true, false);
    }

    /**
     * The name of report rptCode.
     */
    public synchronized static TransformSupport EpRpt_Name() {
        // Organisation flag off.
        return new SimpleDatabasePostQuery("rptCode", "rptName", "EP_RPT", "name",
                new String[]{"rptCode"}, new String[]{"rptCode"}, false, false);
    }

    /**
     * EP_STATE name for consStateId, matched on stateId, organisation flag off.
     */
    public synchronized static TransformSupport EpState_ConsStateName() {
        return new SimpleDatabasePostQuery("consStateId", "consStateName", "EP_STATE", "name",
                new String[]{"stateId"}, new String[]{"consStateId"}, false, false);
    }

    /**
     * EP_STATE name for custStateId into custStateName.
     */
    public synchronized static TransformSupport EpState_CustStateName() {
        return new SimpleDatabasePostQuery("custStateId", "custStateName", "EP_STATE", "name",
                new String[]{"stateId"}, new String[]{"custStateId"}, false, false);
    }

    /**
     * EP_STATE name for dstateId into dstateName.
     */
    public synchronized static TransformSupport EpState_DstateName() {
        return new SimpleDatabasePostQuery("dstateId", "dstateName", "EP_STATE", "name",
                new String[]{"stateId"}, new String[]{"dstateId"}, false, false);
    }

    /**
     * EP_STATE name by stateId into stateName.
     */
    public synchronized static TransformSupport EpState_Name() {
        return new SimpleDatabasePostQuery("stateId", "stateName", "EP_STATE", "name",
                new String[]{"stateId"}, new String[]{"stateId"}, false, false);
    }

    /**
     * EP_STATE name for shipStateId into shipStateName.
     */
    public synchronized static TransformSupport EpState_ShipStateName() {
        return new SimpleDatabasePostQuery("shipStateId", "shipStateName", "EP_STATE", "name",
                new String[]{"stateId"}, new String[]{"shipStateId"}, false, false);
    }

    /**
     * EP_SYS_LOV lovName by lovId, organisation flag off.
     */
    public synchronized static TransformSupport EpSysLov_LovName() {
        return new SimpleDatabasePostQuery("lovId", "lovName", "EP_SYS_LOV", "lovName",
                new String[]{"lovId"}, new String[]{"lovId"}, false, false);
    }

    /**
     * EP_TAX name for chgTaxId, matched on taxId, per organisation.
     */
    public synchronized static TransformSupport EpTax_ChgTaxName() {
        return new SimpleDatabasePostQuery("chgTaxId", "chgTaxName", "EP_TAX", "name",
                new String[]{"taxId"}, new String[]{"chgTaxId"}, true, false);
    }

    /**
     * EP_TAX name for inTaxId into inTaxName.
     */
    public synchronized static TransformSupport EpTax_InTaxName() {
        return new SimpleDatabasePostQuery("inTaxId", "inTaxName", "EP_TAX", "name",
                new String[]{"taxId"}, new String[]{"inTaxId"}, true, false);
    }

    /**
     * EP_TAX name for inputTaxId into inputTaxName.
     */
    public synchronized static TransformSupport EpTax_InputTaxName() {
        return new SimpleDatabasePostQuery("inputTaxId", "inputTaxName", "EP_TAX", "name",
                new String[]{"taxId"}, new String[]{"inputTaxId"}, true, false);
    }

    /**
     * EP_TAX name by taxId into taxName, per organisation.
     */
    public synchronized static TransformSupport EpTax_Name() {
        return new SimpleDatabasePostQuery("taxId", "taxName", "EP_TAX", "name",
                new String[]{"taxId"}, new String[]{"taxId"}, true, false);
    }

    /**
     * EP_TAX name for outputTaxId into outputTaxName.
     */
    public synchronized static TransformSupport EpTax_OutputTaxName() {
        return new SimpleDatabasePostQuery("outputTaxId", "outputTaxName", "EP_TAX", "name",
                new String[]{"taxId"}, new String[]{"outputTaxId"}, true, false);
    }

    /**
     * EP_TAX name for purTaxId into purTaxName.
     */
    public synchronized static TransformSupport EpTax_PurTaxName() {
        return new SimpleDatabasePostQuery("purTaxId", "purTaxName", "EP_TAX", "name",
                new String[]{"taxId"}, new String[]{"purTaxId"}, true, false);
    }

    /**
     * EP_TAX name for returnTaxId into returnTaxName.
     */
    public synchronized static TransformSupport EpTax_ReturnTaxName() {
        return new SimpleDatabasePostQuery("returnTaxId", "returnTaxName", "EP_TAX", "name",
                new String[]{"taxId"}, new String[]{"returnTaxId"}, true, false);
    }

    /**
     * EP_TERM name by termId into termName, per organisation.
     */
    public synchronized static TransformSupport EpTerm_Name() {
        return new SimpleDatabasePostQuery("termId", "termName", "EP_TERM", "name",
                new String[]{"termId"}, new String[]{"termId"}, true, false);
    }

    /**
     * EP_TERM name for newTermId into newTermName.
     */
    public synchronized static TransformSupport EpTerm_NewTermName() {
        return new SimpleDatabasePostQuery("newTermId", "newTermName", "EP_TERM", "name",
                new String[]{"termId"}, new String[]{"newTermId"}, true, false);
    }

    /**
     * csId is matched against EP_USER_ALL's userId column, with the name written to csName,
     * organisation flag off.
     */
    public synchronized static TransformSupport EpUserAll_CsName() {
        return new SimpleDatabasePostQuery("csId", "csName", "EP_USER_ALL", "name",
                new String[]{"userId"}, new String[]{"csId"}, false, false);
    }

    /**
     * EP_USER_ALL name by userId into userName; EpUser_Name fills the same field from EP_USER.
     */
    public synchronized static TransformSupport EpUserAll_Name() {
        return new SimpleDatabasePostQuery("userId", "userName", "EP_USER_ALL", "name",
                new String[]{"userId"}, new String[]{"userId"}, false, false);
    }

    /**
     * EP_USER name for ackUserId, matched on userId; all EP_USER lookups have the organisation
     * flag off.
     */
    public synchronized static TransformSupport EpUser_AckUserName() {
        return new SimpleDatabasePostQuery("ackUserId", "ackUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"ackUserId"}, false, false);
    }

    /**
     * EP_USER name for actionUserId into actionUserName.
     */
    public synchronized static TransformSupport EpUser_ActionUserName() {
        return new SimpleDatabasePostQuery("actionUserId", "actionUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"actionUserId"}, false, false);
    }

    /**
     * EP_USER name for agentUserId into agentUserName.
     */
    public synchronized static TransformSupport EpUser_AgentUserName() {
        return new SimpleDatabasePostQuery("agentUserId", "agentUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"agentUserId"}, false, false);
    }

    /**
     * EP_USER name for alertUserId into alertUserName.
     */
    public synchronized static TransformSupport EpUser_AlertUserName() {
        return new SimpleDatabasePostQuery("alertUserId", "alertUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"alertUserId"}, false, false);
    }

    /**
     * EP_USER name for appointUserId into appointUserName.
     */
    public synchronized static TransformSupport EpUser_AppointUserName() {
        return new SimpleDatabasePostQuery("appointUserId", "appointUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"appointUserId"}, false, false);
    }

    /**
     * EP_USER name for assignUserId into assignUserName.
     */
    public synchronized static TransformSupport EpUser_AssignUserName() {
        return new SimpleDatabasePostQuery("assignUserId", "assignUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"assignUserId"}, false, false);
    }

    /**
     * EP_USER name for checkUserId into checkUserName.
     */
    public synchronized static TransformSupport EpUser_CheckUserName() {
        return new SimpleDatabasePostQuery("checkUserId", "checkUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"checkUserId"}, false, false);
    }

    /**
     * EP_USER name for closeUserId into closeUserName.
     */
    public synchronized static TransformSupport EpUser_CloseUserName() {
        return new SimpleDatabasePostQuery("closeUserId", "closeUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"closeUserId"}, false, false);
    }

    /**
     * EP_USER name for completeUserId into completeUserName.
     */
    public synchronized static TransformSupport EpUser_CompleteUserName() {
        return new SimpleDatabasePostQuery("completeUserId", "completeUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"completeUserId"}, false, false);
    }

    /**
     * EP_USER name for cookUserId into cookUserName.
     */
    public synchronized static TransformSupport EpUser_CookUserName() {
        return new SimpleDatabasePostQuery("cookUserId", "cookUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"cookUserId"}, false, false);
    }

    /**
     * EP_USER name for createUserId into createUserName.
     */
    public synchronized static TransformSupport EpUser_CreateUserName() {
        return new SimpleDatabasePostQuery("createUserId", "createUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"createUserId"}, false, false);
    }

    /**
     * EP_USER name for endDispatchUserId into endDispatchUserName.
     */
    public synchronized static TransformSupport EpUser_EndDispatchUserName() {
        return new SimpleDatabasePostQuery("endDispatchUserId", "endDispatchUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"endDispatchUserId"}, false, false);
    }

    /**
     * EP_USER name for endUserId into endUserName; EpUsers_EndUserName builds the identical query.
     */
    public synchronized static TransformSupport EpUser_EndUserName() {
        return new SimpleDatabasePostQuery("endUserId", "endUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"endUserId"}, false, false);
    }

    /**
     * EP_USER name for frameReceiveUserId into frameReceiveUserName.
     */
    public synchronized static TransformSupport EpUser_FrameReceiveUserName() {
        return new SimpleDatabasePostQuery("frameReceiveUserId", "frameReceiveUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"frameReceiveUserId"}, false, false);
    }

    /**
     * EP_USER name for fromUserId into fromUserName.
     */
    public synchronized static TransformSupport EpUser_FromUserName() {
        return new SimpleDatabasePostQuery("fromUserId", "fromUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"fromUserId"}, false, false);
    }

    /**
     * EP_USER name for grAlertSendUserId into grAlertSendUserName.
     */
    public synchronized static TransformSupport EpUser_GrAlertSendUserName() {
        return new SimpleDatabasePostQuery("grAlertSendUserId", "grAlertSendUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"grAlertSendUserId"}, false, false);
    }

    /**
     * EP_USER name for grabUserId into grabUserName.
     */
    public synchronized static TransformSupport EpUser_GrabUserName() {
        return new SimpleDatabasePostQuery("grabUserId", "grabUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"grabUserId"}, false, false);
    }

    /**
     * EP_USER name for hhGoodsInUserId into hhGoodsInUserName.
     */
    public synchronized static TransformSupport EpUser_HhGoodsInUserName() {
        return new SimpleDatabasePostQuery("hhGoodsInUserId", "hhGoodsInUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"hhGoodsInUserId"}, false, false);
    }

    /**
     * EP_USER name for impUserId into impUserName.
     */
    public synchronized static TransformSupport EpUser_ImpUserName() {
        return new SimpleDatabasePostQuery("impUserId", "impUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"impUserId"}, false, false);
    }

    /**
     * EP_USER name for inUserId into inUserName.
     */
    public synchronized static TransformSupport EpUser_InUserName() {
        return new SimpleDatabasePostQuery("inUserId", "inUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"inUserId"}, false, false);
    }

    /**
     * EP_USER name for lastUserId into lastUserName.
     */
    public synchronized static TransformSupport EpUser_LastUserName() {
        return new SimpleDatabasePostQuery("lastUserId", "lastUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"lastUserId"}, false, false);
    }

    /**
     * EP_USER name for lastupdateUserId into lastupdateUserName.
     */
    public synchronized static TransformSupport EpUser_LastupdateUserName() {
        return new SimpleDatabasePostQuery("lastupdateUserId", "lastupdateUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"lastupdateUserId"}, false, false);
    }

    /**
     * EP_USER name for lensReceiveUserId into lensReceiveUserName.
     */
    public synchronized static TransformSupport EpUser_LensReceiveUserName() {
        return new SimpleDatabasePostQuery("lensReceiveUserId", "lensReceiveUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"lensReceiveUserId"}, false, false);
    }

    /**
     * EP_USER name by userId into userName; EpUser_UserName builds the identical query.
     */
    public synchronized static TransformSupport EpUser_Name() {
        return new SimpleDatabasePostQuery("userId", "userName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"userId"}, false, false);
    }

    /**
     * EP_USER name for ojobCompleteUserId into ojobCompleteUserName.
     */
    public synchronized static TransformSupport EpUser_OjobCompleteUserName() {
        return new SimpleDatabasePostQuery("ojobCompleteUserId", "ojobCompleteUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"ojobCompleteUserId"}, false, false);
    }

    /**
     * EP_USER name for outUserId into outUserName.
     */
    public synchronized static TransformSupport EpUser_OutUserName() {
        return new SimpleDatabasePostQuery("outUserId", "outUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"outUserId"}, false, false);
    }

    /**
     * EP_USER name for packUserId into packUserName.
     */
    public synchronized static TransformSupport EpUser_PackUserName() {
        return new SimpleDatabasePostQuery("packUserId", "packUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"packUserId"}, false, false);
    }

    /**
     * EP_USER name for payUserId into payUserName.
     */
    public synchronized static TransformSupport EpUser_PayUserName() {
        return new SimpleDatabasePostQuery("payUserId", "payUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"payUserId"}, false, false);
    }

    /**
     * EP_USER name for pickUserId into pickUserName.
     */
    public synchronized static TransformSupport EpUser_PickUserName() {
        return new SimpleDatabasePostQuery("pickUserId", "pickUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"pickUserId"}, false, false);
    }

    /**
     * EP_USER name for postUserId into postUserName.
     */
    public synchronized static TransformSupport EpUser_PostUserName() {
        return new SimpleDatabasePostQuery("postUserId", "postUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"postUserId"}, false, false);
    }

    /**
     * EP_USER name for prepareUserId into prepareUserName.
     */
    public synchronized static TransformSupport EpUser_PrepareUserName() {
        return new SimpleDatabasePostQuery("prepareUserId", "prepareUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"prepareUserId"}, false, false);
    }

    /**
     * EP_USER name for receiveUserId into receiveUserName.
     */
    public synchronized static TransformSupport EpUser_ReceiveUserName() {
        return new SimpleDatabasePostQuery("receiveUserId", "receiveUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"receiveUserId"}, false, false);
    }

    /**
     * EP_USER name for repUserId into repUserName.
     */
    public synchronized static TransformSupport EpUser_RepUserName() {
        return new SimpleDatabasePostQuery("repUserId", "repUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"repUserId"}, false, false);
    }

    /**
     * EP_USER name for startUserId into startUserName; EpUsers_StartUserName builds the identical
     * query.
     */
    public synchronized static TransformSupport EpUser_StartUserName() {
        return new SimpleDatabasePostQuery("startUserId", "startUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"startUserId"}, false, false);
    }

    /**
     * EP_USER name for taskUserId into taskUserName.
     */
    public synchronized static TransformSupport EpUser_TaskUserName() {
        return new SimpleDatabasePostQuery("taskUserId", "taskUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"taskUserId"}, false, false);
    }

    /**
     * EP_USER name for testUserId into testUserName.
     */
    public synchronized static TransformSupport EpUser_TestUserName() {
        return new SimpleDatabasePostQuery("testUserId", "testUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"testUserId"}, false, false);
    }

    /**
     * The same arguments as EpUser_Name.
     */
    public synchronized static TransformSupport EpUser_UserName() {
        return new SimpleDatabasePostQuery("userId", "userName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"userId"}, false, false);
    }

    /**
     * The name of user endUserId.
     */
    public synchronized static TransformSupport EpUsers_EndUserName() {
        // The same arguments as EpUser_EndUserName, with the organisation flag off.
        return new SimpleDatabasePostQuery("endUserId", "endUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"endUserId"}, false, false);
    }

    /**
     * The name of user startUserId.
     */
    public synchronized static TransformSupport EpUsers_StartUserName() {
        // The same arguments as EpUser_StartUserName, with the organisation flag off.
        return new SimpleDatabasePostQuery("startUserId", "startUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"startUserId"}, false, false);
    }

    /**
     * The name of user toUserId.
     */
    public synchronized static TransformSupport EpUsers_ToUserName() {
        // Matched on EP_USER userId with the organisation flag off, like the other user lookups.
        return new SimpleDatabasePostQuery("toUserId", "toUserName", "EP_USER", "name",
                new String[]{"userId"}, new String[]{"toUserId"}, false, false);
    }

    /**
     * EP_ZONE name for defZoneId, matched on zoneId, per organisation; Whzonemas_DefZoneName
     * writes the same field from WHZONEMAS.
     */
    public synchronized static TransformSupport EpZone_DefZoneName() {
        return new SimpleDatabasePostQuery("defZoneId", "defZoneName", "EP_ZONE", "name",
                new String[]{"zoneId"}, new String[]{"defZoneId"}, true, false);
    }

    /**
     * EP_ZONE name for dlyzoneId into dlyzoneName.
     */
    public synchronized static TransformSupport EpZone_DlyzoneName() {
        return new SimpleDatabasePostQuery("dlyzoneId", "dlyzoneName", "EP_ZONE", "name",
                new String[]{"zoneId"}, new String[]{"dlyzoneId"}, true, false);
    }

    /**
     * EP_ZONE name for dzoneId into dzoneName.
     */
    public synchronized static TransformSupport EpZone_DzoneName() {
        return new SimpleDatabasePostQuery("dzoneId", "dzoneName", "EP_ZONE", "name",
                new String[]{"zoneId"}, new String[]{"dzoneId"}, true, false);
    }

    /**
     * EP_ZONE name by zoneId into zoneName, per organisation.
     */
    public synchronized static TransformSupport EpZone_Name() {
        return new SimpleDatabasePostQuery("zoneId", "zoneName", "EP_ZONE", "name",
                new String[]{"zoneId"}, new String[]{"zoneId"}, true, false);
    }

    /**
     * Shows EP_ZONE's name2 column, not name, written to name2.
     */
    public synchronized static TransformSupport EpZone_Name2() {
        return new SimpleDatabasePostQuery("zoneId", "name2", "EP_ZONE", "name2",
                new String[]{"zoneId"}, new String[]{"zoneId"}, true, false);
    }

    /**
     * EPAPPCHARSET appName by appId into appName, organisation flag off; EpApp_AppName fills the
     * same field from EP_APP.
     */
    public synchronized static TransformSupport Epappcharset_AppName() {
        return new SimpleDatabasePostQuery("appId", "appName", "EPAPPCHARSET", "appName",
                new String[]{"appId"}, new String[]{"appId"}, false, false);
    }

    /**
     * dtlSrcCodeAppId against EPAPPCHARSET appId, written to dtlSrcCodeName.
     */
    public synchronized static TransformSupport Epappcharset_DtlSrcCodeName() {
        return new SimpleDatabasePostQuery("dtlSrcCodeAppId", "dtlSrcCodeName", "EPAPPCHARSET", "appName",
                new String[]{"appId"}, new String[]{"dtlSrcCodeAppId"}, false, false);
    }

    /**
     * The name of the source application (srcAppCode).
     */
    public synchronized static TransformSupport Epappcharset_SrcAppName() {
        // Reads EP_APP, not EPAPPCHARSET, with exactly the arguments of EpApp_SrcAppName.
        return new SimpleDatabasePostQuery("srcAppCode", "srcAppName", "EP_APP", "appName",
                new String[]{"appCode"}, new String[]{"srcAppCode"}, false, false);
    }

    /**
     * The name of the source application (srcCode holds its app code).
     */
    public synchronized static TransformSupport Epappcharset_SrcCodeName() {
        // Reads EP_APP with exactly the arguments of EpApp_SrcCodeName.
        return new SimpleDatabasePostQuery("srcCode", "srcCodeName", "EP_APP", "appName",
                new String[]{"appCode"}, new String[]{"srcCode"}, false, false);
    }

    public synchronized static TransformSupport Epappcharset_TarAppName() {
        // tarAppId against EPAPPCHARSET appId, written to tarAppName.
        return new SimpleDatabasePostQuery("tarAppId", "tarAppName", "EPAPPCHARSET", "appName",
                new String[]{"appId"}, new String[]{"tarAppId"}, false, false);
    }

    /**
     * The name of privilege priId of the application, in the home charset.
     */
    public synchronized static TransformSupport Epappprivilegechaset_PriName() {
        // Three key columns are paired in order with three block fields of the same names, so a
        // row must match priId, appCode and charset together; the organisation flag is off.
        return new SimpleDatabasePostQuery("priId", "priName", "EP_APP_PRIVILEGE_LANG", "priName",
                new String[]{"priId", "appCode", "charset"}, new String[]{"priId", "appCode", "charset"}, false, false);
    }

    /**
     * EPBIMPSETUP name by impId into impName, organisation flag off.
     */
    public synchronized static TransformSupport Epbimpsetup_Name() {
        return new SimpleDatabasePostQuery("impId", "impName", "EPBIMPSETUP", "name",
                new String[]{"impId"}, new String[]{"impId"}, false, false);
    }

    /**
     * EPBIMPSETUP name for refImpId into refImpName.
     */
    public synchronized static TransformSupport Epbimpsetup_RefImpName() {
        return new SimpleDatabasePostQuery("refImpId", "refImpName", "EPBIMPSETUP", "name",
                new String[]{"impId"}, new String[]{"refImpId"}, false, false);
    }

    /**
     * EPBMAS name for fromEpbId, matched on epbId, organisation flag off.
     */
    public synchronized static TransformSupport Epbmas_FromEpbName() {
        return new SimpleDatabasePostQuery("fromEpbId", "fromEpbName", "EPBMAS", "name",
                new String[]{"epbId"}, new String[]{"fromEpbId"}, false, false);
    }

    /**
     * EPBMAS name by epbId into epbName.
     */
    public synchronized static TransformSupport Epbmas_Name() {
        return new SimpleDatabasePostQuery("epbId", "epbName", "EPBMAS", "name",
                new String[]{"epbId"}, new String[]{"epbId"}, false, false);
    }

    /**
     * EPBMAS name for toEpbId into toEpbName.
     */
    public synchronized static TransformSupport Epbmas_ToEpbName() {
        return new SimpleDatabasePostQuery("toEpbId", "toEpbName", "EPBMAS", "name",
                new String[]{"epbId"}, new String[]{"toEpbId"}, false, false);
    }

    /**
     * The text of SMS template smsId.
     */
    public synchronized static TransformSupport Epbsms_Message() {
        // Shows the MESSAGE column, written to smsMessage, per organisation.
        return new SimpleDatabasePostQuery("smsId", "smsMessage", "EPBSMS", "message",
                new String[]{"smsId"}, new String[]{"smsId"}, true, false);
    }

    /**
     * EXPDISTMAS description by crAccId into crAccDescription, per organisation.
     */
    public synchronized static TransformSupport Expdistmas_Description() {
        return new SimpleDatabasePostQuery("crAccId", "crAccDescription", "EXPDISTMAS", "description",
                new String[]{"crAccId"}, new String[]{"crAccId"}, true, false);
    }

    /**
     * FGRTYPE description by fgrtypeId, organisation flag off.
     */
    public synchronized static TransformSupport Fgrtype_Description() {
        return new SimpleDatabasePostQuery("fgrtypeId", "fgrtypeDescription", "FGRTYPE", "description",
                new String[]{"fgrtypeId"}, new String[]{"fgrtypeId"}, false, false);
    }

    /**
     * FOLDERGRP name by foldergrpId, per organisation.
     */
    public synchronized static TransformSupport Foldergrp_Name() {
        return new SimpleDatabasePostQuery("foldergrpId", "foldergrpName", "FOLDERGRP", "name",
                new String[]{"foldergrpId"}, new String[]{"foldergrpId"}, true, false);
    }

    /**
     * FOODTYPE name by foodtypeId, organisation flag off.
     */
    public synchronized static TransformSupport Foodtype_Name() {
        return new SimpleDatabasePostQuery("foodtypeId", "foodtypeName", "FOODTYPE", "name",
                new String[]{"foodtypeId"}, new String[]{"foodtypeId"}, false, false);
    }

    /**
     * FORM_META formName by formId, organisation flag off.
     */
    public synchronized static TransformSupport FormMeta_FormName() {
        return new SimpleDatabasePostQuery("formId", "formName", "FORM_META", "formName",
                new String[]{"formId"}, new String[]{"formId"}, false, false);
    }

    /**
     * GLACCGROUP name by glaccgroupId, per organisation.
     */
    public synchronized static TransformSupport Glaccgroup_Name() {
        return new SimpleDatabasePostQuery("glaccgroupId", "glaccgroupName", "GLACCGROUP", "name",
                new String[]{"glaccgroupId"}, new String[]{"glaccgroupId"}, true, false);
    }

    /**
     * Unlike the other GLANA_DTL lookups, this one matches the glanaId column against the block
     * field anaId10CashflowGlanaId and fixes no code.
     */
    public synchronized static TransformSupport GlanaDtl_AnaId10CashflowName() {
        return new SimpleDatabasePostQuery("anaId10CashflowGlanaId", "anaId10CashflowName", "GLANA_DTL", "name",
                new String[]{"glanaId"}, new String[]{"anaId10CashflowGlanaId"}, true, false);
    }

    /**
     * The name of analysis code anaId10 (GLANA_DTL of analysis GLANAID10).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId10Name() {
        // glanaId is a fixed key with the value GLANAID10, so only the block's anaId10 varies,
        // matched against code, per organisation.
        return new SimpleDatabasePostQuery("anaId10", "anaId10Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId10"}, new String[]{"glanaId"}, new Object[]{"GLANAID10"}, true, false);
    }

    /**
     * The name of analysis code anaId1 (GLANA_DTL of analysis GLANAID01).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId1Name() {
        // The same shape as anaId10, with glanaId fixed to GLANAID01 and anaId1 matched against
        // code.
        return new SimpleDatabasePostQuery("anaId1", "anaId1Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId1"}, new String[]{"glanaId"}, new Object[]{"GLANAID01"}, true, false);
    }

    /**
     * The name of analysis code anaId2 (GLANA_DTL of analysis GLANAID02).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId2Name() {
        // The same shape, with glanaId fixed to GLANAID02 and anaId2 matched against code.
        return new SimpleDatabasePostQuery("anaId2", "anaId2Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId2"}, new String[]{"glanaId"}, new Object[]{"GLANAID02"}, true, false);
    }

    /**
     * The name of analysis code anaId3 (GLANA_DTL of analysis GLANAID03).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId3Name() {
        // The same shape, with glanaId fixed to GLANAID03 and anaId3 matched against code.
        return new SimpleDatabasePostQuery("anaId3", "anaId3Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId3"}, new String[]{"glanaId"}, new Object[]{"GLANAID03"}, true, false);
    }

    /**
     * The name of analysis code anaId4 (GLANA_DTL of analysis GLANAID04).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId4Name() {
        // The same shape, with glanaId fixed to GLANAID04 and anaId4 matched against code.
        return new SimpleDatabasePostQuery("anaId4", "anaId4Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId4"}, new String[]{"glanaId"}, new Object[]{"GLANAID04"}, true, false);
    }

    /**
     * The name of analysis code anaId5 (GLANA_DTL of analysis GLANAID05).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId5Name() {
        // The same shape, with glanaId fixed to GLANAID05 and anaId5 matched against code.
        return new SimpleDatabasePostQuery("anaId5", "anaId5Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId5"}, new String[]{"glanaId"}, new Object[]{"GLANAID05"}, true, false);
    }

    /**
     * The name of analysis code anaId6 (GLANA_DTL of analysis GLANAID06).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId6Name() {
        // The same shape, with glanaId fixed to GLANAID06 and anaId6 matched against code.
        return new SimpleDatabasePostQuery("anaId6", "anaId6Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId6"}, new String[]{"glanaId"}, new Object[]{"GLANAID06"}, true, false);
    }

    /**
     * The name of analysis code anaId7 (GLANA_DTL of analysis GLANAID07).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId7Name() {
        // The same shape, with glanaId fixed to GLANAID07 and anaId7 matched against code.
        return new SimpleDatabasePostQuery("anaId7", "anaId7Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId7"}, new String[]{"glanaId"}, new Object[]{"GLANAID07"}, true, false);
    }

    /**
     * The name of analysis code anaId8 (GLANA_DTL of analysis GLANAID08).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId8Name() {
        // The same shape, with glanaId fixed to GLANAID08 and anaId8 matched against code.
        return new SimpleDatabasePostQuery("anaId8", "anaId8Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId8"}, new String[]{"glanaId"}, new Object[]{"GLANAID08"}, true, false);
    }

    /**
     * The name of analysis code anaId9 (GLANA_DTL of analysis GLANAID09).
     */
    public synchronized static TransformSupport GlanaDtl_AnaId9Name() {
        // The same shape, with glanaId fixed to GLANAID09 and anaId9 matched against code.
        return new SimpleDatabasePostQuery("anaId9", "anaId9Name", "GLANA_DTL", "name",
                new String[]{"code"}, new String[]{"anaId9"}, new String[]{"glanaId"}, new Object[]{"GLANAID09"}, true, false);
    }

    /**
     * GOODS_DIST_FORMULA name by formulaId, organisation flag off.
     */
    public synchronized static TransformSupport GoodsDistFormula_Name() {
        return new SimpleDatabasePostQuery("formulaId", "formulaName", "GOODS_DIST_FORMULA", "name",
                new String[]{"formulaId"}, new String[]{"formulaId"}, false, false);
    }

    /**
     * HAULIER name by haulierId, per organisation.
     */
    public synchronized static TransformSupport Haulier_HaulierName() {
        return new SimpleDatabasePostQuery("haulierId", "haulierName", "HAULIER", "name",
                new String[]{"haulierId"}, new String[]{"haulierId"}, true, false);
    }

    /**
     * INGREDIENT_MAS name by indId into indName, per organisation.
     */
    public synchronized static TransformSupport IngredientMas_Name() {
        return new SimpleDatabasePostQuery("indId", "indName", "INGREDIENT_MAS", "name",
                new String[]{"indId"}, new String[]{"indId"}, true, false);
    }

    /**
     * INV_SEGMAS name by segId into segName, the same field ArapSegmas_Name fills from ARAPSEGMAS.
     */
    public synchronized static TransformSupport InvSegmas_Name() {
        return new SimpleDatabasePostQuery("segId", "segName", "INV_SEGMAS", "name",
                new String[]{"segId"}, new String[]{"segId"}, true, false);
    }

    /**
     * INVMOVE name for inInvmoveId, matched on invmoveId, per organisation.
     */
    public synchronized static TransformSupport Invmove_InInvmoveName() {
        return new SimpleDatabasePostQuery("inInvmoveId", "inInvmoveName", "INVMOVE", "name",
                new String[]{"invmoveId"}, new String[]{"inInvmoveId"}, true, false);
    }

    /**
     * INVMOVE name by invmoveId into invmoveName.
     */
    public synchronized static TransformSupport Invmove_Name() {
        return new SimpleDatabasePostQuery("invmoveId", "invmoveName", "INVMOVE", "name",
                new String[]{"invmoveId"}, new String[]{"invmoveId"}, true, false);
    }

    /**
     * INVMOVE name for outInvmoveId into outInvmoveName.
     */
    public synchronized static TransformSupport Invmove_OutInvmoveName() {
        return new SimpleDatabasePostQuery("outInvmoveId", "outInvmoveName", "INVMOVE", "name",
                new String[]{"invmoveId"}, new String[]{"outInvmoveId"}, true, false);
    }

    /**
     * INVMOVEGRP name by invmovegrpId, per organisation.
     */
    public synchronized static TransformSupport Invmovegrp_Name() {
        return new SimpleDatabasePostQuery("invmovegrpId", "invmovegrpName", "INVMOVEGRP", "name",
                new String[]{"invmovegrpId"}, new String[]{"invmovegrpId"}, true, false);
    }

    /**
     * INVTRNTYPE name by invtrntypeId, per organisation.
     */
    public synchronized static TransformSupport Invtrntype_Name() {
        return new SimpleDatabasePostQuery("invtrntypeId", "invtrntypeName", "INVTRNTYPE", "name",
                new String[]{"invtrntypeId"}, new String[]{"invtrntypeId"}, true, false);
    }

    /**
     * The name of incoming quality check iqcId.
     */
    public synchronized static TransformSupport Iqc_Name() {
        // Per organisation; the non-prefixed QC lookup below has the flag off.
        return new SimpleDatabasePostQuery("iqcId", "iqcName", "IQC", "name",
                new String[]{"iqcId"}, new String[]{"iqcId"}, true, false);
    }

    /**
     * The name of kitchen order type kotType.
     */
    public synchronized static TransformSupport Kottype_Name() {
        // Key column and field are both kotType; the output is kotTypeName, per organisation.
        return new SimpleDatabasePostQuery("kotType", "kotTypeName", "KOTTYPE", "name",
                new String[]{"kotType"}, new String[]{"kotType"}, true, false);
    }

    /**
     * LCFMAS name by lcfId, organisation flag off.
     */
    public synchronized static TransformSupport Lcfmas_Name() {
        return new SimpleDatabasePostQuery("lcfId", "lcfName", "LCFMAS", "name",
                new String[]{"lcfId"}, new String[]{"lcfId"}, false, false);
    }

    /**
     * MARKING name by marking, written to markiName as the output field name stands.
     */
    public synchronized static TransformSupport Marking_Name() {
        return new SimpleDatabasePostQuery("marking", "markiName", "MARKING", "name",
                new String[]{"marking"}, new String[]{"marking"}, true, false);
    }

    /**
     * MARKING name for refMarkingId, matched on the marking column.
     */
    public synchronized static TransformSupport Marking_RefMarkingName() {
        return new SimpleDatabasePostQuery("refMarkingId", "refMarkingName", "MARKING", "name",
                new String[]{"marking"}, new String[]{"refMarkingId"}, true, false);
    }

    /**
     * The description of material error matErrId.
     */
    public synchronized static TransformSupport Materrmas_Description() {
        // Organisation flag off.
        return new SimpleDatabasePostQuery("matErrId", "matErrDescription", "MATERRMAS", "description",
                new String[]{"matErrId"}, new String[]{"matErrId"}, false, false);
    }

    /**
     * MATINTYPE description by matintypeId, organisation flag off.
     */
    public synchronized static TransformSupport Matintype_Description() {
        return new SimpleDatabasePostQuery("matintypeId", "matintypeDescription", "MATINTYPE", "description",
                new String[]{"matintypeId"}, new String[]{"matintypeId"}, false, false);
    }

    /**
     * MATOUTTYPE description by matouttypeId, organisation flag off.
     */
    public synchronized static TransformSupport Matouttype_Description() {
        return new SimpleDatabasePostQuery("matouttypeId", "matouttypeDescription", "MATOUTTYPE", "description",
                new String[]{"matouttypeId"}, new String[]{"matouttypeId"}, false, false);
    }

    /**
     * The name of menu category catId.
     */
    public synchronized static TransformSupport Menucat_Name() {
        // Writes catName with the organisation flag off, while AssetCat_Name writes the same field
        // with it on.
        return new SimpleDatabasePostQuery("catId", "catName", "MENUCAT", "name",
                new String[]{"catId"}, new String[]{"catId"}, false, false);
    }

    /**
     * MLLOC name by mllocId, organisation flag off.
     */
    public synchronized static TransformSupport Mlloc_Name() {
        return new SimpleDatabasePostQuery("mllocId", "mllocName", "MLLOC", "name",
                new String[]{"mllocId"}, new String[]{"mllocId"}, false, false);
    }

    /**
     * billMlownerId against MLOWNER mlownerId, written to billName.
     */
    public synchronized static TransformSupport Mlowner_BillName() {
        return new SimpleDatabasePostQuery("billMlownerId", "billName", "MLOWNER", "name",
                new String[]{"mlownerId"}, new String[]{"billMlownerId"}, false, false);
    }

    /**
     * MLOWNER name by mlownerId, organisation flag off.
     */
    public synchronized static TransformSupport Mlowner_Name() {
        return new SimpleDatabasePostQuery("mlownerId", "mlownerName", "MLOWNER", "name",
                new String[]{"mlownerId"}, new String[]{"mlownerId"}, false, false);
    }

    /**
     * The name of port portId.
     */
    public synchronized static TransformSupport Mlport_Name() {
        // Organisation flag off.
        return new SimpleDatabasePostQuery("portId", "portName", "MLPORT", "name",
                new String[]{"portId"}, new String[]{"portId"}, false, false);
    }

    /**
     * The name of vessel vslId.
     */
    public synchronized static TransformSupport Mlvessel_Name() {
        // Organisation flag off.
        return new SimpleDatabasePostQuery("vslId", "vslName", "MLVESSEL", "name",
                new String[]{"vslId"}, new String[]{"vslId"}, false, false);
    }

    /**
     * MODMAS name by modId, per organisation.
     */
    public synchronized static TransformSupport Modmas_Name() {
        return new SimpleDatabasePostQuery("modId", "modName", "MODMAS", "name",
                new String[]{"modId"}, new String[]{"modId"}, true, false);
    }

    /**
     * NCRTYPE name by ncrtypeId, organisation flag off; the NCRTYPE list uses the same id field.
     */
    public synchronized static TransformSupport Ncrtype_Name() {
        return new SimpleDatabasePostQuery("ncrtypeId", "ncrtypeName", "NCRTYPE", "name",
                new String[]{"ncrtypeId"}, new String[]{"ncrtypeId"}, false, false);
    }

    /**
     * OPTMAS description by optId into optDescription, per organisation.
     */
    public synchronized static TransformSupport Optmas_Description() {
        return new SimpleDatabasePostQuery("optId", "optDescription", "OPTMAS", "description",
                new String[]{"optId"}, new String[]{"optId"}, true, false);
    }

    /**
     * OROUTEMAS description by routeId into routeDescription, organisation flag off;
     * Routemas_Description fills the same field from ROUTEMAS.
     */
    public synchronized static TransformSupport Oroutemas_Description() {
        return new SimpleDatabasePostQuery("routeId", "routeDescription", "OROUTEMAS", "description",
                new String[]{"routeId"}, new String[]{"routeId"}, false, false);
    }

    /**
     * PALLETTYPE name by pallettypeId, organisation flag off.
     */
    public synchronized static TransformSupport Pallettype_Name() {
        return new SimpleDatabasePostQuery("pallettypeId", "pallettypeName", "PALLETTYPE", "name",
                new String[]{"pallettypeId"}, new String[]{"pallettypeId"}, false, false);
    }

    /**
     * PAYTYPE name by payId into payName, per organisation.
     */
    public synchronized static TransformSupport Paytype_Name() {
        return new SimpleDatabasePostQuery("payId", "payName", "PAYTYPE", "name",
                new String[]{"payId"}, new String[]{"payId"}, true, false);
    }

    /**
     * PAYTYPE name for payMethodId, matched on payId, into payMethodName.
     */
    public synchronized static TransformSupport Paytype_PayMethodName() {
        return new SimpleDatabasePostQuery("payMethodId", "payMethodName", "PAYTYPE", "name",
                new String[]{"payId"}, new String[]{"payMethodId"}, true, false);
    }

    /**
     * PLUMASALL name by pluId into pluName, per organisation.
     */
    public synchronized static TransformSupport Plumasall_Name() {
        return new SimpleDatabasePostQuery("pluId", "pluName", "PLUMASALL", "name",
                new String[]{"pluId"}, new String[]{"pluId"}, true, false);
    }

    /**
     * The same as Plumasall_Name but from PLUMASSALE, writing the same pluName field.
     */
    public synchronized static TransformSupport Plumassale_Name() {
        return new SimpleDatabasePostQuery("pluId", "pluName", "PLUMASSALE", "name",
                new String[]{"pluId"}, new String[]{"pluId"}, true, false);
    }

    /**
     * PODMAS name by podId, organisation flag off.
     */
    public synchronized static TransformSupport Podmas_Name() {
        return new SimpleDatabasePostQuery("podId", "podName", "PODMAS", "name",
                new String[]{"podId"}, new String[]{"podId"}, false, false);
    }

    /**
     * POINTADJTYPE name by adjtypeId, organisation flag off.
     */
    public synchronized static TransformSupport Pointadjtype_Name() {
        return new SimpleDatabasePostQuery("adjtypeId", "adjtypeName", "POINTADJTYPE", "name",
                new String[]{"adjtypeId"}, new String[]{"adjtypeId"}, false, false);
    }

    /**
     * POS_DISC_MAS discName by discId, per organisation.
     */
    public synchronized static TransformSupport PosDiscMas_DiscName() {
        return new SimpleDatabasePostQuery("discId", "discName", "POS_DISC_MAS", "discName",
                new String[]{"discId"}, new String[]{"discId"}, true, false);
    }

    /**
     * campaignId is matched against POS_MC_CODE mcId, with mcName written to campaignName.
     */
    public synchronized static TransformSupport PosMcCode_CampaignName() {
        return new SimpleDatabasePostQuery("campaignId", "campaignName", "POS_MC_CODE", "mcName",
                new String[]{"mcId"}, new String[]{"campaignId"}, true, false);
    }

    /**
     * headdiscMcId against POS_MC_CODE mcId, written to headdiscMcName.
     */
    public synchronized static TransformSupport PosMcCode_HeaddiscMcName() {
        return new SimpleDatabasePostQuery("headdiscMcId", "headdiscMcName", "POS_MC_CODE", "mcName",
                new String[]{"mcId"}, new String[]{"headdiscMcId"}, true, false);
    }

    /**
     * POS_MC_CODE mcName by mcId into mcName, per organisation.
     */
    public synchronized static TransformSupport PosMcCode_McName() {
        return new SimpleDatabasePostQuery("mcId", "mcName", "POS_MC_CODE", "mcName",
                new String[]{"mcId"}, new String[]{"mcId"}, true, false);
    }

    /**
     * subMcId against POS_MC_CODE mcId, written to subMcName.
     */
    public synchronized static TransformSupport PosMcCode_SubMcName() {
        return new SimpleDatabasePostQuery("subMcId", "subMcName", "POS_MC_CODE", "mcName",
                new String[]{"mcId"}, new String[]{"subMcId"}, true, false);
    }

    /**
     * POS_MC_GRP name by mcgrpId, per organisation.
     */
    public synchronized static TransformSupport PosMcGrp_Name() {
        return new SimpleDatabasePostQuery("mcgrpId", "mcgrpName", "POS_MC_GRP", "name",
                new String[]{"mcgrpId"}, new String[]{"mcgrpId"}, true, false);
    }

    /**
     * The name of payment method pmId.
     */
    public synchronized static TransformSupport PosPayMethod_Name() {
        // Per organisation.
        return new SimpleDatabasePostQuery("pmId", "pmName", "POS_PAY_METHOD", "name",
                new String[]{"pmId"}, new String[]{"pmId"}, true, false);
    }

    public synchronized static TransformSupport PosReturnMas_Name() {
        // POS_RETURN_MAS name by returnId, organisation flag off.
        return new SimpleDatabasePostQuery("returnId", "returnName", "POS_RETURN_MAS", "name",
                new String[]{"returnId"}, new String[]{"returnId"}, false, false);
    }

    /**
     * The name of shop category 1 shopCat1Id (SHOPCAT1).
     */
    public synchronized static TransformSupport PosShopCat1_Name() {
        // Reads shopCat1Id against SHOPCAT1's cat1Id with the organisation flag on, while
        // Shopcat1_Name uses cat1Id with the flag off.
        return new SimpleDatabasePostQuery("shopCat1Id", "shopCat1Name", "SHOPCAT1", "name",
                new String[]{"cat1Id"}, new String[]{"shopCat1Id"}, true, false);
    }

    /**
     * The name of shop category 2 shopCat2Id (SHOPCAT2).
     */
    public synchronized static TransformSupport PosShopCat2_Name() {
        // The same pattern for SHOPCAT2, with the organisation flag on.
        return new SimpleDatabasePostQuery("shopCat2Id", "shopCat2Name", "SHOPCAT2", "name",
                new String[]{"cat2Id"}, new String[]{"shopCat2Id"}, true, false);
    }

    /**
     * The name of shop category 3 shopCat3Id (SHOPCAT3).
     */
    public synchronized static TransformSupport PosShopCat3_Name() {
        // The same pattern for SHOPCAT3, with the organisation flag on.
        return new SimpleDatabasePostQuery("shopCat3Id", "shopCat3Name", "SHOPCAT3", "name",
                new String[]{"cat3Id"}, new String[]{"shopCat3Id"}, true, false);
    }

    /**
     * The name of shop category 4 shopCat4Id (SHOPCAT4).
     */
    public synchronized static TransformSupport PosShopCat4_Name() {
        // The same pattern for SHOPCAT4, with the organisation flag on.
        return new SimpleDatabasePostQuery("shopCat4Id", "shopCat4Name", "SHOPCAT4", "name",
                new String[]{"cat4Id"}, new String[]{"shopCat4Id"}, true, false);
    }

    /**
     * The name of shop category 5 shopCat5Id (SHOPCAT5).
     */
    public synchronized static TransformSupport PosShopCat5_Name() {
        // The same pattern for SHOPCAT5, with the organisation flag on.
        return new SimpleDatabasePostQuery("shopCat5Id", "shopCat5Name", "SHOPCAT5", "name",
                new String[]{"cat5Id"}, new String[]{"shopCat5Id"}, true, false);
    }

    /**
     * The name of shop category 6 shopCat6Id (SHOPCAT6).
     */
    public synchronized static TransformSupport PosShopCat6_Name() {
        // The same pattern for SHOPCAT6, with the organisation flag on.
        return new SimpleDatabasePostQuery("shopCat6Id", "shopCat6Name", "SHOPCAT6", "name",
                new String[]{"cat6Id"}, new String[]{"shopCat6Id"}, true, false);
    }

    /**
     * The name of shop category 7 shopCat7Id (SHOPCAT7).
     */
    public synchronized static TransformSupport PosShopCat7_Name() {
        // The same pattern for SHOPCAT7, with the organisation flag on.
        return new SimpleDatabasePostQuery("shopCat7Id", "shopCat7Name", "SHOPCAT7", "name",
                new String[]{"cat7Id"}, new String[]{"shopCat7Id"}, true, false);
    }

    /**
     * The name of shop category 8 shopCat8Id (SHOPCAT8).
     */
    public synchronized static TransformSupport PosShopCat8_Name() {
        // The same pattern for SHOPCAT8, with the organisation flag on.
        return new SimpleDatabasePostQuery("shopCat8Id", "shopCat8Name", "SHOPCAT8", "name",
                new String[]{"cat8Id"}, new String[]{"shopCat8Id"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName for collectionShopId, matched on shopId, per organisation.
     */
    public synchronized static TransformSupport PosShopMas_CollectionShopName() {
        return new SimpleDatabasePostQuery("collectionShopId", "collectionShopName", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"collectionShopId"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName for firstShopId into firstShopName.
     */
    public synchronized static TransformSupport PosShopMas_FirstShopName() {
        return new SimpleDatabasePostQuery("firstShopId", "firstShopName", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"firstShopId"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName for lastShopId into lastShopName.
     */
    public synchronized static TransformSupport PosShopMas_LastShopName() {
        return new SimpleDatabasePostQuery("lastShopId", "lastShopName", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"lastShopId"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName for refShopId into refShopName.
     */
    public synchronized static TransformSupport PosShopMas_RefShopName() {
        return new SimpleDatabasePostQuery("refShopId", "refShopName", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"refShopId"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName by shopId into shopName, per organisation.
     */
    public synchronized static TransformSupport PosShopMas_ShopName() {
        return new SimpleDatabasePostQuery("shopId", "shopName", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"shopId"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName for shopId1 into shopName1.
     */
    public synchronized static TransformSupport PosShopMas_ShopName1() {
        return new SimpleDatabasePostQuery("shopId1", "shopName1", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"shopId1"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName for shopId2 into shopName2.
     */
    public synchronized static TransformSupport PosShopMas_ShopName2() {
        return new SimpleDatabasePostQuery("shopId2", "shopName2", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"shopId2"}, true, false);
    }

    /**
     * POS_SHOP_MAS shopName for vipShopId into vipShopName.
     */
    public synchronized static TransformSupport PosShopMas_VipShopName() {
        return new SimpleDatabasePostQuery("vipShopId", "vipShopName", "POS_SHOP_MAS", "shopName",
                new String[]{"shopId"}, new String[]{"vipShopId"}, true, false);
    }

    /**
     * POS_SHOPTYPE_MAS name by shoptypeId, organisation flag off.
     */
    public synchronized static TransformSupport PosShoptypeMas_Name() {
        return new SimpleDatabasePostQuery("shoptypeId", "shoptypeName", "POS_SHOPTYPE_MAS", "name",
                new String[]{"shoptypeId"}, new String[]{"shoptypeId"}, false, false);
    }

    /**
     * POS_SUB_PAY_METHOD name by subPmId, per organisation.
     */
    public synchronized static TransformSupport PosSubPayMethod_Name() {
        return new SimpleDatabasePostQuery("subPmId", "subPmName", "POS_SUB_PAY_METHOD", "name",
                new String[]{"subPmId"}, new String[]{"subPmId"}, true, false);
    }

    /**
     * POS_VIP_CLASS className by classId into className, per organisation.
     */
    public synchronized static TransformSupport PosVipClass_ClassName() {
        return new SimpleDatabasePostQuery("classId", "className", "POS_VIP_CLASS", "className",
                new String[]{"classId"}, new String[]{"classId"}, true, false);
    }

    /**
     * POS_VIP_CLASS className for fromClassId into fromClassName.
     */
    public synchronized static TransformSupport PosVipClass_FromClassName() {
        return new SimpleDatabasePostQuery("fromClassId", "fromClassName", "POS_VIP_CLASS", "className",
                new String[]{"classId"}, new String[]{"fromClassId"}, true, false);
    }

    /**
     * POS_VIP_CLASS className for pbClassId into pbClassName.
     */
    public synchronized static TransformSupport PosVipClass_PbClassName() {
        return new SimpleDatabasePostQuery("pbClassId", "pbClassName", "POS_VIP_CLASS", "className",
                new String[]{"classId"}, new String[]{"pbClassId"}, true, false);
    }

    /**
     * POS_VIP_CLASS className for toClassId into toClassName.
     */
    public synchronized static TransformSupport PosVipClass_ToClassName() {
        return new SimpleDatabasePostQuery("toClassId", "toClassName", "POS_VIP_CLASS", "className",
                new String[]{"classId"}, new String[]{"toClassId"}, true, false);
    }

    /**
     * POS_VIP_CLASS className for topClassId into topClassName.
     */
    public synchronized static TransformSupport PosVipClass_TopClassName() {
        return new SimpleDatabasePostQuery("topClassId", "topClassName", "POS_VIP_CLASS", "className",
                new String[]{"classId"}, new String[]{"topClassId"}, true, false);
    }

    /**
     * POS_VIP_MAS name for familyVipId, matched on vipId, per organisation.
     */
    public synchronized static TransformSupport PosVipMas_FamilyVipName() {
        return new SimpleDatabasePostQuery("familyVipId", "familyVipName", "POS_VIP_MAS", "name",
                new String[]{"vipId"}, new String[]{"familyVipId"}, true, false);
    }

    /**
     * POS_VIP_MAS name by vipId into vipName, per organisation.
     */
    public synchronized static TransformSupport PosVipMas_Name() {
        return new SimpleDatabasePostQuery("vipId", "vipName", "POS_VIP_MAS", "name",
                new String[]{"vipId"}, new String[]{"vipId"}, true, false);
    }

    /**
     * PPTYPE name by pptypeId, per organisation.
     */
    public synchronized static TransformSupport Pptype_Name() {
        return new SimpleDatabasePostQuery("pptypeId", "pptypeName", "PPTYPE", "name",
                new String[]{"pptypeId"}, new String[]{"pptypeId"}, true, false);
    }

    /**
     * PROJ_PROGRESS_MAS name by progressId, organisation flag off.
     */
    public synchronized static TransformSupport ProjProgressMas_Name() {
        return new SimpleDatabasePostQuery("progressId", "progressName", "PROJ_PROGRESS_MAS", "name",
                new String[]{"progressId"}, new String[]{"progressId"}, false, false);
    }

    /**
     * PROJ_TESTING_MAS name by testingId, organisation flag off.
     */
    public synchronized static TransformSupport ProjTestingMas_Name() {
        return new SimpleDatabasePostQuery("testingId", "testingName", "PROJ_TESTING_MAS", "name",
                new String[]{"testingId"}, new String[]{"testingId"}, false, false);
    }

    /**
     * PROJMAS name for lineProjId, matched on projId, organisation flag off.
     */
    public synchronized static TransformSupport Projmas_LineProjName() {
        return new SimpleDatabasePostQuery("lineProjId", "lineProjName", "PROJMAS", "name",
                new String[]{"projId"}, new String[]{"lineProjId"}, false, false);
    }

    /**
     * PROJMAS name by projId into projName.
     */
    public synchronized static TransformSupport Projmas_Name() {
        return new SimpleDatabasePostQuery("projId", "projName", "PROJMAS", "name",
                new String[]{"projId"}, new String[]{"projId"}, false, false);
    }

    /**
     * PROJMAS name for oriProjId into oriProjName.
     */
    public synchronized static TransformSupport Projmas_OriProjName() {
        return new SimpleDatabasePostQuery("oriProjId", "oriProjName", "PROJMAS", "name",
                new String[]{"projId"}, new String[]{"oriProjId"}, false, false);
    }

    /**
     * PROPERTYMAS name by propertyId, per organisation, like the PROPERTYMAS list's ORG_ID clause.
     */
    public synchronized static TransformSupport Propertymas_Name() {
        return new SimpleDatabasePostQuery("propertyId", "propertyName", "PROPERTYMAS", "name",
                new String[]{"propertyId"}, new String[]{"propertyId"}, true, false);
    }

    /**
     * PROPERTYMAS name for refPropertyId into refPropertyName.
     */
    public synchronized static TransformSupport Propertymas_RefPropertyName() {
        return new SimpleDatabasePostQuery("refPropertyId", "refPropertyName", "PROPERTYMAS", "name",
                new String[]{"propertyId"}, new String[]{"refPropertyId"}, true, false);
    }

    /**
     * PURCAT1 name by purcat1Id, organisation flag off.
     */
    public synchronized static TransformSupport Purcat1_Name() {
        return new SimpleDatabasePostQuery("purcat1Id", "purcat1Name", "PURCAT1", "name",
                new String[]{"purcat1Id"}, new String[]{"purcat1Id"}, false, false);
    }

    /**
     * PURCAT2 name by purcat2Id, organisation flag off.
     */
    public synchronized static TransformSupport Purcat2_Name() {
        return new SimpleDatabasePostQuery("purcat2Id", "purcat2Name", "PURCAT2", "name",
                new String[]{"purcat2Id"}, new String[]{"purcat2Id"}, false, false);
    }

    /**
     * PURCAT3 name by purcat3Id, organisation flag off.
     */
    public synchronized static TransformSupport Purcat3_Name() {
        return new SimpleDatabasePostQuery("purcat3Id", "purcat3Name", "PURCAT3", "name",
                new String[]{"purcat3Id"}, new String[]{"purcat3Id"}, false, false);
    }

    /**
     * PURTYPE name by purtypeId, organisation flag off.
     */
    public synchronized static TransformSupport Purtype_Name() {
        return new SimpleDatabasePostQuery("purtypeId", "purtypeName", "PURTYPE", "name",
                new String[]{"purtypeId"}, new String[]{"purtypeId"}, false, false);
    }

    /**
     * QC name by qcId into qcName, organisation flag off, unlike Iqc_Name.
     */
    public synchronized static TransformSupport Qc_Name() {
        return new SimpleDatabasePostQuery("qcId", "qcName", "QC", "name",
                new String[]{"qcId"}, new String[]{"qcId"}, false, false);
    }

    /**
     * QCFAULT name by faultId, organisation flag off.
     */
    public synchronized static TransformSupport Qcfault_Name() {
        return new SimpleDatabasePostQuery("faultId", "faultName", "QCFAULT", "name",
                new String[]{"faultId"}, new String[]{"faultId"}, false, false);
    }

    /**
     * QCPROCESS name by processId, organisation flag off.
     */
    public synchronized static TransformSupport Qcprocess_Name() {
        return new SimpleDatabasePostQuery("processId", "processName", "QCPROCESS", "name",
                new String[]{"processId"}, new String[]{"processId"}, false, false);
    }

    /**
     * QTYAREA name by qtyareaId, organisation flag off.
     */
    public synchronized static TransformSupport Qtyarea_Name() {
        return new SimpleDatabasePostQuery("qtyareaId", "qtyareaName", "QTYAREA", "name",
                new String[]{"qtyareaId"}, new String[]{"qtyareaId"}, false, false);
    }

    /**
     * RENTALCHGMAS name by chgId into chgName, organisation flag off.
     */
    public synchronized static TransformSupport Rentalchgmas_Name() {
        return new SimpleDatabasePostQuery("chgId", "chgName", "RENTALCHGMAS", "name",
                new String[]{"chgId"}, new String[]{"chgId"}, false, false);
    }

    /**
     * RESOURCEMAS description by resourceId, per organisation.
     */
    public synchronized static TransformSupport Resourcemas_Description() {
        return new SimpleDatabasePostQuery("resourceId", "resourceDescription", "RESOURCEMAS", "description",
                new String[]{"resourceId"}, new String[]{"resourceId"}, true, false);
    }

    /**
     * Fills listPrice from the menu row, not a name, keyed by menuId, per organisation.
     */
    public synchronized static TransformSupport Restmenu_ListPrice() {
        return new SimpleDatabasePostQuery("menuId", "listPrice", "RESTMENU", "listPrice",
                new String[]{"menuId"}, new String[]{"menuId"}, true, false);
    }

    /**
     * RESTMENU menuName by menuId, per organisation.
     */
    public synchronized static TransformSupport Restmenu_Name() {
        return new SimpleDatabasePostQuery("menuId", "menuName", "RESTMENU", "menuName",
                new String[]{"menuId"}, new String[]{"menuId"}, true, false);
    }

    /**
     * Writes the menu's STK_ID into the block field stkId, which many STKMAS lookups here read as
     * their key.
     */
    public synchronized static TransformSupport Restmenu_StkId() {
        return new SimpleDatabasePostQuery("menuId", "stkId", "RESTMENU", "stkId",
                new String[]{"menuId"}, new String[]{"menuId"}, true, false);
    }

    /**
     * Writes the menu's UOM_ID into uomId, the key field Stkuom_Name reads.
     */
    public synchronized static TransformSupport Restmenu_UomId() {
        return new SimpleDatabasePostQuery("menuId", "uomId", "RESTMENU", "uomId",
                new String[]{"menuId"}, new String[]{"menuId"}, true, false);
    }

    /**
     * ROUTEMAS description by routeId, the same output field as Oroutemas_Description.
     */
    public synchronized static TransformSupport Routemas_Description() {
        return new SimpleDatabasePostQuery("routeId", "routeDescription", "ROUTEMAS", "description",
                new String[]{"routeId"}, new String[]{"routeId"}, false, false);
    }

    /**
     * SALESCAT1 name by salescat1Id, organisation flag off.
     */
    public synchronized static TransformSupport Salescat1_Name() {
        return new SimpleDatabasePostQuery("salescat1Id", "salescat1Name", "SALESCAT1", "name",
                new String[]{"salescat1Id"}, new String[]{"salescat1Id"}, false, false);
    }

    /**
     * salecat1Id, spelt without the s, is matched against SALESCAT1 salescat1Id and written to
     * salecat1Name.
     */
    public synchronized static TransformSupport Salescat1_Salecat1Name() {
        return new SimpleDatabasePostQuery("salecat1Id", "salecat1Name", "SALESCAT1", "name",
                new String[]{"salescat1Id"}, new String[]{"salecat1Id"}, false, false);
    }

    /**
     * SALESCAT2 name by salescat2Id, organisation flag off.
     */
    public synchronized static TransformSupport Salescat2_Name() {
        return new SimpleDatabasePostQuery("salescat2Id", "salescat2Name", "SALESCAT2", "name",
                new String[]{"salescat2Id"}, new String[]{"salescat2Id"}, false, false);
    }

    /**
     * salecat2Id against SALESCAT2 salescat2Id, written to salecat2Name.
     */
    public synchronized static TransformSupport Salescat2_Salecat2Name() {
        return new SimpleDatabasePostQuery("salecat2Id", "salecat2Name", "SALESCAT2", "name",
                new String[]{"salescat2Id"}, new String[]{"salecat2Id"}, false, false);
    }

    /**
     * SALESCAT3 name by salescat3Id, organisation flag off.
     */
    public synchronized static TransformSupport Salescat3_Name() {
        return new SimpleDatabasePostQuery("salescat3Id", "salescat3Name", "SALESCAT3", "name",
                new String[]{"salescat3Id"}, new String[]{"salescat3Id"}, false, false);
    }

    /**
     * salecat3Id against SALESCAT3 salescat3Id, written to salecat3Name.
     */
    public synchronized static TransformSupport Salescat3_Salecat3Name() {
        return new SimpleDatabasePostQuery("salecat3Id", "salecat3Name", "SALESCAT3", "name",
                new String[]{"salescat3Id"}, new String[]{"salecat3Id"}, false, false);
    }

    /**
     * SALETYPE name by saletypeId, organisation flag off.
     */
    public synchronized static TransformSupport Saletype_Name() {
        return new SimpleDatabasePostQuery("saletypeId", "saletypeName", "SALETYPE", "name",
                new String[]{"saletypeId"}, new String[]{"saletypeId"}, false, false);
    }

    /**
     * salepurSaletypeId against SALETYPE saletypeId, written to salepurName.
     */
    public synchronized static TransformSupport Saletype_SalepurName() {
        return new SimpleDatabasePostQuery("salepurSaletypeId", "salepurName", "SALETYPE", "name",
                new String[]{"saletypeId"}, new String[]{"salepurSaletypeId"}, false, false);
    }

    public synchronized static TransformSupport Sampletype_SaletypeName() {
        return new SimpleDatabasePostQuery("saletypeId", "saletypeName", "SAMPLETYPE", "name",
                new String[]{"sampletypeId"}, new String[]{"saletypeId"}, true, false);
    }

    /**
     * SBOOKMAS name by bookId, per organisation.
     */
    public synchronized static TransformSupport Sbookmas_Name() {
        return new SimpleDatabasePostQuery("bookId", "bookName", "SBOOKMAS", "name",
                new String[]{"bookId"}, new String[]{"bookId"}, true, false);
    }

    /**
     * SECTIONMAS name by sectionId, organisation flag off.
     */
    public synchronized static TransformSupport Sectionmas_Name() {
        return new SimpleDatabasePostQuery("sectionId", "sectionName", "SECTIONMAS", "name",
                new String[]{"sectionId"}, new String[]{"sectionId"}, false, false);
    }

    /**
     * daysegId against SEGDAY segdayId, written to daysegName.
     */
    public synchronized static TransformSupport Segday_DaysegName() {
        return new SimpleDatabasePostQuery("daysegId", "daysegName", "SEGDAY", "name",
                new String[]{"segdayId"}, new String[]{"daysegId"}, false, false);
    }

    /**
     * dsegId against SEGDISC segdiscId, written to dsegName.
     */
    public synchronized static TransformSupport Segdisc_DsegName() {
        return new SimpleDatabasePostQuery("dsegId", "dsegName", "SEGDISC", "name",
                new String[]{"segdiscId"}, new String[]{"dsegId"}, false, false);
    }

    /**
     * listpricePsegId against SEGPRICE segpriceId, written to listpricePsegName.
     */
    public synchronized static TransformSupport Segprice_ListpricePsegName() {
        return new SimpleDatabasePostQuery("listpricePsegId", "listpricePsegName", "SEGPRICE", "name",
                new String[]{"segpriceId"}, new String[]{"listpricePsegId"}, false, false);
    }

    /**
     * psegId against SEGPRICE segpriceId, written to psegName.
     */
    public synchronized static TransformSupport Segprice_PsegName() {
        return new SimpleDatabasePostQuery("psegId", "psegName", "SEGPRICE", "name",
                new String[]{"segpriceId"}, new String[]{"psegId"}, false, false);
    }

    /**
     * SHIFTMAS description by shiftId, per organisation.
     */
    public synchronized static TransformSupport Shiftmas_Description() {
        return new SimpleDatabasePostQuery("shiftId", "shiftDescription", "SHIFTMAS", "description",
                new String[]{"shiftId"}, new String[]{"shiftId"}, true, false);
    }

    /**
     * SHOPCAT1 by cat1Id with the organisation flag off; PosShopCat1_Name reads the same table
     * through shopCat1Id with the flag on.
     */
    public synchronized static TransformSupport Shopcat1_Name() {
        return new SimpleDatabasePostQuery("cat1Id", "cat1Name", "SHOPCAT1", "name",
                new String[]{"cat1Id"}, new String[]{"cat1Id"}, false, false);
    }

    /**
     * SHOPCAT2 by cat2Id into cat2Name, organisation flag off.
     */
    public synchronized static TransformSupport Shopcat2_Name() {
        return new SimpleDatabasePostQuery("cat2Id", "cat2Name", "SHOPCAT2", "name",
                new String[]{"cat2Id"}, new String[]{"cat2Id"}, false, false);
    }

    /**
     * SHOPCAT3 by cat3Id, the id field the SHOPCAT3 list selects, organisation flag off.
     */
    public synchronized static TransformSupport Shopcat3_Name() {
        return new SimpleDatabasePostQuery("cat3Id", "cat3Name", "SHOPCAT3", "name",
                new String[]{"cat3Id"}, new String[]{"cat3Id"}, false, false);
    }

    /**
     * SHOPCAT4 by cat4Id into cat4Name, organisation flag off.
     */
    public synchronized static TransformSupport Shopcat4_Name() {
        return new SimpleDatabasePostQuery("cat4Id", "cat4Name", "SHOPCAT4", "name",
                new String[]{"cat4Id"}, new String[]{"cat4Id"}, false, false);
    }

    /**
     * SHOPCAT5 by cat5Id into cat5Name, organisation flag off.
     */
    public synchronized static TransformSupport Shopcat5_Name() {
        return new SimpleDatabasePostQuery("cat5Id", "cat5Name", "SHOPCAT5", "name",
                new String[]{"cat5Id"}, new String[]{"cat5Id"}, false, false);
    }

    /**
     * SHOPCAT6 by cat6Id into cat6Name, organisation flag off.
     */
    public synchronized static TransformSupport Shopcat6_Name() {
        return new SimpleDatabasePostQuery("cat6Id", "cat6Name", "SHOPCAT6", "name",
                new String[]{"cat6Id"}, new String[]{"cat6Id"}, false, false);
    }

    /**
     * SHOPCAT7 by cat7Id into cat7Name, organisation flag off.
     */
    public synchronized static TransformSupport Shopcat7_Name() {
        return new SimpleDatabasePostQuery("cat7Id", "cat7Name", "SHOPCAT7", "name",
                new String[]{"cat7Id"}, new String[]{"cat7Id"}, false, false);
    }

    /**
     * SHOPCAT8 by cat8Id into cat8Name, organisation flag off.
     */
    public synchronized static TransformSupport Shopcat8_Name() {
        return new SimpleDatabasePostQuery("cat8Id", "cat8Name", "SHOPCAT8", "name",
                new String[]{"cat8Id"}, new String[]{"cat8Id"}, false, false);
    }

    /**
     * SKUMAS model by skuId into model, per organisation.
     */
    public synchronized static TransformSupport Skumas_Model() {
        return new SimpleDatabasePostQuery("skuId", "model", "SKUMAS", "model",
                new String[]{"skuId"}, new String[]{"skuId"}, true, false);
    }

    /**
     * SKUMAS name by skuId into skuName; Skumas_SkuName has identical arguments.
     */
    public synchronized static TransformSupport Skumas_Name() {
        return new SimpleDatabasePostQuery("skuId", "skuName", "SKUMAS", "name",
                new String[]{"skuId"}, new String[]{"skuId"}, true, false);
    }

    /**
     * The same arguments as Skumas_Name.
     */
    public synchronized static TransformSupport Skumas_SkuName() {
        return new SimpleDatabasePostQuery("skuId", "skuName", "SKUMAS", "name",
                new String[]{"skuId"}, new String[]{"skuId"}, true, false);
    }

    /**
     * SMTP_MAIL name by smtpMailId, organisation flag off.
     */
    public synchronized static TransformSupport SmtpMail_Name() {
        return new SimpleDatabasePostQuery("smtpMailId", "smtpMailName", "SMTP_MAIL", "name",
                new String[]{"smtpMailId"}, new String[]{"smtpMailId"}, false, false);
    }

    /**
     * STKATTR1 name by stkattr1Id, organisation flag off, unlike STKATTR2 to STKATTR5.
     */
    public synchronized static TransformSupport Stkattr1_Name() {
        return new SimpleDatabasePostQuery("stkattr1Id", "stkattr1Name", "STKATTR1", "name",
                new String[]{"stkattr1Id"}, new String[]{"stkattr1Id"}, false, false);
    }

    /**
     * STKATTR2 name by stkattr2Id, with the organisation flag on.
     */
    public synchronized static TransformSupport Stkattr2_Name() {
        return new SimpleDatabasePostQuery("stkattr2Id", "stkattr2Name", "STKATTR2", "name",
                new String[]{"stkattr2Id"}, new String[]{"stkattr2Id"}, true, false);
    }

    /**
     * Two keys: the block's stkattr3Id and stkattr3 must both match their columns in STKATTR3_DTL.
     */
    public synchronized static TransformSupport Stkattr3Dtl_Name() {
        return new SimpleDatabasePostQuery("stkattr3", "stkattr3Name", "STKATTR3_DTL", "name",
                new String[]{"stkattr3Id", "stkattr3"}, new String[]{"stkattr3Id", "stkattr3"}, false, false);
    }

    /**
     * stkattr3Id is kept as the first key while stkattr3New is matched against the stkattr3
     * column.
     */
    public synchronized static TransformSupport Stkattr3Dtl_Stkattr3NewName() {
        return new SimpleDatabasePostQuery("stkattr3New", "stkattr3NewName", "STKATTR3_DTL", "name",
                new String[]{"stkattr3Id", "stkattr3"}, new String[]{"stkattr3Id", "stkattr3New"}, false, false);
    }

    /**
     * stkattr3Id is kept as the first key while stkattr3Old is matched against the stkattr3
     * column.
     */
    public synchronized static TransformSupport Stkattr3Dtl_Stkattr3OldName() {
        return new SimpleDatabasePostQuery("stkattr3Old", "stkattr3OldName", "STKATTR3_DTL", "name",
                new String[]{"stkattr3Id", "stkattr3"}, new String[]{"stkattr3Id", "stkattr3Old"}, false, false);
    }

    /**
     * STKATTR3 name by stkattr3Id, per organisation.
     */
    public synchronized static TransformSupport Stkattr3_Name() {
        return new SimpleDatabasePostQuery("stkattr3Id", "stkattr3Name", "STKATTR3", "name",
                new String[]{"stkattr3Id"}, new String[]{"stkattr3Id"}, true, false);
    }

    /**
     * Two keys, stkattr4Id and stkattr4, both matched in STKATTR4_DTL.
     */
    public synchronized static TransformSupport Stkattr4Dtl_Name() {
        return new SimpleDatabasePostQuery("stkattr4", "stkattr4Name", "STKATTR4_DTL", "name",
                new String[]{"stkattr4Id", "stkattr4"}, new String[]{"stkattr4Id", "stkattr4"}, false, false);
    }

    /**
     * stkattr4Id plus stkattr4New matched against the stkattr4 column.
     */
    public synchronized static TransformSupport Stkattr4Dtl_Stkattr4NewName() {
        return new SimpleDatabasePostQuery("stkattr4New", "stkattr4NewName", "STKATTR4_DTL", "name",
                new String[]{"stkattr4Id", "stkattr4"}, new String[]{"stkattr4Id", "stkattr4New"}, false, false);
    }

    /**
     * stkattr4Id plus stkattr4Old matched against the stkattr4 column.
     */
    public synchronized static TransformSupport Stkattr4Dtl_Stkattr4OldName() {
        return new SimpleDatabasePostQuery("stkattr4Old", "stkattr4OldName", "STKATTR4_DTL", "name",
                new String[]{"stkattr4Id", "stkattr4"}, new String[]{"stkattr4Id", "stkattr4Old"}, false, false);
    }

    /**
     * STKATTR4 name by stkattr4Id, per organisation.
     */
    public synchronized static TransformSupport Stkattr4_Name() {
        return new SimpleDatabasePostQuery("stkattr4Id", "stkattr4Name", "STKATTR4", "name",
                new String[]{"stkattr4Id"}, new String[]{"stkattr4Id"}, true, false);
    }

    /**
     * Two keys, stkattr5Id and stkattr5, both matched in STKATTR5_DTL.
     */
    public synchronized static TransformSupport Stkattr5Dtl_Name() {
        return new SimpleDatabasePostQuery("stkattr5", "stkattr5Name", "STKATTR5_DTL", "name",
                new String[]{"stkattr5Id", "stkattr5"}, new String[]{"stkattr5Id", "stkattr5"}, false, false);
    }

    /**
     * stkattr5Id plus stkattr5New matched against the stkattr5 column.
     */
    public synchronized static TransformSupport Stkattr5Dtl_Stkattr5NewName() {
        return new SimpleDatabasePostQuery("stkattr5New", "stkattr5NewName", "STKATTR5_DTL", "name",
                new String[]{"stkattr5Id", "stkattr5"}, new String[]{"stkattr5Id", "stkattr5New"}, false, false);
    }

    /**
     * stkattr5Id plus stkattr5Old matched against the stkattr5 column.
     */
    public synchronized static TransformSupport Stkattr5Dtl_Stkattr5OldName() {
        return new SimpleDatabasePostQuery("stkattr5Old", "stkattr5OldName", "STKATTR5_DTL", "name",
                new String[]{"stkattr5Id", "stkattr5"}, new String[]{"stkattr5Id", "stkattr5Old"}, false, false);
    }

    /**
     * STKATTR5 name by stkattr5Id, per organisation.
     */
    public synchronized static TransformSupport Stkattr5_Name() {
        return new SimpleDatabasePostQuery("stkattr5Id", "stkattr5Name", "STKATTR5", "name",
                new String[]{"stkattr5Id"}, new String[]{"stkattr5Id"}, true, false);
    }

    /**
     * STKBRAND name by brandId into brandName, per organisation; StkmasBrand_BrandName reaches the
     * same field through the stock.
     */
    public synchronized static TransformSupport Stkbrand_Name() {
        return new SimpleDatabasePostQuery("brandId", "brandName", "STKBRAND", "name",
                new String[]{"brandId"}, new String[]{"brandId"}, true, false);
    }

    /**
     * STKCAT1 name by cat1Id into cat1Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat1_Name() {
        return new SimpleDatabasePostQuery("cat1Id", "cat1Name", "STKCAT1", "name",
                new String[]{"cat1Id"}, new String[]{"cat1Id"}, true, false);
    }

    /**
     * STKCAT2 name by cat2Id into cat2Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat2_Name() {
        return new SimpleDatabasePostQuery("cat2Id", "cat2Name", "STKCAT2", "name",
                new String[]{"cat2Id"}, new String[]{"cat2Id"}, true, false);
    }

    /**
     * STKCAT3 name by cat3Id into cat3Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat3_Name() {
        return new SimpleDatabasePostQuery("cat3Id", "cat3Name", "STKCAT3", "name",
                new String[]{"cat3Id"}, new String[]{"cat3Id"}, true, false);
    }

    /**
     * STKCAT4 name by cat4Id into cat4Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat4_Name() {
        return new SimpleDatabasePostQuery("cat4Id", "cat4Name", "STKCAT4", "name",
                new String[]{"cat4Id"}, new String[]{"cat4Id"}, true, false);
    }

    /**
     * STKCAT5 name by cat5Id into cat5Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat5_Name() {
        return new SimpleDatabasePostQuery("cat5Id", "cat5Name", "STKCAT5", "name",
                new String[]{"cat5Id"}, new String[]{"cat5Id"}, true, false);
    }

    /**
     * STKCAT6 name by cat6Id into cat6Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat6_Name() {
        return new SimpleDatabasePostQuery("cat6Id", "cat6Name", "STKCAT6", "name",
                new String[]{"cat6Id"}, new String[]{"cat6Id"}, true, false);
    }

    /**
     * STKCAT7 name by cat7Id into cat7Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat7_Name() {
        return new SimpleDatabasePostQuery("cat7Id", "cat7Name", "STKCAT7", "name",
                new String[]{"cat7Id"}, new String[]{"cat7Id"}, true, false);
    }

    /**
     * STKCAT8 name by cat8Id into cat8Name, per organisation.
     */
    public synchronized static TransformSupport Stkcat8_Name() {
        return new SimpleDatabasePostQuery("cat8Id", "cat8Name", "STKCAT8", "name",
                new String[]{"cat8Id"}, new String[]{"cat8Id"}, true, false);
    }

    /**
     * STKGL name by stkglId, per organisation.
     */
    public synchronized static TransformSupport Stkgl_Name() {
        return new SimpleDatabasePostQuery("stkglId", "stkglName", "STKGL", "name",
                new String[]{"stkglId"}, new String[]{"stkglId"}, true, false);
    }

    /**
     * STKHS name by hsId into hsName, organisation flag off.
     */
    public synchronized static TransformSupport Stkhs_Name() {
        return new SimpleDatabasePostQuery("hsId", "hsName", "STKHS", "name",
                new String[]{"hsId"}, new String[]{"hsId"}, false, false);
    }

    /**
     * The table's stkId column is paired with the block field stkIdMat, and stkattr1 with
     * stkattr1, so the attribute is looked up under the material stock.
     */
    public synchronized static TransformSupport StkmasAttr1_Name() {
        return new SimpleDatabasePostQuery("stkattr1", "stkattr1Name", "STKMAS_ATTR1", "name",
                new String[]{"stkId", "stkattr1"}, new String[]{"stkIdMat", "stkattr1"}, false, false);
    }

    /**
     * Here stkId is paired with stkId and stkattr1New with the stkattr1 column.
     */
    public synchronized static TransformSupport StkmasAttr1_Stkattr1NewName() {
        return new SimpleDatabasePostQuery("stkattr1New", "stkattr1NewName", "STKMAS_ATTR1", "name",
                new String[]{"stkId", "stkattr1"}, new String[]{"stkId", "stkattr1New"}, false, false);
    }

    /**
     * stkId paired with stkId, and stkattr1Old with the stkattr1 column.
     */
    public synchronized static TransformSupport StkmasAttr1_Stkattr1OldName() {
        return new SimpleDatabasePostQuery("stkattr1Old", "stkattr1OldName", "STKMAS_ATTR1", "name",
                new String[]{"stkId", "stkattr1"}, new String[]{"stkId", "stkattr1Old"}, false, false);
    }

    /**
     * stkIdMat is paired with STKMAS_ATTR2's stkId column and stkattr2 with stkattr2.
     */
    public synchronized static TransformSupport StkmasAttr2_Name() {
        return new SimpleDatabasePostQuery("stkattr2", "stkattr2Name", "STKMAS_ATTR2", "name",
                new String[]{"stkId", "stkattr2"}, new String[]{"stkIdMat", "stkattr2"}, false, false);
    }

    /**
     * stkId paired with stkId, and stkattr2New with the stkattr2 column.
     */
    public synchronized static TransformSupport StkmasAttr2_Stkattr2NewName() {
        return new SimpleDatabasePostQuery("stkattr2New", "stkattr2NewName", "STKMAS_ATTR2", "name",
                new String[]{"stkId", "stkattr2"}, new String[]{"stkId", "stkattr2New"}, false, false);
    }

    /**
     * stkId paired with stkId, and stkattr2Old with the stkattr2 column.
     */
    public synchronized static TransformSupport StkmasAttr2_Stkattr2OldName() {
        return new SimpleDatabasePostQuery("stkattr2Old", "stkattr2OldName", "STKMAS_ATTR2", "name",
                new String[]{"stkId", "stkattr2"}, new String[]{"stkId", "stkattr2Old"}, false, false);
    }

    /**
     * The name of the brand of the row's stock (stkId), through STKMAS.BRAND_ID.
     */
    public synchronized static TransformSupport StkmasBrand_BrandName() {
        // The derived table exposes STK_ID, ORG_ID and NAME. It joins each stock to the brand rows
        // with its BRAND_ID whose ORG_ID is null, empty or the stock's own, so the stkId key and
        // the organisation flag act on the stock's columns. This is one of the calls with the last
        // flag set.
        return new SimpleDatabasePostQuery("stkId", "brandName", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKBRAND X ON X.BRAND_ID = S.BRAND_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKBRAND_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 1 of the row's stock (stkId), through STKMAS.CAT1_ID.
     */
    public synchronized static TransformSupport StkmasCat1_Cat1Name() {
        // The same derived-table join as the brand lookup, matching STKCAT1 on CAT1_ID, aliased
        // STKCAT1_OF_STK.
        return new SimpleDatabasePostQuery("stkId", "cat1Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT1 X ON X.CAT1_ID = S.CAT1_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT1_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 2 of the row's stock (stkId), through STKMAS.CAT2_ID.
     */
    public synchronized static TransformSupport StkmasCat2_Cat2Name() {
        // The same join against STKCAT2 on CAT2_ID, written to cat2Name.
        return new SimpleDatabasePostQuery("stkId", "cat2Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT2 X ON X.CAT2_ID = S.CAT2_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT2_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 3 of the row's stock (stkId), through STKMAS.CAT3_ID.
     */
    public synchronized static TransformSupport StkmasCat3_Cat3Name() {
        // The same join against STKCAT3 on CAT3_ID, written to cat3Name.
        return new SimpleDatabasePostQuery("stkId", "cat3Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT3 X ON X.CAT3_ID = S.CAT3_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT3_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 4 of the row's stock (stkId), through STKMAS.CAT4_ID.
     */
    public synchronized static TransformSupport StkmasCat4_Cat4Name() {
        // The same join against STKCAT4 on CAT4_ID, written to cat4Name.
        return new SimpleDatabasePostQuery("stkId", "cat4Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT4 X ON X.CAT4_ID = S.CAT4_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT4_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 5 of the row's stock (stkId), through STKMAS.CAT5_ID.
     */
    public synchronized static TransformSupport StkmasCat5_Cat5Name() {
        // The same join against STKCAT5 on CAT5_ID, written to cat5Name.
        return new SimpleDatabasePostQuery("stkId", "cat5Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT5 X ON X.CAT5_ID = S.CAT5_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT5_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 6 of the row's stock (stkId), through STKMAS.CAT6_ID.
     */
    public synchronized static TransformSupport StkmasCat6_Cat6Name() {
        // The same join against STKCAT6 on CAT6_ID, written to cat6Name.
        return new SimpleDatabasePostQuery("stkId", "cat6Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT6 X ON X.CAT6_ID = S.CAT6_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT6_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 7 of the row's stock (stkId), through STKMAS.CAT7_ID.
     */
    public synchronized static TransformSupport StkmasCat7_Cat7Name() {
        // The same join against STKCAT7 on CAT7_ID, written to cat7Name.
        return new SimpleDatabasePostQuery("stkId", "cat7Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT7 X ON X.CAT7_ID = S.CAT7_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT7_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * The name of the category 8 of the row's stock (stkId), through STKMAS.CAT8_ID.
     */
    public synchronized static TransformSupport StkmasCat8_Cat8Name() {
        // The same join against STKCAT8 on CAT8_ID, written to cat8Name.
        return new SimpleDatabasePostQuery("stkId", "cat8Name", "(SELECT S.STK_ID, S.ORG_ID, X.NAME FROM STKMAS S JOIN STKCAT8 X ON X.CAT8_ID = S.CAT8_ID AND (X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = S.ORG_ID)) STKCAT8_OF_STK", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, true);
    }

    /**
     * refStkId is matched against STKMAS_CUST's custId column, with the name written to
     * refStkName, per organisation.
     */
    public synchronized static TransformSupport StkmasCust_RefStkName() {
        return new SimpleDatabasePostQuery("refStkId", "refStkName", "STKMAS_CUST", "name",
                new String[]{"custId"}, new String[]{"refStkId"}, true, false);
    }

    /**
     * The other-language name of stock stkId.
     */
    public synchronized static TransformSupport StkmasNamelang_NameLang() {
        // The same arguments as Stkmas_NameLang.
        return new SimpleDatabasePostQuery("stkId", "stkNameLang", "STKMAS", "nameLang",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.BRAND_ID of stock stkId (as brandId).
     */
    public synchronized static TransformSupport Stkmas_BrandId() {
        // Writes into brandId, the key field Stkbrand_Name reads.
        return new SimpleDatabasePostQuery("stkId", "brandId", "STKMAS", "brandId",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT1_ID of stock stkId (as cat1Id).
     */
    public synchronized static TransformSupport Stkmas_Cat1Id() {
        // Writes into cat1Id, the key field Stkcat1_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat1Id", "STKMAS", "cat1Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT2_ID of stock stkId (as cat2Id).
     */
    public synchronized static TransformSupport Stkmas_Cat2Id() {
        // Writes into cat2Id, the key field Stkcat2_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat2Id", "STKMAS", "cat2Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT3_ID of stock stkId (as cat3Id).
     */
    public synchronized static TransformSupport Stkmas_Cat3Id() {
        // Writes into cat3Id, the key field Stkcat3_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat3Id", "STKMAS", "cat3Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT4_ID of stock stkId (as cat4Id).
     */
    public synchronized static TransformSupport Stkmas_Cat4Id() {
        // Writes into cat4Id, the key field Stkcat4_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat4Id", "STKMAS", "cat4Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT5_ID of stock stkId (as cat5Id).
     */
    public synchronized static TransformSupport Stkmas_Cat5Id() {
        // Writes into cat5Id, the key field Stkcat5_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat5Id", "STKMAS", "cat5Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT6_ID of stock stkId (as cat6Id).
     */
    public synchronized static TransformSupport Stkmas_Cat6Id() {
        // Writes into cat6Id, the key field Stkcat6_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat6Id", "STKMAS", "cat6Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT7_ID of stock stkId (as cat7Id).
     */
    public synchronized static TransformSupport Stkmas_Cat7Id() {
        // Writes into cat7Id, the key field Stkcat7_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat7Id", "STKMAS", "cat7Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.CAT8_ID of stock stkId (as cat8Id).
     */
    public synchronized static TransformSupport Stkmas_Cat8Id() {
        // Writes into cat8Id, the key field Stkcat8_Name reads.
        return new SimpleDatabasePostQuery("stkId", "cat8Id", "STKMAS", "cat8Id",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS name for dlyChargeStkId1, matched on stkId, per organisation.
     */
    public synchronized static TransformSupport Stkmas_DlyChargeName1() {
        return new SimpleDatabasePostQuery("dlyChargeStkId1", "dlyChargeName1", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"dlyChargeStkId1"}, true, false);
    }

    /**
     * STKMAS name for dlyChargeStkId2 into dlyChargeName2.
     */
    public synchronized static TransformSupport Stkmas_DlyChargeName2() {
        return new SimpleDatabasePostQuery("dlyChargeStkId2", "dlyChargeName2", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"dlyChargeStkId2"}, true, false);
    }

    /**
     * STKMAS name for issueStkId into issueStkName.
     */
    public synchronized static TransformSupport Stkmas_IssueStkName() {
        return new SimpleDatabasePostQuery("issueStkId", "issueStkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"issueStkId"}, true, false);
    }

    /**
     * Shows the stock's lifecycleStart column, written to a field of the same name.
     */
    public synchronized static TransformSupport Stkmas_LifecycleStart() {
        return new SimpleDatabasePostQuery("stkId", "lifecycleStart", "STKMAS", "lifecycleStart",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS.MODEL of stock stkId (as model).
     */
    public synchronized static TransformSupport Stkmas_Model() {
        // Writes model, the same output field Skumas_Model fills from SKUMAS.
        return new SimpleDatabasePostQuery("stkId", "model", "STKMAS", "model",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS name by stkId into stkName; Stkmas_StkName has identical arguments.
     */
    public synchronized static TransformSupport Stkmas_Name() {
        return new SimpleDatabasePostQuery("stkId", "stkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * Shows STKMAS name1 for stkId, written to name1.
     */
    public synchronized static TransformSupport Stkmas_Name1() {
        return new SimpleDatabasePostQuery("stkId", "name1", "STKMAS", "name1",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * Shows STKMAS name2 for stkId, written to name2.
     */
    public synchronized static TransformSupport Stkmas_Name2() {
        return new SimpleDatabasePostQuery("stkId", "name2", "STKMAS", "name2",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * Shows STKMAS nameLang for stkId, written to stkNameLang.
     */
    public synchronized static TransformSupport Stkmas_NameLang() {
        return new SimpleDatabasePostQuery("stkId", "stkNameLang", "STKMAS", "nameLang",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS name for newStkId into newStkName.
     */
    public synchronized static TransformSupport Stkmas_NewStkName() {
        return new SimpleDatabasePostQuery("newStkId", "newStkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"newStkId"}, true, false);
    }

    /**
     * STKMAS name for oldStkId into oldStkName.
     */
    public synchronized static TransformSupport Stkmas_OldStkName() {
        return new SimpleDatabasePostQuery("oldStkId", "oldStkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"oldStkId"}, true, false);
    }

    /**
     * STKMAS name for planStkId into planStkName.
     */
    public synchronized static TransformSupport Stkmas_PlanStkName() {
        return new SimpleDatabasePostQuery("planStkId", "planStkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"planStkId"}, true, false);
    }

    /**
     * STKMAS name for refStkId into refStkName; StkmasCust_RefStkName fills the same field from
     * STKMAS_CUST.
     */
    public synchronized static TransformSupport Stkmas_RefStkName() {
        return new SimpleDatabasePostQuery("refStkId", "refStkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"refStkId"}, true, false);
    }

    /**
     * STKMAS nameLang for refStkId into refStkNameLang.
     */
    public synchronized static TransformSupport Stkmas_RefStkNameLang() {
        return new SimpleDatabasePostQuery("refStkId", "refStkNameLang", "STKMAS", "nameLang",
                new String[]{"stkId"}, new String[]{"refStkId"}, true, false);
    }

    /**
     * STKMAS model for rootStkId into rootStkModel.
     */
    public synchronized static TransformSupport Stkmas_RootStkModel() {
        return new SimpleDatabasePostQuery("rootStkId", "rootStkModel", "STKMAS", "model",
                new String[]{"stkId"}, new String[]{"rootStkId"}, true, false);
    }

    /**
     * STKMAS name for rootStkId into rootStkName.
     */
    public synchronized static TransformSupport Stkmas_RootStkName() {
        return new SimpleDatabasePostQuery("rootStkId", "rootStkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"rootStkId"}, true, false);
    }

    /**
     * STKMAS nameLang for rootStkId into rootStkNameLang.
     */
    public synchronized static TransformSupport Stkmas_RootStkNameLang() {
        return new SimpleDatabasePostQuery("rootStkId", "rootStkNameLang", "STKMAS", "nameLang",
                new String[]{"stkId"}, new String[]{"rootStkId"}, true, false);
    }

    /**
     * Shows the stock's statusFlg for stkId, per organisation.
     */
    public synchronized static TransformSupport Stkmas_StatusFlg() {
        return new SimpleDatabasePostQuery("stkId", "statusFlg", "STKMAS", "statusFlg",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * Shows the stock's stdCost for stkId, per organisation.
     */
    public synchronized static TransformSupport Stkmas_StdCost() {
        return new SimpleDatabasePostQuery("stkId", "stdCost", "STKMAS", "stdCost",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS model for stkIdAlt into stkAltModel.
     */
    public synchronized static TransformSupport Stkmas_StkAltModel() {
        return new SimpleDatabasePostQuery("stkIdAlt", "stkAltModel", "STKMAS", "model",
                new String[]{"stkId"}, new String[]{"stkIdAlt"}, true, false);
    }

    /**
     * STKMAS name for stkIdAlt into stkAltName.
     */
    public synchronized static TransformSupport Stkmas_StkAltName() {
        return new SimpleDatabasePostQuery("stkIdAlt", "stkAltName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"stkIdAlt"}, true, false);
    }

    /**
     * STKMAS nameLang for stkIdAlt into stkAltNameLang.
     */
    public synchronized static TransformSupport Stkmas_StkAltNameLang() {
        return new SimpleDatabasePostQuery("stkIdAlt", "stkAltNameLang", "STKMAS", "nameLang",
                new String[]{"stkId"}, new String[]{"stkIdAlt"}, true, false);
    }

    /**
     * STKMAS uomId for stkIdAlt into stkAltUomId.
     */
    public synchronized static TransformSupport Stkmas_StkAltUomId() {
        return new SimpleDatabasePostQuery("stkIdAlt", "stkAltUomId", "STKMAS", "uomId",
                new String[]{"stkId"}, new String[]{"stkIdAlt"}, true, false);
    }

    /**
     * STKMAS model for stkIdMat into stkMatModel.
     */
    public synchronized static TransformSupport Stkmas_StkMatModel() {
        return new SimpleDatabasePostQuery("stkIdMat", "stkMatModel", "STKMAS", "model",
                new String[]{"stkId"}, new String[]{"stkIdMat"}, true, false);
    }

    /**
     * STKMAS name for stkIdMat into stkMatName.
     */
    public synchronized static TransformSupport Stkmas_StkMatName() {
        return new SimpleDatabasePostQuery("stkIdMat", "stkMatName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"stkIdMat"}, true, false);
    }

    /**
     * STKMAS nameLang for stkIdMat into stkMatNameLang.
     */
    public synchronized static TransformSupport Stkmas_StkMatNameLang() {
        return new SimpleDatabasePostQuery("stkIdMat", "stkMatNameLang", "STKMAS", "nameLang",
                new String[]{"stkId"}, new String[]{"stkIdMat"}, true, false);
    }

    /**
     * STKMAS uomId for stkIdMat into stkMatUomId.
     */
    public synchronized static TransformSupport Stkmas_StkMatUomId() {
        return new SimpleDatabasePostQuery("stkIdMat", "stkMatUomId", "STKMAS", "uomId",
                new String[]{"stkId"}, new String[]{"stkIdMat"}, true, false);
    }

    /**
     * STKMAS model by stkId, written to stkModel rather than model as in Stkmas_Model.
     */
    public synchronized static TransformSupport Stkmas_StkModel() {
        return new SimpleDatabasePostQuery("stkId", "stkModel", "STKMAS", "model",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * The same arguments as Stkmas_Name.
     */
    public synchronized static TransformSupport Stkmas_StkName() {
        return new SimpleDatabasePostQuery("stkId", "stkName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMAS name for stkIdOld into stkOldName.
     */
    public synchronized static TransformSupport Stkmas_StkOldName() {
        return new SimpleDatabasePostQuery("stkIdOld", "stkOldName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"stkIdOld"}, true, false);
    }

    /**
     * The name of the product stock stkIdProd.
     */
    public synchronized static TransformSupport Stkmas_StkProdName() {
        // Per organisation, keyed on STKMAS stkId.
        return new SimpleDatabasePostQuery("stkIdProd", "stkProdName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"stkIdProd"}, true, false);
    }

    /**
     * The other-language name of the product stock stkIdProd.
     */
    public synchronized static TransformSupport Stkmas_StkProdNameLang() {
        // Per organisation, keyed on STKMAS stkId.
        return new SimpleDatabasePostQuery("stkIdProd", "stkProdNameLang", "STKMAS", "nameLang",
                new String[]{"stkId"}, new String[]{"stkIdProd"}, true, false);
    }

    /**
     * STKMAS name for stkIdRet into stkRetName.
     */
    public synchronized static TransformSupport Stkmas_StkRetName() {
        return new SimpleDatabasePostQuery("stkIdRet", "stkRetName", "STKMAS", "name",
                new String[]{"stkId"}, new String[]{"stkIdRet"}, true, false);
    }

    /**
     * STKMAS.UOM_ID of stock stkId (as uomId).
     */
    public synchronized static TransformSupport Stkmas_UomId() {
        // Writes into uomId, the key field Stkuom_Name reads; Restmenu_UomId also writes it.
        return new SimpleDatabasePostQuery("stkId", "uomId", "STKMAS", "uomId",
                new String[]{"stkId"}, new String[]{"stkId"}, true, false);
    }

    /**
     * STKMASPUR name by stkmaspurId, organisation flag off.
     */
    public synchronized static TransformSupport Stkmaspur_Name() {
        return new SimpleDatabasePostQuery("stkmaspurId", "stkmaspurName", "STKMASPUR", "name",
                new String[]{"stkmaspurId"}, new String[]{"stkmaspurId"}, false, false);
    }

    /**
     * STKMASSALE name by stkmassaleId, organisation flag off.
     */
    public synchronized static TransformSupport Stkmassale_Name() {
        return new SimpleDatabasePostQuery("stkmassaleId", "stkmassaleName", "STKMASSALE", "name",
                new String[]{"stkmassaleId"}, new String[]{"stkmassaleId"}, false, false);
    }

    /**
     * STKTAKEPLAN name by takeId into takeName, per organisation.
     */
    public synchronized static TransformSupport Stktakeplan_Name() {
        return new SimpleDatabasePostQuery("takeId", "takeName", "STKTAKEPLAN", "name",
                new String[]{"takeId"}, new String[]{"takeId"}, true, false);
    }

    /**
     * STKUOM name by uomId into uomName; Stkuom_UomName has identical arguments.
     */
    public synchronized static TransformSupport Stkuom_Name() {
        return new SimpleDatabasePostQuery("uomId", "uomName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"uomId"}, true, false);
    }

    /**
     * STKUOM name for puomId into puomName.
     */
    public synchronized static TransformSupport Stkuom_PuomName() {
        return new SimpleDatabasePostQuery("puomId", "puomName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"puomId"}, true, false);
    }

    /**
     * STKUOM name for purUomId, written to purUomIdName; Stkuom_PurUomName writes purUomName
     * instead.
     */
    public synchronized static TransformSupport Stkuom_PurUomIdName() {
        return new SimpleDatabasePostQuery("purUomId", "purUomIdName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"purUomId"}, true, false);
    }

    /**
     * The same lookup as Stkuom_PurUomIdName, written to purUomName.
     */
    public synchronized static TransformSupport Stkuom_PurUomName() {
        return new SimpleDatabasePostQuery("purUomId", "purUomName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"purUomId"}, true, false);
    }

    /**
     * STKUOM name for rptUomId into rptUomName.
     */
    public synchronized static TransformSupport Stkuom_RptUomName() {
        return new SimpleDatabasePostQuery("rptUomId", "rptUomName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"rptUomId"}, true, false);
    }

    /**
     * STKUOM name for suomId into suomName.
     */
    public synchronized static TransformSupport Stkuom_SuomName() {
        return new SimpleDatabasePostQuery("suomId", "suomName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"suomId"}, true, false);
    }

    /**
     * STKUOM name by uomId, written to uomIdName instead of uomName.
     */
    public synchronized static TransformSupport Stkuom_UomIdName() {
        return new SimpleDatabasePostQuery("uomId", "uomIdName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"uomId"}, true, false);
    }

    /**
     * The same arguments as Stkuom_Name.
     */
    public synchronized static TransformSupport Stkuom_UomName() {
        return new SimpleDatabasePostQuery("uomId", "uomName", "STKUOM", "name",
                new String[]{"uomId"}, new String[]{"uomId"}, true, false);
    }

    /**
     * STORECAT1 name by storecat1Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat1_Name() {
        return new SimpleDatabasePostQuery("storecat1Id", "storecat1Name", "STORECAT1", "name",
                new String[]{"storecat1Id"}, new String[]{"storecat1Id"}, false, false);
    }

    /**
     * STORECAT2 name by storecat2Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat2_Name() {
        return new SimpleDatabasePostQuery("storecat2Id", "storecat2Name", "STORECAT2", "name",
                new String[]{"storecat2Id"}, new String[]{"storecat2Id"}, false, false);
    }

    /**
     * STORECAT3 name by storecat3Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat3_Name() {
        return new SimpleDatabasePostQuery("storecat3Id", "storecat3Name", "STORECAT3", "name",
                new String[]{"storecat3Id"}, new String[]{"storecat3Id"}, false, false);
    }

    /**
     * STORECAT4 name by storecat4Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat4_Name() {
        return new SimpleDatabasePostQuery("storecat4Id", "storecat4Name", "STORECAT4", "name",
                new String[]{"storecat4Id"}, new String[]{"storecat4Id"}, false, false);
    }

    /**
     * STORECAT5 name by storecat5Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat5_Name() {
        return new SimpleDatabasePostQuery("storecat5Id", "storecat5Name", "STORECAT5", "name",
                new String[]{"storecat5Id"}, new String[]{"storecat5Id"}, false, false);
    }

    /**
     * STORECAT6 name by storecat6Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat6_Name() {
        return new SimpleDatabasePostQuery("storecat6Id", "storecat6Name", "STORECAT6", "name",
                new String[]{"storecat6Id"}, new String[]{"storecat6Id"}, false, false);
    }

    /**
     * STORECAT7 name by storecat7Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat7_Name() {
        return new SimpleDatabasePostQuery("storecat7Id", "storecat7Name", "STORECAT7", "name",
                new String[]{"storecat7Id"}, new String[]{"storecat7Id"}, false, false);
    }

    /**
     * STORECAT8 name by storecat8Id, organisation flag off.
     */
    public synchronized static TransformSupport Storecat8_Name() {
        return new SimpleDatabasePostQuery("storecat8Id", "storecat8Name", "STORECAT8", "name",
                new String[]{"storecat8Id"}, new String[]{"storecat8Id"}, false, false);
    }

    /**
     * STOREMAS name for consignmentStoreId, matched on storeId, per organisation.
     */
    public synchronized static TransformSupport Storemas_ConsignmentStoreName() {
        return new SimpleDatabasePostQuery("consignmentStoreId", "consignmentStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"consignmentStoreId"}, true, false);
    }

    /**
     * STOREMAS name for crossOrgStoreId into crossOrgStoreName, still filtered per organisation.
     */
    public synchronized static TransformSupport Storemas_CrossOrgStoreName() {
        return new SimpleDatabasePostQuery("crossOrgStoreId", "crossOrgStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"crossOrgStoreId"}, true, false);
    }

    /**
     * STOREMAS name for defStoreId into defStoreName.
     */
    public synchronized static TransformSupport Storemas_DefStoreName() {
        return new SimpleDatabasePostQuery("defStoreId", "defStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"defStoreId"}, true, false);
    }

    /**
     * STOREMAS name for distStoreId into distStoreName.
     */
    public synchronized static TransformSupport Storemas_DistStoreName() {
        return new SimpleDatabasePostQuery("distStoreId", "distStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"distStoreId"}, true, false);
    }

    /**
     * STOREMAS name for dtlStoreId into dtlStoreName.
     */
    public synchronized static TransformSupport Storemas_DtlStoreName() {
        return new SimpleDatabasePostQuery("dtlStoreId", "dtlStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"dtlStoreId"}, true, false);
    }

    /**
     * STOREMAS name for fromStoreId into fromStoreName.
     */
    public synchronized static TransformSupport Storemas_FromStoreName() {
        return new SimpleDatabasePostQuery("fromStoreId", "fromStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"fromStoreId"}, true, false);
    }

    /**
     * STOREMAS name for grabStoreId into grabStoreName.
     */
    public synchronized static TransformSupport Storemas_GrabStoreName() {
        return new SimpleDatabasePostQuery("grabStoreId", "grabStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"grabStoreId"}, true, false);
    }

    /**
     * STOREMAS name for intransitStoreId into intransitStoreName.
     */
    public synchronized static TransformSupport Storemas_IntransitStoreName() {
        return new SimpleDatabasePostQuery("intransitStoreId", "intransitStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"intransitStoreId"}, true, false);
    }

    /**
     * STOREMAS name by storeId into storeName; Storemas_StoreName has identical arguments.
     */
    public synchronized static TransformSupport Storemas_Name() {
        return new SimpleDatabasePostQuery("storeId", "storeName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"storeId"}, true, false);
    }

    /**
     * The same arguments as Storemas_Name.
     */
    public synchronized static TransformSupport Storemas_StoreName() {
        return new SimpleDatabasePostQuery("storeId", "storeName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"storeId"}, true, false);
    }

    /**
     * STOREMAS name for storeId1 into storeName1.
     */
    public synchronized static TransformSupport Storemas_StoreName1() {
        return new SimpleDatabasePostQuery("storeId1", "storeName1", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"storeId1"}, true, false);
    }

    /**
     * STOREMAS name for storeId2 into storeName2.
     */
    public synchronized static TransformSupport Storemas_StoreName2() {
        return new SimpleDatabasePostQuery("storeId2", "storeName2", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"storeId2"}, true, false);
    }

    /**
     * STOREMAS name for toStoreId into toStoreName.
     */
    public synchronized static TransformSupport Storemas_ToStoreName() {
        return new SimpleDatabasePostQuery("toStoreId", "toStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"toStoreId"}, true, false);
    }

    /**
     * STOREMAS name for wipStoreId into wipStoreName.
     */
    public synchronized static TransformSupport Storemas_WipStoreName() {
        return new SimpleDatabasePostQuery("wipStoreId", "wipStoreName", "STOREMAS", "name",
                new String[]{"storeId"}, new String[]{"wipStoreId"}, true, false);
    }

    /**
     * STORETYPE name by storetypeId, organisation flag off.
     */
    public synchronized static TransformSupport Storetype_Name() {
        return new SimpleDatabasePostQuery("storetypeId", "storetypeName", "STORETYPE", "name",
                new String[]{"storetypeId"}, new String[]{"storetypeId"}, false, false);
    }

    /**
     * SUPPLIER3PL name by supplier3plId, organisation flag off.
     */
    public synchronized static TransformSupport Supplier3pl_Name() {
        return new SimpleDatabasePostQuery("supplier3plId", "supplier3plName", "SUPPLIER3PL", "name",
                new String[]{"supplier3plId"}, new String[]{"supplier3plId"}, false, false);
    }

    /**
     * The e-mail address of supplier suppId (for requests for quotation).
     */
    public synchronized static TransformSupport SupplierRfq_EmailAddr() {
        // Shows the emailAddr column but writes it to the field email, per organisation.
        return new SimpleDatabasePostQuery("suppId", "email", "SUPPLIER", "emailAddr",
                new String[]{"suppId"}, new String[]{"suppId"}, true, false);
    }

    public synchronized static TransformSupport Supplier_HaulierName() {
        return new SimpleDatabasePostQuery("haulierId", "haulierName", "SUPPLIER", "name",
                new String[]{"suppliercatId"}, new String[]{"haulierId"}, true, false);
    }

    /**
     * The name of supplier suppId.
     */
    public synchronized static TransformSupport Supplier_Name() {
        // Per organisation; Csmas_SuppName writes the same suppName field from CSMAS.
        return new SimpleDatabasePostQuery("suppId", "suppName", "SUPPLIER", "name",
                new String[]{"suppId"}, new String[]{"suppId"}, true, false);
    }

    public synchronized static TransformSupport Supplier_ParentSuppName() {
        return new SimpleDatabasePostQuery("parentSuppId", "parentSuppName", "SUPPLIER", "name",
                new String[]{"suppliercatId"}, new String[]{"parentSuppId"}, true, false);
    }

    public synchronized static TransformSupport Supplier_PurAccName() {
        return new SimpleDatabasePostQuery("purAccId", "purAccName", "SUPPLIER", "name",
                new String[]{"suppliercatId"}, new String[]{"purAccId"}, true, false);
    }

    public synchronized static TransformSupport Supplier_Ref1() {
        return new SimpleDatabasePostQuery("suppliercatId", "ref1", "SUPPLIER", "ref1",
                new String[]{"suppliercatId"}, new String[]{"suppliercatId"}, true, false);
    }

    /**
     * SUPPLIERCAT name by suppliercatId, per organisation.
     */
    public synchronized static TransformSupport Suppliercat_Name() {
        return new SimpleDatabasePostQuery("suppliercatId", "suppliercatName", "SUPPLIERCAT", "name",
                new String[]{"suppliercatId"}, new String[]{"suppliercatId"}, true, false);
    }

    /**
     * SUPPLIERGROUP name by suppliergroupId, per organisation.
     */
    public synchronized static TransformSupport Suppliergroup_Name() {
        return new SimpleDatabasePostQuery("suppliergroupId", "suppliergroupName", "SUPPLIERGROUP", "name",
                new String[]{"suppliergroupId"}, new String[]{"suppliergroupId"}, true, false);
    }

    /**
     * SVTYPE name by svtypeId, per organisation.
     */
    public synchronized static TransformSupport Svtype_Name() {
        return new SimpleDatabasePostQuery("svtypeId", "svtypeName", "SVTYPE", "name",
                new String[]{"svtypeId"}, new String[]{"svtypeId"}, true, false);
    }

    /**
     * TABLEMAS name by tableId into tableName, organisation flag off.
     */
    public synchronized static TransformSupport Tablemas_Name() {
        return new SimpleDatabasePostQuery("tableId", "tableName", "TABLEMAS", "name",
                new String[]{"tableId"}, new String[]{"tableId"}, false, false);
    }

    /**
     * TRADE name by tradeId, organisation flag off.
     */
    public synchronized static TransformSupport Trade_Name() {
        return new SimpleDatabasePostQuery("tradeId", "tradeName", "TRADE", "name",
                new String[]{"tradeId"}, new String[]{"tradeId"}, false, false);
    }

    /**
     * TRANSPORT name by transportId, organisation flag off.
     */
    public synchronized static TransformSupport Transport_Name() {
        return new SimpleDatabasePostQuery("transportId", "transportName", "TRANSPORT", "name",
                new String[]{"transportId"}, new String[]{"transportId"}, false, false);
    }

    /**
     * TRUCKMAS name by truckId, organisation flag off.
     */
    public synchronized static TransformSupport Truckmas_Name() {
        return new SimpleDatabasePostQuery("truckId", "truckName", "TRUCKMAS", "name",
                new String[]{"truckId"}, new String[]{"truckId"}, false, false);
    }

    /**
     * VALAREA name by valareaId, per organisation.
     */
    public synchronized static TransformSupport Valarea_Name() {
        return new SimpleDatabasePostQuery("valareaId", "valareaName", "VALAREA", "name",
                new String[]{"valareaId"}, new String[]{"valareaId"}, true, false);
    }

    /**
     * VIP_EDUCATION name by educationId, with the organisation flag on, unlike the other VIP
     * profile lookups.
     */
    public synchronized static TransformSupport VipEducation_Name() {
        return new SimpleDatabasePostQuery("educationId", "educationName", "VIP_EDUCATION", "name",
                new String[]{"educationId"}, new String[]{"educationId"}, true, false);
    }

    /**
     * VIP_INCOME name by incomeId, organisation flag off.
     */
    public synchronized static TransformSupport VipIncome_Name() {
        return new SimpleDatabasePostQuery("incomeId", "incomeName", "VIP_INCOME", "name",
                new String[]{"incomeId"}, new String[]{"incomeId"}, false, false);
    }

    /**
     * VIP_MARRIAGE name by marriageId, organisation flag off.
     */
    public synchronized static TransformSupport VipMarriage_Name() {
        return new SimpleDatabasePostQuery("marriageId", "marriageName", "VIP_MARRIAGE", "name",
                new String[]{"marriageId"}, new String[]{"marriageId"}, false, false);
    }

    /**
     * VIP_OCCUPATION name by occupationId, organisation flag off.
     */
    public synchronized static TransformSupport VipOccupation_Name() {
        return new SimpleDatabasePostQuery("occupationId", "occupationName", "VIP_OCCUPATION", "name",
                new String[]{"occupationId"}, new String[]{"occupationId"}, false, false);
    }

    /**
     * VIP_PROFESSION name by professionId, organisation flag off.
     */
    public synchronized static TransformSupport VipProfession_Name() {
        return new SimpleDatabasePostQuery("professionId", "professionName", "VIP_PROFESSION", "name",
                new String[]{"professionId"}, new String[]{"professionId"}, false, false);
    }

    /**
     * The name of member category 1 self1Id (VIP_SELFMAS1).
     */
    public synchronized static TransformSupport VipSelfmas1_Name() {
        // Per organisation, like all eight VIP_SELFMAS lookups.
        return new SimpleDatabasePostQuery("self1Id", "self1Name", "VIP_SELFMAS1", "name",
                new String[]{"self1Id"}, new String[]{"self1Id"}, true, false);
    }

    /**
     * The name of member category 2 self2Id (VIP_SELFMAS2).
     */
    public synchronized static TransformSupport VipSelfmas2_Name() {
        // The same pattern for VIP_SELFMAS2 and self2Id.
        return new SimpleDatabasePostQuery("self2Id", "self2Name", "VIP_SELFMAS2", "name",
                new String[]{"self2Id"}, new String[]{"self2Id"}, true, false);
    }

    /**
     * The name of member category 3 self3Id (VIP_SELFMAS3).
     */
    public synchronized static TransformSupport VipSelfmas3_Name() {
        // The same pattern for VIP_SELFMAS3 and self3Id.
        return new SimpleDatabasePostQuery("self3Id", "self3Name", "VIP_SELFMAS3", "name",
                new String[]{"self3Id"}, new String[]{"self3Id"}, true, false);
    }

    /**
     * The name of member category 4 self4Id (VIP_SELFMAS4).
     */
    public synchronized static TransformSupport VipSelfmas4_Name() {
        // The same pattern for VIP_SELFMAS4 and self4Id.
        return new SimpleDatabasePostQuery("self4Id", "self4Name", "VIP_SELFMAS4", "name",
                new String[]{"self4Id"}, new String[]{"self4Id"}, true, false);
    }

    /**
     * The name of member category 5 self5Id (VIP_SELFMAS5).
     */
    public synchronized static TransformSupport VipSelfmas5_Name() {
        // The same pattern for VIP_SELFMAS5 and self5Id.
        return new SimpleDatabasePostQuery("self5Id", "self5Name", "VIP_SELFMAS5", "name",
                new String[]{"self5Id"}, new String[]{"self5Id"}, true, false);
    }

    /**
     * The name of member category 6 self6Id (VIP_SELFMAS6).
     */
    public synchronized static TransformSupport VipSelfmas6_Name() {
        // The same pattern for VIP_SELFMAS6 and self6Id.
        return new SimpleDatabasePostQuery("self6Id", "self6Name", "VIP_SELFMAS6", "name",
                new String[]{"self6Id"}, new String[]{"self6Id"}, true, false);
    }

    /**
     * The name of member category 7 self7Id (VIP_SELFMAS7).
     */
    public synchronized static TransformSupport VipSelfmas7_Name() {
        // The same pattern for VIP_SELFMAS7 and self7Id.
        return new SimpleDatabasePostQuery("self7Id", "self7Name", "VIP_SELFMAS7", "name",
                new String[]{"self7Id"}, new String[]{"self7Id"}, true, false);
    }

    /**
     * The name of member category 8 self8Id (VIP_SELFMAS8).
     */
    public synchronized static TransformSupport VipSelfmas8_Name() {
        // The same pattern for VIP_SELFMAS8 and self8Id.
        return new SimpleDatabasePostQuery("self8Id", "self8Name", "VIP_SELFMAS8", "name",
                new String[]{"self8Id"}, new String[]{"self8Id"}, true, false);
    }

    /**
     * VIP_SOURCE name by sourceId, organisation flag off.
     */
    public synchronized static TransformSupport VipSource_Name() {
        return new SimpleDatabasePostQuery("sourceId", "sourceName", "VIP_SOURCE", "name",
                new String[]{"sourceId"}, new String[]{"sourceId"}, false, false);
    }

    /**
     * VIP_SOURCE name for posSourceId, matched on sourceId, into posSourceName.
     */
    public synchronized static TransformSupport VipSource_PosSourceName() {
        return new SimpleDatabasePostQuery("posSourceId", "posSourceName", "VIP_SOURCE", "name",
                new String[]{"sourceId"}, new String[]{"posSourceId"}, false, false);
    }

    /**
     * The name of voucher type vouType.
     */
    public synchronized static TransformSupport Voutype_Name() {
        // Key column and field are both vouType; the output is voutypeName, in lower case, per
        // organisation.
        return new SimpleDatabasePostQuery("vouType", "voutypeName", "VOUTYPE", "name",
                new String[]{"vouType"}, new String[]{"vouType"}, true, false);
    }

    /**
     * WFCHECK name by checkId, organisation flag off.
     */
    public synchronized static TransformSupport Wfcheck_Name() {
        return new SimpleDatabasePostQuery("checkId", "checkName", "WFCHECK", "name",
                new String[]{"checkId"}, new String[]{"checkId"}, false, false);
    }

    /**
     * WFFUNC name by funcId into funcName, organisation flag off.
     */
    public synchronized static TransformSupport Wffunc_Name() {
        return new SimpleDatabasePostQuery("funcId", "funcName", "WFFUNC", "name",
                new String[]{"funcId"}, new String[]{"funcId"}, false, false);
    }

    /**
     * WFFUNC name for nodeFuncId into nodeFuncName.
     */
    public synchronized static TransformSupport Wffunc_NodeFuncName() {
        return new SimpleDatabasePostQuery("nodeFuncId", "nodeFuncName", "WFFUNC", "name",
                new String[]{"funcId"}, new String[]{"nodeFuncId"}, false, false);
    }

    /**
     * WFFUNC name for taskFuncId into taskFuncName.
     */
    public synchronized static TransformSupport Wffunc_TaskFuncName() {
        return new SimpleDatabasePostQuery("taskFuncId", "taskFuncName", "WFFUNC", "name",
                new String[]{"funcId"}, new String[]{"taskFuncId"}, false, false);
    }

    /**
     * WFMAS name by wfId into wfName, per organisation.
     */
    public synchronized static TransformSupport Wfmas_Name() {
        return new SimpleDatabasePostQuery("wfId", "wfName", "WFMAS", "name",
                new String[]{"wfId"}, new String[]{"wfId"}, true, false);
    }

    public synchronized static TransformSupport Wfnode_Name() {
        return new SimpleDatabasePostQuery("wfnodegroupId", "wfnodegroupName", "WFNODE", "name",
                new String[]{"wfnodegroupId"}, new String[]{"wfnodegroupId"}, true, false);
    }

    /**
     * WFNODEGROUP name by wfnodegroupId, per organisation; Wfnode_Name writes the same field from
     * WFNODE.
     */
    public synchronized static TransformSupport Wfnodegroup_Name() {
        return new SimpleDatabasePostQuery("wfnodegroupId", "wfnodegroupName", "WFNODEGROUP", "name",
                new String[]{"wfnodegroupId"}, new String[]{"wfnodegroupId"}, true, false);
    }

    /**
     * WFTASK name by taskId into taskName, per organisation.
     */
    public synchronized static TransformSupport Wftask_Name() {
        return new SimpleDatabasePostQuery("taskId", "taskName", "WFTASK", "name",
                new String[]{"taskId"}, new String[]{"taskId"}, true, false);
    }

    /**
     * WFTYPE name by typeId into typeName, organisation flag off.
     */
    public synchronized static TransformSupport Wftype_Name() {
        return new SimpleDatabasePostQuery("typeId", "typeName", "WFTYPE", "name",
                new String[]{"typeId"}, new String[]{"typeId"}, false, false);
    }

    /**
     * Shows the bin's remark column for whbinId, written to remark.
     */
    public synchronized static TransformSupport Whbinmas_Remark() {
        return new SimpleDatabasePostQuery("whbinId", "remark", "WHBINMAS", "remark",
                new String[]{"whbinId"}, new String[]{"whbinId"}, false, false);
    }

    /**
     * WHBINTYPE name by bintypeId, organisation flag off.
     */
    public synchronized static TransformSupport Whbintype_Name() {
        return new SimpleDatabasePostQuery("bintypeId", "bintypeName", "WHBINTYPE", "name",
                new String[]{"bintypeId"}, new String[]{"bintypeId"}, false, false);
    }

    /**
     * WHMAS name for defWhId, matched on whId, organisation flag off.
     */
    public synchronized static TransformSupport Whmas_DefWhName() {
        return new SimpleDatabasePostQuery("defWhId", "defWhName", "WHMAS", "name",
                new String[]{"whId"}, new String[]{"defWhId"}, false, false);
    }

    /**
     * WHMAS name by whId into whName.
     */
    public synchronized static TransformSupport Whmas_Name() {
        return new SimpleDatabasePostQuery("whId", "whName", "WHMAS", "name",
                new String[]{"whId"}, new String[]{"whId"}, false, false);
    }

    /**
     * WHMAS name for whId1 into whName1.
     */
    public synchronized static TransformSupport Whmas_WhName1() {
        return new SimpleDatabasePostQuery("whId1", "whName1", "WHMAS", "name",
                new String[]{"whId"}, new String[]{"whId1"}, false, false);
    }

    /**
     * WHMAS name for whId2 into whName2.
     */
    public synchronized static TransformSupport Whmas_WhName2() {
        return new SimpleDatabasePostQuery("whId2", "whName2", "WHMAS", "name",
                new String[]{"whId"}, new String[]{"whId2"}, false, false);
    }

    /**
     * WHMOVE name by whmoveId, organisation flag off.
     */
    public synchronized static TransformSupport Whmove_Name() {
        return new SimpleDatabasePostQuery("whmoveId", "whmoveName", "WHMOVE", "name",
                new String[]{"whmoveId"}, new String[]{"whmoveId"}, false, false);
    }

    /**
     * WHOWNER name by whownerId, organisation flag off.
     */
    public synchronized static TransformSupport Whowner_Name() {
        return new SimpleDatabasePostQuery("whownerId", "whownerName", "WHOWNER", "name",
                new String[]{"whownerId"}, new String[]{"whownerId"}, false, false);
    }

    /**
     * WHPACKAGE name by whpackageId, organisation flag off.
     */
    public synchronized static TransformSupport Whpackage_Name() {
        return new SimpleDatabasePostQuery("whpackageId", "whpackageName", "WHPACKAGE", "name",
                new String[]{"whpackageId"}, new String[]{"whpackageId"}, false, false);
    }

    /**
     * WHPACKTYPE name by whpacktypeId, organisation flag off.
     */
    public synchronized static TransformSupport Whpacktype_Name() {
        return new SimpleDatabasePostQuery("whpacktypeId", "whpacktypeName", "WHPACKTYPE", "name",
                new String[]{"whpacktypeId"}, new String[]{"whpacktypeId"}, false, false);
    }

    /**
     * defZoneId against WHZONEMAS whzoneId, with the organisation flag off; EpZone_DefZoneName
     * writes the same defZoneName from EP_ZONE.
     */
    public synchronized static TransformSupport Whzonemas_DefZoneName() {
        return new SimpleDatabasePostQuery("defZoneId", "defZoneName", "WHZONEMAS", "name",
                new String[]{"whzoneId"}, new String[]{"defZoneId"}, false, false);
    }

    /**
     * WHZONEMAS name by whzoneId, organisation flag off.
     */
    public synchronized static TransformSupport Whzonemas_Name() {
        return new SimpleDatabasePostQuery("whzoneId", "whzoneName", "WHZONEMAS", "name",
                new String[]{"whzoneId"}, new String[]{"whzoneId"}, false, false);
    }

    /**
     * WOTYPE description by wotypeId into wotypeDescription, organisation flag off.
     */
    public synchronized static TransformSupport Wotype_Description() {
        return new SimpleDatabasePostQuery("wotypeId", "wotypeDescription", "WOTYPE", "description",
                new String[]{"wotypeId"}, new String[]{"wotypeId"}, false, false);
    }
}
