package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.FaDepreciationSchedule;

/**
 * 資産ごとの償却実績額Dao。
 */
public interface FaDepreciationScheduleDao {

    /**
     * データ取得
     * 
     * @return リスト
     * @throws TException
     */
    List<FaDepreciationSchedule> getData() throws TException;

    /**
     * データ取得(資産種別ＣＤでグループ化)
     * 
     * @return リスト
     * @throws TException
     */
    List<FaDepreciationSchedule> getDataGroupByAssetKind() throws TException;

}
