/*
 * Provides search, single-code lookup, deletion, insert-or-update and Excel export for the city
 * master table, fetching FaCityMstDao through getComponent on each call. The single-code lookup
 * reuses the range search, using the same code as both bounds. Registration uses that lookup to
 * choose between insert and update. Export reuses the condition search and rejects an empty result
 * before it builds the report.
 */
package jp.co.zaltefen.trans2.fa.model.city;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaCityMstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0060CityVillageMasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 市町村コードマスターManagerImplementation
 */
public class FaCityInfoManagerImpl extends TModel implements FaCityInfoManager {

    /**
     * 市町村マスタの検索を行う。
     * @see jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager#getFaCityInfo(FaCitySearchConditon)
     */
    public List<FaCityMst> getFaCityInfo(FaCitySearchConditon condition) throws Exception {

        FaCityMstDao cityDao = (FaCityMstDao) getComponent(FaCityMstDao.class);
        List<FaCityMst> list = cityDao.getData(condition);
        return list;
    }

    /**
     * 市町村マスターを取得する。
     * @see jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager#getFaCityInfo(String)
     */
    public FaCityMst getFaCityInfo(String FaCityCode) throws Exception {
        FaCityMstDao cityDao = (FaCityMstDao) getComponent(FaCityMstDao.class);
        FaCitySearchConditon condition = new FaCitySearchConditon();
        // Using the same code as both FROM and TO narrows the range search to that one code; if
        // several rows still come back, only the first is returned.
        condition.setCodeFrom(FaCityCode);
        condition.setCodeTo(FaCityCode);

        List<FaCityMst> list = cityDao.getData(condition);

        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 市町村マスターを削除する。
     * @see jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager#deleteFaCityInfo(FaCityMst)
     */
    public void deleteFaCityInfo(FaCityMst bean) throws Exception {

        FaCityMstDao cityDao = (FaCityMstDao) getComponent(FaCityMstDao.class);

        cityDao.deleteData(bean);
    }

    /**
     * 市町村マスター登録を登録する。
     * @see jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager#entryFaCityInfo(FaCityMst)
     */
    public void entryFaCityInfo(FaCityMst bean) throws Exception {

        // Registration is an upsert. A null lookup means the code is new, so INP_DATE is stamped
        // and the row inserted; otherwise only UPD_DATE is stamped and the row updated, and the
        // bean's INP_DATE is not touched here.
        FaCityMst existBean = this.getFaCityInfo(bean.getCITY_CODE());

        FaCityMstDao cityDao = (FaCityMstDao) getComponent(FaCityMstDao.class);

        if (existBean == null) {
            bean.setINP_DATE(Util.getCurrentDate());
            cityDao.insertData(bean);
        } else {
            bean.setUPD_DATE(Util.getCurrentDate());
            cityDao.updateData(bean);
        }

    }

    /**
     * 市町村EXCEP一覧を作成する。
     * @see jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager#doExcel(FaCitySearchConditon)
     */
    public byte[] doExcel(FaCitySearchConditon condition) throws Exception {

        List<FaCityMst> list = getFaCityInfo(condition);

        // A null or empty result raises TException W00100, so no workbook is produced for a search
        // with no hits.
        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }

        // The workbook is generated in the current user's language.
        MF0060CityVillageMasterExcelLogic logic = new MF0060CityVillageMasterExcelLogic(getUser().getLanguage());

        byte[] bytes = logic.getReport(list);

        return bytes;
    }
}
