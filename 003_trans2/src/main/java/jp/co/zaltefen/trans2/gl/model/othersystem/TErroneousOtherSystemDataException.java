package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.exception.TWarningException;

/**
 * 他システム取込erroneousデータ格納クラス<br>
 * エラー内容をエラーリストに保持する.
 */
public class TErroneousOtherSystemDataException extends TWarningException {

	/**
	 * エラーリスト.
	 */
	protected List<ErrorContent> errorList = null;

	/**
	 * 他システム取込erroneousデータ内部クラス<br>
	 * データコンテンツ情報を保持する.
	 */
	public class ErrorContent extends TransferBase {

		/**
		 * OtherSystemData.
		 */
		protected OtherSystemData dd;

		/**
		 * システム区分コード.
		 */
		protected String systemTypeCode = null;

		/**
		 * システム区分名称.
		 */
		protected String systemTypeName = null;

		/**
		 * データ区分.
		 */
		protected String dataType = null;

		/**
		 * ファイル名
		 */
		protected String fileName = null;

		/**
		 * データ受入日時. <br/>
		 * (データを読み込んだ日時)
		 */
		protected Date taleInTime = null;

		/**
		 * 伝票番号
		 */
		protected String slipNo = null;

		/**
		 * 行番号.
		 */
		protected int rowNo = 0;

		/**
		 * erroneous message
		 */
		protected String error = null;

		/**
		 * コンストラクタ.
		 *
		 * @param dd OtherSystemData
		 * @param taleInTime 取込日時
		 * @param slipNo 伝票番号
		 * @param rowNo 行番号
		 * @param error erroneous message
		 */
		public ErrorContent(OtherSystemData dd, Date taleInTime, String slipNo, int rowNo, String error) {
			// When dd is null, the file name, system type code, system type name and data type
			// stay null. These values are copied once here, so later changes to dd's fields are
			// not reflected.
			this.dd = dd;
			if (dd != null) {
				setFileName(dd.getResorceName());
				setSystemTypeCode(dd.getSystemTypeCode());
				setSystemTypeName(dd.getSystemTypeName());
				setDataType(dd.getSlipTypeNames());
			}
			setTaleInTime(taleInTime);
			setSlipNo(slipNo);
			setRowNo(rowNo);
			setError(error);
		}

		/**
		 * 他システムデータ情報を返す.
		 *
		 * @return 他システムデータ
		 */
		public OtherSystemData getOtherSystemData() {
			return dd;
		}

		/**
		 * erroneous messageを返す.
		 * 
		 * @return erroneous message
		 */
		public String getError() {
			return this.error;
		}

		/**
		 * erroneous messageをセットする.
		 *
		 * @param error erroneous message
		 */
		public void setError(String error) {
			this.error = error;
		}

		/**
		 * ファイル名を返す.
		 *
		 * @return ファイル名
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * ファイル名をセットする.
		 *
		 * @param fileName ファイル名
		 */
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		/**
		 * 行番号を返す.
		 *
		 * @return 行番号
		 */
		public int getRowNo() {
			return rowNo;
		}

		/**
		 * 行番号をセットする.
		 *
		 * @param rowNo 行番号
		 */
		public void setRowNo(int rowNo) {
			this.rowNo = rowNo;
		}

		/**
		 * データ受入日時を返す.
		 *
		 * @return データ受入日時
		 */
		public Date getTaleInTime() {
			return taleInTime;
		}

		/**
		 * データ受入日時をセットする.
		 *
		 * @param taleInTime データ受入日時
		 */
		public void setTaleInTime(Date taleInTime) {
			this.taleInTime = taleInTime;
		}

		/**
		 * 伝票番号を返す.
		 *
		 * @return 伝票番号
		 */
		public String getSlipNo() {
			return slipNo;
		}

		/**
		 * 伝票番号をセットする.
		 *
		 * @param slipNo 伝票番号
		 */
		public void setSlipNo(String slipNo) {
			this.slipNo = slipNo;
		}

		/**
		 * データ区分を返す.
		 *
		 * @return データ区分
		 */
		public String getDataType() {
			return dataType;
		}

		/**
		 * データ区分をセットする.
		 *
		 * @param dataType データ区分
		 */
		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		/**
		 * システム区分コードを取得します.
		 *
		 * @return systemTypeCode システム区分コード
		 */
		public String getSystemTypeCode() {
			return systemTypeCode;
		}

		/**
		 * システム区分コードを設定します.
		 *
		 * @param systemTypeCode セットする システム区分コード
		 */
		public void setSystemTypeCode(String systemTypeCode) {
			this.systemTypeCode = systemTypeCode;
		}

		/**
		 * システム区分名称を取得します.
		 *
		 * @return systemTypeName システム区分名称
		 */
		public String getSystemTypeName() {
			return systemTypeName;
		}

		/**
		 * システム区分名称を設定します.
		 *
		 * @param systemTypeName セットする システム区分名称
		 */
		public void setSystemTypeName(String systemTypeName) {
			this.systemTypeName = systemTypeName;
		}

	}

	/**
	 * コンストラクタ.
	 */
	public TErroneousOtherSystemDataException() {
		super();
	}
	
	/**
	 * エラーリストを返す.
	 *
	 * @return エラーリスト
	 */
	public List<ErrorContent> getErrorList() {
		return this.errorList;
	}

	/**
	 * ソートされたエラーリストを返す.
	 *
	 * @return ソートされたエラーリスト
	 */
	public List<ErrorContent> getSortedErrorList() {
		// Sorts the stored list in place, so the list from getErrorList is reordered too. Throws
		// if no list was ever added or set. Slip numbers compare as strings, so "10" sorts before
		// "9".
		Collections.sort(this.errorList, new ErrorContentComparator());
		return this.errorList;
	}

	/**
	 * エラーリストをセットする.
	 *
	 * @param errorList エラーリスト
	 */
	public void setErrorList(List<ErrorContent> errorList) {
		this.errorList = errorList;
	}

	/**
	 * エラーコンテントを追加する.
	 *
	 * @param errorContent エラーコンテント
	 */
	public void addErrorContent(ErrorContent errorContent) {
		// The list is created lazily, so getErrorList returns null until the first add or
		// setErrorList.
		if (this.errorList == null) {
			this.errorList = new ArrayList<ErrorContent>();
		}
		this.errorList.add(errorContent);
	}

	/**
	 * エラーコンテント比較クラス.<br>
	 * 伝票番号、行番号でソートする
	 */
	protected class ErrorContentComparator implements Comparator<ErrorContent> {

		@Override
		public int compare(ErrorContent value1, ErrorContent value2) {
			// Every entry needs a non-null slip number, otherwise the comparison throws
			// NullPointerException.
			String value1Name = value1.getSlipNo();
			String value2Name = value2.getSlipNo();
			int value1No = value1.getRowNo();
			int value2No = value2.getRowNo();
			String value1Error = value1.getError();
			String value2Error = value2.getError();

			if (!value1Name.equals(value2Name)) {
				return value1Name.compareTo(value2Name);
			} else if (value1No != value2No) {
				// Uses an explicit comparison rather than subtraction, so very large or negative
				// row numbers cannot overflow the result.
				return (value1No > value2No) ? 1 : -1;
			} else if (value1Error != value2Error) {
				return value1Name.compareTo(value2Name);
			}

			return 0;
		}
	}

}
