package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 他システム伝票取込
 */
public interface OtherSystemDao {

    /**
     * 他システムの取込(伝票単位)を取得
     * 
     * @param condition Condition
     * @return 他システムの取込(伝票単位)
     * @throws TException
     */
    public List<? extends OtherSystemData> get(String condition) throws TException;

    /**
     * 他システムの取込(行単位)を登録
     * 
     * @param data OtherSystemData
     * @throws TException
     */
    public void entry(OtherSystemData data) throws TException;

    /**
     * 他システムの取込(行単位)を削除
     * 
     * @param data OtherSystemData
     * @throws TException
     */
    public void delete(OtherSystemData data) throws TException;

    /**
     * 取込データをもとに伝票を生成
     * 
     * @param data OtherSystemData
     * @return 伝票リスト
     * @throws TException
     */
    public List<Slip> getSlips(OtherSystemData data) throws TException;

    /**
     * 他システムの取込(行単位)をcsv形式で取得.
     * 
     * @param data
     * @return csv
     * @throws TException
     */
    public byte[] getCsvReport(OtherSystemData data) throws TException;

    /**
     * @param otherSystemData
     * @return OtherSystemData
     * @throws TException
     */
    public List<? extends OtherSystemData> getOtherSystemData(OtherSystemData otherSystemData) throws TException;

    /**
     * 存在確認
     * 
     * @param companyCode 会社コード
     * @param slipNo 伝票番号
     * @return true：存在する, false：存在しない
     * @throws TException
     */
    boolean isExists(String companyCode, String slipNo) throws TException;
}
