package jp.co.zaltefen.trans2.ar.model.invoice;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 請求書様式(請求書本体添付ファイル)
 */
public class InvoiceLayout extends TransferBase {

	/**
	 * 出力区分
	 */
	public static final class OUTPUT_KBN {

		/** 非出力 */
		public static final int NON_OUTPUT = 0;

		/** 出力 */
		public static final int OUTPUT = 1;
	}

	/** 会社コード */
	protected String companyCode = null;

	/**
	 * 請求書書式コード<br>
	 * 例：請求書, 請求書連記
	 */
	protected String invoiceCode = null;

	/** カラム区分 */
	protected ColumnType columnType = null;

	/** カラム区分 区分値 */
	protected int columnTypeDivision = -1;

	/** シート名 */
	protected String sheetName = null;

	/** セル番号 */
	protected String cell = null;

	/** 出力区分 */
	protected int outputDiv = OUTPUT_KBN.OUTPUT;

	/** 備考 */
	protected String remark = null;

	/**
	 * @return the companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode the companyCode to set
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return invoiceCode
	 */
	public String getInvoiceCode() {
		return invoiceCode;
	}

	/**
	 * @param invoiceCode 設定する invoiceCode
	 */
	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	/**
	 * @return columnType
	 */
	public ColumnType getColumnType() {
		return columnType;
	}

	/**
	 * @param columnType 設定する columnType
	 */
	public void setColumnType(ColumnType columnType) {
		this.columnType = columnType;
	}

	/**
	 * @return columnTypeDivision
	 */
	public int getColumnTypeDivision() {
		return columnTypeDivision;
	}

	/**
	 * @param columnTypeDivision 設定する columnTypeDivision
	 */
	public void setColumnTypeDivision(int columnTypeDivision) {
		// Holds the same code as columnType's value when filled by the getter or manager; setting
		// only one leaves the two out of step.
		this.columnTypeDivision = columnTypeDivision;
	}

	/**
	 * @return sheetName
	 */
	public String getSheetName() {
		return sheetName;
	}

	/**
	 * @param sheetName 設定する sheetName
	 */
	public void setSheetName(String sheetName) {
		// Null for rows built by the default layout, which never sets a sheet.
		this.sheetName = sheetName;
	}

	/**
	 * @return cell
	 */
	public String getCell() {
		return cell;
	}

	/**
	 * @param cell 設定する cell
	 */
	public void setCell(String cell) {
		// A sheet cell address such as "E11", as used by the default layout.
		this.cell = cell;
	}

	/**
	 * @return outputDiv
	 */
	public int getOutputDiv() {
		return outputDiv;
	}

	/**
	 * @param outputDiv 設定する outputDiv
	 */
	public void setOutputDiv(int outputDiv) {
		// Meant to be OUTPUT_KBN.NON_OUTPUT or OUTPUT, but any int is accepted. New objects start
		// as OUTPUT.
		this.outputDiv = outputDiv;
	}

	/**
	 * @return remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark 設定する remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
