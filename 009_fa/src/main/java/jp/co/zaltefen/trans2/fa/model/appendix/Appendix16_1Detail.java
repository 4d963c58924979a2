/*
 * Holds one row of 別表十六(一) data as a mutable bean on top of LedgerSheetDetail: asset kind and
 * construction codes with their names, acquisition and service dates, useful life, and BigDecimal
 * amounts for the form's columns. Nothing here computes, checks or links the amounts to each
 * other. Every field starts null and each setter overwrites only its own field, so totals, limits
 * and rates hold just what the caller stored. Readers must allow for null in any field that was
 * never set.
 */
package jp.co.zaltefen.trans2.fa.model.appendix;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 別表第十六(一)明細書
 */
public class Appendix16_1Detail extends LedgerSheetDetail {

    /** 資産種類コード */
    protected String assetKindCode = null;

    /** 資産種類名称 */
    protected String assetKindName = null;

    /** 構造・用途コード */
    protected String constructionCode = null;

    /** 構造・用途名称 */
    protected String constructionName = null;

    /** 細目（名称） */
    protected String assetName = null;

    /** 取得年月日 */
    protected Date acquiredDate = null;

    /** 事業供用年月 */
    protected Date declaredDate = null;

    /** 耐用年数 */
    protected BigDecimal estimatedLife = null;

    /** ①取得価額 */
    protected BigDecimal cost = null;

    /** 支出した割増償却額の合計額 */
    protected BigDecimal advancedDepreciationCost = null;

    /** ②差引取得価額(帳簿価額の最高盛額) */
    protected BigDecimal balanceCost = null;

    /** 本年中の償却の額で各事業年度の所得の金額の計算上償却費として損金経理をした金額(帳簿価額) */
    protected BigDecimal nowAmount = null;

    /** 支出した割増償却額の合計額(帳簿価額) */
    protected BigDecimal advancedDepreciationNowAmount = null;

    /** 割増償却額 */
    protected BigDecimal advancedDepreciationAmount = null;

    /** ②差引取得価額 */
    protected BigDecimal balanceNowAmount = null;

    /** 損金経理額(減価償却) */
    protected BigDecimal depreciationAmount = null;

    /** 償却超過額 */
    protected BigDecimal overDepreciationAmount = null;

    /** ③期首帳簿価額 */
    protected BigDecimal beginAmount = null;

    /** ④残存価額 */
    protected BigDecimal salvageAmount = null;

    /** (②－④)の資産価額の5% */
    protected BigDecimal fivePercentOfBalanceCost = null;

    /** 旧定額法（残存価額）⑤ */
    protected BigDecimal oldBaseAmount = null;

    /** 旧定額法(償却率) ⑥ */
    protected BigDecimal oldDepreciationRate = null;

    /** 旧定額法(償却額) ⑦ */
    protected BigDecimal calculatedOldDepreciationAmount = null;

    /** 旧定額法(増加償却額) */
    protected BigDecimal increaseOldDepreciationAmount = null;

    /** 償却保証額 */
    protected BigDecimal sumOldDepreciationAmount = null;

    /** 償却保証額(定率法5%以下である場合における⑦の償却額) */
    protected BigDecimal calculatedOldDepreciationAmountUnderFivePercent = null;

    /** 定率法（⑨を償却累積額として計算した場合の⑧に相当する額） ⑨ */
    protected BigDecimal newBaseAmount = null;

    /** 定率法(償却率) ⑩ */
    protected BigDecimal newDepreciationRate = null;

    /** 定率法(償却額) ⑪ */
    protected BigDecimal calculatedNewDepreciationAmount = null;

    /** 定率法(増加償却額) */
    protected BigDecimal increaseNewDepreciationAmount = null;

    /** 充当金又は準備金の積立て額 */
    protected BigDecimal sumNewDepreciationAmount = null;

    /** ⑫普通償却限度(⑦，前期からの繰越額，⑪の額のうち最も多い金額) */
    protected BigDecimal normalDepreciationLimitAmount = null;

