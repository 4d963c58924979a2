package jp.co.zaltefen.trans2.fa.model.asset.number;

/**
 * 資産番号管理
 */
public interface AssetNoManager {

    /**
     * 新しい資産番号を取得
     * @param kaiCode 会社コード
     * @return 新しい資産番号
     */
    public String getNewAssetNo(String kaiCode);

    /**
     * 新しい枝番を取得
     * @param kaiCode 会社コード
     * @param assetNo 資産番号
     * @return 新しい枝番
     */
    public String getNewAssetNo(String kaiCode, String assetNo);

}
