/*
 * Reads, registers, deletes and exports class 3 master rows (FaKnr3Mst) for a company. Each method
 * fetches FaKnr3MstDao through getComponent on every call and keeps no state between calls.
 * Registration first looks the record up by company code and class code, then picks insert or
 * update and stamps the matching date. The Excel export reuses the condition search and passes the
 * rows to the MF0100 layout with the user's language.
 */
package jp.co.zaltefen.trans2.fa.model.management;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaKnr3MstDao;
import jp.co.zaltefen.trans2.fa.excel.MF0100Management3MasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 管理分類3マスター Manager
 */
public class FaKnr3InfoManagerImpl extends TModel implements FaKnr3InfoManager {

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager#getFaKnr3Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr3MasterSearchCondition)
     */
    @Override
    public List<FaKnr3Mst> getFaKnr3Info(FaKnr3MasterSearchCondition condition) throws Exception {
        FaKnr3MstDao dao = (FaKnr3MstDao) getComponent(FaKnr3MstDao.class);
        List<FaKnr3Mst> list = dao.getData(condition);
        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager#getFaKnr3Info(java.lang.String,
     *      java.lang.String)
     */
    @Override
    public FaKnr3Mst getFaKnr3Info(String kaiCode, String FaKnr3Code) throws Exception {
        FaKnr3MstDao dao = (FaKnr3MstDao) getComponent(FaKnr3MstDao.class);
        // Both range ends get the same code, so the search narrows to one code; for code "10" the
        // range is "10" to "10".
        FaKnr3MasterSearchCondition condition = new FaKnr3MasterSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setCodeFrom(FaKnr3Code);
        condition.setCodeTo(FaKnr3Code);

        List<FaKnr3Mst> list = dao.getData(condition);

        // A null or empty result gives null, which entryFaKnr3Info reads as a new record; if
        // several rows match, only the first is returned.
        if (list != null && list.size() != 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager#deleteFaKnr3Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst)
     */
    @Override
    public void deleteFaKnr3Info(FaKnr3Mst bean) throws Exception {
        FaKnr3MstDao dao = (FaKnr3MstDao) getComponent(FaKnr3MstDao.class);
        dao.deleteData(bean);
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager#entryFaKnr3Info(jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst)
     */
    @Override
    public void entryFaKnr3Info(FaKnr3Mst bean) throws Exception {
        // This lookup has to run before the DAO call, because its result alone decides between
        // insert and update for the bean's company and class codes.
        FaKnr3Mst existBean = getFaKnr3Info(bean.getKAI_CODE(), bean.getKNR_CODE_3());

        FaKnr3MstDao dao = (FaKnr3MstDao) getComponent(FaKnr3MstDao.class);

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
     * @see jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager#getExcel(jp.co.zaltefen.trans2.fa.model.management.FaKnr3MasterSearchCondition)
     */
    @Override
    public byte[] getExcel(FaKnr3MasterSearchCondition condition) throws Exception {
        List<FaKnr3Mst> list = getFaKnr3Info(condition);

        // A null or empty search result raises TException with message code W00100 instead of
        // producing an empty report.
        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        // A new layout is made on each call with the logged-in user's language, and the
        // condition's knrName is passed through to the report.
        MF0100Management3MasterExcelLogic layout = new MF0100Management3MasterExcelLogic(getUser().getLanguage());
        byte[] data = layout.getReport(list, condition.getKnrName());
        return data;
    }

}
