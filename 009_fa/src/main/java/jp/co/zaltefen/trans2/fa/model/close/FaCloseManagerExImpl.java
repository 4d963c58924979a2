/*
 * Derives a company's current fiscal year, month and month-end dates from its FA control record,
 * and closes a month by advancing that record one period. Closing runs its checks first: unissued
 * slips per book, then unissued depreciation, disposal, interest and compression slips in months
 * where issuing is enabled, then remaining estimated depreciation and compression. Any failed
 * check throws TException before the record changes. After the advanced period is saved, a year
 * roll-over carries each brought-forward asset forward until it reaches the new fiscal year. The
 * getters keep no cached state and re-read the control record on every call.
 */
package jp.co.zaltefen.trans2.fa.model.close;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.fa.dao.FaBookMstDao;
import jp.co.zaltefen.trans2.fa.entity.FaBookMst;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.logic.importData.assyuku.FaEstimatedAssyukuDtlManager;
import jp.co.zaltefen.trans2.fa.logic.importData.depr.FaEstimatedDeprDtlManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.logic.slip.FaSlipManager;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 電計締めチェックロジック
 */
public class FaCloseManagerExImpl extends TModel implements FaCloseManager {

    /**
     * 会社コードに基づいて、締日を取得する
     * 
     * @see jp.co.zaltefen.trans2.fa.model.close.FaCloseManager#getCloseDate(java.lang.String)
     */
    public Date getCloseDate(String kaiCode) {

        // Start from the first day of FISCALYEAR's opening month, move forward FISCALPERIOD months
        // (getCurrentTukido minus one), then take that month's last day. For example, with opening
        // month 4 and FISCALPERIOD 2, the result is the last day of month 6 of that year.
        FaControll controll = getFaControll(kaiCode);

        Date rt = DateUtil.getDate(controll.getFISCALYEAR(), getCompany().getFiscalPeriod().getMonthBeginningOfPeriod(), 1);
        rt = DateUtil.getLastDate(DateUtil.addMonth(rt, getCurrentTukido(kaiCode) - 1));

        return rt;
    }

    /**
     * 会社コードに基づいて、当年月の取引日を取得する
     * 
     * @return 当年月の取引日
     */
    public Date getCurrentDate(String kaiCode) {
        Date rt = getCloseDate(kaiCode);

        // The result is the last day of the month after getCloseDate. Taking getLastDate again
        // keeps it at a month end, whatever day addMonth lands on.
        rt = DateUtil.getLastDate(DateUtil.addMonth(rt, 1));

        return rt;
    }

    /**
     * 会社コードを条件に当年度を取得する
     * 
     * @see jp.co.zaltefen.trans2.fa.model.close.FaCloseManager#getCurrentNendo(java.lang.String)
     */
    public int getCurrentNendo(String kaiCode) {
        FaControll controll = getFaControll(kaiCode);
        return controll.getFISCALYEAR();
    }

    /**
     * 会社コードを条件に当月度を取得する
     * 
     * @see jp.co.zaltefen.trans2.fa.model.close.FaCloseManager#getCurrentTukido(java.lang.String)
     */
    public int getCurrentTukido(String kaiCode) {
        FaControll controll = getFaControll(kaiCode);

        // FISCALPERIOD is stored 0-based and closeMonthly wraps it from 11 to 0, so this yields a
        // month number from 1 to 12. Period 0 gives 1.
        return controll.getFISCALPERIOD() + 1;
    }

    /**
     * 会社コードより、電計コントロールを返す
     * 
     * @param kaiCode 会社コード
     * @return 電計コントロール
     */
    protected FaControll getFaControll(String kaiCode) {
        // All getters read the control record through this method, so each call returns the stored
        // state as of that moment.
        FaControllInfoManager fcm = (FaControllInfoManager) getComponent(FaControllInfoManager.class);

        return fcm.getFaControllInfo(kaiCode);

    }

