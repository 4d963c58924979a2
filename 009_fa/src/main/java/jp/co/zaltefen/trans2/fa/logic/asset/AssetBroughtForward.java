package jp.co.zaltefen.trans2.fa.logic.asset;

import java.util.Date;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 繰越処理Logic
 */
public interface AssetBroughtForward {

    /**
     * 繰越Faを返す
     * @param fa
     * @param nextDate (繰越し先の会計年月)
     * @return 繰越したFa
     * @throws Exception
     */
    public Fa getBroughtForwardFa(Fa fa, Date nextDate) throws Exception;

    /**
     * 繰越の明細登録
     * @param fa
     * @return true:繰り越し
     */
    public boolean entryBroughtedDtls(Fa fa);

}
