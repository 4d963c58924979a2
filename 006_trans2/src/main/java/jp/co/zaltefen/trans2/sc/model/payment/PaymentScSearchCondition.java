package jp.co.zaltefen.trans2.sc.model.payment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;

/**
 * 船費:請求検索条件クラス
 */
public class PaymentScSearchCondition extends TransferBase implements Cloneable {

	/**
	 * @see java.lang.Object#clone()
	 *
	 * @return PaymentScSearchCondition
	 */
	@Override
	public PaymentScSearchCondition clone() {

		try {
			// This is a shallow copy: the clone shares the status list, the vessel and the Date
			// objects with the original.
			return (PaymentScSearchCondition) super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this path is not expected to run.
			throw new TRuntimeException(e);
		}
	}

	/** 会社コード */
	protected String kaiCode = null;

	/** 自社コード */
	protected String ownCode = null;

	/** 船 */
	protected String vesselCode = null;

	/** 顧客会社 */
	protected String customerCode = null;

	/** 予算年 */
	protected int budgetYear = -1;

	/** 予算月 */
	protected int budgetMonth = -1;

	/** 通算月度 */
	protected int budgetGetudo = -1;

	/** 通貨 */
	protected String curCode = null;

	/** 予算期間 From */
	protected Date budgetDateFrom = null;

	/** 予算期間 To */
	protected Date budgetDateTo = null;

	/** 伝票種別 */
	protected String slipTypeCode = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 伝票日付 */
	protected Date slipDate = null;

	/** 伝票タイプ */
	protected SlipType slipType = null;

	/** OD区分 **/
	protected ODType odType = null;

	/** 船費区分 **/
	protected ShipCostType shipCostType = null;

	/** 部門コード */
	protected String depCode = null;

	/** 品目コード */
	protected String itemCode = null;

	/** 品目グループコード */
	protected String itemGrpCode = null;

	/** 船 */
	protected Vessel vessel = null;

	/** 受注排他 */
	protected boolean doExclude = false;

	/** 伝票番号(LIKE) */
	protected String slipNoLike = null;

	/** 摘要(LIKE) */
	protected String remarkLike = null;

	/** 伝票ステータス(java側) */
	protected List<SlipState> slipStateList = null;

	/** 請求書内訳一覧検索で使用する請求書ヘッダ:請求書入力検索 */
	protected Date sihaDueDateFrom = null;
	/**
	 * Upper end of the due date range; it pairs with sihaDueDateFrom.
	 */
	protected Date sihaDueDateTo = null;

	/** 伝票番号 */
	protected String denNo = null;

	/** 伝票日付 From */
	protected Date slipDateFrom = null;

	/** 伝票日付 To */
	protected Date slipDateTo = null;

	/** 代理店コード LIKE */
	protected String customerCodeLike;

	/** 代理店名 LIKE */
	protected String customerNamesLike;

	/** 船コード LIKE */
	protected String vesselCodeLike;

	/** 船名 LIKE */
	protected String vesselNamesLike;

	/** 通貨コード LIKE */
	protected String currencyCodeLike;

	/**
	 * @param sihaDueDateFrom
	 */
	public void setSihaDueDateFrom(Date sihaDueDateFrom) {
		this.sihaDueDateFrom = sihaDueDateFrom;
	}

	/**
	 * @return sihaDueDateFrom
	 */
	public Date getSihaDueDateFrom() {
		return this.sihaDueDateFrom;
	}

	/**
	 * @param sihaDueDateTo
	 */
	public void setSihaDueDateTo(Date sihaDueDateTo) {
		this.sihaDueDateTo = sihaDueDateTo;
	}

	/**
	 * @return sihaDueDateTo
	 */
	public Date getSihaDueDateTo() {
		return this.sihaDueDateTo;
	}

	/**
	 * @param denNo 伝票番号
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return denNo 伝票番号
	 */
	public String getDenNo() {
		return this.denNo;
	}

	/**
	 * @param slipNoLike 伝票番号(LIKE)
	 */
	public void setSlipNoLike(String slipNoLike) {
		this.slipNoLike = slipNoLike;
	}

	/**
	 * @return slipNoLike 伝票番号(LIKE)
	 */
	public String getSlipNoLike() {
		return slipNoLike;
	}

