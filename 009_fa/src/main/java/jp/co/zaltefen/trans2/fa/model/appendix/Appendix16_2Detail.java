/*
 * Holds one row of the schedule 16(2) detail sheet for declining-balance assets. It adds asset
 * identity, dates, life and cost, plus the depreciation, guarantee, limit and non-deductible
 * amounts, to LedgerSheetDetail. Every field starts null, and each pair of methods only reads or
 * replaces one field, with no checks and no arithmetic between fields. The caller therefore works
 * out totals, limits and rates, such as the ⑫ normal limit or the (⑫＋⑬) sum, and stores them here.
 * These values stay as stored when the fields they came from change later.
 */
package jp.co.zaltefen.trans2.fa.model.appendix;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 別表第十六(二)明細書 (旧定率法・定率法)
 */
public class Appendix16_2Detail extends LedgerSheetDetail {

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

	/** 計算の基礎となる金額(期首高) */
	protected BigDecimal baseAmount = null;

	/** (②－④)の資産価額の5% */
	protected BigDecimal fivePercentOfBalanceCost = null;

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

	/** 定率法(償却率) ⑩ */
	protected BigDecimal newDepreciationRate = null;

	/** 調整前償却額 */
	protected BigDecimal beforeAdjustmentDepreciationAmount = null;

	/** 保証率 */
	protected BigDecimal fixedPercentageGuaranteeRate = null;

	/** 償却保証額 */
	protected BigDecimal fixedPercentageGuaranteeAmount = null;

	/** 改定取得価額 */
	protected BigDecimal revisedBalanceCost = null;

	/** 改定償却率 */
	protected BigDecimal revisedDepreciationRate = null;

	/** 改定償却額 */
	protected BigDecimal revisedDepreciationAmount = null;

	/** 定率法(増加償却額) */
	protected BigDecimal increaseNewDepreciationAmount = null;

	/** 充当金又は準備金の積立て額 */
	protected BigDecimal sumNewDepreciationAmount = null;

	/** ⑫普通償却限度(⑦，前期からの繰越額，⑪の額のうち最も多い金額) */
	protected BigDecimal normalDepreciationLimitAmount = null;

	/** 租税特別措置法の規定による特別償却 /**適用条項 /**償却費計算規定ページ番号 */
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

	/** 翌期への繰越額（49－50） /**過年度より繰越し額((2)欄の(3)の）に係るもの /**24 繰越し計算別表十六(六)【(6)欄の(3)】も参考 */
	protected BigDecimal accountOverDepreciationAmount = null;

	/** 過年度に係るもの（48の金額のうち通常の償却限度額と特別償却限度額）の合計額を超える金額） */
	protected BigDecimal byAccountUnDepreciationAmount = null;

	/** 割増償却額 */
	protected BigDecimal byAdvancedDepreciationAmount = null;

	/** 損金不算入額計 */
	protected BigDecimal sumOverDepreciationAmount = null;

	/** 特別償却不足額 */
	protected BigDecimal specialUnDepreciationAmount = null;

	/** 中小企業者等の法人税額の計算の基礎となる法人税額からの税額控除 /**超える金額（⑭〜19) */
	protected BigDecimal truncateUnDepreciationAmount = null;

	/** その〜27) */
	protected BigDecimal sumUnDepreciationAmount = null;

	/** 災害特別償却又は再評価損 */
	protected BigDecimal byElseUnDepreciationAmount = null;

	/** 当期特別経理した償却又は評価損 */
	protected BigDecimal byCurrentPeriodUnDepreciationAmount = null;

	/** 計(48+49+50)（(1)は本支店合算である場合）「当期申告分」 */
	protected BigDecimal reUnDepreciationAmount = null;

	/**
	 * @return 資産種類コード
	 */
	public String getAssetKindCode() {
		// Returns null until setAssetKindCode is called; the same holds for every getter here,
		// since all fields start null.
		return assetKindCode;
	}

	/**
	 * @param assetKindCode 資産種類コード
	 */
	public void setAssetKindCode(String assetKindCode) {
		// Stores the value as given, null included, so a setter can also clear a field.
		this.assetKindCode = assetKindCode;
	}

	/**
	 * @return 資産種類名称
	 */
	public String getAssetKindName() {
		// The name of the asset kind is kept apart from the code, and the class never fills one
		// from the other.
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
		// The construction/use code and its name are separate fields; setting the code does not
		// look up or change constructionName.
		return constructionCode;
	}

