/*
 * Loads payment-slip records into a TPaymentControlTable and answers questions about its checked
 * rows. refresh asks AP_CTLDao for records using the table's parameter, clears the table and adds
 * one row per record. getRowData lays out each row in column order, with an unchecked Boolean
 * first and the record itself last. The selection methods walk all rows and use isChecked to
 * gather acceptance numbers, payment dates or records. isSelected and isSelectedOne show a message
 * in the component's parent frame or dialog when the selection is unsuitable.
 */
package jp.co.zaltefen.trans2.common.bizui.ctrl;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * 支払伝票一覧表示機能のcontroller
 */
public class TPaymentControlTableCtrl extends TController {

	/** 支払伝票テーブル */
	protected TPaymentControlTable table;

	/**
	 * コンストラクタ
	 * 
	 * @param table
	 */
	public TPaymentControlTableCtrl(TPaymentControlTable table) {
		try {
			this.table = table;

			// Fills the table as soon as the controller exists.
			refresh();

		} catch (Exception e) {
			errorHandler(table, e);
		}
	}

	/**
	 * 再検索
	 */
	public void refresh() {
		try {
			List<AP_CTL> list = (List) request(AP_CTLDao.class, "getApCtlList", new Object[] { table.getParam() });
			// 一覧に表示する
			setDataSource(list);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択された行の受付番号配列を返す
	 * 
	 * @return String[] 受付番号の配列
	 */
	public String[] getArrUtkCode() {

		// Checked values are joined with commas and split again. For example, rows 0 and 2 checked
		// with "A1" and "A3" give "A1,A3,", which becomes "A1,A3" and then {"A1","A3"}.
		StringBuffer strDenCodeBuff = new StringBuffer();

		for (int nomRow = 0; nomRow < table.getRowCount(); nomRow++) {

			if (isChecked(nomRow)) {
				strDenCodeBuff.append(table.getRowValueAt(nomRow, TPaymentControlTable.SC_PaymentCtrlTable.UKE_NO
					.ordinal()));
				strDenCodeBuff.append(",");
			}
		}

		if (!Util.isNullOrEmpty(strDenCodeBuff)) {

			// 一番最後のコンマを削除する
			strDenCodeBuff.deleteCharAt(strDenCodeBuff.lastIndexOf(","));

			return StringUtil.toArrayByComma(strDenCodeBuff.toString());
		}

		// No checked row gives null, not an empty array.
		return null;
	}

	/**
	 * チェックボックスのチェック状態を返す
	 * 
	 * @param row
	 * @return boolean
	 */
	public boolean isChecked(int row) {
		// Unboxing assumes the cell holds a Boolean, which getRowData sets to FALSE for every new
		// row.
		boolean isCheck = (Boolean) table.getRowValueAt(row, TPaymentControlTable.SC_PaymentCtrlTable.CHK_BOX);
		return isCheck;
	}

	/**
	 * 選択された行の支払日配列を返す
	 * 
	 * @return String[] 支払日の配列
	 */
	public String[] getArrDenDate() {

		StringBuffer strDenDateBuff = new StringBuffer();

		for (int nomRow = 0; nomRow < table.getRowCount(); nomRow++) {

			if (isChecked(nomRow)) {
				strDenDateBuff.append(table.getRowValueAt(nomRow, TPaymentControlTable.SC_PaymentCtrlTable.SIHA_DATE));
				strDenDateBuff.append(",");
			}
		}

		if (!Util.isNullOrEmpty(strDenDateBuff)) {

			// 一番最後のコンマを削除する
			strDenDateBuff.deleteCharAt(strDenDateBuff.lastIndexOf(","));

			return StringUtil.toArrayByComma(strDenDateBuff.toString());
		}

		return null;
	}

	/**
	 * 支払データのListを取得
	 * 
	 * @return 支払データリスト
	 */
	public List<AP_CTL> getApCtlList() {

		List<AP_CTL> list = new ArrayList<AP_CTL>();

		for (int nomRow = 0; nomRow < table.getRowCount(); nomRow++) {

			// 行のCheckBox選択有無を調べる
			if (isChecked(nomRow)) {
				// The ENTITY cell holds the AP_CTL record itself, so no lookup is needed.
				list.add((AP_CTL) table.getRowValueAt(nomRow, TPaymentControlTable.SC_PaymentCtrlTable.ENTITY));
			}
		}

		return list;
	}

	/**
	 * 一覧に表示する
	 * 
	 * @param list
	 */
	protected void setDataSource(List<AP_CTL> list) {
		// Clears the old rows first, so a refresh replaces the list.
		table.removeRow();
		for (AP_CTL bean : list) {
			table.addRow(getRowData(bean));
		}
	}

	/**
	 * 一覧の行の内容を設定
	 * 
	 * @param bean
	 * @return List
	 */
	protected List<Object> getRowData(AP_CTL bean) {
		List<Object> list = new ArrayList<Object>();
		list.add(Boolean.FALSE);
		list.add(bean.getCNT_UTK_NO());
		list.add(DateUtil.toYMDString(bean.getCNT_FURI_DATE()));
		list.add(DateUtil.toYMDString(bean.getCNT_CUR_SIHA_DATE()));
		// The payment condition is shown as the translated word for the record's word ID.
		list.add(getWord(bean.getCntApIdWord()));
		list.add(bean);
		return list;
	}

	/**
	 * 行のCheckBox選択有無を返す
	 * 
	 * @param comp
	 * @return 一つ選択している場合true
	 */
	public boolean isSelectedOne(Component comp) {

		// チェックがついている行の個数
		int count = 0;

		// チェックがついている行を数える
		for (int i = 0; i < table.getRowCount(); i++) {

			if (isChecked(i)) {
				count++;
			}

			// 2つ以上行を選択する場合、繰り返さない
			if (count > 1) {
				break;
			}
		}

		// 選択した行が一つでない場合、メッセージを表示
		if (count != 1) {
			// Zero or several checked rows give message I00044 and false.
			Component parent = TGuiUtil.getParentFrameOrDialog2(comp);
			showMessage(parent, "I00044", new Object[0]);
			return false;
		}

		return true;
	}

	/**
	 * 行のCheckBox選択有無を返す
	 * 
	 * @param comp
	 * @return 選択されている行がある場合true
	 */
	public boolean isSelected(Component comp) {

		// CheckBoxをついた行があるかを調べる
		for (int i = 0; i < table.getRowCount(); i++) {

			// Stops at the first checked row.
			if (isChecked(i)) {
				return true;
			}
		}

		// エラ－メッセージを表示
		Component parent = TGuiUtil.getParentFrameOrDialog2(comp);
		// No checked row gives message I00043.
		showMessage(parent, "I00043", new Object[0]);
		return false;
	}

}
