package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 固定資産売却ロジック<br/>
 */
public interface AssetSell {

    /**
     * 固定資産情報に対して売却処理を行う<br>
     * 
     * @param sell 固定資産情報
     * @return 売却処理後の固定資産情報
     * @throws Exception 例外エラー
     */
    public Fa sellFa(Fa sell) throws Exception;

    /**
     * 取引を取消す
     * 
     * @param sell
     * @throws Exception 例外エラー
     */
    @Deprecated
    public void cancelSellFa(Fa sell) throws Exception;
}
