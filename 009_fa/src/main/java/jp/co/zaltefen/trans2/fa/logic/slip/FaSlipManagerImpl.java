/*
 * Creates FA journal slips from trade detail rows. issueSlip splits the list into runs that share
 * a trade number and book number, and getSlip asks FaSlipIssuerFactory for the issuer matching
 * each run's transaction type. Each slip's date is checked against the fiscal period, and when
 * isEntry is set the slip is stored and its trades are linked. The two issue-date checks use the
 * company's FA control settings to decide whether depreciation or compression slips may be issued
 * in a fiscal month, and getCheckList renders built slips as a PDF or Excel checklist.
 */
package jp.co.zaltefen.trans2.fa.logic.slip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.user.User;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FA伝票作成処理
 */
public class FaSlipManagerImpl extends TModel implements FaSlipManager {

    /**
     * 伝票作成
     */
    @Override
    public List<Slip> issueSlip(List<FaTradeDtl> tradeList, Company company, User user, boolean isEntry)
            throws TException {

        // Trades are grouped while TRADE_NO and BOOK_NO stay the same, and a change in either
        // starts a new group, so only adjacent rows share a slip. Keys (T1,1),(T1,1),(T1,2),(T1,1)
        // give three slips of two, one and one rows.
        List<Slip> slips = new ArrayList<Slip>();
        List<FaTradeDtl> trades = new ArrayList<FaTradeDtl>();
        String tradeNo = null;
        int bookNo = 0;

        try {
            for (FaTradeDtl trade : tradeList) {

                // 初回除く
                if (tradeNo != null) {
                    // 取引番号または帳簿番号が変わった時
                    if (!tradeNo.equals(trade.getTRADE_NO()) || bookNo != trade.getBOOK_NO()) {
                        // 伝票作成
                        Slip slip = getSlip(company, user, trades, isEntry);
                        // An issuer may return null; that group then yields no slip and is neither
                        // checked nor stored.
                        if (slip != null) {
                            checkSlipDate(company, slip);

                            if (isEntry) {
                                entrySlip(trades, slip);
                            }

                            slips.add(slip);
                        }

                        trades = new ArrayList<FaTradeDtl>();
                    }
                }

                trades.add(trade);

                tradeNo = trade.getTRADE_NO();
                bookNo = trade.getBOOK_NO();
            }

            // 伝票作成
            Slip slip = getSlip(company, user, trades, isEntry);

            // The last group is never closed inside the loop, so it is issued here. An empty
            // tradeList reaches getSlip with no trades, where trades.get(0) throws and the
            // exception comes back wrapped in TException.
            if (slip != null) {
                checkSlipDate(company, slip);
                if (isEntry) {
                    entrySlip(trades, slip);
                }
                slips.add(slip);
            }

        } catch (TException ex) {
            // TException passes through unchanged; any other exception from issuers or entry is
            // wrapped in TException.
            throw ex;
        } catch (Exception ex) {
            throw new TException(ex);
        }

        // Callers get null, not an empty list, when no group produced a slip.
        if (slips.isEmpty()) {
            return null;
        }
        return slips;
    }

    /**
     * 前期仕訳日付、決算締めチェック
     * 
     * @param company
     * @param slip
     * @throws TException
     */
    protected void checkSlipDate(Company company, Slip slip) throws TException {

        // FiscalPeriod
        FiscalPeriod fp = company.getFiscalPeriod();

        // 会計日付
        Date slipDate = slip.getSlipDate();
        // 決算区分
        int stage = slip.getHeader().getSWK_KSN_KBN();

        // 前期仕訳日付超えチェック
        if (slipDate.compareTo(fp.getPriorOverDate()) > 0) {
            // A slip dated after the fiscal period's prior-journal limit date is rejected first.
            // Only after that is the closing check made for the slip's date and settlement stage.
            throw new TException("I00194");
        }

        // 決算締めチェック
        if (fp.isClosed(slipDate, stage)) {
            throw new TException("I00161");
        }
    }

    /**
     * 伝票作成
     */
    public Slip getSlip(Company company, User user, List<FaTradeDtl> trades, boolean isEntry) throws Exception {

        // 取引伝票毎の伝票
        FaSlipIssuerFactory factory = (FaSlipIssuerFactory) getComponent(FaSlipIssuerFactory.class);
        // The issuer is chosen from the first trade's TRANSACT_KBN, so every trade in the group is
        // handled by that one issuer.
        FaSlipIssuer issuer = factory.getSlipIssuer(trades.get(0).getTRANSACT_KBN());

        Slip slip = issuer.getSlip(company, user, trades, isEntry);
        return slip;
    }

    /**
     * 伝票登録
     */
    public void entrySlip(List<FaTradeDtl> trade, Slip slip) throws Exception {

        SlipManager sm = (SlipManager) getComponent(SlipManager.class);
        // The slip is registered before TradeManager.setSlip links the trades to it.
        sm.entry(slip);

        TradeManager tm = (TradeManager) getComponent(TradeManager.class);
        tm.setSlip(trade, slip);
    }

