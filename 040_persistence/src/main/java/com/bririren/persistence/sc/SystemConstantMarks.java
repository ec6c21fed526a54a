package com.bririren.persistence.sc;

import com.bririren.framework.TransformSupport;

// Factory methods that each return a DatabaseSystemConstant for a given table and column pair.
public class SystemConstantMarks {
    
    synchronized public static TransformSupport Enqpodist_Outstanding() {
        return new DatabaseSystemConstant("ENQPODIST","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqpos_TransType() {
        return new DatabaseSystemConstant("ENQPOS","TRANS_TYPE");
    }
    
    synchronized public static TransformSupport Enqposr_PointType() {
        return new DatabaseSystemConstant("ENQPOSR","POINT_TYPE");
    }
    
    synchronized public static TransformSupport Enqppcard_SrcCode() {
        return new DatabaseSystemConstant("ENQPPCARD","SRC_CODE");
    }
    
    synchronized public static TransformSupport Enqpr_Outstanding() {
        return new DatabaseSystemConstant("ENQPR","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqquot_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQQUOT","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqquot_Outstanding() {
        return new DatabaseSystemConstant("ENQQUOT","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqrfq_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRFQ","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqrfq_Outstanding() {
        return new DatabaseSystemConstant("ENQRFQ","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqrnc_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRNC","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqrnc_Outstanding() {
        return new DatabaseSystemConstant("ENQRNC","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqrncr_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRNCR","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqrncr_Outstanding() {
        return new DatabaseSystemConstant("ENQRNCR","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqrns_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQRNS","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqrns_Outstanding() {
        return new DatabaseSystemConstant("ENQRNS","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqrnsr_Outstanding() {
        return new DatabaseSystemConstant("ENQRNSR","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsa_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQSA","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqsa_Outstanding() {
        return new DatabaseSystemConstant("ENQSA","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsamplei_Outstanding() {
        return new DatabaseSystemConstant("ENQSAMPLEI","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsampler_Outstanding() {
        return new DatabaseSystemConstant("ENQSAMPLER","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsbooking_BookType() {
        return new DatabaseSystemConstant("ENQSBOOKING","BOOK_TYPE");
    }
    
    synchronized public static TransformSupport Enqsbooking_Outstanding() {
        return new DatabaseSystemConstant("ENQSBOOKING","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqscrnr_Outstanding() {
        return new DatabaseSystemConstant("ENQSCRNR","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqso_ConsignmentFlg() {
        return new DatabaseSystemConstant("ENQSO","CONSIGNMENT_FLG");
    }
    
    synchronized public static TransformSupport Enqso_Outstanding() {
        return new DatabaseSystemConstant("ENQSO","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsp_Outstanding() {
        return new DatabaseSystemConstant("ENQSP","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqsqc_Outstanding() {
        return new DatabaseSystemConstant("ENQSQC","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqss_Outstanding() {
        return new DatabaseSystemConstant("ENQSS","OUTSTANDING");
    }
    
    synchronized public static TransformSupport Enqstkmas_LineType() {
        return new DatabaseSystemConstant("ENQSTKMAS","LINE_TYPE");
    }
    
    synchronized public static TransformSupport Enqstkmas_StatusFlg() {
        return new DatabaseSystemConstant("ENQSTKMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport Enqwgr_Outstanding() {
        return new DatabaseSystemConstant("ENQWGR","OUTSTANDING");
    }

    synchronized public static TransformSupport Enqwhin_SrcAppCode() {
        return new DatabaseSystemConstant("ENQWHIN","SRC_APP_CODE");
    }
    
    synchronized public static TransformSupport Enqwhout_SrcAppCode() {
        return new DatabaseSystemConstant("ENQWHOUT","SRC_APP_CODE");
    }
    
    synchronized public static TransformSupport Enqwhout_SrcCode() {
        return new DatabaseSystemConstant("ENQWHOUT","SRC_CODE");
    }
    
    synchronized public static TransformSupport Enqwip_Qtycompare() {
        return new DatabaseSystemConstant("ENQWIP","QTYCOMPARE");
    }
    
    synchronized public static TransformSupport Enqwofg_Qtycompare() {
        return new DatabaseSystemConstant("ENQWOFG","QTYCOMPARE");
    }
    
    synchronized public static TransformSupport Enqwomat_Qtycompare() {
        return new DatabaseSystemConstant("ENQWOMAT","QTYCOMPARE");
    }
    
    synchronized public static TransformSupport Enqwoopt_Finishqtygreaterthanplanqty() {
        return new DatabaseSystemConstant("ENQWOOPT","FINISHQTYGREATERTHANPLANQTY");
    }
    
    synchronized public static TransformSupport EpAlert_AlertType() {
        return new DatabaseSystemConstant("EP_ALERT","ALERT_TYPE");
    }
    
    synchronized public static TransformSupport EpAlert_StatusFlg() {
        return new DatabaseSystemConstant("EP_ALERT","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpAppSetting_SetFlg() {
        return new DatabaseSystemConstant("EP_APP_SETTING","SET_FLG");
    }
    
    synchronized public static TransformSupport EpbdocIn_AccType() {
        return new DatabaseSystemConstant("EPBDOC_IN","ACC_TYPE");
    }
    
    synchronized public static TransformSupport EpbdocIn_SrcCode() {
        return new DatabaseSystemConstant("EPBDOC_IN","SRC_CODE");
    }
    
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
    
    synchronized public static TransformSupport Epbsmsdtl_Status() {
        return new DatabaseSystemConstant("EPBSMSDTL","STATUS");
    }
    
    synchronized public static TransformSupport EpChat_StatusFlg() {
        return new DatabaseSystemConstant("EP_CHAT","STATUS_FLG");
    }

    synchronized public static TransformSupport EpChat_Priority() {
        return new DatabaseSystemConstant("EP_CHAT","PRIORITY");
    }
    
    synchronized public static TransformSupport EpChat_ViewStatus() {
        return new DatabaseSystemConstant("EP_CHAT","VIEW_STATUS");
    }
    
    synchronized public static TransformSupport EpChatLog_ActionType() {
        return new DatabaseSystemConstant("EP_CHAT_LOG","ACTION_TYPE");
    }
    
    synchronized public static TransformSupport EpCurrDtl_CurrType() {
        return new DatabaseSystemConstant("EP_CURR_DTL","CURR_TYPE");
    }
    
    synchronized public static TransformSupport EpDashboard_DashboardType() {
        return new DatabaseSystemConstant("EP_DASHBOARD","DASHBOARD_TYPE");
    }
    
    synchronized public static TransformSupport EpDept_DeptType() {
        return new DatabaseSystemConstant("EP_DEPT","DEPT_TYPE");
    }
    
    synchronized public static TransformSupport EpDept_StatusFlg() {
        return new DatabaseSystemConstant("EP_DEPT","STATUS_FLG");
    }
            
    synchronized public static TransformSupport EpDivision_StatusFlg() {
        return new DatabaseSystemConstant("EP_DIVISION","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpEmp_Gender() {
        return new DatabaseSystemConstant("EP_EMP","GENDER");
    }
    
    synchronized public static TransformSupport EpEmp_StatusFlg() {
        return new DatabaseSystemConstant("EP_EMP","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpLoc_DefPb() {
        return new DatabaseSystemConstant("EP_LOC","DEF_PB");
    }
    
    synchronized public static TransformSupport EpLoc_StatusFlg() {
        return new DatabaseSystemConstant("EP_LOC","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpLoc_Timezone() {
        return new DatabaseSystemConstant("EP_LOC","TIMEZONE");
    }
    
    synchronized public static TransformSupport EpOrg_OrgId() {
        return new DatabaseSystemConstant("EP_ORG","ORG_ID");
    }
    
    synchronized public static TransformSupport EpRecure_StatusFlg() {
        return new DatabaseSystemConstant("EP_RECURE","STATUS_FLG");
    }
    
    synchronized public static TransformSupport EpRecure_Type() {
        return new DatabaseSystemConstant("EP_RECURE","TYPE");
    }
    
    synchronized public static TransformSupport EpRpt_RptType() {
        return new DatabaseSystemConstant("EP_RPT","RPT_TYPE");
    }
    
    synchronized public static TransformSupport EpSysSetting_SetFlg() {
        return new DatabaseSystemConstant("EP_SYS_SETTING","SET_FLG");
    }
    
    synchronized public static TransformSupport EpTax_TaxCat() {
        return new DatabaseSystemConstant("EP_TAX","TAX_CAT");
    }
    
    synchronized public static TransformSupport EpTax_TaxFlg() {
        return new DatabaseSystemConstant("EP_TAX","TAX_FLG");
    }
    
    synchronized public static TransformSupport EpTax_TaxMode1() {
        return new DatabaseSystemConstant("EP_TAX","TAX_MODE1");
    }
    
    synchronized public static TransformSupport EpTax_TaxMode2() {
        return new DatabaseSystemConstant("EP_TAX","TAX_MODE2");
    }
    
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
    
    synchronized public static TransformSupport EpUser_StatusFlg() {
        return new DatabaseSystemConstant("EP_USER","STATUS_FLG");
    }

    synchronized public static TransformSupport Equipmentmas_StatusFlg() {
        return new DatabaseSystemConstant("EQUIPMENTMAS","STATUS_FLG");
    }
    
    synchronized public static TransformSupport ExcelFinanceParam_ParamDatatype() {
        return new DatabaseSystemConstant("EXCEL_FINANCE_PARAM","PARAM_DATATYPE");
    }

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
    
    synchronized public static TransformSupport Fgrchg_LineType() {
        return new DatabaseSystemConstant("FGRCHG","LINE_TYPE");
    }

    synchronized public static TransformSupport Fgrline_FgrType() {
        return new DatabaseSystemConstant("FGRLINE","FGR_TYPE");
    }
    
    synchronized public static TransformSupport Fperiod_OpenFlg() {
        return new DatabaseSystemConstant("FPERIOD","OPEN_FLG");
    }
    
    synchronized public static TransformSupport Fperiod_TaxStatus() {
        return new DatabaseSystemConstant("FPERIOD","TAX_STATUS");
    }
    
    synchronized public static TransformSupport Frptformat_LDrcrFlg() {
        return new DatabaseSystemConstant("FRPTFORMAT","L_DRCR_FLG");
    }

    synchronized public static TransformSupport Frptformat_RDrcrFlg() {
        return new DatabaseSystemConstant("FRPTFORMAT","R_DRCR_FLG");
    }
    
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

    synchronized public static TransformSupport Frptline_LDrcrFlg() {
        return new DatabaseSystemConstant("FRPTLINE","L_DRCR_FLG");
    }
    
    synchronized public static TransformSupport Frptline_RDrcrFlg() {
        return new DatabaseSystemConstant("FRPTLINE","R_DRCR_FLG");
    }
    
    synchronized public static TransformSupport Frptmas_Type() {
        return new DatabaseSystemConstant("FRPTMAS","TYPE");
    }
    
    synchronized public static TransformSupport Glaccgroup_AccType() {
        return new DatabaseSystemConstant("GLACCGROUP","ACC_TYPE");
    }
    
    synchronized public static TransformSupport Glbal_RptType() {
        return new DatabaseSystemConstant("GLBAL","RPT_TYPE");
    }
    
    synchronized public static TransformSupport Gldtl_TransType() {
        return new DatabaseSystemConstant("GLDTL","TRANS_TYPE");
    }

    synchronized public static TransformSupport HxAcc_DocType() {
        return new DatabaseSystemConstant("HX_ACC","DOC_TYPE");
    }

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

    synchronized public static TransformSupport HhSaleMas_Status() {
        return new DatabaseSystemConstant("HH_SALE_MAS","STATUS");
    }

    synchronized public static TransformSupport Iafmas_Filetype() {
        return new DatabaseSystemConstant("IAFMAS","FILETYPE");
    }

    synchronized public static TransformSupport Invattrrefmas_AppCode() {
        return new DatabaseSystemConstant("INVATTRREFMAS","APP_CODE");
    }

    synchronized public static TransformSupport Invattrrefmas_Type() {
        return new DatabaseSystemConstant("INVATTRREFMAS","TYPE");
    }
    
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

    synchronized public static TransformSupport InvStoreAttr_StatusFlg() {
        return new DatabaseSystemConstant("INV_STORE_ATTR","STATUS_FLG");
    }

    synchronized public static TransformSupport InvStoreAttrView_Qtycompare() {
        return new DatabaseSystemConstant("INV_STORE_ATTR_VIEW","QTYCOMPARE");
    }
    
    synchronized public static TransformSupport Invtakemas_TakeMethod() {
        return new DatabaseSystemConstant("INVTAKEMAS","TAKE_METHOD");
    }

    synchronized public static TransformSupport Invtax_Twamt() {
        return new DatabaseSystemConstant("INVTAX","TWAMT");
    }
        
    synchronized public static TransformSupport Invtrntmas_InvtrnFlg() {
        return new DatabaseSystemConstant("INVTRNTMAS","INVTRN_FLG");
    }
        
    
    
}
