package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 削除処理Logic
 */
public interface AssetDelete {

    /**
     * 資産を削除する
     * 取得取引のキャンセル、償却データ、圧縮データの削除を行う
     * @param fa 
     * @throws Exception
     */
    public void deleteFa(Fa fa) throws Exception;


}
