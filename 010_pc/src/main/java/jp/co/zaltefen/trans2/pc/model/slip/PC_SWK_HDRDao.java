package jp.co.zaltefen.trans2.pc.model.slip;

import java.util.Date;

/**
 * 実績データ（PC発生処理用 伝票ヘッダ）のDaoクラス
 */
public interface PC_SWK_HDRDao {

    /** BEAN名 */
    public Class BEAN = PC_SWK_HDR.class;

    /** SQL ID */
    public static final String findByPrimaryKey_ARGS = "companyCode, slipDate, slipNo";

    /**
     * 主キーによるPC実績データ（PC発生処理用 伝票ヘッダ）情報を取得する。
     *
     * @param companyCode 会社コード
     * @param slipDate 伝票日付
     * @param slipNo 伝票番号
     * @return PC実績データ（PC発生処理用 伝票ヘッダ）
     */
    PC_SWK_HDR findByPrimaryKey(String companyCode, Date slipDate, String slipNo);

    /**
     * 登録
     *
     * @param pc PC実績データ（PC発生処理用 伝票ヘッダ）
     */
    void insert(PC_SWK_HDR pc);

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
