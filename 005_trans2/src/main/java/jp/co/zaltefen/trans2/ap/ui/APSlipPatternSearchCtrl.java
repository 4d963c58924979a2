/*
 * Extends the shared slip pattern search controller with an AP payment date and payment vendor
 * filter. createDialog stores the typed dialog in a field that the other overrides read, and
 * addEvent hooks the inherited key listener onto the two new fields. checkInput runs the parent's
 * checks, then normalizes and validates the payment date; getCondition adds the payment-date range
 * and vendor name to the parent's condition. getRow turns one slip header into one table row.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipPatternSearchCtrl;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * AP伝票パターン検索画面のコントローラ
 */
public class APSlipPatternSearchCtrl extends TSlipPatternSearchCtrl {

	/** AP伝票パターン検索画面Dialog */
	protected APSlipPatternSearchDialog dialog;

	/**
	 * コンストラクター
	 * 
	 * @param mainView
	 */
	public APSlipPatternSearchCtrl(TPanel mainView) {
		super(mainView);
	}

	@Override
	protected APSlipPatternSearchDialog createDialog(TPanel mainView) {
		// Keeps a typed reference so the AP-only fields can be read without casting.
		dialog = new APSlipPatternSearchDialog(mainView);
		return dialog;
	}

	@Override
	protected void addEvent() {
		super.addEvent();
		// The two AP fields get the same inherited txtListener as the parent's fields.
		dialog.txtPaymentDate.addKeyListener(txtListener);
		dialog.txtPaymentVendor.addKeyListener(txtListener);
	}

	/**
	 * 入力値のチェック
	 * 
	 * @return true:正常の場合
	 */
	@Override
	protected boolean checkInput() {

		// 親クラスのチェック
		if (!super.checkInput()) {
			// A failed parent check stops here, before the payment date is looked at.
			return false;
		}

		// 支払日のエラーチェック
		if (!dialog.txtPaymentDate.isEmpty()) {
			String txtDate = dialog.txtPaymentDate.getText().toString();
			int length = txtDate.length();
			// Digit-only entries are reformatted: 6 characters become yyyy/MM if isYMDate accepts
			// them, 8 become yyyy/MM/dd if isYMDDate accepts them; other lengths and rejected
			// forms stay as typed.
			switch (length) {
			// 年月入力
			case 6:
				String txtYMDate = txtDate.substring(0, 4) + "/"
						+ txtDate.substring(4, 6);
				if (DateUtil.isYMDate(txtYMDate))
					dialog.txtPaymentDate.setText(txtYMDate);
				break;
			// 年月日入力
			case 8:
				String txtYMDDate = txtDate.substring(0, 4) + "/"
						+ txtDate.substring(4, 6) + "/"
						+ txtDate.substring(6, 8);
				if (DateUtil.isYMDDate(txtYMDDate))
					dialog.txtPaymentDate.setText(txtYMDDate);
				break;
			default:
				// NO ACTION
				break;
			}
		}
		// After normalization, any non-empty text that is not in date format shows I00113, takes
		// focus and blocks the search.
		if (!dialog.txtPaymentDate.isEmpty()
				&& !dialog.txtPaymentDate.isDateFormat()) {
			showMessage(dialog, "I00113");
			dialog.txtPaymentDate.requestFocus();
			return false;
		}

		return true;
	}

	@Override
	protected SlipCondition getCondition() {
		SlipCondition condition = super.getCondition();

		// The from and to days both come from the single halfway date field, which supplies the
		// range's start and end.
		condition.setPaymentDayFrom(dialog.txtPaymentDate.getStartDate());
		condition.setPaymentDayTo(dialog.txtPaymentDate.getEndDate());
		condition.setCustmorNamesLike(dialog.txtPaymentVendor.getText());
		return condition;
	}

	/**
	 * 一覧の行データ取得
	 * 
	 * @param hdr 伝票ヘッダー
	 * @return 一覧の行データ
	 */
	protected List<Object> getRow(SWK_HDR hdr) {
		// Row values follow the dialog's column order: the header object, pattern number, date,
		// department code and short name, payment date, vendor name and remarks.
		List<Object> ssList = new ArrayList<Object>(7);

		ssList.add(hdr);
		ssList.add(hdr.getSWK_DEN_NO());

		// The date column shows SWK_INP_DATE and falls back to INP_DATE when it is null.
		if (hdr.getSWK_INP_DATE()!= null) {
			ssList.add(DateUtil.toYMDString(hdr.getSWK_INP_DATE()));
		} else {
			ssList.add(DateUtil.toYMDString(hdr.getINP_DATE()));
		}
		
		ssList.add(hdr.getSWK_DEP_CODE());
		ssList.add(hdr.getSWK_DEP_NAME_S());
		ssList.add(DateUtil.toYMDString(hdr.getSWK_SIHA_DATE()));
		ssList.add(hdr.getSWK_TRI_NAME());
		ssList.add(hdr.getSWK_TEK());

		return ssList;
	}

}
