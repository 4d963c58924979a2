package jp.co.zaltefen.trans2.ep.model.transfer;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社員立替払一覧取得処理
 */
public interface ApEmployeeWillTransferGetter {

    /**
     * 社員立替払一覧情報を取得します。
     * 
     * @param condition 検索条件
     * @return 社員立替払一覧
     * @throws TException
     */
    public ApEmployeeWillTransferBook get(ApEmployeeWillTransferGetterCondition condition) throws TException;

}
