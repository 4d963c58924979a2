package jp.co.zaltefen.trans2.fa.model.util;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産の設定値(fa.properties)に従った設定値を保持する
 */
public class FaConfig extends TransferBase {

	/** simulation使用 */
	protected boolean useSimulation = false;

	/** 申告用処理用端数処理方法*/
	protected FractionMethod declarationFractionMethod = null;

	/** 伝票管理リンクします(計算残)*/
	protected boolean isSlipManagement1Link = false;

	/** 伝票管理リンクします(除票)*/
	protected boolean isSlipManagement2Link = false;

	/** 伝票管理リンクします(振替)*/
	protected boolean isSlipManagement3Link = false;

	/** 各項目の端数処理方法 */
	protected FractionMethod fractionMethod = null;

	/** 残存価額 の端数処理方法 */
	protected FractionMethod salvageAmountFractionMethod = null;

	/** 償却限度額の端数処理方法 */
	protected FractionMethod depreciationLimitFractionMethod = null;

	/** 5年内償却の端数処理方法 */
	protected FractionMethod fiveYearsDepreciationFractionMethod = null;
	
	/** 属性保証額 の端数処理方法 */
	protected FractionMethod assureCostFractionMethod = null;

	/** 資産管理区分 所有資産＝リース資産を連動して登録します。 */
	protected boolean ownerLink = false;

	/** 月次償却調整額をする */
	protected boolean monthlyDepreciationAjustment = false;
	
	/** 償却日を使用する */
	protected boolean isDeprDate = false;
	
	/** 取得価額訂正をする */
	protected boolean isModSyutokuCost = false;

	/**
	 * simulationを使用することを返す
	 * @return true:使用する
	 */
	public boolean isUseSimulation() {
		// Until a setter runs, every flag is false and every fraction method is null.
		return useSimulation;
	}

	/**
	 * simulationを使用することを設定する
	 * @param useSimulation true:使用する
	 */
	public void setUseSimulation(boolean useSimulation) {
		this.useSimulation = useSimulation;
	}

	/**
	 * 申告用処理用端数処理方法を返す
	 * @return declarationFractionMethod 申告用処理用端数処理方法
	 */
	public FractionMethod getDeclarationFractionMethod() {
		// Null when trans.declaration.valueAmount.fractionmethod holds anything other than empty,
		// ceiling, truncate or round. FaConfigManagerImpl matches these case-sensitively.
		return declarationFractionMethod;
	}

	/**
	 * 申告用処理用端数処理方法を設定する
	 * @param declarationFractionMethod 申告用処理用端数処理方法
	 */
	public void setDeclarationFractionMethod(
		FractionMethod declarationFractionMethod) {
		// Null is accepted; no check is made.
		this.declarationFractionMethod = declarationFractionMethod;
	}

	/**
	 * 伝票管理リンクします(計算残)を返す
	 * @return isSlipManagement1Link 伝票管理リンクします(計算残)
	 */
	public boolean isSlipManagement1Link() {
		return isSlipManagement1Link;
	}

	/**
	 * 伝票管理リンクします(計算残)を設定する
	 * @param isSlipManagement1Link 伝票管理リンクします(計算残)
	 */
	public void setSlipManagement1Link(boolean isSlipManagement1Link) {
		this.isSlipManagement1Link = isSlipManagement1Link;
	}

	/**
	 * 伝票管理リンクします(除票)を返す
	 * @return isSlipManagement2Link 伝票管理リンクします(除票)
	 */
	public boolean isSlipManagement2Link() {
		return isSlipManagement2Link;
	}

	/**
	 * 伝票管理リンクします(除票)を設定する
	 * @param isSlipManagement2Link 伝票管理リンクします(除票)
	 */
	public void setSlipManagement2Link(boolean isSlipManagement2Link) {
		this.isSlipManagement2Link = isSlipManagement2Link;
	}

	/**
	 * 伝票管理リンクします(振替)を返す
	 * @return isSlipManagement3Link 伝票管理リンクします(振替)
	 */
	public boolean isSlipManagement3Link() {
		return isSlipManagement3Link;
	}

	/**
	 * 伝票管理リンクします(振替)を設定する
	 * @param isSlipManagement3Link 伝票管理リンクします(振替)
	 */
	public void setSlipManagement3Link(boolean isSlipManagement3Link) {
		this.isSlipManagement3Link = isSlipManagement3Link;
	}

	/**
	 * 伝票単位管理をするかを返す
	 * @return (isSlipManagement1Link || isSlipManagement2Link || isSlipManagement3Link) true伝票管理する
	 */
	public boolean isSlipManagementLink() {
		// True if any one of the three slip links is on; false only when all three are off.
		return (isSlipManagement1Link() || isSlipManagement2Link() || isSlipManagement3Link());
	}

	/**
	 * 属性保証額の端数処理方法を返す
	 * @return assureCostFractionMethod
	 */
	public FractionMethod getAssureCostFractionMethod() {
		// Null until set; FaConfigManagerImpl fills it from trans.assurecost.fractionmethod.
		return assureCostFractionMethod;
	}