    /** 租税特別措置法の規定による特別償却
     /**適用条項
     /**償却費計算規定ページ番号 */
    protected String taxSpecialRemark = null;

    /** 特別償却限度額(1 通常)外 */
    protected BigDecimal specialDepreciationLimitAmount = null;

    /** 特別償却限度(前期からの繰越額)内 */
    protected BigDecimal overSpecialDepreciationAmount = null;

    /** 計(⑫＋⑬)(49) */
    protected BigDecimal sumDepreciationLimitAmount = null;

    /** 損金経理額 */
    protected BigDecimal accountDepreciationAmount = null;

    /** 損金不算入額(49ー50) */
    protected BigDecimal accountUnDepreciationAmount = null;

    /** 翌期への繰越額（49－50）
     /**過年度より繰越し額((2)欄の(3)の）に係るもの
     /**24 繰越し計算別表十六(六)【(6)欄の(3)】も参考 */
    protected BigDecimal accountOverDepreciationAmount = null;

    /** 過年度に係るもの（48の金額のうち通常の償却限度額と特別償却限度額）の合計額を超える金額） */
    protected BigDecimal byAccountUnDepreciationAmount = null;

    /** 割増償却額 */
    protected BigDecimal byAdvancedDepreciationAmount = null;

    /** 損金不算入額計 */
    protected BigDecimal sumOverDepreciationAmount = null;

    /** 特別償却不足額 */
    protected BigDecimal specialUnDepreciationAmount = null;

    /** 中小企業者等の法人税額の計算の基礎となる法人税額からの税額控除
     /**超える金額（⑭〜19) */
    protected BigDecimal truncateUnDepreciationAmount = null;

    /** その〜27) */
    protected BigDecimal sumUnDepreciationAmount = null;

    /** 災害特別償却又は再評価損 */
    protected BigDecimal byElseUnDepreciationAmount = null;

    /** 当期特別経理した償却又は評価損 */
    protected BigDecimal byCurrentPeriodUnDepreciationAmount = null;

    /**
     * 計(48+49+50)（(1)は本支店合算である場合）「当期申告分」
     */
    protected BigDecimal reUnDepreciationAmount = null;

    /**
     * @return byAccountUnDepreciationAmount
     */
    public BigDecimal getByAccountUnDepreciationAmount() {
        // Returns the stored reference unchanged; BigDecimal is immutable, so handing it out
        // cannot alter this row.
        return byAccountUnDepreciationAmount;
    }

    /**
     * @param byAccountUnDepreciationAmount 設定する byAccountUnDepreciationAmount
     */
    public void setByAccountUnDepreciationAmount(BigDecimal byAccountUnDepreciationAmount) {
        // Stores the value as given, null included; no sign or scale check is made, so a negative
        // or differently scaled amount is kept as is.
        this.byAccountUnDepreciationAmount = byAccountUnDepreciationAmount;
    }

    /**
     * @return 普通償却限度(⑦，前期からの繰越額，⑪の額のうち最も多い金額)
     */
    public BigDecimal getNormalDepreciationLimitAmount() {
        // The declared label asks for the largest of ⑦, the carried amount and ⑪, but nothing here
        // picks it; with ⑦ at 90,000 and ⑪ at 120,000 the caller must store 120,000 itself.
        return normalDepreciationLimitAmount;
    }

    /**
     * @param normalDepreciationLimitAmount 普通償却限度(⑦，前期からの繰越額，⑪の額のうち最も多い金額)
     */
    public void setNormalDepreciationLimitAmount(BigDecimal normalDepreciationLimitAmount) {
        // Replaces any earlier value; passing null clears it.
        this.normalDepreciationLimitAmount = normalDepreciationLimitAmount;
    }

    /**
     * @return 旧定額法（残存価額）⑤
     */
    public BigDecimal getOldBaseAmount() {
        // Returns the field declared as 旧定額法（残存価額）⑤, which is stored apart from salvageAmount (④).
        return oldBaseAmount;
    }

