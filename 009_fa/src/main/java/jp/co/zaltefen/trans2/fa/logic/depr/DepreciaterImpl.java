/*
 * Runs yearly depreciation of a fixed asset over each of its FaBook entries, reverses the current
 * year's computed amounts, and writes the detail rows back. depreciate fetches one
 * acquisition-time currency rate. Then, for each book, it gets a DepreciationMethod from the
 * factory component by the book's method code and the acquisition date, gives it a rate getter and
 * that rate, and lets it calculate. cancelDepreciate zeroes the theoretical amounts of the trade's
 * fiscal year and has the method recompute the recorded amounts from the cleared lists.
 * saveDepreciation stamps audit fields, decides per detail row whether to update, insert or skip,
 * and then records the result on the trade through TradeManager. Under IFRS the
 * functional-currency lists and trade get the same steps as the key-currency ones.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.dao.FaDeprDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.RateManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 減価処理
 */
public class DepreciaterImpl extends TModel implements Depreciater {

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.depr.Depreciater#depreciate(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public Fa depreciate(Fa fa) throws Exception {

        // 取得時の外貨レート
        BigDecimal acqRate = this.getAcquireRate(this.getCompany(), fa.getBase().getSYUTOKU_DATE());

        // 償却方法の数繰返す
        for (FaBook book : fa.getFaBookList()) {

            // 減価クラスのファクトリ
            DepreciationMethodFactory dmFactory = createDepreciationMethodFactory();

            // 償却方法取得
            DepreciationMethod dm = dmFactory.getDepreciationMethod(getCompany(), book.getDEPR_METHOD(), fa.getBase()
                .getSYUTOKU_DATE());

            // 償却率取得クラス設定
            dm.setDeprRateGetter(dmFactory.createDeprRateGetter());

            // The rate fetched once before the loop is given to every book's method.
            dm.setAcquireRate(acqRate);

            // 計算処理
            book = dm.depreciate(book);
        }

        return fa;
    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.depr.Depreciater#cancelDepreciate(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void cancelDepreciate(Fa fa) throws Exception {

        // Here a single factory serves all books, whereas depreciate fetches a new one for each
        // book.
        DepreciationMethodFactory dmFactory = createDepreciationMethodFactory();

