package jp.co.zaltefen.trans2.gl.model.negative;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 負残高反転伝票振替伝票ルール
 */
public class NegativeConvertRule extends TransferBase implements Cloneable {

	/** 変換元 科目 */
	protected Item fromItem = null;

	/** 変換元仕訳側取引先 */
	protected String fromCustomerCode = null;

	/** 変換元 社員 */
	protected String fromEmployeeCode = null;

	/** 変換元 管理1 */
	protected String fromManagement1Code = null;

	/** 変換元 管理2 */
	protected String fromManagement2Code = null;

	/** 変換元 管理3 */
	protected String fromManagement3Code = null;

	/** 変換元 管理4 */
	protected String fromManagement4Code = null;

	/** 変換元 管理5 */
	protected String fromManagement5Code = null;

	/** 変換元 管理6 */
	protected String fromManagement6Code = null;

	/** 変換先 科目 */
	protected Item toItem = null;

	/** 変換先仕訳側取引先 */
	protected String toCustomerCode = null;

	/** 変換先 社員 */
	protected String toEmployeeCode = null;

	/** 変換先 管理1 */
	protected String toManagement1Code = null;

	/** 変換先 管理2 */
	protected String toManagement2Code = null;

	/** 変換先 管理3 */
	protected String toManagement3Code = null;

	/** 変換先 管理4 */
	protected String toManagement4Code = null;

	/** 変換先 管理5 */
	protected String toManagement5Code = null;

	/** 変換先 管理6 */
	protected String toManagement6Code = null;

