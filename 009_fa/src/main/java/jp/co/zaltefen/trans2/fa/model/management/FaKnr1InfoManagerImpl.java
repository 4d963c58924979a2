/*
 * Reads, registers, deletes and exports class 1 master rows (FaKnr1Mst) for a company. Each method
 * fetches FaKnr1MstDao through getComponent on every call and keeps no state between calls.
 * Registration first looks the record up by company code and class code, then picks insert or
 * update and stamps the matching date. The Excel export reuses the condition search and passes the
 * rows to the MF0080 layout with the user's language.
 */
package jp.co.zaltefen.trans2.fa.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaKnr1MstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0080Management1MasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 管理分類1マスター Manager
 */
public class FaKnr1InfoManagerImpl extends TModel implements FaKnr1InfoManager {

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager#getFaKnr1Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr1MasterSearchCondition)
     */
    @Override
    public List<FaKnr1Mst> getFaKnr1Info(FaKnr1MasterSearchCondition condition) throws Exception {
        FaKnr1MstDao dao = (FaKnr1MstDao) getComponent(FaKnr1MstDao.class);
        List<FaKnr1Mst> list = dao.getData(condition);
        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager#getFaKnr1Info(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public FaKnr1Mst getFaKnr1Info(String kaiCode, String knr1Code) throws Exception {
        FaKnr1MstDao dao = (FaKnr1MstDao) getComponent(FaKnr1MstDao.class);
        // Both range ends get the same code, so the search narrows to one code; for code "01" the
        // range is "01" to "01".
        FaKnr1MasterSearchCondition condition = new FaKnr1MasterSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(knr1Code);
        condition.setCodeTo(knr1Code);

        List<FaKnr1Mst> list = dao.getData(condition);

        // A null or empty result gives null, which entryFaKnr1Info reads as a new record; if
        // several rows match, only the first is returned.
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager#deleteFaKnr1Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst)
     */
    @Override
    public void deleteFaKnr1Info(FaKnr1Mst bean) throws Exception {
        FaKnr1MstDao dao = (FaKnr1MstDao) getComponent(FaKnr1MstDao.class);
        dao.deleteData(bean);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager#entryFaKnr1Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr1Mst)
     */
    @Override
    public void entryFaKnr1Info(FaKnr1Mst bean) throws Exception {
        // This lookup has to run before the DAO call, because its result alone decides between
        // insert and update for the bean's company and class codes.
        FaKnr1Mst existBean = getFaKnr1Info(bean.getKAI_CODE(), bean.getKNR_CODE_1());

        FaKnr1MstDao dao = (FaKnr1MstDao) getComponent(FaKnr1MstDao.class);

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
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr1InfoManager#getExcel(jp.co.zaltefen.trans2.fa.model.management.FaKnr1MasterSearchCondition)
     */
    @Override
    public byte[] getExcel(FaKnr1MasterSearchCondition condition) throws Exception {
        List<FaKnr1Mst> list = getFaKnr1Info(condition);

        // A null or empty search result raises TException with message code W00100 instead of
        // producing an empty report.
        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        // A new layout is made on each call with the logged-in user's language, and the
        // condition's knrName is passed through to the report.
        MF0080Management1MasterExcelLogic layout = new MF0080Management1MasterExcelLogic(getUser().getLanguage());
        byte[] data = layout.getReport(list, condition.getKnrName());
        return data;
    }

}