        for (FaBook book : fa.getFaBookList()) {

            // Only detail rows whose NENDO equals the current trade's fiscal year are cleared.
            // Rows of other years keep their amounts.
            int nendo = book.getCurrentTrade().getNENDO();

            // 対象年度の理論償却額は0にしておく
            for (FaDeprDtl deprDtl : book.getDeprList()) {
                if (nendo != deprDtl.getNENDO()) {
                    continue;
                }

                // Months are addressed 1 to 12, the same 1-based indexing saveDepreciation reaches
                // through i + 1.
                for (int i = 1; i <= 12; i++) {
                    deprDtl.setRironCostAt(i, BigDecimal.ZERO);
                }
            }

            // The functional-currency list is cleared only when the company uses IFRS, matching
            // the recompute step further down.
            if (getCompany().getAccountConfig().isUseIfrs()) {
                for (FaDeprDtl deprDtl : book.getFuncDeprList()) {
                    if (nendo != deprDtl.getNENDO()) {
                        continue;
                    }

                    for (int i = 1; i <= 12; i++) {
                        deprDtl.setRironCostAt(i, BigDecimal.ZERO);
                    }
                }
            }

            // 償却方法取得
            DepreciationMethod dm = dmFactory.getDepreciationMethod(getCompany(), book.getDEPR_METHOD(), fa.getBase()
                .getSYUTOKU_DATE());

            // 戻した後のなまのデータで計算しなおして実績に入れる
            book.setDeprList(dm.setKeijyoAmount(book.getDeprList(),
                                                nendo,
                                                book.getCurrentTrade(CurrencyType.KEY).getTUKIDO_S()));

            // The functional list is recomputed from the functional trade's TUKIDO_S rather than
            // the key trade's. Both recomputes run after the zeroing above, so they see the
            // cleared theoretical amounts.
            if (getCompany().getAccountConfig().isUseIfrs()) {
                book.setFuncDeprList(dm.setKeijyoAmount(book.getFuncDeprList(),
                                                        nendo,
                                                        book.getCurrentTrade(CurrencyType.FUNCTIONAL).getTUKIDO_S()));
            }

        }

    }

    /**
     * @see jp.co.zaltefen.trans2.fa.logic.depr.Depreciater#saveDepreciation(jp.co.zaltefen.trans2.fa.entity.asset.Fa)
     */
    @Override
    public void saveDepreciation(Fa fa) {

        // Both components are looked up by class once and reused for every book.
        FaDeprDtlDao dao = (FaDeprDtlDao) getComponent(FaDeprDtlDao.class);

        TradeManager tm = (TradeManager) getComponent(TradeManager.class);

        for (FaBook book : fa.getFaBookList()) {

            int nendo = book.getCurrentTrade().getNENDO();
            int nendoDepr = getCompany().getFiscalPeriod().getFiscalYear(book.getCurrentTrade().getDEPR_DATE());

            // isDepr is true when the trade's fiscal year is earlier than the fiscal year of its
            // DEPR_DATE. For example, NENDO 5 with a DEPR_DATE in fiscal year 6 gives true.
            boolean isDepr = nendo < nendoDepr;

            int trnKbn = book.getCurrentTrade().getTRANSACT_KBN();
            // trnTukido is the 1-based month where the zero-month scan below begins.
            int trnTukido = book.getCurrentTrade().getTUKIDO_S();

            // 償却方法15・16で取引区分2・3のとき移動扱い
            boolean isMove = (book.getDEPR_METHOD() == 15 || book.getDEPR_METHOD() == 16)
                && (trnKbn == 2 || trnKbn == 3);

            // 償却明細の保存
            for (FaDeprDtl deprDtl : book.getDeprList()) {

                // Audit fields are set on every row of deprList, whatever its NENDO. Unlike the
                // functional list below, the key list is not filtered to the current year.
                deprDtl.setINP_DATE(Util.getCurrentDate());
                deprDtl.setUPD_DATE(Util.getCurrentDate());
                deprDtl.setUSR_ID(getUserCode());
                deprDtl.setPRG_ID(getProgramCode());

                // 償却額が存在するか確認
                boolean doUpdate = false;
                // doUpdate becomes true as soon as any month 1 to 12 holds a positive theoretical
                // amount.
                for (int i = 0; i < 12; i++) {
                    if (deprDtl.getRironCostAt(i + 1).compareTo(BigDecimal.ZERO) > 0) {
                        // 存在すれば保存処理を行う
                        doUpdate = true;
                        break;
                    }
                }

                // 当月以降に償却額0の月があるとき、実績にも0を入れる
                if (doUpdate && isDepr && isMove) {
                    // For a move in a past year, one zero month from trnTukido through 12 cancels
                    // the save. Example: trnTukido 4 with month 7 at zero sets doUpdate to false.
                    for (int i = trnTukido; i <= 12; i++) {
                        if (deprDtl.getRironCostAt(i).compareTo(BigDecimal.ZERO) == 0) {
                            doUpdate = false;
                            break;
                        }
                    }
                }

                // A row not chosen for saving has all twelve recorded amounts zeroed, while its
                // theoretical amounts stay as they are.
                if (!doUpdate) {
                    // 保存処理が無い場合、償却実績額を0にする
                    for (int i = 0; i < 12; i++) {
                        deprDtl.setJissekiCostAt(i + 1, BigDecimal.ZERO);
                    }
                }

                int updateCount = 0;

                // 対象年度が比較年度よりも前、もしくは償却額がある、もしくは移動でない場合に更新する
                if (isDepr || doUpdate || !isMove) {
                    // The update is skipped only for a move whose year is not before the
                    // depreciation year and whose row has no qualifying amount. Example: method
                    // 15, TRANSACT_KBN 2, isDepr false and doUpdate false.
                    updateCount = dao.updateData(deprDtl);
                }

                // upadateしたデータが無かった場合insert
                boolean doInsert = false;
                // Zero updated rows means the row was not found or the update was skipped, so an
                // insert is considered.
                if (updateCount == 0) {

                    // インサートチェック(12か月分の理論額に0より大きい値があったらinsert)
                    for (int i = 0; i < 12; i++) {
                        if (deprDtl.getRironCostAt(i + 1).compareTo(BigDecimal.ZERO) > 0) {
                            // 存在すれば保存処理を行う
                            doInsert = true;
                            break;
                        }
                    }

                    // A past-year row is inserted even when every month is zero. A current-year
                    // row is inserted only when some month is positive.
                    if (doInsert || isDepr) {
                        // 存在すればinsert処理を行う（もしくは対象年度が比較年度よりも前だったら）
                        dao.insertData(deprDtl);
                    }
                }

            }

            // IFRSを使用しているか
            if (getCompany().getAccountConfig().isUseIfrs()) {
                // Unlike the key list, functional rows of other fiscal years are left untouched.
                for (FaDeprDtl funcDeprDtl : book.getFuncDeprList()) {
                    if (nendo != funcDeprDtl.getNENDO()) {
                        continue;
                    }

                    funcDeprDtl.setINP_DATE(Util.getCurrentDate());
                    funcDeprDtl.setUPD_DATE(Util.getCurrentDate());
                    funcDeprDtl.setUSR_ID(getUserCode());
                    funcDeprDtl.setPRG_ID(getProgramCode());

                    boolean doUpdate = false;
                    for (int i = 0; i < 12; i++) {
                        if (funcDeprDtl.getRironCostAt(i + 1).compareTo(BigDecimal.ZERO) > 0) {
                            doUpdate = true;
                            break;
                        }
                    }

                    // 当月以降に償却額0の月があるとき、実績にも0を入れる
                    if (doUpdate && isDepr && isMove) {
                        // Same zero-month scan as the key list, so moves behave alike in both
                        // currencies.
                        for (int i = trnTukido; i <= 12; i++) {
                            if (funcDeprDtl.getRironCostAt(i).compareTo(BigDecimal.ZERO) == 0) {
                                doUpdate = false;
                                break;
                            }
                        }
                    }

                    if (!doUpdate) {
                        for (int i = 0; i < 12; i++) {
                            funcDeprDtl.setJissekiCostAt(i + 1, BigDecimal.ZERO);
                        }
                    }

                    int updateCount = 0;

                    // Same update and insert decisions as the key-currency rows above.
                    if (isDepr || doUpdate || !isMove) {
                        updateCount = dao.updateData(funcDeprDtl);
                    }

                    boolean doInsert = false;
                    if (updateCount == 0) {
                        for (int i = 0; i < 12; i++) {
                            // 理論額に0より大きい値があったらinsert
                            if (funcDeprDtl.getRironCostAt(i + 1).compareTo(BigDecimal.ZERO) > 0) {
                                doInsert = true;
                                break;
                            }
                        }

                        if (doInsert || isDepr) {
                            dao.insertData(funcDeprDtl);
                        }
                    }
                }
            }

            // The trade's result is recorded only after all detail rows of this book have been
            // written.
            tm.setDeprResult(book.getCurrentTrade(CurrencyType.KEY));

            if (getCompany().getAccountConfig().isUseIfrs()) {
                tm.setDeprResult(book.getCurrentTrade(CurrencyType.FUNCTIONAL));
            }

        }
    }

    /**
     * 減価クラスのファクトリ 継承先でコンポーネント差し替え
     * 
     * @return 償却方法計算クラス
     */
    protected DepreciationMethodFactory createDepreciationMethodFactory() {
        // Looked up by component name, unlike the class-keyed lookups in saveDepreciation.
        return (DepreciationMethodFactory) getComponent("DepreciationMethodFactory");
    }

    /**
     * 取得時の外貨レート取得
     * 
     * @param company 会社
     * @param acqDate 取得日付
     * @return 取得時の外貨レート
     * @throws TException
     */
    protected BigDecimal getAcquireRate(Company company, Date acqDate) throws TException {

        // Currencies are compared by their code strings with equals.
        String keyCur = company.getAccountConfig().getKeyCurrency().getCode();
        String funcCur = company.getAccountConfig().getFunctionalCurrency().getCode();

        BigDecimal acquireRate = null;

        // 機能通貨と基軸通貨が同じ場合は1固定。異なる場合は取得日付から機能通貨⇒基軸通貨を取得
        if (keyCur.equals(funcCur)) {
            // Equal key and functional currency codes fix the rate at 1, so no rate lookup
            // happens.
            acquireRate = BigDecimal.ONE;
        } else {
            S2Container container = SingletonS2ContainerFactory.getContainer();
            RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
            rateMan.setCompany(company);
            // The company is set on the manager before getFunctionalRate is asked for the key
            // currency's rate on the acquisition date.
            acquireRate = rateMan.getFunctionalRate(keyCur, acqDate);
        }

        return acquireRate;
    }

}