	/**
	 * @param constructionCode 構造・用途コード
	 */
	public void setConstructionCode(String constructionCode) {
		// Accepts null or any text, with no format check on the code.
		this.constructionCode = constructionCode;
	}

	/**
	 * @return 構造・用途名称
	 */
	public String getConstructionName() {
		return constructionName;
	}

	/**
	 * @param constructionName 構造・用途名称
	 */
	public void setConstructionName(String constructionName) {
		this.constructionName = constructionName;
	}

	/**
	 * @return 細目（名称）
	 */
	public String getAssetName() {
		// The name of the detail line item; like the other text fields, it is kept without
		// trimming or length checks.
		return assetName;
	}

	/**
	 * @param assetName 細目（名称）
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return 取得年月日
	 */
	public Date getAcquiredDate() {
		// May be null when no acquisition date was set.
		return acquiredDate;
	}

	/**
	 * @param acquiredDate 取得年月日
	 */
	public void setAcquiredDate(Date acquiredDate) {
		// Keeps the caller's Date object itself, not a copy, so changing that object afterwards
		// changes the acquisition date read here.
		this.acquiredDate = acquiredDate;
	}

	/**
	 * @return 事業供用年月
	 */
	public Date getDeclaredDate() {
		return declaredDate;
	}

	/**
	 * @param declaredDate 事業供用年月
	 */
	public void setDeclaredDate(Date declaredDate) {
		// As with setAcquiredDate, the Date reference is stored, so later changes to the caller's
		// object show through getDeclaredDate.
		this.declaredDate = declaredDate;
	}

	/**
	 * @return 耐用年数
	 */
	public BigDecimal getEstimatedLife() {
		// The life is a BigDecimal, so a fractional value is kept as stored.
		return estimatedLife;
	}

	/**
	 * @param estimatedLife 耐用年数
	 */
	public void setEstimatedLife(BigDecimal estimatedLife) {
		this.estimatedLife = estimatedLife;
	}

	/**
	 * @return ①取得価額
	 */
	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * @param cost ①取得価額
	 */
	public void setCost(BigDecimal cost) {
		// BigDecimal is immutable, so storing the reference is enough to keep the amount fixed.
		this.cost = cost;
	}

	/**
	 * @return 支出した割増償却額の合計額
	 */
	public BigDecimal getAdvancedDepreciationCost() {
		// The total premium depreciation is stored independently of advancedDepreciationNowAmount.
		return advancedDepreciationCost;
	}

	/**
	 * @param advancedDepreciationCost 支出した割増償却額の合計額
	 */
	public void setAdvancedDepreciationCost(BigDecimal advancedDepreciationCost) {
		this.advancedDepreciationCost = advancedDepreciationCost;
	}

	/**
	 * @return ②差引取得価額(帳簿価額の最高盛額)
	 */
	public BigDecimal getBalanceCost() {
		return balanceCost;
	}

	/**
	 * @param balanceCost ②差引取得価額(帳簿価額の最高盛額)
	 */
	public void setBalanceCost(BigDecimal balanceCost) {
		// ②, the reduced acquisition cost, is not derived here from cost and
		// advancedDepreciationCost; the caller stores it.
		this.balanceCost = balanceCost;
	}

	/**
	 * @return 本年中の償却の額で各事業年度の所得の金額の計算上償却費として損金経理をした金額(帳簿価額)
	 */
	public BigDecimal getNowAmount() {
		return nowAmount;
	}

	/**
	 * @param nowAmount 本年中の償却の額で各事業年度の所得の金額の計算上償却費として損金経理をした金額(帳簿価額)
	 */
	public void setNowAmount(BigDecimal nowAmount) {
		// The book-value amount of the year's depreciation charged as expense; no relation to
		// depreciationAmount is enforced.
		this.nowAmount = nowAmount;
	}

	/**
	 * @return 支出した割増償却額の合計額(帳簿価額)
	 */
	public BigDecimal getAdvancedDepreciationNowAmount() {
		return advancedDepreciationNowAmount;
	}

	/**
	 * @param advancedDepreciationNowAmount 支出した割増償却額の合計額(帳簿価額)
	 */
	public void setAdvancedDepreciationNowAmount(BigDecimal advancedDepreciationNowAmount) {
		// The book-value counterpart of advancedDepreciationCost; the two are not linked.
		this.advancedDepreciationNowAmount = advancedDepreciationNowAmount;
	}

