/*
 * Reads an estimated-depreciation spreadsheet into FaEstmDeprDtl rows, and later writes those rows
 * back to the asset's books and recalculates depreciation. importData has the converter component
 * parse the file, then stamps every row with the asset's beginning cost, validates the rows
 * against each other and that cost, and fills in asset and book names. The cost and name lookups
 * use only the first row's keys. update loads the asset and requires depreciation method 8 or 9.
 * It deletes estimates after the current fiscal year, saves later-year rows as estimates and
 * allocates the current-year row into the book's monthly depreciation (and functional currency
 * when IFRS is on) before recalculating.
 */
package jp.co.zaltefen.trans2.fa.logic.importData.depr;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaDeprDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.VoluntaryDepreciation;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.currency.RateManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 見積償却エクセルインポート 情報取得処理機能実装クラス
 */
public class FaDeprImportInfoManagerExImpl extends TModel implements FaDeprImportInfoManager {

    /**
     * 見積償却エクセルデータのインポート
     * 
     * @param file 見積償却工事エクセルファイル
     * @return 見積償却一覧
     * @throws TException
     */
    @Override
    public List<FaEstmDeprDtl> importData(File file) throws TException {
        try {
            // The converter comes from the component container and does all the file parsing; this
            // class only enriches and validates its output.
            DeprImportDataConverter converter = (DeprImportDataConverter) getComponent(DeprImportDataConverter.class);

            // Order matters: check compares the monthly totals against BEGIN_COST, so setBeginCost
            // must run first. An empty list makes setBeginCost's get(0) throw, which reaches the
            // caller wrapped as a TException.
            List<FaEstmDeprDtl> deprList = converter.getConvertedData(file);
            // 期首取得対象資産取得工事　計上取得価額設定
            setBeginCost(deprList);

            // データチェック
            check(deprList);

            // 資産名設定
            setAssetName(deprList);

            return deprList;
        } catch (Exception e) {
            // Every failure is wrapped here, including the message-id TExceptions raised by check,
            // unlike update, which rethrows TException unchanged.
            throw new TException(e);
        }
    }

