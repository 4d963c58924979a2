package jp.co.zaltefen.trans2.sc.model.accrualod;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.slip.SlipType;

/**
 * 未払計上(OD) 明細 (SC_ACCRUAL_OD): one order line to accrue with its accounts and the accrual /
 * reversal slips; the entry bean carries the slip types, description and the lines to enter.
 */
public class SC_ACCRUAL_OD extends TransferBase {

	/** tgtDate */
	protected Date tgtDate;

	/** vslCode */
	protected String vslCode;

	/** vslName */
	protected String vslName;

	/** supCode */
	protected String supCode;

	/** supName */
	protected String supName;

	/** odrNo */
	protected String odrNo;

	/** refNo */
	protected String refNo;

	/** seq */
	protected String seq;

	/** depCode */
	protected String depCode;

	/** grpCode */
	protected String grpCode;

	/** grpName */
	protected String grpName;

	/** itmCode */
	protected String itmCode;

	/** itmName */
	protected String itmName;

	/** kmkCode */
	protected String kmkCode;

	/** hkmCode */
	protected String hkmCode;

	/** ukmCode */
	protected String ukmCode;

	/** supDate */
	protected Date supDate;

	/** cur */
	protected String cur;

	/** decKeta */
	protected int decKeta;

	/** acrAmt */
	protected BigDecimal acrAmt;

	/** slpNo */
	protected String slpNo;

	/** slpNoR */
	protected String slpNoR;

	/** slipTypeN */
	protected SlipType slipTypeN;

	/** slipTypeR */
	protected SlipType slipTypeR;

	/** descCode */
	protected String descCode;

	/** descName */
	protected String descName;

	/** accrualList */
	protected List<SC_ACCRUAL_OD> accrualList;

	/**
	 * @return tgtDate
	 */
	public Date getTgtDate() {
		return tgtDate;
	}

	/**
	 * @param tgtDate tgtDate
	 */
	public void setTgtDate(Date tgtDate) {
		this.tgtDate = tgtDate;
	}

	/**
	 * @return vslCode
	 */
	public String getVslCode() {
		return vslCode;
	}

	/**
	 * @param vslCode vslCode
	 */
	public void setVslCode(String vslCode) {
		this.vslCode = vslCode;
	}

	/**
	 * @return vslName
	 */
	public String getVslName() {
		return vslName;
	}

	/**
	 * @param vslName vslName
	 */
	public void setVslName(String vslName) {
		this.vslName = vslName;
	}

	/**
	 * @return supCode
	 */
	public String getSupCode() {
		return supCode;
	}

	/**
	 * @param supCode supCode
	 */
	public void setSupCode(String supCode) {
		this.supCode = supCode;
	}

	/**
	 * @return supName
	 */
	public String getSupName() {
		return supName;
	}

	/**
	 * @param supName supName
	 */
	public void setSupName(String supName) {
		this.supName = supName;
	}

	/**
	 * @return odrNo
	 */
	public String getOdrNo() {
		return odrNo;
	}

	/**
	 * @param odrNo odrNo
	 */
	public void setOdrNo(String odrNo) {
		this.odrNo = odrNo;
	}

	/**
	 * @return refNo
	 */
	public String getRefNo() {
		return refNo;
	}

	/**
	 * @param refNo refNo
	 */
	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	/**
	 * @return seq
	 */
	public String getSeq() {
		return seq;
	}

	/**
	 * @param seq seq
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}

	/**
	 * @return depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return grpCode
	 */
	public String getGrpCode() {
		return grpCode;
	}

	/**
	 * @param grpCode grpCode
	 */
	public void setGrpCode(String grpCode) {
		this.grpCode = grpCode;
	}

	/**
	 * @return grpName
	 */
	public String getGrpName() {
		return grpName;
	}

	/**
	 * @param grpName grpName
	 */
	public void setGrpName(String grpName) {
		this.grpName = grpName;
	}

	/**
	 * @return itmCode
	 */
	public String getItmCode() {
		return itmCode;
	}

