package com.bririren.epbupower;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

/**
 * JNA binding for the card reader. The library path comes from the XPOS app setting
 * PREPAIDCARDDLLPATH for the current org and location.
 */
public class EpbupowerHk718RficmApi {

    /**
     * This is resolved once, when the class loads, so changing the setting needs a restart to take
     * effect.
     */
    public static final String JNA_LIBRARY_NAME = BusinessUtility.getAppSetting("XPOS", EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), "PREPAIDCARDDLLPATH");

    public interface Clibrary extends Library {

        /**
         * Loading happens on first use of Clibrary. A missing or incompatible library throws at
         * that point, which fails every reader call.
         */
        Clibrary INSTANCE = (Clibrary) Native.loadLibrary(JNA_LIBRARY_NAME, Clibrary.class);

        //IC卡
        //复位设备;
        //返回值：1-成功， 其他-失败;
        int RF_ResetDevice();

        // 检查是否有卡片在读卡器感应区;
        // 返回值：1-成功， 其他-失败;
        int RF_CardPresent(Pointer msg);

        // 读IC卡
        // cardType               卡类型
        // card_code              IC卡序列号
        // carrier                卡运营商
        // par_value              卡面值
        // balance                可用金额
        // score：1               IC卡累计次数
        // card_cost：2           IC卡可用金额
        // bydate：3              IC卡使用有效期
        // lst_pay_date：4        IC卡最后一次交易时间
        // add_ocr_total：5       IC卡累计圈存金额
        // lst_action：6          IC卡最后一次交易额
        // lst_action_date：7     IC卡最后一次充值时间
        int RF_Read2(String card_user_id,
                Pointer cardType,
                Pointer card_code,
                Pointer carrier,
                Pointer par_value,
                Pointer balance,
                Pointer score,
                Pointer card_cost,
                Pointer bydate,
                Pointer lst_pay_date,
                Pointer add_ocr_total,
                Pointer lst_action,
                Pointer lst_action_date,
                Pointer err_msg);
    }
}
