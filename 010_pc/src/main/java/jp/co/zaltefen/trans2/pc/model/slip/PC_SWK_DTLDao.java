package jp.co.zaltefen.trans2.pc.model.slip;

import java.util.Date;
import java.util.List;

/**
 * 実績データ（PC発生処理用 伝票明細）のDaoクラス
 */
public interface PC_SWK_DTLDao {

    /** BEAN名 */
    public Class BEAN = PC_SWK_DTL.class;

    /** SQL ID */
    public static final String findByCondition_ARGS = "companyCode, slipDate, slipNo";

    /**
     * 個別検索
     *
     * @param companyCode 会社コード
     * @param slipDate 伝票日付
     * @param slipNo 伝票番号
     * @return PC実績データ（PC発生処理用 伝票明細）リスト
     */
    List<PC_SWK_DTL> findByCondition(String companyCode, Date slipDate, String slipNo);

    /**
     * 登録
     *
     * @param pc PC実績データ（PC発生処理用 伝票明細）
     */
    void insert(PC_SWK_DTL pc);

    /** SQL ID */
    public static final String delete_ARGS = "companyCode, slipDate, slipNo";

    /**
     * 削除
     *
     * @param companyCode 会社コード
     * @param slipDate 伝票日付
     * @param slipNo 伝票番号
     */
    void delete(String companyCode, Date slipDate, String slipNo);

}
