package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;

/**
 * 自動消込管理
 */
public interface AutoEraseManager {

    /**
     * 処理ロック
     * 
     * @param condition 対象伝票情報
     * @return true:ロック成功 false:ロック失敗
     * @throws TException
     */
    public boolean lock(SlipNoCondition condition) throws TException;

    /**
     * 処理ロック解除
     * 
     * @return ロック解除結果 true:ロック解除成功
     * @throws TException
     */
    public boolean unlock() throws TException;

    /**
     * 自動消込一覧取得
     * 
     * @param condition 条件
     * @return リスト
     * @throws TException
     */
    public List<AutomaticErasingData> get(AutoEraseGetterCondition condition) throws TException;

    /**
     * 登録
     * 
     * @param slipEntryCondition 条件
     * @param dataList 選択データ(自動消込データ)
     * @throws TException 
     */
    public void entry(PcJournalCondition slipEntryCondition, List<AutomaticErasingData> dataList) throws TException;

    /**
     * 消込区分を更新する
     * 
     * @param dataList 対象リスト
     * @throws TException
     */
    public void updateKesiKbn(List<AutomaticErasingData> dataList) throws TException;

    /**
     * レポート取得
     * 
     * @param condition 条件
     * @return レポートバイトデータ
     * @throws TException
     */
    public byte[] getReport(AutoEraseGetterCondition condition) throws TException;

    /**
     * 対象伝票存在チェック
     * 
     * @param condition 条件
     * @return 対象の伝票がある場合true
     * @throws TException
     */
    public boolean checkSlip(AutoEraseGetterCondition condition) throws TException;
}
