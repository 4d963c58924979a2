/*
 * Exclusive-control method for GL0510 that stores the company, user and program codes plus program
 * info at construction. On release it first unlocks all slip locks for two fixed type codes, then
 * cancels the program lock for the company, user and process ID, making both calls through request
 * with a manager class, a method name and an argument array.
 */
package jp.co.zaltefen.trans2.gl.model.voyage;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.security.ProgramExclusiveManager;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveManager;

/**
 * GL0510 プログラム排他制御
 */
public class GL0510ExclusiveControlMethod extends TProgramExclusiveControlMethod {

    /**
     * プログラム排他 を行うコンストラクタ.
     * 
     * @param companyCode
     * @param userCode
     * @param prgCode
     * @param prgInfo
     */
    public GL0510ExclusiveControlMethod(String companyCode, String userCode, String prgCode, TClientProgramInfo prgInfo) {
        // The superclass stores the codes; companyCode, userCode and processID used in
        // cancelExclude are inherited state.
        super(companyCode, userCode, prgCode);
        setProgramInfo(prgInfo); // プログラム情報の設定
    }

    /**
     * プログラム排他を外す。
     * 
     * @throws TException
     */
    public void cancelExclude() throws TException {

        // The type codes go in a single List, wrapped as one element of the Object array, so
        // unLockAll receives one list argument.
        List<String> types = new ArrayList<String>();
        types.add("018");
        types.add("019");

        // 排他解除（伝票）
        request(SlipExclusiveManager.class, "unLockAll", new Object[] { types });

        // プログラム排他を解除する
        request(ProgramExclusiveManager.class, "cancelExclude", new Object[] { companyCode, userCode, processID });

    }

}
