/*
 * Decides whether the month of the date in a date field is a settlement month. It takes the fiscal
 * year-end month as the month before the period's first month, then expands it according to the
 * company's settlement term. A month term keeps all twelve months, a half term adds the month six
 * later, and the remaining terms add three, six and nine months later. The list is rebuilt on each
 * check and kept sorted.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;

/**
 * 決算月コントローラクラス
 */
public class TPcSettlementDateController extends TController {

    /** 対象コンポーネント */
    protected TPcSettlementDate field;

    /**
     * 決算月リスト
     */
    protected List<Integer> acountMonthList = new LinkedList<Integer>();

    /**
     * コンストラクター
     * 
     * @param field 対象コンポーネント
     */
    public TPcSettlementDateController(TPcSettlementDate field) {
        this.field = field;
    }

    /**
     * 決算期間に応じて決算月リストを作成
     */
    protected void initSettlementMonth() {
        try {
            acountMonthList.clear();
            FiscalPeriod period = getCompany().getFiscalPeriod();
            int month = period.getMonthBeginningOfPeriod();
            // Start month 4 gives year-end 3; start month 1 wraps to 12.
            month = month == 1 ? 12 : month - 1;
            // 決算期間
            PcAccountConfig config = (PcAccountConfig) request(PcCompanyManager.class, "getAccountConfig", getCompanyCode());
            SettlementTerm settlementTerm = config.getSettlementTerm();
            // Cases fall through: default adds +3 and +9, then runs HALF's +6, then YEAR's
            // year-end month. With year-end 3, default gives 6, 12, 9, 3, sorted to [3, 6, 9, 12];
            // HALF gives [3, 9].
            switch (settlementTerm) {
                case MONTH:
                    // 月次
                    acountMonthList.addAll(Arrays.asList(new Integer[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }));
                    break;
                default:
                    int m3 = month + 3;
                    int m9 = month + 9;
                    // Subtracting 12 once wraps into 1 to 12, since the offsets are at most 9;
                    // year-end 12 plus 3 gives 3.
                    acountMonthList.add(m3 > 12 ? (m3 - 12) : m3);
                    acountMonthList.add(m9 > 12 ? (m9 - 12) : m9);
                case HALF:
                    int m6 = month + 6;
                    acountMonthList.add(m6 > 12 ? (m6 - 12) : m6);
                case YEAR:
                    // 期末月を設定
                    acountMonthList.add(month);
            }
            Collections.sort(acountMonthList);
            
        } catch (TException ex) {
            // The list was already cleared, so after an error it may be empty or partly filled,
            // and any later check answers false.
            errorHandler(ex);
        }
    }

    /**
     * 決算月チェック
     * 
     * @return true:決算月
     */
    public boolean isSettlementMonth() {

        Date date = field.getValue();
        if (date == null) {
            return false;
        }
        // 選択された月
        int fiscalMonth = DateUtil.getMonth(date);
        // 決算月チェック
        initSettlementMonth();
        if (!acountMonthList.contains(fiscalMonth)) {
            return false;
        }
        return true;
    }

    /**
     * @return 決算月リスト
     */
    public List<Integer> getMonthList() {
        // The live list is returned, not a copy; it stays empty until isSettlementMonth has run,
        // and each later check rebuilds it in place.
        return acountMonthList;
    }
}