	/**
	 * @return 割増償却額
	 */
	public BigDecimal getAdvancedDepreciationAmount() {
		return advancedDepreciationAmount;
	}

	/**
	 * @param advancedDepreciationAmount 割増償却額
	 */
	public void setAdvancedDepreciationAmount(BigDecimal advancedDepreciationAmount) {
		this.advancedDepreciationAmount = advancedDepreciationAmount;
	}

	/**
	 * @return ②差引取得価額
	 */
	public BigDecimal getBalanceNowAmount() {
		// Labelled ② like balanceCost but stored separately, so setting one leaves the other
		// unchanged.
		return balanceNowAmount;
	}

	/**
	 * @param balanceNowAmount ②差引取得価額
	 */
	public void setBalanceNowAmount(BigDecimal balanceNowAmount) {
		this.balanceNowAmount = balanceNowAmount;
	}

	/**
	 * @return 損金経理額(減価償却)
	 */
	public BigDecimal getDepreciationAmount() {
		return depreciationAmount;
	}

	/**
	 * @param depreciationAmount 損金経理額(減価償却)
	 */
	public void setDepreciationAmount(BigDecimal depreciationAmount) {
		// Set independently of accountDepreciationAmount, which also carries a 損金経理額 label.
		this.depreciationAmount = depreciationAmount;
	}

	/**
	 * @return 償却超過額
	 */
	public BigDecimal getOverDepreciationAmount() {
		// The value is read back unchanged, including its sign and scale.
		return overDepreciationAmount;
	}

	/**
	 * @param overDepreciationAmount 償却超過額
	 */
	public void setOverDepreciationAmount(BigDecimal overDepreciationAmount) {
		// The excess depreciation is stored as given, and a negative or zero value is accepted
		// unchanged.
		this.overDepreciationAmount = overDepreciationAmount;
	}

	/**
	 * @return ③期首帳簿価額
	 */
	public BigDecimal getBeginAmount() {
		return beginAmount;
	}

	/**
	 * @param beginAmount ③期首帳簿価額
	 */
	public void setBeginAmount(BigDecimal beginAmount) {
		// ③ is the opening book value; the class does not check it against balanceCost or cost.
		this.beginAmount = beginAmount;
	}

	/**
	 * @return 計算の基礎となる金額(期首高)
	 */
	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	/**
	 * @param baseAmount 計算の基礎となる金額(期首高)
	 */
	public void setBaseAmount(BigDecimal baseAmount) {
		// The base amount at period start; a null here stays null, and no default of zero is
		// applied.
		this.baseAmount = baseAmount;
	}

	/**
	 * @return (②－④)の資産価額の5%
	 */
	public BigDecimal getFivePercentOfBalanceCost() {
		return fivePercentOfBalanceCost;
	}

	/**
	 * @param fivePercentOfBalanceCost (②－④)の資産価額の5%
	 */
	public void setFivePercentOfBalanceCost(BigDecimal fivePercentOfBalanceCost) {
		// Stored as given rather than computed: for a ② less ④ of 1,000,000, the caller would
		// store 50,000.
		this.fivePercentOfBalanceCost = fivePercentOfBalanceCost;
	}

	/**
	 * @return 旧定額法(償却率) ⑥
	 */
	public BigDecimal getOldDepreciationRate() {
		// Returns the stored old-method rate; callers must handle null, since there is no zero
		// default.
		return oldDepreciationRate;
	}

	/**
	 * @param oldDepreciationRate 旧定額法(償却率) ⑥
	 */
	public void setOldDepreciationRate(BigDecimal oldDepreciationRate) {
		// Rate ⑥ of the old straight-line method, kept at whatever scale the caller's BigDecimal
		// has.
		this.oldDepreciationRate = oldDepreciationRate;
	}

	/**
	 * @return 旧定額法(償却額) ⑦
	 */
	public BigDecimal getCalculatedOldDepreciationAmount() {
		return calculatedOldDepreciationAmount;
	}

