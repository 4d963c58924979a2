package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

/**
 * 固定資産償却額明細エンティティDAO
 */
public interface FaDeprDtlDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaDeprDtl.class;

    /**
     * 明細情報取得
     * 
     * @param condition
     * 
     * @return List
     */
    List<FaDeprDtl> getData(FaSearchConditon condition);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 明細情報追加
     * 
     * @param bean
     */
    void insertData(FaDeprDtl bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 明細情報更新
     * 
     * @param bean
     * @return 更新行数
     */
    int updateData(FaDeprDtl bean);

    /** 引数 */
    String updateSlipInfo_ARGS = "trade";

    /**
     * 偶発仕訳情報更新
     * 
     * @param trade
     */
    void updateSlipInfo(FaTradeDtl trade);

    /** 引数 */
    String updateSlipInfoTotal_ARGS = "trade";

    /**
     * 合算仕訳情報更新
     * 
     * @param trade
     */
    void updateSlipInfoTotal(FaTradeDtl trade);

    /** 引数 */
    String updateSlipInfoTotalClear_ARGS = "trade";

    /**
     * 合算仕訳情報クリア(仕訳伝票番号、行番号の削除)
     * 
     * @param trade
     */
    void updateSlipInfoTotalClear(FaTradeDtl trade);

    /** 引数 */
    String deleteData_ARGS = "bean";

    /**
     * 明細情報削除
     * 
     * @param bean
     * @return 削除行数
     */
    int deleteData(FaDeprDtl bean);

}
