package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 汎用入金（総合振込明細）クラス
 */
public class CommonCashInData extends OtherSystemDepositData {

	/** <Code>CommonCashInDataSet[]</Code>総合振込明細Setリスト */
	protected List<CommonCashInDataSet> dataSetList = null;
	/** <Code>CommonCashInDataEnd</Code>終了行 */
	protected CommonCashInDataEnd end = null;

	/**
	 * <p>
	 * 総合振込明細Setクラス
	 * </p>
	 * 総合振込明細のヘッダ部と明細部をそれぞれselectする。
	 */
	public class CommonCashInDataSet extends TransferBase {

		/** <Code>CommonCashInDataHeader </Code>総合振込明細ヘッダ部 */
		protected CommonCashInDataHeader header = null;
		/** <Code>CommonCashInDataDetail[]</Code>総合振込明細明細部 */
		protected List<CommonCashInDataDetail> details = null;
		/** <Code>CommonCashInDataTrailer </Code>総合振込明細トレーラ部 */
		protected CommonCashInDataTrailer trailer = null;

		/**
		 * @return details
		 */
		public List<CommonCashInDataDetail> getDetails() {
			// May be null when no detail was added. checkLogic loops over this list directly, so
			// each set needs a non-null list before it is checked.
			return details;
		}

		/**
		 * @param details
		 */
		public void setDetails(List<CommonCashInDataDetail> details) {
			// Stores the caller's list reference; addDetail then appends to that same list.
			this.details = details;
		}

		/**
		 * @param detail
		 */
		protected void addDetail(CommonCashInDataDetail detail) {

			// Same lazy rule as the outer set list: details stays null until the first addDetail
			// or setDetails call.
			if (details == null) {
				details = new ArrayList<CommonCashInDataDetail>();
			}
			// Appends in the order given. Being protected, it is reachable from the enclosing
			// class, subclasses and the same package, not from arbitrary callers.
			this.details.add(detail);
		}

		/**
		 * @return header
		 */
		public CommonCashInDataHeader getHeader() {
			// checkLogic reads the dates and bank fields from this header without a null check, so
			// every set must carry a header before it is checked.
			return header;
		}

		/**
		 * @param header
		 */
		public void setHeader(CommonCashInDataHeader header) {
			this.header = header;
		}

		/**
		 * @return trailer
		 */
		public CommonCashInDataTrailer getTrailer() {
			return trailer;
		}

		/**
		 * @param trailer
		 */
		public void setTrailer(CommonCashInDataTrailer trailer) {
			// The trailer's counts and amounts are kept as text, and nothing in this class
			// compares them with the details.
			this.trailer = trailer;
		}

	}

	/**
	 * <p>
	 * 総合振込明細ヘッダ部クラス
	 * </p>
	 * 総合振込明細のヘッダ部をselectする。
	 */
	public class CommonCashInDataHeader extends TransferBase {

		/** <Code>String</Code>レコード区分 */
		protected String recordKind = null;
		/** <Code>String</Code>種別コード */
		protected String typeCode = null;
		/** <Code>String</Code>コード区分 */
		protected String codeKind = null;
		/** <Code>String</Code>データ作成日 */
		protected String dataMakeDate = null;
		/** <Code>String</Code>入金対象期間（自）*/
		protected String cashInDateFrom = null;
		/** <Code>String</Code>入金対象期間（至）*/
		protected String cashInDateTo = null;
		/** <Code>String</Code>銀行コード */
		protected String bankCode = null;
		/** <Code>String</Code>銀行名 */
		protected String bankName = null;
		/** <Code>String</Code>支店コード */
		protected String branchCode = null;
		/** <Code>String</Code>支店名 */
		protected String branchName = null;
		/** <Code>String</Code>預金種目 */
		protected String accountType = null;
		/** <Code>String</Code>口座番号 */
		protected String accountNo = null;
		/** <Code>String</Code>口座名義 */
		protected String accountName = null;
		/** <Code>String</Code>残高状態*/
		protected String balanceStatus = null;
		/** <Code>String</Code>通帳種別 */
		protected String passBookType = null;
		/** <Code>String</Code>前残高 */
		protected String preBalance = null;
		/** <Code>String</Code>ダミー */
		protected String dummy = null;
		/** <Code>String</Code>ダミー2 */
		protected String dummy2 = null;

