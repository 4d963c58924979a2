package jp.co.zaltefen.trans2.ep.model.transfer;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社員立替払一覧
 */
public interface ApEmployeeWillTransferManager {

    /**
     * @param condition 検索条件
     * @return 社員立替払一覧
     * @throws TException
     */
    public ApEmployeeWillTransferBook get(ApEmployeeWillTransferGetterCondition condition) throws TException;

    /**
     * @param condition 検索条件
     * @return bytes インスタンス
     * @throws TException
     */
    public byte[] getReport(ApEmployeeWillTransferGetterCondition condition) throws TException;

    /**
     * Excel形式のデータを取得
     * 
     * @param condition 検索条件
     * @return 社員立替払一覧
     * @throws TException
     */
    public byte[] getExcel(ApEmployeeWillTransferGetterCondition condition) throws TException;

}
