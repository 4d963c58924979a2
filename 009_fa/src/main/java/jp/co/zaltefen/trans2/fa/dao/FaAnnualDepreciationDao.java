package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaAnnualDepreciation;

/**
 * 年度別統合の資産ごとの償却実績額Dao。
 */
public interface FaAnnualDepreciationDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaAnnualDepreciation.class;

    /** データ取得 */
    List<FaAnnualDepreciation> getData();

    /** データ取得(資産種別ＣＤでグループ化) */
    List<FaAnnualDepreciation> getDataGroupByAssetKind();

}
