package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.model.Message;

/**
 * 航海日誌Dao
 */
public interface VoyageCalculationDao {

    /**
     * 航海日誌検索条件に応じた検索結果リストを取得
     * 
     * @param condition 検索条件
     * @return 航海日誌検索結果（印刷用）クラス
     * @throws TException
     */
    public List<VoyageCalculation> get(VoyageSearchCondition condition) throws TException;

    /**
     * 航海日誌ＳＴを取得します。
     * 
     * @return 航海日誌ＳＴ
     * @throws TException
     */
    public VoyageInit getVoyageInit() throws TException;

    /**
     * 再計算実績の登録
     * 
     * @param dataList 再計算結果リスト
     * @param condition 検索条件
     * @throws TException
     */
    public void entryDaily(List<VoyageCalculation> dataList, VoyageSearchCondition condition) throws TException;

    /**
     * 排他チェック<br>
     * 指定された伝票が更新されているかをチェックする
     * 
     * @param searchCondition
     * @param slipNo
     * @param rowNo
     * @return 検索結果リスト
     * @throws TException
     */
    public List<Message> checkUpdated(VoyageSearchCondition searchCondition, List<String> slipNo, List<String> rowNo) throws TException;

    /**
     * 航海日誌計算履歴の削除
     * 
     * @param searchCondition
     * @param voyageSlipCheckBeans
     * @param voyageRowBeans
     * @throws TException
     */
    public void delete(VoyageSearchCondition searchCondition, List<String> voyageSlipCheckBeans,
            List<String> voyageRowBeans) throws TException;

}