	/**
	 * @param calculatedOldDepreciationAmount 旧定額法(償却額) ⑦
	 */
	public void setCalculatedOldDepreciationAmount(BigDecimal calculatedOldDepreciationAmount) {
		// ⑦, the old method's depreciation amount, is not multiplied out from a rate here; the
		// caller sets it.
		this.calculatedOldDepreciationAmount = calculatedOldDepreciationAmount;
	}

	/**
	 * @return 旧定額法(増加償却額)
	 */
	public BigDecimal getIncreaseOldDepreciationAmount() {
		return increaseOldDepreciationAmount;
	}

	/**
	 * @param increaseOldDepreciationAmount 旧定額法(増加償却額)
	 */
	public void setIncreaseOldDepreciationAmount(BigDecimal increaseOldDepreciationAmount) {
		// The increased depreciation under the old method, stored as given.
		this.increaseOldDepreciationAmount = increaseOldDepreciationAmount;
	}

	/**
	 * @return 償却保証額
	 */
	public BigDecimal getSumOldDepreciationAmount() {
		return sumOldDepreciationAmount;
	}

	/**
	 * @param sumOldDepreciationAmount 償却保証額
	 */
	public void setSumOldDepreciationAmount(BigDecimal sumOldDepreciationAmount) {
		// Shares the label 償却保証額 with fixedPercentageGuaranteeAmount, but the two fields are set
		// and read separately.
		this.sumOldDepreciationAmount = sumOldDepreciationAmount;
	}

	/**
	 * @return 償却保証額(定率法5%以下である場合における⑦の償却額)
	 */
	public BigDecimal getCalculatedOldDepreciationAmountUnderFivePercent() {
		return calculatedOldDepreciationAmountUnderFivePercent;
	}

	/**
	 * @param calculatedOldDepreciationAmountUnderFivePercent 償却保証額(定率法5%以下である場合における⑦の償却額)
	 */
	public void setCalculatedOldDepreciationAmountUnderFivePercent(BigDecimal calculatedOldDepreciationAmountUnderFivePercent) {
		// The ⑦ amount for the case at or under 5%, held apart from
		// calculatedOldDepreciationAmount.
		this.calculatedOldDepreciationAmountUnderFivePercent = calculatedOldDepreciationAmountUnderFivePercent;
	}

	/**
	 * @return 定率法(償却率) ⑩
	 */
	public BigDecimal getNewDepreciationRate() {
		return newDepreciationRate;
	}

	/**
	 * @param newDepreciationRate 定率法(償却率) ⑩
	 */
	public void setNewDepreciationRate(BigDecimal newDepreciationRate) {
		// Rate ⑩ of the declining-balance method, stored as passed in.
		this.newDepreciationRate = newDepreciationRate;
	}

	/**
	 * @return 調整前償却額
	 */
	public BigDecimal getBeforeAdjustmentDepreciationAmount() {
		return beforeAdjustmentDepreciationAmount;
	}

	/**
	 * @param beforeAdjustmentDepreciationAmount 調整前償却額
	 */
	public void setBeforeAdjustmentDepreciationAmount(BigDecimal beforeAdjustmentDepreciationAmount) {
		// The depreciation before adjustment; nothing here compares it with
		// fixedPercentageGuaranteeAmount or picks the revised amount.
		this.beforeAdjustmentDepreciationAmount = beforeAdjustmentDepreciationAmount;
	}

	/**
	 * @return 保証率
	 */
	public BigDecimal getFixedPercentageGuaranteeRate() {
		return fixedPercentageGuaranteeRate;
	}

	/**
	 * @param fixedPercentageGuaranteeRate 保証率
	 */
	public void setFixedPercentageGuaranteeRate(BigDecimal fixedPercentageGuaranteeRate) {
		// The guarantee rate, stored with the scale that the caller's BigDecimal carries.
		this.fixedPercentageGuaranteeRate = fixedPercentageGuaranteeRate;
	}

	/**
	 * @return 償却保証額
	 */
	public BigDecimal getFixedPercentageGuaranteeAmount() {
		return fixedPercentageGuaranteeAmount;
	}

	/**
	 * @param fixedPercentageGuaranteeAmount 償却保証額
	 */
	public void setFixedPercentageGuaranteeAmount(BigDecimal fixedPercentageGuaranteeAmount) {
		// Not computed here from balanceCost and fixedPercentageGuaranteeRate.
		this.fixedPercentageGuaranteeAmount = fixedPercentageGuaranteeAmount;
	}