    /**
     * @param oldBaseAmount 設定する 旧定額法（残存価額）⑤
     */
    public void setOldBaseAmount(BigDecimal oldBaseAmount) {
        this.oldBaseAmount = oldBaseAmount;
    }

    /**
     * @return depreciationAmount
     */
    public BigDecimal getDepreciationAmount() {
        // Returns depreciationAmount, declared as 損金経理額(減価償却); accountDepreciationAmount is a
        // separate field even though its label also reads 損金経理額.
        return depreciationAmount;
    }

    /**
     * @param depreciationAmount 設定する depreciationAmount
     */
    public void setDepreciationAmount(BigDecimal depreciationAmount) {
        this.depreciationAmount = depreciationAmount;
    }

    /**
     * @return 資産種類コード
     */
    public String getAssetKindCode() {
        // Returns the code string as stored; null and empty stay distinct because no normalising
        // happens here.
        return assetKindCode;
    }

    /**
     * @param assetKindCode 資産種類コード
     */
    public void setAssetKindCode(String assetKindCode) {
        this.assetKindCode = assetKindCode;
    }

    /**
     * @return 資産種類名称
     */
    public String getAssetKindName() {
        // The name is not derived from assetKindCode, so both must be set to keep the pair
        // matching.
        return assetKindName;
    }

    /**
     * @param assetKindName 資産種類名称
     */
    public void setAssetKindName(String assetKindName) {
        this.assetKindName = assetKindName;
    }

    /**
     * @return 構造・用途コード
     */
    public String getConstructionCode() {
        // Returns constructionCode; like the asset kind pair, it is not tied to constructionName.
        return constructionCode;
    }

    /**
     * @param constructionCode 設定する 構造・用途コード
     */
    public void setConstructionCode(String constructionCode) {
        this.constructionCode = constructionCode;
    }

    /**
     * @return 構造・用途名称
     */
    public String getConstructionName() {
        return constructionName;
    }

    /**
     * @param constructionName 設定する 構造・用途名称
     */
    public void setConstructionName(String constructionName) {
        this.constructionName = constructionName;
    }

    /**
     * @return 細目（名称）
     */
    public String getAssetName() {
        // Returns assetName, declared as 細目（名称）; null if never set.
        return assetName;
    }

    /**
     * @param assetName 設定する 細目（名称）
     */
    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    /**
     * @return 取得年月日
     */
    public Date getAcquiredDate() {
        // Returns the same Date instance that was stored, not a copy, so changing it through the
        // returned reference changes this row's acquisition date.
        return acquiredDate;
    }

    /**
     * @param acquiredDate 設定する 取得年月日
     */
    public void setAcquiredDate(Date acquiredDate) {
        // Keeps the caller's Date object itself; later changes the caller makes to that object
        // show up here.
        this.acquiredDate = acquiredDate;
    }

    /**
     * @return declaredDate
     */
    public Date getDeclaredDate() {
        // Returns declaredDate, declared as 事業供用年月; the same shared-instance rule as acquiredDate
        // applies.
        return declaredDate;
    }

    /**
     * @param declaredDate 設定する declaredDate
     */
    public void setDeclaredDate(Date declaredDate) {
        this.declaredDate = declaredDate;
    }

    /**
     * @return 耐用年数
     */
    public BigDecimal getEstimatedLife() {
        // A BigDecimal rather than an int, so a value such as 2.5 is kept without loss.
        return estimatedLife;
    }

    /**
     * @param estimatedLife 設定する 耐用年数
     */
    public void setEstimatedLife(BigDecimal estimatedLife) {
        this.estimatedLife = estimatedLife;
    }

    /**
     * @return 支出した割増償却額の合計額
     */
    public BigDecimal getAdvancedDepreciationCost() {
        // Returns advancedDepreciationCost on the cost side; advancedDepreciationNowAmount carries
        // the same 支出した割増償却額の合計額 label for the book-value side.
        return advancedDepreciationCost;
    }

    /**
     * @param advancedDepreciationCost 設定する 支出した割増償却額の合計額
     */
    public void setAdvancedDepreciationCost(BigDecimal advancedDepreciationCost) {
        this.advancedDepreciationCost = advancedDepreciationCost;
    }

