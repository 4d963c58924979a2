package jp.co.zaltefen.trans2.sc.model.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.exception.TWarningException;

/**
 * 費用依頼：取込エラーのException
 */

public class TErroneousOrderException extends TWarningException {

	/**
	 * 比較用クラス
	 */
	protected class ErrorContentComparator implements Comparator<ErrorContent> {

		/**
		 * Sorts by row number ascending, then by the error's own compareTo. Column, file, sheet
		 * and item are not compared, so entries with the same row and error tie and keep their
		 * insertion order under Collections.sort.
		 */
		@Override
		public int compare(ErrorContent source, ErrorContent target) {

			final int sourceRowNo = source.getRowNo();
			final int targetRowNo = target.getRowNo();
			final OrderError sourceError = source.getError();
			final OrderError targetError = target.getError();

			// Row numbers are compared rather than subtracted, so extreme values cannot overflow.
			// For example, rows 3 and 5 give -1, so row 3 comes first.
			if (sourceRowNo != targetRowNo) {
				return sourceRowNo > targetRowNo ? 1 : -1;
			}

			// Entries that share a row number must have an error set, because equals is called on
			// the source entry's error.
			if (!sourceError.equals(targetError)) {

				return sourceError.compareTo(targetError);
			}

			return 0;
		}

	}

	/** リスト */
	protected List<ErrorContent> errorList = null;

	/**
	 * エラー情報
	 */
	public class ErrorContent extends TransferBase {

		/**
		 * Constructer
		 * @param taleInTime
		 * @param fileName
		 */

		public ErrorContent(Date taleInTime, String fileName) {
			// As an inner class, ErrorContent needs an enclosing exception and is built with
			// exception.new ErrorContent(...). rowNo and colNo start at 0 and error at null until
			// their setters are called.
			setTaleInTime(taleInTime);
			setFileName(fileName);
		}

		/** 取込時間 */
		protected Date taleInTime = null;

		/** ファイル名 */
		protected String fileName = null;

		/** 行番号 */
		protected int rowNo = 0;

		/** 列番号 */
		protected int colNo = 0;

		/** エラー */
		protected OrderError error = null;

		/** 品目 */
		protected String itemCode = null;

		/** シート名 */
		protected String sheetName = null;

		/**
		 * @return taleInTime
		 */
		public Date getTaleInTime() {
			return taleInTime;
		}

		/**
		 * @param taleInTime 設定する taleInTime
		 */

		public void setTaleInTime(Date taleInTime) {
			this.taleInTime = taleInTime;
		}

		/**
		 * @return fileName を戻します。
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * @param fileName を設定します。
		 */
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		/**
		 * @return rowNo を戻します。
		 */
		public int getRowNo() {
			return rowNo;
		}

		/**
		 * @param rowNo を設定します。
		 */
		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

		/**
		 * @return colNo を戻します。
		 */
		public int getColNo() {
			return colNo;
		}

		/**
		 * @param colNo を設定します。
		 */
		public void setColNo(int colNo) {
			this.colNo = colNo;
		}

		/**
		 * @return error
		 */
		public OrderError getError() {
			return error;
		}

		/**
		 * @param error 設定する error
		 */
		public void setError(OrderError error) {
			this.error = error;
		}

		/**
		 * @return itemCode を戻します。
		 */
		public String getItemCode() {
			return itemCode;
		}

		/**
		 * @param itemCode を設定します。
		 */
		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}

		/**
		 * @return sheetName を戻します。
		 */
		public String getSheetName() {
			return sheetName;
		}

		/**
		 * @param sheetName を設定します。
		 */
		public void setSheetName(String sheetName) {
			this.sheetName = sheetName;
		}
	}

	/**
	 * @return errorList
	 */
	public List<ErrorContent> getErrorList() {
		return errorList;
	}

	/**
	 * @return errorList
	 */
	public List<ErrorContent> getSortedErrorList() {
		// Sorts errorList itself, so getErrorList afterwards returns the sorted order too. The
		// list must exist, through addErrorContent or setErrorList, before this is called.
		Collections.sort(errorList, new ErrorContentComparator());
		return errorList;
	}

	/**
	 * @param errorList 設定する errorList
	 */
	public void setErrorList(List<ErrorContent> errorList) {
		this.errorList = errorList;
	}

	/**
	 * @param errorRecord
	 */
	public void addErrorContent(ErrorContent errorRecord) {
		// The list is created on the first add, so getErrorList returns null until an entry is
		// added or a list is set.
		if (errorList == null) {
			errorList = new ArrayList<ErrorContent>();
		}
		errorList.add(errorRecord);
	}

}
