/*
 * Implements the asset-group master operations by fetching FaAssetGrpMstDao through the TModel
 * component lookup on each call and passing beans and conditions straight to it. The single-record
 * lookup reuses the condition search with a one-code range. Entry uses that lookup to choose
 * between insert and update. The export runs the condition search before handing the rows to the
 * Excel logic.
 */
package jp.co.zaltefen.trans2.fa.model.asset.group;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaAssetGrpMstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0050AssetGrpMasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 資産グループManager
 */
public class FaAssetGroupInfoManagerImpl extends TModel implements FaAssetGroupInfoManager {

    /**
     * @see jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager#getFaAssetGroupInfo(FaAssetGroupSearchCondition)
     */
    public List<FaAssetGroupMst> getFaAssetGroupInfo(FaAssetGroupSearchCondition condition) {

        FaAssetGrpMstDao dao = (FaAssetGrpMstDao) getComponent(FaAssetGrpMstDao.class);
        List<FaAssetGroupMst> list = dao.getData(condition);
        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager#getFaAssetGroupInfo(String, String)
     */
    public FaAssetGroupMst getFaAssetGroupInfo(String kaiCode, String assetGrp) {

        FaAssetGrpMstDao dao = (FaAssetGrpMstDao) getComponent(FaAssetGrpMstDao.class);
        FaAssetGroupSearchCondition condition = new FaAssetGroupSearchCondition();
        condition.setKaiCode(kaiCode);
        // Setting both range ends to the same code narrows the search to that one group, e.g. from
        // "A01" to "A01".
        condition.setCodeFrom(assetGrp);
        condition.setCodeTo(assetGrp);
        List<FaAssetGroupMst> list = dao.getData(condition);

        if (list == null || list.size() == 0) {
            return null;
        }

        // If the search returns more than one row, only the first is returned.
        return list.get(0);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager#deleteFaAssetGroupInfo(FaAssetGroupMst)
     */
    public void deleteFaAssetGroupInfo(FaAssetGroupMst bean) {

        FaAssetGrpMstDao dao = (FaAssetGrpMstDao) getComponent(FaAssetGrpMstDao.class);
        dao.deleteData(bean);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager#entryFaAssetGroupInfo(FaAssetGroupMst)
     */
    public void entryFaAssetGroupInfo(FaAssetGroupMst bean) {

        // Existence is judged by company code plus group code: no row means insert, any row means
        // update.
        FaAssetGroupMst existBean = getFaAssetGroupInfo(bean.getKAI_CODE(), bean.getASSET_GRP_CODE());

        FaAssetGrpMstDao dao = (FaAssetGrpMstDao) getComponent(FaAssetGrpMstDao.class);

        if (existBean == null) {
            // Only the timestamp matching the chosen operation is set on the caller's bean; the
            // other date keeps whatever the bean already holds.
            bean.setINP_DATE(Util.getCurrentDate());
            dao.insertData(bean);
        } else {
            bean.setUPD_DATE(Util.getCurrentDate());
            dao.updateData(bean);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager#doExcel(FaAssetGroupSearchCondition)
     */
    public byte[] doExcel(FaAssetGroupSearchCondition condition) throws Exception {

        List<FaAssetGroupMst> list = this.getFaAssetGroupInfo(condition);
        // A null or empty result stops the export with a TException carrying the message key
        // W00100, before any Excel logic is created.
        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }

        // The workbook is built in the logged-in user's language.
        MF0050AssetGrpMasterExcelLogic logic = new MF0050AssetGrpMasterExcelLogic(getUser().getLanguage());
        byte[] bytes = logic.getReport(list);
        return bytes;
    }
}
