package jp.co.zaltefen.trans2.ep.model.fbdata;

import java.util.Map;

import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentFbErrorData;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * FBデーターエラーリストBook作成
 */
public interface FbDataErrorListToBookConverter {

    /**
     * FBデーターエラーリストのBookを作成するメソッド<br>
     * 
     * @param company
     * @param acceptNo
     * @param fbErrMap
     * @return FbDataErrorListBook
     */
    public FbDataErrorListBook makeFbDataErrorList(Company company, String acceptNo,
            Map<String, EpPaymentFbErrorData> fbErrMap);

}