    /**
     * @return 取得価額
     */
    public BigDecimal getCost() {
        // Returns ①; balanceCost (②) is stored on its own and is not derived from it here.
        return cost;
    }

    /**
     * @param cost 設定する 取得価額
     */
    public void setCost(BigDecimal cost) {
        // Setting ① does not update balanceCost or fivePercentOfBalanceCost, so the caller must
        // reset any value that depends on it.
        this.cost = cost;
    }

    /**
     * @return 本年中の償却の額で各事業年度の所得の金額の計算上償却費として損金経理をした金額
     */
    public BigDecimal getNowAmount() {
        // Returns nowAmount, declared as the 帳簿価額 figure for this year's charged depreciation; it
        // is independent of depreciationAmount.
        return nowAmount;
    }

    /**
     * @param nowAmount 設定する 本年中の償却の額で各事業年度の所得の金額の計算上償却費として損金経理をした金額
     */
    public void setNowAmount(BigDecimal nowAmount) {
        this.nowAmount = nowAmount;
    }

    /**
     * @return 支出した割増償却額の合計額(当期)
     */
    public BigDecimal getAdvancedDepreciationNowAmount() {
        // Returns the book-value side of 支出した割増償却額の合計額, kept apart from advancedDepreciationCost.
        return advancedDepreciationNowAmount;
    }

    /**
     * @param advancedDepreciationNowAmount 設定する 支出した割増償却額の合計額(当期)
     */
    public void setAdvancedDepreciationNowAmount(BigDecimal advancedDepreciationNowAmount) {
        this.advancedDepreciationNowAmount = advancedDepreciationNowAmount;
    }

    /**
     * @return advancedDepreciationAmount
     */
    public BigDecimal getAdvancedDepreciationAmount() {
        // Returns advancedDepreciationAmount (割増償却額); byAdvancedDepreciationAmount carries the
        // same label but is a separate field.
        return advancedDepreciationAmount;
    }

    /**
     * @param advancedDepreciationAmount 設定する advancedDepreciationAmount
     */
    public void setAdvancedDepreciationAmount(BigDecimal advancedDepreciationAmount) {
        this.advancedDepreciationAmount = advancedDepreciationAmount;
    }

    /**
     * @return 普通償却限度(49のうち旧定額法又は旧定率法を選定しているもの
     */
    public BigDecimal getOverDepreciationAmount() {
        // Returns overDepreciationAmount, the field declared as 償却超過額, even though this getter's
        // own label reads 普通償却限度; map it to a column by the field.
        return overDepreciationAmount;
    }

    /**
     * @param overDepreciationAmount 普通償却限度(49のうち旧定額法又は旧定率法を選定しているもの
     */
    public void setOverDepreciationAmount(BigDecimal overDepreciationAmount) {
        this.overDepreciationAmount = overDepreciationAmount;
    }

    /**
     * @return 旧定額法(償却率) ⑥
     */
    public BigDecimal getOldDepreciationRate() {
        // Returns ⑥; no range is enforced, so a rate below 0 or above 1 would be kept.
        return oldDepreciationRate;
    }

    /**
     * @param oldDepreciationRate 設定する 旧定額法(償却率) ⑥
     */
    public void setOldDepreciationRate(BigDecimal oldDepreciationRate) {
        this.oldDepreciationRate = oldDepreciationRate;
    }

    /**
     * @return 旧定額法(増加償却額) ⑦
     */
    public BigDecimal getIncreaseOldDepreciationAmount() {
        // Returns increaseOldDepreciationAmount, declared as 旧定額法(増加償却額); the ⑦ in this getter's
        // label belongs to calculatedOldDepreciationAmount in the field declarations.
        return increaseOldDepreciationAmount;
    }

    /**
     * @param increaseOldDepreciationAmount 設定する 旧定額法(増加償却額) ⑦
     */
    public void setIncreaseOldDepreciationAmount(BigDecimal increaseOldDepreciationAmount) {
        this.increaseOldDepreciationAmount = increaseOldDepreciationAmount;
    }

