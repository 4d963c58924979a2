package jp.co.zaltefen.trans2.gl.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * GL自動消込Dao
 */
public interface BsCalculateEraseDao {

    /**
     * 伝票から消込済明細を取得する
     * @param condition
     * @return 消込済情報一覧
     * @throws TException
     */
    List<SWK_DTL> getErasedList(SlipCondition condition) throws TException;

    /**
     * 条件に該当するdetailを検索する。
     * @param condition 条件
     * @return 検索結果
     * @throws TException
     */
    List<SWK_DTL> getDetails(SlipCondition condition) throws TException;

    /**
     * 消込科目を取得する
     * @param kaiCode 会社コード
     * @param dataCode 伝票データ区分
     * @return 消込科目コード
     * @throws TException
     */
    String getEraseItemCode(String kaiCode, String dataCode) throws TException;

    /**
     * 相殺伝票番号リストを取得する
     * 
     * @param kaiCode
     * @param slipNo
     * @return 反対側伝票番号リスト
     * @throws TException
     */
    List<String> getOffsetSlipNo(final String kaiCode, final String slipNo) throws TException;

}