    /**
     * 任意の日付が償却伝票自動起票可能日付かを判定する。
     * 
     * @param baseDate
     * @param kaiCode
     * @return 償却伝票自動起票可能の場合true
     * @throws Exception
     */
    @Override
    public boolean isDeprIssueEnableDate(Date baseDate, String kaiCode) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager fcm = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);

        FaControll faControll = fcm.getFaControllInfo(kaiCode);

        // baseDateの会計月度が、対象会社の償却仕訳設定に応じた
        // 償却伝票自動起票可能月かを判定する。
        int tukido = BizUtil.getFiscalMonth(baseDate, kaiCode);

        // DEPRJOURNAL 0 never allows issue; 1 allows only fiscal month 12; 2 allows months 6 and
        // 12; 3 allows months 3, 6, 9 and 12. Any other value allows every month. With setting 2,
        // month 9 returns false and month 12 returns true.
        if (faControll.getDEPRJOURNAL() == 0) { // 0:償却処理を行わない
            return false;
        } else if ((1 == faControll.getDEPRJOURNAL()) && tukido != 12) {
            // 1:年1回（12月度のみ）
            return false;
        } else if ((2 == faControll.getDEPRJOURNAL()) && tukido != 6
            && tukido != 12) {
            // 2:半期毎（6月度・12月度）
            return false;
        } else if ((3 == faControll.getDEPRJOURNAL()) && tukido != 3
            && tukido != 6 && tukido != 9 && tukido != 12) {
            // 3:四半期毎（3月度、6月度、9月度、12月度）
            return false;
        }

        return true;
    }

    /**
     * 任意の日付が圧縮伝票自動起票可能日付かを判定する。
     * 
     * @param baseDate
     * @param kaiCode
     * @return 圧縮伝票自動起票可能の場合true
     * @throws Exception
     */
    @Override
    public boolean isAssyukuIssueEnableDate(Date baseDate, String kaiCode) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager fcm = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);

        FaControll faControll = fcm.getFaControllInfo(kaiCode);

        // baseDateの会計月度が、対象会社の圧縮仕訳設定に応じた
        // 圧縮伝票自動起票可能月かを判定する。
        int tukido = BizUtil.getFiscalMonth(baseDate, kaiCode);

        // Same month rules as isDeprIssueEnableDate, but read from ASSYUKUJOURNAL; setting 3 with
        // fiscal month 3 returns true.
        if (faControll.getASSYUKUJOURNAL() == 0) { // 0:圧縮処理を行わない
            return false;
        } else if ((1 == faControll.getASSYUKUJOURNAL()) && tukido != 12) {
            // 1:年1回（12月度のみ）
            return false;
        } else if ((2 == faControll.getASSYUKUJOURNAL()) && tukido != 6
            && tukido != 12) {
            // 2:半期毎（6月度・12月度）
            return false;
        } else if ((3 == faControll.getASSYUKUJOURNAL()) && tukido != 3
            && tukido != 6 && tukido != 9 && tukido != 12) {
            // 3:四半期毎（3月度、6月度、9月度、12月度）
            return false;
        }

        return true;
    }

    /**
     * チェックリスト出力
     */
    @Override
    public byte[] getCheckList(Company company, List<Slip> slips, boolean isPDF) throws TException {

        // チェックリスト出力 実行クラス
        JournalizingCheckList jc = (JournalizingCheckList) getComponent(JournalizingCheckList.class);

        // チェックリスト出力条件
        JournalizingCheckListCondition condition = new JournalizingCheckListCondition();
        // Only the company is set on the condition; the slips go to the report as a separate list.
        condition.setCompany(company);

        List<Slip> outputSlips = new ArrayList<Slip>();

        // 会計基準 自国分の伝票を明細行に追加
        for (Slip slip : slips) {
            // Output order is fixed: own-book slips first, then each IFRS slip's key-currency
            // view, then each IFRS slip's functional view, and other account books are left out.
            // Input [IFRS A, OWN B] yields B, A key, A functional.
            if (AccountBook.OWN == slip.getAccountBook()) {
                outputSlips.add(slip);
            }
        }

        // 会計基準 国際分の伝票を明細行に追加
        for (Slip slip : slips) {
            if (AccountBook.IFRS == slip.getAccountBook()) {
                outputSlips.add(slip.getSlip(AccountBook.IFRS, CurrencyType.KEY));
            }
        }

        // 会計基準 国際で機能分を明細行に追加
        for (Slip slip : slips) {
            if (AccountBook.IFRS == slip.getAccountBook()) {
                outputSlips.add(slip.getSlip(AccountBook.IFRS, CurrencyType.FUNCTIONAL));
            }
        }

        // PDF or Excel出力
        byte[] data;
        // True selects getReport and false selects getExcel; both receive the same condition and
        // ordered slip list.
        if (isPDF) {
            data = jc.getReport(condition, outputSlips);
        } else {
            data = jc.getExcel(condition, outputSlips);
        }

        // 出力
        return data;
    }
}