    /**
     * @return 償却保証額 旧定額法
     */
    public BigDecimal getSumOldDepreciationAmount() {
        // Returns sumOldDepreciationAmount, declared as 償却保証額.
        return sumOldDepreciationAmount;
    }

    /**
     * @param sumOldDepreciationAmount 設定する 償却保証額 旧定額法
     */
    public void setSumOldDepreciationAmount(BigDecimal sumOldDepreciationAmount) {
        this.sumOldDepreciationAmount = sumOldDepreciationAmount;
    }

    /**
     * @return 定率法（⑨を償却累積額として計算した場合の⑧に相当する額）
     */
    public BigDecimal getNewBaseAmount() {
        // Returns newBaseAmount, declared as ⑨ on the 定率法 side.
        return newBaseAmount;
    }

    /**
     * @param newBaseAmount 設定する 定率法（⑨を償却累積額として計算した場合の⑧に相当する額）
     */
    public void setNewBaseAmount(BigDecimal newBaseAmount) {
        this.newBaseAmount = newBaseAmount;
    }

    /**
     * @return 定率法(増加償却額) ⑨
     */
    public BigDecimal getIncreaseNewDepreciationAmount() {
        // Returns increaseNewDepreciationAmount, declared as 定率法(増加償却額); the ⑨ in its getter label
        // matches newBaseAmount's declaration instead.
        return increaseNewDepreciationAmount;
    }

    /**
     * @param increaseNewDepreciationAmount 設定する 定率法(増加償却額) ⑨
     */
    public void setIncreaseNewDepreciationAmount(BigDecimal increaseNewDepreciationAmount) {
        this.increaseNewDepreciationAmount = increaseNewDepreciationAmount;
    }

    /**
     * @return 償却保証額 定率法
     */
    public BigDecimal getSumNewDepreciationAmount() {
        // Returns sumNewDepreciationAmount, declared as 充当金又は準備金の積立て額 although its getter label
        // reads 償却保証額 定率法.
        return sumNewDepreciationAmount;
    }

    /**
     * @param sumNewDepreciationAmount 設定する 償却保証額 定率法
     */
    public void setSumNewDepreciationAmount(BigDecimal sumNewDepreciationAmount) {
        this.sumNewDepreciationAmount = sumNewDepreciationAmount;
    }

    /**
     * @return 差引取得価額(帳簿価額の最高盛額)
     */
    public BigDecimal getBalanceCost() {
        // Returns ②; no relation to cost (①) or advancedDepreciationCost is enforced.
        return balanceCost;
    }

    /**
     * @param balanceCost 設定する 差引取得価額(帳簿価額の最高盛額)
     */
    public void setBalanceCost(BigDecimal balanceCost) {
        this.balanceCost = balanceCost;
    }

    /**
     * @return 差引取得価額(当期)
     */
    public BigDecimal getBalanceNowAmount() {
        // Returns balanceNowAmount, the ② figure on the current-period side, kept apart from
        // balanceCost.
        return balanceNowAmount;
    }

    /**
     * @param balanceNowAmount 設定する 差引取得価額(当期)
     */
    public void setBalanceNowAmount(BigDecimal balanceNowAmount) {
        this.balanceNowAmount = balanceNowAmount;
    }

    /**
     * @return 期首帳簿価額
     */
    public BigDecimal getBeginAmount() {
        // Returns ③; it is not derived from ② or any depreciation amount here.
        return beginAmount;
    }

    /**
     * @param beginAmount 設定する beginAmount
     */
    public void setBeginAmount(BigDecimal beginAmount) {
        this.beginAmount = beginAmount;
    }

    /**
     * @return 残存価額
     */
    public BigDecimal getSalvageAmount() {
        // Returns ④, the value fivePercentOfBalanceCost's label subtracts from ②.
        return salvageAmount;
    }

    /**
     * @param salvageAmount 設定する 残存価額
     */
    public void setSalvageAmount(BigDecimal salvageAmount) {
        this.salvageAmount = salvageAmount;
    }

