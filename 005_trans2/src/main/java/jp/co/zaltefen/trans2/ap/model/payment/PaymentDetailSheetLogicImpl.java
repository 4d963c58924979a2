/*
 * Reads payment detail rows for one company and a set of receipt numbers. It takes both from a
 * parameter map and passes them to PaymentDetailSheetDao.getPaymentDetails, with both DAOs
 * supplied through the constructor.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.dao.ApCtlDataDao;
import jp.co.zaltefen.trans2.ap.dao.PaymentDetailSheetDao;
import jp.co.zaltefen.trans2.ap.entity.PaymentDetailSheet;

/**
 * 支払請求書兼支払明細書(伝票単位)
 */
public class PaymentDetailSheetLogicImpl implements PaymentDetailSheetLogic {

    /** PaymentDetailSheetDaoクラス */
    protected PaymentDetailSheetDao paymentDetailSheetDao;

    /** ApCtlDataDaoクラス */
    protected ApCtlDataDao apCtlDataDao;

    /**
     * コンストラクタ
     * 
     * @param paydao PaymentDetailSheetDaoクラス
     * @param apCtlDataDao ApCtlDataDaoクラス
     */
    public PaymentDetailSheetLogicImpl(PaymentDetailSheetDao paydao, ApCtlDataDao apCtlDataDao) {
        this.paymentDetailSheetDao = paydao;
        this.apCtlDataDao = apCtlDataDao;
    }

    /**
     * @see jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailSheetLogic#getData(java.util.Map)
     */
    public List<PaymentDetailSheet> getData(Map<String, Object> paraMap) {
        String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));
        // The "UtkNo" value must be a String array or the cast throws ClassCastException. A
        // missing key reaches the DAO as null.
        String[] utkNo = (String[]) paraMap.get("UtkNo");
        // 支払明細データをDBより取得する
        return paymentDetailSheetDao.getPaymentDetails(kaiCode, utkNo);
    }
}