	/**
	 * @see java.lang.Object#clone()
	 * @return クローン
	 */
	@Override
	public NegativeConvertRule clone() {

		// Relies on super.clone() returning an object of this class, so the cast holds for
		// subclasses too. The field values are not copied again here.
		try {
			return (NegativeConvertRule) super.clone();
		} catch (CloneNotSupportedException ex) {
			// The checked CloneNotSupportedException is wrapped in an unchecked one, so callers of
			// clone() need no try block.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return fromItem
	 */
	public Item getFromItem() {
		// Returns the stored Item reference itself, so changes made through it show up in this
		// rule.
		return this.fromItem;
	}

	/**
	 * @param fromItem
	 */
	public void setFromItem(Item fromItem) {
		// No check is made; null is stored as given, like every setter in this class.
		this.fromItem = fromItem;
	}

	/**
	 * @return fromCustomerCode
	 */
	public String getFromCustomerCode() {
		// Customer, employee and management codes are plain strings for both the source (from) and
		// target (to) sides. Only the two Item fields hold objects.
		return this.fromCustomerCode;
	}

	/**
	 * @param fromCustomerCode 設定する fromCustomerCode
	 */
	public void setFromCustomerCode(String fromCustomerCode) {
		// Null or empty codes are kept as passed in; nothing here trims or checks them.
		this.fromCustomerCode = fromCustomerCode;
	}

	/**
	 * @return fromEmployeeCode
	 */
	public String getFromEmployeeCode() {
		return this.fromEmployeeCode;
	}

	/**
	 * @param fromEmployeeCode 設定する fromEmployeeCode
	 */
	public void setFromEmployeeCode(String fromEmployeeCode) {
		this.fromEmployeeCode = fromEmployeeCode;
	}

	/**
	 * @return fromManagement1Code
	 */
	public String getFromManagement1Code() {
		return this.fromManagement1Code;
	}

	/**
	 * @param fromManagement1Code 設定する fromManagement1Code
	 */
	public void setFromManagement1Code(String fromManagement1Code) {
		this.fromManagement1Code = fromManagement1Code;
	}

	/**
	 * @return fromManagement2Code
	 */
	public String getFromManagement2Code() {
		return this.fromManagement2Code;
	}

	/**
	 * @param fromManagement2Code 設定する fromManagement2Code
	 */
	public void setFromManagement2Code(String fromManagement2Code) {
		this.fromManagement2Code = fromManagement2Code;
	}

	/**
	 * @return fromManagement3Code
	 */
	public String getFromManagement3Code() {
		return this.fromManagement3Code;
	}

	/**
	 * @param fromManagement3Code 設定する fromManagement3Code
	 */
	public void setFromManagement3Code(String fromManagement3Code) {
		this.fromManagement3Code = fromManagement3Code;
	}

	/**
	 * @return fromManagement4Code
	 */
	public String getFromManagement4Code() {
		return this.fromManagement4Code;
	}

	/**
	 * @param fromManagement4Code 設定する fromManagement4Code
	 */
	public void setFromManagement4Code(String fromManagement4Code) {
		this.fromManagement4Code = fromManagement4Code;
	}

	/**
	 * @return fromManagement5Code
	 */
	public String getFromManagement5Code() {
		return this.fromManagement5Code;
	}

	/**
	 * @param fromManagement5Code 設定する fromManagement5Code
	 */
	public void setFromManagement5Code(String fromManagement5Code) {
		this.fromManagement5Code = fromManagement5Code;
	}

	/**
	 * @return fromManagement6Code
	 */
	public String getFromManagement6Code() {
		return this.fromManagement6Code;
	}

	/**
	 * @param fromManagement6Code 設定する fromManagement6Code
	 */
	public void setFromManagement6Code(String fromManagement6Code) {
		this.fromManagement6Code = fromManagement6Code;
	}

	/**
	 * @return toItem
	 */
	public Item getToItem() {
		// Returns the stored target Item reference, not a copy.
		return this.toItem;
	}

	/**
	 * @param toItem
	 */
	public void setToItem(Item toItem) {
		// The target item is stored independently of fromItem; nothing here requires the two to
		// differ.
		this.toItem = toItem;
	}

	/**
	 * @return toCustomerCode
	 */
	public String getToCustomerCode() {
		return this.toCustomerCode;
	}

	/**
	 * @param toCustomerCode 設定する toCustomerCode
	 */
	public void setToCustomerCode(String toCustomerCode) {
		this.toCustomerCode = toCustomerCode;
	}

	/**
	 * @return toEmployeeCode
	 */
	public String getToEmployeeCode() {
		return this.toEmployeeCode;
	}

	/**
	 * @param toEmployeeCode 設定する toEmployeeCode
	 */
	public void setToEmployeeCode(String toEmployeeCode) {
		this.toEmployeeCode = toEmployeeCode;
	}

	/**
	 * @return toManagement1Code
	 */
	public String getToManagement1Code() {
		return this.toManagement1Code;
	}

	/**
	 * @param toManagement1Code 設定する toManagement1Code
	 */
	public void setToManagement1Code(String toManagement1Code) {
		this.toManagement1Code = toManagement1Code;
	}

	/**
	 * @return toManagement2Code
	 */
	public String getToManagement2Code() {
		return this.toManagement2Code;
	}

	/**
	 * @param toManagement2Code 設定する toManagement2Code
	 */
	public void setToManagement2Code(String toManagement2Code) {
		this.toManagement2Code = toManagement2Code;
	}

	/**
	 * @return toManagement3Code
	 */
	public String getToManagement3Code() {
		return this.toManagement3Code;
	}

	/**
	 * @param toManagement3Code 設定する toManagement3Code
	 */
	public void setToManagement3Code(String toManagement3Code) {
		this.toManagement3Code = toManagement3Code;
	}

	/**
	 * @return toManagement4Code
	 */
	public String getToManagement4Code() {
		return this.toManagement4Code;
	}

	/**
	 * @param toManagement4Code 設定する toManagement4Code
	 */
	public void setToManagement4Code(String toManagement4Code) {
		this.toManagement4Code = toManagement4Code;
	}

	/**
	 * @return toManagement5Code
	 */
	public String getToManagement5Code() {
		return this.toManagement5Code;
	}

	/**
	 * @param toManagement5Code 設定する toManagement5Code
	 */
	public void setToManagement5Code(String toManagement5Code) {
		this.toManagement5Code = toManagement5Code;
	}

	/**
	 * @return toManagement6Code
	 */
	public String getToManagement6Code() {
		return this.toManagement6Code;
	}

	/**
	 * @param toManagement6Code 設定する toManagement6Code
	 */
	public void setToManagement6Code(String toManagement6Code) {
		this.toManagement6Code = toManagement6Code;
	}

}