    /**
     * @return (②－④)の資産価額の5%
     */
    public BigDecimal getFivePercentOfBalanceCost() {
        // The declared label describes five percent of (② − ④): balanceCost 1,000,000 and
        // salvageAmount 100,000 give 45,000. This class stores whatever the caller sets without
        // checking it.
        return fivePercentOfBalanceCost;
    }

    /**
     * @param fivePercentOfBalanceCost 設定する (②－④)の資産価額の5%
     */
    public void setFivePercentOfBalanceCost(BigDecimal fivePercentOfBalanceCost) {
        this.fivePercentOfBalanceCost = fivePercentOfBalanceCost;
    }

    /**
     * @return calculatedOldDepreciationAmount
     */
    public BigDecimal getCalculatedOldDepreciationAmount() {
        // Returns ⑦ on the 旧定額法 side; it is not limited by fivePercentOfBalanceCost here.
        return calculatedOldDepreciationAmount;
    }

    /**
     * @param calculatedOldDepreciationAmount 設定する calculatedOldDepreciationAmount
     */
    public void setCalculatedOldDepreciationAmount(BigDecimal calculatedOldDepreciationAmount) {
        this.calculatedOldDepreciationAmount = calculatedOldDepreciationAmount;
    }

    /**
     * @return (②－④)の資産価額の5%
     */
    public BigDecimal getCalculatedOldDepreciationAmountUnderFivePercent() {
        // Returns the ⑦ amount declared for the case of 5% or less; its getter label repeats
        // fivePercentOfBalanceCost's, yet it is a separate field.
        return calculatedOldDepreciationAmountUnderFivePercent;
    }

    /**
     * @param calculatedOldDepreciationAmountUnderFivePercent 設定する (②－④)の資産価額の5%
     */
    public void setCalculatedOldDepreciationAmountUnderFivePercent(BigDecimal calculatedOldDepreciationAmountUnderFivePercent) {
        this.calculatedOldDepreciationAmountUnderFivePercent = calculatedOldDepreciationAmountUnderFivePercent;
    }

    /**
     * @return new
     */
    public BigDecimal getNewDepreciationRate() {
        // Returns ⑩, the 定率法 rate, with no range check.
        return newDepreciationRate;
    }

    /**
     * @param newDepreciationRate 設定する new
     */
    public void setNewDepreciationRate(BigDecimal newDepreciationRate) {
        this.newDepreciationRate = newDepreciationRate;
    }

    /**
     * @return 定率法(償却額) ⑪
     */
    public BigDecimal getCalculatedNewDepreciationAmount() {
        // Returns ⑪, one of the amounts the normal limit label takes the maximum of.
        return calculatedNewDepreciationAmount;
    }

    /**
     * @param calculatedNewDepreciationAmount 設定する 定率法(償却額) ⑪
     */
    public void setCalculatedNewDepreciationAmount(BigDecimal calculatedNewDepreciationAmount) {
        this.calculatedNewDepreciationAmount = calculatedNewDepreciationAmount;
    }

    /**
     * @return 特別償却限度額(1 通常)内
     */
    public BigDecimal getSpecialDepreciationLimitAmount() {
        // Returns the special depreciation limit; sumDepreciationLimitAmount does not follow
        // changes to it.
        return specialDepreciationLimitAmount;
    }

    /**
     * @param specialDepreciationLimitAmount 設定する 特別償却限度額(1 通常)内
     */
    public void setSpecialDepreciationLimitAmount(BigDecimal specialDepreciationLimitAmount) {
        this.specialDepreciationLimitAmount = specialDepreciationLimitAmount;
    }

    /**
     * @return taxSpecialRemark
     */
    public String getTaxSpecialRemark() {
        // Returns the free-text remark, the only String among the special depreciation fields; it
        // is not parsed here.
        return taxSpecialRemark;
    }

    /**
     * @param taxSpecialRemark 設定する taxSpecialRemark
     */
    public void setTaxSpecialRemark(String taxSpecialRemark) {
        this.taxSpecialRemark = taxSpecialRemark;
    }

