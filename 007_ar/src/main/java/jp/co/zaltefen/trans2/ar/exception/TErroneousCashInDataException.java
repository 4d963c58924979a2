package jp.co.zaltefen.trans2.ar.exception;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.ar.model.deposit.OtherSystemDepositData;
import jp.co.zaltefen.trans2.common.exception.TWarningException;

/**
 * 入金データ自動取込用例外 複数のデータ部分に関する例外を格納 実例外はファイル名と出来ない行数を保持
 */
public class TErroneousCashInDataException extends TWarningException {

	/** 例外リスト */
	protected List<ErrorContent> errorList = null;

	/**
	 * コンストラクタ
	 */
	public TErroneousCashInDataException() {

	}

	/**
	 * 実例外
	 */
	public class ErrorContent extends TransferBase {

		/** エラーがあったファイル名 */
		protected String fileName = null;

		/** ファイル取込時間 */
		protected Date taleInTime = null;

		/** エラーがあった行数 */
		protected int rowNo = 0;

		/** エラー内容 */
		protected String error = null;

		/** 口座番号 */
		protected String accountNo = null;

		/** 明細番号 */
		protected String statementNo = null;

		/** フィールド名 */
		protected String fieldName = null;

		/**
		 * コンストラクタ
		 * @param dd
		 * @param now
		 * @param rowNo エラーがあった行数
		 * @param error エラー内容
		 */
		public ErrorContent(OtherSystemDepositData dd, Date now, int rowNo, String error) {

			// A null dd leaves fileName null. The time, row and error text are still recorded.
			if (dd != null) {
				setFileName(dd.getResorceName());
			}

			setTaleInTime(now);
			setRowNo(rowNo);
			setError(error);
		}

		/**
		 * コンストラクタ
		 * @param dd
		 * @param now
		 * @param rowNo エラーがあった行数
		 * @param accountNo 口座番号
		 * @param statementNo 明細番号
		 * @param projectCode フィールド名
		 * @param error エラー内容
		 */
		public ErrorContent(OtherSystemDepositData dd, Date now, int rowNo, String accountNo, String statementNo,
			String projectCode, String error) {

			// A null dd leaves fileName null, as in the shorter constructor. The account,
			// statement and field name are stored as given, nulls included.
			if (dd != null) {
				setFileName(dd.getResorceName());
			}

			setTaleInTime(now);
			setRowNo(rowNo);
			setAccountNo(accountNo);
			setStatementNo(statementNo);
			// The projectCode argument is stored as the field name.
			setFieldName(projectCode);
			setError(error);
		}

		/**
		 * @return error
		 */
		public String getError() {
			return error;
		}

		/**
		 * @param error error をセットします。
		 */
		public void setError(String error) {
			this.error = error;
		}

		/**
		 * @return fileName
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * @param fileName fileName をセットします。
		 */
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		/**
		 * @return rowNo
		 */
		public int getRowNo() {
			return rowNo;
		}

		/**
		 * @param rowNo rowNo をセットします。
		 */
		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

		/**
		 * @return taleInTime
		 */
		public Date getTaleInTime() {
			return taleInTime;
		}

		/**
		 * @param taleInTime taleInTime をセットします。
		 */
		public void setTaleInTime(Date taleInTime) {
			this.taleInTime = taleInTime;
		}

		/**
		 * @return accountNo
		 */
		public String getAccountNo() {
			return accountNo;
		}

		/**
		 * @param accountNo accountNo をセットします。
		 */
		public void setAccountNo(String accountNo) {
			this.accountNo = accountNo;
		}

		/**
		 * @return statementNo
		 */
		public String getStatementNo() {
			return statementNo;
		}

		/**
		 * @param statementNo statementNo をセットします。
		 */
		public void setStatementNo(String statementNo) {
			this.statementNo = statementNo;
		}

		/**
		 * @return fieldName
		 */
		public String getFieldName() {
			return fieldName;
		}

		/**
		 * @param projectCode fieldName をセットします。
		 */
		public void setFieldName(String projectCode) {
			this.fieldName = projectCode;
		}

	}

	/**
	 * @return errorList
	 */
	public List<ErrorContent> getErrorList() {
		return errorList;
	}

	/**
	 * @param errorList errorList をセットします。
	 */
	public void setErrorList(List<ErrorContent> errorList) {
		// Replaces the list outright. Later adds go into the list passed here, and null resets it
		// to lazy creation.
		this.errorList = errorList;
	}

	/**
	 * 例外リストに例外を加える
	 * @param errorContent
	 */
	public void addErrorContent(ErrorContent errorContent) {

		// The list is created only on the first add. Until then getErrorList returns null unless a
		// list was set.
		if (errorList == null) {
			errorList = new ArrayList<ErrorContent>();
		}

		// ErrorContent is an inner class, so each one is built through an exception instance.
		// Duplicates are kept.
		errorList.add(errorContent);
	}

}
