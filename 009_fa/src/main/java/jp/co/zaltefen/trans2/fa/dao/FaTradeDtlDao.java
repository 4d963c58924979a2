package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;

/**
 * 固定資産取引明細Dao
 */
public interface FaTradeDtlDao {

    /** 扱うエンティティ */
    public Class BEAN = FaTradeDtl.class;

    /** 検索条件 */
    public String getData_ARGS = "condition";

    /** 登録条件 */
    public String insertData_ARGS = "bean";

    /** 同一期の最大取引番号を取得する条件 */
    public String getMaxNoTrade_ARGS = "kaiCode,nendo";

    /** 期首取消登録条件 */
    public String updateCancelTrade_ARGS = "trade";

    /** 計算結果等の取引情報を更新する条件 */
    public String updateDeprResult_ARGS = "trade";

    /** 更新条件 */
    public String updateSlipInfo_ARGS = "trade";

    /** 償却計算対象取引を取得する条件 */
    public String getDepreciationData_ARGS = "kaiCode,nendo,tukido";

    /** 償却計算時排出リスト合計値を取得する条件 */
    public String getDepreciationTotalData_ARGS = "kaiCode,nendo,tukido";

    /** 圧縮/積立取引を抽出する条件 */
    public String getAssyukuResvTrade_ARGS = "kaiCode,nendo,tukido";

    /** 圧縮/積立簿価合計取得用 */
    public String getAssyukuResvTradeTotal_ARGS = "kaiCode,nendo,tukido";

    /** 特別償却利子取引を抽出する条件 */
    public String getInterestTrade_ARGS = "kaiCode,nendo,tukido";

    /** 状況リスト作成時データ取得条件 */
    public String getJokyoTrade_ARGS = "kaiCode,nendo,tukido";

    /**
     * 情報を取得する
     * 
     * @param condition 条件
     * @return List 取引リスト
     */
    public List<FaTradeDtl> getData(FaTradeSearchConditon condition);

    /**
     * 取引データ登録
     * 
     * @param bean
     */
    public void insertData(FaTradeDtl bean);

    /**
     * 最大の取引番号を取得する
     * 
     * @param kaiCode 会社コード
     * @param nendo 決算期
     * @return 同一期の最大取引番号
     */
    public FaTradeDtl getMaxNoTrade(String kaiCode, int nendo);

    /**
     * 期首取消取引データを更新
     * 
     * @param bean
     */
    public void updateCancelTrade(FaTradeDtl bean);

    /**
     * 計算結果等の取引情報を更新する
     * 
     * @param trade 取引
     */
    public void updateDeprResult(FaTradeDtl trade);

    /**
     * 取引情報を更新する
     * 
     * @param trade 取引
     */
    public void updateSlipInfo(FaTradeDtl trade);

    /**
     * 償却計算対象取引を取得する
     * 
     * @param kaiCode 会社コード
     * @param nendo 決算期
     * @param tukido 対象月度
     * @return 取引リスト
     */
    public List<FaTradeDtl> getDepreciationData(String kaiCode, int nendo, int tukido);

    /**
     * 償却計算時排出リスト合計値を取得
     * 
     * @param kaiCode 会社コード
     * @param nendo 決算期
     * @param tukido 対象月度
     * @return 合計値リスト
     */
    public List<FaTradeDtl> getDepreciationTotalData(String kaiCode, int nendo, int tukido);

    /**
     * 圧縮/積立取引を抽出
     * 
     * @param kaiCode 会社コード
     * @param nendo 決算期
     * @param tukido 月度
     * @return 取引リスト
     */
    public List<FaTradeDtl> getAssyukuResvTrade(String kaiCode, int nendo, int tukido);

    /**
     * 圧縮/積立簿価合計取得
     * 
     * @param kaiCode 会社コード
     * @param nendo 決算期
     * @param tukido 月度
     * @return 取引リスト
     */
    public List<FaTradeDtl> getAssyukuResvTradeTotal(String kaiCode, int nendo, int tukido);

    /**
     * 特別償却利子取引を抽出
     * 
     * @param kaiCode 会社コード
     * @param nendo 決算期
     * @param tukido 月度
     * @return 取引リスト
     */
    public List<FaTradeDtl> getInterestTrade(String kaiCode, int nendo, int tukido);

    /**
     * 状況リスト作成時データ取得
     * 
     * @param kaiCode 会社コード
     * @param nendo 決算期
     * @param tukido 月度
     * @return 取引リスト
     */
    public List<FaTradeDtl> getJokyoTrade(String kaiCode, int nendo, int tukido);
}