    /**
     * @return 特別償却限度(前期からの繰越額)外
     */
    public BigDecimal getOverSpecialDepreciationAmount() {
        // Returns overSpecialDepreciationAmount, declared as the 前期からの繰越額 part of the special
        // limit.
        return overSpecialDepreciationAmount;
    }

    /**
     * @param overSpecialDepreciationAmount 設定する 特別償却限度(前期からの繰越額)外
     */
    public void setOverSpecialDepreciationAmount(BigDecimal overSpecialDepreciationAmount) {
        this.overSpecialDepreciationAmount = overSpecialDepreciationAmount;
    }

    /**
     * @return 計（内＋外）(49)
     */
    public BigDecimal getSumDepreciationLimitAmount() {
        // Declared as 計(⑫＋⑬): a normal limit of 120,000 plus a special limit of 30,000 gives
        // 150,000. The sum is not computed here, so changing either part leaves this value stale
        // until it is set again.
        return sumDepreciationLimitAmount;
    }

    /**
     * @param sumDepreciationLimitAmount 設定する 計（内＋外）(49)
     */
    public void setSumDepreciationLimitAmount(BigDecimal sumDepreciationLimitAmount) {
        this.sumDepreciationLimitAmount = sumDepreciationLimitAmount;
    }

    /**
     * @return accountDepreciationAmount
     */
    public BigDecimal getAccountDepreciationAmount() {
        // Returns accountDepreciationAmount, declared as 損金経理額.
        return accountDepreciationAmount;
    }

    /**
     * @param accountDepreciationAmount 設定する accountDepreciationAmount
     */
    public void setAccountDepreciationAmount(BigDecimal accountDepreciationAmount) {
        this.accountDepreciationAmount = accountDepreciationAmount;
    }

    /**
     * @return 過年度に係るもの（48の金額のうち通常の償却限度額と特別償却限度額）
     */
    public BigDecimal getAccountOverDepreciationAmount() {
        // Returns accountOverDepreciationAmount, declared as 翌期への繰越額（49－50）; its getter label
        // describes 過年度に係るもの instead.
        return accountOverDepreciationAmount;
    }

    /**
     * @param accountOverDepreciationAmount 過年度に係るもの（48の金額のうち通常の償却限度額と特別償却限度額）
     */
    public void setAccountOverDepreciationAmount(BigDecimal accountOverDepreciationAmount) {
        this.accountOverDepreciationAmount = accountOverDepreciationAmount;
    }

    /**
     * @return 損金不算入額
     */
    public BigDecimal getAccountUnDepreciationAmount() {
        // Returns accountUnDepreciationAmount, declared as 損金不算入額(49ー50); this class does not
        // compute the difference.
        return accountUnDepreciationAmount;
    }

    /**
     * @param accountUnDepreciationAmount 設定する accountUnDepreciationAmount
     */
    public void setAccountUnDepreciationAmount(BigDecimal accountUnDepreciationAmount) {
        this.accountUnDepreciationAmount = accountUnDepreciationAmount;
    }

    /**
     * @return 割増償却額
     */
    public BigDecimal getByAdvancedDepreciationAmount() {
        // Returns byAdvancedDepreciationAmount, a separate copy-free field from
        // advancedDepreciationAmount.
        return byAdvancedDepreciationAmount;
    }

    /**
     * @param byAdvancedDepreciationAmount 設定する byAdvancedDepreciationAmount
     */
    public void setByAdvancedDepreciationAmount(BigDecimal byAdvancedDepreciationAmount) {
        this.byAdvancedDepreciationAmount = byAdvancedDepreciationAmount;
    }

    /**
     * @return 計 (48+49+50)
     */
    public BigDecimal getSumOverDepreciationAmount() {
        // Returns sumOverDepreciationAmount, declared as 損金不算入額計; it is not kept in step with the
        // amounts it totals.
        return sumOverDepreciationAmount;
    }

    /**
     * @param sumOverDepreciationAmount 設定する sumOverDepreciationAmount
     */
    public void setSumOverDepreciationAmount(BigDecimal sumOverDepreciationAmount) {
        this.sumOverDepreciationAmount = sumOverDepreciationAmount;
    }

