package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.io.File;

/**
 * 船費予実 Excelのオブジェクト変換
 */
public interface ShipBudgetConverter {

    /**
     * Excelのオブジェクトに変換する。
     *
     * @param file 取り込みファイル
     * @param condition 検索条件
     * @return 船費予実インスタンス
     * @throws TErroneousShipBudgetException エラー情報が追加された船費予実例外
     * @throws Exception 予期しない問題
     */
    ShipBudget execute(File file, ShipBudgetSearchCondition condition) throws TErroneousShipBudgetException, Exception;

}
