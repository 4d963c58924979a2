/*
 * Deletes a fixed asset. It first cancels the acquisition trade through TradeManager. Then, for
 * each book, it rebuilds the depreciation lists with getMergedDeprList over months 1 to the
 * company's current month of the current trade's year, passing null as the second list. The same
 * is done for compression lists on books with ASSYUKU_METHOD 2, and for functional lists under
 * IFRS. Finally both Depreciater components save the rebuilt lists, so the loop must finish before
 * saving.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.logic.depr.Depreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethod;
import jp.co.zaltefen.trans2.fa.logic.depr.DepreciationMethodFactory;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciater;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.AssyukuDepreciationMethod;
import jp.co.zaltefen.trans2.fa.logic.depr.assyuku.CommonAssyukuDepreciation;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 削除処理Logic
 */
public class AssetDeleteImpl extends TModel implements AssetDelete {

    @Override
    public void deleteFa(Fa fa) throws Exception {

        TradeManager tradeManager = getComponent(TradeManager.class);
        // 取得取引のキャンセル
        tradeManager.cancelAcquisitionTrade(fa);

        FaCloseManager cm = getComponent(FaCloseManager.class);
        // The company's current month is the upper bound of every merge range below.
        int tukidoS = cm.getCurrentTukido(fa.getBase().getKAI_CODE());

        for (FaBook book : fa.getFaBookList()) {
            // 償却データ削除
            DepreciationMethodFactory dmFactory = createDepreciationMethodFactory();
            // The depreciation method is resolved from the company, the book's method code and the
            // asset's acquisition date.
            DepreciationMethod dm = dmFactory.getDepreciationMethod(getCompany(),
                                                                    book.getDEPR_METHOD(),
                                                                    fa.getBase().getSYUTOKU_DATE());

            // 開始月度を1とする

            book.setDeprList(dm.getMergedDeprList(book.getDeprList(), null, book.getCurrentTrade().getNENDO(), 1, tukidoS));

            if (getCompany().getAccountConfig().isUseIfrs()) {
                book.setFuncDeprList(dm.getMergedDeprList(book.getFuncDeprList(), null, book.getCurrentTrade().getNENDO(), 1, tukidoS));
            }

            // 圧縮償却データ削除
            if (book.getCurrentTrade().getASSYUKU_METHOD() == 2) {
                // Only books with compression method 2 have their compression lists rebuilt; other
                // books keep theirs unchanged.
                AssyukuDepreciationMethod as = new CommonAssyukuDepreciation(book.getCurrentTrade().getKAI_CODE());
                book.setAssyukuList(as.getMergedDeprList(book.getAssyukuList(), null, book.getCurrentTrade().getNENDO(),
                                                         1, tukidoS));

                if (getCompany().getAccountConfig().isUseIfrs()) {
                    book.setFuncAssyukuList(as.getMergedDeprList(book.getFuncAssyukuList(), null, book.getCurrentTrade().getNENDO(),
                                                                 1, tukidoS));
                }
            }
        }

        // 償却データ保存
        Depreciater depreciater = getComponent(Depreciater.class);
        // Both savers read the lists replaced in the loop above.
        depreciater.saveDepreciation(fa);

        // 圧縮償却データ保存
        AssyukuDepreciater asDepreciater = getComponent(AssyukuDepreciater.class);
        asDepreciater.saveDepreciation(fa);
    }

    /**
     * DepreciationMethodFactoryを継承している場合(プロジェクト固有)
     * を考慮したFactory取得メソッド
     * @return DepreciationMethodFactory
     */
    protected DepreciationMethodFactory createDepreciationMethodFactory() {
        // The factory is looked up by component name, so whatever is registered under
        // "DepreciationMethodFactory", including a subclass, is used.
        return (DepreciationMethodFactory) getComponent("DepreciationMethodFactory");
    }

}