	/**
	 * @param itmCode itmCode
	 */
	public void setItmCode(String itmCode) {
		this.itmCode = itmCode;
	}

	/**
	 * @return itmName
	 */
	public String getItmName() {
		return itmName;
	}

	/**
	 * @param itmName itmName
	 */
	public void setItmName(String itmName) {
		this.itmName = itmName;
	}

	/**
	 * @return kmkCode
	 */
	public String getKmkCode() {
		return kmkCode;
	}

	/**
	 * @param kmkCode kmkCode
	 */
	public void setKmkCode(String kmkCode) {
		this.kmkCode = kmkCode;
	}

	/**
	 * @return hkmCode
	 */
	public String getHkmCode() {
		return hkmCode;
	}

	/**
	 * @param hkmCode hkmCode
	 */
	public void setHkmCode(String hkmCode) {
		this.hkmCode = hkmCode;
	}

	/**
	 * @return ukmCode
	 */
	public String getUkmCode() {
		return ukmCode;
	}

	/**
	 * @param ukmCode ukmCode
	 */
	public void setUkmCode(String ukmCode) {
		this.ukmCode = ukmCode;
	}

	/**
	 * @return supDate
	 */
	public Date getSupDate() {
		return supDate;
	}

	/**
	 * @param supDate supDate
	 */
	public void setSupDate(Date supDate) {
		this.supDate = supDate;
	}

	/**
	 * @return cur
	 */
	public String getCur() {
		return cur;
	}

	/**
	 * @param cur cur
	 */
	public void setCur(String cur) {
		this.cur = cur;
	}

	/**
	 * @return decKeta
	 */
	public int getDecKeta() {
		return decKeta;
	}

	/**
	 * @param decKeta decKeta
	 */
	public void setDecKeta(int decKeta) {
		this.decKeta = decKeta;
	}

	/**
	 * @return acrAmt
	 */
	public BigDecimal getAcrAmt() {
		return acrAmt;
	}

	/**
	 * @param acrAmt acrAmt
	 */
	public void setAcrAmt(BigDecimal acrAmt) {
		this.acrAmt = acrAmt;
	}

	/**
	 * @return slpNo
	 */
	public String getSlpNo() {
		return slpNo;
	}

	/**
	 * @param slpNo slpNo
	 */
	public void setSlpNo(String slpNo) {
		this.slpNo = slpNo;
	}

	/**
	 * @return slpNoR
	 */
	public String getSlpNoR() {
		return slpNoR;
	}

	/**
	 * @param slpNoR slpNoR
	 */
	public void setSlpNoR(String slpNoR) {
		this.slpNoR = slpNoR;
	}

	/**
	 * @return slipTypeN
	 */
	public SlipType getSlipTypeN() {
		return slipTypeN;
	}

	/**
	 * @param slipTypeN slipTypeN
	 */
	public void setSlipTypeN(SlipType slipTypeN) {
		this.slipTypeN = slipTypeN;
	}

	/**
	 * @return slipTypeR
	 */
	public SlipType getSlipTypeR() {
		return slipTypeR;
	}

	/**
	 * @param slipTypeR slipTypeR
	 */
	public void setSlipTypeR(SlipType slipTypeR) {
		this.slipTypeR = slipTypeR;
	}

	/**
	 * @return descCode
	 */
	public String getDescCode() {
		return descCode;
	}

	/**
	 * @param descCode descCode
	 */
	public void setDescCode(String descCode) {
		this.descCode = descCode;
	}

	/**
	 * @return descName
	 */
	public String getDescName() {
		return descName;
	}

	/**
	 * @param descName descName
	 */
	public void setDescName(String descName) {
		this.descName = descName;
	}

	/**
	 * @return accrualList
	 */
	public List<SC_ACCRUAL_OD> getAccrualList() {
		return accrualList;
	}

	/**
	 * @param accrualList accrualList
	 */
	public void setAccrualList(List<SC_ACCRUAL_OD> accrualList) {
		this.accrualList = accrualList;
	}

}
