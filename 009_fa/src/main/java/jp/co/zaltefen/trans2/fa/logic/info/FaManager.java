package jp.co.zaltefen.trans2.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;

/**
 * 固定資産マネージャーインターフェース
 */
public interface FaManager {

    /**
     * 新規固定資産登録
     * @param fa 固定資産Bean
     * @return 登録済みの固定資産
     * @throws Exception
     */
    public Fa entryNewFa(Fa fa) throws Exception;

    /**
     * 固定資産削除（取得処理取消）
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void deleteFa(Fa fa) throws Exception;

    /**
     * 固定資産削除（完全削除）
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void truncateFa(Fa fa) throws Exception;

    /**
     * 固定資産更新
     * @param fa
     * @throws Exception
     */
    public void modifyFa(Fa fa) throws Exception;

    /**
     * 固定資産基本情報更新
     * @param fa
     * @throws Exception
     */
    public void modifyFaBaseInfo(Fa fa) throws Exception;
    /**
     * 固定資産除却
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void removeFa(Fa fa) throws Exception;
    
    /**
     * 固定資産除却取消
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void cancelRemoveFa(Fa fa) throws Exception;
    
    /**
     * 固定資産除却(訂正)
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void modifyRemoveFa(Fa fa) throws Exception;

    /**
     * 固定資産売却
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void sellFa(Fa fa) throws Exception;

	/**
   * 固定資産売却取消
   * @param fa 固定資産Bean
   * @throws Exception
   */
  public void cancelSellFa(Fa fa) throws Exception;
  
  /**
   * 固定資産売却訂正
   * @param fa
   * @throws Exception
   */
  public void modifySellFa(Fa fa) throws Exception;
  
    /**
     * 固定資産移動
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void moveFa(Fa fa) throws Exception;

    /**
     * 再移動データを取得
     *
     * @param fa
     * @return
     * @throws Exception
     */
    public Fa getMoveToFa(Fa fa) throws Exception;
    
    /**
     * 固定資産移動取消
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void cancelMoveFa(Fa fa) throws Exception;
    
    /**
     * 固定資産移動訂正
     * @param fa
     * @throws Exception
     */
    public void modifyMoveFa(Fa fa) throws Exception;
    
    /**
     * 資産の減損を行う
     * @param fa 資産
     * @throws Exception
     */
    public void impaireFa(List<Fa> fa) throws Exception;
    
    /**
     * 選択した明細をもとに資産の減損を行う
     * @param faTradeList
     * @throws Exception
     */
    public void impaireFaTrade(List<FaTradeDtl> faTradeList) throws Exception;
    
    /**
     * 減損の取消
     * @param fa
     * @throws Exception
     */
    public void cancelImpaireFa(List<Fa> fa) throws Exception;
    
    /**
     * 減損仕訳を訂正する
     * @param fa
     * @throws Exception
     */
    public void modifyImpaireFa(List<Fa> fa) throws Exception;
    
    /**
     * 取引データを元資産取引から修正する
     * @param faTradeList
     * @throws Exception
     */
    public void modifyImpaireFaTrade(List<FaTradeDtl> faTradeList) throws Exception;

    /**
     * 固定資産を取得（最新の償却期間のみ取得）
     * @param kaiCode 会社コード
     * @param assetNo 資産番号
     * @param assetSubNo 資産補助番号
     * @return 固定資産
     * @throws Exception
     */
    @Deprecated
    public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception;

    /**
     * 固定資産を取得（指定した会計年度の最新の償却期間を取得）
     * @param kaiCode 会社コード
     * @param assetNo 資産番号
     * @param assetSubNo 資産補助番号
     * @param fiscalyear 会計年度
     * @return 固定資産
     * @throws Exception
     */
    public Fa getFa(String kaiCode, String assetNo, String assetSubNo, int fiscalyear) throws Exception;

    /**
     * 複数の固定資産を取得
     * @param condition 検索条件
     * @return 固定資産リスト
     * @throws Exception
     */
    public List<Fa> getFa(FaSearchConditon condition) throws Exception;

    /**
     * 複数の固定資産を取得
     * @param condition 検索条件
     * @return 固定資産リスト（申請中の修正版含む最新の1データのみ）
     * @throws Exception
     */
    public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception;

    /**
     * 複数の固定資産詳細を取得
     * @param condition 検索条件
     * @return 固定資産詳細リスト
     * @throws Exception
     */
    public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) throws Exception;

    /**
     * 固定資産の償却を実行
     * @param fa 固定資産Bean
     * @return 償却後の固定資産Bean
     * @throws Exception
     */
    public Fa depreciate(Fa fa) throws Exception;
    /**
     * 償却のシュミレーション
     * （試算値なのでDB更新しない）
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void simulateDepreciation(Fa fa) throws Exception;

    /**
     * 資産除去債務仕訳を登録
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void entryRetirmentObligation(Fa fa) throws Exception;

    /**
     * 資産除去債務仕訳の取消
     * @param fa 固定資産Bean
     * @throws Exception
     */
    public void cancelRetirmentObligation(Fa fa) throws Exception;

    /**
     * 資産除去債務仕訳を訂正
     * @param fa
     * @throws Exception
     */
    public void modifyRetirmentObligation(Fa fa) throws Exception;

    /**
     * 固定資産の状況償却を実行
     * @param fa 固定資産Bean
     * @return 状況償却後の固定資産Bean
     * @throws Exception
     */
    public Fa jokyoDepreciate(Fa fa) throws Exception;

    /**
     * 固定資産の利子を計算
     * @param fa 固定資産Bean
     * @return 契約の含めた状態の固定資産Bean
     * @throws Exception
     */
    public Fa calculateInterest(Fa fa) throws Exception;

    /**
     * 一括売却
     * @param faList
     * @throws TException
     */
    public void packageSell(List<Fa> faList) throws TException;

    /**
     * 一括売却取消
     * @param faList
     * @throws TException
     */
    public void cancelPackageSell(List<Fa> faList) throws TException;

    /**
     * 一括売却訂正
     * @param faList
     * @throws TException
     */
    public void modifyPackageSell(List<Fa> faList) throws TException;
    /**
     * 償却の試算シュミレーションを行う
     *
     * @param fa
     * @return 試算結果が入った資産データ
     * @throws Exception
     */
    public Fa saveToEndOfDeprication(Fa fa) throws Exception;

    /**
     * 償却の試算シュミレーションを行う
     * @param fa
     * @throws Exception
     */
    public void executeDepriciation(Fa fa) throws Exception;
}