	/**
	 * @return 改定取得価額
	 */
	public BigDecimal getRevisedBalanceCost() {
		return revisedBalanceCost;
	}

	/**
	 * @param revisedBalanceCost 改定取得価額
	 */
	public void setRevisedBalanceCost(BigDecimal revisedBalanceCost) {
		// The revised acquisition cost is stored only when the caller sets it, and is null
		// otherwise.
		this.revisedBalanceCost = revisedBalanceCost;
	}

	/**
	 * @return 改定償却率
	 */
	public BigDecimal getRevisedDepreciationRate() {
		return revisedDepreciationRate;
	}

	/**
	 * @param revisedDepreciationRate 改定償却率
	 */
	public void setRevisedDepreciationRate(BigDecimal revisedDepreciationRate) {
		// The revised rate is stored as given, and both zero and null are accepted.
		this.revisedDepreciationRate = revisedDepreciationRate;
	}

	/**
	 * @return 改定償却額
	 */
	public BigDecimal getRevisedDepreciationAmount() {
		return revisedDepreciationAmount;
	}

	/**
	 * @param revisedDepreciationAmount 改定償却額
	 */
	public void setRevisedDepreciationAmount(BigDecimal revisedDepreciationAmount) {
		// The revised depreciation amount is not derived here from revisedBalanceCost times
		// revisedDepreciationRate.
		this.revisedDepreciationAmount = revisedDepreciationAmount;
	}

	/**
	 * @return 定率法(増加償却額)
	 */
	public BigDecimal getIncreaseNewDepreciationAmount() {
		return increaseNewDepreciationAmount;
	}

	/**
	 * @param increaseNewDepreciationAmount 定率法(増加償却額)
	 */
	public void setIncreaseNewDepreciationAmount(BigDecimal increaseNewDepreciationAmount) {
		// The increased depreciation under the declining-balance method, kept apart from the
		// old-method increase field.
		this.increaseNewDepreciationAmount = increaseNewDepreciationAmount;
	}

	/**
	 * @return 充当金又は準備金の積立て額
	 */
	public BigDecimal getSumNewDepreciationAmount() {
		return sumNewDepreciationAmount;
	}

	/**
	 * @param sumNewDepreciationAmount 充当金又は準備金の積立て額
	 */
	public void setSumNewDepreciationAmount(BigDecimal sumNewDepreciationAmount) {
		// The reserve amount, stored without reference to increaseNewDepreciationAmount.
		this.sumNewDepreciationAmount = sumNewDepreciationAmount;
	}

	/**
	 * @return ⑫普通償却限度(⑦，前期からの繰越額，⑪の額のうち最も多い金額)
	 */
	public BigDecimal getNormalDepreciationLimitAmount() {
		return normalDepreciationLimitAmount;
	}

	/**
	 * @param normalDepreciationLimitAmount ⑫普通償却限度(⑦，前期からの繰越額，⑪の額のうち最も多い金額)
	 */
	public void setNormalDepreciationLimitAmount(BigDecimal normalDepreciationLimitAmount) {
		// The label describes ⑫ as the largest of ⑦, the carryover and ⑪, but the class takes
		// whatever is passed, so the caller must pick the maximum.
		this.normalDepreciationLimitAmount = normalDepreciationLimitAmount;
	}

	/**
	 * @return 租税特別措置法の規定による特別償却 /**適用条項 /**償却費計算規定ページ番号
	 */
	public String getTaxSpecialRemark() {
		return taxSpecialRemark;
	}

	/**
	 * @param taxSpecialRemark 租税特別措置法の規定による特別償却 /**適用条項 /**償却費計算規定ページ番号
	 */
	public void setTaxSpecialRemark(String taxSpecialRemark) {
		// A String among the amount fields; the provision, clause and page text share this one
		// field.
		this.taxSpecialRemark = taxSpecialRemark;
	}

	/**
	 * @return 特別償却限度額(1 通常)外
	 */
	public BigDecimal getSpecialDepreciationLimitAmount() {
		return specialDepreciationLimitAmount;
	}

	/**
	 * @param specialDepreciationLimitAmount 特別償却限度額(1 通常)外
	 */
	public void setSpecialDepreciationLimitAmount(BigDecimal specialDepreciationLimitAmount) {
		// The special depreciation limit, set independently of overSpecialDepreciationAmount.
		this.specialDepreciationLimitAmount = specialDepreciationLimitAmount;
	}

