package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 固定資産 - 固定資産削除
 */
public interface AssetTruncate {

    /**
     * 固定資産削除
     * 
     * @param fa 固定資産
     * @throws Exception
     */
    public void truncateFa(Fa fa) throws Exception;

}
