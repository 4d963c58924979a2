/*
 * Declares lookup, search, delete, entry and spreadsheet export operations on asset-kind masters,
 * plus a per-company listing of asset-kind book records; all but the book listing declare throws
 * Exception.
 */
package jp.co.zaltefen.trans2.fa.model.asset.kind;

import java.util.List;

/**
 * 資産種類 参照 Interface
 */
public interface FaAssetKindInfoManager {

    public FaAssetKindMst getFaAssetKindInfo(String kaicode, String assetkindcode) throws Exception;

    public List<FaAssetKindMst> getFaAssetKindInfo(FaAssetKindSearchCondition condition) throws Exception;

    public void deleteFaAssetKindInfo(FaAssetKindMst bean) throws Exception;

    public void entryFaAssetKindInfo(FaAssetKindMst bean) throws Exception;

    public byte[] doExcel(FaAssetKindSearchCondition condition) throws Exception;

    /**
     * 資産種類帳簿情報取得
     *
     * @param kaiCode
     * @return 資産種類帳簿情報のリスト
     */
    public List<FaAssetKindBookMst> getAssetKindBook(String kaiCode);
}