		/** <Code>int</Code>行番号 */
		protected int rowNo = 0;

		/**
		 * 口座番号を取得します
		 * 
		 * @return 口座番号
		 */
		public String getAccountNo() {
			// checkLogic replaces null with an empty string and trims this value, together with
			// bank, branch and account type, before the bank account lookup. Leading or trailing
			// spaces therefore do not affect the match.
			return accountNo;
		}

		/**
		 * 口座番号を設定します
		 * 
		 * @param accountNo
		 */
		public void setAccountNo(String accountNo) {
			this.accountNo = accountNo;
		}

		/**
		 * 預金種目を取得します
		 * 
		 * @return 預金種目
		 */
		public String getAccountType() {
			return accountType;
		}

		/**
		 * 預金種目を設定します
		 * 
		 * @param accountType
		 */
		public void setAccountType(String accountType) {
			this.accountType = accountType;
		}

		/**
		 * 銀行コードを取得します
		 * 
		 * @return 銀行コード
		 */
		public String getBankCode() {
			// One of the four keys (bank, branch, account type, account number) for the bank
			// account lookup in checkLogic; null is treated there as an empty string.
			return bankCode;
		}

		/**
		 * 銀行コードを設定します
		 * 
		 * @param bankCode
		 */
		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}

		/**
		 * 銀行名を取得します
		 * 
		 * @return 銀行名
		 */
		public String getBankName() {
			return bankName;
		}

		/**
		 * 銀行名を設定します
		 * 
		 * @param bankName
		 */
		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		/**
		 * 支店コードを取得します
		 * 
		 * @return 支店コード
		 */
		public String getBranchCode() {
			return branchCode;
		}

		/**
		 * 支店コードを設定します
		 * 
		 * @param branchCode
		 */
		public void setBranchCode(String branchCode) {
			this.branchCode = branchCode;
		}

		/**
		 * 支店名を取得します
		 * 
		 * @return 支店名
		 */
		public String getBranchName() {
			return branchName;
		}

		/**
		 * 支店名を設定します
		 * 
		 * @param branchName
		 */
		public void setBranchName(String branchName) {
			this.branchName = branchName;
		}

		/**
		 * 入金対象期間（自）を取得します
		 * 
		 * @return 入金対象期間（自）
		 */
		public String getCashInDateFrom() {
			// Converted by toYMD in checkLogic; a failure is reported as W00247.
			return cashInDateFrom;
		}

		/**
		 * 入金対象期間（自）を設定します
		 * 
		 * @param cashInDateFrom
		 */
		public void setCashInDateFrom(String cashInDateFrom) {
			this.cashInDateFrom = cashInDateFrom;
		}

		/**
		 * 入金対象期間（至）を取得します
		 * 
		 * @return 入金対象期間（至）
		 */
		public String getCashInDateTo() {
			// Converted by toYMD in checkLogic; a failure is reported as W00248.
			return cashInDateTo;
		}

		/**
		 * 入金対象期間（至）を設定します
		 * 
		 * @param cashInDateTo
		 */
		public void setCashInDateTo(String cashInDateTo) {
			this.cashInDateTo = cashInDateTo;
		}

		/**
		 * コード区分を取得します
		 * 
		 * @return コード区分
		 */
		public String getCodeKind() {
			return codeKind;
		}

		/**
		 * コード区分を設定します
		 * 
		 * @param codeKind
		 */
		public void setCodeKind(String codeKind) {
			this.codeKind = codeKind;
		}

		/**
		 * データ作成日を取得します
		 * 
		 * @return データ作成日
		 */
		public String getDataMakeDate() {
			// Kept as raw text. checkLogic converts it with toYMD and records W00246 against this
			// header's rowNo when that fails, so an unparsable value is accepted here without
			// complaint.
			return dataMakeDate;
		}

		/**
		 * データ作成日を設定します
		 * 
		 * @param dataMakeDate
		 */
		public void setDataMakeDate(String dataMakeDate) {
			this.dataMakeDate = dataMakeDate;
		}

		/**
		 * ダミーを取得します
		 * 
		 * @return ダミー
		 */
		public String getDummy() {
			return dummy;
		}

