/*
 * Holds a company code and a short account-subject name for the CMP_MST table, set through plain
 * accessors. toString and toObjectArray both emit the code first and the name second.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 科目名称Entity
 */
public class KmkNameCMP_MST implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "CMP_MST";

	/** 会社コード */
	protected String kAI_CODE;

	/**	科目略称	*/
	protected String cMP_KMK_NAME;

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return this.kAI_CODE;
	}

	/**
	 * @param kai_code 設定する kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return cMP_KMK_NAME
	 */
	public String getCMP_KMK_NAME() {
		return this.cMP_KMK_NAME;
	}

	/**
	 * @param cmp_kmk_name 設定する cMP_KMK_NAME
	 */
	public void setCMP_KMK_NAME(String cmp_kmk_name) {
		this.cMP_KMK_NAME = cmp_kmk_name;
	}

	/**
	 * {@inheritDoc}
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// The two values are joined with "/". An unset code prints as "null", so an instance with
		// only the name X set gives "null/X".
		buff.append("").append(kAI_CODE);
		buff.append("/").append(cMP_KMK_NAME);
		return buff.toString();
	}

	/**
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Index 0 is the company code and index 1 the name, both added as stored without
		// conversion.
		list.add(kAI_CODE);
		list.add(cMP_KMK_NAME);
		return list;
	}

}