    /**
     * 期首取得工事　計上取得価額設定
     * 
     * @param deprList
     * @throws TException
     */
    protected void setBeginCost(List<FaEstmDeprDtl> deprList) throws TException {
        // Only the first row's company, asset and sub-number drive the query; check later rejects
        // lists that mix assets, so one cost fits every accepted row.
        FaEstmDeprDtl deprDtl = deprList.get(0);
        final Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();
            sql.add("SELECT");
            // Falls back to the acquisition cost when the beginning book value is null or zero;
            // for example, BEGIN_BOKA_COST 0 with SYUTOKU_COST 500000 yields 500000.
            sql.add("	CASE WHEN trd.BEGIN_BOKA_COST IS NULL OR trd.BEGIN_BOKA_COST = 0 ");
            sql.add("	     THEN base.SYUTOKU_COST ");
            sql.add("		 ELSE trd.BEGIN_BOKA_COST ");
            sql.add("	 END BEGIN_COST ");
            sql.add("FROM FA_BASE_DTL base ");
            // Nested join: trade rows are first inner-joined to FA_CTL so that only the control
            // table's current fiscal year qualifies, and that pair is then outer-joined to the
            // base row. With no matching trade, trd columns are null and the CASE picks
            // SYUTOKU_COST.
            sql.add("LEFT OUTER JOIN FA_TRADE_DTL trd ");
            sql.add("INNER JOIN FA_CTL ctl ");
            sql.add("ON trd.KAI_CODE = ctl.KAI_CODE ");
            sql.add("AND trd.NENDO = ctl.FISCALYEAR ");
            sql.add("ON base.KAI_CODE = trd.KAI_CODE ");
            sql.add("AND base.ASSET_NO = trd.ASSET_NO ");
            sql.add("AND base.ASSET_SUB_NO = trd.ASSET_SUB_NO ");
            // These filters sit in the ON clause rather than WHERE, so a base row with no matching
            // trade still returns a row instead of being dropped.
            sql.add("AND trd.TRANSACT_KBN = 0 ");
            sql.add("AND trd.BOOK_NO = 1 ");
            sql.add("AND trd.SWK_BOOK_NO = 1 ");
            sql.add("WHERE base.KAI_CODE = ?", deprDtl.getKAI_CODE());
            sql.add("AND base.ASSET_NO = ?", deprDtl.getASSET_NO());
            sql.add("AND base.ASSET_SUB_NO = ?", deprDtl.getASSET_SUB_NO());

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Stays zero if the asset is not found at all; if several rows come back, the last one
            // read wins.
            BigDecimal beginCost = BigDecimal.ZERO;
            for (; rs.next();) {
                beginCost = rs.getBigDecimal("BEGIN_COST");
            }

            for (FaEstmDeprDtl dep : deprList) {
                dep.setBEGIN_COST(beginCost);
            }
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // The connection is released in finally whether the query succeeds or fails.
            DBUtil.close(conn);
        }
    }

    /**
     * 指定年度より後の見積償却を削除
     * 
     * @param delDepr
     * @throws TException
     */
    protected void delete(FaEstmDeprDtl delDepr) throws TException {
        // Each helper opens and closes its own connection, so this delete is not in the same
        // connection as the later saves in update.
        final Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();
            sql.add("DELETE FROM FA_ESTM_DEPR_DTL ");
            sql.add("WHERE KAI_CODE = ?", delDepr.getKAI_CODE());
            // 登録年度より後
            sql.add("AND NENDO > ?", delDepr.getNENDO());
            sql.add("AND ASSET_NO = ?", delDepr.getASSET_NO());
            sql.add("AND ASSET_SUB_NO = ?", delDepr.getASSET_SUB_NO());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 資産名設定
     * 
     * @param deprList
     * @throws TException
     */
    protected void setAssetName(List<FaEstmDeprDtl> deprList) throws TException {
        // Uses the first row's keys, including its BOOK_NO, for both the asset and the book master
        // lookup.
        FaEstmDeprDtl deprDtl = deprList.get(0);
        final Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();
            sql.add("SELECT");
            sql.add("	ASSET_NAME,");
            sql.add("	BOOK_NAME");
            sql.add("FROM FA_BASE_DTL base");
            // The book master is joined only on company code; the BOOK_NO condition below narrows
            // it to a single book.
            sql.add("INNER JOIN FA_BOOK_MST book");
            sql.add("ON base.KAI_CODE = book.KAI_CODE");
            sql.add("WHERE base.KAI_CODE = ?", deprDtl.getKAI_CODE());
            sql.add("AND ASSET_NO = ?", deprDtl.getASSET_NO());
            sql.add("AND ASSET_SUB_NO = ?", deprDtl.getASSET_SUB_NO());
            sql.add("AND book.BOOK_NO = ?", deprDtl.getBOOK_NO());

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // If no row matches, both names stay empty, and rows get a blank asset name and a book
            // name of just the number and a space.
            String assetName = "";
            String bookName = "";
            for (; rs.next();) {
                assetName = rs.getString("ASSET_NAME");
                bookName = rs.getString("BOOK_NAME");
            }

            for (FaEstmDeprDtl dep : deprList) {
                dep.setASSET_NAME(assetName);
                // Combines each row's book number with the looked-up name, for example book 1
                // named "Tax" becomes "1 Tax".
                dep.setBOOK_NAME(dep.getBOOK_NO() + " " + bookName);
            }
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * データのチェック
     * 
     * @param deprList
     * @throws TException
     */
    protected void check(List<FaEstmDeprDtl> deprList) throws TException {

        // 前レコードの資産
        String assetNo = "";
        // 前レコードの帳簿
        int bookNo = 0;
        // 前レコードの年度
        int nendo = 0;
        // 現レコードの年度
        int nendoNext = 0;

        // 行カウント
        int rowCnt = 0;

        // 取得価額
        BigDecimal syutokuCost = BigDecimal.ZERO;
        // 商却費計
        BigDecimal costTotal = BigDecimal.ZERO;

        // Compares each row with the previous one through assetNo, bookNo and nendo, which are
        // only set at the end of an iteration, so the first row passes the cross-row checks.
        for (FaEstmDeprDtl dep : deprList) {

            // One-based row count, passed into the error messages so the user can locate the
            // offending row.
            rowCnt++;

            // エラーメッセージが存在する場合はエラー
            if (!Util.isNullOrEmpty(dep.getERR_MESSAGE_ID())) {

                // Errors recorded by the converter are raised here; the second message argument is
                // included only when present.
                if (!Util.isNullOrEmpty(dep.getERR_MESSAGE_2())) {
                    throw new TException(dep.getERR_MESSAGE_ID(), new Object[] { dep.getERR_MESSAGE_1(),
                            dep.getERR_MESSAGE_2(), String.valueOf(rowCnt) });
                } else {
                    throw new TException(dep.getERR_MESSAGE_ID(), new Object[] { dep.getERR_MESSAGE_1(),
                            String.valueOf(rowCnt) });
                }
            }

            // 複数資産のアップロードの場合
            if (!Util.isNullOrEmpty(assetNo)
                && !assetNo.equals(dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO())) {
                // Assets are compared as "ASSET_NO-ASSET_SUB_NO", so a change in either part
                // rejects the whole upload.
                throw new TException("I00168", new Object[] { "C00212" });
            }

            // 複数帳簿のアップロードの場合
            if (bookNo != 0) {
                if (bookNo != dep.getBOOK_NO()) {
                    throw new TException("I00168", new Object[] { "C00349" });
                }

                // 前レコードの年度 >= 今回の年度の場合はエラー
                if (nendo != 0) {
                    // Years must rise by exactly one: 5 then 5 fails here with I00170, and 5 then
                    // 7 passes this test but fails the next with I00616.
                    if (dep.getNENDO() <= nendo) {
                        throw new TException("I00170");
                    }

                    // 現レコードの年度
                    if (dep.getNENDO() != nendoNext) {
                        throw new TException("I00616");
                    }

                }
            }

            // 最後はデータチェック用の変数
            assetNo = dep.getASSET_NO() + "-" + dep.getASSET_SUB_NO();
            nendo = dep.getNENDO();
            nendoNext = nendo + 1;
            bookNo = dep.getBOOK_NO();
            // Every row carries the same BEGIN_COST from setBeginCost, so keeping the last one is
            // equivalent to keeping any.
            syutokuCost = dep.getBEGIN_COST();

            // costTotal is never reset, so it sums months 1 to 12 across all rows.
            for (int i = 1; i <= 12; i++) {
                costTotal = costTotal.add(dep.getEstmCostAt(i));
            }
        }

        // 償却費合計が、取得価額を超えている場合
        if (syutokuCost.compareTo(costTotal) < 0) {
            throw new TException("I00617");
        }

    }

    /**
     * 見積償却の更新、再計算
     */
    @Override
    public void update(List<FaEstmDeprDtl> list, FaSearchConditon condition, int tukido) throws TException {
        try {
            FaManager famana = (FaManager) getComponent(FaManager.class);

            List<Fa> faList = famana.getFa(condition);
            // Only a null result is turned into I00172; the first asset of the result is used from
            // here on.
            if (faList == null) {
                // 資産情報は存在しません。
                throw new TException("I00172");
            }

            Fa fa = faList.get(0);
            FaBook book = fa.getFaBookByBookNo(condition.getSelectedBookNo());

            FaTradeDtl currentTrade = book.getCurrentTrade();
            // Only trades whose depreciation method is 8 or 9 may receive estimated depreciation;
            // any other method is rejected before anything is deleted.
            if (currentTrade.getDEPR_METHOD() != 8 && currentTrade.getDEPR_METHOD() != 9) {
                throw new TException("I00173", new Object[] { "C11094" });
            }

            // 削除処理
            FaEstmDeprDtl delDepr = new FaEstmDeprDtl();
            delDepr.setKAI_CODE(condition.getKaiCode());
            delDepr.setASSET_NO(condition.getAssetNo());
            delDepr.setASSET_SUB_NO(condition.getAssetSubNo());
            // The current trade year is the cutoff, so every estimate after the current year is
            // cleared and replaced by the later-year rows in the list.
            delDepr.setNENDO(currentTrade.getNENDO());

            // 当期年度より後の見積償却を全て削除する
            delete(delDepr);

            // loopCnt marks the first row, which gets the extra current-year and start-month
            // checks.
            int loopCnt = 1;
            Depreciater dep = (Depreciater) getComponent(Depreciater.class);

            VoluntaryDepreciation volu = new VoluntaryDepreciation(getCompanyCode());

            for (FaEstmDeprDtl depDtl : list) {
                depDtl.setDEP_CODE(currentTrade.getDEP_CODE());
                depDtl.setASSETKIND_CODE(currentTrade.getASSETKIND_CODE());

                // その年度以前の見積償却データが存在しないかチェック
                if (depDtl.getNENDO() < currentTrade.getNENDO()) {
                    throw new TException("I00169");
                }

                // 最初の行の年度が当期年度であるかをチェック
                if (loopCnt == 1 && depDtl.getNENDO() > currentTrade.getNENDO()) {
                    throw new TException("I00066", new Object[] { "C10663" });
                }

                if (loopCnt == 1) {
                    // In the first row, months before the depreciation start month must be empty;
                    // with a start month of 4, a nonzero amount in months 1 to 3 raises I00886,
                    // quoting the depreciation date's year and month.
                    int chkDeprFromTukido = volu.getDeprStartTukido(book);
                    for (int chkTukido = 1; chkTukido < chkDeprFromTukido; chkTukido++) {
                        BigDecimal extCost = depDtl.getEstmCostAt(chkTukido);
                        if (!DecimalUtil.isNullOrZero(extCost)) {
                            Date deprDate = fa.getBase().getDEPR_DATE();
                            throw new TException("I00886", new Object[] { DateUtil.toYMString(deprDate) });
                        }
                    }
                }
                // After this point, rows for later years are saved only as estimates through
                // saveEstmDepreciation, and only the current-year row is allocated into actual
                // depreciation.
                loopCnt++;

                // 償却予定(key)
                if (depDtl.getNENDO() > currentTrade.getNENDO()) {
                    // 見積償却を保存する
                    saveEstmDepreciation(depDtl);
                }

                // The current-year row is spread into monthly depreciation and merged into the
                // book, then saveDepreciation stores the asset's depreciation.
                if (depDtl.getNENDO() == currentTrade.getNENDO()) {
                    // 当期の償却を配分する
                    int deprFromTukido = volu.getDeprStartTukido(book);
                    // Two start months are taken, one from the book and one from the current
                    // trade; they decide below where the functional book value begins.
                    int deprFromTradeTukido = volu.getDeprStartTukido(currentTrade);
                    FaDeprDtl keyDeprDtl = depDtl.convertToDeprDtl();
                    List<FaDeprDtl> deprList = volu.allocateDepr(currentTrade, keyDeprDtl,
                                                                 getCompany().getAccountConfig()
                                                                     .getKeyCurrency()
                                                                     .getDecimalPoint());
                    // The key-currency list is merged for months 1 through the caller's tukido of
                    // the current year.
                    book.setDeprList(volu.getMergedDeprList(book.getDeprList(), deprList, currentTrade.getNENDO(), 1,
                                                            tukido));

                    if (getCompany().getAccountConfig().isUseIfrs()) {

                        // 機能通貨の償却を配分する
                        FaDeprDtl funcDeprDtl = keyDeprDtl.clone();
                        funcDeprDtl.setCurType(CurrencyType.FUNCTIONAL);

                        S2Container container = SingletonS2ContainerFactory.getContainer();
                        RateManager rateMan = (RateManager) container.getComponent(RateManager.class);
                        rateMan.setCompany(getCompany());

                        // レートの取得
                        String curCode = getCompany().getAccountConfig().getKeyCurrency().getCode(); // 通貨
                        BigDecimal rate;

                        // No conversion is needed when the key and functional currencies match;
                        // otherwise the rate is looked up at the asset's acquisition date.
                        if (curCode
                            .equals(getCompany().getAccountConfig().getFunctionalCurrency().getCode())) {
                            rate = BigDecimal.ONE;
                        } else {
                            rate = rateMan.getFunctionalRate(curCode, fa.getBase().getSYUTOKU_DATE());
                        }

                        TCalculator calculator = TCalculatorFactory.getCalculator();
                        TExchangeAmount exchangeParam = TCalculatorFactory.createExchangeAmount();
                        // The exchange direction is set to the opposite of the company's
                        // configured convert type: multiplication becomes divide, and anything
                        // else becomes multiplication.
                        exchangeParam.setConvertType(getCompany().getAccountConfig().getConvertType() == ConvertType.MULTIPLICATION ? ConvertType.DIVIDE
                                                                                                                                   : ConvertType.MULTIPLICATION);
                        exchangeParam.setExchangeFraction(getCompany().getAccountConfig().getExchangeFraction());
                        exchangeParam.setDigit(getCompany().getAccountConfig()
                            .getFunctionalCurrency()
                            .getDecimalPoint());
                        exchangeParam.setRate(rate);

                        BigDecimal beginBoka = book.getBeginBokaCostPartOfCurrentCost(CurrencyType.FUNCTIONAL);
                        if ((beginBoka == null || beginBoka.compareTo(BigDecimal.ZERO) == 0)
                            && book.getCurrentCost(CurrencyType.FUNCTIONAL) != null
                            && book.getCurrentCost(CurrencyType.FUNCTIONAL).compareTo(BigDecimal.ZERO) != 0) {

                            // 機能通貨期首簿価が0かつ機能通貨取得価額が0でない場合は、機能通貨取得増減額を期首簿価としてセットする。
                            //（詳細の取得処理で各月の簿価が再計算されてしまうので、ここでもう一度増減額・集計をセットする必要あり）
                            beginBoka = book.getIncreaseAndDecreaseSyutokuCost(CurrencyType.FUNCTIONAL,
                                                                               currentTrade.getTUKIDO_T());
                        }
                        BigDecimal currentBoka = null;
                        // The running functional balance starts at the beginning book value when
                        // the trade's start month is 1 or equals the book's. Otherwise it starts
                        // at the book value of the month before: a trade starting in month 7
                        // starts from month 6.
                        if (deprFromTradeTukido == 1 || deprFromTradeTukido == deprFromTukido) {
                            currentBoka = beginBoka;
                        } else {
                            currentBoka = book.getBokaAt(CurrencyType.FUNCTIONAL, deprFromTradeTukido - 1);
                        }

                        BigDecimal funcDeprCost = BigDecimal.ZERO;
                        for (int i = 1; i <= 12; i++) {

                            exchangeParam.setForeignAmount(keyDeprDtl.getRironCostAt(i));
                            funcDeprCost = calculator.exchangeKeyAmount(exchangeParam);

                            // Once the key-currency book value reaches zero, the whole remaining
                            // functional balance is depreciated that month, so both currencies end
                            // at zero. For example, a remaining 1200 gives 1200 and a balance of
                            // 0, and later months then add 0.
                            if (book.getBokaAt(CurrencyType.KEY, i).compareTo(BigDecimal.ZERO) == 0) {
                                // 0円までしか償却しないので、0円の場合は簿価の残額をセットする
                                funcDeprCost = currentBoka;
                            }

                            funcDeprDtl.setRironCostAt(i, funcDeprCost);

                            currentBoka = currentBoka.subtract(funcDeprCost);
                        }

                        List<FaDeprDtl> funcDeprList = volu
                            .allocateDepr(currentTrade, funcDeprDtl, getCompany().getAccountConfig()
                                .getFunctionalCurrency()
                                .getDecimalPoint());
                        // The functional list is merged up to the trade's TUKIDO_S rather than the
                        // tukido passed to update.
                        book.setFuncDeprList(volu.getMergedDeprList(book.getFuncDeprList(),
                                                                    funcDeprList,
                                                                    currentTrade.getNENDO(),
                                                                    1,
                                                                    currentTrade.getTUKIDO_S()));
                    }

                    // 償却累計を登録する
                    dep.saveDepreciation(fa);
                }
            }

            // 再計算を行う
            famana.executeDepriciation(fa);
        } catch (TException te) {
            // Message-id exceptions pass through unchanged so callers see the original message;
            // anything else is wrapped.
            throw te;
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 予定償却保存処理
     * 
     * @param depDtl 対象
     * @throws TException
     */
    protected void saveEstmDepreciation(FaEstmDeprDtl depDtl) throws TException {
        // 見積償却保存処理
        FaEstimatedDeprDtlManager estMan = (FaEstimatedDeprDtlManager) getComponent(FaEstimatedDeprDtlManager.class);

        // 保存実行
        int updateCount = estMan.modify(depDtl);

        // 更新件数が0の場合は登録処理を実行
        if (updateCount == 0) {
            // Acts as an upsert: an update that touches no rows means the estimate does not exist
            // yet, so it is inserted instead.
            estMan.entry(depDtl);
        }
    }

}
