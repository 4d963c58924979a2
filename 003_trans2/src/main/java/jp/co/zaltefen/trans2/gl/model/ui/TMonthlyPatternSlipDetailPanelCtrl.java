/*
 * Drives the detail table and input form for monthly pattern slip lines, building on the shared
 * slip detail controller. setEntityMptnList fills the table from SWK_MPTN_DTL entities, and
 * getEntityMptnList reads them back from the bean column, so each row carries its own entity
 * object. Entry and copy check the form with checkInput, write it into an entity through reflect,
 * turn that entity into a row with getRow, then reset the form with doNew. The occurrence date
 * type combo decides whether the occurrence date can be edited and whether checkInput validates
 * it.
 */
package jp.co.zaltefen.trans2.gl.model.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanelCtrl;
import jp.co.zaltefen.trans2.gl.define.OccurDateType;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;

/**
 * 振替伝票明細パネルのController
 */
public class TMonthlyPatternSlipDetailPanelCtrl extends TSlipDetailPanelCtrl {

	/**
	 * コンストラクタ.
	 * @param panel
	 */
	public TMonthlyPatternSlipDetailPanelCtrl(TMonthlyPatternSlipDetailPanel panel) {
		super(panel);
	}

	@Override
	protected void initView() {
		super.initView();
		// The date starts disabled because the type is set to SAMEDENDATE just below; the listener
		// in addViewEvent enables it again only for HISTORICAL.
		getView().ctrlOccurDate.setEnabled(false);
		getView().ctrlOccurDateType.setSelectedItemValue(OccurDateType.SAMEDENDATE);
		getView().btnAP.setVisible(false);
		getView().btnAR.setVisible(false);
		getView().btnBS.setVisible(false);
	}