    /**
     * 月次を締める
     * 現在の会計期間を＋１する。期末の場合は、さらに期初に持越を実行する。
     * 
     * @param kaiCode
     * @param date
     */
    public void closeMonthly(String kaiCode, Date date) throws Exception {

        // 今のステータスを得る
        FaControllInfoManager fcm = (FaControllInfoManager) getComponent(FaControllInfoManager.class);
        // This instance is changed and saved at the end, so the checks below see the period as it
        // was before the close.
        FaControll faControll = fcm.getFaControllInfo(kaiCode);

        TradeManager tradeManager = (TradeManager) getComponent(TradeManager.class);

        // 伝票を発行する場合、または償却仕訳フラグが０でない場合のみ、伝票未発行チェックを行う。
        if (faControll.isIssueSlip() || faControll.getDEPRJOURNAL() != 0) {

            if (faControll.isIssueSlip()) {
                // 伝票未発行データチェック

                FaBookMstDao dao = (FaBookMstDao) getComponent(FaBookMstDao.class);
                List<FaBookMst> bookList = dao.getDataByKaiCode(kaiCode);

                for (FaBookMst bookMst : bookList) {
                    // Only books with a nonzero ACCOUNT_BOOK_FLG are checked. The search finds
                    // non-simulation trades of kinds 1 through 6 with no issued slip, in date's
                    // fiscal year up to its fiscal month; any hit throws W01128.
                    if (bookMst.getACCOUNT_BOOK_FLG() != 0) {
                        // 伝票未発行データチェック

                        FaTradeSearchConditon conditon = new FaTradeSearchConditon();
                        conditon.setKaiCode(kaiCode);
                        // Year and month come from the date argument through the company's fiscal
                        // period, not from the control record.
                        conditon.setNendo(new BigDecimal(getCompany().getFiscalPeriod().getFiscalYear(date)));
                        conditon.setTukidoSBefore(new BigDecimal(getCompany().getFiscalPeriod().getFiscalMonth(date)));
                        conditon.setOnlyNotIssuedSlip(true);
                        conditon.setIncludeSimulation(false);
                        conditon.setBookNo(new BigDecimal(Integer.toString(bookMst.getBOOK_NO())));
                        conditon.addTransactKbn(1);
                        conditon.addTransactKbn(5);
                        conditon.addTransactKbn(4);
                        conditon.addTransactKbn(2);
                        conditon.addTransactKbn(3);
                        conditon.addTransactKbn(6);
                        conditon.setIncludeNotUseBook(false);

                        List<FaTradeDtl> trade = tradeManager.getTrade(conditon);

                        if (trade != null && !trade.isEmpty()) {
                            // 伝票未発行データが存在しています。
                            throw new TException("W01128");
                        }
                    }
                }
            }

            FaSlipManager fsm = (FaSlipManager) getComponent(FaSlipManager.class);

            // If depreciation issue is enabled for this date, unissued depreciation, disposal and
            // interest trades up to the last day of date's month are checked in that order. The
            // first non-empty result throws; disposal, interest and compression all use W01138,
            // told apart by their code argument.
            boolean isDeprIssueEnableMonth = fsm.isDeprIssueEnableDate(date, kaiCode);

            if (isDeprIssueEnableMonth) {

                // 償却伝票未発行データ存在チェック
                List<FaTradeDtl> trade = tradeManager.getDepreciationTrade(kaiCode, DateUtil.getLastDate(date));

                if (trade != null && !trade.isEmpty()) {
                    // 償却伝票未発行データが存在しています。
                    throw new TException("W01129");
                }

                // 除売却伝票未発行データ存在チェック

                trade = tradeManager.getJokyoTrade(kaiCode, DateUtil.getLastDate(date));

                if (trade != null && !trade.isEmpty()) {
                    // 除売却伝票が未発行です。
                    throw new TException("W01138", new Object[] { "C10826" });
                }

                // 利息伝票未発行データ存在チェック

                trade = tradeManager.getInterestTrade(kaiCode, DateUtil.getLastDate(date));

                if (trade != null && !trade.isEmpty()) {
                    // 利息伝票が未発行です。
                    throw new TException("W01138", new Object[] { "C10827" });
                }
            }

            // Compression is checked separately from depreciation, so it can block the close in a
            // month where depreciation issue is disabled.
            boolean isAssyukuIssueEnableMonth = fsm.isAssyukuIssueEnableDate(date, kaiCode);

            if (isAssyukuIssueEnableMonth) {
                // 圧縮伝票未発行データ存在チェック

                List<FaTradeDtl> trade = tradeManager.getAssyukuTrade(kaiCode, DateUtil.getLastDate(date));

                if (trade != null && !trade.isEmpty()) {
                    // 圧縮伝票が未発行です。
                    throw new TException("W01138", new Object[] { "C10828" });
                }
            }

        }

        // Both estimate checks run on every close, whatever the slip settings. Each is passed the
        // 1-based current month (FISCALPERIOD + 1), the same value getCurrentTukido returns.
        FaEstimatedDeprDtlManager estMan = (FaEstimatedDeprDtlManager) getComponent(FaEstimatedDeprDtlManager.class);
        // 当月度の償却未計上地が残っているかチェックする。
        estMan.checkBoka(kaiCode, faControll.getFISCALYEAR(), faControll.getFISCALPERIOD() + 1);

        FaEstimatedAssyukuDtlManager assMan = (FaEstimatedAssyukuDtlManager) getComponent(FaEstimatedAssyukuDtlManager.class);

        // 当月度の圧縮未計上地が残っているかチェックする。
        assMan.checkBoka(kaiCode, faControll.getFISCALYEAR(), faControll.getFISCALPERIOD() + 1);

        // ＋１する。
        if (faControll.getFISCALPERIOD() == 11) {
            // At period 11 the year ends. For example, year 5 period 11 becomes year 6 period 0;
            // any other period simply advances by one.
            faControll.setFISCALYEAR(faControll.getFISCALYEAR() + 1);
            faControll.setFISCALPERIOD(0);
        } else {
            faControll.setFISCALPERIOD(faControll.getFISCALPERIOD() + 1);
        }

        // Saved before the carry-forward, so the loop below compares assets against the new fiscal
        // year.
        fcm.entryFaControllInfo(faControll);

        // Period 0 after the advance is reached only through the wrap above, so this branch runs
        // only at year end.
        if (faControll.getFISCALPERIOD() == 0) {
            // 期末の場合は、さらに期初に持越を実行する。

            FaManager fm = (FaManager) getComponent(FaManager.class);
            FaSearchConditon condition = new FaSearchConditon();
            condition.setKaiCode(kaiCode);

            List<Fa> faList = fm.getFa(condition);

            // A null list ends the close here, while an empty list just skips the loop.
            if (faList == null) {
                return;
            }

            for (Fa fa : faList) {

                FaManager faMan = (FaManager) getComponent(FaManager.class);

                // Each asset may be carried forward at most 100 times. Reaching the cap throws
                // TException, which stops a loop where saveToEndOfDeprication never raises NENDO.
                int roopMax = 100, count = 0;

                // FISCALYEAR is already the new year here. For example, when year 5 closes it
                // becomes 6, so the loop runs while NENDO is below 6.
                while (fa.isBroughtForward() && fa.getCurrentTradeFromAll().getNENDO() < faControll.getFISCALYEAR()) {
                    // fa is replaced with the returned asset, so the loop condition reads its
                    // updated current trade.
                    fa = faMan.saveToEndOfDeprication(fa);

                    if (++count == roopMax) {
                        throw new TException("予期しないデータです。");
                    }
                }

            }
        }
    }

    /**
     * 会社コードを条件に会計期の期初の月を取得する。
     * 
     * @see jp.co.zaltefen.trans2.fa.model.close.FaCloseManager#getInitialMonth(java.lang.String)
     */
    public int getInitialMonth(String kaiCode) throws Exception {
        // kaiCode is not used here. The month comes from the fiscal period of the company returned
        // by getCompany().
        return getCompany().getFiscalPeriod().getMonthBeginningOfPeriod();
    }

}
