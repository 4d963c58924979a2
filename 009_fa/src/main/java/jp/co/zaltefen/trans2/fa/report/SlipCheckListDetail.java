package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 伝票チェックリスト(JasperReport)
 */
public class SlipCheckListDetail extends LedgerSheetDetail {

	/** serialVersionUID */
	protected static final long serialVersionUID = -2347894176140454010L;

	/**
	 * 行タイプenum
	 */
	public enum RowType {

		/** ヘッダ */
		header,

		/** 行1 */
		detail1,

		/** 行2 */
		detail2,

		/** 行3 */
		detail3,

		/** 合計行 */
		sum

	};

	/** 伝票日付 */
	protected String denDate = null;

	/** 伝票番号 */
	protected String denNo = null;

	/** 摘要 */
	protected String denTek = null;

	/** 行 */
	protected String sNo = null;

	/** 伝票集計区分 */
	protected String denSyu = null;

	/** 行更新区分 */
	protected String updKbn = null;
	
	/** 更新回数 */
	protected String updCnt = null;
	
	/** 承認者コード */
	protected String syoEmpCode = null;

	/** 部門 */
	protected String depName = null;

	/** 借方勘定科目 */
	protected String kmkName = null;

	/** 借方補助科目 */
	protected String hkmName = null;

	/** 借方内訳科目 */
	protected String ukmName = null;

	/** 消費税コード */
	protected String zeiCode = null;

	/** 行摘要 */
	protected String gyoTek = null;

	/** 取引先 */
	protected String triName = null;

	/** 従業員 */
	protected String empName = null;

	/** 管理項目１ */
	protected String knr1Name = null;

	/** 管理項目２ */
	protected String knr2Name = null;

	/** 管理項目３ */
	protected String knr3Name = null;

	/** 管理項目４ */
	protected String knr4Name = null;

	/** 管理項目５ */
	protected String knr5Name = null;

	/** 管理項目６ */
	protected String knr6Name = null;

	/** 発生日付 */
	protected String hasDate = null;

	/** 任意項目１ */
	protected String hm1 = null;

	/** 任意項目２ */
	protected String hm2 = null;

	/** 任意項目３ */
	protected String hm3 = null;

	/** 通貨 */
	protected String curCode = null;

	/** 借方レート */
	protected String debitRate = null;

	/** 借方金額(通貨) */
	protected String debitInKin = null;

	/** 借方金額(社内) */
	protected String debitKin = null;

	/** 貸方レート */
	protected String creditRate = null;

	/** 貸方金額(通貨) */
	protected String creditInKin = null;

	/** 貸方金額(社内) */
	protected String creditKin = null;

	/** 消費税金額(社内) */
	protected String zeiKin = null;

