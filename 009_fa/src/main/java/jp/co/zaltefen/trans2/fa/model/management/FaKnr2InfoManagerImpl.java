/*
 * Reads, registers, deletes and exports class 2 master rows (FaKnr2Mst) for a company. Each method
 * fetches FaKnr2MstDao through getComponent on every call and keeps no state between calls.
 * Registration first looks the record up by company code and class code, then picks insert or
 * update and stamps the matching date. The Excel export reuses the condition search and passes the
 * rows to the MF0090 layout with the user's language.
 */
package jp.co.zaltefen.trans2.fa.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaKnr2MstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0090Management2MasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 管理分類2マスター Manager
 */
public class FaKnr2InfoManagerImpl extends TModel implements FaKnr2InfoManager {

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager#getFaKnr2Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr2MasterSearchCondition)
     */
    @Override
    public List<FaKnr2Mst> getFaKnr2Info(FaKnr2MasterSearchCondition condition) throws Exception {
        FaKnr2MstDao dao = (FaKnr2MstDao) getComponent(FaKnr2MstDao.class);
        List<FaKnr2Mst> list = dao.getData(condition);
        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager#getFaKnr2Info(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public FaKnr2Mst getFaKnr2Info(String kaiCode, String knr2Code) throws Exception {
        FaKnr2MstDao dao = (FaKnr2MstDao) getComponent(FaKnr2MstDao.class);
        // Both range ends get the same code, so the search narrows to one code; for code "A1" the
        // range is "A1" to "A1".
        FaKnr2MasterSearchCondition condition = new FaKnr2MasterSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(knr2Code);
        condition.setCodeTo(knr2Code);

        List<FaKnr2Mst> list = dao.getData(condition);

        // A null or empty result gives null, which entryFaKnr2Info reads as a new record; if
        // several rows match, only the first is returned.
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager#deleteFaKnr2Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst)
     */
    @Override
    public void deleteFaKnr2Info(FaKnr2Mst bean) throws Exception {
        FaKnr2MstDao dao = (FaKnr2MstDao) getComponent(FaKnr2MstDao.class);

        dao.deleteData(bean);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager#entryFaKnr2Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr2Mst)
     */
    @Override
    public void entryFaKnr2Info(FaKnr2Mst bean) throws Exception {
        // This lookup has to run before the DAO call, because its result alone decides between
        // insert and update for the bean's company and class codes.
        FaKnr2Mst existBean = getFaKnr2Info(bean.getKAI_CODE(), bean.getKNR_CODE_2());

        FaKnr2MstDao dao = (FaKnr2MstDao) getComponent(FaKnr2MstDao.class);

        if (existBean == null) {
            // 新規登録の場合

            // 登録日セット
            bean.setINP_DATE(Util.getCurrentDate());
            // On insert only INP_DATE is stamped; UPD_DATE stays as the caller set it.
            dao.insertData(bean);

        } else {
            // 更新日セット
            bean.setUPD_DATE(Util.getCurrentDate());
            // On update only UPD_DATE is refreshed, and INP_DATE is sent as the bean carries it.
            dao.updateData(bean);
        }
    }

    /**
     * Excel出力
     * 
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr2InfoManager#getExcel(jp.co.zaltefen.trans2.fa.model.management.FaKnr2MasterSearchCondition)
     */
    @Override
    public byte[] getExcel(FaKnr2MasterSearchCondition condition) throws Exception {
        List<FaKnr2Mst> list = getFaKnr2Info(condition);

        // A null or empty search result raises TException with message code W00100 instead of
        // producing an empty report.
        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        // A new layout is made on each call with the logged-in user's language, and the
        // condition's knrName is passed through to the report.
        MF0090Management2MasterExcelLogic layout = new MF0090Management2MasterExcelLogic(getUser().getLanguage());
        byte[] data = layout.getReport(list, condition.getKnrName());
        return data;
    }
}