	/**
	 * @return 特別償却限度(前期からの繰越額)内
	 */
	public BigDecimal getOverSpecialDepreciationAmount() {
		// The carryover-related limit amount, independent of specialDepreciationLimitAmount.
		return overSpecialDepreciationAmount;
	}

	/**
	 * @param overSpecialDepreciationAmount 特別償却限度(前期からの繰越額)内
	 */
	public void setOverSpecialDepreciationAmount(BigDecimal overSpecialDepreciationAmount) {
		this.overSpecialDepreciationAmount = overSpecialDepreciationAmount;
	}

	/**
	 * @return 計(⑫＋⑬)(49)
	 */
	public BigDecimal getSumDepreciationLimitAmount() {
		return sumDepreciationLimitAmount;
	}

	/**
	 * @param sumDepreciationLimitAmount 計(⑫＋⑬)(49)
	 */
	public void setSumDepreciationLimitAmount(BigDecimal sumDepreciationLimitAmount) {
		// (⑫＋⑬) is not summed here: with ⑫ at 120,000 and ⑬ at 30,000, the caller stores 150,000,
		// and later changes to normalDepreciationLimitAmount leave this total as it was.
		this.sumDepreciationLimitAmount = sumDepreciationLimitAmount;
	}

	/**
	 * @return 損金経理額
	 */
	public BigDecimal getAccountDepreciationAmount() {
		return accountDepreciationAmount;
	}

	/**
	 * @param accountDepreciationAmount 損金経理額
	 */
	public void setAccountDepreciationAmount(BigDecimal accountDepreciationAmount) {
		// The expense-charged amount, a separate field from depreciationAmount even though both
		// carry the label 損金経理額.
		this.accountDepreciationAmount = accountDepreciationAmount;
	}

	/**
	 * @return 損金不算入額(49ー50)
	 */
	public BigDecimal getAccountUnDepreciationAmount() {
		return accountUnDepreciationAmount;
	}

	/**
	 * @param accountUnDepreciationAmount 損金不算入額(49ー50)
	 */
	public void setAccountUnDepreciationAmount(BigDecimal accountUnDepreciationAmount) {
		// The label says (49ー50), but the difference is not taken here; the caller stores it, so
		// it is not kept in step with sumDepreciationLimitAmount.
		this.accountUnDepreciationAmount = accountUnDepreciationAmount;
	}

	/**
	 * @return 翌期への繰越額（49－50） /**過年度より繰越し額((2)欄の(3)の）に係るもの /**24 繰越し計算別表十六(六)【(6)欄の(3)】も参考
	 */
	public BigDecimal getAccountOverDepreciationAmount() {
		return accountOverDepreciationAmount;
	}

	/**
	 * @param accountOverDepreciationAmount 翌期への繰越額（49－50） /**過年度より繰越し額((2)欄の(3)の）に係るもの /**24 繰越し計算別表十六(六)【(6)欄の(3)】も参考
	 */
	public void setAccountOverDepreciationAmount(BigDecimal accountOverDepreciationAmount) {
		// The carryover to the next period, stored as given without reference to
		// accountUnDepreciationAmount.
		this.accountOverDepreciationAmount = accountOverDepreciationAmount;
	}

	/**
	 * @return 過年度に係るもの（48の金額のうち通常の償却限度額と特別償却限度額）の合計額を超える金額）
	 */
	public BigDecimal getByAccountUnDepreciationAmount() {
		return byAccountUnDepreciationAmount;
	}

	/**
	 * @param byAccountUnDepreciationAmount 過年度に係るもの（48の金額のうち通常の償却限度額と特別償却限度額）の合計額を超える金額）
	 */
	public void setByAccountUnDepreciationAmount(BigDecimal byAccountUnDepreciationAmount) {
		// The portion tied to earlier periods, stored as passed, with no check against the limits
		// held above.
		this.byAccountUnDepreciationAmount = byAccountUnDepreciationAmount;
	}

	/**
	 * @return 割増償却額
	 */
	public BigDecimal getByAdvancedDepreciationAmount() {
		return byAdvancedDepreciationAmount;
	}

