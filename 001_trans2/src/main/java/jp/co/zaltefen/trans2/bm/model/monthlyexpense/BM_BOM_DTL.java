package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 船舶燃料管理：燃料月別被帳データ ヘッダ部
 */
public class BM_BOM_DTL extends TransferBase implements Cloneable {

	/** 会社コード */
	public String companyCode;

	/** 日付 */
	public String denDate;

	/** 作成日 */
	public Date slipDate;

	/** データ変更区分（システム保持用） */
	public int updateKbn;

	/** 部門コード */
	public String depCode;

	/** 船コード */
	public String vesselCode;

	/** 油種区分 */
	public String oilTypeKbn;

	/** 伝票番号 */
	public String denNo;

	/** 先月未BOM */
	public BigDecimal beforeBom;

	/** 月末BOM */
	public BigDecimal bom;

	/** BomChange、その前の先月未BOMと月末BOMの差分数量 */
	public BigDecimal consumption;

	/** BomChange、その前の先月未BOMと月末BOMの差分金額 */
	public BigDecimal cost;

	/** 燃料費用 */
	public BigDecimal fuelExpense;

	/** 登録日時 */
	public Date inpDate;

	/** 更新日時 */
	public Date updDate;

	/** プログラムID */
	public String prgId;

	/** ユーザID */
	public String usrId;

	/** 部門情報 */
	public Department department;

	/** 船情報 */
	public Vessel vessel;

	/** 油種情報 */
	public OilType oilType;

	/** 通貨コード */
	protected String currencyCode = null;

	/** レート */
	public BigDecimal rate;

	/** 少数桁数 */
	protected int decimalPoint = 0;

	/** 燃料費用（キー制御用） */
	public BigDecimal keyFuelExpense;

	/** 最終日 */
	public Date endDate;

	/** カウント（伝票枚数のカウント用） */
	protected int count = 0;

	/** 船舶マスタ情報 */
	protected BMFuelControl bmCtrl = null;

	/** 期間用 */
	protected Date slipDateFrom = null;

	/** 期間用 */
	protected Date slipDateTo = null;

	/** 数量 */
	public BigDecimal suryo;

	/** 燃料前回供給分 */
	public BigDecimal lastSupply;

	/** 燃料当期供給分 */
	public BigDecimal touSupply;

	/** 再計上日付（前月分） */
	public Date slipRevDate;

	/** 再計上伝票番号（前月分） */
	public String denRevNo;

	/** 在庫根底(建値) */
	public BigDecimal stockExpense;

	/** 在庫根底（建値、キー制御用） */
	public BigDecimal keyStockExpense;

