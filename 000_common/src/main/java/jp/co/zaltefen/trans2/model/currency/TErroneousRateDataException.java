package jp.co.zaltefen.trans2.model.currency;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.exception.TWarningException;

/**
 * レート一括取込のエラー: 最初のエラー内容を保持する.
 */
public class TErroneousRateDataException extends TWarningException {

	/** エラー種別 */
	public enum RateError {
		FILE, NULL, VALUE, DIVISION, TERM_FROM, RATE, CURRENCY, EXISTENCE_DB, EXISTENCE_FILE
	}

	/** エラー内容 */
	public class ErrorContent extends TransferBase {

		/** エラータイプ */
		protected RateError errorType;

		/** 詳細エラータイプ */
		protected RateError detaType;

		/** 行数 */
		protected int rows;

		/**
		 * @param errorType エラータイプ
		 * @param detaType 詳細エラータイプ
		 * @param rows 行数
		 */
		public ErrorContent(RateError errorType, RateError detaType, int rows) {
			this.errorType = errorType;
			this.detaType = detaType;
			this.rows = rows;
		}

		/** @return エラータイプ */
		public RateError getErrorType() {
			return errorType;
		}

		/** @return 詳細エラータイプ */
		public RateError getDetaType() {
			return detaType;
		}

		/** @return 行数 */
		public int getRows() {
			return rows;
		}
	}

	/** エラー内容 */
	protected ErrorContent error;

	/** @return エラー内容 */
	public ErrorContent getError() {
		return error;
	}

	/** @param error エラー内容 */
	public void setError(ErrorContent error) {
		this.error = error;
	}
}
