/*
 * Supplies the data for a bank transfer request report. getPDFReportHeadData adds header values to
 * the caller's own parameter map: the base currency's decimal digits, the current date and the
 * company name. getData splits an escaped condition string into groups of three, queries the
 * transfer DAO once per group and concatenates the results into one list. The two methods share no
 * state apart from the DAOs given to the constructor, so they can be called in either order.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans2.ap.dao.ApCtlDataDao;
import jp.co.zaltefen.trans2.ap.dao.ExternalPaymentBankTransferRequestDao;
import jp.co.zaltefen.trans2.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;

/**
 * 貿易外送金依頼書の為替銀行情報作成ロジック<br>
 */
public class ExternalPaymentBankTransferRequestLogicImpl implements ExternalPaymentBankTransferRequestLogic {

    /**  為替銀行メインDao */
    protected ExternalPaymentBankTransferRequestDao ePBTROIdao;

    protected ApCtlDataDao dao;

    // ENV_MST
    protected ENV_MSTDao envMstDao;

    /**
     * コンストラクタ
     * 
     * @param ePBTROIdao
     * @param dao
     * @param envMstDao
     */
    public ExternalPaymentBankTransferRequestLogicImpl(ExternalPaymentBankTransferRequestDao ePBTROIdao,
        ApCtlDataDao dao, ENV_MSTDao envMstDao) {
        // The constructor is the only place these three fields are set; nothing in this class
        // replaces them afterwards.
        this.ePBTROIdao = ePBTROIdao;
        this.dao = dao;
        this.envMstDao = envMstDao;
    }

    /**
     * レポートの共通情報を取得
     * 
     * @param mapPara
     * @return Map
     */
    public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

        // 会社コード
        String kaiCode = (String) mapPara.get("KaiCode");

        // 基軸通貨コード
        String baseCur = (String) mapPara.get("BaseCur");

        // 会社名を取得
        ENV_MST envMstBean = this.envMstDao.getENV_MSTByKaicode(kaiCode);
        // Defaults to an empty string, so the KaiName key is always written, even when no ENV_MST
        // row exists for the company code.
        String strKaiName = "";
        if (envMstBean != null) {
            strKaiName = envMstBean.getKAI_NAME();
        }

        // 基軸通貨小数点桁数
        String digit = String.valueOf(BizUtil.getCurrencyDigit(baseCur, kaiCode));
        // The digit count is stored as a String, so a currency with 2 decimal places puts "2" into
        // the map, not an Integer.
        mapPara.put("Digit", digit);

        // システム日付
        mapPara.put("NowDate", Util.getCurrentDateString());

        // 会社名
        mapPara.put("KaiName", strKaiName);

        // Returns the same map object it was given. It now also holds Digit, NowDate and KaiName,
        // and any caller entries under those keys have been overwritten.
        return mapPara;
    }

    /**
     * @see jp.co.zaltefen.trans2.ap.model.payment.ExternalPaymentBankTransferRequestLogic#getData(java.util.Map)
     */
    @Override
    public List<ExternalPaymentBankTransferRequestOutputInstruction> getData(Map paraMap) {

        // 変数
        String kaiCode = (String) paraMap.get("KaiCode");
        String condition = (String) paraMap.get("Condition");

        // The flat array is read in groups of three, and elements left over after the last full
        // group are ignored. For example, 7 elements give 7 / 3 = 2 groups (indices 0 to 5), and
        // index 6 is never queried.
        String[] conditionArray = StringUtil.toArrayFromHTMLEscapeString(condition);

        List<ExternalPaymentBankTransferRequestOutputInstruction> list
            = new ArrayList<ExternalPaymentBankTransferRequestOutputInstruction>();

        List<ExternalPaymentBankTransferRequestOutputInstruction> listOne = null;

        int index = 0;

        // 貿易外送金情報取得
        for (int i = 0; i < conditionArray.length / 3; i++) {

            try {
                // Group i passes element i*3 and element i*3+2 as strings, and element i*3+1
                // parsed as a year-month-day date. For example, group 1 uses elements 3 and 5,
                // with element 4 as the date.
                listOne = this.ePBTROIdao.getExtPayBankTransferInfo(kaiCode,
                                                                    conditionArray[i * 3],
                                                                    conditionArray[i * 3 + 2],
                                                                    DateUtil.toYMDDate(conditionArray[i * 3 + 1]));
            } catch (Exception ex) {
                // Exceptions from the date parse or the query are handed to ServerErrorHandler and
                // are not rethrown from this block.
                ServerErrorHandler.handledException(ex);
            }

            // 該当データ抽出保持
            for (int j = 0; j < listOne.size(); j++) {
                // index always equals list.size() at this point, so each insert lands at the end.
                // Rows therefore keep the order of the groups and the order within each DAO
                // result.
                list.add(index, listOne.get(j));
                index++;
            }
        }

        // Returns an empty list when the condition array holds fewer than three elements, because
        // the loop then runs zero times.
        return list;
    }

}
