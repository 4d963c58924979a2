/*
 * Turns a numeric depreciation method code into a `DepreciationMethod` instance, with no split by
 * acquisition date. Codes 1, 14, 2 and 3 always yield the current-law classes, and only codes 6
 * and 7 yield the old-law fixed amount and fixed percentage classes. The book-based overload reads
 * `DEPR_METHOD` from the asset kind book master, found through the Seasar singleton container, and
 * delegates to the code-based overload. That overload stamps the acquisition date on its result.
 * `createDeprRateGetter` pairs these methods with the standard rate getter.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.util.Date;

import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 一般用資産計算方法限度ファクトリ
 */
public class DepreciationMethodFactoryStandard implements DepreciationMethodFactory {

    /**
     * 帳簿から計算方法を取得
     * 
     * @param config 会社情報
     * @param assetKindCode 資産種類コード
     * @param acqDate 取得日
     * @param bookNo 帳簿番号
     * @return 資産限度計算方法
     * @throws Exception
     */
    @Override
    public DepreciationMethod getDepreciationMethod(Company config, String assetKindCode, Date acqDate, int bookNo)
        throws Exception {

        // S2Container取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // 資産種類管理者を貰う。
        FaAssetKindInfoManager assetKindManager = (FaAssetKindInfoManager) container
            .getComponent(FaAssetKindInfoManager.class);
        // 資産種類マスタを取得
        FaAssetKindMst assetKind = assetKindManager.getFaAssetKindInfo(config.getCode(), assetKindCode);
        // 資産種類帳簿マスタ
        FaAssetKindBookMst assetKindBook = assetKind.getAssetKindBookByBookNo(bookNo);
        // 資産計算法をマスタから取得
        int depr_METHOD = assetKindBook.getDEPR_METHOD();
        // 資産計算法ファクトリを取得
        DepreciationMethod method = getDepreciationMethod(config, depr_METHOD, acqDate);

        // A code the code-based overload does not map comes back as null and is passed through.
        return method;
    }

    /**
     * 限度計算方法を取得
     * 
     * @param config 会社情報
     * @param deprMethod 取得する限度計算方法指定
     * @param acqDate 取得日
     * @return 資産限度計算方法
     */
    @Override
    public DepreciationMethod getDepreciationMethod(Company config, int deprMethod, Date acqDate) {

        // This stays null for codes 10, 11, 12, negatives and codes above 16; every branch below
        // tests a different code.
        DepreciationMethod method = null;

        // 定額償却法
        if (1 == deprMethod) {
            // `acqDate` is never read while the class is chosen here, so a null date does not stop
            // selection; it is only stored afterwards.
            method = new FixedAmountDepreciation(config);
        }

        // 定額日割
        if (14 == deprMethod) {
            method = new FixedAmountDailyDepreciation(config);
        }

        // 定額無形償却
        if (2 == deprMethod) {
            method = new FixedAmountIntangibleDepreciation(config);
        }

        // 定率償却法
        if (3 == deprMethod) {
            method = new FixedPercentageDepreciation(config);
        }

        // 均等額償却
        if (4 == deprMethod) {
            method = new EqualAmountDepreciation(config);
        }

        // リース
        if (5 == deprMethod) {
            method = new LeaseFixedAmountDepreciation(config);
        }

        // 償却なし
        if (deprMethod == 0) {
            method = new NoDepreciation(config);
        }

        // 旧定額
        if (6 == deprMethod) {
            // Codes 6 and 7 are the only codes in this factory that give the old-law classes.
            method = new OldFixedAmountDepreciation(config);
        }

        // 旧定率
        if (7 == deprMethod) {
            method = new OldFixedPercentageDepreciation(config);
        }

        // 任意償却法
        if (8 == deprMethod
            || 9 == deprMethod) {
            // Codes 8 and 9 both map to the voluntary class.
            method = new VoluntaryDepreciation(config);
        }

        // 日々償却
        if (13 == deprMethod) {
            method = new DailyDepreciation(config);
        }

        // 日々償却
        if (16 == deprMethod) {
            // Code 16 has the same label as code 13 but gets a different class.
            method = new DailyDaysDepreciation(config);
        }

        // 月数償却
        if (15 == deprMethod) {
            method = new MonthlyDepreciation(config);
        }

        if (method != null) {
            // The acquisition date is attached after construction, so any non-null result carries
            // it.
            method.setAcqDate(acqDate);
        }

        return method;
    }

    /**
     * 償却パラメータ取得クラスを作成
     * 
     * @return 償却パラメータ取得クラスのインスタンス
     */
    @Override
    public DeprRateGetter createDeprRateGetter() {
        // A new standard getter is built per call.
        return new DeprRateGetterStandard();
    }
}