	/**
	 * @see jp.co.zaltefen.trans.common.dt.TransferBase#clone()
	 */
	@Override
	public BM_BOM_DTL clone() {
		try {
			// Whatever copying TransferBase.clone does is all the copy gets. This method adds no
			// copying of its own, so a field that needs an independent copy has to be handled
			// here.
			return (BM_BOM_DTL) super.clone();

		} catch (CloneNotSupportedException ex) {
			// CloneNotSupportedException is checked, so it is wrapped in TRuntimeException and
			// callers of clone need no try/catch. Because this class implements Cloneable,
			// Object.clone has no reason to throw it.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * 会社コードの設定
	 * 
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 会社コードの取得
	 * 
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 日付の設定
	 * 
	 * @param denDate
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * 日付の取得
	 * 
	 * @return denDate
	 */
	public String getDenDate() {
		return denDate;
	}

	/**
	 * 作成日の設定
	 * 
	 * @param slipDate 作成日
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * 作成日の取得
	 * 
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * データ変更区分の設定
	 * 
	 * @param updateKbn データ変更区分
	 */
	public void setUpdateKbn(int updateKbn) {
		// An int that defaults to 0 until set, so an unset value cannot be told apart from an
		// explicit 0.
		this.updateKbn = updateKbn;
	}

	/**
	 * データ変更区分の取得
	 * 
	 * @return updateKbn
	 */
	public int getUpdateKbn() {
		return updateKbn;
	}

	/**
	 * 部門コードの設定
	 * 
	 * @param depCode 部門コード
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * 部門コードの取得
	 * 
	 * @return depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * 船コードの設定
	 * 
	 * @param vesselCode 船コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 船コードの取得
	 * 
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * 油種区分の設定
	 * 
	 * @param oilTypeKbn 油種区分
	 */
	public void setOilTypeKbn(String oilTypeKbn) {
		this.oilTypeKbn = oilTypeKbn;
	}

	/**
	 * 油種区分の取得
	 * 
	 * @return oilTypeKbn
	 */
	public String getOilTypeKbn() {
		return oilTypeKbn;
	}

	/**
	 * 伝票番号の設定
	 * 
	 * @param denNo 伝票番号
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * 伝票番号の取得
	 * 
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * 先月未BOMの設定
	 * 
	 * @param beforeBom 先月未BOM
	 */
	public void setBeforeBom(BigDecimal beforeBom) {
		this.beforeBom = beforeBom;
	}

	/**
	 * 先月未BOMの取得
	 * 
	 * @return beforeBom
	 */
	public BigDecimal getBeforeBom() {
		return beforeBom;
	}

	/**
	 * 月末BOMの設定
	 * 
	 * @param bom 月末BOM
	 */
	public void setBom(BigDecimal bom) {
		this.bom = bom;
	}

	/**
	 * 月末BOM
	 * 
	 * @return bom
	 */
	public BigDecimal getBom() {
		return bom;
	}

	/**
	 * BomChangeの設定
	 * 
	 * @param consumption BomChange
	 */
	public void setConsumption(BigDecimal consumption) {
		// Stored as given. Nothing here derives it from beforeBom and bom, so the caller must keep
		// the three values consistent.
		this.consumption = consumption;
	}

	/**
	 * BomChangeの取得
	 * 
	 * @return consumption
	 */
	public BigDecimal getConsumption() {
		return consumption;
	}

	/**
	 * 金額の設定
	 * 
	 * @param cost 金額
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	/**
	 * 金額の取得
	 * 
	 * @return cost
	 */
	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * 登録日時の設定
	 * 
	 * @param inpDate 登録日時
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * 登録日時の取得
	 * 
	 * @return inpDate
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * 更新日時の設定
	 * 
	 * @param updDate 更新日時
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * 更新日時の取得
	 * 
	 * @return updDate
	 */
	public Date getUpdDate() {
		return updDate;
	}

	/**
	 * プログラムIDの設定
	 * 
	 * @param prgId プログラムID
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * プログラムIDの取得
	 * 
	 * @return prgId
	 */
	public String getPrgId() {
		return prgId;
	}

	/**
	 * ユーザIDの設定
	 * 
	 * @param usrId ユーザID
	 */
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	/**
	 * ユーザIDの取得
	 * 
	 * @return usrId
	 */
	public String getUsrId() {
		return usrId;
	}

	/**
	 * Setterです。
	 * 
	 * @param department 部門
	 */
	public void setDepartment(Department department) {
		// Keeps depCode in step with the department: null clears depCode, otherwise it takes
		// department.getCode(). setDepCode and the public field do not touch department, so the
		// two can diverge. When both are set, call this one last.
		this.department = department;
		if (null == department)
			this.depCode = null;
		else
			this.depCode = department.getCode();
	}

	/**
	 * Getterです。
	 * 
	 * @return department 部門
	 */
	public Department getDepartment() {
		return department;
	}

	/**
	 * Setterです。
	 * 
	 * @param vessel 船
	 */
	public void setVessel(Vessel vessel) {
		this.vessel = vessel;
		// Same rule as setDepartment. Null clears vesselCode, otherwise vessel.getCode()
		// overwrites it. Writing vesselCode alone leaves vessel unchanged.
		if (null == vessel)
			this.vesselCode = null;
		else
			this.vesselCode = vessel.getCode();
	}

	/**
	 * Getterです。
	 * 
	 * @return vessel 船
	 */
	public Vessel getVessel() {
		return vessel;
	}

	/**
	 * Setterです。
	 * 
	 * @param oilType 油種
	 */
	public void setOilType(OilType oilType) {
		this.oilType = oilType;
		// The code here comes from oilType.getOilType(), not getCode. Null clears oilTypeKbn, and
		// setting oilTypeKbn alone leaves oilType unchanged.
		if (null == oilType)
			this.oilTypeKbn = null;
		else
			this.oilTypeKbn = oilType.getOilType();
	}

	/**
	 * Getterです。
	 * 
	 * @return oilType 油種
	 */
	public OilType getOilType() {
		return oilType;
	}

	/**
	 * Setterです。
	 * 
	 * @param fuelExpense 燃料費用
	 */
	public void setFuelExpense(BigDecimal fuelExpense) {
		// Independent of keyFuelExpense. Setting one never changes the other.
		this.fuelExpense = fuelExpense;
	}

	/**
	 * Getterです。
	 * 
	 * @return fuelExpense 燃料費用
	 */
	public BigDecimal getFuelExpense() {
		return fuelExpense;
	}

	/**
	 * 通貨コードの取得
	 * 
	 * @return currencyCode 通貨コード
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * 通貨コードの設定
	 * 
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * rateを設定します。
	 * 
	 * @param rate rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * rateを返します。
	 * 
	 * @return rate
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * 小数点以下桁数を取得します。
	 * 
	 * @return decimalPoint 小数点以下桁数
	 */
	public int getDecimalPoint() {
		return this.decimalPoint;
	}

	/**
	 * 小数点以下桁数を設定します。
	 * 
	 * @param decimalPoint 小数点以下桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		// Stored only. No amount in this class is rounded to this scale here.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 燃料費用のキー制御対応
	 * 
	 * @param keyFuelExpense 燃料費用
	 */
	public void setKeyFuelExpense(BigDecimal keyFuelExpense) {
		this.keyFuelExpense = keyFuelExpense;
	}

	/**
	 * 燃料費用のキー制御対応(取得)
	 * 
	 * @return keyFuelExpense 燃料費用
	 */
	public BigDecimal getKeyFuelExpense() {
		return keyFuelExpense;
	}

	/**
	 * 最終日の設定
	 * 
	 * @param endDate 最終日
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * 最終日の取得
	 * 
	 * @return endDate 最終日
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * カウント数の取得
	 * 
	 * @return count カウント数
	 */
	public int getCount() {
		return count;
	}

	/**
	 * カウント数の設定
	 * 
	 * @param count カウント数
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * 船舶マスタ情報の取得
	 * 
	 * @return bmCtrl 船舶マスタ情報
	 */
	public BMFuelControl getBmCtrl() {
		return bmCtrl;
	}

	/**
	 * 船舶マスタ情報の設定
	 * 
	 * @param bmCtrl 船舶マスタ情報
	 */
	public void setBmCtrl(BMFuelControl bmCtrl) {
		this.bmCtrl = bmCtrl;
	}

	/**
	 * 期間用日付(From)の取得
	 * 
	 * @return slipDateFrom 期間用日付(From)
	 */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/**
	 * 期間用日付(From)の設定
	 * 
	 * @param slipDateFrom 期間用日付(From)
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		// Stored as given. Nothing checks that it is before slipDateTo or that either value is
		// non-null.
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * 期間用日付(To)の取得
	 * 
	 * @return slipDateTo 期間用日付(To)
	 */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/**
	 * 期間用日付(To)の設定
	 * 
	 * @param slipDateTo 期間用日付(To)
	 */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/**
	 * suryoを設定します。
	 * 
	 * @param suryo
	 */
	public void setSuryo(BigDecimal suryo) {
		this.suryo = suryo;
	}

	/**
	 * suryoを返します。
	 * 
	 * @return suryo
	 */
	public BigDecimal getSuryo() {
		return this.suryo;
	}

	/**
	 * lastSupplyを設定します。
	 * 
	 * @param lastSupply
	 */
	public void setLastSupply(BigDecimal lastSupply) {
		this.lastSupply = lastSupply;
	}

	/**
	 * lastSupplyを返します。
	 * 
	 * @return lastSupply
	 */
	public BigDecimal getLastSupply() {
		return this.lastSupply;
	}

	/**
	 * touSupplyを設定します。
	 * 
	 * @param touSupply
	 */
	public void setTouSupply(BigDecimal touSupply) {
		this.touSupply = touSupply;
	}

	/**
	 * touSupplyを返します。
	 * 
	 * @return touSupply
	 */
	public BigDecimal getTouSupply() {
		return this.touSupply;
	}

	/**
	 * 再計上日付(前月分)の設定
	 * 
	 * @param slipRevDate 再計上日付(前月分)
	 */
	public void setDenRevDate(Date slipRevDate) {
		// The accessor pair is named DenRevDate but reads and writes the field slipRevDate.
		// Name-based property mapping sees denRevDate, not slipRevDate.
		this.slipRevDate = slipRevDate;
	}

	/**
	 * 再計上日付(前月分)の取得
	 * 
	 * @return slipRevDate 再計上日付(前月分)
	 */
	public Date getDenRevDate() {
		return slipRevDate;
	}

	/**
	 * 再計上伝票番号(前月分)の設定
	 * 
	 * @param denRevNo 再計上伝票番号(前月分)
	 */
	public void setDenRevNo(String denRevNo) {
		this.denRevNo = denRevNo;
	}

	/**
	 * 再計上伝票番号(前月分)の取得
	 * 
	 * @return denRevNo 再計上伝票番号(前月分)
	 */
	public String getDenRevNo() {
		return denRevNo;
	}

	/**
	 * 在庫根底の設定
	 * 
	 * @param stockExpense 在庫根底(建値)
	 */
	public void setStockExpense(BigDecimal stockExpense) {
		this.stockExpense = stockExpense;
	}

	/**
	 * 在庫根底の取得
	 * 
	 * @return stockExpense 在庫根底(建値)
	 */
	public BigDecimal getStockExpense() {
		return stockExpense;
	}

	/**
	 * 在庫根底のキー制御対応(設定)
	 * 
	 * @param keyStockExpense 在庫根底(建値)
	 */
	public void setKeyStockExpense(BigDecimal keyStockExpense) {
		// Independent of stockExpense. Setting one never changes the other.
		this.keyStockExpense = keyStockExpense;
	}

	/**
	 * 在庫根底のキー制御対応(取得)
	 * 
	 * @return keyStockExpense 在庫根底(建値)
	 */
	public BigDecimal getKeyStockExpense() {
		return keyStockExpense;
	}

}
