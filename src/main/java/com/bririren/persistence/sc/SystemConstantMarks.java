/*
 * Builds TransformSupport objects from fixed pairs of table-name and column-name strings. Every
 * public static factory allocates a new DatabaseSystemConstant and hands it straight back. The
 * caller supplies nothing except in the final overload, which also forwards a caller's exclusion
 * set and a style-converted copy of the column name. The class has no fields, so the factories
 * share no data; they share only the class monitor, because each one is static synchronized and so
 * calls from different threads run one at a time. Each method name is the table string and the
 * column string in camel case, joined by an underscore, and no call order is required.
 */
package com.bririren.persistence.sc;

import com.bririren.framework.TransformSupport;
import com.bririren.persistence.StyleConvertor;

import java.util.Set;

// Factory methods that each return a DatabaseSystemConstant for a given table and column pair.
public class SystemConstantMarks {
    
    /**
     * Each call runs new, so two calls never return the same instance and identity comparisons
     * between them fail. OUTSTANDING is the column for about twenty ENQ tables in this class, so
     * only the table string tells those factories apart.
     */
    synchronized public static TransformSupport Enqpodist_Outstanding() {
        return new DatabaseSystemConstant("ENQPODIST","OUTSTANDING");
    }
    
    /**
     * TRANS_TYPE is also the column of GLDTL, ECORDERMAS, POSLINE and POSMAS. The name is derived
     * by camel-casing both strings: ENQPOS plus TRANS_TYPE gives Enqpos_TransType.
     */
    synchronized public static TransformSupport Enqpos_TransType() {
        return new DatabaseSystemConstant("ENQPOS","TRANS_TYPE");
    }
    
    /**
     * POINT_TYPE is also passed for VIPPOINT in Vippoint_PointType, so the column string alone
     * does not pick one factory; the table string does.
     */
    synchronized public static TransformSupport Enqposr_PointType() {
        return new DatabaseSystemConstant("ENQPOSR","POINT_TYPE");
    }
    
    /**
     * SRC_CODE is the column for six tables here: ENQPPCARD, ENQWHOUT, EPBDOC_IN, EPBDOC_OUT, PDLY
     * and PINVTSCHING. A search by column name therefore finds several factories.
     */
    synchronized public static TransformSupport Enqppcard_SrcCode() {
        return new DatabaseSystemConstant("ENQPPCARD","SRC_CODE");
    }
    
    /**
     * The column and naming pattern match Enqpo_Outstanding in the second alphabetical run; the
     * two differ only in the table string, ENQPR versus ENQPO.
     */
    synchronized public static TransformSupport Enqpr_Outstanding() {
        return new DatabaseSystemConstant("ENQPR","OUTSTANDING");
    }
    