	/**
	 * 属性保証額の端数処理方法を設定する
	 * @param assureCostFractionMethod 属性保証額の端数処理方法
	 */
	public void setAssureCostFractionMethod(
		FractionMethod assureCostFractionMethod) {
		this.assureCostFractionMethod = assureCostFractionMethod;
	}

	/**
	 * 償却限度額の端数処理方法を返す
	 * @return depreciationLimitFractionMethod 償却限度額の端数処理方法
	 */
	public FractionMethod getDepreciationLimitFractionMethod() {
		// Null until set; FaConfigManagerImpl reads it from
		// trans.depreciationlimit.fractionmethod.
		return depreciationLimitFractionMethod;
	}

	/**
	 * 償却限度額の端数処理方法を設定する
	 * @param depreciationLimitFractionMethod 償却限度額の端数処理方法
	 */
	public void setDepreciationLimitFractionMethod(
		FractionMethod depreciationLimitFractionMethod) {
		this.depreciationLimitFractionMethod = depreciationLimitFractionMethod;
	}

	/**
	 * 取得後5年間での償却限度超端数処理方法を返す
	 * @return fiveYearsDepreciationFractionMethod 取得後5年間での償却限度超端数処理方法
	 */
	public FractionMethod getFiveYearsDepreciationFractionMethod() {
		// Null until set; FaConfigManagerImpl reads it from
		// trans.fiveyearsdepreciation.fractionmethod.
		return fiveYearsDepreciationFractionMethod;
	}

	/**
	 * 取得後5年間での償却限度超端数処理方法を設定する
	 * @param fiveYearsDepreciationFractionMethod 取得後5年間での償却限度超端数処理方法
	 */
	public void setFiveYearsDepreciationFractionMethod(
		FractionMethod fiveYearsDepreciationFractionMethod) {
		this.fiveYearsDepreciationFractionMethod = fiveYearsDepreciationFractionMethod;
	}

	/**
	 * 固定資産の各項目の端数処理方法を返す
	 * @return fractionMethod 固定資産の各項目の端数処理方法
	 */
	public FractionMethod getFractionMethod() {
		// Null until set; FaConfigManagerImpl reads it from trans.fractionmethod.
		return fractionMethod;
	}

	/**
	 * 固定資産の各項目の端数処理方法を設定する
	 * @param fractionMethod 固定資産の各項目の端数処理方法
	 */
	public void setFractionMethod(FractionMethod fractionMethod) {
		this.fractionMethod = fractionMethod;
	}

	/**
	 * 残存価額の端数処理方法を返す
	 * @return salvageAmountFractionMethod 残存価額の端数処理方法
	 */
	public FractionMethod getSalvageAmountFractionMethod() {
		// Null until set; FaConfigManagerImpl reads it from trans.salvageamount.fractionmethod.
		return salvageAmountFractionMethod;
	}

	/**
	 * 残存価額の端数処理方法を設定する
	 * @param salvageAmountFractionMethod 残存価額の端数処理方法
	 */
	public void setSalvageAmountFractionMethod(
		FractionMethod salvageAmountFractionMethod) {
		this.salvageAmountFractionMethod = salvageAmountFractionMethod;
	}

	/**
	 * 所有資産＝リース資産を連動が「true」、しない場合「false」を返す
	 * @return ownerLink 所有資産＝リース資産を連動
	 */
	public boolean isOwnerLink() {
		// False when trans.ownerLink is absent from fa.properties.
		return ownerLink;
	}

	/**
	 * 所有資産＝リース資産を連動を設定する
	 * @param ownerLink 所有資産＝リース資産を連動
	 */
	public void setOwnerLink(boolean ownerLink) {
		this.ownerLink = ownerLink;
	}

	/**
	 * 月次償却調整額を行うかを返す
	 * @return monthlyDepreciationAjustment
	 */
	public boolean isMonthlyDepreciationAjustment() {
		// False when trans.monthly.depreciation.ajustment is absent from fa.properties.
		return monthlyDepreciationAjustment;
	}

	/**
	 * 月次償却調整額を行うかを設定する
	 * @param monthlyDepreciationAjustment 
	 */
	public void setMonthlyDepreciationAjustment(
		boolean monthlyDepreciationAjustment) {
		this.monthlyDepreciationAjustment = monthlyDepreciationAjustment;
	}

	/**
	 * 償却日を使用するかを返す
	 * @return isDeprDate
	 */
	public boolean isDeprDate() {
		// Read from trans.depreciation.date.visible; false when that key is absent.
		return isDeprDate;
	}
	
	/**
	 * 償却日を使用するかを設定する
	 * @param isDeprDate
	 */
	public void setDeprDate(boolean isDeprDate) {
		this.isDeprDate = isDeprDate;
	}

	/**
	 * 取得価額訂正をするかを返す
	 * @return true:取得価額訂正する
	 */
	public boolean isModSyutokuCost() {
		// Read from trans.FA0010.use.modify.syutoku.cost; false when that key is absent.
		return isModSyutokuCost;
	}

	/**
	 * 取得価額訂正をするかを設定する
	 * @param isModSyutokuCost
	 */
	public void setModSyutokuCost(boolean isModSyutokuCost) {
		this.isModSyutokuCost = isModSyutokuCost;
	}
	
}