	/**
	 * @param remarkLike 摘要(LIKE)
	 */
	public void setRemarkLike(String remarkLike) {
		this.remarkLike = remarkLike;
	}

	/**
	 * @return remarkLike 摘要(LIKE)
	 */
	public String getRemarkLike() {
		return remarkLike;
	}

	/**
	 * @param slipStateList 伝票ステータス
	 */
	public void setSlipStateList(List<SlipState> slipStateList) {
		this.slipStateList = slipStateList;
	}

	/**
	 * @param slipState 伝票ステータス
	 */
	public void addSliState(SlipState slipState) {
		// An empty list given to setSlipStateList is replaced here, not added to, so the caller's
		// list is left unchanged.
		if (slipStateList == null || slipStateList.isEmpty()) {
			slipStateList = new ArrayList<SlipState>();
		}

		// Duplicates are kept, since nothing checks whether the status is already in the list.
		slipStateList.add(slipState);
	}

	/**
	 * @param slipState 伝票ステータス
	 */
	public void addSlipStateList(SlipState... slipState) {
		// Each status is appended in argument order; an empty call leaves the list as it was.
		for (SlipState valu : slipState) {
			addSliState(valu);
		}
	}

	/**
	 * @return slipStateList 伝票ステータス
	 */
	public List<SlipState> getSlipStateList() {
		return this.slipStateList;
	}

	/**
	 * @return slipStateIntList 伝票ステータス
	 */
	public List<Integer> getSlipStateIntList() {

		List<Integer> list = new ArrayList<Integer>();

		// Gives null rather than an empty list when no status is set, so callers must check for
		// null; the list built above is then dropped.
		if (slipStateList == null || slipStateList.isEmpty()) {
			return null;
		}

		for (SlipState valu : slipStateList) {
			// Each entry is the state's value, in the same order as the status list.
			list.add(valu.value);
		}

		return list;

	}

	/**
	 * 受注排他を行うかどうか
	 * 
	 * @return 受注排他を行う場合にtrue
	 */
	public boolean isDoExclude() {
		// In the manager this flag controls every lock, not just the order lock: invoice header,
		// order, ship budget and journal slip locks.
		return doExclude;
	}

	/**
	 * 受注排他を行うかどうかを設定
	 * 
	 * @param doExclude 受注排他を行う場合にtrue
	 */
	public void setDoExclude(boolean doExclude) {
		this.doExclude = doExclude;
	}

	/**
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		// The manager fills this with the header's login company code when locking a slip, and
		// reads it when unlocking.
		this.kaiCode = kaiCode;
	}

	/**
	 * @return kaiCode 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param ownCode 自社コード
	 */
	public void setOwnCode(String ownCode) {
		this.ownCode = ownCode;
	}

	/**
	 * @return ownCode 自社コード
	 */
	public String getOwnCode() {
		return ownCode;
	}

	/**
	 * @param vesselCode 船コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselCode 船コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param customerCode 顧客会社コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @return customerCode 顧客会社コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}

	/**
	 * @param budgetYear 予算年
	 */
	public void setBudgetYear(int budgetYear) {
		// getBudgetList passes this year to every ship budget lock it takes.
		this.budgetYear = budgetYear;
	}

	/**
	 * @return budgetYear 予算年
	 */
	public int getBudgetYear() {
		return budgetYear;
	}

	/**
	 * @param budgetMonth 予算月
	 */
	public void setBudgetMonth(int budgetMonth) {
		this.budgetMonth = budgetMonth;
	}

	/**
	 * @return budgetMonth 予算月
	 */
	public int getBudgetMonth() {
		return budgetMonth;
	}

	/**
	 * @param budgetGetudo 通算月度
	 */
	public void setBudgetGetudo(int budgetGetudo) {
		this.budgetGetudo = budgetGetudo;
	}

	/**
	 * @return budgetGetudo 通算月度
	 */
	public int getBudgetGetudo() {
		return budgetGetudo;
	}

	/**
	 * @param curCode 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return curCode 通貨コード
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param budgetDateFrom 予算期間From
	 */
	public void setBudgetDateFrom(Date budgetDateFrom) {
		this.budgetDateFrom = budgetDateFrom;
	}

	/**
	 * @return budgetDateFrom 予算期間From
	 */
	public Date getBudgetDateFrom() {
		return budgetDateFrom;
	}

