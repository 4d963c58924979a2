package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 借方入力
 */
public class DebitNoteViewObject extends TransferBase {

	/** 会社コード(検索キー) */
	protected String kaiCode;

	/** 船舶コード(検索キー) */
	protected String vesselCode;

	/** 取引先コード(検索キー) */
	protected String triCode;

	/** 科目コード(検索キー) */
	protected String kmkCode;

	/** 補助科目コード(検索キー) */
	protected String hkmCode;

	/** 会社名称 */
	protected String kaiName;

	/** 会社略名 */
	protected String kaiyNameS;

	/** 船舶名称 */
	protected String vesselName;

	/** 船舶略名 */
	protected String vesselNameS;

	/** 取引先名称 */
	protected String triName;

	/** 取引先略名 */
	protected String triNameS;

	/** 科目名称 */
	protected String kmkName;

	/** 科目略名 */
	protected String kmkNameS;

	/** 補助科目名称 */
	protected String hkmName;

	/** 補助科目略名 */
	protected String hkmNameS;

	/** 内訳科目コード */
	public String ukmCode;

	/** 内訳科目名称 */
	public String ukmName;

	/** 内訳科目略名 */
	public String ukmNameS;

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
	protected int decKeta = 0;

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
		// Returns the stored Date instance, not a copy; a change the caller makes alters this
		// object too.
		return dnDate;
	}

	/**
	 * 【setter】TC申請支払日付
	 * 
	 * @param dnDate
	 */
	public void setDnDate(Date dnDate) {
		// Keeps the caller's Date instance; later changes to it show through getDnDate.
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
		// BigDecimal is immutable, so the shared reference cannot change the stored amount. Null
		// means unset.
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
		// Reads kaiyNameS, which only setOwnerCompanyNameS writes. This class has no setKaiNameS.
		return kaiyNameS;
	}

	/**
	 * 【setter】会社略名(検索キー)
	 * 
	 * @param kaiyNameS
	 */
	public void setOwnerCompanyNameS(String kaiyNameS) {
		// This is the only writer of kaiyNameS. Copying by property name sees it as
		// ownerCompanyNameS, not kaiNameS.
		this.kaiyNameS = kaiyNameS;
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
	 * @param hkmNameS
	 */
	public void setHkmNameS(String hkmNameS) {
		this.hkmNameS = hkmNameS;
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
		// Returns the stored Date instance, not a copy; changes by the caller alter this object.
		return denDate;
	}

	/**
	 * 【setter】伝票日付
	 * 
	 * @param denDate
	 */
	public void setDenDate(Date denDate) {
		// Keeps the caller's Date instance; later changes to it show through getDenDate.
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
		// The row number is a String, so text ordering puts "10" before "9".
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
		// Autoboxes the primitive field, so this never returns null. It gives 0 until a value is
		// set.
		return decKeta;
	}

	/**
	 * 【setter】小数点桁数
	 * 
	 * @param decKeta 小数点桁数
	 */
	public void setDecKeta(Integer decKeta) {
		// Unboxes into an int, so passing null throws NullPointerException.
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

	/**
	 * @param ukmCode
	 */
	public void setUkmCode(String ukmCode) {
		// ukmCode, ukmName and ukmNameS are public fields, so they can also be read and written
		// directly, bypassing these accessors.
		this.ukmCode = ukmCode;
	}

	/**
	 * @return ukmCode
	 */
	public String getUkmCode() {
		return ukmCode;
	}

	/**
	 * @param ukmName
	 */
	public void setUkmName(String ukmName) {
		this.ukmName = ukmName;
	}

	/**
	 * @return ukmName
	 */
	public String getUkmName() {
		return ukmName;
	}

	/**
	 * @param ukmNameS
	 */
	public void setUkmNameS(String ukmNameS) {
		this.ukmNameS = ukmNameS;
	}

	/**
	 * @return ukmNameS
	 */
	public String getUkmNameS() {
		return ukmNameS;
	}

}
