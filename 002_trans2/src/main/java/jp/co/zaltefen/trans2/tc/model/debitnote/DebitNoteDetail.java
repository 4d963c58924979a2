package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 借方入力明細detailクラス
 */
public class DebitNoteDetail extends LedgerSheetDetail {

	/** 会社コード(検索キー) */
	protected String kaiCode;

	/** 会社名称(検索キー) */
	protected String kaiName;

	/** 会社略名(検索キー) */
	protected String kaiNameS;

	/** 船舶コード(検索キー) */
	protected String vesselCode;

	/** 船舶名称(検索キー) */
	protected String vesselName;

	/** 船舶略名(検索キー) */
	protected String vesselNameS;

	/** 取引先コード(検索キー) */
	protected String triCode;

	/** 取引先名称(検索キー) */
	protected String triName;

	/** 取引先略名(検索キー) */
	protected String triNameS;

	/** 科目コード(検索キー) */
	protected String kmkCode;

	/** 科目名称(検索キー) */
	protected String kmkName;

	/** 科目略名(検索キー) */
	protected String kmkNameS;

	/** 補助科目コード(検索キー) */
	protected String hkmCode;

	/** 補助科目名称(検索キー) */
	protected String hkmName;

	/** 補助科目略名(検索キー) */
	protected String hkmNameS;

	/** TC申請支払日付 */
	protected Date dnDate;

	/** TC申請参照番号 */
	protected String dnRefNo;

	/** TC申請通貨コード */
	protected String curCode;

	/** TC申請金額 */
	protected BigDecimal amount;

	/** 伝票番号 */
	protected String denNo;

	/** 伝票日付 */
	protected Date denDate;

	/** 摘要 */
	protected String remark;

	/** 原摘要 */
	protected String originalRemark;

	/** 摘要2 */
	protected String memo;

	/** 行番号 */
	protected String gyoNo;

	/** 小数点桁数 */
	protected Integer decKeta;

	/** 精算書担当者肩書 */
	protected String signerPosition;

	/**
	 * 【getter】会社コード
	 * 
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 【setter】会社コード
	 * 
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 【getter】船舶コード
	 * 
	 * @return 船舶コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * 【setter】船舶コード
	 * 
	 * @param vesselCode 船舶コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 【getter】取引先コード
	 * 
	 * @return 取引先コード
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * 【setter】取引先コード
	 * 
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 【getter】科目コード
	 * 
	 * @return 科目コード
	 */
	public String getKmkCode() {
		return kmkCode;
	}

	/**
	 * 【setter】科目コード
	 * 
	 * @param kmkCode 科目コード
	 */
	public void setKmkCode(String kmkCode) {
		this.kmkCode = kmkCode;
	}

	/**
	 * 【getter】補助科目コード
	 * 
	 * @return 補助科目コード
	 */
	public String getHkmCode() {
		return hkmCode;
	}

	/**
	 * 【setter】補助科目コード
	 * 
	 * @param hkmCode 補助科目コード
	 */
	public void setHkmCode(String hkmCode) {
		this.hkmCode = hkmCode;
	}

	/**
	 * 【getter】TC申請支払日付
	 * 
	 * @return
	 */
	public Date getDnDate() {
		// Returns the stored Date instance itself, not a copy. A change the caller makes to it
		// also changes this detail.
		return dnDate;
	}

	/**
	 * 【setter】TC申請支払日付
	 * 
	 * @param dnDate
	 */
	public void setDnDate(Date dnDate) {
		// Keeps the caller's Date instance, so later changes to that object show through
		// getDnDate.
		this.dnDate = dnDate;
	}

	/**
	 * 【getter】TC申請参照番号
	 * 
	 * @return
	 */
	public String getDnRefNo() {
		return dnRefNo;
	}

	/**
	 * 【setter】TC申請参照番号
	 * 
	 * @param dnRefNo
	 */
	public void setDnRefNo(String dnRefNo) {
		this.dnRefNo = dnRefNo;
	}

	/**
	 * 【getter】TC申請通貨コード
	 * 
	 * @return
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * 【setter】TC申請通貨コード
	 * 
	 * @param curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * 【getter】TC申請金額
	 * 
	 * @return
	 */
	public BigDecimal getAmount() {
		// BigDecimal is immutable, so sharing the reference cannot alter the stored amount. Null
		// means no amount was set.
		return amount;
	}

	/**
	 * 【setter】TC申請金額
	 * 
	 * @param amount
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * 【getter】会社名称(検索キー)
	 * 
	 * @return
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * 【setter】会社名称(検索キー)
	 * 
	 * @param kaiName
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * 【getter】会社略名(検索キー)
	 * 
	 * @return
	 */
	public String getKaiNameS() {
		return kaiNameS;
	}

	/**
	 * 【setter】会社略名(検索キー)
	 * 
	 * @param kaiNameS
	 */
	public void setKaiNameS(String kaiNameS) {
		this.kaiNameS = kaiNameS;
	}