	/**
	 * @param budgetDateTo 予算期間To
	 */
	public void setBudgetDateTo(Date budgetDateTo) {
		this.budgetDateTo = budgetDateTo;
	}

	/**
	 * @return budgetDateTo 予算期間To
	 */
	public Date getBudgetDateTo() {
		return budgetDateTo;
	}

	/**
	 * @param slipTypeCode 伝票種別
	 */
	public void setSlipTypeCode(String slipTypeCode) {
		this.slipTypeCode = slipTypeCode;
	}

	/**
	 * @return slipTypeCode 伝票種別
	 */
	public String getSlipTypeCode() {
		return slipTypeCode;
	}

	/**
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		// The manager reads this number for lock, unlock and delete, while denNo is held as a
		// separate field.
		this.slipNo = slipNo;
	}

	/**
	 * @return slipNo 伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return slipDate 伝票日付
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipType 伝票タイプ
	 */
	public void setSlipType(SlipType slipType) {
		// unlock passes this type to the Slip whose lock is released.
		this.slipType = slipType;
	}

	/**
	 * @return slipType 伝票タイプ
	 */
	public SlipType getSlipType() {
		return slipType;
	}

	/**
	 * @param odType 発生区分
	 */
	public void setOdType(ODType odType) {
		this.odType = odType;
	}

	/**
	 * @return ODType 発生区分
	 */
	public ODType getOdType() {
		return odType;
	}

	/**
	 * @param shipCostType 船費区分
	 */
	public void setShipCostType(ShipCostType shipCostType) {
		this.shipCostType = shipCostType;
	}

	/**
	 * @return ShipCostType 船費区分
	 */
	public ShipCostType getShipCostType() {
		return shipCostType;
	}

	/**
	 * @param depCode 部門コード
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return depCode 部門コード
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param itemCode 品目コード
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return itemCode 品目コード
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemGrpCode 品目グループコード
	 */
	public void setItemGrpCode(String itemGrpCode) {
		this.itemGrpCode = itemGrpCode;
	}

	/**
	 * @return itemGrpCode 品目グループコード
	 */
	public String getItemGrpCode() {
		return itemGrpCode;
	}

	/**
	 * @param vessel vessel を設定する
	 */
	public void setVessel(Vessel vessel) {
		this.vessel = vessel;
	}

	/**
	 * @return vessel
	 */
	public Vessel getVessel() {
		return vessel;
	}

	/**
	 * @return ユーザ指定による伝票期間(from)
	 */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/**
	 * @param slipDateFrom ユーザ指定による伝票期間(from)
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * @return ユーザ指定による伝票期間(to)
	 */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/**
	 * @param slipDateTo ユーザ指定による伝票期間(to)
	 */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/**
	 * @return 会社コード LIKE
	 */
	public String getCustomerCodeLike() {
		return customerCodeLike;
	}

	/**
	 * @param customerCodeLike 会社コード LIKE
	 */
	public void setCustomerCodeLike(String customerCodeLike) {
		this.customerCodeLike = customerCodeLike;
	}

	/**
	 * @return 会社名 LIKE
	 */
	public String getCustomerNamesLike() {
		return customerNamesLike;
	}

	/**
	 * @param customerNamesLike 会社名 LIKE
	 */
	public void setCustomerNamesLike(String customerNamesLike) {
		this.customerNamesLike = customerNamesLike;
	}

	/**
	 * @return 船コード LIKE
	 */
	public String getVesselCodeLike() {
		return vesselCodeLike;
	}

	/**
	 * @param vesselCodeLike 船コード LIKE
	 */
	public void setVesselCodeLike(String vesselCodeLike) {
		this.vesselCodeLike = vesselCodeLike;
	}

	/**
	 * @return 船名 LIKE
	 */
	public String getVesselNamesLike() {
		return vesselNamesLike;
	}

	/**
	 * @param vesselNamesLike 船名 LIKE
	 */
	public void setVesselNamesLike(String vesselNamesLike) {
		this.vesselNamesLike = vesselNamesLike;
	}

	/**
	 * @return 通貨コード LIKE
	 */
	public String getCurrencyCodeLike() {
		return currencyCodeLike;
	}

	/**
	 * @param currencyCodeLike 通貨コード LIKE
	 */
	public void setCurrencyCodeLike(String currencyCodeLike) {
		this.currencyCodeLike = currencyCodeLike;
	}
}