    /**
     * @return 特別償却不足額
     */
    public BigDecimal getSpecialUnDepreciationAmount() {
        // Returns specialUnDepreciationAmount, declared as 特別償却不足額.
        return specialUnDepreciationAmount;
    }

    /**
     * @param specialUnDepreciationAmount 設定する 特別償却不足額
     */
    public void setSpecialUnDepreciationAmount(BigDecimal specialUnDepreciationAmount) {
        this.specialUnDepreciationAmount = specialUnDepreciationAmount;
    }

    /**
     * @return 計(13÷8)。ただし，⑤の金額が④の金額を超えている場合には，
     */
    public BigDecimal getTruncateUnDepreciationAmount() {
        // Returns truncateUnDepreciationAmount, declared under the 税額控除 label.
        return truncateUnDepreciationAmount;
    }

    /**
     * @param truncateUnDepreciationAmount 計(13÷8)。ただし，⑤の金額が④の金額を超えている場合には，
     */
    public void setTruncateUnDepreciationAmount(BigDecimal truncateUnDepreciationAmount) {
        this.truncateUnDepreciationAmount = truncateUnDepreciationAmount;
    }

    /**
     * @return その［計算規定（の金額＋／／の金額－の金額
     */
    public BigDecimal getSumUnDepreciationAmount() {
        // Returns sumUnDepreciationAmount; no total is calculated from the other
        // under-depreciation fields.
        return sumUnDepreciationAmount;
    }

    /**
     * @param sumUnDepreciationAmount 設定する その［計算規定（の金額＋／／の金額－の金額
     */
    public void setSumUnDepreciationAmount(BigDecimal sumUnDepreciationAmount) {
        this.sumUnDepreciationAmount = sumUnDepreciationAmount;
    }

    /**
     * @return 当期特別経理した償却又は評価損の額のうち過年度の認容額
     */
    public BigDecimal getByCurrentPeriodUnDepreciationAmount() {
        // Returns byCurrentPeriodUnDepreciationAmount, declared as 当期特別経理した償却又は評価損.
        return byCurrentPeriodUnDepreciationAmount;
    }

    /**
     * @param byCurrentPeriodUnDepreciationAmount 設定する 当期特別経理した償却又は評価損の額のうち過年度の認容額
     */
    public void setByCurrentPeriodUnDepreciationAmount(BigDecimal byCurrentPeriodUnDepreciationAmount) {
        this.byCurrentPeriodUnDepreciationAmount = byCurrentPeriodUnDepreciationAmount;
    }

    /**
     * @return 災害特別償却又は再評価損（米（）欄（24の金額のうち同欄の金額を除く）
     */
    public BigDecimal getByElseUnDepreciationAmount() {
        // Returns byElseUnDepreciationAmount, declared as 災害特別償却又は再評価損.
        return byElseUnDepreciationAmount;
    }

    /**
     * @param byElseUnDepreciationAmount 設定する 災害特別償却又は再評価損（米（）欄（24の金額のうち同欄の金額を除く）
     */
    public void setByElseUnDepreciationAmount(BigDecimal byElseUnDepreciationAmount) {
        this.byElseUnDepreciationAmount = byElseUnDepreciationAmount;
    }

    /**
     * @return 中小企業者等の法人税額の計算の基礎となる法人税額からの税額控除の金額(
     */
    public BigDecimal getReUnDepreciationAmount() {
        // Returns reUnDepreciationAmount, declared as 計(48+49+50) although its getter label
        // describes a 税額控除 amount.
        return reUnDepreciationAmount;
    }

    /**
     * @param reUnDepreciationAmount 中小企業者等の法人税額の計算の基礎となる法人税額からの税額控除の金額(
     */
    public void setReUnDepreciationAmount(BigDecimal reUnDepreciationAmount) {
        // Like every other setter here, stores the value as given, with no validation.
        this.reUnDepreciationAmount = reUnDepreciationAmount;
    }

}
