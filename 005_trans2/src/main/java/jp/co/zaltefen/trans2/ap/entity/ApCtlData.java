/*
 * Carries one row of the AP_CTL table: the automatic remittance AP ID, the voucher number and the
 * payment date of the last remittance list created. Plain getters and setters fill it. toString
 * and toObjectArray both emit the three values in the same order: date, then voucher number, then
 * AP ID.
 */
package jp.co.zaltefen.trans2.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 自動送金のエントリ情報管理用テーブル
 */
public class ApCtlData implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "AP_CTL";

	/** パラメータ.自動送金のAP_ID */
	protected String cNT_AP_ID;
	/** パラメータ.証憑番号 */
	protected String cNT_UTK_NO;
	/** パラメータ.最後に作成した送金リストの支払日 */
	protected Date cNT_CUR_SIHA_DATE;

	/**
	 * @return cNT_AP_ID を戻します。 パラメータ.自動送金のAP_ID
	 */
	public String getCNT_AP_ID() {
		return cNT_AP_ID;
	}

	/**
	 * @param cnt_ap_id cNT_AP_ID を設定します。
	 */
	public void setCNT_AP_ID(String cnt_ap_id) {
		cNT_AP_ID = cnt_ap_id;
	}

	/**
	 * @return cNT_UTK_NO を戻します。 パラメータ.証憑番号
	 */
	public String getCNT_UTK_NO() {
		return cNT_UTK_NO;
	}

	/**
	 * @param cnt_utk_no cNT_UTK_NO を設定します。
	 */
	public void setCNT_UTK_NO(String cnt_utk_no) {
		cNT_UTK_NO = cnt_utk_no;
	}

	/**
	 * @return cNT_CUR_SIHA_DATE を戻します。 パラメータ.最後に作成した送金リストの支払日
	 */
	public Date getCNT_CUR_SIHA_DATE() {
		return cNT_CUR_SIHA_DATE;
	}

	/**
	 * @param cnt_cur_siha_date cNT_CUR_SIHA_DATE を設定します。
	 */
	public void setCNT_CUR_SIHA_DATE(Date cnt_cur_siha_date) {
		cNT_CUR_SIHA_DATE = cnt_cur_siha_date;
	}

	/**
	 * {@inheritDoc}
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// Fields are joined with "/" in that order. An unset field prints as "null", so a fresh
		// instance gives "null/null/null".
		buff.append("").append(cNT_CUR_SIHA_DATE);
		buff.append("/").append(cNT_UTK_NO);
		buff.append("/").append(cNT_AP_ID);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @see TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// Only the date is converted, to a string through DateUtil.toYMDString. The list carries
		// no names, so position alone identifies each value.
		list.add(DateUtil.toYMDString(cNT_CUR_SIHA_DATE));
		list.add(cNT_UTK_NO);
		list.add(cNT_AP_ID);

		return list;
	}

}