	/**
	 * @param byAdvancedDepreciationAmount 割増償却額
	 */
	public void setByAdvancedDepreciationAmount(BigDecimal byAdvancedDepreciationAmount) {
		// Shares the label 割増償却額 with advancedDepreciationAmount, but the two fields are
		// independent.
		this.byAdvancedDepreciationAmount = byAdvancedDepreciationAmount;
	}

	/**
	 * @return 損金不算入額計
	 */
	public BigDecimal getSumOverDepreciationAmount() {
		return sumOverDepreciationAmount;
	}

	/**
	 * @param sumOverDepreciationAmount 損金不算入額計
	 */
	public void setSumOverDepreciationAmount(BigDecimal sumOverDepreciationAmount) {
		// The total non-deductible amount is not added up here from its parts; the caller supplies
		// the sum.
		this.sumOverDepreciationAmount = sumOverDepreciationAmount;
	}

	/**
	 * @return 特別償却不足額
	 */
	public BigDecimal getSpecialUnDepreciationAmount() {
		return specialUnDepreciationAmount;
	}

	/**
	 * @param specialUnDepreciationAmount 特別償却不足額
	 */
	public void setSpecialUnDepreciationAmount(BigDecimal specialUnDepreciationAmount) {
		// The special depreciation shortfall, stored as given; a null stays null.
		this.specialUnDepreciationAmount = specialUnDepreciationAmount;
	}

	/**
	 * @return 中小企業者等の法人税額の計算の基礎となる法人税額からの税額控除 /**超える金額（⑭〜19)
	 */
	public BigDecimal getTruncateUnDepreciationAmount() {
		return truncateUnDepreciationAmount;
	}

	/**
	 * @param truncateUnDepreciationAmount 中小企業者等の法人税額の計算の基礎となる法人税額からの税額控除 /**超える金額（⑭〜19)
	 */
	public void setTruncateUnDepreciationAmount(BigDecimal truncateUnDepreciationAmount) {
		// Stored as passed; the class neither bounds nor rounds the value.
		this.truncateUnDepreciationAmount = truncateUnDepreciationAmount;
	}

	/**
	 * @return その〜27)
	 */
	public BigDecimal getSumUnDepreciationAmount() {
		return sumUnDepreciationAmount;
	}

	/**
	 * @param sumUnDepreciationAmount その〜27)
	 */
	public void setSumUnDepreciationAmount(BigDecimal sumUnDepreciationAmount) {
		// A total set by the caller; nothing recomputes it when the fields it covers change.
		this.sumUnDepreciationAmount = sumUnDepreciationAmount;
	}

	/**
	 * @return 災害特別償却又は再評価損
	 */
	public BigDecimal getByElseUnDepreciationAmount() {
		return byElseUnDepreciationAmount;
	}

	/**
	 * @param byElseUnDepreciationAmount 災害特別償却又は再評価損
	 */
	public void setByElseUnDepreciationAmount(BigDecimal byElseUnDepreciationAmount) {
		// The disaster special depreciation or revaluation loss, kept apart from
		// byCurrentPeriodUnDepreciationAmount.
		this.byElseUnDepreciationAmount = byElseUnDepreciationAmount;
	}

	/**
	 * @return 当期特別経理した償却又は評価損
	 */
	public BigDecimal getByCurrentPeriodUnDepreciationAmount() {
		return byCurrentPeriodUnDepreciationAmount;
	}

	/**
	 * @param byCurrentPeriodUnDepreciationAmount 当期特別経理した償却又は評価損
	 */
	public void setByCurrentPeriodUnDepreciationAmount(BigDecimal byCurrentPeriodUnDepreciationAmount) {
		// The current-period special accounting amount, stored without checks.
		this.byCurrentPeriodUnDepreciationAmount = byCurrentPeriodUnDepreciationAmount;
	}

	/**
	 * @return 計(48+49+50)（(1)は本支店合算である場合）「当期申告分」
	 */
	public BigDecimal getReUnDepreciationAmount() {
		// Returns the stored total, which may be stale if its parts were changed after it was set.
		return reUnDepreciationAmount;
	}

	/**
	 * @param reUnDepreciationAmount 計(48+49+50)（(1)は本支店合算である場合）「当期申告分」
	 */
	public void setReUnDepreciationAmount(BigDecimal reUnDepreciationAmount) {
		// The label says 計(48+49+50), but the caller enters the sum, and it is not refreshed here.
		this.reUnDepreciationAmount = reUnDepreciationAmount;
	}
}
