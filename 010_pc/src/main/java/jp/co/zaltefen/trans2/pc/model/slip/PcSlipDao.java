package jp.co.zaltefen.trans2.pc.model.slip;

import java.util.List;

/**
 * 伝票データPC発生処理用Dao
 */
public interface PcSlipDao {

    /**
     * 伝票データ検索PC発生処理用
     *
     * @param condition 検索用条件クラス
     * @return 伝票データ一覧PC発生処理用
     */
    public List<PcSlip> findSlipByCondition(PcSlipCondition condition);

}