	/**
	 * 【getter】船舶名称(検索キー)
	 * 
	 * @return
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * 【setter】船舶名称(検索キー)
	 * 
	 * @param vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * 【getter】船舶略名(検索キー)
	 * 
	 * @return
	 */
	public String getVesselNameS() {
		return vesselNameS;
	}

	/**
	 * 【setter】船舶略名(検索キー)
	 * 
	 * @param vesselNameS
	 */
	public void setVesselNameS(String vesselNameS) {
		this.vesselNameS = vesselNameS;
	}

	/**
	 * 【getter】取引先名称(検索キー)
	 * 
	 * @return
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * 【setter】取引先名称(検索キー)
	 * 
	 * @param triName
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * 【getter】取引先略名(検索キー)
	 * 
	 * @return
	 */
	public String getTriNameS() {
		return triNameS;
	}

	/**
	 * 【setter】取引先略名(検索キー)
	 * 
	 * @param triNameS
	 */
	public void setTriNameS(String triNameS) {
		this.triNameS = triNameS;
	}

	/**
	 * 【getter】科目名称(検索キー)
	 * 
	 * @return
	 */
	public String getKmkName() {
		return kmkName;
	}

	/**
	 * 【setter】科目名称(検索キー)
	 * 
	 * @param kmkName
	 */
	public void setKmkName(String kmkName) {
		this.kmkName = kmkName;
	}

	/**
	 * 【getter】科目略名(検索キー)
	 * 
	 * @return
	 */
	public String getKmkNameS() {
		return kmkNameS;
	}

	/**
	 * 【setter】科目略名(検索キー)
	 * 
	 * @param kmkNameS
	 */
	public void setKmkNameS(String kmkNameS) {
		this.kmkNameS = kmkNameS;
	}

	/**
	 * 【getter】補助科目名称(検索キー)
	 * 
	 * @return
	 */
	public String getHkmName() {
		return hkmName;
	}

	/**
	 * 【setter】補助科目名称(検索キー)
	 * 
	 * @param hkmName
	 */
	public void setHkmName(String hkmName) {
		this.hkmName = hkmName;
	}

	/**
	 * 【getter】補助科目略名(検索キー)
	 * 
	 * @return
	 */
	public String getHkmNameS() {
		return hkmNameS;
	}

	/**
	 * 【setter】補助科目略名(検索キー)
	 * 
	 * @param hkmkNameS
	 */
	public void setHkmkNameS(String hkmkNameS) {
		// Stores into hkmNameS, the field read by getHkmNameS. The setter itself is named
		// setHkmkNameS, so copying by property name does not pair it with that getter.
		this.hkmNameS = hkmkNameS;
	}

	/**
	 * 【getter】伝票番号
	 * 
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * 【setter】伝票番号
	 * 
	 * @param denNo 伝票番号
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * 【getter】伝票日付
	 * 
	 * @return
	 */
	public Date getDenDate() {
		// Returns the stored Date instance, not a copy, so changes made by the caller also affect
		// this detail.
		return denDate;
	}

	/**
	 * 【setter】伝票日付
	 * 
	 * @param denDate
	 */
	public void setDenDate(Date denDate) {
		// Keeps the caller's Date instance; later changes to that object show through getDenDate.
		this.denDate = denDate;
	}

	/**
	 * 【getter】摘要
	 * 
	 * @return
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 【setter】摘要
	 * 
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 【getter】摘要2
	 * 
	 * @return
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 【setter】摘要2
	 * 
	 * @param memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * 【getter】行番号
	 * 
	 * @return gyoNo
	 */
	public String getGyoNo() {
		// The row number is held as a String, so any text ordering on it puts "10" before "9".
		return gyoNo;
	}

	/**
	 * 【setter】行番号
	 * 
	 * @param gyoNo 行番号
	 */
	public void setGyoNo(String gyoNo) {
		this.gyoNo = gyoNo;
	}

	/**
	 * 【getter】小数点桁数
	 * 
	 * @return decKeta
	 */
	public Integer getDecKeta() {
		// This is a boxed Integer, so it returns null until setDecKeta is given a value. Callers
		// doing arithmetic must handle null before unboxing. The view object holds the same value
		// as a primitive int that defaults to 0.
		return decKeta;
	}

	/**
	 * 【setter】小数点桁数
	 * 
	 * @param decKeta 小数点桁数
	 */
	public void setDecKeta(Integer decKeta) {
		this.decKeta = decKeta;
	}

	/**
	 * 【getter】精算書担当者肩書
	 * 
	 * @return signerPosition
	 */
	public String getSignerPosition() {
		return signerPosition;
	}

	/**
	 * 【setter】精算書担当者肩書
	 * 
	 * @param signerPosition 精算書担当者肩書
	 */
	public void setSignerPosition(String signerPosition) {
		this.signerPosition = signerPosition;
	}

	/**
	 * 【getter】原摘要
	 * 
	 * @return originalRemark
	 */
	public String getOriginalRemark() {
		// Held apart from remark; setting one never changes the other.
		return originalRemark;
	}

	/**
	 * 【setter】原摘要
	 * 
	 * @param originalRemark 原摘要
	 */
	public void setOriginalRemark(String originalRemark) {
		this.originalRemark = originalRemark;
	}

}
