package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaAssyukuScheduleLedger;
import jp.co.zaltefen.trans2.fa.logic.info.FaAssyukuScheduleLedgerSearchCondition;

/**
 * 圧縮スケジュール元帳Dao
 */
public interface FaAssyukuScheduleLedgerDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaAssyukuScheduleLedger.class;

    /** 引数 */
    String getData_ARGS = "condition";

    /**
     * 圧縮スケジュール元帳一覧表示情報の取得
     * 
     * @param condition
     * 
     * @return List
     */
    List<FaAssyukuScheduleLedger> getData(FaAssyukuScheduleLedgerSearchCondition condition);

}
