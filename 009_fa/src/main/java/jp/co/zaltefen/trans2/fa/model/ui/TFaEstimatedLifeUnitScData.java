package jp.co.zaltefen.trans2.fa.model.ui;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 耐用年数 設定テーブル用データ
 */
public class TFaEstimatedLifeUnitScData extends TransferBase {

    /** 区分No */
    protected int bookNo;

    /** 内容 */
    protected String bookName;

    /** 耐用年数 */
    protected BigDecimal estimatedLife;

    /** 償却率 */
    protected BigDecimal deprRate;

    /** 償却方法(表示名) */
    protected String deprMethod;

    /** 償却区分(内部ID) */
    protected int deprMethodInt;

    /** 資産種類(内部ID) */
    protected int assetType;

    /** 取得価額 */
    protected BigDecimal SyutokuCost;

    /** 圧縮(加重)基準額 */
    protected BigDecimal assyukuCost;

    /** 除却価額 */
    protected BigDecimal jokyoCost;

    /** 主取得価額 */
    protected BigDecimal mainCost;

    /** 移動取得価額 */
    protected BigDecimal movedCost;

    /** 残存価額 */
    protected BigDecimal residualValue;

    /** 除却使用区分 */
    protected int JOKYO_USE_KBN = 1;

    /** 圧縮使用区分 */
    protected int ASSYUKU_USE_KBN = 1;

    /** 圧縮方法 */
    protected int ASSYUKU_MOTHOD = 0;

    /** 減損使用区分 */
    protected int GENSON_USE_KBN = 1;

    /**
     * @return assetType
     */
    public int getAssetType() {
        return assetType;
    }

    /**
     * @param assetType assetType
     */
    public void setAssetType(int assetType) {
        // This is the internal ID held in the hidden SC.assetType column.
        this.assetType = assetType;
    }

    /**
     * @return deprMethodInt
     */
    public int getDeprMethodInt() {
        // This internal ID pairs with the display name in deprMethod. Both back hidden and shown
        // table columns, so keep them in step when setting either.
        return deprMethodInt;
    }

    /**
     * @param deprMethodInt deprMethodInt
     */
    public void setDeprMethodInt(int deprMethodInt) {
        this.deprMethodInt = deprMethodInt;
    }

    /**
     * @return bookName
     */
    public String getBookName() {
        return bookName;
    }

    /**
     * @param bookName bookName
     */
    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * @return bookNo
     */
    public int getBookNo() {
        // bookNo is the key TFaEstimatedLifeUnit.getData(int) matches on.
        return bookNo;
    }

    /**
     * @param bookNo bookNo
     */
    public void setBookNo(int bookNo) {
        this.bookNo = bookNo;
    }

    /**
     * @return deprMethod
     */
    public String getDeprMethod() {
        return deprMethod;
    }

    /**
     * @param deprMethod deprMethod
     */
    public void setDeprMethod(String deprMethod) {
        this.deprMethod = deprMethod;
    }

    /**
     * All BigDecimal fields in this class start as null. No defaults are assigned.
     */
    public BigDecimal getDeprRate() {
        return deprRate;
    }

    /**
     * @param deprRate deprRate
     */
    public void setDeprRate(BigDecimal deprRate) {
        this.deprRate = deprRate;
    }

    /**
     * @return estimatedLife
     */
    public BigDecimal getEstimatedLife() {
        return estimatedLife;
    }

    /**
     * @param estimatedLife estimatedLife
     */
    public void setEstimatedLife(BigDecimal estimatedLife) {
        this.estimatedLife = estimatedLife;
    }

    /**
     * @return SyutokuCost
     */
    public BigDecimal getSyutokuCost() {
        return SyutokuCost;
    }

    /**
     * @param reducedCost reducedCost
     */
    public void setSyutokuCost(BigDecimal reducedCost) {
        // The value is stored in SyutokuCost whatever the parameter is called.
        SyutokuCost = reducedCost;
    }

    /**
     * @return ASSYUKU_USE_KBN
     */
    public int getASSYUKU_USE_KBN() {
        // This starts at 1 unless set.
        return ASSYUKU_USE_KBN;
    }

    /**
     * @param assyuku_use_kbn ASSYUKU_USE_KBN
     */
    public void setASSYUKU_USE_KBN(int assyuku_use_kbn) {
        ASSYUKU_USE_KBN = assyuku_use_kbn;
    }

    /**
     * @return GENSON_USE_KBN
     */
    public int getGENSON_USE_KBN() {
        // This starts at 1 unless set.
        return GENSON_USE_KBN;
    }

    /**
     * @param genson_use_kbn GENSON_USE_KBN
     */
    public void setGENSON_USE_KBN(int genson_use_kbn) {
        GENSON_USE_KBN = genson_use_kbn;
    }

    /**
     * @return JOKYO_USE_KBN
     */
    public int getJOKYO_USE_KBN() {
        // This starts at 1 unless set.
        return JOKYO_USE_KBN;
    }

    /**
     * @param jokyo_use_kbn JOKYO_USE_KBN
     */
    public void setJOKYO_USE_KBN(int jokyo_use_kbn) {
        JOKYO_USE_KBN = jokyo_use_kbn;
    }

    /**
     * @return assyukuCost
     */
    public BigDecimal getAssyukuCost() {
        return assyukuCost;
    }

    /**
     * @param assyukuCost assyukuCost
     */
    public void setAssyukuCost(BigDecimal assyukuCost) {
        this.assyukuCost = assyukuCost;
    }

    /**
     * @return movedCost
     */
    public BigDecimal getMovedCost() {
        return movedCost;
    }

    /**
     * @param movedCost movedCost
     */
    public void setMovedCost(BigDecimal movedCost) {
        this.movedCost = movedCost;
    }

    /**
     * @return mainCost
     */
    public BigDecimal getMainCost() {
        return mainCost;
    }

    /**
     * @param parchasePrice parchasePrice
     */
    public void setMainCost(BigDecimal parchasePrice) {
        // This is separate from SyutokuCost; the two are never synchronised here.
        mainCost = parchasePrice;
    }

    /**
     * @return ASSYUKU_MOTHOD
     */
    public int getASSYUKU_MOTHOD() {
        // This starts at 0 unless set.
        return ASSYUKU_MOTHOD;
    }

    /**
     * @param assyuku_mothod ASSYUKU_MOTHOD
     */
    public void setASSYUKU_MOTHOD(int assyuku_mothod) {
        ASSYUKU_MOTHOD = assyuku_mothod;
    }

    /**
     * @return jokyoCost
     */
    public BigDecimal getJokyoCost() {
        return jokyoCost;
    }

    /**
     * @param jokyoCost jokyoCost
     */
    public void setJokyoCost(BigDecimal jokyoCost) {
        this.jokyoCost = jokyoCost;
    }

    /**
     * @return residualValue
     */
    public BigDecimal getResidualValue() {
        return residualValue;
    }

    /**
     * @param residualValue residualValue
     */
    public void setResidualValue(BigDecimal residualValue) {
        this.residualValue = residualValue;
    }
}
