package jp.co.zaltefen.trans2.sc.model.settle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
* 用船費清算データ
*/
public class SC_SETTLE_DTL extends TransferBase {

	/**
	 * Object#clone()<br>
	 */
	@Override
	public SC_SETTLE_DTL clone() {
		// Only super.clone() does the copying; this method adds no separate copy of slipNoList,
		// stlListByItem or the Date fields.
		try {
			SC_SETTLE_DTL dtl = (SC_SETTLE_DTL) super.clone();
			return dtl;
		} catch (CloneNotSupportedException ex) {
			// The checked exception is wrapped so that callers of clone() need no throws clause or
			// try block.
			throw new TRuntimeException(ex);
		}
	}

	/** 終了日 */
	protected Date endDate = null;

	/** 管理者 */
	protected String managerCode = null;

	/** 管理者名 */
	protected String managerNames = null;

	/** 船主 */
	protected String ownerCode = null;

	/** 船主名 */
	protected String ownerNames = null;

	/** 船 */
	protected String vesselCode = null;

	/** 船名 */
	protected String vesselNames = null;

	/** 通貨 */
	protected String curCode = null;

	/** 為替レート */
	protected BigDecimal exRate = BigDecimal.ONE;

	/** オーダー金額(外貨) */
	protected BigDecimal actAmtOrder = null;

	/** 支払金額(外貨) */
	protected BigDecimal actAmtPayment = null;

	/** 差異金額(基軸) */
	protected BigDecimal diffBase = null;

	/** 差異金額(外貨) */
	protected BigDecimal diffInp = null;

	/** 伝票番号 */
	protected String slipNo = null;

	/** 伝票番号リスト */
	protected List<String> slipNoList = null;

	/** 取引日 */
	protected Date slipDate = null;

	/** 伝票種別コード */
	protected String slipType = null;

	/** 科目コード（差異補填） */
	protected String kmkCodeBal = null;

	/** 補助科目コード（差異補填） */
	protected String hkmCodeBal = null;

	/** 内訳科目コード（差異補填） */
	protected String ukmCodeBal = null;

	/** 科目コード（品目→摘要） */
	protected String kmkCodeItemR = null;

	/** 補助科目コード（品目→摘要） */
	protected String hkmCodeItemR = null;

	/** 内訳科目コード（品目→摘要） */
	protected String ukmCodeItemR = null;

	/** 品目別清算用リスト */
	protected List<SC_SETTLE_DTL> stlListByItem = null;

	/** 更新カウント */
	protected int updCnt = 0;

	/** 入力日 */
	protected Date inpDate = null;

	/** 更新日 */
	protected Date updDate = null;

	/** 更新プログラム */
	protected String prgId = null;

	/** 更新者 */
	protected String usrId = null;

	/**
	 * @return endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate 設定する endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return managerCode
	 */
	public String getManagerCode() {
		return managerCode;
	}

	/**
	 * @param managerCode 設定する managerCode
	 */
	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	/**
	 * @return managerNames
	 */
	public String getManagerNames() {
		return managerNames;
	}

	/**
	 * @param managerNames 設定する managerNames
	 */
	public void setManagerNames(String managerNames) {
		this.managerNames = managerNames;
	}
	
	/**
	 * @return ownerCode
	 */
	public String getOwnerCode() {
		return ownerCode;
	}

	/**
	 * @param ownerCode 設定する ownerCode
	 */
	public void setOwnerCode(String ownerCode) {
		// entry uses this code to look up the company whose key currency and account config drive
		// the rate and conversion, and delete uses it as the slip header company code.
		this.ownerCode = ownerCode;
	}

	/**
	 * @return ownerNames
	 */
	public String getOwnerNames() {
		return ownerNames;
	}

