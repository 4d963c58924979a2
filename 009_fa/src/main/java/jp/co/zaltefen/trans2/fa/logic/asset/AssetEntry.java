package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 新規資産登録処理Logic
 */
public interface AssetEntry {

    /**
     * 新規資産追加処理<br>
     * 資産新規登録処理
     * 取得取引。償却データ
     * @param fa ロジックに渡す資産登録用のFaエンティティ
     * @return 構築されたFaエンティティ
     * @throws Exception
     */
    Fa entryNewFa(Fa fa) throws Exception;


}