    /**
     * ENQQUOT has two factories, this one and Enqquot_Outstanding. The same CONSIGNMENT_FLG and
     * OUTSTANDING pair recurs for ENQRFQ, ENQRNC, ENQRNCR, ENQRNS, ENQSA, ENQSO, ENQGR and ENQPO.
     */
    synchronized public static TransformSupport Enqquot_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQQUOT","CONSIGNMENT_FLG");
    }
    
    /**
     * The class keeps no cache, so every call here allocates. A caller that needs this constant
     * repeatedly can hold on to the returned reference instead of calling again.
     */
    synchronized public static TransformSupport Enqquot_Outstanding() {
        return new DatabaseSystemConstant("ENQQUOT","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqrfq_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRFQ","CONSIGNMENT_FLG");
    }
    
    /**
     * Paired with Enqrfq_ConsignmentFlg directly above. Both pass the literal ENQRFQ, so renaming
     * that table means changing both string literals.
     */
    synchronized public static TransformSupport Enqrfq_Outstanding() {
        return new DatabaseSystemConstant("ENQRFQ","OUTSTANDING");
    }
    
    /**
     * ENQRNC differs by one trailing letter from ENQRNCR in the next pair of factories. The
     * strings are passed exactly as written; nothing in this class normalises them.
     */
    synchronized public static TransformSupport Enqrnc_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRNC","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqrnc_Outstanding() {
        return new DatabaseSystemConstant("ENQRNC","OUTSTANDING");
    }
    
    /**
     * ENQRNCR gets the same two columns as ENQRNC, CONSIGNMENT_FLG and OUTSTANDING, each built by
     * its own factory.
     */
    synchronized public static TransformSupport Enqrncr_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRNCR","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqrncr_Outstanding() {
        return new DatabaseSystemConstant("ENQRNCR","OUTSTANDING");
    }
    
    /**
     * ENQRNS has both the consignment and outstanding columns, while ENQRNSR below has only
     * OUTSTANDING. No factory here pairs ENQRNSR with CONSIGNMENT_FLG.
     */
    synchronized public static TransformSupport Enqrns_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRNS","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqrns_Outstanding() {
        return new DatabaseSystemConstant("ENQRNS","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqrnsr_Outstanding() {
        return new DatabaseSystemConstant("ENQRNSR","OUTSTANDING");
    }
    
    /**
     * ENQSA follows the same two-column pattern as ENQSO further down: CONSIGNMENT_FLG here and
     * OUTSTANDING in Enqsa_Outstanding.
     */
    synchronized public static TransformSupport Enqsa_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQSA","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqsa_Outstanding() {
        return new DatabaseSystemConstant("ENQSA","OUTSTANDING");
    }
    
    /**
     * ENQSAMPLEI and ENQSAMPLER each have only an OUTSTANDING factory. Their table strings are ten
     * characters long and differ only in the last letter.
     */
    synchronized public static TransformSupport Enqsamplei_Outstanding() {
        return new DatabaseSystemConstant("ENQSAMPLEI","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsampler_Outstanding() {
        return new DatabaseSystemConstant("ENQSAMPLER","OUTSTANDING");
    }
    
    /**
     * BOOK_TYPE is also the column of Sbookingmas_BookType. ENQSBOOKING additionally has an
     * OUTSTANDING factory just below.
     */
    synchronized public static TransformSupport Enqsbooking_BookType() {
        return new DatabaseSystemConstant("ENQSBOOKING","BOOK_TYPE");
    }
    
    synchronized public static TransformSupport Enqsbooking_Outstanding() {
        return new DatabaseSystemConstant("ENQSBOOKING","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqscrnr_Outstanding() {
        return new DatabaseSystemConstant("ENQSCRNR","OUTSTANDING");
    }
    
    /**
     * ENQSO is one of nine tables with both CONSIGNMENT_FLG and OUTSTANDING factories. The methods
     * share no state, so removing either one leaves callers of the other unaffected.
     */
    synchronized public static TransformSupport Enqso_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQSO","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqso_Outstanding() {
        return new DatabaseSystemConstant("ENQSO","OUTSTANDING");
    }
    
    /**
     * ENQSP, ENQSQC and ENQSS, in this and the next two factories, each have only the OUTSTANDING
     * column in this class.
     */
    synchronized public static TransformSupport Enqsp_Outstanding() {
        return new DatabaseSystemConstant("ENQSP","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsqc_Outstanding() {
        return new DatabaseSystemConstant("ENQSQC","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqss_Outstanding() {
        return new DatabaseSystemConstant("ENQSS","OUTSTANDING");
    }
    
    /**
     * ENQSTKMAS takes LINE_TYPE and STATUS_FLG, the same column strings that Stkmas_LineType and
     * Stkmas_StatusFlg use for STKMAS. The table strings differ, so these are separate constants.
     */
    synchronized public static TransformSupport Enqstkmas_LineType() {
        return new DatabaseSystemConstant("ENQSTKMAS","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Enqstkmas_StatusFlg() {
        return new DatabaseSystemConstant("ENQSTKMAS","STATUS_FLG");
    }
    
    /**
     * This is the last OUTSTANDING factory in the first alphabetical run. Others, such as
     * Enqgr_Outstanding and Enqpo_Outstanding, sit in the second run, which restarts at Accmas.
     */
    synchronized public static TransformSupport Enqwgr_Outstanding() {
        return new DatabaseSystemConstant("ENQWGR","OUTSTANDING");
    }

    /**
     * SRC_APP_CODE is passed for ENQWHIN and ENQWHOUT. ENQWHOUT also has a plain SRC_CODE factory,
     * so those two column strings must not be swapped.
     */
    synchronized public static TransformSupport Enqwhin_SrcAppCode() {
        return new DatabaseSystemConstant("ENQWHIN","SRC_APP_CODE");
    }
    
    synchronized public static TransformSupport Enqwhout_SrcAppCode() {
        return new DatabaseSystemConstant("ENQWHOUT","SRC_APP_CODE");
    }
    
    synchronized public static TransformSupport Enqwhout_SrcCode() {
        return new DatabaseSystemConstant("ENQWHOUT","SRC_CODE");
    }
    
    /**
     * ENQWIP has two more factories far below, Enqwip_WoStatus and Enqwip_WoSubStatus. QTYCOMPARE
     * is also used for ENQWOFG, ENQWOMAT, INV_STORE_ATTR_VIEW and STKTAKELOCK.
     */
    synchronized public static TransformSupport Enqwip_Qtycompare() {
        return new DatabaseSystemConstant("ENQWIP","QTYCOMPARE");
    }
    
    synchronized public static TransformSupport Enqwofg_Qtycompare() {
        return new DatabaseSystemConstant("ENQWOFG","QTYCOMPARE");
    }
    
    synchronized public static TransformSupport Enqwomat_Qtycompare() {
        return new DatabaseSystemConstant("ENQWOMAT","QTYCOMPARE");
    }
    
    /**
     * The column string has no underscores, so the camel-case suffix has a single capital:
     * FINISHQTYGREATERTHANPLANQTY becomes Finishqtygreaterthanplanqty.
     */
    synchronized public static TransformSupport Enqwoopt_Finishqtygreaterthanplanqty() {
        return new DatabaseSystemConstant("ENQWOOPT","FINISHQTYGREATERTHANPLANQTY");
    }
    
    /**
     * A table string with an underscore gives a camel-cased prefix, so EP_ALERT becomes EpAlert.
     * EP_ALERT has two factories, this one and EpAlert_StatusFlg.
     */
    synchronized public static TransformSupport EpAlert_AlertType() {
        return new DatabaseSystemConstant("EP_ALERT","ALERT_TYPE");
    }
    
    synchronized public static TransformSupport EpAlert_StatusFlg() {
        return new DatabaseSystemConstant("EP_ALERT","STATUS_FLG");
    }
    
    /**
     * SET_FLG is the column for both EP_APP_SETTING and EP_SYS_SETTING (EpSysSetting_SetFlg); only
     * the table string separates them.
     */
    synchronized public static TransformSupport EpAppSetting_SetFlg() {
        return new DatabaseSystemConstant("EP_APP_SETTING","SET_FLG");
    }
    
    /**
     * EPBDOC_IN and EPBDOC_OUT each get ACC_TYPE and SRC_CODE. Their log tables, EPBDOC_INLOG and
     * EPBDOC_OUTLOG, get ACC_TYPE and STATUS_FLG instead of SRC_CODE.
     */
    synchronized public static TransformSupport EpbdocIn_AccType() {
        return new DatabaseSystemConstant("EPBDOC_IN","ACC_TYPE");
    }
    
    synchronized public static TransformSupport EpbdocIn_SrcCode() {
        return new DatabaseSystemConstant("EPBDOC_IN","SRC_CODE");
    }
    
    /**
     * EPBDOC_INLOG converts to EpbdocInlog: only the first letter after each underscore becomes
     * upper case, so INLOG becomes Inlog.
     */
    synchronized public static TransformSupport EpbdocInlog_AccType() {
        return new DatabaseSystemConstant("EPBDOC_INLOG","ACC_TYPE");
    }
    
    synchronized public static TransformSupport EpbdocInlog_StatusFlg() {
        return new DatabaseSystemConstant("EPBDOC_INLOG","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpbdocOut_AccType() {
        return new DatabaseSystemConstant("EPBDOC_OUT","ACC_TYPE");
    }
    
    synchronized public static TransformSupport EpbdocOut_SrcCode() {
        return new DatabaseSystemConstant("EPBDOC_OUT","SRC_CODE");
    }
    
    synchronized public static TransformSupport EpbdocOutlog_AccType() {
        return new DatabaseSystemConstant("EPBDOC_OUTLOG","ACC_TYPE");
    }
    
    synchronized public static TransformSupport EpbdocOutlog_StatusFlg() {
        return new DatabaseSystemConstant("EPBDOC_OUTLOG","STATUS_FLG");
    }
    
    /**
     * EPBMAS_SYNTBL has four flag columns in this class, EPBID_FLG, INOUT_FLG, REC_KEY_FLG and
     * SHARE_ORG_FLG, each with its own factory that builds a fresh object per call.
     */
    synchronized public static TransformSupport EpbmasSyntbl_EpbidFlg() {
        return new DatabaseSystemConstant("EPBMAS_SYNTBL","EPBID_FLG");
    }
    
    synchronized public static TransformSupport EpbmasSyntbl_InoutFlg() {
        return new DatabaseSystemConstant("EPBMAS_SYNTBL","INOUT_FLG");
    }
    
    synchronized public static TransformSupport EpbmasSyntbl_RecKeyFlg() {
        return new DatabaseSystemConstant("EPBMAS_SYNTBL","REC_KEY_FLG");
    }
    
    synchronized public static TransformSupport EpbmasSyntbl_ShareOrgFlg() {
        return new DatabaseSystemConstant("EPBMAS_SYNTBL","SHARE_ORG_FLG");
    }
    
    /**
     * The column here is STATUS, not STATUS_FLG. EPBSMSDTL, HH_SALE_MAS and WABALOG are the tables
     * in this class that use that shorter column string.
     */
    synchronized public static TransformSupport Epbsmsdtl_Status() {
        return new DatabaseSystemConstant("EPBSMSDTL","STATUS");
    }
    
    /**
     * EP_CHAT has three factories, STATUS_FLG, PRIORITY and VIEW_STATUS, listed here out of column
     * order. EP_CHAT_LOG is a separate table string with its own ACTION_TYPE factory.
     */
    synchronized public static TransformSupport EpChat_StatusFlg() {
        return new DatabaseSystemConstant("EP_CHAT","STATUS_FLG");
    }

    /**
     * PRIORITY is used by no other table here. PB_PRIORITY of PURPB_MAS and SALEPB_MAS is a
     * different, longer column string.
     */
    synchronized public static TransformSupport EpChat_Priority() {
        return new DatabaseSystemConstant("EP_CHAT","PRIORITY");
    }
    
    synchronized public static TransformSupport EpChat_ViewStatus() {
        return new DatabaseSystemConstant("EP_CHAT","VIEW_STATUS");
    }
    
    /**
     * ACTION_TYPE is also passed for EP_DOCTRACE and TRUCKNOTE_LOG in later factories.
     */
    synchronized public static TransformSupport EpChatLog_ActionType() {
        return new DatabaseSystemConstant("EP_CHAT_LOG","ACTION_TYPE");
    }
    
    synchronized public static TransformSupport EpCurrDtl_CurrType() {
        return new DatabaseSystemConstant("EP_CURR_DTL","CURR_TYPE");
    }
    
    synchronized public static TransformSupport EpDashboard_DashboardType() {
        return new DatabaseSystemConstant("EP_DASHBOARD","DASHBOARD_TYPE");
    }
    
    /**
     * EP_DEPT takes DEPT_TYPE and STATUS_FLG; the neighbouring EP_DIVISION takes only STATUS_FLG.
     */
    synchronized public static TransformSupport EpDept_DeptType() {
        return new DatabaseSystemConstant("EP_DEPT","DEPT_TYPE");
    }
    
    synchronized public static TransformSupport EpDept_StatusFlg() {
        return new DatabaseSystemConstant("EP_DEPT","STATUS_FLG");
    }
            
    synchronized public static TransformSupport EpDivision_StatusFlg() {
        return new DatabaseSystemConstant("EP_DIVISION","STATUS_FLG");
    }
    
    /**
     * GENDER is also the column of PosVipMas_Gender. EP_EMP additionally has a STATUS_FLG factory.
     */
    synchronized public static TransformSupport EpEmp_Gender() {
        return new DatabaseSystemConstant("EP_EMP","GENDER");
    }
    
    synchronized public static TransformSupport EpEmp_StatusFlg() {
        return new DatabaseSystemConstant("EP_EMP","STATUS_FLG");
    }
    
    /**
     * DEF_PB is shared with Customer_DefPb. EP_LOC also has STATUS_FLG and TIMEZONE factories just
     * below.
     */
    synchronized public static TransformSupport EpLoc_DefPb() {
        return new DatabaseSystemConstant("EP_LOC","DEF_PB");
    }
    
    synchronized public static TransformSupport EpLoc_StatusFlg() {
        return new DatabaseSystemConstant("EP_LOC","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpLoc_Timezone() {
        return new DatabaseSystemConstant("EP_LOC","TIMEZONE");
    }
    
    /**
     * This is the only EP_ORG factory, and ORG_ID appears for no other table in this class.
     */
    synchronized public static TransformSupport EpOrg_OrgId() {
        return new DatabaseSystemConstant("EP_ORG","ORG_ID");
    }
    
    /**
     * EP_RECURE has STATUS_FLG and TYPE. The one-word column TYPE gives the suffix Type, as in
     * EpRecure_Type.
     */
    synchronized public static TransformSupport EpRecure_StatusFlg() {
        return new DatabaseSystemConstant("EP_RECURE","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpRecure_Type() {
        return new DatabaseSystemConstant("EP_RECURE","TYPE");
    }
    
    /**
     * RPT_TYPE is one of the most repeated columns here. It is also used for GLBAL, BIINV,
     * CAGE_ITEM, CUSTOMER, ENQBOM, EXCEL_AUTOMAIL, SAGE_ITEM, STOREAGEENQ, STOREASAT,
     * SUPP_STATEMENT_SUM and TEMP_GL_TRBK.
     */
    synchronized public static TransformSupport EpRpt_RptType() {
        return new DatabaseSystemConstant("EP_RPT","RPT_TYPE");
    }
    
    synchronized public static TransformSupport EpSysSetting_SetFlg() {
        return new DatabaseSystemConstant("EP_SYS_SETTING","SET_FLG");
    }
    
    /**
     * EP_TAX has five factories in this block (TAX_CAT, TAX_FLG, TAX_MODE1, TAX_MODE2, TAX_TYPE)
     * and two more far below, EpTax_LhdnTaxCatId and EpTax_StatusFlg. The list is not grouped by
     * table.
     */
    synchronized public static TransformSupport EpTax_TaxCat() {
        return new DatabaseSystemConstant("EP_TAX","TAX_CAT");
    }
    
    /**
     * TAX_FLG is also passed with an empty table string by _TaxFlg near the end. The two factories
     * give different table arguments for the same column.
     */
    synchronized public static TransformSupport EpTax_TaxFlg() {
        return new DatabaseSystemConstant("EP_TAX","TAX_FLG");
    }
    
    /**
     * A trailing digit in the column is kept in the suffix: TAX_MODE1 becomes TaxMode1, and
     * TAX_MODE2 in the next factory becomes TaxMode2.
     */
    synchronized public static TransformSupport EpTax_TaxMode1() {
        return new DatabaseSystemConstant("EP_TAX","TAX_MODE1");
    }
    
    synchronized public static TransformSupport EpTax_TaxMode2() {
        return new DatabaseSystemConstant("EP_TAX","TAX_MODE2");
    }
    
    /**
     * TAX_TYPE is also used for TAXDTL in Taxdtl_TaxType.
     */
    synchronized public static TransformSupport EpTax_TaxType() {
        return new DatabaseSystemConstant("EP_TAX","TAX_TYPE");
    }
    
    synchronized public static TransformSupport EpTodo_DocStatus() {
        return new DatabaseSystemConstant("EP_TODO","DOC_STATUS");
    }
    
    synchronized public static TransformSupport EpTodo_StatusFlg() {
        return new DatabaseSystemConstant("EP_TODO","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpTodo_TodoType() {
        return new DatabaseSystemConstant("EP_TODO","TODO_TYPE");
    }   
    
    /**
     * EP_USER has two more factories in the second alphabetical run, EpUser_EmpLevel and
     * EpUser_StopEmpLevel.
     */
    synchronized public static TransformSupport EpUser_StatusFlg() {
        return new DatabaseSystemConstant("EP_USER","STATUS_FLG");
    }

    synchronized public static TransformSupport Equipmentmas_StatusFlg() {
        return new DatabaseSystemConstant("EQUIPMENTMAS","STATUS_FLG");
    }
    
    /**
     * In PARAM_DATATYPE, DATATYPE has no inner underscore, so the suffix is ParamDatatype with a
     * lower-case t.
     */
    synchronized public static TransformSupport ExcelFinanceParam_ParamDatatype() {
        return new DatabaseSystemConstant("EXCEL_FINANCE_PARAM","PARAM_DATATYPE");
    }

    /**
     * EXPCOST has four columns ending in DIS_TYPE: FOH_DIS_TYPE, LB_DIS_TYPE, OPT_DIS_TYPE and
     * VOH_DIS_TYPE, one factory each. DIS_TYPE on its own belongs to PURCHARGE_ORG and to
     * _DisType.
     */
    synchronized public static TransformSupport Expcost_FohDisType() {
        return new DatabaseSystemConstant("EXPCOST","FOH_DIS_TYPE");
    }
    
    synchronized public static TransformSupport Expcost_LbDisType() {
        return new DatabaseSystemConstant("EXPCOST","LB_DIS_TYPE");
    }
    
    synchronized public static TransformSupport Expcost_OptDisType() {
        return new DatabaseSystemConstant("EXPCOST","OPT_DIS_TYPE");
    }
    
    synchronized public static TransformSupport Expcost_VohDisType() {
        return new DatabaseSystemConstant("EXPCOST","VOH_DIS_TYPE");
    }
    
    synchronized public static TransformSupport Expdistmas_StatusFlg() {
        return new DatabaseSystemConstant("EXPDISTMAS","STATUS_FLG");
    }
    
    /**
     * LINE_TYPE is passed for many tables. FGRCHG and FGRLINE sit next to each other, but FGRLINE
     * uses FGR_TYPE rather than LINE_TYPE.
     */
    synchronized public static TransformSupport Fgrchg_LineType() {
        return new DatabaseSystemConstant("FGRCHG","LINE_TYPE");
    }

    synchronized public static TransformSupport Fgrline_FgrType() {
        return new DatabaseSystemConstant("FGRLINE","FGR_TYPE");
    }
    
    /**
     * FPERIOD appears here with OPEN_FLG and TAX_STATUS. It appears again in the second run with
     * AP_STATUS, AR_STATUS, GL_STATUS, INVENTORY_STATUS and POS_CUT_FLG, seven factories in all.
     */
    synchronized public static TransformSupport Fperiod_OpenFlg() {
        return new DatabaseSystemConstant("FPERIOD","OPEN_FLG");
    }
    
    synchronized public static TransformSupport Fperiod_TaxStatus() {
        return new DatabaseSystemConstant("FPERIOD","TAX_STATUS");
    }
    
    /**
     * A column prefix of L_ or R_ becomes a single capital in the suffix, so L_DRCR_FLG gives
     * LDrcrFlg. FRPTFORMAT, FRPTFORMATLINE and FRPTLINE each have an L and an R form.
     */
    synchronized public static TransformSupport Frptformat_LDrcrFlg() {
        return new DatabaseSystemConstant("FRPTFORMAT","L_DRCR_FLG");
    }

    synchronized public static TransformSupport Frptformat_RDrcrFlg() {
        return new DatabaseSystemConstant("FRPTFORMAT","R_DRCR_FLG");
    }
    
    /**
     * FRPTFORMATLINE has six factories, an L and an R version of each of ACC_TYPE, DRCR_FLG and
     * MOVE_FLG. Keeping the pairs adjacent shows at a glance whether a side is missing.
     */
    synchronized public static TransformSupport Frptformatline_LAccType() {
        return new DatabaseSystemConstant("FRPTFORMATLINE","L_ACC_TYPE");
    }

    synchronized public static TransformSupport Frptformatline_LDrcrFlg() {
        return new DatabaseSystemConstant("FRPTFORMATLINE","L_DRCR_FLG");
    }

    synchronized public static TransformSupport Frptformatline_LMoveFlg() {
        return new DatabaseSystemConstant("FRPTFORMATLINE","L_MOVE_FLG");
    }

    synchronized public static TransformSupport Frptformatline_RAccType() {
        return new DatabaseSystemConstant("FRPTFORMATLINE","R_ACC_TYPE");
    }

    synchronized public static TransformSupport Frptformatline_RDrcrFlg() {
        return new DatabaseSystemConstant("FRPTFORMATLINE","R_DRCR_FLG");
    }    

    synchronized public static TransformSupport Frptformatline_RMoveFlg() {
        return new DatabaseSystemConstant("FRPTFORMATLINE","R_MOVE_FLG");
    }

    /**
     * FRPTLINE has only the DRCR_FLG pair, not the ACC_TYPE or MOVE_FLG columns that
     * FRPTFORMATLINE has.
     */
    synchronized public static TransformSupport Frptline_LDrcrFlg() {
        return new DatabaseSystemConstant("FRPTLINE","L_DRCR_FLG");
    }
    
    synchronized public static TransformSupport Frptline_RDrcrFlg() {
        return new DatabaseSystemConstant("FRPTLINE","R_DRCR_FLG");
    }
    
    synchronized public static TransformSupport Frptmas_Type() {
        return new DatabaseSystemConstant("FRPTMAS","TYPE");
    }
    
    /**
     * ACC_TYPE is shared with ACCMAS and more than a dozen other tables in this class, so the
     * table string is what identifies this factory.
     */
    synchronized public static TransformSupport Glaccgroup_AccType() {
        return new DatabaseSystemConstant("GLACCGROUP","ACC_TYPE");
    }
    
    /**
     * GLBAL has a second factory, Glbal_AccLevel, in the second alphabetical run. Note ACC_LEVEL
     * there versus ACCLEVEL for ACCMAS in Accmas_Acclevel.
     */
    synchronized public static TransformSupport Glbal_RptType() {
        return new DatabaseSystemConstant("GLBAL","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Gldtl_TransType() {
        return new DatabaseSystemConstant("GLDTL","TRANS_TYPE");
    }

    /**
     * HX_ACC and HXACCMAS are separate table strings that share DOC_TYPE, HX_ACCTYPE and
     * PIC_DOC_TYPE. HXACCMAS adds ACT_TYPE and STATUS_FLG, and HX_ACC adds HX_STATUS.
     */
    synchronized public static TransformSupport HxAcc_DocType() {
        return new DatabaseSystemConstant("HX_ACC","DOC_TYPE");
    }

    /**
     * HX_ACCTYPE has only one underscore, so the suffix is HxAcctype with a lower-case t.
     */
    synchronized public static TransformSupport HxAcc_HxAcctype() {
        return new DatabaseSystemConstant("HX_ACC","HX_ACCTYPE");
    }
        
    synchronized public static TransformSupport HxAcc_HxStatus() {
        return new DatabaseSystemConstant("HX_ACC","HX_STATUS");
    }

    synchronized public static TransformSupport HxAcc_PicDocType() {
        return new DatabaseSystemConstant("HX_ACC","PIC_DOC_TYPE");
    }

    synchronized public static TransformSupport Hxaccmas_ActType() {
        return new DatabaseSystemConstant("HXACCMAS","ACT_TYPE");
    }
    
    synchronized public static TransformSupport Hxaccmas_DocType() {
        return new DatabaseSystemConstant("HXACCMAS","DOC_TYPE");
    }

    synchronized public static TransformSupport Hxaccmas_HxAcctype() {
        return new DatabaseSystemConstant("HXACCMAS","HX_ACCTYPE");
    }

    synchronized public static TransformSupport Hxaccmas_PicDocType() {
        return new DatabaseSystemConstant("HXACCMAS","PIC_DOC_TYPE");
    }

    synchronized public static TransformSupport Hxaccmas_StatusFlg() {
        return new DatabaseSystemConstant("HXACCMAS","STATUS_FLG");
    }

    /**
     * HH_SALE_MAS is listed after the HXACCMAS factories although HH sorts before HX. Finding a
     * factory by its position in the list is not reliable.
     */
    synchronized public static TransformSupport HhSaleMas_Status() {
        return new DatabaseSystemConstant("HH_SALE_MAS","STATUS");
    }

    /**
     * FILETYPE has no underscore, which gives Filetype. Compare APPAYBANK, whose column FILE_TYPE
     * gives FileType.
     */
    synchronized public static TransformSupport Iafmas_Filetype() {
        return new DatabaseSystemConstant("IAFMAS","FILETYPE");
    }

    /**
     * INVATTRREFMAS and INVREFMAS each have APP_CODE and TYPE factories. APP_CODE also appears for
     * SALETYPE_WF and SAST.
     */
    synchronized public static TransformSupport Invattrrefmas_AppCode() {
        return new DatabaseSystemConstant("INVATTRREFMAS","APP_CODE");
    }

    synchronized public static TransformSupport Invattrrefmas_Type() {
        return new DatabaseSystemConstant("INVATTRREFMAS","TYPE");
    }
    
    /**
     * MOVE_FLG is also the column of Whpostline_MoveFlg. The L_MOVE_FLG and R_MOVE_FLG columns of
     * FRPTFORMATLINE are different strings.
     */
    synchronized public static TransformSupport Invmove_MoveFlg() {
        return new DatabaseSystemConstant("INVMOVE","MOVE_FLG");
    }

    synchronized public static TransformSupport Invpostmas_StatusFlg() {
        return new DatabaseSystemConstant("INVPOSTMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invrefmas_AppCode() {
        return new DatabaseSystemConstant("INVREFMAS","APP_CODE");
    }

    synchronized public static TransformSupport Invrefmas_Type() {
        return new DatabaseSystemConstant("INVREFMAS","TYPE");
    }

    synchronized public static TransformSupport InvSegmas_SegFlg() {
        return new DatabaseSystemConstant("INV_SEGMAS","SEG_FLG");
    }

    /**
     * INV_STORE_ATTR and INV_STORE_ATTR_VIEW are distinct table strings. The view has QTYCOMPARE
     * here and INV_STATUS_FLG in the second run, while the base table has only STATUS_FLG.
     */
    synchronized public static TransformSupport InvStoreAttr_StatusFlg() {
        return new DatabaseSystemConstant("INV_STORE_ATTR","STATUS_FLG");
    }

    synchronized public static TransformSupport InvStoreAttrView_Qtycompare() {
        return new DatabaseSystemConstant("INV_STORE_ATTR_VIEW","QTYCOMPARE");
    }
    
    /**
     * TAKE_METHOD is also passed for STKTAKEPLAN. INVTAKEMAS has a further STATUS_FLG factory in
     * the second run.
     */
    synchronized public static TransformSupport Invtakemas_TakeMethod() {
        return new DatabaseSystemConstant("INVTAKEMAS","TAKE_METHOD");
    }

    /**
     * This is the only INVTAX factory. TWAMT has no underscore, so the suffix is Twamt.
     */
    synchronized public static TransformSupport Invtax_Twamt() {
        return new DatabaseSystemConstant("INVTAX","TWAMT");
    }
        
    /**
     * INVTRNTMAS appears again as Invtrntmas_StatusFlg in the second run, beside the other INVTRN
     * tables.
     */
    synchronized public static TransformSupport Invtrntmas_InvtrnFlg() {
        return new DatabaseSystemConstant("INVTRNTMAS","INVTRN_FLG");
    }
    
    /**
     * Alphabetical order restarts at this factory and runs to XposRegMas. A table can have entries
     * in both runs, as FPERIOD, EP_TAX, EP_USER and ENQWIP do. ACCMAS has five factories here.
     */
    synchronized public static TransformSupport Accmas_AccType() {
        return new DatabaseSystemConstant("ACCMAS","ACC_TYPE");
    }
    
    /**
     * ACCINDEX and ACCLEVEL have no inner underscore, so their suffixes are Accindex and Acclevel,
     * each with a single capital.
     */
    synchronized public static TransformSupport Accmas_Accindex() {
        return new DatabaseSystemConstant("ACCMAS","ACCINDEX");
    }
    
    synchronized public static TransformSupport Accmas_Acclevel() {
        return new DatabaseSystemConstant("ACCMAS","ACCLEVEL");
    }
    
    /**
     * DRCR_FLG without a side prefix appears for ACCMAS and TEMP_GL_TRBK. The FRPT tables use
     * L_DRCR_FLG and R_DRCR_FLG instead.
     */
    synchronized public static TransformSupport Accmas_DrcrFlg() {
        return new DatabaseSystemConstant("ACCMAS","DRCR_FLG");
    }
    
    synchronized public static TransformSupport Accmas_StatusFlg() {
        return new DatabaseSystemConstant("ACCMAS","STATUS_FLG");
    }
    
    /**
     * APINVMAS and ARINVMAS each have only a STATUS_FLG factory in this class.
     */
    synchronized public static TransformSupport Apinvmas_StatusFlg() {
        return new DatabaseSystemConstant("APINVMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Appaybank_FileType() {
        return new DatabaseSystemConstant("APPAYBANK","FILE_TYPE");
    }
    
    /**
     * APPAYBH has GENERATE_TYPE and TYPE; TYPE alone gives the suffix Type in Appaybh_Type.
     */
    synchronized public static TransformSupport Appaybh_GenerateType() {
        return new DatabaseSystemConstant("APPAYBH","GENERATE_TYPE");
    }
    
    synchronized public static TransformSupport Appaybh_Type() {
        return new DatabaseSystemConstant("APPAYBH","TYPE");
    }
    
    synchronized public static TransformSupport Arinvmas_StatusFlg() {
        return new DatabaseSystemConstant("ARINVMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Assetdepmas_StatusFlg() {
        return new DatabaseSystemConstant("ASSETDEPMAS","STATUS_FLG");
    }
    
    /**
     * ASSETGENLINE and ASSETMAS share DEPR_FLG, DEPR_TYPE and USAGE_CAT. ASSETMAS also has
     * STATUS_FLG, and ASSETGENMAS has only STATUS_FLG.
     */
    synchronized public static TransformSupport Assetgenline_DeprFlg() {
        return new DatabaseSystemConstant("ASSETGENLINE","DEPR_FLG");
    }
    
    synchronized public static TransformSupport Assetgenline_DeprType() {
        return new DatabaseSystemConstant("ASSETGENLINE","DEPR_TYPE");
    }
    
    synchronized public static TransformSupport Assetgenline_UsageCat() {
        return new DatabaseSystemConstant("ASSETGENLINE","USAGE_CAT");
    }
    
    synchronized public static TransformSupport Assetgenmas_StatusFlg() {
        return new DatabaseSystemConstant("ASSETGENMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Assetmas_DeprFlg() {
        return new DatabaseSystemConstant("ASSETMAS","DEPR_FLG");
    }
    
    synchronized public static TransformSupport Assetmas_DeprType() {
        return new DatabaseSystemConstant("ASSETMAS","DEPR_TYPE");
    }
    
    synchronized public static TransformSupport Assetmas_StatusFlg() {
        return new DatabaseSystemConstant("ASSETMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Assetmas_UsageCat() {
        return new DatabaseSystemConstant("ASSETMAS","USAGE_CAT");
    }
    
    /**
     * B2BMAS has PAYMENT_MODE, STATUS_FLG and TYPE. The digit in B2B stays in the prefix, giving
     * B2bmas.
     */
    synchronized public static TransformSupport B2bmas_PaymentMode() {
        return new DatabaseSystemConstant("B2BMAS","PAYMENT_MODE");
    }
    
    synchronized public static TransformSupport B2bmas_StatusFlg() {
        return new DatabaseSystemConstant("B2BMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport B2bmas_Type() {
        return new DatabaseSystemConstant("B2BMAS","TYPE");
    }
    
    /**
     * BANKLOAN and BANKLOANMAS are different table strings. BANKLOAN has only TYPE, while
     * BANKLOANMAS has LOAN_METHOD, LOAN_TYPE and STATUS_FLG.
     */
    synchronized public static TransformSupport Bankloan_Type() {
        return new DatabaseSystemConstant("BANKLOAN","TYPE");
    }
    
    synchronized public static TransformSupport Bankloanmas_LoanMethod() {
        return new DatabaseSystemConstant("BANKLOANMAS","LOAN_METHOD");
    }
    
    synchronized public static TransformSupport Bankloanmas_LoanType() {
        return new DatabaseSystemConstant("BANKLOANMAS","LOAN_TYPE");
    }
    
    synchronized public static TransformSupport Bankloanmas_StatusFlg() {
        return new DatabaseSystemConstant("BANKLOANMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Bankmasacc_BankType() {
        return new DatabaseSystemConstant("BANKMASACC","BANK_TYPE");
    }
    
    synchronized public static TransformSupport Bankrevmas_AccType() {
        return new DatabaseSystemConstant("BANKREVMAS","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Bankrevmas_StatusFlg() {
        return new DatabaseSystemConstant("BANKREVMAS","STATUS_FLG");
    }
    
    /**
     * BIDIST_VIEW and BIDIST are separate strings: the view gives KIT_FLG and the table gives
     * CUST_STATUS_FLG.
     */
    synchronized public static TransformSupport BidistView_KitFlg() {
        return new DatabaseSystemConstant("BIDIST_VIEW","KIT_FLG");
    }
    
    synchronized public static TransformSupport Bidist_CustStatusFlg() {
        return new DatabaseSystemConstant("BIDIST","CUST_STATUS_FLG");
    }
    
    synchronized public static TransformSupport Biinv_RptType() {
        return new DatabaseSystemConstant("BIINV","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Bintakemas_Type() {
        return new DatabaseSystemConstant("BINTAKEMAS","TYPE");
    }
    
    /**
     * BIPOS_VIEW has two status columns, SHOP_STATUS_FLG and STORE_STATUS_FLG, which differ only
     * in their first word.
     */
    synchronized public static TransformSupport BiposView_ShopStatusFlg() {
        return new DatabaseSystemConstant("BIPOS_VIEW","SHOP_STATUS_FLG");
    }
    
    synchronized public static TransformSupport BiposView_StoreStatusFlg() {
        return new DatabaseSystemConstant("BIPOS_VIEW","STORE_STATUS_FLG");
    }
    
    /**
     * BOMMAS and BOMMAT both have STATUS_FLG; BOMMAS adds BOM_TYPE and BOMMAT adds LINE_TYPE.
     */
    synchronized public static TransformSupport Bommas_BomType() {
        return new DatabaseSystemConstant("BOMMAS","BOM_TYPE");
    }
    
    synchronized public static TransformSupport Bommas_StatusFlg() {
        return new DatabaseSystemConstant("BOMMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Bommat_LineType() {
        return new DatabaseSystemConstant("BOMMAT","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Bommat_StatusFlg() {
        return new DatabaseSystemConstant("BOMMAT","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Bulletin_StatusFlg() {
        return new DatabaseSystemConstant("BULLETIN","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Bulletin_Type() {
        return new DatabaseSystemConstant("BULLETIN","TYPE");
    }
    
    /**
     * CAGE_ITEM and SAGE_ITEM differ in their first letter and share BANKREV_FLG and RPT_TYPE;
     * CAGE_ITEM also has EMP_TYPE.
     */
    synchronized public static TransformSupport CageItem_BankrevFlg() {
        return new DatabaseSystemConstant("CAGE_ITEM","BANKREV_FLG");
    }
    
    synchronized public static TransformSupport CageItem_EmpType() {
        return new DatabaseSystemConstant("CAGE_ITEM","EMP_TYPE");
    }
    
    synchronized public static TransformSupport CageItem_RptType() {
        return new DatabaseSystemConstant("CAGE_ITEM","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Cinvmas_StatusFlg() {
        return new DatabaseSystemConstant("CINVMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Contramas_StatusFlg() {
        return new DatabaseSystemConstant("CONTRAMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport CostDistribute_DistType() {
        return new DatabaseSystemConstant("COST_DISTRIBUTE","DIST_TYPE");
    }
    
    /**
     * COST_TYPE is also passed for STKMAS in Stkmas_CostType.
     */
    synchronized public static TransformSupport Costitem_CostType() {
        return new DatabaseSystemConstant("COSTITEM","COST_TYPE");
    }
    
    /**
     * CRMCAMPAIGN, CRMINDUSTRY, CRMLEAD_CONTACT and CRMOPP each have only STATUS_FLG in this
     * class.
     */
    synchronized public static TransformSupport Crmcampaign_StatusFlg() {
        return new DatabaseSystemConstant("CRMCAMPAIGN","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Crmindustry_StatusFlg() {
        return new DatabaseSystemConstant("CRMINDUSTRY","STATUS_FLG");
    }
    
    synchronized public static TransformSupport CrmleadContact_StatusFlg() {
        return new DatabaseSystemConstant("CRMLEAD_CONTACT","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Crmopp_StatusFlg() {
        return new DatabaseSystemConstant("CRMOPP","STATUS_FLG");
    }
    
    /**
     * CRN_TYPE is shared with SCRNMAS in Scrnmas_CrnType.
     */
    synchronized public static TransformSupport Crnmas_CrnType() {
        return new DatabaseSystemConstant("CRNMAS","CRN_TYPE");
    }
    
    /**
     * CSRLINE is the first of fourteen tables with both LINE_TYPE and UNIT_WEIGHT_UOM factories.
     * The others are DOLINE, GRLINE, INVLINE, INVTRNILINE, INVTRNLINE, INVTRNPLINE, INVTRNRLINE,
     * INVTRNTLINE, POCHGLINE, POLINE, RFQLINE, SOLINE and SPLINE.
     */
    synchronized public static TransformSupport Csrline_LineType() {
        return new DatabaseSystemConstant("CSRLINE","LINE_TYPE");
    }
    
    /**
     * UNIT_WEIGHT_UOM converts to UnitWeightUom; STKMAS uses the same column in
     * Stkmas_UnitWeightUom.
     */
    synchronized public static TransformSupport Csrline_UnitWeightUom() {
        return new DatabaseSystemConstant("CSRLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Csrmas_AccType() {
        return new DatabaseSystemConstant("CSRMAS","ACC_TYPE");
    }
    
    /**
     * CUSTOMER_ADDR, CUSTOMER_CONTACT and CUSTOMER are three table strings. CUSTOMER itself has
     * DEF_PB, RPT_TYPE, STATUS_FLG and TYPE.
     */
    synchronized public static TransformSupport CustomerAddr_StatusFlg() {
        return new DatabaseSystemConstant("CUSTOMER_ADDR","STATUS_FLG");
    }
    
    synchronized public static TransformSupport CustomerContact_StatusFlg() {
        return new DatabaseSystemConstant("CUSTOMER_CONTACT","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Customer_DefPb() {
        return new DatabaseSystemConstant("CUSTOMER","DEF_PB");
    }
    
    synchronized public static TransformSupport Customer_RptType() {
        return new DatabaseSystemConstant("CUSTOMER","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Customer_StatusFlg() {
        return new DatabaseSystemConstant("CUSTOMER","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Customer_Type() {
        return new DatabaseSystemConstant("CUSTOMER","TYPE");
    }
    
    /**
     * DATAPREPARE_MAS has SCH_MODE, SCH_TYPE and SRC_TYPE; SRC_TYPE also appears for WFMAS_NODE.
     */
    synchronized public static TransformSupport DataprepareMas_SchMode() {
        return new DatabaseSystemConstant("DATAPREPARE_MAS","SCH_MODE");
    }
    
    synchronized public static TransformSupport DataprepareMas_SchType() {
        return new DatabaseSystemConstant("DATAPREPARE_MAS","SCH_TYPE");
    }
    
    synchronized public static TransformSupport DataprepareMas_SrcType() {
        return new DatabaseSystemConstant("DATAPREPARE_MAS","SRC_TYPE");
    }
    
    /**
     * DEBITOR and DEBTOR are different table strings with different columns: STATUS_FLG here and
     * DEBTOR_STATUS_FLG in the next factory.
     */
    synchronized public static TransformSupport Debitor_StatusFlg() {
        return new DatabaseSystemConstant("DEBITOR","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Debtor_DebtorStatusFlg() {
        return new DatabaseSystemConstant("DEBTOR","DEBTOR_STATUS_FLG");
    }
    
    synchronized public static TransformSupport Deliveryzone_Type() {
        return new DatabaseSystemConstant("DELIVERYZONE","TYPE");
    }
    
    /**
     * DOCSTATUS, DOCSTATUSLOCK, DOCSTATUSLOCKQC and DOCSTATUSQC each pass only STATUS_FLG. Their
     * table strings are prefixes of one another, so each must be copied exactly.
     */
    synchronized public static TransformSupport Docstatus_StatusFlg() {
        return new DatabaseSystemConstant("DOCSTATUS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Docstatuslock_StatusFlg() {
        return new DatabaseSystemConstant("DOCSTATUSLOCK","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Docstatuslockqc_StatusFlg() {
        return new DatabaseSystemConstant("DOCSTATUSLOCKQC","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Docstatusqc_StatusFlg() {
        return new DatabaseSystemConstant("DOCSTATUSQC","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Doline_LineType() {
        return new DatabaseSystemConstant("DOLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Doline_UnitWeightUom() {
        return new DatabaseSystemConstant("DOLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Domas_StatusFlg() {
        return new DatabaseSystemConstant("DOMAS","STATUS_FLG");
    }
    
    /**
     * ECNMAS has ECN_FLG, ECN_MODE and ECN_TYPE, one factory each.
     */
    synchronized public static TransformSupport Ecnmas_EcnFlg() {
        return new DatabaseSystemConstant("ECNMAS","ECN_FLG");
    }
    
    synchronized public static TransformSupport Ecnmas_EcnMode() {
        return new DatabaseSystemConstant("ECNMAS","ECN_MODE");
    }
    
    synchronized public static TransformSupport Ecnmas_EcnType() {
        return new DatabaseSystemConstant("ECNMAS","ECN_TYPE");
    }
    
    /**
     * GRAB_TYPE belongs to both ECORDER_GRAB and ECORDER_GRABBED; ECORDER_GRAB also has
     * STATUS_FLG.
     */
    synchronized public static TransformSupport EcorderGrab_GrabType() {
        return new DatabaseSystemConstant("ECORDER_GRAB","GRAB_TYPE");
    }
    
    synchronized public static TransformSupport EcorderGrab_StatusFlg() {
        return new DatabaseSystemConstant("ECORDER_GRAB","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EcorderGrabbed_GrabType() {
        return new DatabaseSystemConstant("ECORDER_GRABBED","GRAB_TYPE");
    }
    
    synchronized public static TransformSupport EcorderlineDly_StatusFlg() {
        return new DatabaseSystemConstant("ECORDERLINE_DLY","STATUS_FLG");
    }
    
    /**
     * ECORDERMAS has five factories. DELIVERY_STATUS and PAYMENT_STATUS are also the columns of
     * Samas_DeliveryStatus and Samas_PaymentStatus.
     */
    synchronized public static TransformSupport Ecordermas_DeliveryStatus() {
        return new DatabaseSystemConstant("ECORDERMAS","DELIVERY_STATUS");
    }
    
    synchronized public static TransformSupport Ecordermas_DeliveryType() {
        return new DatabaseSystemConstant("ECORDERMAS","DELIVERY_TYPE");
    }
    
    /**
     * ORDER_TYPE is also passed for GORDERMAS, OJOBMAS and RECEIPTITEM.
     */
    synchronized public static TransformSupport Ecordermas_OrderType() {
        return new DatabaseSystemConstant("ECORDERMAS","ORDER_TYPE");
    }
    
    synchronized public static TransformSupport Ecordermas_PaymentStatus() {
        return new DatabaseSystemConstant("ECORDERMAS","PAYMENT_STATUS");
    }
    
    synchronized public static TransformSupport Ecordermas_TransType() {
        return new DatabaseSystemConstant("ECORDERMAS","TRANS_TYPE");
    }
    
    synchronized public static TransformSupport Ecrevmas_EcrevType() {
        return new DatabaseSystemConstant("ECREVMAS","ECREV_TYPE");
    }
    
    synchronized public static TransformSupport Enqbom_RptType() {
        return new DatabaseSystemConstant("ENQBOM","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Enqconsignmentdtl_StatusFlg() {
        return new DatabaseSystemConstant("ENQCONSIGNMENTDTL","STATUS_FLG");
    }
    
    /**
     * ENQDOC has LINE_TYPE and STATUS_FLG.
     */
    synchronized public static TransformSupport Enqdoc_LineType() {
        return new DatabaseSystemConstant("ENQDOC","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Enqdoc_StatusFlg() {
        return new DatabaseSystemConstant("ENQDOC","STATUS_FLG");
    }
    
    /**
     * DTL_STATUS_FLG is a different column string from STATUS_FLG, so this factory does not
     * duplicate any STATUS_FLG factory.
     */
    synchronized public static TransformSupport Enqecorder_DtlStatusFlg() {
        return new DatabaseSystemConstant("ENQECORDER","DTL_STATUS_FLG");
    }
    
    /**
     * This begins the second run's ENQ block. ENQGR, like ENQQUOT in the first run, has both
     * CONSIGNMENT_FLG and OUTSTANDING.
     */
    synchronized public static TransformSupport Enqgr_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQGR","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqgr_Outstanding() {
        return new DatabaseSystemConstant("ENQGR","OUTSTANDING");
    }
    
    /**
     * ENQINVCRN has only CONSIGNMENT_FLG, while ENQINVTRNI in the next factory has only
     * OUTSTANDING.
     */
    synchronized public static TransformSupport Enqinvcrn_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQINVCRN","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqinvtrni_Outstanding() {
        return new DatabaseSystemConstant("ENQINVTRNI","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqml_ItemStatusFlg() {
        return new DatabaseSystemConstant("ENQML","ITEM_STATUS_FLG");
    }
    
    /**
     * ENQPO has four factories: CONSIGNMENT_FLG, GRDATELATERTHANDLYDATE, OUTSTANDING and
     * SPDATELATERTHANDLYDATE.
     */
    synchronized public static TransformSupport Enqpo_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQPO","CONSIGNMENT_FLG");
    }
    
    /**
     * The column has no underscores, so the suffix keeps a single capital, as in
     * Enqwoopt_Finishqtygreaterthanplanqty.
     */
    synchronized public static TransformSupport Enqpo_Grdatelaterthandlydate() {
        return new DatabaseSystemConstant("ENQPO","GRDATELATERTHANDLYDATE");
    }
    
    synchronized public static TransformSupport Enqpo_Outstanding() {
        return new DatabaseSystemConstant("ENQPO","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqpo_Spdatelaterthandlydate() {
        return new DatabaseSystemConstant("ENQPO","SPDATELATERTHANDLYDATE");
    }
    
    /**
     * WO_STATUS and WO_SUB_STATUS differ from the WOMAS columns, which are STATUS_FLG and
     * SUB_STATUS. ENQWIP's QTYCOMPARE factory is in the first run.
     */
    synchronized public static TransformSupport Enqwip_WoStatus() {
        return new DatabaseSystemConstant("ENQWIP","WO_STATUS");
    }
    
    synchronized public static TransformSupport Enqwip_WoSubStatus() {
        return new DatabaseSystemConstant("ENQWIP","WO_SUB_STATUS");
    }
    
    synchronized public static TransformSupport EpAppPack_Type() {
        return new DatabaseSystemConstant("EP_APP_PACK","TYPE");
    }
    
    synchronized public static TransformSupport EpDoctrace_ActionType() {
        return new DatabaseSystemConstant("EP_DOCTRACE","ACTION_TYPE");
    }
    
    /**
     * This belongs with the EP_TAX factories in the first run. EP_TAX gets STATUS_FLG in the next
     * factory, giving seven EP_TAX factories in total.
     */
    synchronized public static TransformSupport EpTax_LhdnTaxCatId() {
        return new DatabaseSystemConstant("EP_TAX","LHDN_TAX_CAT_ID");
    }
    
    synchronized public static TransformSupport EpTax_StatusFlg() {
        return new DatabaseSystemConstant("EP_TAX","STATUS_FLG");
    }
    
    /**
     * EMP_LEVEL and STOP_EMP_LEVEL are separate columns of EP_USER. WFNODE has a START_EMP_LEVEL
     * column in Wfnode_StartEmpLevel.
     */
    synchronized public static TransformSupport EpUser_EmpLevel() {
        return new DatabaseSystemConstant("EP_USER","EMP_LEVEL");
    }
    
    synchronized public static TransformSupport EpUser_StopEmpLevel() {
        return new DatabaseSystemConstant("EP_USER","STOP_EMP_LEVEL");
    }
    
    /**
     * EPB_CHAT_LINE has CHAT_TYPE, REF_CHAT_TYPE and TYPE. EPB_CHAT_LINE converts to EpbChatLine,
     * unlike EPBMAS_SYNTBL, which becomes EpbmasSyntbl.
     */
    synchronized public static TransformSupport EpbChatLine_ChatType() {
        return new DatabaseSystemConstant("EPB_CHAT_LINE","CHAT_TYPE");
    }
    
    synchronized public static TransformSupport EpbChatLine_RefChatType() {
        return new DatabaseSystemConstant("EPB_CHAT_LINE","REF_CHAT_TYPE");
    }
    
    synchronized public static TransformSupport EpbChatLine_Type() {
        return new DatabaseSystemConstant("EPB_CHAT_LINE","TYPE");
    }
    
    synchronized public static TransformSupport EpbNcLog_StatusFlg() {
        return new DatabaseSystemConstant("EPB_NC_LOG","STATUS_FLG");
    }
    
    /**
     * EPBIMPSETUP_COL and EPBIMPSETUP are separate tables: the first uses COL_STATUS_FLG and the
     * second uses TYPE.
     */
    synchronized public static TransformSupport EpbimpsetupCol_ColStatusFlg() {
        return new DatabaseSystemConstant("EPBIMPSETUP_COL","COL_STATUS_FLG");
    }
    
    synchronized public static TransformSupport Epbimpsetup_Type() {
        return new DatabaseSystemConstant("EPBIMPSETUP","TYPE");
    }
    
    synchronized public static TransformSupport Epbstatus_StatusFlg() {
        return new DatabaseSystemConstant("EPBSTATUS","STATUS_FLG");
    }
    
    /**
     * EWALLET_DTL has EWALLET_TYPE and TYPE. The longer column must not be shortened to TYPE,
     * because that string belongs to the next factory.
     */
    synchronized public static TransformSupport EwalletDtl_EwalletType() {
        return new DatabaseSystemConstant("EWALLET_DTL","EWALLET_TYPE");
    }
    
    synchronized public static TransformSupport EwalletDtl_Type() {
        return new DatabaseSystemConstant("EWALLET_DTL","TYPE");
    }
    
    /**
     * EXCEL_AUTOMAIL has RPT_TYPE and STATUS_FLG. EXCEL_RPT_PARAM and EXCEL_FINANCE_PARAM are
     * separate table strings with one factory each.
     */
    synchronized public static TransformSupport ExcelAutomail_RptType() {
        return new DatabaseSystemConstant("EXCEL_AUTOMAIL","RPT_TYPE");
    }
    
    synchronized public static TransformSupport ExcelAutomail_StatusFlg() {
        return new DatabaseSystemConstant("EXCEL_AUTOMAIL","STATUS_FLG");
    }
    
    synchronized public static TransformSupport ExcelRptParam_ParamCondition() {
        return new DatabaseSystemConstant("EXCEL_RPT_PARAM","PARAM_CONDITION");
    }
    
    synchronized public static TransformSupport Foldermas_StatusFlg() {
        return new DatabaseSystemConstant("FOLDERMAS","STATUS_FLG");
    }
    
    /**
     * FORM_FIELD_META has COMPONENT_TYPE, LOV_TYPE and TABLE_NAME; TABLE_NAME here is a column
     * string passed like any other.
     */
    synchronized public static TransformSupport FormFieldMeta_ComponentType() {
        return new DatabaseSystemConstant("FORM_FIELD_META","COMPONENT_TYPE");
    }
    
    synchronized public static TransformSupport FormFieldMeta_LovType() {
        return new DatabaseSystemConstant("FORM_FIELD_META","LOV_TYPE");
    }
    
    synchronized public static TransformSupport FormFieldMeta_TableName() {
        return new DatabaseSystemConstant("FORM_FIELD_META","TABLE_NAME");
    }
    
    /**
     * The suffix starts with a lower-case f, unlike the rest of the class, even though the column
     * string FORM_TYPE is upper case. Callers must use the method name exactly as spelled.
     */
    synchronized public static TransformSupport FormMeta_formType() {
        return new DatabaseSystemConstant("FORM_META","FORM_TYPE");
    }
    
    /**
     * This is the second run of FPERIOD factories: AP_STATUS, AR_STATUS, GL_STATUS,
     * INVENTORY_STATUS and POS_CUT_FLG here, with OPEN_FLG and TAX_STATUS in the first run.
     */
    synchronized public static TransformSupport Fperiod_ApStatus() {
        return new DatabaseSystemConstant("FPERIOD","AP_STATUS");
    }
    
    synchronized public static TransformSupport Fperiod_ArStatus() {
        return new DatabaseSystemConstant("FPERIOD","AR_STATUS");
    }
    
    synchronized public static TransformSupport Fperiod_GlStatus() {
        return new DatabaseSystemConstant("FPERIOD","GL_STATUS");
    }
    
    synchronized public static TransformSupport Fperiod_InventoryStatus() {
        return new DatabaseSystemConstant("FPERIOD","INVENTORY_STATUS");
    }
    
    synchronized public static TransformSupport Fperiod_PosCutFlg() {
        return new DatabaseSystemConstant("FPERIOD","POS_CUT_FLG");
    }
    
    /**
     * ACC_LEVEL gives AccLevel, whereas the ACCMAS column ACCLEVEL gives Acclevel. The underscore
     * alone decides where the capital falls.
     */
    synchronized public static TransformSupport Glbal_AccLevel() {
        return new DatabaseSystemConstant("GLBAL","ACC_LEVEL");
    }
    
    /**
     * PACKING_TYPE is shared with Stkmas_PackingType.
     */
    synchronized public static TransformSupport Gorderline_PackingType() {
        return new DatabaseSystemConstant("GORDERLINE","PACKING_TYPE");
    }
    
    synchronized public static TransformSupport Gordermas_OrderType() {
        return new DatabaseSystemConstant("GORDERMAS","ORDER_TYPE");
    }
    
    synchronized public static TransformSupport Grline_LineType() {
        return new DatabaseSystemConstant("GRLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Grline_UnitWeightUom() {
        return new DatabaseSystemConstant("GRLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Grmas_StatusFlg() {
        return new DatabaseSystemConstant("GRMAS","STATUS_FLG");
    }
    
    /**
     * HS_EXEMPTION_LINE and HS_EXEMPTION each have only a STATUS_FLG factory.
     */
    synchronized public static TransformSupport HsExemptionLine_StatusFlg() {
        return new DatabaseSystemConstant("HS_EXEMPTION_LINE","STATUS_FLG");
    }
    
    synchronized public static TransformSupport HsExemption_StatusFlg() {
        return new DatabaseSystemConstant("HS_EXEMPTION","STATUS_FLG");
    }
    
    synchronized public static TransformSupport IngredientMas_Type() {
        return new DatabaseSystemConstant("INGREDIENT_MAS","TYPE");
    }
    
    /**
     * INR3PLLINE keeps its digit in the prefix as Inr3plline. It has LINE_TYPE but no
     * UNIT_WEIGHT_UOM factory, unlike most line tables here.
     */
    synchronized public static TransformSupport Inr3plline_LineType() {
        return new DatabaseSystemConstant("INR3PLLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Inr3plmas_StatusFlg() {
        return new DatabaseSystemConstant("INR3PLMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport InvStoreAttrView_InvStatusFlg() {
        return new DatabaseSystemConstant("INV_STORE_ATTR_VIEW","INV_STATUS_FLG");
    }
    
    /**
     * INVCLOSEMAS has CLOSE_TYPE and STATUS_FLG.
     */
    synchronized public static TransformSupport Invclosemas_CloseType() {
        return new DatabaseSystemConstant("INVCLOSEMAS","CLOSE_TYPE");
    }
    
    synchronized public static TransformSupport Invclosemas_StatusFlg() {
        return new DatabaseSystemConstant("INVCLOSEMAS","STATUS_FLG");
    }
    
    /**
     * INVINRLINE, like INR3PLLINE, has LINE_TYPE without UNIT_WEIGHT_UOM. INVINRMAS in the next
     * factory has STATUS_FLG.
     */
    synchronized public static TransformSupport Invinrline_LineType() {
        return new DatabaseSystemConstant("INVINRLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Invinrmas_StatusFlg() {
        return new DatabaseSystemConstant("INVINRMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invline_LineType() {
        return new DatabaseSystemConstant("INVLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Invline_UnitWeightUom() {
        return new DatabaseSystemConstant("INVLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Invmas_StatusFlg() {
        return new DatabaseSystemConstant("INVMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invtakemas_StatusFlg() {
        return new DatabaseSystemConstant("INVTAKEMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invtakeslipmas_Type() {
        return new DatabaseSystemConstant("INVTAKESLIPMAS","TYPE");
    }
    
    /**
     * The INVTRN tables come in pairs: INVTRNILINE/INVTRNIMAS, INVTRNLINE/INVTRNMAS,
     * INVTRNPLINE/INVTRNPMAS, INVTRNRLINE/INVTRNRMAS and INVTRNTLINE/INVTRNTMAS. Each LINE table
     * has LINE_TYPE and UNIT_WEIGHT_UOM, and each MAS table has STATUS_FLG.
     */
    synchronized public static TransformSupport Invtrniline_LineType() {
        return new DatabaseSystemConstant("INVTRNILINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Invtrniline_UnitWeightUom() {
        return new DatabaseSystemConstant("INVTRNILINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Invtrnimas_StatusFlg() {
        return new DatabaseSystemConstant("INVTRNIMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invtrnline_LineType() {
        return new DatabaseSystemConstant("INVTRNLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Invtrnline_UnitWeightUom() {
        return new DatabaseSystemConstant("INVTRNLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Invtrnmas_StatusFlg() {
        return new DatabaseSystemConstant("INVTRNMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invtrnpline_LineType() {
        return new DatabaseSystemConstant("INVTRNPLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Invtrnpline_UnitWeightUom() {
        return new DatabaseSystemConstant("INVTRNPLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Invtrnpmas_StatusFlg() {
        return new DatabaseSystemConstant("INVTRNPMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invtrnrline_LineType() {
        return new DatabaseSystemConstant("INVTRNRLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Invtrnrline_UnitWeightUom() {
        return new DatabaseSystemConstant("INVTRNRLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Invtrnrmas_StatusFlg() {
        return new DatabaseSystemConstant("INVTRNRMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invtrntline_LineType() {
        return new DatabaseSystemConstant("INVTRNTLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Invtrntline_UnitWeightUom() {
        return new DatabaseSystemConstant("INVTRNTLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Invtrntmas_StatusFlg() {
        return new DatabaseSystemConstant("INVTRNTMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Invvaluemas_AdjType() {
        return new DatabaseSystemConstant("INVVALUEMAS","ADJ_TYPE");
    }
    
    synchronized public static TransformSupport Invvaluemas_StatusFlg() {
        return new DatabaseSystemConstant("INVVALUEMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport JobtypeChk_ChkType() {
        return new DatabaseSystemConstant("JOBTYPE_CHK","CHK_TYPE");
    }
    
    synchronized public static TransformSupport Kcline_StatusFlg() {
        return new DatabaseSystemConstant("KCLINE","STATUS_FLG");
    }
    
    /**
     * KITMAS has KIT_PRICE_FLG, KIT_QTY_FLG and LINE_TYPE.
     */
    synchronized public static TransformSupport Kitmas_KitPriceFlg() {
        return new DatabaseSystemConstant("KITMAS","KIT_PRICE_FLG");
    }
    
    synchronized public static TransformSupport Kitmas_KitQtyFlg() {
        return new DatabaseSystemConstant("KITMAS","KIT_QTY_FLG");
    }
    
    synchronized public static TransformSupport Kitmas_LineType() {
        return new DatabaseSystemConstant("KITMAS","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Lettertype_LetterType() {
        return new DatabaseSystemConstant("LETTERTYPE","LETTER_TYPE");
    }
    
    /**
     * LINETYPEINV, LINETYPEMAT, LINETYPEPUR, LINETYPESD and LINETYPESDA all pass LINE_TYPE.
     * LINETYPESD is a prefix of LINETYPESDA, so the last letter matters.
     */
    synchronized public static TransformSupport Linetypeinv_LineType() {
        return new DatabaseSystemConstant("LINETYPEINV","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Linetypemat_LineType() {
        return new DatabaseSystemConstant("LINETYPEMAT","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Linetypepur_LineType() {
        return new DatabaseSystemConstant("LINETYPEPUR","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Linetypesd_LineType() {
        return new DatabaseSystemConstant("LINETYPESD","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Linetypesda_LineType() {
        return new DatabaseSystemConstant("LINETYPESDA","LINE_TYPE");
    }
    
    /**
     * MALLSETLINE has LINE_SIGN and LINE_TYPE; MALLSETMAS has STATUS_FLG.
     */
    synchronized public static TransformSupport Mallsetline_LineSign() {
        return new DatabaseSystemConstant("MALLSETLINE","LINE_SIGN");
    }
    
    synchronized public static TransformSupport Mallsetline_LineType() {
        return new DatabaseSystemConstant("MALLSETLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Mallsetmas_StatusFlg() {
        return new DatabaseSystemConstant("MALLSETMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Marking_StatusFlg() {
        return new DatabaseSystemConstant("MARKING","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Miscmas_CsType() {
        return new DatabaseSystemConstant("MISCMAS","CS_TYPE");
    }
    
    /**
     * CHG_FLG appears for MLBILLLINE, for MLSINVLINE and, with an empty table string, in _ChgFlg.
     */
    synchronized public static TransformSupport Mlbillline_ChgFlg() {
        return new DatabaseSystemConstant("MLBILLLINE","CHG_FLG");
    }
    
    synchronized public static TransformSupport Mlmas_ArrColFlg() {
        return new DatabaseSystemConstant("MLMAS","ARR_COL_FLG");
    }
    
    synchronized public static TransformSupport Mlmas_StatusFlg() {
        return new DatabaseSystemConstant("MLMAS","STATUS_FLG");
    }
    
    /**
     * MLSCH has BOAT_TYPE, STATUS_FLG and TRANSPORT_TYPE.
     */
    synchronized public static TransformSupport Mlsch_BoatType() {
        return new DatabaseSystemConstant("MLSCH","BOAT_TYPE");
    }
    
    synchronized public static TransformSupport Mlsch_StatusFlg() {
        return new DatabaseSystemConstant("MLSCH","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Mlsch_TransportType() {
        return new DatabaseSystemConstant("MLSCH","TRANSPORT_TYPE");
    }
    
    synchronized public static TransformSupport Mlsinvline_ChgFlg() {
        return new DatabaseSystemConstant("MLSINVLINE","CHG_FLG");
    }
    
    synchronized public static TransformSupport Modmas_ModType() {
        return new DatabaseSystemConstant("MODMAS","MOD_TYPE");
    }
    
    /**
     * MRPMAS_SHORTAGE and MRPMAS are separate table strings with one factory each.
     */
    synchronized public static TransformSupport MrpmasShortage_QtyType() {
        return new DatabaseSystemConstant("MRPMAS_SHORTAGE","QTY_TYPE");
    }
    
    /**
     * STK_TYPE is also the column of Wipcost_StkType.
     */
    synchronized public static TransformSupport Mrpmas_StkType() {
        return new DatabaseSystemConstant("MRPMAS","STK_TYPE");
    }
    
    synchronized public static TransformSupport MrpprepareMas_MprType() {
        return new DatabaseSystemConstant("MRPPREPARE_MAS","MPR_TYPE");
    }
    
    synchronized public static TransformSupport MtMap_StatusFlg() {
        return new DatabaseSystemConstant("MT_MAP","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Mulorgbh_Type() {
        return new DatabaseSystemConstant("MULORGBH","TYPE");
    }
    
    /**
     * The method suffix and the column string agree, AERT_TYPE giving AertType. MY_EVENT has five
     * factories in a row.
     */
    synchronized public static TransformSupport MyEvent_AertType() {
        return new DatabaseSystemConstant("MY_EVENT","AERT_TYPE");
    }
    
    synchronized public static TransformSupport MyEvent_AlterBefore() {
        return new DatabaseSystemConstant("MY_EVENT","ALTER_BEFORE");
    }
    
    /**
     * EVENT_END comes before EVENT_START only because the entries are sorted by name.
     */
    synchronized public static TransformSupport MyEvent_EventEnd() {
        return new DatabaseSystemConstant("MY_EVENT","EVENT_END");
    }
    
    synchronized public static TransformSupport MyEvent_EventStart() {
        return new DatabaseSystemConstant("MY_EVENT","EVENT_START");
    }
    
    synchronized public static TransformSupport MyEvent_Type() {
        return new DatabaseSystemConstant("MY_EVENT","TYPE");
    }
    
    /**
     * NCRLINE has NCR_ACTION and NCR_TYPE.
     */
    synchronized public static TransformSupport Ncrline_NcrAction() {
        return new DatabaseSystemConstant("NCRLINE","NCR_ACTION");
    }
    
    synchronized public static TransformSupport Ncrline_NcrType() {
        return new DatabaseSystemConstant("NCRLINE","NCR_TYPE");
    }
    
    /**
     * CUSTSTATUS_FLG gives CuststatusFlg. NSTKMAS and NSUPPMAS below have the same shape with
     * STKSTATUS_FLG and SUPPSTATUS_FLG.
     */
    synchronized public static TransformSupport Ncustmas_CuststatusFlg() {
        return new DatabaseSystemConstant("NCUSTMAS","CUSTSTATUS_FLG");
    }
    
    /**
     * This no-argument form uses the two-argument constructor. The overload at the end of the
     * class takes an exclusion set and passes four arguments for the same table and column.
     */
    synchronized public static TransformSupport Npoutmas_DrAccType() {
        return new DatabaseSystemConstant("NPOUTMAS","DR_ACC_TYPE");
    }
    
    /**
     * PAY_MODE is shared with NRINMAS. NPOUTMAS also has SUM_AP_FLG and TYPE, giving four
     * factories plus the overload.
     */
    synchronized public static TransformSupport Npoutmas_PayMode() {
        return new DatabaseSystemConstant("NPOUTMAS","PAY_MODE");
    }
    
    synchronized public static TransformSupport Npoutmas_SumApFlg() {
        return new DatabaseSystemConstant("NPOUTMAS","SUM_AP_FLG");
    }
    
    synchronized public static TransformSupport Npoutmas_Type() {
        return new DatabaseSystemConstant("NPOUTMAS","TYPE");
    }
    
    synchronized public static TransformSupport Npoutother_AccType() {
        return new DatabaseSystemConstant("NPOUTOTHER","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Npoutrmas_Type() {
        return new DatabaseSystemConstant("NPOUTRMAS","TYPE");
    }
    
    /**
     * NRINMAS has CR_ACC_TYPE where NPOUTMAS has DR_ACC_TYPE. Only the NPOUTMAS column has an
     * overload that takes an exclusion set.
     */
    synchronized public static TransformSupport Nrinmas_CrAccType() {
        return new DatabaseSystemConstant("NRINMAS","CR_ACC_TYPE");
    }
    
    synchronized public static TransformSupport Nrinmas_PayMode() {
        return new DatabaseSystemConstant("NRINMAS","PAY_MODE");
    }
    
    synchronized public static TransformSupport Nrinmas_Type() {
        return new DatabaseSystemConstant("NRINMAS","TYPE");
    }
    
    synchronized public static TransformSupport Nrinother_AccType() {
        return new DatabaseSystemConstant("NRINOTHER","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Nstkmas_StkstatusFlg() {
        return new DatabaseSystemConstant("NSTKMAS","STKSTATUS_FLG");
    }
    
    synchronized public static TransformSupport Nsuppmas_SuppstatusFlg() {
        return new DatabaseSystemConstant("NSUPPMAS","SUPPSTATUS_FLG");
    }
    
    synchronized public static TransformSupport Oinvmas_StatusFlg() {
        return new DatabaseSystemConstant("OINVMAS","STATUS_FLG");
    }
    
    /**
     * OJOBMAS has sixteen factories, from BOX_TYPE to RIGHT_SHIFT_DIRECTION, second only to STKMAS
     * among the named tables.
     */
    synchronized public static TransformSupport Ojobmas_BoxType() {
        return new DatabaseSystemConstant("OJOBMAS","BOX_TYPE");
    }
    
    synchronized public static TransformSupport Ojobmas_DominantEye() {
        return new DatabaseSystemConstant("OJOBMAS","DOMINANT_EYE");
    }
    
    synchronized public static TransformSupport Ojobmas_FrameMaterial() {
        return new DatabaseSystemConstant("OJOBMAS","FRAME_MATERIAL");
    }
    
    synchronized public static TransformSupport Ojobmas_FrameShape() {
        return new DatabaseSystemConstant("OJOBMAS","FRAME_SHAPE");
    }
    
    synchronized public static TransformSupport Ojobmas_FrameStatus() {
        return new DatabaseSystemConstant("OJOBMAS","FRAME_STATUS");
    }
    
    synchronized public static TransformSupport Ojobmas_FrameType() {
        return new DatabaseSystemConstant("OJOBMAS","FRAME_TYPE");
    }
    
    /**
     * LEFT_PRISM1_DIR and LEFT_PRISM2_DIR mirror RIGHT_PRISM1_DIR and RIGHT_PRISM2_DIR below. The
     * digit stays attached, giving LeftPrism1Dir.
     */
    synchronized public static TransformSupport Ojobmas_LeftPrism1Dir() {
        return new DatabaseSystemConstant("OJOBMAS","LEFT_PRISM1_DIR");
    }
    
    synchronized public static TransformSupport Ojobmas_LeftPrism2Dir() {
        return new DatabaseSystemConstant("OJOBMAS","LEFT_PRISM2_DIR");
    }
    
    /**
     * The shift columns spell out DIRECTION while the prism columns use DIR, so the two sets of
     * suffixes differ as well.
     */
    synchronized public static TransformSupport Ojobmas_LeftShiftDirection() {
        return new DatabaseSystemConstant("OJOBMAS","LEFT_SHIFT_DIRECTION");
    }
    
    synchronized public static TransformSupport Ojobmas_LensStatus() {
        return new DatabaseSystemConstant("OJOBMAS","LENS_STATUS");
    }
    
    synchronized public static TransformSupport Ojobmas_LensType() {
        return new DatabaseSystemConstant("OJOBMAS","LENS_TYPE");
    }
    
    /**
     * OJOB_STATUS is a separate column of the same table from FRAME_STATUS and LENS_STATUS.
     */
    synchronized public static TransformSupport Ojobmas_OjobStatus() {
        return new DatabaseSystemConstant("OJOBMAS","OJOB_STATUS");
    }
    
    synchronized public static TransformSupport Ojobmas_OrderType() {
        return new DatabaseSystemConstant("OJOBMAS","ORDER_TYPE");
    }
    
    synchronized public static TransformSupport Ojobmas_RightPrism1Dir() {
        return new DatabaseSystemConstant("OJOBMAS","RIGHT_PRISM1_DIR");
    }
    
    synchronized public static TransformSupport Ojobmas_RightPrism2Dir() {
        return new DatabaseSystemConstant("OJOBMAS","RIGHT_PRISM2_DIR");
    }
    
    synchronized public static TransformSupport Ojobmas_RightShiftDirection() {
        return new DatabaseSystemConstant("OJOBMAS","RIGHT_SHIFT_DIRECTION");
    }
    
    synchronized public static TransformSupport Optmas_OptType() {
        return new DatabaseSystemConstant("OPTMAS","OPT_TYPE");
    }
    
    synchronized public static TransformSupport Pdly_SrcCode() {
        return new DatabaseSystemConstant("PDLY","SRC_CODE");
    }
    
    synchronized public static TransformSupport PeppolAr_StatusFlg() {
        return new DatabaseSystemConstant("PEPPOL_AR","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Pinvtsching_SrcCode() {
        return new DatabaseSystemConstant("PINVTSCHING","SRC_CODE");
    }
    
    synchronized public static TransformSupport Pklmas_PklType() {
        return new DatabaseSystemConstant("PKLMAS","PKL_TYPE");
    }
    
    synchronized public static TransformSupport Plumas_LineType() {
        return new DatabaseSystemConstant("PLUMAS","LINE_TYPE");
    }
    
    /**
     * POCHGLINE and POLINE both have LINE_TYPE and UNIT_WEIGHT_UOM; POCHGMAS and POMAS each have
     * STATUS_FLG.
     */
    synchronized public static TransformSupport Pochgline_LineType() {
        return new DatabaseSystemConstant("POCHGLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Pochgline_UnitWeightUom() {
        return new DatabaseSystemConstant("POCHGLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Pochgmas_StatusFlg() {
        return new DatabaseSystemConstant("POCHGMAS","STATUS_FLG");
    }
    
    /**
     * POD has STAGE and SUB_STAGE; compare WOMAS, whose similar column is SUB_STATUS.
     */
    synchronized public static TransformSupport Pod_Stage() {
        return new DatabaseSystemConstant("POD","STAGE");
    }
    
    synchronized public static TransformSupport Pod_SubStage() {
        return new DatabaseSystemConstant("POD","SUB_STAGE");
    }
    
    synchronized public static TransformSupport Pointadjmas_StatusFlg() {
        return new DatabaseSystemConstant("POINTADJMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Poline_LineType() {
        return new DatabaseSystemConstant("POLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Poline_UnitWeightUom() {
        return new DatabaseSystemConstant("POLINE","UNIT_WEIGHT_UOM");
    }
    
    /**
     * POMAS_PAYMENT and POMASPAYMENT are different table strings that differ only by the
     * underscore. The first takes STATUS_FLG; the second takes LINE_STATUS_FLG and PAY_STATUS_FLG.
     * SOMAS_PAYMENT and SOMASPAYMENT have the same split.
     */
    synchronized public static TransformSupport PomasPayment_StatusFlg() {
        return new DatabaseSystemConstant("POMAS_PAYMENT","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Pomas_StatusFlg() {
        return new DatabaseSystemConstant("POMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Pomaspayment_LineStatusFlg() {
        return new DatabaseSystemConstant("POMASPAYMENT","LINE_STATUS_FLG");
    }
    
    synchronized public static TransformSupport Pomaspayment_PayStatusFlg() {
        return new DatabaseSystemConstant("POMASPAYMENT","PAY_STATUS_FLG");
    }
    
    /**
     * POS_MC_HEAD, POS_MC_ITEM_BUY, POS_MC_ITEM_CAM, POS_MC_ITEM and POS_MC_MAS are five table
     * strings that share the POS_MC prefix.
     */
    synchronized public static TransformSupport PosMcHead_EachFlg() {
        return new DatabaseSystemConstant("POS_MC_HEAD","EACH_FLG");
    }
    
    /**
     * PDT_FLG is the column of both POS_MC_ITEM_BUY and POS_MC_ITEM_CAM.
     */
    synchronized public static TransformSupport PosMcItemBuy_PdtFlg() {
        return new DatabaseSystemConstant("POS_MC_ITEM_BUY","PDT_FLG");
    }
    
    synchronized public static TransformSupport PosMcItemCam_PdtFlg() {
        return new DatabaseSystemConstant("POS_MC_ITEM_CAM","PDT_FLG");
    }
    
    /**
     * SUB_TYPE and SUB_TYPE1 are distinct columns; the trailing digit gives SubType1 in the next
     * factory.
     */
    synchronized public static TransformSupport PosMcItem_SubType() {
        return new DatabaseSystemConstant("POS_MC_ITEM","SUB_TYPE");
    }
    
    synchronized public static TransformSupport PosMcItem_SubType1() {
        return new DatabaseSystemConstant("POS_MC_ITEM","SUB_TYPE1");
    }
    
    synchronized public static TransformSupport PosMcItem_TotalType() {
        return new DatabaseSystemConstant("POS_MC_ITEM","TOTAL_TYPE");
    }
    
    synchronized public static TransformSupport PosMcMas_StatusFlg() {
        return new DatabaseSystemConstant("POS_MC_MAS","STATUS_FLG");
    }
    
    /**
     * POS_SHOP_MAS has nine factories. DETAIL_ROUND_TYPE and HEAD_ROUND_TYPE are shared with
     * XPOS_REG_MAS, while QTY_ROUND_TYPE belongs to POS_SHOP_MAS alone.
     */
    synchronized public static TransformSupport PosShopMas_DetailRoundType() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","DETAIL_ROUND_TYPE");
    }
    
    synchronized public static TransformSupport PosShopMas_DocIdType() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","DOC_ID_TYPE");
    }
    
    synchronized public static TransformSupport PosShopMas_HeadRoundType() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","HEAD_ROUND_TYPE");
    }
    
    synchronized public static TransformSupport PosShopMas_MallFileType() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","MALL_FILE_TYPE");
    }
    
    synchronized public static TransformSupport PosShopMas_MallFtpMode() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","MALL_FTP_MODE");
    }
    
    synchronized public static TransformSupport PosShopMas_PosType() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","POS_TYPE");
    }
    
    synchronized public static TransformSupport PosShopMas_QtyRoundType() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","QTY_ROUND_TYPE");
    }
    
    synchronized public static TransformSupport PosShopMas_StatusFlg() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport PosShopMas_Type() {
        return new DatabaseSystemConstant("POS_SHOP_MAS","TYPE");
    }
    
    synchronized public static TransformSupport PosVipMas_Gender() {
        return new DatabaseSystemConstant("POS_VIP_MAS","GENDER");
    }
    
    synchronized public static TransformSupport PosVipMas_StatusFlg() {
        return new DatabaseSystemConstant("POS_VIP_MAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport PosVipOptometry_Type() {
        return new DatabaseSystemConstant("POS_VIP_OPTOMETRY","TYPE");
    }
    
    /**
     * DISC_TYPE is shared with XPOS_REG_MAS. POSLINE has four factories, including both TRANS_FLG
     * and TRANS_TYPE.
     */
    synchronized public static TransformSupport Posline_DiscType() {
        return new DatabaseSystemConstant("POSLINE","DISC_TYPE");
    }
    
    synchronized public static TransformSupport Posline_LineType() {
        return new DatabaseSystemConstant("POSLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Posline_TransFlg() {
        return new DatabaseSystemConstant("POSLINE","TRANS_FLG");
    }
    
    synchronized public static TransformSupport Posline_TransType() {
        return new DatabaseSystemConstant("POSLINE","TRANS_TYPE");
    }
    
    /**
     * POSMAS has EINV_TYPE, STATUS_FLG and TRANS_TYPE.
     */
    synchronized public static TransformSupport Posmas_EinvType() {
        return new DatabaseSystemConstant("POSMAS","EINV_TYPE");
    }
    
    synchronized public static TransformSupport Posmas_StatusFlg() {
        return new DatabaseSystemConstant("POSMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Posmas_TransType() {
        return new DatabaseSystemConstant("POSMAS","TRANS_TYPE");
    }
    
    /**
     * PP_TYPE is passed for PPCARD, PPNEWMAS and PPTOPUPMAS; the first two also have STATUS_FLG.
     */
    synchronized public static TransformSupport Ppcard_PpType() {
        return new DatabaseSystemConstant("PPCARD","PP_TYPE");
    }
    
    synchronized public static TransformSupport Ppcard_StatusFlg() {
        return new DatabaseSystemConstant("PPCARD","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Ppnewmas_PpType() {
        return new DatabaseSystemConstant("PPNEWMAS","PP_TYPE");
    }
    
    synchronized public static TransformSupport Ppnewmas_StatusFlg() {
        return new DatabaseSystemConstant("PPNEWMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Pptopupmas_PpType() {
        return new DatabaseSystemConstant("PPTOPUPMAS","PP_TYPE");
    }
    
    synchronized public static TransformSupport PriceWorksheet_StatusFlg() {
        return new DatabaseSystemConstant("PRICE_WORKSHEET","STATUS_FLG");
    }
    
    synchronized public static TransformSupport PriceWorksheet_Type() {
        return new DatabaseSystemConstant("PRICE_WORKSHEET","TYPE");
    }
    
    synchronized public static TransformSupport Projmas_StatusFlg() {
        return new DatabaseSystemConstant("PROJMAS","STATUS_FLG");
    }
    
    /**
     * PROJNOTE has STATUS_FLG and WARMING_FLG factories; PROJMAS above has only STATUS_FLG.
     */
    synchronized public static TransformSupport Projnote_StatusFlg() {
        return new DatabaseSystemConstant("PROJNOTE","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Projnote_WarmingFlg() {
        return new DatabaseSystemConstant("PROJNOTE","WARMING_FLG");
    }
    
    /**
     * PROPERTY_METER and PROPERTYMAS both pass TYPE; PROPERTYMAS also has STATUS_FLG.
     */
    synchronized public static TransformSupport PropertyMeter_Type() {
        return new DatabaseSystemConstant("PROPERTY_METER","TYPE");
    }
    
    synchronized public static TransformSupport Propertymas_StatusFlg() {
        return new DatabaseSystemConstant("PROPERTYMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Propertymas_Type() {
        return new DatabaseSystemConstant("PROPERTYMAS","TYPE");
    }
    
    synchronized public static TransformSupport Ptsclrmas_StatusFlg() {
        return new DatabaseSystemConstant("PTSCLRMAS","STATUS_FLG");
    }
    
    /**
     * DIS_TYPE is also the column of _DisType. The EXPCOST columns end in DIS_TYPE but are longer
     * strings.
     */
    synchronized public static TransformSupport PurchargeOrg_DisType() {
        return new DatabaseSystemConstant("PURCHARGE_ORG","DIS_TYPE");
    }
    
    /**
     * PURPB_ITEM and PURPB_MAS mirror SALEPB_ITEM and SALEPB_MAS: STK_FLG for the item tables, and
     * PB_PRIORITY and STATUS_FLG for the MAS tables.
     */
    synchronized public static TransformSupport PurpbItem_StkFlg() {
        return new DatabaseSystemConstant("PURPB_ITEM","STK_FLG");
    }
    
    synchronized public static TransformSupport PurpbMas_PbPriority() {
        return new DatabaseSystemConstant("PURPB_MAS","PB_PRIORITY");
    }
    
    synchronized public static TransformSupport PurpbMas_StatusFlg() {
        return new DatabaseSystemConstant("PURPB_MAS","STATUS_FLG");
    }
    
    /**
     * QCITEM and QCLINE both have PARA_RENK1 and PARA_RENK2, and the suffix keeps the column's
     * spelling, ParaRenk1.
     */
    synchronized public static TransformSupport Qcitem_ParaRenk1() {
        return new DatabaseSystemConstant("QCITEM","PARA_RENK1");
    }
    
    synchronized public static TransformSupport Qcitem_ParaRenk2() {
        return new DatabaseSystemConstant("QCITEM","PARA_RENK2");
    }
    
    synchronized public static TransformSupport Qcline_ParaRenk1() {
        return new DatabaseSystemConstant("QCLINE","PARA_RENK1");
    }
    
    synchronized public static TransformSupport Qcline_ParaRenk2() {
        return new DatabaseSystemConstant("QCLINE","PARA_RENK2");
    }
    
    /**
     * QCMAS has QC_STATUS and STATUS_FLG as separate columns.
     */
    synchronized public static TransformSupport Qcmas_QcStatus() {
        return new DatabaseSystemConstant("QCMAS","QC_STATUS");
    }
    
    synchronized public static TransformSupport Qcmas_StatusFlg() {
        return new DatabaseSystemConstant("QCMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Quotmas_StatusFlg() {
        return new DatabaseSystemConstant("QUOTMAS","STATUS_FLG");
    }
    
    /**
     * RABILL likewise has BILL_STATUS_FLG as well as STATUS_FLG.
     */
    synchronized public static TransformSupport Rabill_BillStatusFlg() {
        return new DatabaseSystemConstant("RABILL","BILL_STATUS_FLG");
    }
    
    synchronized public static TransformSupport Rabill_StatusFlg() {
        return new DatabaseSystemConstant("RABILL","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Rachgmas_RachgType() {
        return new DatabaseSystemConstant("RACHGMAS","RACHG_TYPE");
    }
    
    synchronized public static TransformSupport Ramas_RaType() {
        return new DatabaseSystemConstant("RAMAS","RA_TYPE");
    }
    
    synchronized public static TransformSupport Receiptitem_OrderType() {
        return new DatabaseSystemConstant("RECEIPTITEM","ORDER_TYPE");
    }
    
    /**
     * CHG_TYPE is shared with SACHGMAS. RENTALCHGORG, in the next factory, has only STATUS_FLG.
     */
    synchronized public static TransformSupport Rentalchgmas_ChgType() {
        return new DatabaseSystemConstant("RENTALCHGMAS","CHG_TYPE");
    }
    
    synchronized public static TransformSupport Rentalchgorg_StatusFlg() {
        return new DatabaseSystemConstant("RENTALCHGORG","STATUS_FLG");
    }
    
    /**
     * MENU_TYPE is the column of both RESTMENU_RECIPE and RESTMENU.
     */
    synchronized public static TransformSupport RestmenuRecipe_MenuType() {
        return new DatabaseSystemConstant("RESTMENU_RECIPE","MENU_TYPE");
    }
    
    /**
     * RESTMENU has CONTAINS1 to CONTAINS3 plus KOT_TYPE, MENU_TYPE, SPICY_FLG and STATUS_FLG,
     * eight factories in all.
     */
    synchronized public static TransformSupport Restmenu_Contains1() {
        return new DatabaseSystemConstant("RESTMENU","CONTAINS1");
    }
    
    synchronized public static TransformSupport Restmenu_Contains2() {
        return new DatabaseSystemConstant("RESTMENU","CONTAINS2");
    }
    
    synchronized public static TransformSupport Restmenu_Contains3() {
        return new DatabaseSystemConstant("RESTMENU","CONTAINS3");
    }
    
    synchronized public static TransformSupport Restmenu_KotType() {
        return new DatabaseSystemConstant("RESTMENU","KOT_TYPE");
    }
    
    synchronized public static TransformSupport Restmenu_MenuType() {
        return new DatabaseSystemConstant("RESTMENU","MENU_TYPE");
    }
    
    synchronized public static TransformSupport Restmenu_SpicyFlg() {
        return new DatabaseSystemConstant("RESTMENU","SPICY_FLG");
    }
    
    synchronized public static TransformSupport Restmenu_StatusFlg() {
        return new DatabaseSystemConstant("RESTMENU","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Rfpmas_RfpType() {
        return new DatabaseSystemConstant("RFPMAS","RFP_TYPE");
    }
    
    synchronized public static TransformSupport Rfqline_LineType() {
        return new DatabaseSystemConstant("RFQLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Rfqline_UnitWeightUom() {
        return new DatabaseSystemConstant("RFQLINE","UNIT_WEIGHT_UOM");
    }
    
    /**
     * ROUTEOPT has OPT_TIME_FLG and OPT_UOM. OPT_TYPE belongs to OPTMAS, WOOPT and WORPTLINE
     * instead.
     */
    synchronized public static TransformSupport Routeopt_OptTimeFlg() {
        return new DatabaseSystemConstant("ROUTEOPT","OPT_TIME_FLG");
    }
    
    synchronized public static TransformSupport Routeopt_OptUom() {
        return new DatabaseSystemConstant("ROUTEOPT","OPT_UOM");
    }
    
    synchronized public static TransformSupport Sachgmas_ChgType() {
        return new DatabaseSystemConstant("SACHGMAS","CHG_TYPE");
    }
    
    synchronized public static TransformSupport SageItem_BankrevFlg() {
        return new DatabaseSystemConstant("SAGE_ITEM","BANKREV_FLG");
    }
    
    synchronized public static TransformSupport SageItem_RptType() {
        return new DatabaseSystemConstant("SAGE_ITEM","RPT_TYPE");
    }
    
    synchronized public static TransformSupport SalelogView_SoStatusFlg() {
        return new DatabaseSystemConstant("SALELOG_VIEW","SO_STATUS_FLG");
    }
    
    synchronized public static TransformSupport SalepbItem_StkFlg() {
        return new DatabaseSystemConstant("SALEPB_ITEM","STK_FLG");
    }
    
    synchronized public static TransformSupport SalepbMas_PbPriority() {
        return new DatabaseSystemConstant("SALEPB_MAS","PB_PRIORITY");
    }
    
    synchronized public static TransformSupport SalepbMas_StatusFlg() {
        return new DatabaseSystemConstant("SALEPB_MAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Salesmas_StatusFlg() {
        return new DatabaseSystemConstant("SALESMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport SaletypeWf_AppCode() {
        return new DatabaseSystemConstant("SALETYPE_WF","APP_CODE");
    }
    
    /**
     * SAMAS_SURVEY has RATING and RATING_TYPE. SAMAS, a different table string, has
     * DELIVERY_STATUS and PAYMENT_STATUS.
     */
    synchronized public static TransformSupport SamasSurvey_Rating() {
        return new DatabaseSystemConstant("SAMAS_SURVEY","RATING");
    }
    
    synchronized public static TransformSupport SamasSurvey_RatingType() {
        return new DatabaseSystemConstant("SAMAS_SURVEY","RATING_TYPE");
    }
    
    synchronized public static TransformSupport Samas_DeliveryStatus() {
        return new DatabaseSystemConstant("SAMAS","DELIVERY_STATUS");
    }
    
    synchronized public static TransformSupport Samas_PaymentStatus() {
        return new DatabaseSystemConstant("SAMAS","PAYMENT_STATUS");
    }
    
    /**
     * SAMPLEIMAS has ACC_TYPE and STATUS_FLG, while SAMPLERMAS has only ACC_TYPE.
     */
    synchronized public static TransformSupport Sampleimas_AccType() {
        return new DatabaseSystemConstant("SAMPLEIMAS","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Sampleimas_StatusFlg() {
        return new DatabaseSystemConstant("SAMPLEIMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Samplermas_AccType() {
        return new DatabaseSystemConstant("SAMPLERMAS","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Sast_AppCode() {
        return new DatabaseSystemConstant("SAST","APP_CODE");
    }
    
    /**
     * SBOOKINGLINE has LINE_TYPE only; SBOOKINGMAS has BOOK_TYPE and STATUS_FLG.
     */
    synchronized public static TransformSupport Sbookingline_LineType() {
        return new DatabaseSystemConstant("SBOOKINGLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Sbookingmas_BookType() {
        return new DatabaseSystemConstant("SBOOKINGMAS","BOOK_TYPE");
    }
    
    synchronized public static TransformSupport Sbookingmas_StatusFlg() {
        return new DatabaseSystemConstant("SBOOKINGMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Scrnmas_CrnType() {
        return new DatabaseSystemConstant("SCRNMAS","CRN_TYPE");
    }
    
    synchronized public static TransformSupport SellingPriceBean_SpbType() {
        return new DatabaseSystemConstant("SELLING_PRICE_BEAN","SPB_TYPE");
    }
    
    synchronized public static TransformSupport ShelfLifeBuf_StatusFlg() {
        return new DatabaseSystemConstant("SHELF_LIFE_BUF","STATUS_FLG");
    }
    
    /**
     * REP_WEEK1_FLG to REP_WEEK7_FLG each get a SHOP_TASK_ASSIGN factory here and an empty-table
     * factory, _RepWeek1Flg to _RepWeek7Flg, near the end. WEEK1_FLG to WEEK7_FLG, without REP_,
     * are different columns.
     */
    synchronized public static TransformSupport ShopTaskAssign_RepWeek1Flg() {
        return new DatabaseSystemConstant("SHOP_TASK_ASSIGN","REP_WEEK1_FLG");
    }
    
    synchronized public static TransformSupport ShopTaskAssign_RepWeek2Flg() {
        return new DatabaseSystemConstant("SHOP_TASK_ASSIGN","REP_WEEK2_FLG");
    }
    
    synchronized public static TransformSupport ShopTaskAssign_RepWeek3Flg() {
        return new DatabaseSystemConstant("SHOP_TASK_ASSIGN","REP_WEEK3_FLG");
    }
    
    synchronized public static TransformSupport ShopTaskAssign_RepWeek4Flg() {
        return new DatabaseSystemConstant("SHOP_TASK_ASSIGN","REP_WEEK4_FLG");
    }
    
    synchronized public static TransformSupport ShopTaskAssign_RepWeek5Flg() {
        return new DatabaseSystemConstant("SHOP_TASK_ASSIGN","REP_WEEK5_FLG");
    }
    
    synchronized public static TransformSupport ShopTaskAssign_RepWeek6Flg() {
        return new DatabaseSystemConstant("SHOP_TASK_ASSIGN","REP_WEEK6_FLG");
    }
    
    synchronized public static TransformSupport ShopTaskAssign_RepWeek7Flg() {
        return new DatabaseSystemConstant("SHOP_TASK_ASSIGN","REP_WEEK7_FLG");
    }
    
    /**
     * SHOP_TASK has TASK_MODE and TASK_TYPE.
     */
    synchronized public static TransformSupport ShopTask_TaskMode() {
        return new DatabaseSystemConstant("SHOP_TASK","TASK_MODE");
    }
    
    synchronized public static TransformSupport ShopTask_TaskType() {
        return new DatabaseSystemConstant("SHOP_TASK","TASK_TYPE");
    }
    
    /**
     * MOVE_TYPE is a different column from the MOVE_FLG used by INVMOVE and WHPOSTLINE. SIPMAS
     * also has SIP_TYPE.
     */
    synchronized public static TransformSupport Sipmas_MoveType() {
        return new DatabaseSystemConstant("SIPMAS","MOVE_TYPE");
    }
    
    synchronized public static TransformSupport Sipmas_SipType() {
        return new DatabaseSystemConstant("SIPMAS","SIP_TYPE");
    }
    
    synchronized public static TransformSupport SmsTemplateButton_ButtonType() {
        return new DatabaseSystemConstant("SMS_TEMPLATE_BUTTON","BUTTON_TYPE");
    }
    
    /**
     * SMS_TEMPLATE has STATUS_FLG and TEMPLATE_TYPE; SMS_TEMPLATE_BUTTON above is a separate table
     * string.
     */
    synchronized public static TransformSupport SmsTemplate_StatusFlg() {
        return new DatabaseSystemConstant("SMS_TEMPLATE","STATUS_FLG");
    }
    
    synchronized public static TransformSupport SmsTemplate_TemplateType() {
        return new DatabaseSystemConstant("SMS_TEMPLATE","TEMPLATE_TYPE");
    }
    
    synchronized public static TransformSupport Soboard_StatusFlg() {
        return new DatabaseSystemConstant("SOBOARD","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Soline_LineType() {
        return new DatabaseSystemConstant("SOLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Soline_UnitWeightUom() {
        return new DatabaseSystemConstant("SOLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport SomasPayment_StatusFlg() {
        return new DatabaseSystemConstant("SOMAS_PAYMENT","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Somas_StatusFlg() {
        return new DatabaseSystemConstant("SOMAS","STATUS_FLG");
    }
    
    /**
     * SOMASPAYMENT has only LINE_STATUS_FLG, whereas POMASPAYMENT also has PAY_STATUS_FLG.
     */
    synchronized public static TransformSupport Somaspayment_LineStatusFlg() {
        return new DatabaseSystemConstant("SOMASPAYMENT","LINE_STATUS_FLG");
    }
    
    synchronized public static TransformSupport Spline_LineType() {
        return new DatabaseSystemConstant("SPLINE","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Spline_UnitWeightUom() {
        return new DatabaseSystemConstant("SPLINE","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Spmas_StatusFlg() {
        return new DatabaseSystemConstant("SPMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Ssmas_ContainerSize() {
        return new DatabaseSystemConstant("SSMAS","CONTAINER_SIZE");
    }
    
    synchronized public static TransformSupport Ssmas_StatusFlg() {
        return new DatabaseSystemConstant("SSMAS","STATUS_FLG");
    }
    
    /**
     * STATMAS has CR_ACC_TYPE2, CR_ACC_TYPE3, DR_ACC_TYPE2 and DR_ACC_TYPE3. No factory here uses
     * a 1 suffix for these columns.
     */
    synchronized public static TransformSupport Statmas_CrAccType2() {
        return new DatabaseSystemConstant("STATMAS","CR_ACC_TYPE2");
    }
    
    synchronized public static TransformSupport Statmas_CrAccType3() {
        return new DatabaseSystemConstant("STATMAS","CR_ACC_TYPE3");
    }
    
    synchronized public static TransformSupport Statmas_DrAccType2() {
        return new DatabaseSystemConstant("STATMAS","DR_ACC_TYPE2");
    }
    
    synchronized public static TransformSupport Statmas_DrAccType3() {
        return new DatabaseSystemConstant("STATMAS","DR_ACC_TYPE3");
    }
    
    /**
     * STKMAS_LOC, STKMAS_ORG, STKMAS_SUPP and STKMAS_UOM are table strings of their own, separate
     * from STKMAS.
     */
    synchronized public static TransformSupport StkmasLoc_StatusFlg() {
        return new DatabaseSystemConstant("STKMAS_LOC","STATUS_FLG");
    }
    
    /**
     * BO_CONT_FLG, SOURCE and TYPE of STKMAS_ORG are also STKMAS columns. The two tables still
     * need separate factories because the table string differs.
     */
    synchronized public static TransformSupport StkmasOrg_BoContFlg() {
        return new DatabaseSystemConstant("STKMAS_ORG","BO_CONT_FLG");
    }
    
    synchronized public static TransformSupport StkmasOrg_Source() {
        return new DatabaseSystemConstant("STKMAS_ORG","SOURCE");
    }
    
    synchronized public static TransformSupport StkmasOrg_Type() {
        return new DatabaseSystemConstant("STKMAS_ORG","TYPE");
    }
    
    synchronized public static TransformSupport StkmasSupp_StatusFlg() {
        return new DatabaseSystemConstant("STKMAS_SUPP","STATUS_FLG");
    }
    
    synchronized public static TransformSupport StkmasUom_UomType() {
        return new DatabaseSystemConstant("STKMAS_UOM","UOM_TYPE");
    }
    
    /**
     * STKMAS has 32 factories from here to Stkmas_Ymetrix, the most of any named table in this
     * class.
     */
    synchronized public static TransformSupport Stkmas_AbcType() {
        return new DatabaseSystemConstant("STKMAS","ABC_TYPE");
    }
    
    /**
     * B2B_FLG, HAVE_TRANSACTIONS and RAE_FLG also come with an empty table string, as _B2bFlg,
     * _HaveTransactions and _RaeFlg.
     */
    synchronized public static TransformSupport Stkmas_B2bFlg() {
        return new DatabaseSystemConstant("STKMAS","B2B_FLG");
    }
    
    synchronized public static TransformSupport Stkmas_BoContFlg() {
        return new DatabaseSystemConstant("STKMAS","BO_CONT_FLG");
    }
    
    synchronized public static TransformSupport Stkmas_CostType() {
        return new DatabaseSystemConstant("STKMAS","COST_TYPE");
    }
    
    /**
     * COUNTRY_OF_SALES1 to COUNTRY_OF_SALES8 each have a factory, and the digit ends the suffix,
     * as in CountryOfSales1.
     */
    synchronized public static TransformSupport Stkmas_CountryOfSales1() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES1");
    }
    
    synchronized public static TransformSupport Stkmas_CountryOfSales2() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES2");
    }
    
    synchronized public static TransformSupport Stkmas_CountryOfSales3() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES3");
    }
    
    synchronized public static TransformSupport Stkmas_CountryOfSales4() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES4");
    }
    
    synchronized public static TransformSupport Stkmas_CountryOfSales5() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES5");
    }
    
    synchronized public static TransformSupport Stkmas_CountryOfSales6() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES6");
    }
    
    synchronized public static TransformSupport Stkmas_CountryOfSales7() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES7");
    }
    
    synchronized public static TransformSupport Stkmas_CountryOfSales8() {
        return new DatabaseSystemConstant("STKMAS","COUNTRY_OF_SALES8");
    }
    
    synchronized public static TransformSupport Stkmas_DlyType() {
        return new DatabaseSystemConstant("STKMAS","DLY_TYPE");
    }
    
    synchronized public static TransformSupport Stkmas_HaveTransactions() {
        return new DatabaseSystemConstant("STKMAS","HAVE_TRANSACTIONS");
    }
    
    synchronized public static TransformSupport Stkmas_LineType() {
        return new DatabaseSystemConstant("STKMAS","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Stkmas_PackingType() {
        return new DatabaseSystemConstant("STKMAS","PACKING_TYPE");
    }
    
    /**
     * PO_CATEGORY and PR_CATEGORY differ by one letter, so the two factories are easy to confuse.
     */
    synchronized public static TransformSupport Stkmas_PoCategory() {
        return new DatabaseSystemConstant("STKMAS","PO_CATEGORY");
    }
    
    synchronized public static TransformSupport Stkmas_PrCategory() {
        return new DatabaseSystemConstant("STKMAS","PR_CATEGORY");
    }
    
    /**
     * PRODUCT_DURABILITY and PRODUCT_DURATION are separate columns with similar names.
     */
    synchronized public static TransformSupport Stkmas_ProductDurability() {
        return new DatabaseSystemConstant("STKMAS","PRODUCT_DURABILITY");
    }
    
    synchronized public static TransformSupport Stkmas_ProductDuration() {
        return new DatabaseSystemConstant("STKMAS","PRODUCT_DURATION");
    }
    
    synchronized public static TransformSupport Stkmas_RaeFlg() {
        return new DatabaseSystemConstant("STKMAS","RAE_FLG");
    }
    
    synchronized public static TransformSupport Stkmas_Source() {
        return new DatabaseSystemConstant("STKMAS","SOURCE");
    }
    
    /**
     * STKMAS has three UOM columns: SPEC_UOM, STORAGE_UOM and UNIT_WEIGHT_UOM.
     */
    synchronized public static TransformSupport Stkmas_SpecUom() {
        return new DatabaseSystemConstant("STKMAS","SPEC_UOM");
    }
    
    synchronized public static TransformSupport Stkmas_StatusFlg() {
        return new DatabaseSystemConstant("STKMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Stkmas_StorageClimate() {
        return new DatabaseSystemConstant("STKMAS","STORAGE_CLIMATE");
    }
    
    synchronized public static TransformSupport Stkmas_StorageUom() {
        return new DatabaseSystemConstant("STKMAS","STORAGE_UOM");
    }
    
    synchronized public static TransformSupport Stkmas_Type() {
        return new DatabaseSystemConstant("STKMAS","TYPE");
    }
    
    synchronized public static TransformSupport Stkmas_UnitWeightUom() {
        return new DatabaseSystemConstant("STKMAS","UNIT_WEIGHT_UOM");
    }
    
    synchronized public static TransformSupport Stkmas_WarrantyProvideBy() {
        return new DatabaseSystemConstant("STKMAS","WARRANTY_PROVIDE_BY");
    }
    
    synchronized public static TransformSupport Stkmas_WeighingFlg() {
        return new DatabaseSystemConstant("STKMAS","WEIGHING_FLG");
    }
    
    /**
     * XMETRIX and YMETRIX have no underscore, so their suffixes are Xmetrix and Ymetrix.
     */
    synchronized public static TransformSupport Stkmas_Xmetrix() {
        return new DatabaseSystemConstant("STKMAS","XMETRIX");
    }
    
    synchronized public static TransformSupport Stkmas_Ymetrix() {
        return new DatabaseSystemConstant("STKMAS","YMETRIX");
    }
    
    synchronized public static TransformSupport Stkqty_Type() {
        return new DatabaseSystemConstant("STKQTY","TYPE");
    }
    
    synchronized public static TransformSupport Stktakelock_Qtycompare() {
        return new DatabaseSystemConstant("STKTAKELOCK","QTYCOMPARE");
    }
    
    /**
     * STKTAKEPLAN has STATUS_FLG, TAKE_METHOD and TAKE_TYPE.
     */
    synchronized public static TransformSupport Stktakeplan_StatusFlg() {
        return new DatabaseSystemConstant("STKTAKEPLAN","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Stktakeplan_TakeMethod() {
        return new DatabaseSystemConstant("STKTAKEPLAN","TAKE_METHOD");
    }
    
    synchronized public static TransformSupport Stktakeplan_TakeType() {
        return new DatabaseSystemConstant("STKTAKEPLAN","TAKE_TYPE");
    }
    
    /**
     * STOREAGEENQ has ATTR_FLG and RPT_TYPE; STOREASAT has RPT_TYPE only.
     */
    synchronized public static TransformSupport Storeageenq_AttrFlg() {
        return new DatabaseSystemConstant("STOREAGEENQ","ATTR_FLG");
    }
    
    synchronized public static TransformSupport Storeageenq_RptType() {
        return new DatabaseSystemConstant("STOREAGEENQ","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Storeasat_RptType() {
        return new DatabaseSystemConstant("STOREASAT","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Storemas_StatusFlg() {
        return new DatabaseSystemConstant("STOREMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Storemas_StoreType() {
        return new DatabaseSystemConstant("STOREMAS","STORE_TYPE");
    }
    
    /**
     * OUTSTANDING_FLG is a different column string from the OUTSTANDING used by the ENQ tables.
     */
    synchronized public static TransformSupport SuppStatementSum_OutstandingFlg() {
        return new DatabaseSystemConstant("SUPP_STATEMENT_SUM","OUTSTANDING_FLG");
    }
    
    synchronized public static TransformSupport SuppStatementSum_RptType() {
        return new DatabaseSystemConstant("SUPP_STATEMENT_SUM","RPT_TYPE");
    }
    
    synchronized public static TransformSupport SuppStatement_Type() {
        return new DatabaseSystemConstant("SUPP_STATEMENT","TYPE");
    }
    
    synchronized public static TransformSupport SupplierContact_StatusFlg() {
        return new DatabaseSystemConstant("SUPPLIER_CONTACT","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Supplier_StatusFlg() {
        return new DatabaseSystemConstant("SUPPLIER","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Supplier_Type() {
        return new DatabaseSystemConstant("SUPPLIER","TYPE");
    }
    
    /**
     * SVTYPE has four factories. SV_TYPE converts to SvType, giving Svtype_SvType.
     */
    synchronized public static TransformSupport Svtype_CamFlg() {
        return new DatabaseSystemConstant("SVTYPE","CAM_FLG");
    }
    
    synchronized public static TransformSupport Svtype_CouponType() {
        return new DatabaseSystemConstant("SVTYPE","COUPON_TYPE");
    }
    
    synchronized public static TransformSupport Svtype_StatusFlg() {
        return new DatabaseSystemConstant("SVTYPE","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Svtype_SvType() {
        return new DatabaseSystemConstant("SVTYPE","SV_TYPE");
    }
    
    synchronized public static TransformSupport Taxdtl_TaxSign() {
        return new DatabaseSystemConstant("TAXDTL","TAX_SIGN");
    }
    
    synchronized public static TransformSupport Taxdtl_TaxType() {
        return new DatabaseSystemConstant("TAXDTL","TAX_TYPE");
    }
    
    /**
     * TEMP_GL_TRBK has DRCR_FLG, LINE_TYPE and RPT_TYPE, and its prefix is TempGlTrbk.
     */
    synchronized public static TransformSupport TempGlTrbk_DrcrFlg() {
        return new DatabaseSystemConstant("TEMP_GL_TRBK","DRCR_FLG");
    }
    
    synchronized public static TransformSupport TempGlTrbk_LineType() {
        return new DatabaseSystemConstant("TEMP_GL_TRBK","LINE_TYPE");
    }
    
    synchronized public static TransformSupport TempGlTrbk_RptType() {
        return new DatabaseSystemConstant("TEMP_GL_TRBK","RPT_TYPE");
    }
    
    synchronized public static TransformSupport TrucknoteLog_ActionType() {
        return new DatabaseSystemConstant("TRUCKNOTE_LOG","ACTION_TYPE");
    }
    
    synchronized public static TransformSupport Trucknoteline_StatusFlg() {
        return new DatabaseSystemConstant("TRUCKNOTELINE","STATUS_FLG");
    }
    
    /**
     * TRUCKNOTEMAS has ACC_TYPE and TRUCK_STATUS.
     */
    synchronized public static TransformSupport Trucknotemas_AccType() {
        return new DatabaseSystemConstant("TRUCKNOTEMAS","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Trucknotemas_TruckStatus() {
        return new DatabaseSystemConstant("TRUCKNOTEMAS","TRUCK_STATUS");
    }
    
    /**
     * UNICODEBUF has IO_FLG and STATUS_FLG.
     */
    synchronized public static TransformSupport Unicodebuf_IoFlg() {
        return new DatabaseSystemConstant("UNICODEBUF","IO_FLG");
    }
    
    synchronized public static TransformSupport Unicodebuf_StatusFlg() {
        return new DatabaseSystemConstant("UNICODEBUF","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Vippoint_PointType() {
        return new DatabaseSystemConstant("VIPPOINT","POINT_TYPE");
    }
    
    /**
     * VOULINE has ACC_TYPE and SYS_FLG; SYS_FLG also has an empty-table factory, _SysFlg.
     */
    synchronized public static TransformSupport Vouline_AccType() {
        return new DatabaseSystemConstant("VOULINE","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Vouline_SysFlg() {
        return new DatabaseSystemConstant("VOULINE","SYS_FLG");
    }
    
    synchronized public static TransformSupport Voumas_StatusFlg() {
        return new DatabaseSystemConstant("VOUMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Voutax_AccType() {
        return new DatabaseSystemConstant("VOUTAX","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Wabalog_Status() {
        return new DatabaseSystemConstant("WABALOG","STATUS");
    }
    
    /**
     * Table and column are the same string, WEEKDAY, which gives the repeated name
     * Weekday_Weekday.
     */
    synchronized public static TransformSupport Weekday_Weekday() {
        return new DatabaseSystemConstant("WEEKDAY","WEEKDAY");
    }
    
    synchronized public static TransformSupport Weighingscalemas_DeviceType() {
        return new DatabaseSystemConstant("WEIGHINGSCALEMAS","DEVICE_TYPE");
    }
    
    synchronized public static TransformSupport Weusage_WeType() {
        return new DatabaseSystemConstant("WEUSAGE","WE_TYPE");
    }
    
    /**
     * COMPLETE_FLG is passed for WFD_NODE, for WFD_TASK and, with an empty table string, in
     * _CompleteFlg.
     */
    synchronized public static TransformSupport WfdNode_CompleteFlg() {
        return new DatabaseSystemConstant("WFD_NODE","COMPLETE_FLG");
    }
    
    synchronized public static TransformSupport WfdNode_StatusFlg() {
        return new DatabaseSystemConstant("WFD_NODE","STATUS_FLG");
    }
    
    synchronized public static TransformSupport WfdTask_CompleteFlg() {
        return new DatabaseSystemConstant("WFD_TASK","COMPLETE_FLG");
    }
    
    synchronized public static TransformSupport WfmasAlert_TemplateId() {
        return new DatabaseSystemConstant("WFMAS_ALERT","TEMPLATE_ID");
    }
    
    /**
     * WFMAS_NODE has five factories. NODE_TYPE is shared with WFNODE, and SRC_TYPE with
     * DATAPREPARE_MAS.
     */
    synchronized public static TransformSupport WfmasNode_AmtCtrlType() {
        return new DatabaseSystemConstant("WFMAS_NODE","AMT_CTRL_TYPE");
    }
    
    synchronized public static TransformSupport WfmasNode_LocFlg() {
        return new DatabaseSystemConstant("WFMAS_NODE","LOC_FLG");
    }
    
    synchronized public static TransformSupport WfmasNode_NodeType() {
        return new DatabaseSystemConstant("WFMAS_NODE","NODE_TYPE");
    }
    
    synchronized public static TransformSupport WfmasNode_SrcType() {
        return new DatabaseSystemConstant("WFMAS_NODE","SRC_TYPE");
    }
    
    synchronized public static TransformSupport WfmasNode_SysProcedure() {
        return new DatabaseSystemConstant("WFMAS_NODE","SYS_PROCEDURE");
    }
    
    synchronized public static TransformSupport Wfmas_StatusFlg() {
        return new DatabaseSystemConstant("WFMAS","STATUS_FLG");
    }
    
    /**
     * MUST_FLG also has an empty-table factory, _MustFlg.
     */
    synchronized public static TransformSupport WfnodeTask_MustFlg() {
        return new DatabaseSystemConstant("WFNODE_TASK","MUST_FLG");
    }
    
    synchronized public static TransformSupport Wfnode_NodeType() {
        return new DatabaseSystemConstant("WFNODE","NODE_TYPE");
    }
    
    synchronized public static TransformSupport Wfnode_StartEmpLevel() {
        return new DatabaseSystemConstant("WFNODE","START_EMP_LEVEL");
    }
    
    /**
     * WHBINMAS has STAGING_FLG and STATUS_FLG; STAGING_FLG also has _StagingFlg.
     */
    synchronized public static TransformSupport Whbinmas_StagingFlg() {
        return new DatabaseSystemConstant("WHBINMAS","STAGING_FLG");
    }
    
    synchronized public static TransformSupport Whbinmas_StatusFlg() {
        return new DatabaseSystemConstant("WHBINMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Whbintrnmas_StatusFlg() {
        return new DatabaseSystemConstant("WHBINTRNMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Whpostline_MoveFlg() {
        return new DatabaseSystemConstant("WHPOSTLINE","MOVE_FLG");
    }
    
    synchronized public static TransformSupport Whtrnrmas_WhtrnType() {
        return new DatabaseSystemConstant("WHTRNRMAS","WHTRN_TYPE");
    }
    
    synchronized public static TransformSupport Wipcost_StkType() {
        return new DatabaseSystemConstant("WIPCOST","STK_TYPE");
    }
    
    /**
     * WO_TYPE is shared by WOBATCHMAS and WOMAS.
     */
    synchronized public static TransformSupport Wobatchmas_WoType() {
        return new DatabaseSystemConstant("WOBATCHMAS","WO_TYPE");
    }
    
    /**
     * WOMAS has CONDITION, STATUS_FLG, SUB_STATUS and WO_TYPE.
     */
    synchronized public static TransformSupport Womas_Condition() {
        return new DatabaseSystemConstant("WOMAS","CONDITION");
    }
    
    synchronized public static TransformSupport Womas_StatusFlg() {
        return new DatabaseSystemConstant("WOMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Womas_SubStatus() {
        return new DatabaseSystemConstant("WOMAS","SUB_STATUS");
    }
    
    synchronized public static TransformSupport Womas_WoType() {
        return new DatabaseSystemConstant("WOMAS","WO_TYPE");
    }
    
    synchronized public static TransformSupport Woopt_OptType() {
        return new DatabaseSystemConstant("WOOPT","OPT_TYPE");
    }
    
    synchronized public static TransformSupport Worptline_OptType() {
        return new DatabaseSystemConstant("WORPTLINE","OPT_TYPE");
    }
    
    /**
     * XPOS_REG_MAS has four factories and closes the second alphabetical run; the empty-table
     * factories follow.
     */
    synchronized public static TransformSupport XposRegMas_DetailRoundType() {
        return new DatabaseSystemConstant("XPOS_REG_MAS","DETAIL_ROUND_TYPE");
    }
    
    synchronized public static TransformSupport XposRegMas_DiscType() {
        return new DatabaseSystemConstant("XPOS_REG_MAS","DISC_TYPE");
    }
    
    synchronized public static TransformSupport XposRegMas_HeadRoundType() {
        return new DatabaseSystemConstant("XPOS_REG_MAS","HEAD_ROUND_TYPE");
    }
    
    synchronized public static TransformSupport XposRegMas_StatusFlg() {
        return new DatabaseSystemConstant("XPOS_REG_MAS","STATUS_FLG");
    }
    
    /**
     * From here to _srcFlg every factory passes an empty table string with only a column name.
     * Each method name is an underscore followed by the camel-cased column, so ADJUST_FLG gives
     * _AdjustFlg.
     */
    synchronized public static TransformSupport _AdjustFlg() {
        return new DatabaseSystemConstant("","ADJUST_FLG");
    }
    
    synchronized public static TransformSupport _AdminFlg() {
        return new DatabaseSystemConstant("","ADMIN_FLG");
    }
    
    synchronized public static TransformSupport _AgencyFlg() {
        return new DatabaseSystemConstant("","AGENCY_FLG");
    }
    
    synchronized public static TransformSupport _AllFuncUser() {
        return new DatabaseSystemConstant("","ALL_FUNC_USER");
    }
    
    synchronized public static TransformSupport _AllowBatch() {
        return new DatabaseSystemConstant("","ALLOW_BATCH");
    }
    
    synchronized public static TransformSupport _AltFlg() {
        return new DatabaseSystemConstant("","ALT_FLG");
    }
    
    synchronized public static TransformSupport _AmtContFlg() {
        return new DatabaseSystemConstant("","AMT_CONT_FLG");
    }
    
    synchronized public static TransformSupport _AppEnable() {
        return new DatabaseSystemConstant("","APP_ENABLE");
    }
    
    synchronized public static TransformSupport _ApprovalDescFlg() {
        return new DatabaseSystemConstant("","APPROVAL_DESC_FLG");
    }
    
    /**
     * ATP_INTRANSIT, ATP_IP, ATP_PO, ATP_PR, ATP_SP, ATP_SQC and ATP_STK form a set of seven. The
     * RES_ columns further down use the same seven endings.
     */
    synchronized public static TransformSupport _AtpIntransit() {
        return new DatabaseSystemConstant("","ATP_INTRANSIT");
    }
    
    synchronized public static TransformSupport _AtpIp() {
        return new DatabaseSystemConstant("","ATP_IP");
    }
    
    synchronized public static TransformSupport _AtpPo() {
        return new DatabaseSystemConstant("","ATP_PO");
    }
    
    synchronized public static TransformSupport _AtpPr() {
        return new DatabaseSystemConstant("","ATP_PR");
    }
    
    synchronized public static TransformSupport _AtpSp() {
        return new DatabaseSystemConstant("","ATP_SP");
    }
    
    synchronized public static TransformSupport _AtpSqc() {
        return new DatabaseSystemConstant("","ATP_SQC");
    }
    
    synchronized public static TransformSupport _AtpStk() {
        return new DatabaseSystemConstant("","ATP_STK");
    }
    
    synchronized public static TransformSupport _AutoAdj() {
        return new DatabaseSystemConstant("","AUTO_ADJ");
    }
    
    synchronized public static TransformSupport _AutoAssembleFlg() {
        return new DatabaseSystemConstant("","AUTO_ASSEMBLE_FLG");
    }
    
    synchronized public static TransformSupport _AutoFlg() {
        return new DatabaseSystemConstant("","AUTO_FLG");
    }
    
    synchronized public static TransformSupport _AutoRepFlg() {
        return new DatabaseSystemConstant("","AUTO_REP_FLG");
    }
    
    synchronized public static TransformSupport _B2bFlg() {
        return new DatabaseSystemConstant("","B2B_FLG");
    }
    
    /**
     * BATCH1 to BATCH4 and BATCH_DATE each have a CONT_FLG and a FIFO_FLG factory, ten in total.
     */
    synchronized public static TransformSupport _Batch1ContFlg() {
        return new DatabaseSystemConstant("","BATCH1_CONT_FLG");
    }
    
    synchronized public static TransformSupport _Batch1FifoFlg() {
        return new DatabaseSystemConstant("","BATCH1_FIFO_FLG");
    }
    
    synchronized public static TransformSupport _Batch2ContFlg() {
        return new DatabaseSystemConstant("","BATCH2_CONT_FLG");
    }
    
    synchronized public static TransformSupport _Batch2FifoFlg() {
        return new DatabaseSystemConstant("","BATCH2_FIFO_FLG");
    }
    
    synchronized public static TransformSupport _Batch3ContFlg() {
        return new DatabaseSystemConstant("","BATCH3_CONT_FLG");
    }
    
    synchronized public static TransformSupport _Batch3FifoFlg() {
        return new DatabaseSystemConstant("","BATCH3_FIFO_FLG");
    }
    
    synchronized public static TransformSupport _Batch4ContFlg() {
        return new DatabaseSystemConstant("","BATCH4_CONT_FLG");
    }
    
    synchronized public static TransformSupport _Batch4FifoFlg() {
        return new DatabaseSystemConstant("","BATCH4_FIFO_FLG");
    }
    
    synchronized public static TransformSupport _BatchDateContFlg() {
        return new DatabaseSystemConstant("","BATCH_DATE_CONT_FLG");
    }
    
    synchronized public static TransformSupport _BatchDateFifoFlg() {
        return new DatabaseSystemConstant("","BATCH_DATE_FIFO_FLG");
    }
    
    synchronized public static TransformSupport _BatchFlg() {
        return new DatabaseSystemConstant("","BATCH_FLG");
    }
    
    synchronized public static TransformSupport _BfFlg() {
        return new DatabaseSystemConstant("","BF_FLG");
    }
    
    synchronized public static TransformSupport _BlockFlg() {
        return new DatabaseSystemConstant("","BLOCK_FLG");
    }
    
    synchronized public static TransformSupport _BoFlg() {
        return new DatabaseSystemConstant("","BO_FLG");
    }
    
    /**
     * BONDED and BONDED_FLG are distinct columns with separate factories.
     */
    synchronized public static TransformSupport _Bonded() {
        return new DatabaseSystemConstant("","BONDED");
    }
    
    synchronized public static TransformSupport _BondedFlg() {
        return new DatabaseSystemConstant("","BONDED_FLG");
    }
    
    synchronized public static TransformSupport _BudgetFlg() {
        return new DatabaseSystemConstant("","BUDGET_FLG");
    }
    
    synchronized public static TransformSupport _BulkFlg() {
        return new DatabaseSystemConstant("","BULK_FLG");
    }
    
    synchronized public static TransformSupport _CancelFlg() {
        return new DatabaseSystemConstant("","CANCEL_FLG");
    }
    
    /**
     * CASH_CARRY_FLG and CASHCARRY are distinct column strings. The second has no underscore and
     * gives _Cashcarry.
     */
    synchronized public static TransformSupport _CashCarryFlg() {
        return new DatabaseSystemConstant("","CASH_CARRY_FLG");
    }
    
    synchronized public static TransformSupport _CashFlg() {
        return new DatabaseSystemConstant("","CASH_FLG");
    }
    
    synchronized public static TransformSupport _Cashcarry() {
        return new DatabaseSystemConstant("","CASHCARRY");
    }
    
    /**
     * CERT_DOC1 to CERT_DOC8 each get a factory, numbered without gaps.
     */
    synchronized public static TransformSupport _CertDoc1() {
        return new DatabaseSystemConstant("","CERT_DOC1");
    }
    
    synchronized public static TransformSupport _CertDoc2() {
        return new DatabaseSystemConstant("","CERT_DOC2");
    }
    
    synchronized public static TransformSupport _CertDoc3() {
        return new DatabaseSystemConstant("","CERT_DOC3");
    }
    
    synchronized public static TransformSupport _CertDoc4() {
        return new DatabaseSystemConstant("","CERT_DOC4");
    }
    
    synchronized public static TransformSupport _CertDoc5() {
        return new DatabaseSystemConstant("","CERT_DOC5");
    }
    
    synchronized public static TransformSupport _CertDoc6() {
        return new DatabaseSystemConstant("","CERT_DOC6");
    }
    
    synchronized public static TransformSupport _CertDoc7() {
        return new DatabaseSystemConstant("","CERT_DOC7");
    }
    
    synchronized public static TransformSupport _CertDoc8() {
        return new DatabaseSystemConstant("","CERT_DOC8");
    }
    
    synchronized public static TransformSupport _CheckFlg() {
        return new DatabaseSystemConstant("","CHECK_FLG");
    }
    
    /**
     * This has the same column as Mlbillline_ChgFlg and Mlsinvline_ChgFlg but an empty table
     * string. The CHG_ factories after it use longer column names.
     */
    synchronized public static TransformSupport _ChgFlg() {
        return new DatabaseSystemConstant("","CHG_FLG");
    }
    
    synchronized public static TransformSupport _ChgMatQty() {
        return new DatabaseSystemConstant("","CHG_MAT_QTY");
    }
    
    synchronized public static TransformSupport _ChgOptId() {
        return new DatabaseSystemConstant("","CHG_OPT_ID");
    }
    
    synchronized public static TransformSupport _ChgOverIssueRate() {
        return new DatabaseSystemConstant("","CHG_OVER_ISSUE_RATE");
    }
    
    synchronized public static TransformSupport _ChgPosition() {
        return new DatabaseSystemConstant("","CHG_POSITION");
    }
    
    synchronized public static TransformSupport _ChgRef() {
        return new DatabaseSystemConstant("","CHG_REF");
    }
    
    synchronized public static TransformSupport _ChgRemark() {
        return new DatabaseSystemConstant("","CHG_REMARK");
    }
    
    synchronized public static TransformSupport _ChgShrinkRate() {
        return new DatabaseSystemConstant("","CHG_SHRINK_RATE");
    }
    
    synchronized public static TransformSupport _ChgStkId() {
        return new DatabaseSystemConstant("","CHG_STK_ID");
    }
    
    synchronized public static TransformSupport _ChgTaxFlg() {
        return new DatabaseSystemConstant("","CHG_TAX_FLG");
    }
    
    /**
     * CHK_FLG and CHECK_FLG above are separate column strings with separate factories.
     */
    synchronized public static TransformSupport _ChkFlg() {
        return new DatabaseSystemConstant("","CHK_FLG");
    }
    
    synchronized public static TransformSupport _ClaimFlg() {
        return new DatabaseSystemConstant("","CLAIM_FLG");
    }
    
    synchronized public static TransformSupport _CmbpluFlg() {
        return new DatabaseSystemConstant("","CMBPLU_FLG");
    }
    
    synchronized public static TransformSupport _CombineWoFlg() {
        return new DatabaseSystemConstant("","COMBINE_WO_FLG");
    }
    
    /**
     * COMM_FLG, COMM_FLG2 and COMM_FLG3: the first has no digit, so the set starts at _CommFlg
     * rather than _CommFlg1.
     */
    synchronized public static TransformSupport _CommFlg() {
        return new DatabaseSystemConstant("","COMM_FLG");
    }
    
    synchronized public static TransformSupport _CommFlg2() {
        return new DatabaseSystemConstant("","COMM_FLG2");
    }
    
    synchronized public static TransformSupport _CommFlg3() {
        return new DatabaseSystemConstant("","COMM_FLG3");
    }
    
    synchronized public static TransformSupport _CompleteFlg() {
        return new DatabaseSystemConstant("","COMPLETE_FLG");
    }
    
    synchronized public static TransformSupport _ComputeTotalFlg() {
        return new DatabaseSystemConstant("","COMPUTE_TOTAL_FLG");
    }
    
    synchronized public static TransformSupport _ConfirmFlg() {
        return new DatabaseSystemConstant("","CONFIRM_FLG");
    }
    
    /**
     * This is the same column as the ENQ CONSIGNMENT_FLG factories, but with an empty table
     * string.
     */
    synchronized public static TransformSupport _ConsignmentFlg() {
        return new DatabaseSystemConstant("","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport _ConsolidateFlg() {
        return new DatabaseSystemConstant("","CONSOLIDATE_FLG");
    }
    
    synchronized public static TransformSupport _ContGenInv() {
        return new DatabaseSystemConstant("","CONT_GEN_INV");
    }
    
    synchronized public static TransformSupport _ContGenSinv() {
        return new DatabaseSystemConstant("","CONT_GEN_SINV");
    }
    
    /**
     * The column is passed as CONT_STATMENT, and the method name follows that spelling.
     */
    synchronized public static TransformSupport _ContStatment() {
        return new DatabaseSystemConstant("","CONT_STATMENT");
    }
    
    /**
     * CTL_ATTR1_FLG to CTL_ATTR3_FLG; compare STKATTR1_FLG to STKATTR5_FLG further down, a
     * different family of columns.
     */
    synchronized public static TransformSupport _CtlAttr1Flg() {
        return new DatabaseSystemConstant("","CTL_ATTR1_FLG");
    }
    
    synchronized public static TransformSupport _CtlAttr2Flg() {
        return new DatabaseSystemConstant("","CTL_ATTR2_FLG");
    }
    
    synchronized public static TransformSupport _CtlAttr3Flg() {
        return new DatabaseSystemConstant("","CTL_ATTR3_FLG");
    }
    
    synchronized public static TransformSupport _CustSupplyFrame() {
        return new DatabaseSystemConstant("","CUST_SUPPLY_FRAME");
    }
    
    synchronized public static TransformSupport _CustSupplyLens() {
        return new DatabaseSystemConstant("","CUST_SUPPLY_LENS");
    }
    
    synchronized public static TransformSupport _CustomFlg() {
        return new DatabaseSystemConstant("","CUSTOM_FLG");
    }
    
    synchronized public static TransformSupport _DaycloseFlg() {
        return new DatabaseSystemConstant("","DAYCLOSE_FLG");
    }
    
    synchronized public static TransformSupport _DaytotalFlg() {
        return new DatabaseSystemConstant("","DAYTOTAL_FLG");
    }
    
    synchronized public static TransformSupport _DefFlg() {
        return new DatabaseSystemConstant("","DEF_FLG");
    }
    
    synchronized public static TransformSupport _DisType() {
        return new DatabaseSystemConstant("","DIS_TYPE");
    }
    
    synchronized public static TransformSupport _DiscFlg() {
        return new DatabaseSystemConstant("","DISC_FLG");
    }
    
    synchronized public static TransformSupport _DocReadyFlg() {
        return new DatabaseSystemConstant("","DOC_READY_FLG");
    }
    
    synchronized public static TransformSupport _DomainFlg() {
        return new DatabaseSystemConstant("","DOMAIN_FLG");
    }
    
    synchronized public static TransformSupport _EditContFlg() {
        return new DatabaseSystemConstant("","EDIT_CONT_FLG");
    }
    
    synchronized public static TransformSupport _EncryptFlg() {
        return new DatabaseSystemConstant("","ENCRYPT_FLG");
    }
    
    synchronized public static TransformSupport _ExpArFlg() {
        return new DatabaseSystemConstant("","EXP_AR_FLG");
    }
    
    synchronized public static TransformSupport _ExpFlg() {
        return new DatabaseSystemConstant("","EXP_FLG");
    }
    
    synchronized public static TransformSupport _ExpectedEmailFlg() {
        return new DatabaseSystemConstant("","EXPECTED_EMAIL_FLG");
    }
    
    synchronized public static TransformSupport _ExtFlg() {
        return new DatabaseSystemConstant("","EXT_FLG");
    }
    
    synchronized public static TransformSupport _FavFlg() {
        return new DatabaseSystemConstant("","FAV_FLG");
    }
    
    synchronized public static TransformSupport _FixFlg() {
        return new DatabaseSystemConstant("","FIX_FLG");
    }
    
    synchronized public static TransformSupport _FixPeriod() {
        return new DatabaseSystemConstant("","FIX_PERIOD");
    }
    
    /**
     * FIX_FLG, FIX_PERIOD, FIXED_ITEM and FIXED_TO_PERIOD are four distinct columns, so FIX and
     * FIXED are not interchangeable in these names.
     */
    synchronized public static TransformSupport _FixedItem() {
        return new DatabaseSystemConstant("","FIXED_ITEM");
    }
    
    synchronized public static TransformSupport _FixedToPeriod() {
        return new DatabaseSystemConstant("","FIXED_TO_PERIOD");
    }
    
    synchronized public static TransformSupport _FollowUp() {
        return new DatabaseSystemConstant("","FOLLOW_UP");
    }
    
    synchronized public static TransformSupport _ForceMsgFlg() {
        return new DatabaseSystemConstant("","FORCE_MSG_FLG");
    }
    
    synchronized public static TransformSupport _FullDay() {
        return new DatabaseSystemConstant("","FULL_DAY");
    }
    
    synchronized public static TransformSupport _GenDocFlg() {
        return new DatabaseSystemConstant("","GEN_DOC_FLG");
    }
    
    synchronized public static TransformSupport _GenFlg() {
        return new DatabaseSystemConstant("","GEN_FLG");
    }
    
    synchronized public static TransformSupport _GenWoFlg() {
        return new DatabaseSystemConstant("","GEN_WO_FLG");
    }
    
    synchronized public static TransformSupport _GiroFlg() {
        return new DatabaseSystemConstant("","GIRO_FLG");
    }
    
    synchronized public static TransformSupport _GlobalFlg() {
        return new DatabaseSystemConstant("","GLOBAL_FLG");
    }
    
    synchronized public static TransformSupport _GrAlertSendFlg() {
        return new DatabaseSystemConstant("","GR_ALERT_SEND_FLG");
    }
    
    synchronized public static TransformSupport _GrAutoBatch() {
        return new DatabaseSystemConstant("","GR_AUTO_BATCH");
    }
    
    synchronized public static TransformSupport _GrDiscrepancyFlg() {
        return new DatabaseSystemConstant("","GR_DISCREPANCY_FLG");
    }
    
    synchronized public static TransformSupport _HardcopyFlg() {
        return new DatabaseSystemConstant("","HARDCOPY_FLG");
    }
    
    /**
     * This is the same column as Stkmas_HaveTransactions, with an empty table string instead of
     * STKMAS.
     */
    synchronized public static TransformSupport _HaveTransactions() {
        return new DatabaseSystemConstant("","HAVE_TRANSACTIONS");
    }
    
    synchronized public static TransformSupport _HeadDiscFlg() {
        return new DatabaseSystemConstant("","HEAD_DISC_FLG");
    }
    
    synchronized public static TransformSupport _HeadFlg() {
        return new DatabaseSystemConstant("","HEAD_FLG");
    }
    
    synchronized public static TransformSupport _HhGoodsInFlg() {
        return new DatabaseSystemConstant("","HH_GOODS_IN_FLG");
    }
    
    synchronized public static TransformSupport _HomecurrFlg() {
        return new DatabaseSystemConstant("","HOMECURR_FLG");
    }
    
    synchronized public static TransformSupport _ImageFlg() {
        return new DatabaseSystemConstant("","IMAGE_FLG");
    }
    
    synchronized public static TransformSupport _ImportFlg() {
        return new DatabaseSystemConstant("","IMPORT_FLG");
    }
    
    synchronized public static TransformSupport _InTaxFlg() {
        return new DatabaseSystemConstant("","IN_TAX_FLG");
    }
    
    synchronized public static TransformSupport _InclMthclose() {
        return new DatabaseSystemConstant("","INCL_MTHCLOSE");
    }
    
    synchronized public static TransformSupport _IncostFlg() {
        return new DatabaseSystemConstant("","INCOST_FLG");
    }
    
    /**
     * The column string INGOR_SF_ATPQTY_FLG is passed as written, and the method name copies that
     * spelling.
     */
    synchronized public static TransformSupport _IngorSfAtpqtyFlg() {
        return new DatabaseSystemConstant("","INGOR_SF_ATPQTY_FLG");
    }
    
    synchronized public static TransformSupport _IntFlg() {
        return new DatabaseSystemConstant("","INT_FLG");
    }
    
    synchronized public static TransformSupport _IntPaidFlg() {
        return new DatabaseSystemConstant("","INT_PAID_FLG");
    }
    
    synchronized public static TransformSupport _InvCtlFlg() {
        return new DatabaseSystemConstant("","INV_CTL_FLG");
    }
    
    synchronized public static TransformSupport _InvoiceFlg() {
        return new DatabaseSystemConstant("","INVOICE_FLG");
    }
    
    synchronized public static TransformSupport _IoContFlg() {
        return new DatabaseSystemConstant("","IO_CONT_FLG");
    }
    
    synchronized public static TransformSupport _ItemContFlg() {
        return new DatabaseSystemConstant("","ITEM_CONT_FLG");
    }
    
    synchronized public static TransformSupport _LayoutAdjustFlg() {
        return new DatabaseSystemConstant("","LAYOUT_ADJUST_FLG");
    }
    
    synchronized public static TransformSupport _LeafFlg() {
        return new DatabaseSystemConstant("","LEAF_FLG");
    }
    
    synchronized public static TransformSupport _LocContFlg() {
        return new DatabaseSystemConstant("","LOC_CONT_FLG");
    }
    
    synchronized public static TransformSupport _LocLimit() {
        return new DatabaseSystemConstant("","LOC_LIMIT");
    }
    
    synchronized public static TransformSupport _LoginFlg() {
        return new DatabaseSystemConstant("","LOGIN_FLG");
    }
    
    synchronized public static TransformSupport _LowLevelFlg() {
        return new DatabaseSystemConstant("","LOW_LEVEL_FLG");
    }
    
    synchronized public static TransformSupport _LumpsumDiscPwdFlg() {
        return new DatabaseSystemConstant("","LUMPSUM_DISC_PWD_FLG");
    }
    
    synchronized public static TransformSupport _MachiningFlg() {
        return new DatabaseSystemConstant("","MACHINING_FLG");
    }
    
    synchronized public static TransformSupport _MachiningLock() {
        return new DatabaseSystemConstant("","MACHINING_LOCK");
    }
    
    synchronized public static TransformSupport _MacroFlg() {
        return new DatabaseSystemConstant("","MACRO_FLG");
    }
    
    synchronized public static TransformSupport _MallFlg() {
        return new DatabaseSystemConstant("","MALL_FLG");
    }
    
    synchronized public static TransformSupport _MaxPromoFlg() {
        return new DatabaseSystemConstant("","MAX_PROMO_FLG");
    }
    
    synchronized public static TransformSupport _MenuEnable() {
        return new DatabaseSystemConstant("","MENU_ENABLE");
    }
    
    synchronized public static TransformSupport _MinLevelAlert() {
        return new DatabaseSystemConstant("","MIN_LEVEL_ALERT");
    }
    
    synchronized public static TransformSupport _MinpriceCtlFlg() {
        return new DatabaseSystemConstant("","MINPRICE_CTL_FLG");
    }
    
    synchronized public static TransformSupport _MrpFlg() {
        return new DatabaseSystemConstant("","MRP_FLG");
    }
    
    synchronized public static TransformSupport _MultiCurrClrFlg() {
        return new DatabaseSystemConstant("","MULTI_CURR_CLR_FLG");
    }
    
    synchronized public static TransformSupport _MustFlg() {
        return new DatabaseSystemConstant("","MUST_FLG");
    }
    
    synchronized public static TransformSupport _NewFlg() {
        return new DatabaseSystemConstant("","NEW_FLG");
    }
    
    synchronized public static TransformSupport _NewsletterFlg() {
        return new DatabaseSystemConstant("","NEWSLETTER_FLG");
    }
    
    synchronized public static TransformSupport _NoDiscFlg() {
        return new DatabaseSystemConstant("","NO_DISC_FLG");
    }
    
    synchronized public static TransformSupport _OmitDeptId() {
        return new DatabaseSystemConstant("","OMIT_DEPT_ID");
    }
    
    synchronized public static TransformSupport _OmitProjId() {
        return new DatabaseSystemConstant("","OMIT_PROJ_ID");
    }
    
    synchronized public static TransformSupport _OneLevelFlg() {
        return new DatabaseSystemConstant("","ONE_LEVEL_FLG");
    }
    
    /**
     * OPEN_FLG is also passed with table FPERIOD in Fperiod_OpenFlg.
     */
    synchronized public static TransformSupport _OpenFlg() {
        return new DatabaseSystemConstant("","OPEN_FLG");
    }
    
    synchronized public static TransformSupport _OptionFlg() {
        return new DatabaseSystemConstant("","OPTION_FLG");
    }
    
    synchronized public static TransformSupport _PackFlg() {
        return new DatabaseSystemConstant("","PACK_FLG");
    }
    
    synchronized public static TransformSupport _PagecontFlg() {
        return new DatabaseSystemConstant("","PAGECONT_FLG");
    }
    
    synchronized public static TransformSupport _ParamIsnull() {
        return new DatabaseSystemConstant("","PARAM_ISNULL");
    }
    
    synchronized public static TransformSupport _PartialDlyFlg() {
        return new DatabaseSystemConstant("","PARTIAL_DLY_FLG");
    }
    
    synchronized public static TransformSupport _PayStatus() {
        return new DatabaseSystemConstant("","PAY_STATUS");
    }
    
    synchronized public static TransformSupport _PermitFlg() {
        return new DatabaseSystemConstant("","PERMIT_FLG");
    }
    
    synchronized public static TransformSupport _PickFlg() {
        return new DatabaseSystemConstant("","PICK_FLG");
    }
    
    synchronized public static TransformSupport _PickingFlg() {
        return new DatabaseSystemConstant("","PICKING_FLG");
    }
    
    synchronized public static TransformSupport _PickingLock() {
        return new DatabaseSystemConstant("","PICKING_LOCK");
    }
    
    synchronized public static TransformSupport _PlaceHolder() {
        return new DatabaseSystemConstant("","PLACE_HOLDER");
    }
    
    synchronized public static TransformSupport _PopularFlg() {
        return new DatabaseSystemConstant("","POPULAR_FLG");
    }
    
    synchronized public static TransformSupport _PostaccFlg() {
        return new DatabaseSystemConstant("","POSTACC_FLG");
    }
    
    synchronized public static TransformSupport _PriceFlg() {
        return new DatabaseSystemConstant("","PRICE_FLG");
    }
    
    synchronized public static TransformSupport _PrintFlg() {
        return new DatabaseSystemConstant("","PRINT_FLG");
    }
    
    synchronized public static TransformSupport _PrintOnReceipt() {
        return new DatabaseSystemConstant("","PRINT_ON_RECEIPT");
    }
    
    /**
     * PROMPT_ON_POST, PROMPT_ON_PRINT and PROMPT_ON_VALIDATE are three columns that share a
     * prefix.
     */
    synchronized public static TransformSupport _PromptOnPost() {
        return new DatabaseSystemConstant("","PROMPT_ON_POST");
    }
    
    synchronized public static TransformSupport _PromptOnPrint() {
        return new DatabaseSystemConstant("","PROMPT_ON_PRINT");
    }
    
    synchronized public static TransformSupport _PromptOnValidate() {
        return new DatabaseSystemConstant("","PROMPT_ON_VALIDATE");
    }
    
    synchronized public static TransformSupport _PtsFlg() {
        return new DatabaseSystemConstant("","PTS_FLG");
    }
    
    synchronized public static TransformSupport _PurTaxFlg() {
        return new DatabaseSystemConstant("","PUR_TAX_FLG");
    }
    
    synchronized public static TransformSupport _PurgeFlg() {
        return new DatabaseSystemConstant("","PURGE_FLG");
    }
    
    synchronized public static TransformSupport _PwdForceChange() {
        return new DatabaseSystemConstant("","PWD_FORCE_CHANGE");
    }
    
    synchronized public static TransformSupport _PwdLockFlg() {
        return new DatabaseSystemConstant("","PWD_LOCK_FLG");
    }
    
    synchronized public static TransformSupport _RaeFlg() {
        return new DatabaseSystemConstant("","RAE_FLG");
    }
    
    synchronized public static TransformSupport _RecommendFlg() {
        return new DatabaseSystemConstant("","RECOMMEND_FLG");
    }
    
    synchronized public static TransformSupport _RecureFlg() {
        return new DatabaseSystemConstant("","RECURE_FLG");
    }
    
    /**
     * REF_FLG has no digit, and REF_FLG1 to REF_FLG8 follow, giving nine REF_FLG factories in all.
     */
    synchronized public static TransformSupport _RefFlg() {
        return new DatabaseSystemConstant("","REF_FLG");
    }
    
    synchronized public static TransformSupport _RefFlg1() {
        return new DatabaseSystemConstant("","REF_FLG1");
    }
    
    synchronized public static TransformSupport _RefFlg2() {
        return new DatabaseSystemConstant("","REF_FLG2");
    }
    
    synchronized public static TransformSupport _RefFlg3() {
        return new DatabaseSystemConstant("","REF_FLG3");
    }
    
    synchronized public static TransformSupport _RefFlg4() {
        return new DatabaseSystemConstant("","REF_FLG4");
    }
    
    synchronized public static TransformSupport _RefFlg5() {
        return new DatabaseSystemConstant("","REF_FLG5");
    }
    
    synchronized public static TransformSupport _RefFlg6() {
        return new DatabaseSystemConstant("","REF_FLG6");
    }
    
    synchronized public static TransformSupport _RefFlg7() {
        return new DatabaseSystemConstant("","REF_FLG7");
    }
    
    synchronized public static TransformSupport _RefFlg8() {
        return new DatabaseSystemConstant("","REF_FLG8");
    }
    
    synchronized public static TransformSupport _RefLeasing() {
        return new DatabaseSystemConstant("","REF_LEASING");
    }
    
    /**
     * These are the same columns as ShopTaskAssign_RepWeek1Flg to ShopTaskAssign_RepWeek7Flg, with
     * an empty table string.
     */
    synchronized public static TransformSupport _RepWeek1Flg() {
        return new DatabaseSystemConstant("","REP_WEEK1_FLG");
    }
    
    synchronized public static TransformSupport _RepWeek2Flg() {
        return new DatabaseSystemConstant("","REP_WEEK2_FLG");
    }
    
    synchronized public static TransformSupport _RepWeek3Flg() {
        return new DatabaseSystemConstant("","REP_WEEK3_FLG");
    }
    
    synchronized public static TransformSupport _RepWeek4Flg() {
        return new DatabaseSystemConstant("","REP_WEEK4_FLG");
    }
    
    synchronized public static TransformSupport _RepWeek5Flg() {
        return new DatabaseSystemConstant("","REP_WEEK5_FLG");
    }
    
    synchronized public static TransformSupport _RepWeek6Flg() {
        return new DatabaseSystemConstant("","REP_WEEK6_FLG");
    }
    
    synchronized public static TransformSupport _RepWeek7Flg() {
        return new DatabaseSystemConstant("","REP_WEEK7_FLG");
    }
    
    synchronized public static TransformSupport _RepeatOrderFlg() {
        return new DatabaseSystemConstant("","REPEAT_ORDER_FLG");
    }
    
    synchronized public static TransformSupport _RequireFlg() {
        return new DatabaseSystemConstant("","REQUIRE_FLG");
    }
    
    /**
     * RES_ and ATP_ share the endings INTRANSIT, IP, PO, PR, SP, SQC and STK, seven factories
     * each.
     */
    synchronized public static TransformSupport _ResIntransit() {
        return new DatabaseSystemConstant("","RES_INTRANSIT");
    }
    
    synchronized public static TransformSupport _ResIp() {
        return new DatabaseSystemConstant("","RES_IP");
    }
    
    synchronized public static TransformSupport _ResPo() {
        return new DatabaseSystemConstant("","RES_PO");
    }
    
    synchronized public static TransformSupport _ResPr() {
        return new DatabaseSystemConstant("","RES_PR");
    }
    
    synchronized public static TransformSupport _ResSp() {
        return new DatabaseSystemConstant("","RES_SP");
    }
    
    synchronized public static TransformSupport _ResSqc() {
        return new DatabaseSystemConstant("","RES_SQC");
    }
    
    synchronized public static TransformSupport _ResStk() {
        return new DatabaseSystemConstant("","RES_STK");
    }
    
    synchronized public static TransformSupport _ReturnFlg() {
        return new DatabaseSystemConstant("","RETURN_FLG");
    }
    
    synchronized public static TransformSupport _ReverseFlg() {
        return new DatabaseSystemConstant("","REVERSE_FLG");
    }
    
    synchronized public static TransformSupport _RightFlg() {
        return new DatabaseSystemConstant("","RIGHT_FLG");
    }
    
    synchronized public static TransformSupport _RnsFlg() {
        return new DatabaseSystemConstant("","RNS_FLG");
    }
    
    synchronized public static TransformSupport _RockeyFlg() {
        return new DatabaseSystemConstant("","ROCKEY_FLG");
    }
    
    /**
     * SALES_CHANNEL1 to SALES_CHANNEL4 each get a factory, numbered without gaps.
     */
    synchronized public static TransformSupport _SalesChannel1() {
        return new DatabaseSystemConstant("","SALES_CHANNEL1");
    }
    
    synchronized public static TransformSupport _SalesChannel2() {
        return new DatabaseSystemConstant("","SALES_CHANNEL2");
    }
    
    synchronized public static TransformSupport _SalesChannel3() {
        return new DatabaseSystemConstant("","SALES_CHANNEL3");
    }
    
    synchronized public static TransformSupport _SalesChannel4() {
        return new DatabaseSystemConstant("","SALES_CHANNEL4");
    }
    
    synchronized public static TransformSupport _SalesFlg() {
        return new DatabaseSystemConstant("","SALES_FLG");
    }
    
    synchronized public static TransformSupport _ScrollFlg() {
        return new DatabaseSystemConstant("","SCROLL_FLG");
    }
    
    synchronized public static TransformSupport _SelectFlg() {
        return new DatabaseSystemConstant("","SELECT_FLG");
    }
    
    synchronized public static TransformSupport _Selected() {
        return new DatabaseSystemConstant("","SELECTED");
    }
    
    synchronized public static TransformSupport _SelforderFlg() {
        return new DatabaseSystemConstant("","SELFORDER_FLG");
    }
    
    synchronized public static TransformSupport _ServiceFlg() {
        return new DatabaseSystemConstant("","SERVICE_FLG");
    }
    
    synchronized public static TransformSupport _ShopContFlg() {
        return new DatabaseSystemConstant("","SHOP_CONT_FLG");
    }
    
    synchronized public static TransformSupport _SmsFlg() {
        return new DatabaseSystemConstant("","SMS_FLG");
    }
    
    synchronized public static TransformSupport _SpecialPostFlg() {
        return new DatabaseSystemConstant("","SPECIAL_POST_FLG");
    }
    
    /**
     * SRC_FLG has two factories, this one and _srcFlg at the end. Both pass the same table and
     * column strings, so either name builds an object from equal arguments.
     */
    synchronized public static TransformSupport _SrcFlg() {
        return new DatabaseSystemConstant("","SRC_FLG");
    }
    
    synchronized public static TransformSupport _SrnContFlg() {
        return new DatabaseSystemConstant("","SRN_CONT_FLG");
    }
    
    synchronized public static TransformSupport _SrnFifoFlg() {
        return new DatabaseSystemConstant("","SRN_FIFO_FLG");
    }
    
    synchronized public static TransformSupport _StagingFlg() {
        return new DatabaseSystemConstant("","STAGING_FLG");
    }
    
    synchronized public static TransformSupport _StatusFlg() {
        return new DatabaseSystemConstant("","STATUS_FLG");
    }
    
    synchronized public static TransformSupport _StkContFlg() {
        return new DatabaseSystemConstant("","STK_CONT_FLG");
    }
    
    /**
     * STKATTR1 and STKATTR2 each have an _FLG column plus REF_FLG1 to REF_FLG4, while STKATTR3 to
     * STKATTR5 have only the _FLG column.
     */
    synchronized public static TransformSupport _Stkattr1Flg() {
        return new DatabaseSystemConstant("","STKATTR1_FLG");
    }
    
    synchronized public static TransformSupport _Stkattr1RefFlg1() {
        return new DatabaseSystemConstant("","STKATTR1_REF_FLG1");
    }
    
    synchronized public static TransformSupport _Stkattr1RefFlg2() {
        return new DatabaseSystemConstant("","STKATTR1_REF_FLG2");
    }
    
    synchronized public static TransformSupport _Stkattr1RefFlg3() {
        return new DatabaseSystemConstant("","STKATTR1_REF_FLG3");
    }
    
    synchronized public static TransformSupport _Stkattr1RefFlg4() {
        return new DatabaseSystemConstant("","STKATTR1_REF_FLG4");
    }
    
    synchronized public static TransformSupport _Stkattr2Flg() {
        return new DatabaseSystemConstant("","STKATTR2_FLG");
    }
    
    synchronized public static TransformSupport _Stkattr2RefFlg1() {
        return new DatabaseSystemConstant("","STKATTR2_REF_FLG1");
    }
    
    synchronized public static TransformSupport _Stkattr2RefFlg2() {
        return new DatabaseSystemConstant("","STKATTR2_REF_FLG2");
    }
    
    synchronized public static TransformSupport _Stkattr2RefFlg3() {
        return new DatabaseSystemConstant("","STKATTR2_REF_FLG3");
    }
    
    synchronized public static TransformSupport _Stkattr2RefFlg4() {
        return new DatabaseSystemConstant("","STKATTR2_REF_FLG4");
    }
    
    synchronized public static TransformSupport _Stkattr3Flg() {
        return new DatabaseSystemConstant("","STKATTR3_FLG");
    }
    
    synchronized public static TransformSupport _Stkattr4Flg() {
        return new DatabaseSystemConstant("","STKATTR4_FLG");
    }
    
    synchronized public static TransformSupport _Stkattr5Flg() {
        return new DatabaseSystemConstant("","STKATTR5_FLG");
    }
    
    synchronized public static TransformSupport _StkrefFlg1() {
        return new DatabaseSystemConstant("","STKREF_FLG1");
    }
    
    synchronized public static TransformSupport _StockEmailFlg() {
        return new DatabaseSystemConstant("","STOCK_EMAIL_FLG");
    }
    
    synchronized public static TransformSupport _StopFlg() {
        return new DatabaseSystemConstant("","STOP_FLG");
    }
    
    synchronized public static TransformSupport _SumFlg() {
        return new DatabaseSystemConstant("","SUM_FLG");
    }
    
    synchronized public static TransformSupport _SumType() {
        return new DatabaseSystemConstant("","SUM_TYPE");
    }
    
    synchronized public static TransformSupport _SumbankFlg() {
        return new DatabaseSystemConstant("","SUMBANK_FLG");
    }
    
    /**
     * The column string SUPPERVISOR_FLG is passed as written, and the method name follows it.
     */
    synchronized public static TransformSupport _SuppervisorFlg() {
        return new DatabaseSystemConstant("","SUPPERVISOR_FLG");
    }
    
    synchronized public static TransformSupport _SysFlg() {
        return new DatabaseSystemConstant("","SYS_FLG");
    }
    
    synchronized public static TransformSupport _TaxFlg() {
        return new DatabaseSystemConstant("","TAX_FLG");
    }
    
    synchronized public static TransformSupport _TaxFreeFlg() {
        return new DatabaseSystemConstant("","TAX_FREE_FLG");
    }
    
    /**
     * TAX_ONLY_FLG and TAXONLY_FLG in the next factory are different column strings. The names
     * _TaxOnlyFlg and _TaxonlyFlg differ only in the case of one letter.
     */
    synchronized public static TransformSupport _TaxOnlyFlg() {
        return new DatabaseSystemConstant("","TAX_ONLY_FLG");
    }
    
    synchronized public static TransformSupport _TaxonlyFlg() {
        return new DatabaseSystemConstant("","TAXONLY_FLG");
    }
    
    synchronized public static TransformSupport _TimingControl() {
        return new DatabaseSystemConstant("","TIMING_CONTROL");
    }
    
    synchronized public static TransformSupport _TransactionFlg() {
        return new DatabaseSystemConstant("","TRANSACTION_FLG");
    }
    
    synchronized public static TransformSupport _TrueFlg() {
        return new DatabaseSystemConstant("","TRUE_FLG");
    }
    
    synchronized public static TransformSupport _TtCompletFlg() {
        return new DatabaseSystemConstant("","TT_COMPLET_FLG");
    }
    
    synchronized public static TransformSupport _UnicodeFlg() {
        return new DatabaseSystemConstant("","UNICODE_FLG");
    }
    
    synchronized public static TransformSupport _UomContFlg() {
        return new DatabaseSystemConstant("","UOM_CONT_FLG");
    }
    
    synchronized public static TransformSupport _UpdateFlg() {
        return new DatabaseSystemConstant("","UPDATE_FLG");
    }
    
    /**
     * USER_CONT_FLG and USERCONT_FLG in the next factory are different column strings, and the
     * method names differ only in the case of one letter.
     */
    synchronized public static TransformSupport _UserContFlg() {
        return new DatabaseSystemConstant("","USER_CONT_FLG");
    }
    
    synchronized public static TransformSupport _UsercontFlg() {
        return new DatabaseSystemConstant("","USERCONT_FLG");
    }
    
    synchronized public static TransformSupport _VatFlg() {
        return new DatabaseSystemConstant("","VAT_FLG");
    }
    
    synchronized public static TransformSupport _VerifyFloatFlg() {
        return new DatabaseSystemConstant("","VERIFY_FLOAT_FLG");
    }
    
    synchronized public static TransformSupport _ViewByOthers() {
        return new DatabaseSystemConstant("","VIEW_BY_OTHERS");
    }
    
    synchronized public static TransformSupport _ViewContFlg() {
        return new DatabaseSystemConstant("","VIEW_CONT_FLG");
    }
    
    synchronized public static TransformSupport _VipBirthdayFlg() {
        return new DatabaseSystemConstant("","VIP_BIRTHDAY_FLG");
    }
    
    synchronized public static TransformSupport _VipDiscFlg() {
        return new DatabaseSystemConstant("","VIP_DISC_FLG");
    }
    
    synchronized public static TransformSupport _VipPtsFlg() {
        return new DatabaseSystemConstant("","VIP_PTS_FLG");
    }
    
    /**
     * WEEK1_FLG to WEEK7_FLG are distinct from the REP_WEEK columns above.
     */
    synchronized public static TransformSupport _Week1Flg() {
        return new DatabaseSystemConstant("","WEEK1_FLG");
    }
    
    synchronized public static TransformSupport _Week2Flg() {
        return new DatabaseSystemConstant("","WEEK2_FLG");
    }
    
    synchronized public static TransformSupport _Week3Flg() {
        return new DatabaseSystemConstant("","WEEK3_FLG");
    }
    
    synchronized public static TransformSupport _Week4Flg() {
        return new DatabaseSystemConstant("","WEEK4_FLG");
    }
    
    synchronized public static TransformSupport _Week5Flg() {
        return new DatabaseSystemConstant("","WEEK5_FLG");
    }
    
    synchronized public static TransformSupport _Week6Flg() {
        return new DatabaseSystemConstant("","WEEK6_FLG");
    }
    
    synchronized public static TransformSupport _Week7Flg() {
        return new DatabaseSystemConstant("","WEEK7_FLG");
    }
    
    synchronized public static TransformSupport _WoRecKeyContFlg() {
        return new DatabaseSystemConstant("","WO_REC_KEY_CONT_FLG");
    }
    
    /**
     * ZERO_VALUE_FLG, ZEROCOST_FLG and ZEROTAX_FLG: only the first has an inner underscore, so
     * only its suffix has two capitals.
     */
    synchronized public static TransformSupport _ZeroValueFlg() {
        return new DatabaseSystemConstant("","ZERO_VALUE_FLG");
    }
    
    synchronized public static TransformSupport _ZerocostFlg() {
        return new DatabaseSystemConstant("","ZEROCOST_FLG");
    }
    
    synchronized public static TransformSupport _ZerotaxFlg() {
        return new DatabaseSystemConstant("","ZEROTAX_FLG");
    }
    
    /**
     * This is the only factory whose name starts with a lower-case letter after the underscore. It
     * passes the same strings as _SrcFlg.
     */
    synchronized public static TransformSupport _srcFlg() {
        return new DatabaseSystemConstant("","SRC_FLG");
    }
    
    /**
     * As Npoutmas_DrAccType(), leaving out the values in exclusionList.
     */
    synchronized public static TransformSupport Npoutmas_DrAccType(Set<String> exclusionList) {
        // The column string DR_ACC_TYPE is passed twice, once as it is and once after
        // StyleConvertor.toJavaStyle. The exclusion set goes through unchanged as the fourth
        // argument. This method neither copies nor checks the set, so a null or later-modified set
        // reaches DatabaseSystemConstant as given.
        return new DatabaseSystemConstant("NPOUTMAS","DR_ACC_TYPE", StyleConvertor.toJavaStyle("DR_ACC_TYPE"), exclusionList);
    }
}