		/**
		 * ダミーを設定します
		 * 
		 * @param dummy
		 */
		public void setDummy(String dummy) {
			this.dummy = dummy;
		}

		/**
		 * レコード区分を取得します
		 * 
		 * @return レコード区分
		 */
		public String getRecordKind() {
			return recordKind;
		}

		/**
		 * レコード区分を設定します
		 * 
		 * @param recordKind
		 */
		public void setRecordKind(String recordKind) {
			this.recordKind = recordKind;
		}

		/**
		 * 種別コードを取得します
		 * 
		 * @return 種別コード
		 */
		public String getTypeCode() {
			return typeCode;
		}

		/**
		 * 種別コードを設定します
		 * 
		 * @param typeCode
		 */
		public void setTypeCode(String typeCode) {
			this.typeCode = typeCode;
		}

		/**
		 * @return accountName
		 */
		public String getAccountName() {
			return accountName;
		}

		/**
		 * @param accountName
		 */
		public void setAccountName(String accountName) {
			this.accountName = accountName;
		}

		/**
		 * @return balanceStatus
		 */
		public String getBalanceStatus() {
			return balanceStatus;
		}

		/**
		 * @param balanceStatus
		 */
		public void setBalanceStatus(String balanceStatus) {
			this.balanceStatus = balanceStatus;
		}

		/**
		 * @return dummy2
		 */
		public String getDummy2() {
			return dummy2;
		}

		/**
		 * @param dummy2
		 */
		public void setDummy2(String dummy2) {
			this.dummy2 = dummy2;
		}

		/**
		 * @return passBookType
		 */
		public String getPassBookType() {
			return passBookType;
		}

		/**
		 * @param passBookType
		 */
		public void setPassBookType(String passBookType) {
			this.passBookType = passBookType;
		}

		/**
		 * @return preBalance
		 */
		public String getPreBalance() {
			return preBalance;
		}

		/**
		 * @param preBalance
		 */
		public void setPreBalance(String preBalance) {
			this.preBalance = preBalance;
		}

		/**
		 * @return rowNo
		 */
		public int getRowNo() {
			// Line number used in error messages. It stays 0 unless set, and 0 is also the number
			// used for file-level errors, so an unset row cannot be told apart from those.
			return rowNo;
		}