	@Override
	protected void addViewEvent() {
		super.addViewEvent();
		getView().ctrlOccurDateType.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Reads the combo's current selection rather than the event's item, so the result
				// depends only on what is selected now.
				setEnableOccurDate((OccurDateType) getView().ctrlOccurDateType.getSelectedItemValue());
			}
		});
	}

	protected void setEnableOccurDate(OccurDateType selectedType) {
		// Only HISTORICAL makes the date editable; every other type disables it, and checkInput
		// then skips the date check.
		getView().ctrlOccurDate.setEnabled(selectedType == OccurDateType.HISTORICAL);
		// For the same-as-slip-date type the entered date is cleared and the tax code lookup is
		// limited to codes valid on baseDate; other types leave the tax validity term as it was.
		if (selectedType == OccurDateType.SAMEDENDATE) {
			getView().ctrlOccurDate.clear();
			Date slipDate = super.baseDate;
			panel.ctrlTax.getSearchCondition().setValidTerm(slipDate);
		}
	}
	
	@Override
	public TMonthlyPatternSlipDetailPanel getView() {
		// The cast holds because this class's constructor only accepts a
		// TMonthlyPatternSlipDetailPanel.
		return (TMonthlyPatternSlipDetailPanel) super.panel;
	}

	/**
	 * GLSWK_MPTN_DTLリストを設定する
	 * @param dtlList
	 */
	public void setEntityMptnList(List<SWK_MPTN_DTL> dtlList) {

		// テーブル内データをクリア
		getView().tbl.removeRow();

		// dtlList must not be null; an empty list leaves an empty table. Each entity becomes one
		// row through getRow, which keeps the entity itself in the first column.
		for (SWK_MPTN_DTL dtl : dtlList) {

			// 振替伝票のEntityからGUIのテーブルの１行を作成する
			List<Object> list = getRow(dtl);
			// テーブルに1行追加
			getView().tbl.addRow(list);

		}
		// Scrolls back to the top-left so the reloaded table does not keep the old scroll
		// position.
		getView().tbl.getHorizontalScrollBar().setValue(0);
		getView().tbl.getVerticalScrollBar().setValue(0);

		// These steps run only after all rows are loaded; clearInput also resets the occurrence
		// date type to SAMEDENDATE.
		clearInput(); // 入力箇所をクリア
		controllButtons(); // ボタンをコントロールを行う
		makeCurrencyComboBox(); // コンボボックスを生成
		summary();
	}

	/**
	 * 画面上の起票内容を返す
	 * @return SWK_MPTN_DTLリスト
	 */
	public List<SWK_MPTN_DTL> getEntityMptnList() {

		// Rows are read in table order, and the entity objects come from the bean column rather
		// than being rebuilt from the displayed text, so changes made through reflect are what is
		// returned.
		List<SWK_MPTN_DTL> list = new LinkedList<SWK_MPTN_DTL>();

		for (int i = 0; i < getView().tbl.getRowCount(); i++) {
		
			SWK_MPTN_DTL wkDtl = (SWK_MPTN_DTL) getView().tbl.getRowValueAt(i, TSlipDetailPanel.SC.bean);
			list.add(wkDtl);
		}

		// 空で追加中の場合
		if (outerDetail != null) {
			// When set, outerDetail is appended last, after all table rows.
			list.add((SWK_MPTN_DTL) outerDetail);
		}

		return list;
	}

	/**
	 * 起票用の入力枠のクリア
	 */
	@Override
	public void clearInput() {
		// The base reset runs first, then the date type goes back to SAMEDENDATE; if that changes
		// the selection, the combo listener disables and clears the date.
		super.clearInput();
		getView().ctrlOccurDateType.setSelectedItemValue(OccurDateType.SAMEDENDATE);
	}

	/**
	 * 「複写」ボタン押下
	 */
	protected void doCopy() {

		// 画面チェック
		if (!checkInput()) {
			// On failure the table and form stay as they are; checkInput reports the problem
			// itself.
			return;
		}

		// 入力箇所DTO(空のBeanを生成)
		SWK_MPTN_DTL dtl = new SWK_MPTN_DTL();
		// 入力した項目をEntityに反映する
		reflect(dtl);

		// テーブルに一行追加する
		List<Object> list = getRow(dtl);
		// Always appends a row built from a fresh entity, even when a row is selected, so the
		// selected row stays unchanged.
		getView().tbl.addRow(list);

		// AddCancel処理
		doNew();
	}

	/**
	 * 登録/更新ボタン押下
	 */
	protected void doEntry() {

		// 画面チェック
		if (!checkInput()) {
			return;
		}

		// 更新の場合、選択されている行番号を取得
		boolean isUpdate = getView().tbl.getSelectedRow() != -1;

		// 入力箇所DTO(更新の場合は選択された行のBeanを取得する)
		SWK_MPTN_DTL dtl = isUpdate ? (SWK_MPTN_DTL) getView().tbl.getSelectedRowValueAt(TSlipDetailPanel.SC.bean)
			: new SWK_MPTN_DTL();

		// 入力した項目をEntityに反映する
		reflect(dtl);

		// テーブルに一行更新/追加する
		List<Object> list = getRow(dtl);
		// On update, reflect has already written into the selected row's own entity, so
		// modifySelectedRow only refreshes the displayed cells; otherwise the new entity is
		// appended.
		if (isUpdate) {
			getView().tbl.modifySelectedRow(list); // 選択された行の列データを変更する
		} else {
			getView().tbl.addRow(list); // テーブルに1行追加
		}

		// AddCancel処理
		doNew();
	}

	/**
	 * 入力チェック
	 * @return boolean true:成功
	 */
	protected boolean checkInput() {
		// 部門 必須
		if (!checkInputBlank(getView().ctrlKDepartment.code, getView().ctrlKDepartment.btn.getText())) {
			// Checks run in a fixed order and stop at the first failure, so each attempt reports
			// at most one problem.
			return false;
		}

		// 項目 必須
		TItemGroup item = getView().ctrlItem;

		// 借方項目 必須
		if (!checkInputBlank(item.ctrlItemReference.code, item.ctrlItemReference.btn.getText())) {
			return false;
		}

		// 借方補助科目 必須
		if (!checkInputBlank(item.ctrlSubItemReference.code, item.ctrlSubItemReference.btn.getText())) {
			return false;
		}

		// 借方細目 必須
		if (!checkInputBlank(item.ctrlDetailItemReference.code, item.ctrlDetailItemReference.btn
			.getText())) {
			return false;
		}

		// 発生日 必須
		if (getView().ctrlOccurDate.isEnabled()) {
			// Checked only while the date is enabled, that is, while HISTORICAL is selected.
			if (!checkInputBlank(getView().ctrlOccurDate.getCalendar(), getView().ctrlOccurDate.getLabel().getText())) {
				return false;
			}
		}

		// 通貨 必須
		if (!checkInputBlank(getView().ctrlCurrency.code, getView().ctrlCurrency.btn.getText())) {
			return false;
		}

		// 換算レート 必須
		if (!checkInputBlank(getView().ctrlRate.getField(), getView().ctrlRate.getLabel().getText())) {
			return false;
		}

		// 01:税区分、02:税コード 必須
		if (!checkInputBlank(getView().ctrlTax.code, getView().ctrlTax.btn.getText())) {
			return false;
		}

		// 基軸通貨の場合、0円は不可
		BigDecimal inKin = getView().ctrlInputAmount.getBigDecimal();

		// A zero input amount is refused here only in the key currency; in another currency it
		// passes this check and is then caught below if the key amount is zero too.
		if (keyCurrency.getCode().equals(getView().ctrlCurrency.getCode()) && DecimalUtil.isZero(inKin)) {
			showMessage("W01040", new Object[] { getView().ctrlInputAmount.getLabel().getText() });
			getView().ctrlInputAmount.requestFocus();
			return false;
		}

		// 消費税額の符号チェック
		BigDecimal taxInKin = getView().ctrlTaxAmount.getBigDecimal();
		if (!DecimalUtil.isZero(taxInKin)) {
			// 符号が異なる場合
			if (!DecimalUtil.isZero(inKin) && inKin.signum() != taxInKin.signum()) {
				showMessage("I00126");
				getView().ctrlTaxAmount.requestFocus();
				return false;
			}

			// 消費税額が金額以上の場合はエラー
			if (inKin.abs().compareTo(taxInKin.abs()) <= 0) {
				showMessage("I00127");
				getView().ctrlTaxAmount.requestFocus();
				return false;
			}
		}

		BigDecimal kin = getView().ctrlKeyAmount.getBigDecimal();

		// The key amount must be non-zero whatever the currency.
		if (DecimalUtil.isZero(kin)) {
			showMessage("W01040", new Object[] { getView().ctrlKeyAmount.getLabel().getText() });
			getView().ctrlKeyAmount.requestFocus();
			return false;
		}

		// 符号が異なる場合
		if (!DecimalUtil.isZero(inKin) && inKin.signum() != kin.signum()) {
			showMessage("I00125");
			getView().ctrlKeyAmount.requestFocus();
			return false;
		}
		
		// The customer, the employee and the six management items are then checked in turn through
		// checkInputBlank.
		if (!checkInputBlank(getView().ctrlCustomer.code, getView().ctrlCustomer.btn.getText())) {
			return false;
		}
		
		if (!checkInputBlank(getView().ctrlEmployee.code, getView().ctrlEmployee.btn.getText())) {
			return false;
		}
		
		if (!checkInputBlank(getView().ctrlManage1.code, getView().ctrlManage1.btn.getText())) {
			return false;
		}
		
		if (!checkInputBlank(getView().ctrlManage2.code, getView().ctrlManage2.btn.getText())) {
			return false;
		}
		
		if (!checkInputBlank(getView().ctrlManage3.code, getView().ctrlManage3.btn.getText())) {
			return false;
		}
		
		if (!checkInputBlank(getView().ctrlManage4.code, getView().ctrlManage4.btn.getText())) {
			return false;
		}
		
		if (!checkInputBlank(getView().ctrlManage5.code, getView().ctrlManage5.btn.getText())) {
			return false;
		}
		
		if (!checkInputBlank(getView().ctrlManage6.code, getView().ctrlManage6.btn.getText())) {
			return false;
		}
		
		return true;
	}

	/**
	 * 明細行が選択された場合
	 */
	protected void selectedJornal() {
		// 選択された行番号を取得
		int row = getView().tbl.getSelectedRow();

		// 未選択時
		if (row < 0) {

			// dispatch(null) clears the form through the base class and returns before the date
			// type is touched.
			dispatch(null); // フォーム上の各項目をクリアする

		} else {

			// 行のEntityを取得
			SWK_MPTN_DTL dtl = (SWK_MPTN_DTL) getView().tbl.getRowValueAt(row, TSlipDetailPanel.SC.bean);
			dispatch(dtl); // フォーム上にEntityを表示する

			// Also moves the totals currency combo to the selected line's currency.
			getView().cbxCurrencyOnTotal.setSelectedText(dtl.getCurrency().getCode());
		}
		// ボタンをコントロールを行う
		controllButtons();
	}

	/**
	 * entityの内容を画面に表示
	 * @param dtl 伝票Entity
	 */
	protected void dispatch(SWK_MPTN_DTL dtl) {

		super.dispatch(dtl);

		// エンティティ内容を画面に展開する
		if (dtl == null) {
			return;
		}

		// Restoring the date type also sets, through the combo listener, whether the date field is
		// enabled.
		getView().ctrlOccurDateType.setSelectedItemValue(dtl.getOccurDateType());
	}

	/**
	 * 指定されたEntityを表の一行として表示するList objectに変換する
	 * @param dtl Entity
	 * @return Row用List
	 */
	public List<Object> getRow(SWK_MPTN_DTL dtl) {

		// dtl and its currency must not be null. digit is the decimal places of the line's
		// currency and formats input-currency amounts, while keyDigit formats key-currency
		// amounts.
		int digit = dtl.getCurrency().getDecimalPoint();

		// 一行のデータにする
		List<Object> list = new ArrayList<>(TSlipDetailPanel.SC.values().length);

		// Each add fills the next column, so inserting or moving an add shifts every later column;
		// the entity goes first and is read back through TSlipDetailPanel.SC.bean.
		list.add(dtl);
		list.add(dtl.getSWK_K_KAI_CODE());
		list.add(dtl.getSWK_K_KAI_NAME_S());
		list.add(dtl.getSWK_DEP_CODE());
		list.add(dtl.getSWK_DEP_NAME_S());
		list.add(dtl.getSWK_KMK_CODE());
		list.add(dtl.getSWK_KMK_NAME_S());
		list.add(dtl.getSWK_HKM_CODE());
		list.add(dtl.getSWK_HKM_NAME_S());
		list.add(dtl.getSWK_UKM_CODE());
		list.add(dtl.getSWK_UKM_NAME_S());

		// 税区分
		String zkbn = "";

		// Tax divisions 0, 1 and 2 map to their words; any other value leaves zkbn empty.
		switch (dtl.getSWK_ZEI_KBN()) {
			case 0:
				zkbn = getWord("C00337");
				break;
			case 1:
				zkbn = getWord("C00023");
				break;
			case 2:
				zkbn = getWord("C01971");
				break;
			default:
				break;
		}
		// 画面の言語設定
		list.add(getWord(zkbn));
		// 税コード
		list.add(dtl.getSWK_ZEI_CODE());
		// 税名称
		list.add(dtl.getSWK_ZEI_NAME_S());
		// 税率
		list.add(
			DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_RATE()) ? "" : NumberFormatUtil.formatNumber(
				dtl.getSWK_ZEI_RATE(), 1) + "%");
		// 金額
		list.add(NumberFormatUtil.formatNumber(dtl.getSWK_KIN(), keyDigit));
		// 通貨
		list.add(dtl.getSWK_CUR_CODE());
		// 換算レート
		list.add(NumberFormatUtil.formatNumber(dtl.getSWK_CUR_RATE(), 4));

		// 借方入力枠
		// 入力金額
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getDebitInputAmount(), digit));
		// 現地金額
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getDebitKeyAmount(), keyDigit));

		// 入力消費税額
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getSWK_IN_ZEI_KIN(), digit));
		// 現地消費税額
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getSWK_ZEI_KIN(), keyDigit));

		// 貸方入力枠
		// 入力金額
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getCreditInputAmount(), digit));
		// 現地金額
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getCreditKeyAmount(), keyDigit));

		// 行摘要コード
		list.add(dtl.getSWK_GYO_TEK_CODE());

		// 行摘要
		list.add(dtl.getSWK_GYO_TEK());

		// 取引先コード
		list.add(dtl.getSWK_TRI_CODE());
		// 取引先名称
		list.add(dtl.getSWK_TRI_NAME_S());
		// 社員コード
		list.add(dtl.getSWK_EMP_CODE());
		// 社員名称
		list.add(dtl.getSWK_EMP_NAME_S());

		// 管理1コード
		list.add(dtl.getSWK_KNR_CODE_1());
		// 管理1名称
		list.add(dtl.getSWK_KNR_NAME_S_1());
		// 管理2コード
		list.add(dtl.getSWK_KNR_CODE_2());
		// 管理2名称
		list.add(dtl.getSWK_KNR_NAME_S_2());
		// 管理3コード
		list.add(dtl.getSWK_KNR_CODE_3());
		// 管理3名称
		list.add(dtl.getSWK_KNR_NAME_S_3());
		// 管理4コード
		list.add(dtl.getSWK_KNR_CODE_4());
		// 管理4名称
		list.add(dtl.getSWK_KNR_NAME_S_4());
		// 管理5コード
		list.add(dtl.getSWK_KNR_CODE_5());
		// 管理5名称
		list.add(dtl.getSWK_KNR_NAME_S_5());
		// 管理6コード
		list.add(dtl.getSWK_KNR_CODE_6());
		// 管理6名称
		list.add(dtl.getSWK_KNR_NAME_S_6());

		// 発生日
		list.add(DateUtil.toYMDString(dtl.getHAS_DATE()));

		// 非会計明細
		list.add(dtl.getSWK_HM_1());
		// The non-accounting detail values are added as they are, without formatting.
		list.add(dtl.getSWK_HM_2());
		list.add(dtl.getSWK_HM_3());

		// 入力金額
		list.add(NumberFormatUtil.formatNumber(dtl.getSWK_IN_KIN(), digit));

		// The row ends with the input amount, formatted to the line currency's decimals.
		return list;
	}

	/**
	 * 画面上の値をEntityに反映
	 * @param dtl
	 */
	protected void reflect(SWK_MPTN_DTL dtl) {
		super.reflect(dtl);

		// Stores the selected occurrence date type on the entity, in addition to the fields the
		// base reflect copies.
		dtl.setOccurDateType((OccurDateType) getView().ctrlOccurDateType.getSelectedItemValue());
	}
}
