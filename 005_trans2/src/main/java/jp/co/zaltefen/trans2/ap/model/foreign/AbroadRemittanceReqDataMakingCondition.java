package jp.co.zaltefen.trans2.ap.model.foreign;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 送金依頼データ作成画面Conditionクラス
 */
public class AbroadRemittanceReqDataMakingCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode = "";

	/** 新規ファイルFlag */
	protected boolean flgNewFile = false;

	/** 支払方法 */
	protected String payMethodCode = "";

	/** 受付NO */
	protected String accpNo = "";

	/** 送金日 */
	protected String remitDate = "";

	/** 仕向銀行CD */
	protected String bankAcctCd = "";

	// ＞受取人詳細レイアウト


	/** 送金種類 */
	protected String remittanceKind = "";

	/** 手数料区分 */
	protected String commissionDivision = "";

	/** 詳細_送金金額 */
	protected String detailRemittanceAmount = "";

	/** 詳細_送金金額通貨コード */
	protected String detailRemittanceAmountCurrency = "";

	/** 詳細_送金金額小数点以下桁数 */
	protected String detailRemittanceAmountDecimalPoint = "";

	/** 本店名/被仕向銀行 */
	protected String incomingBank = "";

	/** 支店名/被仕向支店 */
	protected String branchName = "";

	/** 銀行住所 */
	protected String bankAddress = "";

	/** 口座番号 */
	protected String accountNumber = "";

	/** 受取人名 */
	protected String recipientName = "";

	/** 受取人住所 */
	protected String recipientAddress = "";

	/** 受取人への伝言 */
	protected String message = "";

	/** 送金目的 */
	protected String remittancePurpose = "";

	/** 許可番号 */
	protected String licenceNo = "";

	/** 許可年月日 */
	protected String licenceDate = "";

	/** 予約番号 */
	protected String reservationNumber = "";

	/** 支払銀行名 */
	protected String paymentBank = "";

	/** 支払支店名 */
	protected String paymentBranchName = "";

	/** 支払銀行住所 */
	protected String paymentBankAddress = "";

	/** 中継銀行名 */
	protected String viaBank = "";

	/** 中継支店名 */
	protected String viaBranchName = "";

	/** 中継銀行住所 */
	protected String viaBankAddress = "";

	/** 送金依頼人名 */
	protected String requesterName = "";

	/** ファイル名 */
	protected String fileName = "";

	/** ヘッダーレイアウト*/

	/** コード区分 */
	protected String codeDivision = "";

	/** 種別コード */
	protected String typeCode = "";

	/** データ区分 */
	protected String dataDivision = "";

	/** 送金依頼人コード */
	protected String remittanceRequesterCode = "";

	/** 送金依頼人名 */
	protected String remittanceRequesterName = "";

	/** 送金日付 */
	protected String remittanceDate = "";

	/** 被仕向銀行コード */
	protected String incomingBankCode = "";

	/** 被仕向銀行名 */
	protected String incomingBankName = "";

	/** 被仕向支店コード */
	protected String incomingBranchCode = "";

	/** 被仕向支店名 */
	protected String incomingBranchName = "";

	/** 相場区分 */
	protected String quotationDivision = "";

	/** ﾌｧｲﾙ内の受取人レコード */
	protected List<String[]> mainList = null;

	/**  フッターレイアウト*/

	/** データ区分 */
	protected String footerDataDivision = "";

	/** 合計データ件数 */
	protected String dataNumber = "";

	/** 受取人レコード合計件数 */
	protected String bodyNumber = "";

	/** 合計送金金額 */
	protected String footerDataDivision1 = "";

	/** プログラムコード */
	protected String programId = "";

	/** ユーザコード */
	protected String userId = "";

	/**
	 * @return 会社コードを戻します。
	 */
	public String getCompanyCode() {
		// Every String field starts as "", so its getter returns "" until a setter stores
		// something else. Setters store null unchanged, which is why getDetail wraps most getters
		// in Util.avoidNull.
		return companyCode;
	}

	/**
	 * @param companyCode 会社コードを設定します。
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 新規ファイルFlagを戻します。
	 */
	public boolean isNewFile() {
		// The getter and setter names differ, so JavaBeans introspection sees a read-only newFile
		// property and a separate write-only newFileFlg property, not one pair.
		return flgNewFile;
	}

	/**
	 * @param flg 新規ファイルFlagを設定します。
	 */
	public void setNewFileFlg(boolean flg) {
		this.flgNewFile = flg;
	}

	/**
	 * @return 支払方法を戻します。
	 */
	public String getPayMethodCode() {
		return payMethodCode;
	}

	/**
	 * @param payMethodCode 支払方法を設定します。
	 */
	public void setPayMethodCode(String payMethodCode) {
		this.payMethodCode = payMethodCode;
	}

	/**
	 * @return 受付NOを戻します。
	 */
	public String getAccpNo() {
		return accpNo;
	}

	/**
	 * @param accpNo 受付NOを設定します。
	 */
	public void setAccpNo(String accpNo) {
		// This is copied to the header without avoidNull, so null stays null there.
		this.accpNo = accpNo;
	}

	/**
	 * @return 送金日を戻します。
	 */
	public String getRemitDate() {
		// This field, not remittanceDate, is the one getDetail reads. It is parsed with
		// DateUtil.toYMDDate, and any exception from that surfaces from getReport or getExcel as a
		// TException.
		return remitDate;
	}

	/**
	 * @param remitDate 送金日を設定します。
	 */
	public void setRemitDate(String remitDate) {
		this.remitDate = remitDate;
	}

	/**
	 * @return 仕向銀行CDを戻します。
	 */
	public String getBankAcctCd() {
		return bankAcctCd;
	}

	/**
	 * @param bankAcctCd 仕向銀行CDを設定します。
	 */
	public void setBankAcctCd(String bankAcctCd) {
		// getBook uses this value as the key for the creditor master lookup, and getHeader prints
		// it as the drawing bank code.
		this.bankAcctCd = bankAcctCd;
	}

	/**
	 * @return 送金種類を戻します。
	 */
	public String getRemittanceKind() {
		return remittanceKind;
	}

	/**
	 * @param remittanceKind 送金種類を設定します。
	 */
	public void setRemittanceKind(String remittanceKind) {
		// This is passed to the detail without avoidNull, so a null stored here reaches the detail
		// as null.
		this.remittanceKind = remittanceKind;
	}

	/**
	 * @return 手数料区分を戻します。
	 */
	public String getCommissionDivision() {
		return commissionDivision;
	}

	/**
	 * @param commissionDivision 手数料区分を設定します。
	 */
	public void setCommissionDivision(String commissionDivision) {
		// getPayBankCommType treats only "1" as one wording. Any other value, including "" or a
		// null turned into "" by avoidNull, gets the other wording.
		this.commissionDivision = commissionDivision;
	}

	/**
	 * @return 詳細_送金金額を戻します。
	 */
	public String getDetailRemittanceAmount() {
		return detailRemittanceAmount;
	}

	/**
	 * @param detailRemittanceAmount 詳細_送金金額を設定します。
	 */
	public void setDetailRemittanceAmount(String detailRemittanceAmount) {
		// The amount is kept as text and converted with DecimalUtil.toBigDecimal only when the
		// printed detail is built.
		this.detailRemittanceAmount = detailRemittanceAmount;
	}

	/**
	 * @return 詳細_送金金額通貨コードを戻します。
	 */
	public String getDetailRemittanceAmountCurrency() {
		return detailRemittanceAmountCurrency;
	}

	/**
	 * @param detailRemittanceAmountCurrency 詳細_送金金額通貨コードを設定します。
	 */
	public void setDetailRemittanceAmountCurrency(String detailRemittanceAmountCurrency) {
		// getRepMoneySettMethod compares this with the word C01408 to choose the settlement method
		// wording, so the exact text matters, not just its meaning.
		this.detailRemittanceAmountCurrency = detailRemittanceAmountCurrency;
	}

	/**
	 * @return 詳細_送金金額小数点以下桁数を戻します。
	 */
	public String getDetailRemittanceAmountDecimalPoint() {
		return detailRemittanceAmountDecimalPoint;
	}

	/**
	 * @param detailRemittanceAmountDecimalPoint 詳細_送金金額小数点以下桁数を設定します。
	 */
	public void setDetailRemittanceAmountDecimalPoint(String detailRemittanceAmountDecimalPoint) {
		// This is also text. getDetail converts it with Util.avoidNullAsInt for the detail's
		// decimal point.
		this.detailRemittanceAmountDecimalPoint = detailRemittanceAmountDecimalPoint;
	}

	/**
	 * @return 本店名/被仕向銀行を戻します。
	 */
	public String getIncomingBank() {
		return incomingBank;
	}

	/**
	 * @param incomingBank 本店名/被仕向銀行を設定します。
	 */
	public void setIncomingBank(String incomingBank) {
		this.incomingBank = incomingBank;
	}

	/**
	 * @return 支店名/被仕向支店を戻します。
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * @param branchName 支店名/被仕向支店を設定します。
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * @return 銀行住所を戻します。
	 */
	public String getBankAddress() {
		return bankAddress;
	}

	/**
	 * @param bankAddress 銀行住所を設定します。
	 */
	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	/**
	 * @return 口座番号を戻します。
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * @param accountNumber 口座番号を設定します。
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * @return 受取人名を戻します。
	 */
	public String getRecipientName() {
		return recipientName;
	}

	/**
	 * @param recipientName 受取人名を設定します。
	 */
	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
	}

	/**
	 * @return 受取人住所を戻します。
	 */
	public String getRecipientAddress() {
		return recipientAddress;
	}

	/**
	 * @param recipientAddress 受取人住所を設定します。
	 */
	public void setRecipientAddress(String recipientAddress) {
		this.recipientAddress = recipientAddress;
	}

	/**
	 * @return 受取人への伝言を戻します。
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message 受取人への伝言を設定します。
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return 送金目的を戻します。
	 */
	public String getRemittancePurpose() {
		return remittancePurpose;
	}

	/**
	 * @param remittancePurpose 送金目的を設定します。
	 */
	public void setRemittancePurpose(String remittancePurpose) {
		this.remittancePurpose = remittancePurpose;
	}

	/**
	 * @return 許可番号を戻します。
	 */
	public String getLicenceNo() {
		return licenceNo;
	}

	/**
	 * @param licenceNo 許可番号を設定します。
	 */
	public void setLicenceNo(String licenceNo) {
		this.licenceNo = licenceNo;
	}

	/**
	 * @return 許可年月日を戻します。
	 */
	public String getLicenceDate() {
		return licenceDate;
	}

	/**
	 * @param licenceDate 許可年月日を設定します。
	 */
	public void setLicenceDate(String licenceDate) {
		this.licenceDate = licenceDate;
	}

	/**
	 * @return 予約番号を戻します。
	 */
	public String getReservationNumber() {
		return reservationNumber;
	}

	/**
	 * @param reservationNumber 予約番号を設定します。
	 */
	public void setReservationNumber(String reservationNumber) {
		// This is passed to the detail without avoidNull, so null stays null there.
		this.reservationNumber = reservationNumber;
	}

	/**
	 * @return 支払銀行名を戻します。
	 */
	public String getPaymentBank() {
		return paymentBank;
	}

	/**
	 * @param paymentBank 支払銀行名を設定します。
	 */
	public void setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
	}

	/**
	 * @return 支払支店名を戻します。
	 */
	public String getPaymentBranchName() {
		return paymentBranchName;
	}

	/**
	 * @param paymentBranchName 支払支店名を設定します。
	 */
	public void setPaymentBranchName(String paymentBranchName) {
		this.paymentBranchName = paymentBranchName;
	}

	/**
	 * @return 支払銀行住所を戻します。
	 */
	public String getPaymentBankAddress() {
		return paymentBankAddress;
	}

	/**
	 * @param paymentBankAddress 支払銀行住所を設定します。
	 */
	public void setPaymentBankAddress(String paymentBankAddress) {
		this.paymentBankAddress = paymentBankAddress;
	}

	/**
	 * @return 中継銀行名を戻します。
	 */
	public String getViaBank() {
		return viaBank;
	}

	/**
	 * @param viaBank 中継銀行名を設定します。
	 */
	public void setViaBank(String viaBank) {
		this.viaBank = viaBank;
	}

	/**
	 * @return 中継支店名を戻します。
	 */
	public String getViaBranchName() {
		return viaBranchName;
	}

	/**
	 * @param viaBranchName 中継支店名を設定します。
	 */
	public void setViaBranchName(String viaBranchName) {
		this.viaBranchName = viaBranchName;
	}

	/**
	 * @return 中継銀行住所を戻します。
	 */
	public String getViaBankAddress() {
		return viaBankAddress;
	}

	/**
	 * @param viaBankAddress 中継銀行住所を設定します。
	 */
	public void setViaBankAddress(String viaBankAddress) {
		this.viaBankAddress = viaBankAddress;
	}

	/**
	 * @return 送金依頼人名を戻します。
	 */
	public String getRequesterName() {
		return requesterName;
	}

	/**
	 * @param requesterName 送金依頼人名を設定します。
	 */
	public void setRequesterName(String requesterName) {
		// This field, not remittanceRequesterName, feeds the detail's client English name in
		// getDetail.
		this.requesterName = requesterName;
	}

	/**
	 * @return ファイル名を戻します。
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName ファイル名を設定します。
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return コード区分を戻します。
	 */
	public String getCodeDivision() {
		return codeDivision;
	}

	/**
	 * @param codeDivision コード区分を設定します。
	 */
	public void setCodeDivision(String codeDivision) {
		this.codeDivision = codeDivision;
	}

	/**
	 * @return 種別コードを戻します。
	 */
	public String getTypeCode() {
		return typeCode;
	}

	/**
	 * @param typeCode 種別コードを設定します。
	 */
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	/**
	 * @return データ区分を戻します。
	 */
	public String getDataDivision() {
		return dataDivision;
	}

	/**
	 * @param dataDivision データ区分を設定します。
	 */
	public void setDataDivision(String dataDivision) {
		this.dataDivision = dataDivision;
	}

	/**
	 * @return 送金依頼人コードを戻します。
	 */
	public String getRemittanceRequesterCode() {
		return remittanceRequesterCode;
	}

	/**
	 * @param remittanceRequesterCode 送金依頼人コードを設定します。
	 */
	public void setRemittanceRequesterCode(String remittanceRequesterCode) {
		this.remittanceRequesterCode = remittanceRequesterCode;
	}

	/**
	 * @return 送金依頼人名を戻します。
	 */
	public String getRemittanceRequesterName() {
		return remittanceRequesterName;
	}

	/**
	 * @param remittanceRequesterName 送金依頼人名を設定します。
	 */
	public void setRemittanceRequesterName(String remittanceRequesterName) {
		this.remittanceRequesterName = remittanceRequesterName;
	}

	/**
	 * @return 送金日付を戻します。
	 */
	public String getRemittanceDate() {
		return remittanceDate;
	}

	/**
	 * @param remittanceDate 送金日付を設定します。
	 */
	public void setRemittanceDate(String remittanceDate) {
		this.remittanceDate = remittanceDate;
	}

	/**
	 * @return 被仕向銀行コードを戻します。
	 */
	public String getIncomingBankCode() {
		return incomingBankCode;
	}

	/**
	 * @param incomingBankCode 被仕向銀行コードを設定します。
	 */
	public void setIncomingBankCode(String incomingBankCode) {
		this.incomingBankCode = incomingBankCode;
	}

	/**
	 * @return 被仕向銀行名を戻します。
	 */
	public String getIncomingBankName() {
		return incomingBankName;
	}

	/**
	 * @param incomingBankName 被仕向銀行名を設定します。
	 */
	public void setIncomingBankName(String incomingBankName) {
		this.incomingBankName = incomingBankName;
	}

	/**
	 * @return 被仕向支店コードを戻します。
	 */
	public String getIncomingBranchCode() {
		return incomingBranchCode;
	}

	/**
	 * @param incomingBranchCode 被仕向支店コードを設定します。
	 */
	public void setIncomingBranchCode(String incomingBranchCode) {
		this.incomingBranchCode = incomingBranchCode;
	}

	/**
	 * @return 被仕向支店名を戻します。
	 */
	public String getIncomingBranchName() {
		return incomingBranchName;
	}

	/**
	 * @param incomingBranchName 被仕向支店名を設定します。
	 */
	public void setIncomingBranchName(String incomingBranchName) {
		this.incomingBranchName = incomingBranchName;
	}

	/**
	 * @return ﾌｧｲﾙ内の受取人レコードを戻します。
	 */
	public List<String[]> getMainList() {
		// Unlike the String fields, this starts as null, so callers get null rather than an empty
		// list until setMainList is called.
		return mainList;
	}

	/**
	 * @param mainList ﾌｧｲﾙ内の受取人レコードを設定します。
	 */
	public void setMainList(List<String[]> mainList) {
		// This stores the caller's list itself. Later changes to that list or its arrays show
		// through the getter.
		this.mainList = mainList;
	}

	/**
	 * @return データ区分を戻します。
	 */
	public String getFooterDataDivision() {
		return footerDataDivision;
	}

	/**
	 * @param footerDataDivision データ区分を設定します。
	 */
	public void setFooterDataDivision(String footerDataDivision) {
		this.footerDataDivision = footerDataDivision;
	}

	/**
	 * @return 合計データ件数を戻します。
	 */
	public String getDataNumber() {
		return dataNumber;
	}

	/**
	 * @param dataNumber 合計データ件数を設定します。
	 */
	public void setDataNumber(String dataNumber) {
		this.dataNumber = dataNumber;
	}

	/**
	 * @return 受取人レコード合計件数を戻します。
	 */
	public String getBodyNumber() {
		return bodyNumber;
	}

	/**
	 * @param bodyNumber 受取人レコード合計件数を設定します。
	 */
	public void setBodyNumber(String bodyNumber) {
		this.bodyNumber = bodyNumber;
	}

	/**
	 * @return 合計送金金額を戻します。
	 */
	public String getFooterDataDivision1() {
		return footerDataDivision1;
	}

	/**
	 * @param footerDataDivision1 合計送金金額を設定します。
	 */
	public void setFooterDataDivision1(String footerDataDivision1) {
		this.footerDataDivision1 = footerDataDivision1;
	}

	/**
	 * @return programIdを戻します。
	 */
	public String getProgramId() {
		return programId;
	}

	/**
	 * @param programId programIdを設定します。
	 */
	public void setProgramId(String programId) {
		// update() in the manager overwrites this with its own program code before updateFile sees
		// the condition.
		this.programId = programId;
	}

	/**
	 * @return userIdを戻します。
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId userIdを設定します。
	 */
	public void setUserId(String userId) {
		// This is likewise replaced by update() with the current user code.
		this.userId = userId;
	}

	/**
	 * @return String quotationDivision を戻します。
	 */
	public String getQuotationDivision() {
		// Only "01", "02", "03", "04", "11" and "12" are mapped to a word in
		// getRepMoneySettMethod. Any other value falls back to a default quotation word there.
		return this.quotationDivision;
	}

	/**
	 * @param quotationDivision quotationDivision を設定します。
	 */
	public void setQuotationDivision(Object quotationDivision) {
		// The argument is cast, not converted. A non-String value throws ClassCastException here,
		// and null is stored as null. The getter then returns null, which getDetail turns into ""
		// before mapping the quotation code.
		this.quotationDivision = (String) quotationDivision;
	}

}
