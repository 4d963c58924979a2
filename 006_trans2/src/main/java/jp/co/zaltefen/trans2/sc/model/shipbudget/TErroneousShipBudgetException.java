package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.exception.TWarningException;

/**
 * 船費：異常が発生した時のException
 */
public class TErroneousShipBudgetException extends TWarningException {

	/**
	 * エラー行の内容を保持
	 */
	public class ErrorContent extends TransferBase {

		/**コンストラクタ
		 * @param taleInTime 取り込み日時
		 * @param fileName　ファイル名
		 */
		public ErrorContent(Date taleInTime, String fileName) {
			// ErrorContent is a non-static inner class, so each instance has to be created through
			// an enclosing exception instance.
			setTaleInTime(taleInTime);
			setFileName(fileName);
		}

		/** 取り込み日時 */
		protected Date taleInTime = null;
		/** ファイル名 */
		protected String fileName = null;
		/** 行No */
		protected int rowNo = 0;
		/** 列No */
		protected int colNo = 0;
		/** エラー詳細 */
		protected ShipBudgetError error = null;
		/** 船情報項目コード */
		protected String itemCode = null;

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
		 * @return fileName
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * @param fileName 設定する fileName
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
		 * @param rowNo 設定する rowNo
		 */
		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

		/**
		 * @return colNo
		 */
		public int getColNo() {
			return colNo;
		}

		/**
		 * @param colNo 設定する colNo
		 */
		public void setColNo(int colNo) {
			this.colNo = colNo;
		}

		/**
		 * @return error
		 */
		public ShipBudgetError getError() {
			return error;
		}

		/**
		 * @param error 設定する error
		 */
		public void setError(ShipBudgetError error) {
			this.error = error;
		}

		/**
		 * @return itemCode
		 */
		public String getItemCode() {
			return itemCode;
		}

		/**
		 * @param itemCode 設定する itemCode
		 */
		public void setItemCode(String itemCode) {
			this.itemCode = itemCode;
		}
	}

	/**
	 * ErrorContentの比較用Comparator<p>
	 * 行No　＞　種類
	 */
	protected class ErrorContentComparator implements Comparator<ErrorContent> {
		@Override
		public int compare(ErrorContent source, ErrorContent target) {

			// Sorts by rowNo ascending, then by the error's own ordering.
			int sourceRowNo = source.getRowNo();
			int targetRowNo = target.getRowNo();

			ShipBudgetError sourceError = source.getError();
			ShipBudgetError targetError = target.getError();

			if (sourceRowNo != targetRowNo) {
				// An explicit comparison is used rather than subtraction, so very large or
				// negative row numbers cannot overflow the result.
				return sourceRowNo > targetRowNo ? 1 : -1;
			}

			// When two rows tie, the source content must have a non-null error.
			if (!sourceError.equals(targetError)) {
				return sourceError.compareTo(targetError);
			}

			// Same row and same error give 0. Collections.sort is stable, so such entries keep the
			// order in which they were added.
			return 0;
		}
	}

	/** 発生した警告を保持 */
	protected List<ErrorContent> errorList = null;

	/**
	 * 発生した警告のリストを取得
	 * 
	 * @return errorList
	 */
	public List<ErrorContent> getErrorList() {
		return errorList;
	}
	
	/**
	 * 行ソート済みの警告リストを取得
	 * 
	 * @return errorList
	 */
	public List<ErrorContent> getSortedErrorList() {
		// Sorts the stored list in place, so getErrorList returns the sorted order from then on.
		// It needs a non-null list; with none added, Collections.sort throws.
		Collections.sort(errorList, new ErrorContentComparator());
		return errorList;
	}

	/**
	 * 発生した警告のリストを設定
	 * 
	 * @param errorList 設定する errorList
	 */
	public void setErrorList(List<ErrorContent> errorList) {
		this.errorList = errorList;
	}

	/**
	 * ErrorContentをリストに追加
	 * 
	 * @param content
	 */
	public void addErrorContent(ErrorContent content) {
		// The list stays null until the first content is added.
		if (errorList == null) {
			errorList = new ArrayList<ErrorContent>();
		}
		errorList.add(content);
	}
}
