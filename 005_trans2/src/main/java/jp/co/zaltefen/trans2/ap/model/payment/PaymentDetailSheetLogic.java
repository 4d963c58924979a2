package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans2.ap.entity.PaymentDetailSheet;

/**
 * 支払請求書兼支払明細書(伝票単位)
 */
public interface PaymentDetailSheetLogic {

    /**
     * 支払明細データをDBより取得する
     * 
     * @param paraMap
     * @return 支払明細結果リスト
     */
    public List<PaymentDetailSheet> getData(Map<String, Object> paraMap);
}
