package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 圧縮償却のインタフェースクラス
 */
public interface AssyukuDepreciater {

    /**
     * 圧縮償却計算 実行
     *
     * @param fa 固定資産
     * @return 計算後固定資産
     * @throws Exception 例外
     */
    public Fa depreciate(Fa fa) throws Exception;

    /**
     * 処理取消
     *
     * @param fa FA資産
     * @throws Exception 例外
     */
    public void cancelDepreciate(Fa fa) throws Exception;

    /**
     * 圧縮償却DB保存
     *
     * @param fa 固定資産
     * @throws Exception 例外
     */
    public void saveDepreciation(Fa fa) throws Exception;
}