	/**
	 * @param ownerNames 設定する ownerNames
	 */
	public void setOwnerNames(String ownerNames) {
		this.ownerNames = ownerNames;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 設定する vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselNames
	 */
	public String getVesselNames() {
		return vesselNames;
	}

	/**
	 * @param vesselNames 設定する vesselNames
	 */
	public void setVesselNames(String vesselNames) {
		this.vesselNames = vesselNames;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode 設定する curCode
	 */
	public void setCurCode(String curCode) {
		// In entry, curCode together with managerCode and vesselCode decides which slip this
		// detail is grouped into. A null in any of the three becomes the text "null" in that key.
		this.curCode = curCode;
	}

	/**
	 * @return exRate
	 */
	public BigDecimal getExRate() {
		// Unlike the other amounts, this starts at ONE rather than null, so a detail that is never
		// given a rate reads as 1.
		return exRate;
	}

	/**
	 * @param exRate 設定する exRate
	 */
	public void setExRate(BigDecimal exRate) {
		// SettleScManagerImpl.entry overwrites this with the rate for the slip date, so a value
		// set before entry does not survive it.
		this.exRate = exRate;
	}

	/**
	 * @return actAmtOrder
	 */
	public BigDecimal getActAmtOrder() {
		return actAmtOrder;
	}

	/**
	 * @param actAmtOrder 設定する actAmtOrder
	 */
	public void setActAmtOrder(BigDecimal actAmtOrder) {
		this.actAmtOrder = actAmtOrder;
	}

	/**
	 * @return actAmtPayment
	 */
	public BigDecimal getActAmtPayment() {
		return actAmtPayment;
	}

	/**
	 * @param actAmtPayment 設定する actAmtPayment
	 */
	public void setActAmtPayment(BigDecimal actAmtPayment) {
		this.actAmtPayment = actAmtPayment;
	}

	/**
	 * @return diffBase
	 */
	public BigDecimal getDiffBase() {
		return diffBase;
	}

	/**
	 * @param diffBase 設定する diffBase
	 */
	public void setDiffBase(BigDecimal diffBase) {
		// SettleScManagerImpl.entry recomputes this from diffInp and exRate, so a value set before
		// entry is replaced.
		this.diffBase = diffBase;
	}

	/**
	 * @return diffInp
	 */
	public BigDecimal getDiffInp() {
		return diffInp;
	}

	/**
	 * @param diffInp 設定する diffInp
	 */
	public void setDiffInp(BigDecimal diffInp) {
		this.diffInp = diffInp;
	}

	/**
	 * @return slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 設定する slipNo
	 */
	public void setSlipNo(String slipNo) {
		// delete removes each distinct slip number once, however many details carry it.
		this.slipNo = slipNo;
	}

	/**
	 * @return slipNoList
	 */
	public List<String> getSlipNoList() {
		return slipNoList;
	}

	/**
	 * @param slipNoList 設定する slipNoList
	 */
	public void setSlipNoList(List<String> slipNoList) {
		// The list is kept by reference, so a later addSlipNoList appends into the caller's own
		// list unless that list is empty.
		this.slipNoList = slipNoList;
	}

	/**
	 * @param slip 追加する伝票番号
	 */
	public void addSlipNoList(String... slip) {

		// An empty list is replaced rather than appended to, so an empty list passed to
		// setSlipNoList is dropped here. A non-empty one is extended in place and must be
		// modifiable.
		if (slipNoList == null || slipNoList.isEmpty()) {
			slipNoList = new ArrayList<String>();
		}

		// Duplicates and null elements are added as given. Calling with no arguments still leaves
		// an empty, non-null list.
		for (String one : slip) {
			slipNoList.add(one);
		}
	}

	/**
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return slipDate;
	}

	/**
	 * @param slipDate 設定する slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return slipType
	 */
	public String getSlipType() {
		return slipType;
	}

	/**
	 * @param slipType 設定する slipType
	 */
	public void setSlipType(String slipType) {
		this.slipType = slipType;
	}

	/**
	 * @return kmkCodeBal
	 */
	public String getKmkCodeBal() {
		return kmkCodeBal;
	}

	/**
	 * @param kmkCodeBal 設定する kmkCodeBal
	 */
	public void setKmkCodeBal(String kmkCodeBal) {
		this.kmkCodeBal = kmkCodeBal;
	}

	/**
	 * @return hkmCodeBal
	 */
	public String getHkmCodeBal() {
		return hkmCodeBal;
	}

	/**
	 * @param hkmCodeBal 設定する hkmCodeBal
	 */
	public void setHkmCodeBal(String hkmCodeBal) {
		this.hkmCodeBal = hkmCodeBal;
	}

	/**
	 * @return ukmCodeBal
	 */
	public String getUkmCodeBal() {
		return ukmCodeBal;
	}

	/**
	 * @param ukmCodeBal 設定する ukmCodeBal
	 */
	public void setUkmCodeBal(String ukmCodeBal) {
		this.ukmCodeBal = ukmCodeBal;
	}

	/**
	 * @return kmkCodeItemR
	 */
	public String getKmkCodeItemR() {
		return kmkCodeItemR;
	}

	/**
	 * @param kmkCodeItemR 設定する kmkCodeItemR
	 */
	public void setKmkCodeItemR(String kmkCodeItemR) {
		this.kmkCodeItemR = kmkCodeItemR;
	}

	/**
	 * @return hkmCodeItemR
	 */
	public String getHkmCodeItemR() {
		return hkmCodeItemR;
	}

	/**
	 * @param hkmCodeItemR 設定する hkmCodeItemR
	 */
	public void setHkmCodeItemR(String hkmCodeItemR) {
		this.hkmCodeItemR = hkmCodeItemR;
	}

	/**
	 * @return ukmCodeItemR
	 */
	public String getUkmCodeItemR() {
		return ukmCodeItemR;
	}

	/**
	 * @param ukmCodeItemR 設定する ukmCodeItemR
	 */
	public void setUkmCodeItemR(String ukmCodeItemR) {
		this.ukmCodeItemR = ukmCodeItemR;
	}

	/**
	 * @return stlListByItem
	 */
	public List<SC_SETTLE_DTL> getStlListByItem() {
		return stlListByItem;
	}

	/**
	 * @param stlListByItem 設定する stlListByItem
	 */
	public void setStlListByItem(List<SC_SETTLE_DTL> stlListByItem) {
		// The list is kept by reference, and clone() gives no separate copy of it.
		this.stlListByItem = stlListByItem;
	}

	/**
	 * @return updCnt
	 */
	public int getUpdCnt() {
		return updCnt;
	}

	/**
	 * @param updCnt 設定する updCnt
	 */
	public void setUpdCnt(int updCnt) {
		this.updCnt = updCnt;
	}

	/**
	 * @return inpDate
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * @param inpDate 設定する inpDate
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * @return updDate
	 */
	public Date getUpdDate() {
		return updDate;
	}

	/**
	 * @param updDate 設定する updDate
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * @return prgId
	 */
	public String getPrgId() {
		return prgId;
	}

	/**
	 * @param prgId 設定する prgId
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * @return usrId
	 */
	public String getUsrId() {
		return usrId;
	}

	/**
	 * @param usrId 設定する usrId
	 */
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

}