	/** 明細の行タイプ */
	protected RowType rowType;

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		// rowType has no initializer, so this returns null until setRowType is called. Nothing in
		// this class ties the other fields to the row type: header, detail1 to detail3 and sum
		// rows all carry the same set of fields.
		return this.rowType;
	}

	/**
	 * @param rowType rowType
	 */
	public void setRowType(RowType rowType) {
		// Any RowType or null is accepted. Changing the type neither clears nor checks the fields
		// already set.
		this.rowType = rowType;
	}

	/**
	 * @return creditInKin
	 */
	public String getCreditInKin() {
		// All amounts and rates are held as text. This class does no parsing, rounding or sign
		// handling, and returns exactly the string that was set, or null if none was.
		return creditInKin;
	}

	/**
	 * @param creditInKin creditInKin
	 */
	public void setCreditInKin(String creditInKin) {
		this.creditInKin = creditInKin;
	}

	/**
	 * @return creditKin
	 */
	public String getCreditKin() {
		return creditKin;
	}

	/**
	 * @param creditKin creditKin
	 */
	public void setCreditKin(String creditKin) {
		this.creditKin = creditKin;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		// Nothing here links curCode to the (通貨) amounts or the rates. Setting one never updates
		// or checks another, so the caller must keep them consistent.
		return curCode;
	}

	/**
	 * @param curCode curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return debitInKin
	 */
	public String getDebitInKin() {
		return debitInKin;
	}

	/**
	 * @param debitInKin debitInKin
	 */
	public void setDebitInKin(String debitInKin) {
		this.debitInKin = debitInKin;
	}

	/**
	 * @return debitKin
	 */
	public String getDebitKin() {
		return debitKin;
	}

	/**
	 * @param debitKin debitKin
	 */
	public void setDebitKin(String debitKin) {
		// Debit and credit amounts are independent strings. Nothing here checks that the two sides
		// balance, or that only one side of a row is filled.
		this.debitKin = debitKin;
	}

	/**
	 * @return zeiKin
	 */
	public String getZeiKin() {
		// zeiKin is stored apart from the debit and credit amounts and is never added to either
		// here.
		return zeiKin;
	}

	/**
	 * @param zeiKin zeiKin
	 */
	public void setZeiKin(String zeiKin) {
		this.zeiKin = zeiKin;
	}

	/**
	 * @return empName
	 */
	public String getEmpName() {
		return empName;
	}

	/**
	 * @param empName empName
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}

	/**
	 * @return gyoTek
	 */
	public String getGyoTek() {
		return gyoTek;
	}

	/**
	 * @param gyoTek gyoTek
	 */
	public void setGyoTek(String gyoTek) {
		this.gyoTek = gyoTek;
	}

	/**
	 * @return hasDate
	 */
	public String getHasDate() {
		return hasDate;
	}

	/**
	 * @param hasDate hasDate
	 */
	public void setHasDate(String hasDate) {
		// hasDate, like denDate, is a plain string. No date format is checked or applied, so the
		// caller must format it before setting.
		this.hasDate = hasDate;
	}

	/**
	 * @return hm1
	 */
	public String getHm1() {
		return hm1;
	}

	/**
	 * @param hm1 hm1
	 */
	public void setHm1(String hm1) {
		this.hm1 = hm1;
	}

	/**
	 * @return hm2
	 */
	public String getHm2() {
		return hm2;
	}

	/**
	 * @param hm2 hm2
	 */
	public void setHm2(String hm2) {
		this.hm2 = hm2;
	}

	/**
	 * @return hm3
	 */
	public String getHm3() {
		return hm3;
	}

	/**
	 * @param hm3 hm3
	 */
	public void setHm3(String hm3) {
		this.hm3 = hm3;
	}

	/**
	 * @return knr1Name
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * @param knr1Name knr1Name
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @return knr2Name
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * @param knr2Name knr2Name
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @return knr3Name
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * @param knr3Name knr3Name
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @return knr4Name
	 */
	public String getKnr4Name() {
		return knr4Name;
	}

	/**
	 * @param knr4Name knr4Name
	 */
	public void setKnr4Name(String knr4Name) {
		this.knr4Name = knr4Name;
	}

	/**
	 * @return knr5Name
	 */
	public String getKnr5Name() {
		return knr5Name;
	}

	/**
	 * @param knr5Name knr5Name
	 */
	public void setKnr5Name(String knr5Name) {
		this.knr5Name = knr5Name;
	}

	/**
	 * @return knr6Name
	 */
	public String getKnr6Name() {
		return knr6Name;
	}

	/**
	 * @param knr6Name knr6Name
	 */
	public void setKnr6Name(String knr6Name) {
		this.knr6Name = knr6Name;
	}

	/**
	 * @return triName
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * @param triName triName
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * @return denDate
	 */
	public String getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo denNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return denSyu
	 */
	public String getDenSyu() {
		return denSyu;
	}

	/**
	 * @param denSyu denSyu
	 */
	public void setDenSyu(String denSyu) {
		this.denSyu = denSyu;
	}

	/**
	 * @return denTek
	 */
	public String getDenTek() {
		return denTek;
	}

	/**
	 * @param denTek denTek
	 */
	public void setDenTek(String denTek) {
		this.denTek = denTek;
	}

	/**
	 * @return hkmName
	 */
	public String getHkmName() {
		return hkmName;
	}

	/**
	 * @param hkmName hkmName
	 */
	public void setHkmName(String hkmName) {
		this.hkmName = hkmName;
	}

	/**
	 * @return kmkName
	 */
	public String getKmkName() {
		return kmkName;
	}

	/**
	 * @param kmkName kmkName
	 */
	public void setKmkName(String kmkName) {
		this.kmkName = kmkName;
	}

	/**
	 * @return no
	 */
	public String getSNo() {
		// Under JavaBeans naming, getSNo and setSNo give the property name "SNo", not "sNo",
		// because the first two letters are upper case. Renaming these methods changes the
		// property name seen by anything that reads this bean by introspection.
		return sNo;
	}

	/**
	 * @param no no
	 */
	public void setSNo(String no) {
		// The parameter is named no, but it is stored in sNo.
		this.sNo = no;
	}

	/**
	 * @return ukmName
	 */
	public String getUkmName() {
		return ukmName;
	}

	/**
	 * @param ukmName ukmName
	 */
	public void setUkmName(String ukmName) {
		this.ukmName = ukmName;
	}

	/**
	 * @return updKbn
	 */
	public String getUpdKbn() {
		return updKbn;
	}

	/**
	 * @param updKbn updKbn
	 */
	public void setUpdKbn(String updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * @return depName
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName depName
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @return creditRate
	 */
	public String getCreditRate() {
		return creditRate;
	}

	/**
	 * @param creditRate creditRate
	 */
	public void setCreditRate(String creditRate) {
		this.creditRate = creditRate;
	}

	/**
	 * @return debitRate
	 */
	public String getDebitRate() {
		return debitRate;
	}

	/**
	 * @param debitRate debitRate
	 */
	public void setDebitRate(String debitRate) {
		this.debitRate = debitRate;
	}

	/**
	 * @return zeiCode
	 */
	public String getZeiCode() {
		return zeiCode;
	}

	/**
	 * @param zeiCode zeiCode
	 */
	public void setZeiCode(String zeiCode) {
		this.zeiCode = zeiCode;
	}

	/**
	 * @return updCnt
	 */
	public String getUpdCnt() {
		return updCnt;
	}

	/**
	 * @param updCnt updCnt
	 */
	public void setUpdCnt(String updCnt) {
		// updCnt is a string, so no increment or numeric comparison is done here.
		this.updCnt = updCnt;
	}

	/**
	 * @return syoEmpCode
	 */
	public String getSyoEmpCode() {
		return syoEmpCode;
	}

	/**
	 * @param syoEmpCode syoEmpCode
	 */
	public void setSyoEmpCode(String syoEmpCode) {
		this.syoEmpCode = syoEmpCode;
	}

}
