/*
 * Extends the shared slip-pattern search so its dialog can also filter by payment date and shows
 * employee and payment-date columns. createDialog stores the dialog in a field that addEvent,
 * checkInput and getCondition all read, so it must run before them. checkInput lets the parent
 * validate first, then rewrites compact numeric dates into slash form and rejects text that is
 * still not a date. getCondition adds the payment-date range to the parent's condition, and getRow
 * builds one result row.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * 伝票パターン検索コントローラ
 */
public class EPSlipPatternSearchCtrl extends TSlipPatternSearchCtrl {

	/** ダイアログ */
	protected EPSlipPatternSearchDialog dialog;

	/**
	 * コンストラクタ
	 * 
	 * @param mainView
	 */
	public EPSlipPatternSearchCtrl(TPanel mainView) {
		super(mainView);
	}

	/**
	 * ダイアログを生成します。
	 * 
	 * @param mainView 親画面
	 * @return ダイアログ
	 */
	@Override
	protected EPSlipPatternSearchDialog createDialog(TPanel mainView) {
		// The field keeps the subclass type, so the added payment-date and employee fields can be
		// reached without casts.
		dialog = new EPSlipPatternSearchDialog(mainView);
		return dialog;
	}

	/**
	 * イベント登録
	 */
	@Override
	protected void addEvent() {
		super.addEvent();

		// Reuses the parent's txtListener on the two added text fields.
		dialog.txtPaymentDate.addKeyListener(txtListener);
		dialog.txtEmployeeName.addKeyListener(txtListener);
	}

	@Override
	protected boolean checkInput() {
		// The parent's checks run first; if they fail, the payment date is never examined.
		if (!super.checkInput()) return false;

		// バリデート
		if (!dialog.txtPaymentDate.isEmpty()) {
			String txtDate = dialog.txtPaymentDate.getText().toString();
			int length = txtDate.length();

			switch (length) {
				// Six characters such as 123456 become 1234/56, but the text is replaced only when
				// DateUtil.isYMDate accepts that form; any other length is left as typed.
				case 6:
					// 日付形式へ変換
					String txtYMDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6);

					// 整合性をチェック
					if (DateUtil.isYMDate(txtYMDate)) {
						dialog.txtPaymentDate.setText(txtYMDate);
					}
					break;
				// Eight characters such as 12345678 become 1234/56/78, kept only if isYMDDate
				// accepts the result.
				case 8:
					// 日付形式へ変換
					String txtYMDDate = txtDate.substring(0, 4) + "/" + txtDate.substring(4, 6) + "/" + txtDate.substring(6, 8);

					// 整合性をチェック
					if (DateUtil.isYMDDate(txtYMDDate)) {
						dialog.txtPaymentDate.setText(txtYMDDate);
					}
					break;
				default:
					break;
			}
		}

		// This runs after the rewrite, so compact entries that converted pass, while anything
		// still not in date format shows I00113 and keeps focus on the field.
		if (!dialog.txtPaymentDate.isEmpty() && !dialog.txtPaymentDate.isDateFormat()) {
			this.showMessage(dialog, "I00113");
			dialog.txtPaymentDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 画面入力条件の取得
	 * 
	 * @return SlipCondition
	 */
	@Override
	protected SlipCondition getCondition() {
		SlipCondition condition = super.getCondition();
		// Both bounds come from the same single text field.
		condition.setPaymentDayFrom(dialog.txtPaymentDate.getStartDate());
		condition.setPaymentDayTo(dialog.txtPaymentDate.getEndDate());
		return condition;
	}

	/**
	 * 表示レコード要素の取得 　必ず0番目にSWK_HDRクラスのデータが入ること
	 * 
	 * @param hdr SWK_HDRクラス
	 * @return 表示レコード要素
	 */
	protected List<Object> getRow(SWK_HDR hdr) {
		List<Object> ssList = new ArrayList<Object>(7);
		// The header object itself goes first, as the javadoc requires, followed by the displayed
		// columns in order.
		ssList.add(hdr);
		ssList.add(hdr.getSWK_DEN_NO());

		// The input date falls back to INP_DATE when SWK_INP_DATE is null.
		if (hdr.getSWK_INP_DATE() != null) {
			ssList.add(DateUtil.toYMDString(hdr.getSWK_INP_DATE()));
		} else {
			ssList.add(DateUtil.toYMDString(hdr.getINP_DATE()));
		}
		ssList.add(hdr.getSWK_DEP_CODE());
		ssList.add(hdr.getSWK_DEP_NAME_S());
		ssList.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
		ssList.add(hdr.getSWK_EMP_NAME());
		ssList.add(hdr.getSWK_TEK());
		return ssList;
	}
}
