/*
 * Turns a numeric depreciation method code into a `DepreciationMethod` instance. For codes 1, 14,
 * 2 and 3 it picks the current-law class or the old-law class by comparing the acquisition date
 * with `FaConst.LAW_DATE_20070401`. The book-based overload fetches `FaAssetKindInfoManager` from
 * the Seasar singleton container, loads the asset kind and its book master, reads `DEPR_METHOD`,
 * and hands that code to the code-based overload. The code-based overload stamps the acquisition
 * date on the instance it returns. `createDeprRateGetter` supplies the JPN rate getter that goes
 * with these methods.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.util.Date;

import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.model.company.Company;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 日本用資産計算方法限度ファクトリ
 */
public class DepreciationMethodFactoryJPN implements DepreciationMethodFactory {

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
        int deprMethod = assetKindBook.getDEPR_METHOD();
        // 資産計算法ファクトリを取得
        DepreciationMethod method = getDepreciationMethod(config, deprMethod, acqDate);

        // Whatever the code-based overload gives is passed through unchanged, including null when
        // the master holds a code it does not map.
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

        // Each `if` below tests a different code, so at most one assignment happens. Codes 10, 11,
        // 12, negatives and anything above 16 leave this null.
        DepreciationMethod method = null;

        // 定額償却法
        if (1 == deprMethod) {
            // 改正法を使うかを決める。
            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // 新定額償却法
                method = new FixedAmountDepreciation(config);
            } else {
                // 定額償却法
                method = new OldFixedAmountDepreciation(config);
            }
        }

        // 定額日割
        if (14 == deprMethod) {
            // 改正法を使うかを決める。
            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // 定額日割償却法
                method = new FixedAmountDailyDepreciation(config);
            } else {
                // 旧定額日割償却法
                method = new OldFixedAmountDailyDepreciation(config);
            }
        }

        // 定額無形償却
        if (2 == deprMethod) {
            // 新定額無形償却法をつかうかを決める。
            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // 定額無形償却法
                method = new FixedAmountIntangibleDepreciation(config);
            } else {
                // 定額無形償却法
                method = new OldFixedAmountIntangibleDepreciation(config);
            }
        }

        // 定率償却法
        if (3 == deprMethod) {
            // 新定率償却法を使うかを決める。
            if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
                // `compareTo >= 0` means an acquisition on the law date itself takes the
                // current-law class. `acqDate` must be non-null for codes 1, 14, 2 and 3, because
                // `compareTo` is called on it.
                method = new FixedPercentageDepreciation(config);
            } else {
                // Only acquisition dates strictly before the law date reach the old-law percentage
                // class.
                method = new OldFixedPercentageDepreciation(config);
            }
        }

        // 均等額償却
        if (4 == deprMethod) {
            // From here on the acquisition date plays no part in choosing the class.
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
            // Code 6 gives the old-law fixed amount class for every date, the same class code 1
            // gives for dates before the law date.
            method = new OldFixedAmountDepreciation(config);
        }

        // 旧定率
        if (7 == deprMethod) {
            method = new OldFixedPercentageDepreciation(config);
        }

        // 任意償却法
        if (8 == deprMethod
            || 9 == deprMethod) {
            // Codes 8 and 9 are not told apart here; both get the same class.
            method = new VoluntaryDepreciation(config);
        }

        // 日々償却
        if (13 == deprMethod) {
            method = new DailyDepreciation(config);
        }

        // 日々償却
        if (16 == deprMethod) {
            // Code 16 carries the same 日々償却 label as code 13 but gets a different class.
            method = new DailyDaysDepreciation(config);
        }

        // 月数償却
        if (15 == deprMethod) {
            method = new MonthlyDepreciation(config);
        }

        if (method != null) {
            // The date is set after construction, so any non-null result carries the `acqDate`
            // that either overload was given.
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
        // A new getter is built on every call.
        return new DeprRateGetterJPN();
    }
}