		/**
		 * @param rowNo
		 */
		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

	}

	/**
	 * <p>
	 * 総合振込明細明細部クラス
	 * </p>
	 * 総合振込明細の明細部をselectする。
	 */
	public class CommonCashInDataDetail extends TransferBase {

		/** <Code>String</Code>資料区分 */
		protected String dataType = null;
		/** <Code>String</Code>照会番号 */
		protected String referNo = null;
		/** <Code>String</Code>入金（出金）日 */
		protected String cashInDate = null;
		/** <Code>String</Code>取引日 */
		protected String depositDate = null;
		/** <Code>String</Code>入金状態 */
		protected String depositStatus = null;
		/** <Code>String</Code>取引種別 */
		protected String dealType = null;
		/** <Code>String</Code>取引金額（売上金額） */
		protected String dealAmount = null;
		/** <Code>String</Code>他行振手金額 */
		protected String otherBankAmount = null;
		/** <Code>String</Code>取引金額 */
		protected String dealAmount2 = null;
		/** <Code>String</Code>他行振手金額 小数部 */
		protected String otherBankAmount2 = null;
		/** <Code>String</Code>組戻日 */
		protected String changeDate = null;
		/** <Code>String</Code>不渡返還日 */
		protected String dishonorReturnDate = null;
		/** <Code>String</Code>手形区分 */
		protected String billType = null;
		/** <Code>String</Code>手形・小切手番号 */
		protected String billNo = null;
		/** <Code>String</Code>店番号 */
		protected String storeNo = null;
		/** <Code>String</Code>得意先コード */
		protected String clientCode = null;
		/** <Code>String</Code>得意先名 */
		protected String clientName = null;
		/** <Code>String</Code>他行名 */
		protected String sendingBankName = null;
		/** <Code>String</Code>他店名 */
		protected String sendingBranchName = null;
		/** <Code>String</Code>非資金相伴区分 */
		protected String cancelType = null;
		/** <Code>String</Code>備考 */
		protected String remark = null;
		/** <Code>String</Code>企業コード／EDI情報 */
		protected String edi = null;
		/** <Code>String</Code>ダミー */
		protected String dummy = null;
		/** <Code>int</Code>行番号 */
		protected int rowNo = 0;

		/**
		 * Line number reported with W00250 for this detail; 0 when never set.
		 */
		public int getRowNo() {
			return rowNo;
		}

		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

		/**
		 * 入金（出金）日を取得します
		 * 
		 * @return 入金（出金）日
		 */
		public String getCashInDate() {
			// The only detail field checkLogic validates: it is converted by toYMD and reported as
			// W00250 on failure.
			return cashInDate;
		}

		/**
		 * 入金（出金）日を設定します
		 * 
		 * @param cashInDate
		 */
		public void setCashInDate(String cashInDate) {
			this.cashInDate = cashInDate;
		}

		/**
		 * @return changeDate
		 */
		public String getChangeDate() {
			return changeDate;
		}

		/**
		 * @param changeDate
		 */
		public void setChangeDate(String changeDate) {
			this.changeDate = changeDate;
		}

		/**
		 * 資料区分を取得します
		 * 
		 * @return 資料区分
		 */
		public String getDataType() {
			return dataType;
		}

		/**
		 * 資料区分を設定します
		 * 
		 * @param dataType
		 */
		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		/**
		 * 取引金額を取得します
		 * 
		 * @return 取引金額
		 */
		public String getDealAmount() {
			// Held as text. No numeric parsing or range check happens in this class.
			return dealAmount;
		}

		/**
		 * 取引金額を設定します
		 * 
		 * @param dealAmount
		 */
		public void setDealAmount(String dealAmount) {
			this.dealAmount = dealAmount;
		}

		/**
		 * 取引種別を取得します
		 * 
		 * @return 取引種別
		 */
		public String getDealType() {
			return dealType;
		}

		/**
		 * 取引種別を設定します
		 * 
		 * @param dealType
		 */
		public void setDealType(String dealType) {
			this.dealType = dealType;
		}

		/**
		 * 取引日を取得します
		 * 
		 * @return 取引日
		 */
		public String getDepositDate() {
			return depositDate;
		}

		/**
		 * 取引日を設定します
		 * 
		 * @param depositDate
		 */
		public void setDepositDate(String depositDate) {
			this.depositDate = depositDate;
		}

		/**
		 * 入金状態を取得します
		 * 
		 * @return 入金状態
		 */
		public String getDepositStatus() {
			return depositStatus;
		}

		/**
		 * 入金状態を設定します
		 * 
		 * @param depositStatus
		 */
		public void setDepositStatus(String depositStatus) {
			this.depositStatus = depositStatus;
		}

		/**
		 * 他行振手金額を取得します
		 * 
		 * @return 他行振手金額
		 */
		public String getOtherBankAmount() {
			return otherBankAmount;
		}

		/**
		 * 他行振手金額を設定します
		 * 
		 * @param otherBankAmount
		 */
		public void setOtherBankAmount(String otherBankAmount) {
			this.otherBankAmount = otherBankAmount;
		}

		/**
		 * 照会番号を取得します
		 * 
		 * @return 照会番号
		 */
		public String getReferNo() {
			return referNo;
		}

		/**
		 * 照会番号を設定します
		 * 
		 * @param referNo
		 */
		public void setReferNo(String referNo) {
			this.referNo = referNo;
		}

		/**
		 * 手形・小切手番号を取得します
		 * 
		 * @return 手形・小切手番号
		 */
		public String getBillNo() {
			return billNo;
		}

		/**
		 * 手形・小切手番号を設定します
		 * 
		 * @param billNo
		 */
		public void setBillNo(String billNo) {
			this.billNo = billNo;
		}

		/**
		 * 手形区分を取得します
		 * 
		 * @return 手形区分
		 */
		public String getBillType() {
			return billType;
		}

		/**
		 * 手形区分を設定します
		 * 
		 * @param billType
		 */
		public void setBillType(String billType) {
			this.billType = billType;
		}

		/**
		 * 得意先コードを取得します
		 * 
		 * @return 得意先コード
		 */
		public String getClientCode() {
			return clientCode;
		}

		/**
		 * 得意先コードを設定します
		 * 
		 * @param clientCode
		 */
		public void setClientCode(String clientCode) {
			this.clientCode = clientCode;
		}

		/**
		 * 得意先名を取得します
		 * 
		 * @return 得意先名
		 */
		public String getClientName() {
			return clientName;
		}

		/**
		 * 得意先名を設定します
		 * 
		 * @param clientName
		 */
		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		/**
		 * 不渡返還日を取得します
		 * 
		 * @return 不渡返還日
		 */
		public String getDishonorReturnDate() {
			return dishonorReturnDate;
		}

		/**
		 * 不渡返還日を設定します
		 * 
		 * @param dishonorReturnDate
		 */
		public void setDishonorReturnDate(String dishonorReturnDate) {
			this.dishonorReturnDate = dishonorReturnDate;
		}

		/**
		 * ダミーを取得します
		 * 
		 * @return ダミー
		 */
		public String getDummy() {
			return dummy;
		}

		/**
		 * ダミーを設定します
		 * 
		 * @param dummy
		 */
		public void setDummy(String dummy) {
			this.dummy = dummy;
		}

		/**
		 * 企業コード／EDI情報を取得します
		 * 
		 * @return 企業コード／EDI情報
		 */
		public String getEdi() {
			return edi;
		}

		/**
		 * 企業コード／EDI情報を設定します
		 * 
		 * @param edi
		 */
		public void setEdi(String edi) {
			this.edi = edi;
		}

		/**
		 * 備考を取得します
		 * 
		 * @return 備考
		 */
		public String getRemark() {
			return remark;
		}

		/**
		 * 備考を設定します
		 * 
		 * @param remark
		 */
		public void setRemark(String remark) {
			this.remark = remark;
		}

		/**
		 * 他行名を取得します
		 * 
		 * @return 他行名
		 */
		public String getSendingBankName() {
			return sendingBankName;
		}

		/**
		 * 他行名を設定します
		 * 
		 * @param sendingBankName
		 */
		public void setSendingBankName(String sendingBankName) {
			this.sendingBankName = sendingBankName;
		}

		/**
		 * 他店名を取得します
		 * 
		 * @return 他店名
		 */
		public String getSendingBranchName() {
			return sendingBranchName;
		}

		/**
		 * 他店名を設定します
		 * 
		 * @param sendingBranchName
		 */
		public void setSendingBranchName(String sendingBranchName) {
			this.sendingBranchName = sendingBranchName;
		}

		/**
		 * 店番号を取得します
		 * 
		 * @return 店番号
		 */
		public String getStoreNo() {
			return storeNo;
		}

		/**
		 * 店番号を設定します
		 * 
		 * @param storeNo
		 */
		public void setStoreNo(String storeNo) {
			this.storeNo = storeNo;
		}

		/**
		 * @return cancelType
		 */
		public String getCancelType() {
			return cancelType;
		}

		/**
		 * @param cancelType
		 */
		public void setCancelType(String cancelType) {
			this.cancelType = cancelType;
		}

		/**
		 * @return dealAmount2
		 */
		public String getDealAmount2() {
			// Stored independently of dealAmount; the two are never combined here.
			return dealAmount2;
		}

		/**
		 * @param dealAmount2
		 */
		public void setDealAmount2(String dealAmount2) {
			this.dealAmount2 = dealAmount2;
		}

		/**
		 * @return otherBankAmount2
		 */
		public String getOtherBankAmount2() {
			return otherBankAmount2;
		}

		/**
		 * @param otherBankAmount2
		 */
		public void setOtherBankAmount2(String otherBankAmount2) {
			this.otherBankAmount2 = otherBankAmount2;
		}
	}

	/**
	 * <p>
	 * 総合振込明細トレーラ部クラス
	 * </p>
	 * 総合振込明細のトレーラ部をselectする。
	 */
	public class CommonCashInDataTrailer extends TransferBase {

		/** <Code>String</Code>資料区分 */
		protected String dataType = null;
		/** <Code>String</Code>入金件数（預入明細件数）*/
		protected String cashInCount = null;
		/** <Code>String</Code>入金金額（預入明細金額）*/
		protected String cashInAmount = null;
		/** <Code>String</Code>出金件数（払出明細件数）*/
		protected String cashOutCount = null;
		/** <Code>String</Code>出金金額（払出明細金額）*/
		protected String cashOutAmount = null;
		/** <Code>String</Code>残高状態*/
		protected String balanceStatus = null;
		/** <Code>String</Code>後残高 */
		protected String afterBalance = null;
		/** <Code>String</Code>非資金性取引明細件数 */
		protected String cancelCount = null;
		/** <Code>String</Code>非資金性取引明細金額 */
		protected String cancelAmount = null;
		/** <Code>String</Code>登録件数 */
		protected String recordCount = null;
		/** <Code>String</Code>ダミー */
		protected String dummy = null;
		/** <Code>int</Code>行番号 */
		protected int rowNo = 0;

		/**
		 * Line number of the trailer record; 0 unless set.
		 */
		public int getRowNo() {
			return rowNo;
		}

		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

		/**
		 * @return afterBalance
		 */
		public String getAfterBalance() {
			return afterBalance;
		}

		/**
		 * @param afterBalance
		 */
		public void setAfterBalance(String afterBalance) {
			this.afterBalance = afterBalance;
		}

		/**
		 * 残高状態を取得します
		 * 
		 * @return 残高状態
		 */
		public String getBalanceStatus() {
			return balanceStatus;
		}

		/**
		 * 残高状態を設定します
		 * 
		 * @param balanceStatus
		 */
		public void setBalanceStatus(String balanceStatus) {
			this.balanceStatus = balanceStatus;
		}

		/**
		 * 入金金額を取得します
		 * 
		 * @return 入金金額
		 */
		public String getCashInAmount() {
			// Stays as text and is not checked against the detail amounts by this class.
			return cashInAmount;
		}

		/**
		 * 入金金額を設定します
		 * 
		 * @param cashInAmount
		 */
		public void setCashInAmount(String cashInAmount) {
			this.cashInAmount = cashInAmount;
		}

		/**
		 * 入金件数を取得します
		 * 
		 * @return 入金件数
		 */
		public String getCashInCount() {
			return cashInCount;
		}

		/**
		 * 入金件数を設定します
		 * 
		 * @param cashInCount
		 */
		public void setCashInCount(String cashInCount) {
			this.cashInCount = cashInCount;
		}

		/**
		 * 出金金額を取得します
		 * 
		 * @return 出金金額
		 */
		public String getCashOutAmount() {
			return cashOutAmount;
		}

		/**
		 * 出金金額を設定します
		 * 
		 * @param cashOutAmount
		 */
		public void setCashOutAmount(String cashOutAmount) {
			this.cashOutAmount = cashOutAmount;
		}

		/**
		 * 出金件数を取得します
		 * 
		 * @return 出金件数
		 */
		public String getCashOutCount() {
			return cashOutCount;
		}

		/**
		 * 出金件数を設定します
		 * 
		 * @param cashOutCount
		 */
		public void setCashOutCount(String cashOutCount) {
			this.cashOutCount = cashOutCount;
		}

		/**
		 * 資料区分を取得します
		 * 
		 * @return 資料区分
		 */
		public String getDataType() {
			return dataType;
		}

		/**
		 * 資料区分を設定します
		 * 
		 * @param dataType
		 */
		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		/**
		 * ダミーを取得します
		 * 
		 * @return ダミー
		 */
		public String getDummy() {
			return dummy;
		}

		/**
		 * ダミーを設定します
		 * 
		 * @param dummy
		 */
		public void setDummy(String dummy) {
			this.dummy = dummy;
		}

		/**
		 * 登録件数を取得します
		 * 
		 * @return 登録件数
		 */
		public String getRecordCount() {
			return recordCount;
		}

		/**
		 * 登録件数を設定します
		 * 
		 * @param recordCount
		 */
		public void setRecordCount(String recordCount) {
			this.recordCount = recordCount;
		}

		/**
		 * @return cancelAmount
		 */
		public String getCancelAmount() {
			return cancelAmount;
		}

		/**
		 * @param cancelAmount
		 */
		public void setCancelAmount(String cancelAmount) {
			this.cancelAmount = cancelAmount;
		}

		/**
		 * @return cancelCount
		 */
		public String getCancelCount() {
			return cancelCount;
		}

		/**
		 * @param cancelCount
		 */
		public void setCancelCount(String cancelCount) {
			this.cancelCount = cancelCount;
		}
	}

	/**
	 * <p>
	 * 終了行データクラス
	 * </p>
	 * 総合振込明細の終了行をselectする。
	 */
	public class CommonCashInDataEnd extends TransferBase {

		/** <Code>String</Code>データ区分 */
		protected String dataType = null;
		/** <Code>String</Code>総合振込件数 */
		protected String recordCount = null;
		/** <Code>String</Code>口座番号数 */
		protected String accountCount = null;
		/** <Code>String</Code>ダミー */
		protected String dummy = null;
		/** <Code>int</Code>行番号 */
		protected int rowNo = 0;

		/**
		 * 口座番号数を取得します
		 * 
		 * @return 口座番号数
		 */
		public String getAccountCount() {
			return accountCount;
		}

		/**
		 * 口座番号数を設定します
		 * 
		 * @param accountCount
		 */
		public void setAccountCount(String accountCount) {
			this.accountCount = accountCount;
		}

		/**
		 * データ区分を取得します
		 * 
		 * @return データ区分
		 */
		public String getDataType() {
			return dataType;
		}

		/**
		 * データ区分を設定します
		 * 
		 * @param dataType
		 */
		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		/**
		 * ダミーを取得します
		 * 
		 * @return ダミー
		 */
		public String getDummy() {
			return dummy;
		}

		/**
		 * ダミーを設定します
		 * 
		 * @param dummy
		 */
		public void setDummy(String dummy) {
			this.dummy = dummy;
		}

		/**
		 * 総合振込件数を取得します
		 * 
		 * @return 総合振込件数
		 */
		public String getRecordCount() {
			// Neither this class nor checkLogic compares it with the number of sets in
			// dataSetList.
			return recordCount;
		}

		/**
		 * 総合振込件数を設定します
		 * 
		 * @param recordCount
		 */
		public void setRecordCount(String recordCount) {
			this.recordCount = recordCount;
		}

		/**
		 * @return rowNo
		 */
		public int getRowNo() {
			// 0 unless set, the same value used for file-level errors.
			return rowNo;
		}

		/**
		 * @param rowNo
		 */
		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

	}

	/**
	 * 総合振込明細Setリストを取得します
	 * 
	 * @return 総合振込明細Setリスト
	 */
	public List<CommonCashInDataSet> getDataSetList() {
		// Returns the live list, not a copy, so changes made by a caller show up in later checks.
		// Null until a set is added or a list is supplied.
		return dataSetList;
	}

	/**
	 * 総合振込明細Setリストを設定します
	 * 
	 * @param dataSetList
	 */
	public void setDataSetList(List<CommonCashInDataSet> dataSetList) {
		// Replaces the whole list and keeps the caller's reference, so a later
		// addCommonCashInDataSet appends to that same list object.
		this.dataSetList = dataSetList;
	}

	/**
	 * 終了行を取得します
	 * 
	 * @return 終了行
	 */
	public CommonCashInDataEnd getEnd() {
		// Null until set. checkLogic does not read the end record.
		return end;
	}

	/**
	 * 終了行を設定します
	 * 
	 * @param end
	 */
	public void setEnd(CommonCashInDataEnd end) {
		this.end = end;
	}

	/**
	 * Setクラスを追加します
	 * 
	 * @param cs
	 */
	public void addCommonCashInDataSet(CommonCashInDataSet cs) {

		// Created on first add, so the list stays null for an instance that never receives a set,
		// and checkLogic iterates it without a null check. The set classes are inner (non-static)
		// classes, so each one has to be created through an enclosing instance, as in data.new
		// CommonCashInDataSet().
		if (dataSetList == null) {
			dataSetList = new ArrayList<CommonCashInDataSet>();
		}
		// Sets are kept in the order they are added, and duplicates or null are taken as given.
		// checkLogic walks them in this order and reads each set's header directly.
		dataSetList.add(cs);
	}

}
