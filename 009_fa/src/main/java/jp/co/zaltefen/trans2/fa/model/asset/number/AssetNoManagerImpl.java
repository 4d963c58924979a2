/*
 * Issues the next asset number, or the next sub-number under an asset number, for a company by
 * reading the highest existing one and adding one. Both public methods follow the same path: take
 * the company's FA control master from the Seasar singleton container, read a digit count from it,
 * ask AssetGetter for the record holding the highest number, and pass that number, or "0" when
 * there is none, to getNewNo. Both are synchronized on the instance, so callers sharing one
 * instance compute numbers one at a time.
 */
package jp.co.zaltefen.trans2.fa.model.asset.number;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.logic.asset.AssetGetter;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.control.FaControllInfoManager;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産番号管理
 */
public class AssetNoManagerImpl implements AssetNoManager {

    /**
     * 新しい資産番号を取得
     * @param kaiCode 会社コード
     * @return 新しい資産番号
     */
    public synchronized String getNewAssetNo(String kaiCode) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager faControllManager = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
        FaControll faControll = faControllManager.getFaControllInfo(kaiCode);

        // The main number's width comes from TRUEASSETNO_LEN, while the sub-number method below
        // uses ASSETNO_LEN instead.
        int keta = faControll.getTRUEASSETNO_LEN();
        AssetGetter getter = (AssetGetter) container.getComponent(AssetGetter.class);
        Fa fa = getter.getMaxNoFa(kaiCode);
        // Starting from "0" makes the first number issued for a company come out as 1 before
        // padding.
        String lastNo = "0";
        if (fa != null && fa.getBase() != null) {
            lastNo = fa.getBase().getASSET_NO();
        }
        String newNo = getNewNo(keta, lastNo);

        return newNo;
    }

    /**
     * 新しい枝番を取得
     * @param kaiCode 会社コード
     * @param assetNo 資産番号
     * @return 新しい枝番
     */
    public synchronized String getNewAssetNo(String kaiCode, String assetNo) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaControllInfoManager faControllManager = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
        FaControll faControll = faControllManager.getFaControllInfo(kaiCode);

        int keta = faControll.getASSETNO_LEN();
        AssetGetter getter = (AssetGetter) container.getComponent(AssetGetter.class);
        Fa fa = getter.getMaxNoFa(kaiCode, assetNo);
        String lastNo = "0";
        if (fa != null && fa.getBase() != null) {
            // Takes the sub-number of the highest record under the given asset number, so
            // sub-numbers count up separately for each asset number.
            lastNo = fa.getBase().getASSET_SUB_NO();
        }
        String newNo = getNewNo(keta, lastNo);

        return newNo;
    }

    /**
     * 最終番号に1を加え、指定桁数でゼロ埋めした番号を作成
     * @param keta 桁数
     * @param lastNo 最終番号
     * @return 新しい番号
     */
    protected String getNewNo(int keta, String lastNo) {

        // lastNo must be a numeric string: null makes new BigDecimal throw NullPointerException,
        // and text such as "A01" makes it throw NumberFormatException.
        BigDecimal no = new BigDecimal(lastNo);
        no = no.add(new BigDecimal(1));
        // BigDecimal drops leading zeros, so "0041" plus one gives "42". Twenty zeros are put in
        // front of it, giving "0000000000000000000042", and rightBX is then applied with keta to
        // produce the returned number.
        String newNo = new StringBuilder("00000000000000000000").append(no.toString()).toString();
        newNo = StringUtil.rightBX(newNo, keta);

        return newNo;
    }
}
