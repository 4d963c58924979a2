/*
 * Declares the asset-group master operations: lookup by company and code, search by condition,
 * entry, delete, and export of search results as spreadsheet bytes.
 */
package jp.co.zaltefen.trans2.fa.model.asset.group;

import java.util.List;

/**
 * 資産グループマスター Interface
 */
public interface FaAssetGroupInfoManager {

    FaAssetGroupMst getFaAssetGroupInfo(String kaisnaCode, String code) ;
    List<FaAssetGroupMst> getFaAssetGroupInfo(FaAssetGroupSearchCondition condition) ;

    void entryFaAssetGroupInfo(FaAssetGroupMst bean) ;
    void deleteFaAssetGroupInfo(FaAssetGroupMst bean) ;

    byte[] doExcel(FaAssetGroupSearchCondition searchFaAssetGrpInfo) throws Exception;
}
