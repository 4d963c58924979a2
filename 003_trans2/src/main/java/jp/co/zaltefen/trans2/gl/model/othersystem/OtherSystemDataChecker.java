package jp.co.zaltefen.trans2.gl.model.othersystem;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 他システム取込データのValidateチェック
 */
public interface OtherSystemDataChecker {

    /**
     * チェック実行
     * 
     * @param line OtherSystemData
     * @throws TException
     * @throws TErroneousOtherSystemDataException
     */
    public void check(OtherSystemData line) throws TErroneousOtherSystemDataException, TException;

}
