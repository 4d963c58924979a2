package jp.co.zaltefen.trans2.bm.model.oilpaymentslip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDetail;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 燃料購入量情報検索条件
 */
public class OilPaymentSearchCondition extends TransferBase implements Cloneable {

	/**
	 * Returns this type so a caller can copy a condition and change one field per search without
	 * casting.
	 */
	@Override
	public OilPaymentSearchCondition clone() {
		try {
			// super.clone() copies fields shallowly, so a clone shares postList, dataList,
			// slipNoList and the Company, Vessel and other referenced objects with the original.
			// Adding to a list in one shows in the other, so give a clone its own list through the
			// setter before changing it.
			return (OilPaymentSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch is not reached in practice. The
			// checked exception is wrapped so clone() need not declare it.
			throw new TRuntimeException(e);
		}
	}

	/** 会社コード */
	protected String companyCode = null;

	/** 費目コード */
	protected String bmItemCode = null;

	/** 伝票日付(From) */
	protected Date slipDateFrom = null;

	/** 伝票日付(To) */
	protected Date slipDateTo = null;

	/** どこまでとるか */
	protected Integer bmDataType = null;

	/** 燃料費区分 */
	protected Integer costKbn = null;

	/** 支払データ抽出条件 */
	protected boolean nonSeisan = false;

	/** 船舶コード */
	protected String vesselCode = null;

	/** 油種区分 */
	protected String oilKbn = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 行NO */
	protected Integer gyoNo = null;

	/** 清算_伝票番号 */
	protected String seisannSlipNo = null;

	/** 清算_行番号 */
	protected Integer seisanGyoNo = null;

	/** 仕入先コード */
	protected String customerCode = null;

	/** 更新区分 */
	protected Integer updKbn = null;

	/** 会社 */
	protected Company company = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 伝票年月 */
	protected Integer denYM;

	/** 購入日付 */
	protected Integer supplyYM;

	/** 船舶 */
	protected Vessel vessel = null;

	/** 港 */
	protected Port port = null;

	/** 油種 */
	protected OilType oilType = null;

	/** 費目 */
	protected BMItem bmItem = null;

	/** BM燃料制御マスタ */
	protected BMFuelControl bmCtrl = null;

	/** 伝票区分 */
	protected SlipType slipType = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 部門コード */
	protected String departmentCode = null;

	/** 支払先コード */
	public String paymentCode = null;

	/** 在庫先コード */
	public String stockDepCode = null;

	/** レート */
	protected BigDecimal rate = null;

	/** 単価 */
	protected BigDecimal cost = null;

	/** 本船在庫の引き継ぎ数量 */
	protected BigDecimal nextSuryo = null;

	/** 本船在庫の引き継ぎ金額 */
	protected BigDecimal nextAmount = null;

	/** 本船在庫の引き継ぎキー金額 */
	protected BigDecimal nextKeyAmount = null;

	/** 港 */
	protected String portCode = null;

	/** 購入日 */
	protected Date purchaseDate = null;

	/** 在庫POSTデータリスト */
	public List<SettleInventoryDetail> postList = new ArrayList<SettleInventoryDetail>();

	/** 在庫存データリスト本船単位 */
	protected List<SettleInventoryDetail> dataList = new ArrayList<SettleInventoryDetail>();

	/** 伝票番号リスト */
	protected List<String> slipNoList = null;

	/** 明細表示の最大件数 */
	protected int settleInventoryMaxRowCount = 0;

	public void setSlipType(SlipType slipType) {
		this.slipType = slipType;
	}

	public SlipType getSlipType() {
		return this.slipType;
	}

	public void setBmCtrl(BMFuelControl bmCtrl) {
		this.bmCtrl = bmCtrl;
	}

	public BMFuelControl getBmCtrl() {
		return this.bmCtrl;
	}

	/**
	 * Keeps companyCode in step with the Company, and null clears it so no code from an earlier
	 * company is left. Order matters: a later setCompanyCode changes the code but not company, and
	 * a later setCompany overwrites a code set directly.
	 */
	public void setCompany(Company company) {
		this.company = company;
		if (this.company == null) {
			this.companyCode = null;
		} else {
			this.companyCode = this.company.getCode();
		}
	}

	public Company getCompany() {
		return company;
	}

	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	public Date getSlipDate() {
		return slipDate;
	}

	public void setDenYM(Integer denYM) {
		this.denYM = denYM;
	}

	public Integer getDenYM() {
		return denYM;
	}

	public void setSupplyYM(Integer supplyYM) {
		this.supplyYM = supplyYM;
	}

	public Integer getSupplyYM() {
		return supplyYM;
	}

	/**
	 * vesselCode follows the Vessel the same way, and null clears it.
	 */
	public void setVessel(Vessel vessel) {
		this.vessel = vessel;
		if (this.vessel == null) {
			this.vesselCode = null;
		} else {
			this.vesselCode = this.vessel.getCode();
		}
	}

	public Vessel getVessel() {
		return vessel;
	}

	/**
	 * Unlike setCompany or setVessel, this leaves portCode unchanged, so portCode must be set on
	 * its own when a search uses it.
	 */
	public void setPort(Port port) {
		this.port = port;
	}

	public Port getPort() {
		return port;
	}

	/**
	 * oilKbn is taken from OilType.getOilType(), not from getCode() as for the other objects. Null
	 * clears it.
	 */
	public void setOilType(OilType oilType) {
		this.oilType = oilType;
		if (this.oilType == null) {
			this.oilKbn = null;
		} else {
			this.oilKbn = this.oilType.getOilType();
		}
	}

	public OilType getOilType() {
		return oilType;
	}

	/**
	 * bmItemCode follows the BMItem, and null clears it.
	 */
	public void setBmItem(BMItem bmItem) {
		this.bmItem = bmItem;
		if (this.bmItem == null) {
			this.bmItemCode = null;
		} else {
			this.bmItemCode = this.bmItem.getCode();
		}
	}

	public BMItem getBmItem() {
		return bmItem;
	}

	/**
	 * 会社コードを取得します。
	 * @return companyCode 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * 会社コードを設定します。
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		// Sets only the code and leaves company as it was, so getCompany() can then disagree with
		// getCompanyCode().
		this.companyCode = companyCode;
	}

	/**
	 * 費目コードを取得します。
	 * @return bmItemCode 費目コード
	 */
	public String getBmItemCode() {
		return bmItemCode;
	}

	/**
	 * 費目コードを設定します。
	 * @param bmItemCode 費目コード
	 */
	public void setBmItemCode(String bmItemCode) {
		// Sets only the code and leaves bmItem unchanged.
		this.bmItemCode = bmItemCode;
	}

	/**
	 * 伝票日付(From)を取得します。
	 * @return slipDateFrom 伝票日付(From)
	 */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/**
	 * 伝票日付(From)を設定します。
	 * @param slipDateFrom 伝票日付(From)
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * 伝票日付(To)を取得します。
	 * @return slipDateTo 伝票日付(To)
	 */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/**
	 * 伝票日付(To)を設定します。
	 * @param slipDateTo 伝票日付(To)
	 */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/**
	 * どこまでとるかを取得します。
	 * @return bmDataType どこまでとるか
	 */
	public Integer getBmDataType() {
		return bmDataType;
	}

	/**
	 * どこまでとるかを設定します。
	 * @param bmDataType どこまでとるか
	 */
	public void setBmDataType(Integer bmDataType) {
		this.bmDataType = bmDataType;
	}

	/**
	 * 燃料費区分を取得します。
	 * @return costKbn 燃料費区分
	 */
	public Integer getCostKbn() {
		return costKbn;
	}

	/**
	 * 燃料費区分を設定します。
	 * @param costKbn 燃料費区分
	 */
	public void setCostKbn(Integer costKbn) {
		this.costKbn = costKbn;
	}

	/**
	 * 支払データ抽出条件を取得します。
	 * @return nonSeisan 支払データ抽出条件
	 */
	public boolean isNonSeisan() {
		// Defaults to false. The same flag on OilPaymentSlipDao.updateCancelSeisan is documented
		// as true for unsettled fuel data only and false for all fuel data.
		return nonSeisan;
	}

	/**
	 * 支払データ抽出条件を設定します。
	 * @param nonSeisan 支払データ抽出条件
	 */
	public void setNonSeisan(boolean nonSeisan) {
		this.nonSeisan = nonSeisan;
	}

	/**
	 * 船舶コードを取得します。
	 * @return vesselCode 船舶コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * 船舶コードを設定します。
	 * @param vesselCode 船舶コード
	 */
	public void setVesselCode(String vesselCode) {
		// Sets only the code and leaves vessel unchanged.
		this.vesselCode = vesselCode;
	}

	/**
	 * 油種区分を取得します。
	 * @return oilKbn 油種区分
	 */
	public String getOilKbn() {
		return oilKbn;
	}

	/**
	 * 油種区分を設定します。
	 * @param oilKbn 油種区分
	 */
	public void setOilKbn(String oilKbn) {
		// Sets only the code and leaves oilType unchanged.
		this.oilKbn = oilKbn;
	}

	/**
	 * 伝票番号を取得します。
	 * @return slipNo 伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * 伝票番号を設定します。
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * 行NOを取得します。
	 * @return gyoNo 行NO
	 */
	public Integer getGyoNo() {
		return gyoNo;
	}

	/**
	 * 行NOを設定します。
	 * @param gyoNo 行NO
	 */
	public void setGyoNo(Integer gyoNo) {
		this.gyoNo = gyoNo;
	}

	/**
	 * 清算_伝票番号を取得します。
	 * @return seisannSlipNo 清算_伝票番号
	 */
	public String getSeisannSlipNo() {
		return seisannSlipNo;
	}

	/**
	 * 清算_伝票番号を設定します。
	 * @param seisannSlipNo 清算_伝票番号
	 */
	public void setSeisannSlipNo(String seisannSlipNo) {
		this.seisannSlipNo = seisannSlipNo;
	}

	/**
	 * 清算_行番号を取得します。
	 * @return seisanGyoNo 清算_行番号
	 */
	public Integer getSeisanGyoNo() {
		return seisanGyoNo;
	}

	/**
	 * 清算_行番号を設定します。
	 * @param seisanGyoNo 清算_行番号
	 */
	public void setSeisanGyoNo(Integer seisanGyoNo) {
		this.seisanGyoNo = seisanGyoNo;
	}

	/**
	 * 仕入先コードを取得します。
	 * @return customerCode 仕入先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * 仕入先コードを設定します。
	 * @param customerCode 仕入先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * 更新区分を取得します。
	 * @return updKbn 更新区分
	 */
	public Integer getUpdKbn() {
		return updKbn;
	}

	/**
	 * 更新区分を設定します。
	 * @param updKbn 更新区分
	 */
	public void setUpdKbn(Integer updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * 通貨コードを取得します。
	 * @return currencyCode 通貨コード
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * 通貨コードを設定します。
	 * @param currencyCode 通貨コード
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * 部門コードを取得します。
	 * @return departmentCode 部門コード
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * 部門コードを設定します。
	 * @param departmentCode 部門コード
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * 支払先コードを設定します。
	 * @param paymentCode 支払先コード
	 */
	public void setPaymentCode(String paymentCode) {
		// The field is public, so it can also be assigned without this method.
		this.paymentCode = paymentCode;
	}

	/**
	 * 支払先コードを取得します。
	 * @return paymentCode 支払先コード
	 */
	public String getPaymentCode() {
		return paymentCode;
	}

	/**
	 * 在庫先コードを設定します。
	 * @param stockDepCode 在庫先コード
	 */
	public void setStockDepCode(String stockDepCode) {
		// The field is public, so it can also be assigned without this method.
		this.stockDepCode = stockDepCode;
	}

	/**
	 * 在庫先コードを取得します。
	 * @return stockDepCode 在庫先コード
	 */
	public String getStockDepCode() {
		return stockDepCode;
	}

	/**
	 * レートを取得します。
	 * @return rate レート
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * レートを設定します。
	 * @param rate レート
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * 単価を取得します。
	 * @return cost 単価
	 */
	public BigDecimal getCost() {
		return cost;
	}

	/**
	 * 単価を設定します。
	 * @param cost 単価
	 */
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	/**
	 * 本船在庫の引き継ぎ数量を取得します。
	 * @return nextSuryo 本船在庫の引き継ぎ数量
	 */
	public BigDecimal getNextSuryo() {
		return nextSuryo;
	}

	/**
	 * 本船在庫の引き継ぎ数量を設定します。
	 * @param nextSuryo 本船在庫の引き継ぎ数量
	 */
	public void setNextSuryo(BigDecimal nextSuryo) {
		this.nextSuryo = nextSuryo;
	}

	/**
	 * 本船在庫の引き継ぎ金額を取得します。
	 * @return nextAmount 本船在庫の引き継ぎ金額
	 */
	public BigDecimal getNextAmount() {
		return nextAmount;
	}

	/**
	 * 本船在庫の引き継ぎ金額を設定します。
	 * @param nextAmount 本船在庫の引き継ぎ金額
	 */
	public void setNextAmount(BigDecimal nextAmount) {
		this.nextAmount = nextAmount;
	}

	/**
	 * 本船在庫の引き継ぎキー金額を取得します。
	 * @return nextKeyAmount 本船在庫の引き継ぎキー金額
	 */
	public BigDecimal getNextKeyAmount() {
		return nextKeyAmount;
	}

	/**
	 * 本船在庫の引き継ぎキー金額を設定します。
	 * @param nextKeyAmount 本船在庫の引き継ぎキー金額
	 */
	public void setNextKeyAmount(BigDecimal nextKeyAmount) {
		this.nextKeyAmount = nextKeyAmount;
	}

	/**
	 * 港を取得します。
	 * @return portCode 港
	 */
	public String getPortCode() {
		return portCode;
	}

	/**
	 * 港を設定します。
	 * @param portCode 港
	 */
	public void setPortCode(String portCode) {
		// setPort never writes this field, so it holds only what is set here.
		this.portCode = portCode;
	}

	/**
	 * 購入日を設定します。
	 * @param purchaseDate 購入日
	 */
	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	/**
	 * 購入日を取得します。
	 * @return purchaseDate 購入日
	 */
	public Date getPurchaseDate() {
		return purchaseDate;
	}

	/**
	 * 在庫POSTデータリストを設定します。
	 * @param postList 在庫POSTデータリスト
	 */
	public void setPostList(List<SettleInventoryDetail> postList) {
		// Keeps the given list itself, so later changes the caller makes show here. Null is
		// accepted and replaces the empty list the field starts with, so readers of getPostList
		// must then handle null. The field is public and can also be replaced directly.
		this.postList = postList;
	}

	/**
	 * 在庫POSTデータリストを取得します。
	 * @return postList 在庫POSTデータリスト
	 */
	public List<SettleInventoryDetail> getPostList() {
		return postList;
	}

	/**
	 * 在庫存データリスト本船単位を設定します。
	 * @param dataList 在庫存データリスト本船単位
	 */
	public void setDataList(List<SettleInventoryDetail> dataList) {
		// As with setPostList, the list is kept by reference, and null replaces the initial empty
		// list.
		this.dataList = dataList;
	}

	/**
	 * 在庫存データリスト本船単位を取得します。
	 * @return dataList 在庫存データリスト本船単位
	 */
	public List<SettleInventoryDetail> getDataList() {
		return dataList;
	}

	/**
	 * 伝票番号リストを取得します
	 * @return slipNoList 伝票番号リスト
	 */
	public List<String> getSlipNoList() {
		// Unlike postList and dataList, this starts as null, so check for null before iterating.
		return slipNoList;
	}

	/**
	 * 伝票番号リストを設定します
	 * @param slipNoList 伝票番号リスト
	 */
	public void setSlipNoList(List<String> slipNoList) {
		this.slipNoList = slipNoList;
	}

	/**
	 * 明細表示の最大件数を返します
	 * @return settleInventoryMaxRowCount 明細表示の最大件数
	 */
	public int getSettleInventoryMaxRowCount() {
		// Stays 0 until set.
		return settleInventoryMaxRowCount;
	}

	/**
	 * 明細表示の最大件数を設定します
	 * @param settleInventoryMaxRowCount 明細表示の最大件数
	 */
	public void setSettleInventoryMaxRowCount(int settleInventoryMaxRowCount) {
		this.settleInventoryMaxRowCount = settleInventoryMaxRowCount;
	}

}
