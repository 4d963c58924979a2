package jp.co.zaltefen.trans2.fa.logic.asset;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 取引データ作成処理
 */
public interface TradeManager {

    /**
     * 固定資産取引を保持する
     * 
     * @param trade
     */
    public void addTrade(FaTradeDtl trade);

    /**
     * 固定資産取引の削除
     * 
     * @param fa
     * @throws TException
     */
    public void cancelTrade(Fa fa) throws TException;

    /**
     * 取得時の伝票の削除
     * 
     * @param fa
     * @throws TException
     */
    public void cancelAcquisitionTrade(Fa fa) throws TException;

    /**
     * 伝票番号の取得
     * 
     * @param kaiCode
     * @return 伝票番号
     */
    public String getTradeNo(String kaiCode);

    /**
     * 伝票番号の取得
     * 
     * @param kaiCode
     * @param nendo
     * @return 伝票番号
     */
    public String getTradeNo(String kaiCode, int nendo);

    /**
     * 資産番号に紐付く取引を取得する
     * 
     * @param kaiCode
     * @param assetNo
     * @return List<FaTradeDtl>
     * @throws TException
     */
    public List<FaTradeDtl> getTrade(String kaiCode, String assetNo) throws TException;

    /**
     * 検索条件に該当する取引を取得する
     * 
     * @param cond
     * @return List<FaTradeDtl>
     */
    public List<FaTradeDtl> getTrade(FaTradeSearchConditon cond);

    /**
     * 伝票日付から償却実行対象となる取引を取得する
     * 
     * @param kaiCode
     * @param date
     * @return 取引リスト
     */
    public List<FaTradeDtl> getDepreciationTrade(String kaiCode, Date date);

    /**
     * 伝票日付から圧縮実行対象となる取引を取得する
     * 
     * @param kaiCode
     * @param date
     * @return 取引リスト
     */
    public List<FaTradeDtl> getAssyukuTrade(String kaiCode, Date date);

    /**
     * 伝票日付から状況変更実行対象となる取引を取得する
     * 
     * @param kaiCode
     * @param date
     * @return 取引リスト
     */
    public List<FaTradeDtl> getJokyoTrade(String kaiCode, Date date);

    /**
     * 伝票日付から利息実行対象となる取引を取得する
     * 
     * @param kaiCode
     * @param date
     * @return 取引リスト
     */
    public List<FaTradeDtl> getInterestTrade(String kaiCode, Date date);

    /**
     * 償却実行結果更新
     * 
     * @param trade
     */
    public void setDeprResult(FaTradeDtl trade);

    /**
     * リストの取引データに伝票の情報を設定する
     * 
     * @param trade
     * @param slip
     * @throws Exception
     */
    public void setSlip(List<FaTradeDtl> trade, Slip slip) throws Exception;

    /**
     * 取引明細を削除する
     * 
     * @param kaiCode
     * @param assetNo
     * @param assetSubNo
     * @param tukidoT
     * @throws TException
     */
    public void deleteForwardTrdeDtl(String kaiCode, String assetNo, String assetSubNo, int tukidoT) throws TException;
}
