/*
 * Implements FaControllInfoManager by passing each call to an FaCtlDao, fetched through
 * getComponent on every call, so no state is kept between calls. entryFaControllInfo reads the
 * existing record for the bean's KAI_CODE to choose between insert and update. getExcel reads
 * every record before handing them to the Excel logic.
 */
package jp.co.zaltefen.trans2.fa.model.control;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.fa.dao.FaCtlDao;
import jp.co.zaltefen.trans2.fa.excel.MF0010FaControllMasterExcelLogic;
import jp.co.zaltefen.trans2.model.TModel;

public class FaControllInfoManagerImpl extends TModel implements FaControllInfoManager {

    public List<FaControll> getFaControllInfo() {

        FaCtlDao dao = (FaCtlDao) getComponent(FaCtlDao.class);
        List<FaControll> list = dao.getData();
        return list;

    }

    public FaControll getFaControllInfo(String kaiCode) {

        FaCtlDao dao = (FaCtlDao) getComponent(FaCtlDao.class);
        FaControll bean = dao.getDataByKaiCode(kaiCode);
        return bean;

    }

    /**
     * Stamps the bean before writing it: INP_DATE on insert, UPD_DATE on update. The other date
     * field is left as the caller supplied it, so an update writes whatever INP_DATE the bean
     * already carries.
     */
    public void entryFaControllInfo(FaControll bean) throws Exception {
        FaControll existBean = getFaControllInfo(bean.getKAI_CODE());
        FaCtlDao dao = (FaCtlDao) getComponent(FaCtlDao.class);

        // Insert when no record exists for the company, otherwise update
        if (Util.isNullOrEmpty(existBean)) {
            bean.setINP_DATE(Util.getCurrentDate());
            dao.insertData(bean);
        } else {
            bean.setUPD_DATE(Util.getCurrentDate());
            dao.updateData(bean);
        }

    }

    /**
     * Deletes by kaiCode without first checking that a record exists.
     */
    public void deleteFaControllInfo(String kaiCode) {
        FaCtlDao dao = (FaCtlDao) getComponent(FaCtlDao.class);
        dao.deleteDataByKaiCode(kaiCode);

    }

    /**
     * A null or empty list raises TException "W00100" before the Excel logic is created. Otherwise
     * the report is built in the current user's language.
     */
    public byte[] getExcel() throws Exception {

        List<FaControll> list = getFaControllInfo();

        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }

        MF0010FaControllMasterExcelLogic logic = new MF0010FaControllMasterExcelLogic(getUser().getLanguage());

        byte[] bytes = logic.getReport(list);

        return bytes;
    }
}
