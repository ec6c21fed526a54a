package com.bririren.epbupower;

import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

public class EpbupowerRficm100Api {

    // DLL path is read from the XPOS app setting RFCARDDLLPATH
    public static final String JNA_LIBRARY_NAME = BusinessUtility.getAppSetting("XPOS", EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), "RFCARDDLLPATH");

    public interface Clibrary extends Library {

        /**
         * Loaded the first time Clibrary is used. If the setting does not name a loadable library,
         * that first use fails with an error, and every later rfXxx call fails too.
         */
        Clibrary INSTANCE = (Clibrary) Native.loadLibrary(JNA_LIBRARY_NAME, Clibrary.class);

        /**
         * @param port 端口号
         * @return 1：打开成功
         */
        int RF_Open(int port);

        /**
         * @return 1：关闭成功
         */
        int RF_Close();

        /**
         * Resets the device to a default state.
         *
         * @return 1 : Successful, 0 : Failed
         */
        int RF_ResetDevice();

        /**
         * @param buf - card status
         * @return 1 - 有卡
         */
        int RF_CardPresent(Pointer buf);

        /**
         * 读卡
         *
         * @param cardMachineNo 所连卡机的编号（服务系统获取）
         * @param uniqueTag 业务系统唯一标识（服务系统获取）
         * @param rcardType 卡片种类：M：代表 M1 卡、C：代表 CPU 卡、S：代表第二代身份证
         * @param rcardNo 卡内号，M1 卡下为卡的卡号（序列号），CPU 卡此处为系统调度号
         * @param rcarrier 所属运营商
         * @param rparValue 面值(CPU 卡不适用)(分)
         * @param rbalance 余额(分)
         * @param rscore 积分
         * @param rcardCost 售卡款(分)
         * @param rbydate 购置日期：yyyyMMddhhmmss
         * @param rlstPayDate 上次充值日期：yyyyMMddhhmmss
         * @param rerrMsg 当返回码为 0 时，此处返回具体操作失败原因说明
         *
         * @return 1：读卡成功 0：读卡失败
         */
        int RF_Read(String cardMachineNo, String uniqueTag,
                Pointer rcardType,
                Pointer rcardNo,
                Pointer rcarrier,
                Pointer rparValue,
                Pointer rbalance,
                Pointer rscore,
                Pointer rcardCost,
                Pointer rbydate,
                Pointer rlstPayDate,
                Pointer rerrMsg);

        /**
         * If any return parameters are not needed, set them to NULL. 
         */
        int RF_Read2(String cardMachineNo,          // [in][4]Card user ID config by plugin [4] (self defined)
                Pointer rcardType,  // [out]Card type.: 
                Pointer rcardNo,    // [out]Card code. M1 card this is serial number; CPU card this is int
                Pointer rcarrier,   // [Defined function] Card carrier. [20]
                Pointer rparValue,  // [Obsolete] Card par value. in cents. [10]
                Pointer rbalance,   // [out]Card balance. In cents. [10]
                Pointer rscore,     // [Defined function] Card score. int [10]
                Pointer rcardCost,  // [Defined function] Card cost. in cents. [10]
                Pointer rbydate,    // [Obsolete] Card yyyyMMddHHmmss [14]
                Pointer rlstPayDate, // [Obsolete] Last paid date yyyyMMddHHmmss [14]
                Pointer rlstOCRTotal, // [Defined function] Last total OCR charge, in cents. [18]
                Pointer rerrMsg     // error message
        );

        /**
         * 将卡片移向射频卡位置
         *
         * 1：移机成功 0：移机失败
         */
        int RFICM100_CardMoveToRficPos();

        /**
         * 将卡片移向吐卡口位置
         *
         * 1：移机成功 0：移机失败
         */
        int RFICM100_CardExitRficPos();
        
        /**
         * Writes the card position code as an int into the given buffer.
         */
        int RFICM100_CheckCardPosition(Pointer position);

    }

}
