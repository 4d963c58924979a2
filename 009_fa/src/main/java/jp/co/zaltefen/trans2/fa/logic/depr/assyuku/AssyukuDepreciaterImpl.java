/*
 * Runs assyuku depreciation for each book of a fixed asset, cancels the current year's amounts,
 * and saves them. depreciate passes each book whose current trade has ASSYUKU_METHOD 2 to a method
 * object from AssyukuMethodFactory. cancelDepreciate zeroes months 1 to 12 of the detail rows
 * whose NENDO matches the current trade. It then re-totals them through
 * CommonAssyukuDepreciation.setKeijyoAmount. saveDepreciation updates those same rows and inserts
 * a row only when the update changed none. The functional-currency list is handled in every method
 * except depreciate, and only when IFRS is enabled.
 */
package jp.co.zaltefen.trans2.fa.logic.depr.assyuku;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.dao.FaAssyukuDtlDao;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaAssyukuDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 圧縮償却計算処理汎用クラス
 */
public class AssyukuDepreciaterImpl extends TModel implements AssyukuDepreciater {

    /**
     * 圧縮償却計算 実行
     *
     * @param fa 固定資産
     * @return 計算後固定資産
     * @throws Exception 例外
     */
    @Override
    public Fa depreciate(Fa fa) throws Exception {

        // One factory is created per call and reused for every book.
        AssyukuMethodFactory dmf = new AssyukuMethodFactory();

        // Books with any other ASSYUKU_METHOD are left unchanged.
        for (FaBook book : fa.getFaBookList()) {
            // 圧縮償却がある場合
            if (book.getCurrentTrade().getASSYUKU_METHOD() == 2) {
                // Every book of the asset gets the same base date, the acquisition date from the
                // asset base.
                Date kijyunKikan = fa.getBase().getSYUTOKU_DATE(); // 基準期間開始日は資産取得日
                AssyukuDepreciationMethod dm = dmf.getMethod(book, kijyunKikan, getCompany());
                // The rate getter is attached before depreciate runs, so the method object has it
                // during the calculation.
                dm.setDeprRateGetter(createDepreciationMethodFactory().createDeprRateGetter());

                dm.depreciate(book);

            }
        }

        // The same Fa instance is returned, with its books changed in place.
        return fa;
    }

    /**
     * 処理取消
     *
     * @param fa FA資産
     */
    @Override
    public void cancelDepreciate(Fa fa) {

        for (FaBook book : fa.getFaBookList()) {

            // Only rows for this year are cleared, so amounts for other years stay as they are.
            int nendo = book.getCurrentTrade().getNENDO();

            // 償却データを0クリア
            for (FaAssyukuDtl depr : book.getAssyukuList()) {
                if (nendo == depr.getNENDO()) {
                    // Months are addressed 1 to 12, not 0 to 11.
                    for (int tuki = 1; tuki <= 12; tuki++) {
                        depr.setRironCostAt(tuki, BigDecimal.ZERO);
                    }
                }
            }

            // The functional list is cleared only when IFRS is enabled.
            if (getCompany().getAccountConfig().isUseIfrs()) {
                // 償却データを0クリア
                for (FaAssyukuDtl depr : book.getFuncAssyukuList()) {
                    if (nendo == depr.getNENDO()) {
                        for (int tuki = 1; tuki <= 12; tuki++) {
                            depr.setRironCostAt(tuki, BigDecimal.ZERO);
                        }
                    }
                }
            }

            // 償却額集計
            AssyukuDepreciationMethod dm = new CommonAssyukuDepreciation(getCompany());
            // The key list is re-totaled with the key-currency trade's TUKIDO_S, and the returned
            // list replaces the book's list.
            book.setAssyukuList(dm.setKeijyoAmount(book.getAssyukuList(), nendo, book.getCurrentTrade(CurrencyType.KEY).getTUKIDO_S()));

            if (getCompany().getAccountConfig().isUseIfrs()) {
                // The functional list uses the functional-currency trade's TUKIDO_S instead.
                book.setFuncAssyukuList(dm.setKeijyoAmount(book.getFuncAssyukuList(), nendo, book.getCurrentTrade(CurrencyType.FUNCTIONAL).getTUKIDO_S()));
            }
        }
    }

