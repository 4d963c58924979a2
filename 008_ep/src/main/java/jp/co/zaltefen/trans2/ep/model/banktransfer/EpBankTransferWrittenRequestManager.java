package jp.co.zaltefen.trans2.ep.model.banktransfer;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 依頼票Manager
 */
public interface EpBankTransferWrittenRequestManager {

    /**
     * 依頼票データ取得
     * 
     * @param condition
     * @return List
     * @throws TException
     */
    public List<EpBankTransferWrittenRequestBook> get(EpBankTransferWrittenRequestGetterCondition condition)
        throws TException;

    /**
     * 帳票のdataを作成します。
     * 
     * @param condition
     * @return byte[]
     * @throws TException
     */
    public byte[] getReport(EpBankTransferWrittenRequestGetterCondition condition) throws TException;

    /**
     * Excelダウンロード
     * @return byte[]
     * @param condition
     * @throws TException
     */
    public byte[] getExcel(EpBankTransferWrittenRequestGetterCondition condition) throws TException;

}