    /**
     * 圧縮償却DB保存
     *
     * @param fa 固定資産
     */
    @Override
    public void saveDepreciation(Fa fa) {

        // One DAO serves both the key list and the functional list.
        FaAssyukuDtlDao deprDao = (FaAssyukuDtlDao) getComponent(FaAssyukuDtlDao.class);

        // Each book is not yet depreciated when its NENDO is earlier than the fiscal year of its
        // trade's DEPR_DATE.
        for (FaBook book : fa.getFaBookList()) {

            // 計算対象年度 = 処理対象年度
            int nendo = book.getCurrentTrade().getNENDO();
            // 償却年度
            int deprNendo = getCompany().getFiscalPeriod().getFiscalYear(book.getCurrentTrade().getDEPR_DATE());
            // 未償却判断
            boolean mishokyaku = nendo < deprNendo;

            for (FaAssyukuDtl deprDtl : book.getAssyukuList()) {

                if (nendo == deprDtl.getNENDO()) {
                    // Both stamps are set before the update, so an inserted row carries the same
                    // values.
                    deprDtl.setINP_DATE(Util.getCurrentDate());
                    deprDtl.setUPD_DATE(Util.getCurrentDate());
                    deprDtl.setUSR_ID(getUserCode());
                    deprDtl.setPRG_ID(getProgramCode());

                    // Update is tried first, and a count of 0 means no row exists yet.
                    if (deprDao.updateData(deprDtl) == 0) {// 既にレコードが存在しなければ新規作成

                        // 償却金額無し
                        boolean ari = false;

                        // Only a strictly positive month counts as an amount, so zero or negative
                        // months leave ari false.
                        for (int k = 0; k < 12; k++) {
                            if (deprDtl.getRironCostAt(k + 1).compareTo(BigDecimal.ZERO) > 0) {
                                ari = true;
                                break;
                            }
                        }

                        // A row with no positive month is inserted only for a book that is not yet
                        // depreciated; otherwise no empty row is created.
                        if (ari || mishokyaku) {
                            deprDao.insertData(deprDtl);
                        }
                    }
                }
            }

            // The functional list follows the same update-then-insert rule, reusing this book's
            // mishokyaku flag.
            if (getCompany().getAccountConfig().isUseIfrs()) {

                for (FaAssyukuDtl deprDtl : book.getFuncAssyukuList()) {

                    if (nendo == deprDtl.getNENDO()) {
                        deprDtl.setINP_DATE(Util.getCurrentDate());
                        deprDtl.setUPD_DATE(Util.getCurrentDate());
                        deprDtl.setUSR_ID(getUserCode());
                        deprDtl.setPRG_ID(getProgramCode());

                        if (deprDao.updateData(deprDtl) == 0) {// 既にレコードが存在しなければ新規作成

                            // 償却金額無し
                            boolean ari = false;

                            for (int k = 0; k < 12; k++) {
                                if (deprDtl.getRironCostAt(k + 1).compareTo(BigDecimal.ZERO) > 0) {
                                    ari = true;
                                    break;
                                }
                            }

                            if (ari || mishokyaku) {
                                deprDao.insertData(deprDtl);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 償却方法オブジェクトを返す。
     *
     * @return 償却方法工場
     */
    protected DepreciationMethodFactory createDepreciationMethodFactory() {
        // The factory is looked up by its simple class name, while the DAO is looked up by class,
        // and a subclass can override this method.
        return (DepreciationMethodFactory) getComponent(DepreciationMethodFactory.class.getSimpleName());
    }
}
